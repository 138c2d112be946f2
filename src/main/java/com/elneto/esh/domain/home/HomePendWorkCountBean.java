/*
 * Wraps a list of counters together with an error message and an int result code. Each counter
 * pairs a name and a string type with an int value and a checked flag. Setters store and getters
 * return values exactly as given.
 */
package com.elneto.esh.domain.home;

import java.util.List;

public class HomePendWorkCountBean {

    /**
     * ErrorMsg : null
     * ResultCode : 1
     * ResultValue : [{"Name":"string","Type":"string","Value":0,"Checked":true}]
     */

    private String ErrorMsg;
    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Unlike the other beans in this package, Type here is a String rather than an int. This class
     * is also not Serializable.
     */
    public static class ResultValueBean {
        /**
         * Name : string
         * Type : string
         * Value : 0
         * Checked : true
         */

        private String Name;
        private String Type;
        /**
         * Value is an int, so an absent count reads as 0 and no count above Integer.MAX_VALUE can
         * be held.
         */
        private int Value;
        private boolean Checked;

        public String getName() {
            return Name;
        }

        public String getType() {
            return Type;
        }

        public int getValue() {
            return Value;
        }

        public boolean isChecked() {
            return Checked;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public void setValue(int Value) {
            this.Value = Value;
        }

        public void setChecked(boolean Checked) {
            this.Checked = Checked;
        }
    }
}
