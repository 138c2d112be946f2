/*
 * Carries a status code, an error message and a list of per-staff rows. Each row has a staff name
 * and id plus a delayed count and a total count, matching the per-network efficiency rows without
 * their Object-typed id.
 */
package com.elneto.esh.domain.datareport;

import java.util.List;

public class ServiceEfficiencyStaffBean {

    private String ErrorMsg;
    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {

        private String StaffName;
        private String StaffID;
        /**
         * Reads as 0 when never set, and nothing checks it against TotalCount; a negative value is
         * accepted.
         */
        private int DelayCount;
        /**
         * A TotalCount of 0 is a valid state here, so any rate derived from these two fields must
         * handle that case before dividing.
         */
        private int TotalCount;

        public String getStaffName() {
            return StaffName;
        }

        public void setStaffName(String StaffName) {
            this.StaffName = StaffName;
        }

        public String getStaffID() {
            return StaffID;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }

        public int getDelayCount() {
            return DelayCount;
        }

        public void setDelayCount(int DelayCount) {
            this.DelayCount = DelayCount;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }
    }
}
