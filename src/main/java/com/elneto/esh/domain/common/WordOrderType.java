/*
 * Holds a response with a result code, an error message and an ArrayList of KeyValueBean entries.
 */
package com.elneto.esh.domain.common;

import java.util.ArrayList;

public class WordOrderType {
    private String ErrorMsg;
    private int ResultCode;
    /**
     * Declared as an ArrayList, not a List, so only an ArrayList can be passed to the setter.
     */
    private ArrayList<KeyValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ArrayList<KeyValueBean> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setResultValue(ArrayList<KeyValueBean> resultValue) {
        ResultValue = resultValue;
    }

    /**
     * A separate pair of Key and Value strings; the ResultValue list above holds KeyValueBean
     * elements, not instances of this nested class.
     */
    public static class WordOrderTypeItem {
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
