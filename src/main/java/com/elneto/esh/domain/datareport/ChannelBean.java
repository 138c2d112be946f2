/*
 * Holds a response of ResultCode, ErrorMsg and a list of Key/Value string pairs. Because the pairs
 * sit in a list rather than a map, their order is kept and duplicate Keys are allowed. Nothing
 * here looks up a value by its key.
 */
package com.elneto.esh.domain.datareport;

import java.util.List;

/**
 * 文件描述：渠道数据
 */

public class ChannelBean {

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

    public static class ResultValueBean {

        /**
         * Key and Value are both null until set, and neither is checked for emptiness.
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
