/*
 * Holds a response of ResultCode, ErrorMsg and a list of per-staff rows. The rows have the same
 * counts, Satisfaction and TotalCount as the network rows, with StaffID and StaffName in place of
 * the network fields. The two row classes share no parent type, so code written for one cannot
 * take the other. Every int reads 0 until set.
 */
package com.elneto.esh.domain.datareport;

import java.util.List;

/**
 * 文件描述：客户满意度员工统计
 */

public class CustomerSatisfactionStaffBean {

    private String ErrorMsg;
    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored list, or null when it was never set.
     */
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
         * Each count is set on its own, and no code ensures that the five counts sum to TotalCount
         * or stay non-negative.
         */
        private int CountLeve2;
        private int CountLeve3;
        private int CountLeve4;
        private int CountLeve5;
        private int CountLevel;
        /**
         * Satisfaction is plain text and is never derived from the counts here.
         */
        private String Satisfaction;
        /**
         * StaffID and StaffName are independent Strings, so nothing keeps one matching the other.
         */
        private String StaffID;
        private String StaffName;
        private int TotalCount;

        public int getCountLeve2() {
            return CountLeve2;
        }

        public int getCountLeve3() {
            return CountLeve3;
        }

        public int getCountLeve4() {
            return CountLeve4;
        }

        public int getCountLeve5() {
            return CountLeve5;
        }

        public int getCountLevel() {
            return CountLevel;
        }

        public String getSatisfaction() {
            return Satisfaction;
        }

        public String getStaffID() {
            return StaffID;
        }

        public String getStaffName() {
            return StaffName;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setCountLeve2(int CountLeve2) {
            this.CountLeve2 = CountLeve2;
        }

        public void setCountLeve3(int CountLeve3) {
            this.CountLeve3 = CountLeve3;
        }

        public void setCountLeve4(int CountLeve4) {
            this.CountLeve4 = CountLeve4;
        }

        public void setCountLeve5(int CountLeve5) {
            this.CountLeve5 = CountLeve5;
        }

        public void setCountLevel(int CountLevel) {
            this.CountLevel = CountLevel;
        }

        public void setSatisfaction(String Satisfaction) {
            this.Satisfaction = Satisfaction;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }

        public void setStaffName(String StaffName) {
            this.StaffName = StaffName;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }
    }
}
