/*
 * Holds a trend result as an error message, an integer result code and a list of key/value points.
 * It only stores what its setters are given and checks nothing.
 */
package com.elneto.esh.domain.datareport;

import java.util.List;

//趋势实体类
public class TrendBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until setResultValue is called, so a caller has to handle null as well as an empty
     * list.
     */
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
     * Static nested, so it can be created without a TrendBean; each point pairs a String key with
     * an int that stays 0 if never set.
     */
    public static class ResultValueBean {

        private String Key;
        private int Value;

        public String getKey() {
            return Key;
        }

        public int getValue() {
            return Value;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public void setValue(int Value) {
            this.Value = Value;
        }
    }
}
