/*
 * Holds a response with a result code, an error message and a list of contact entries, each made
 * of name, telephone, area and address strings. All members are plain fields behind getters and
 * setters, with no checks or derived values.
 */
package com.elneto.esh.domain.common;

import java.util.List;

public class LogisticsContactBean {

    private int ResultCode;
    private String ErrorMsg;
    /**
     * A list rather than a single payload object; null until set, and it may be empty.
     */
    private List<ResultValueBean> ResultValue;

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

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Each field is an independent string; Area and Address are stored apart and nothing here
     * joins them into one line.
     */
    public static class ResultValueBean {

        private String Name;
        private String Telephone;
        private String Area;
        private String Address;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getTelephone() {
            return Telephone;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }
    }
}
