/*
 * Describes one form field: its identifier, name, display text, an integer type code, required and
 * shown flags, several value strings and a list of key/value options. Each flag has two accessor
 * pairs (isIsRequired/setIsRequired and isRequired/setRequired, and likewise for IsShow) that read
 * and write the same field, so writes through either pair are seen by both. A nested
 * SelectValueBean holds a separate key and value string pair.
 */
package com.elneto.esh.domain.base;

import com.elneto.esh.domain.common.KeyValueBean;

import java.util.List;

public class BaseFieldsBean {
    private boolean IsRequired;
    private boolean IsShow;
    private String Value;
    private int FiledType;
    private String DisplayText;
    private String ID;
    private String ListValue;
    private String Name;
    private String TextValue;
    /**
     * Stays null until setOptions is called, so readers must check for null before iterating the
     * choices.
     */
    private List<KeyValueBean> Options;


    public String getDisplayText() {
        return DisplayText;
    }

    public int getFiledType() {
        return FiledType;
    }

    public String getID() {
        return ID;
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

    public String getTextValue() {
        return TextValue;
    }

    public String getValue() {
        return Value;
    }

    public boolean isIsRequired() {
        return IsRequired;
    }

    public boolean isIsShow() {
        return IsShow;
    }

    public void setDisplayText(String displayText) {
        DisplayText = displayText;
    }

    public void setFiledType(int filedType) {
        FiledType = filedType;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setIsRequired(boolean isRequired) {
        IsRequired = isRequired;
    }

    public void setIsShow(boolean isShow) {
        IsShow = isShow;
    }

    public void setListValue(String listValue) {
        ListValue = listValue;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOptions(List<KeyValueBean> options) {
        Options = options;
    }

    public void setTextValue(String textValue) {
        TextValue = textValue;
    }

    public void setValue(String value) {
        Value = value;
    }

    public static class SelectValueBean {
        private String Key;
        private String Value;

        public String getKey() {
            return Key;
        }

        public String getValue() {
            return Value;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }


    /**
     * Second accessor pair over IsRequired; under JavaBeans naming it exposes a property named
     * required, while isIsRequired exposes isRequired, so a bean-based mapper sees both names for
     * one field.
     */
    public boolean isRequired() {
        return IsRequired;
    }

    public void setRequired(boolean required) {
        IsRequired = required;
    }


    /**
     * Same field as isIsShow, so a value written through setShow is read back by isIsShow and the
     * reverse.
     */
    public boolean isShow() {
        return IsShow;
    }

    public void setShow(boolean show) {
        IsShow = show;
    }

}
