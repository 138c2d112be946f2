/*
 * Models a response with an error message, an integer result code and one ResultValueBean record.
 * The record holds user, network, work order, process, space and record ids, a transport flag, a
 * remark, and a customer id and name. It has the same shape as ExceptionChangeBean except that it
 * carries customer fields in place of target network fields. Both are getter/setter holders with
 * no logic.
 */
package com.elneto.esh.domain.workorder;

public class ExceptionCancleBean {

    /**
     * ErrorMsg : String
     * ResultValue : {"UserID":"String","ServiceNetworkID":"String","WorkOrderID":"String","WorkProcessID":"String","ID":"String","ServiceSpaceID":"String","IsTransport":true,"Remark":"String","CustomerID":"String","CustomerName":"String"}
     * ResultCode : 0
     */

    private String ErrorMsg;
    private ResultValueBean ResultValue;
    /**
     * Primitive int, so it holds 0 until set, the same value the sample shows.
     */
    private int ResultCode;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    /**
     * Each field is named exactly as its key in the sample response.
     */
    public static class ResultValueBean {
        /**
         * UserID : String
         * ServiceNetworkID : String
         * WorkOrderID : String
         * WorkProcessID : String
         * ID : String
         * ServiceSpaceID : String
         * IsTransport : true
         * Remark : String
         * CustomerID : String
         * CustomerName : String
         */

        private String UserID;
        private String ServiceNetworkID;
        private String WorkOrderID;
        private String WorkProcessID;
        private String ID;
        private String ServiceSpaceID;
        /**
         * Primitive boolean that reads false until set, so an unset value cannot be told apart
         * from an explicit false.
         */
        private boolean IsTransport;
        private String Remark;
        /**
         * CustomerID and CustomerName are set independently; nothing here keeps them consistent.
         */
        private String CustomerID;
        private String CustomerName;

        public String getUserID() {
            return UserID;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public String getWorkProcessID() {
            return WorkProcessID;
        }

        public String getID() {
            return ID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        /**
         * Boolean getter adds the bean is-prefix to the field name, which yields isIsTransport.
         */
        public boolean isIsTransport() {
            return IsTransport;
        }

        public String getRemark() {
            return Remark;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public void setWorkProcessID(String WorkProcessID) {
            this.WorkProcessID = WorkProcessID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setIsTransport(boolean IsTransport) {
            this.IsTransport = IsTransport;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }
    }
}
