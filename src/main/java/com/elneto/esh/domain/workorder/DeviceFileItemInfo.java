/*
 * Describes one field definition: a name, visibility and required flags, an integer field type,
 * selectable options, and three separate value slots. Two accessor pairs reach each of IsShow and
 * IsRequired (isShow/setShow and isIsShow/setIsShow, and likewise for required). Writing through
 * either pair changes what both getters return. SelectValueBean is a separate static key/value
 * holder.
 */
package com.elneto.esh.domain.workorder;

import com.elneto.esh.domain.common.KeyValueBean;

import java.util.List;

public class DeviceFileItemInfo {
    private String ID;
    private String Name;
    /**
     * Value, TextValue and ListValue are three independent Strings. No accessor derives one from
     * another, so keeping them consistent is up to whoever sets them.
     */
    private String Value;//档案值
    private boolean IsShow;
    private boolean IsRequired;
    /**
     * A primitive int that defaults to 0; this class does not interpret its codes.
     */
    private int FiledType;
    /**
     * Options use the shared KeyValueBean type, not the nested SelectValueBean.
     */
    private List<KeyValueBean> Options;
    private String TextValue;//文本值
    private String ListValue; //下拉框的值

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public boolean isShow() {
        return IsShow;
    }

    public void setShow(boolean show) {
        IsShow = show;
    }

    public boolean isRequired() {
        return IsRequired;
    }

    public void setRequired(boolean required) {
        IsRequired = required;
    }

    public int getFiledType() {
        return FiledType;
    }

    public void setFiledType(int filedType) {
        FiledType = filedType;
    }

    public List<KeyValueBean> getOptions() {
        return Options;
    }

    public void setOptions(List<KeyValueBean> options) {
        Options = options;
    }

    public String getTextValue() {
        return TextValue;
    }

    public void setTextValue(String textValue) {
        TextValue = textValue;
    }

    /**
     * A second accessor for the same IsShow field read by isShow above, so both always return the
     * same value; isIsRequired mirrors isRequired the same way.
     */
    public boolean isIsShow() {
        return IsShow;
    }

    public void setIsShow(boolean isShow) {
        IsShow = isShow;
    }

    public boolean isIsRequired() {
        return IsRequired;
    }

    public void setIsRequired(boolean isRequired) {
        IsRequired = isRequired;
    }


    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getListValue() {
        return ListValue;
    }

    public void setListValue(String listValue) {
        ListValue = listValue;
    }

    public static class SelectValueBean {
        private String Key;
        private String Value;

        public String getKey() {
            return Key;
        }

        public void setKey(String key) {
            Key = key;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String value) {
            Value = value;
        }
    }
}
