/*
 * Result envelope whose value is a list of key/value string pairs, each pair held in the nested
 * ResultValueEntity. No method does more than read or write one field.
 */
package com.elneto.esh.domain;

import java.util.List;

public class HelperItem {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * The list is stored by reference and is null until set. Nothing indexes it by key, so
     * duplicate keys stay as separate entries in their original order.
     */
    private List<ResultValueEntity> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueEntity> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<ResultValueEntity> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueEntity {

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
