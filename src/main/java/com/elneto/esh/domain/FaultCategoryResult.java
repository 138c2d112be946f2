/*
 * Holds a result code, an error message and an ArrayList of KeyValueBean entries, plus a nested
 * WordOrderTypeItem that pairs a Key string with a Value string.
 */
package com.elneto.esh.domain;

import java.util.ArrayList;

public class FaultCategoryResult{

    private int ResultCode;
    private String ErrorMsg;
    /**
     * Declared as ArrayList rather than List, so the setter argument must be an ArrayList or a
     * subclass of it.
     */
    private ArrayList<KeyValueBean> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public ArrayList<KeyValueBean> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ArrayList<KeyValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Key and Value are plain strings, null until set, and nothing links one to the other.
     */
    public static class WordOrderTypeItem {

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
}
