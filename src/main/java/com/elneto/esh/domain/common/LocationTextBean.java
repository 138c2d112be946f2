/*
 * Holds a reply with ResultCode, ErrorMsg and a nested value whose only field is the city name,
 * through plain getters and setters.
 */
package com.elneto.esh.domain.common;

/**
 * 坐标所在城市（getLocationTextUrl 的返回）
 */

public class LocationTextBean {

    private int ResultCode;
    private String ErrorMsg;
    /**
     * Null when no value was given, so reading the city needs a check on getResultValue first.
     */
    private ResultValueBean ResultValue;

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

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {
        private String City;

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }
    }
}
