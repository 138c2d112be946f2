/*
 * Holds a result with an error message, an integer result code and a single ResultValueBean
 * carrying one Key string and one Value string, all through plain getters and setters.
 */
package com.elneto.esh.domain.workorder;

public class ContactUsBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set, so reading Key or Value needs a null check first.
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
         * Holds a single pair only; the class keeps no map, so a second key needs another bean.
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
