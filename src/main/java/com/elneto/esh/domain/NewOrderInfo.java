/*
 * Holds one response whose payload, a ResultValueBean, pairs a single key/value object (CusObj)
 * with a list of NewOrderInfoItem entries stored under the field fildes. Each item bundles a type
 * code, ID, Name, required and show flags, an option list, a selected key/value, free text, extra
 * data and image paths. All nested types are static, so each can be built on its own without an
 * enclosing instance. The classes only store and return values. No method here validates, fills
 * defaults or links an item's selected value to its options.
 */
package com.elneto.esh.domain;

import java.util.ArrayList;
import java.util.List;

public class NewOrderInfo {

    private String ErrorMsg;
    private int ResultCode;
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {

        private CusObjBean CusObj;
        /**
         * Null until setFildes runs; the setter keeps the given list reference, so changes the
         * caller makes afterwards are seen here.
         */
        private List<NewOrderInfoItem> fildes;

        public CusObjBean getCusObj() {
            return CusObj;
        }

        public void setCusObj(CusObjBean CusObj) {
            this.CusObj = CusObj;
        }

        public List<NewOrderInfoItem> getFildes() {
            return fildes;
        }

        public void setFildes(List<NewOrderInfoItem> fildes) {
            this.fildes = fildes;
        }

        /**
         * A single Key/Value string pair, with no checks on either part.
         */
        public static class CusObjBean {

            private String Key;
            private String Value;

            public String getKey() {
                return Key;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }
        }

        public static class NewOrderInfoItem {

            /**
             * An int code, 0 by default; nothing in this class maps it to a kind of entry or
             * chooses which value field applies.
             */
            private int FiledType;
            private String ID;
            private String Name;
            private boolean IsRequired;
            private boolean IsShow;
            /**
             * Declared as ArrayList rather than List, so setOptions accepts only an ArrayList or a
             * subclass of it.
             */
            private ArrayList<KeyValueBean> Options;
            private SelectValueBean SelectValue;
            private String TextValue;
            /**
             * The field shares its name with the nested type AdditionalData; Java keeps type names
             * and field names apart, so both the declaration and the getter's return type resolve.
             */
            private AdditionalData AdditionalData;
            private List<String> ImgPaths;

            public AdditionalData getAdditionalData() {
                return AdditionalData;
            }

            public void setAdditionalData(AdditionalData additionalData) {
                this.AdditionalData = additionalData;
            }

            public int getFiledType() {
                return FiledType;
            }

            public void setFiledType(int FiledType) {
                this.FiledType = FiledType;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            /**
             * isIsRequired and setIsRequired, like isRequired and setRequired below, read and
             * write the same IsRequired field, so a value set through one pair is returned by the
             * other.
             */
            public boolean isIsRequired() {
                return IsRequired;
            }

            public void setIsRequired(boolean isRequired) {
                this.IsRequired = isRequired;
            }

            /**
             * The accessors for IsShow drop the Is prefix: isShow reads it and setShow writes it.
             */
            public boolean isShow() {
                return IsShow;
            }

            public void setShow(boolean show) {
                this.IsShow = show;
            }

            public ArrayList<KeyValueBean> getOptions() {
                return Options;
            }

            public void setOptions(ArrayList<KeyValueBean> Options) {
                this.Options = Options;
            }

            public SelectValueBean getSelectValue() {
                return SelectValue;
            }

            public void setSelectValue(SelectValueBean SelectValue) {
                this.SelectValue = SelectValue;
            }

            public String getTextValue() {
                return TextValue;
            }

            public void setTextValue(String TextValue) {
                this.TextValue = TextValue;
            }

            public List<String> getImgPaths() {
                return ImgPaths;
            }

            /**
             * The parameter differs from the field only in case, so the assignment reaches the
             * field without this.
             */
            public void setImgPaths(List<String> imgPaths) {
                ImgPaths = imgPaths;
            }

            public boolean isRequired() {
                return IsRequired;
            }

            public void setRequired(boolean required) {
                IsRequired = required;
            }

            /**
             * Holds the currently selected Key/Value pair; it is null until set, so callers must
             * check before reading Key or Value.
             */
            public static class SelectValueBean {

                private String Key;
                private String Value;

                public String getKey() {
                    return Key;
                }

                public void setKey(String Key) {
                    this.Key = Key;
                }

                public String getValue() {
                    return Value;
                }

                public void setValue(String Value) {
                    this.Value = Value;
                }
            }

            /**
             * Has the same shape as SelectValueBean but is a separate type, so an instance of one
             * cannot be assigned to the other.
             */
            public static class OptionsBean {

                private String Key;
                private String Value;

                public String getKey() {
                    return Key;
                }

                public void setKey(String Key) {
                    this.Key = Key;
                }

                public String getValue() {
                    return Value;
                }

                public void setValue(String Value) {
                    this.Value = Value;
                }
            }

            /**
             * Fields is a single string kept as given; any structure inside it is not parsed here.
             */
            public static class AdditionalData {

                private int Type;
                private String Fields;

                public int getType() {
                    return Type;
                }

                public void setType(int type) {
                    this.Type = type;
                }

                public String getFields() {
                    return Fields;
                }

                public void setFields(String fields) {
                    this.Fields = fields;
                }
            }
        }
    }
}
