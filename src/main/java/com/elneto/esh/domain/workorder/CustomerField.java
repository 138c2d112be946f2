/*
 * Describes one custom form field: ID and Name, an int FiledType, a required flag, display and
 * value strings, and a list of KeyValueBean options, plus an IsShow flag that is not in the
 * sample. IsShow and IsRequired each have two getter/setter pairs that read and write the same
 * field, so either pair works and the last write wins.
 */
package com.elneto.esh.domain.workorder;

import com.elneto.esh.domain.common.KeyValueBean;

import java.util.List;

@SuppressWarnings("ALL")
public class CustomerField {
    /**
     * ID : 4acf7949-3c22-42c0-8cba-9efd471d3656
     * Name : 多选项
     * FiledType : 5
     * IsRequired : true
     * DisplayText : 前端显示的内容
     * TextValue : 生活服务类&路演明星
     * ListValue : 8afbb522-e531-4afb-0dc6-08d510c4c71d&53cb3bfa-546c-400d-f970-08d510c4c693 列表型枚举值，用&分隔每个值
     * Value : 多选项 表单值
     * Options : [{"Key":"00904ad6-673e-4849-c2c2-08d510c6885a","Value":"竟选明星"},{"Key":"0eae24f1-efc5-4878-dee2-08d510c6885a","Value":"投资达人"},{"Key":"53cb3bfa-546c-400d-f970-08d510c4c693","Value":"路演明星"},{"Key":"8afbb522-e531-4afb-0dc6-08d510c4c71d","Value":"生活服务类"},{"Key":"bdb5fa32-9ece-4a72-c3a3-08d510c6885a","Value":"名企CEO"},{"Key":"d0369038-9a51-4b29-41b4-08d510c6885a","Value":"项目管家"}]
     */
    private String ID;
    private String Name;
    private int FiledType;
    private boolean IsRequired;
    private String DisplayText;
    private String TextValue;
    /**
     * In the sample, ListValue joins two option keys with '&', and each key matches an Options
     * Key. TextValue joins those options' Values with '&' in the same order. Nothing in this class
     * splits these strings or checks that they correspond.
     */
    private String ListValue;
    private String Value;
    private List<KeyValueBean> Options;

    private boolean IsShow;

    public boolean isShow() {
        return IsShow;
    }

    public void setShow(boolean show) {
        IsShow = show;
    }

    public boolean isIsShow() {
        return IsShow;
    }

    public void setIsShow(boolean isShow) {
        IsShow = isShow;
    }

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public int getFiledType() {
        return FiledType;
    }

    public boolean isIsRequired() {
        return IsRequired;
    }

    /**
     * Reads the same field as isIsRequired; likewise setRequired and setIsRequired both assign it.
     */
    public boolean isRequired() {
        return IsRequired;
    }

    public String getDisplayText() {
        return DisplayText;
    }

    public String getTextValue() {
        return TextValue;
    }

    public String getListValue() {
        return ListValue;
    }

    public String getValue() {
        return Value;
    }

    public List<KeyValueBean> getOptions() {
        return Options;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setFiledType(int FiledType) {
        this.FiledType = FiledType;
    }

    public void setIsRequired(boolean IsRequired) {
        this.IsRequired = IsRequired;
    }

    public void setRequired(boolean required) {
        IsRequired = required;
    }

    public void setDisplayText(String DisplayText) {
        this.DisplayText = DisplayText;
    }

    public void setTextValue(String TextValue) {
        this.TextValue = TextValue;
    }

    public void setListValue(String ListValue) {
        this.ListValue = ListValue;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }

    public void setOptions(List<KeyValueBean> Options) {
        this.Options = Options;
    }

    /**
     * A separate Key/Value pair shaped like an option entry. Being static, it can be created
     * without a CustomerField instance.
     */
    public static class SelectValueBean{


        /**
         * Key : fcff4254-1c60-4992-2746-08d5d4d9dde6
         * Value : 字典2
         */

        private String Key;
        private String Value;

        public String getKey() {
            return Key;
        }

        public String getValue() {
            return Value;
        }

        public void setKey(String key) {
            Key = key;
        }

        public void setValue(String value) {
            Value = value;
        }
    }
}
