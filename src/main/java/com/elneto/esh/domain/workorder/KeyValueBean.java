/*
 * Holds an error message, an integer result code and a list of express company entries taken from
 * LogisticsBean, plus a nested key/value class with an online flag. Every method is a plain getter
 * or setter.
 */
package com.elneto.esh.domain.workorder;

import java.util.List;

public class KeyValueBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Typed as a list of LogisticsBean.ResultValueBean.ExpressCompanyListBean, not of the
     * ResultValueBean nested below; the two types share Key, Value and isOnline fields.
     */
    private List<LogisticsBean.ResultValueBean.ExpressCompanyListBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<LogisticsBean.ResultValueBean.ExpressCompanyListBean> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<LogisticsBean.ResultValueBean.ExpressCompanyListBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {

        private String Key;
        private String Value;
        private boolean isOnline;

        /**
         * Exposed as isIsOnline/setIsOnline here, while ExpressCompanyListBean exposes the
         * same-named field as isOnline/setOnline, so code moving values between the two needs
         * different accessor names.
         */
        public boolean isIsOnline() {
            return isOnline;
        }

        public void setIsOnline(boolean isOnline) {
            this.isOnline = isOnline;
        }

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
