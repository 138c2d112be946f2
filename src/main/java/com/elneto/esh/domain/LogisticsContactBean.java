/*
 * Result envelope whose value is a list of contact records, each holding area, address, name and
 * telephone as strings. Both classes only store and return fields, and the list and every record
 * field stay null until set.
 */
package com.elneto.esh.domain;

import java.util.List;

public class LogisticsContactBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * The list is kept by reference with no copy or check, so null, an empty list, or records with
     * duplicate names are all stored as given.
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

    public static class ResultValueBean {

        /**
         * Area and Address are separate strings. Nothing here joins them or checks that either is
         * set, so a caller that needs both must read both.
         */
        private String Area;
        private String Address;
        private String Name;
        private String Telephone;

        public String getArea() {
            return Area;
        }

        public String getAddress() {
            return Address;
        }

        public String getName() {
            return Name;
        }

        public String getTelephone() {
            return Telephone;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }
    }
}
