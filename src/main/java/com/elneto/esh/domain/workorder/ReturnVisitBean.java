/*
 * Describes one entry of a form-like record: its label, a type code, required and visible flags, a
 * current value and a list of selectable options, all stored as plain properties.
 * ReturnVisitListBean carries a list of these. The nested OptionsBean holds a key, a value, an
 * untyped list and a checked flag for a single choice. Nothing here checks that Value matches one
 * of the Options.
 */
package com.elneto.esh.domain.workorder;

import com.elneto.esh.domain.common.KeyValueBean;

import java.util.List;

public class ReturnVisitBean{

    private String DisplayText;
    /**
     * An int code whose meanings are not defined here; it defaults to 0 when unset.
     */
    private int FiledType;
    private String ID;
    private boolean IsRequired;
    private boolean IsShow;
    /**
     * ListValue is a String separate from Value, and no code here keeps the two in step.
     */
    private String ListValue;
    private String Name;
    /**
     * Holds KeyValueBean items and is null until set; the list reference is stored and returned as
     * is, not copied.
     */
    private List<KeyValueBean> Options;
    private int Status;
    private String Value;

    public String getDisplayText() {
        return DisplayText;
    }

    public int getFiledType() {
        return FiledType;
    }

    public String getID() {
        return ID;
    }

    /**
     * Boolean getters keep the field name after the is prefix, giving isIsRequired and isIsShow.
     */
    public boolean isIsRequired() {
        return IsRequired;
    }

    public boolean isIsShow() {
        return IsShow;
    }

    public String getListValue() {
        return ListValue;
    }

    public String getName() {
        return Name;
    }

    public List<KeyValueBean> getOptions() {
        return Options;
    }

    public int getStatus() {
        return Status;
    }

    public String getValue() {
        return Value;
    }

    public void setDisplayText(String DisplayText) {
        this.DisplayText = DisplayText;
    }

    public void setFiledType(int FiledType) {
        this.FiledType = FiledType;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setIsRequired(boolean IsRequired) {
        this.IsRequired = IsRequired;
    }

    public void setIsShow(boolean IsShow) {
        this.IsShow = IsShow;
    }

    public void setListValue(String ListValue) {
        this.ListValue = ListValue;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setOptions(List<KeyValueBean> Options) {
        this.Options = Options;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }

    /**
     * Each OptionsBean keeps its own isChecked flag, so selection state lives on the option rather
     * than on the enclosing entry.
     */
    public static class OptionsBean {

        private String Key;
        /**
         * A wildcard list: elements can be read only as Object, and nothing but null can be added
         * through this reference.
         */
        private List<?> ObjArray;
        private String Value;
        private boolean isChecked;

        public String getKey() {
            return Key;
        }

        public List<?> getObjArray() {
            return ObjArray;
        }

        public String getValue() {
            return Value;
        }

        public boolean isIsChecked() {
            return isChecked;
        }

        public void setIsChecked(boolean checked) {
            isChecked = checked;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public void setObjArray(List<?> ObjArray) {
            this.ObjArray = ObjArray;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }

}
