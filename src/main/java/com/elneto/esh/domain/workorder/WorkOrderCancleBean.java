/*
 * Holds a response whose ResultValue is one nested record with an IsTransport flag, a remark, and
 * network, user and work order IDs. Values pass through the getters and setters unchanged, with no
 * checks.
 */
package com.elneto.esh.domain.workorder;

public class WorkOrderCancleBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * ResultValue stays null when no record was set.
     */
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {

        /**
         * IsTransport is a primitive boolean, so it reads false when never set, the same as an
         * explicit false.
         */
        private boolean IsTransport;
        private String Remark;
        private String ServiceNetworkID;
        private String UserID;
        private String WorkOrderID;

        /**
         * The getter is named isIsTransport because the bean prefix is applied to a field already
         * named IsTransport.
         */
        public boolean isIsTransport() {
            return IsTransport;
        }

        public String getRemark() {
            return Remark;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getUserID() {
            return UserID;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public void setIsTransport(boolean IsTransport) {
            this.IsTransport = IsTransport;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }
    }
}
