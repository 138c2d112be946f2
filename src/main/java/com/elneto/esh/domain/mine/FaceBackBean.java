/*
 * Holds a result envelope whose value is a list of ResultValueBean entries, each made of a Key and
 * a Value string, a checked flag and a wildcard list.
 */
package com.elneto.esh.domain.mine;

import java.util.List;

/**
 * 意见反馈接口返回
 */

public class FaceBackBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * A List here, unlike the single-object ResultValue in EnterpriseBean. It is null until set
     * and stored by reference.
     */
    private List<ResultValueBean> ResultValue;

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

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {

        private String Value;
        /**
         * Defaults to false and is reached through isIsChecked and setIsChecked.
         */
        private boolean isChecked;
        private String Key;
        /**
         * The wildcard type accepts any list on set, but code holding the getter's result can only
         * add null to it and reads its elements as Object.
         */
        private List<?> ObjArray;

        public boolean isIsChecked() {
            return isChecked;
        }

        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public String getKey() {
            return Key;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public List<?> getObjArray() {
            return ObjArray;
        }

        public void setObjArray(List<?> ObjArray) {
            this.ObjArray = ObjArray;
        }
    }
}
