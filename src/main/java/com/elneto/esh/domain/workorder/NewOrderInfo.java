/*
 * Holds the reply used to build a new-order form: an envelope with ErrorMsg and ResultCode whose
 * ResultValue carries a customer key/value object and a list of form field descriptors. Each
 * descriptor gives a field's ID, name, display label, type number, text value, selected key/value,
 * image paths, option list, edit, required and show flags, and extra data with a Fields name and a
 * Type number. Callers read and update descriptors through plain accessors; the classes add no
 * logic, so any list, nested object or string may be null when the reply leaves it out, and
 * booleans and ints default to false and 0.
 */
package com.elneto.esh.domain.workorder;

import com.elneto.esh.domain.common.KeyValueBean;

import java.util.ArrayList;
import java.util.List;

public class NewOrderInfo {


    /**
     * ErrorMsg :
     * ResultCode : 200
     * ResultValue : {"fildes":[{"TextValue":"3249m","Name":"Tel","DisplayText":"电话号码","SelectValue":{"Key":"","Value":""},"ImgPaths":[],"Options":[],"FiledType":1,"ID":"2021030315172959050","IsEdit":true,"IsRequired":false,"AdditionalData":{"Fields":"TC_Tel","Type":0}},{"Name":"Name","DisplayText":"客户","FiledType":1,"ID":"2021030315172839000","IsEdit":true,"IsRequired":false,"AdditionalData":{"Fields":"TC_CusName","Type":0},"TextValue":"3249m"},{"TextValue":"","Name":"Field_ChengShi","DisplayText":"城市","SelectValue":{"Key":"","Value":""},"ImgPaths":[],"Options":[{"Key":"1","Value":"尕美菜"},{"Key":"2","Value":"辣龙虾"},{"Key":"3","Value":"火锅"}],"FiledType":3,"ID":"2021033018303772917","IsEdit":false,"IsRequired":true,"AdditionalData":{"Fields":"TC_UDF10","Type":0}},{"DisplayText":"问题描述","FiledType":0,"ID":"2021030315172898979","IsEdit":true,"IsRequired":false,"AdditionalData":{"Fields":"TC_Content","Type":0},"TextValue":"打的"},{"DisplayText":"省份","FiledType":1,"ID":"2021030315173126332","IsEdit":true,"IsRequired":true,"AdditionalData":{"Fields":"TC_Province","Type":0},"TextValue":"江西省"},{"DisplayText":"详细地址","FiledType":1,"ID":"2021030315174002029","IsEdit":true,"IsRequired":true,"AdditionalData":{"Fields":"TC_AddressDetail","Type":0},"TextValue":"九江"},{"TextValue":"","Name":"Province","DisplayText":"省份","SelectValue":{"Key":"","Value":""},"ImgPaths":[],"Options":[],"FiledType":1,"ID":"2021030315172649017","IsEdit":true,"IsRequired":true,"AdditionalData":{"Fields":"TC_Province","Type":0}},{"TextValue":"","Name":"Mobile","DisplayText":"手机号码","SelectValue":{"Key":"","Value":""},"ImgPaths":[],"Options":[],"FiledType":1,"ID":"2021030315172999084","IsEdit":true,"IsRequired":false,"AdditionalData":{"Fields":"TC_Mobile","Type":0}}],"CusObj":{"Key":"1703#5568868#","Value":null}}
     */

    private String ErrorMsg;
    private int ResultCode;
    /**
     * A single object here, unlike the list-valued ResultValue in the other reply beans of this
     * package.
     */
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {

        /**
         * Customer reference; in the sample Key is a string containing '#' separators and Value is
         * null.
         */
        private CusObjBean CusObj;
        /**
         * Form fields in reply order; the sample has eight, and several of them omit Name,
         * SelectValue, ImgPaths or Options, which then stay null. Two sample entries share the
         * AdditionalData Fields value "TC_Province" under different IDs, so a lookup by Fields can
         * match more than one entry.
         */
        private List<NewOrderInfoItem> fildes;


        public CusObjBean getCusObj() {
            return CusObj;
        }


        public List<NewOrderInfoItem> getFildes() {
            return fildes;
        }

        public void setCusObj(CusObjBean CusObj) {
            this.CusObj = CusObj;
        }

        public void setFildes(List<NewOrderInfoItem> fildes) {
            this.fildes = fildes;
        }

        /**
         * One form field descriptor. The sample shows FiledType values 0, 1 and 3, and the only
         * entry with a non-empty Options list is the one with FiledType 3.
         */
        public static class NewOrderInfoItem {
            /**
             * Text entered or prefilled for the field; the sample has both filled and empty
             * values.
             */
            private String TextValue;
            private String Name;
            private String DisplayText;
            private SelectValueBean SelectValue;
            private List<String> ImgPaths;
            /**
             * Declared as ArrayList rather than List, so whatever fills it must supply an
             * ArrayList.
             */
            private ArrayList<KeyValueBean> Options;
            private int FiledType;
            private String ID;
            private boolean IsEdit;
            private boolean IsRequired;
            /**
             * Absent from every sample entry, so it is false unless setShow is called.
             */
            private boolean IsShow;
            private AdditionalData AdditionalData;

            public AdditionalData getAdditionalData() {
                return AdditionalData;
            }

            public String getDisplayText() {
                return DisplayText;
            }

            public int getFiledType() {
                return FiledType;
            }

            public String getID() {
                return ID;
            }

            public List<String> getImgPaths() {
                return ImgPaths;
            }


            public String getName() {
                return Name;
            }

            public ArrayList<KeyValueBean> getOptions() {
                return Options;
            }

            public SelectValueBean getSelectValue() {
                return SelectValue;
            }

            public String getTextValue() {
                return TextValue;
            }

            public boolean isEdit() {
                return IsEdit;
            }

            /**
             * isIsRequired and isRequired both read IsRequired, and setIsRequired and setRequired
             * both write it, so either pair can be used and they always agree.
             */
            public boolean isIsRequired() {
                return IsRequired;
            }

            public boolean isRequired() {
                return IsRequired;
            }

            public boolean isShow() {
                return IsShow;
            }

            public void setAdditionalData(AdditionalData additionalData) {
                this.AdditionalData = additionalData;
            }

            public void setDisplayText(String DisplayText) {
                this.DisplayText = DisplayText;
            }

            public void setEdit(boolean edit) {
                IsEdit = edit;
            }

            public void setFiledType(int FiledType) {
                this.FiledType = FiledType;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setImgPaths(List<String> ImgPaths) {
                this.ImgPaths = ImgPaths;
            }

            public void setIsRequired(boolean IsRequired) {
                this.IsRequired = IsRequired;
            }

            public void setName(String Name) {
                this.Name = Name;
            }


            public void setOptions(ArrayList<KeyValueBean> Options) {
                this.Options = Options;
            }

            public void setRequired(boolean required) {
                IsRequired = required;
            }

            public void setSelectValue(SelectValueBean SelectValue) {
                this.SelectValue = SelectValue;
            }

            public void setShow(boolean show) {
                IsShow = show;
            }

            public void setTextValue(String TextValue) {
                this.TextValue = TextValue;
            }


            /**
             * Key/Value string pair; the sample option keys are numeric strings such as "1".
             */
            public static class OptionsBean {
                /**
                 * Key : 0
                 * Value : 选择框
                 */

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
             * Current selection for the field; the sample keeps both Key and Value as empty
             * strings when nothing is chosen.
             */
            public static class SelectValueBean {
                /**
                 * Key :
                 * Value :
                 */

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
             * Extra data for the field: Fields holds a name such as "TC_Tel", and Type an int that
             * is 0 throughout the sample.
             */
            public static class AdditionalData {
                /**
                 * Fields : TC_Tel
                 * Type : 0
                 */

                private String Fields;
                private int Type;

                public String getFields() {
                    return Fields;
                }

                public int getType() {
                    return Type;
                }

                public void setFields(String fields) {
                    this.Fields = fields;
                }

                public void setType(int type) {
                    this.Type = type;
                }
            }
        }

        /**
         * Key/Value holder for the customer; Value can be null, as in the sample, so callers must
         * check it before use.
         */
        public static class CusObjBean {
            /**
             * Key : 1703#5568868#
             * Value : null
             */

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

    }
}
