/*
 * Holds a response whose ResultValue is one nested record of sign-in data. The record has an
 * address, creation time, title, staff, network, work order and process IDs, and two int values,
 * SignType and SingInCount. The class only stores and returns values, with no parsing, validation
 * or computed fields.
 */
package com.elneto.esh.domain.workorder;

public class SignInitializeBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * ResultValue is a single record, so it stays null when the response carried none.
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

        private String Address;
        /**
         * CreateTime is kept as a String; no date parsing happens here, so its format is whatever
         * the setter received.
         */
        private String CreateTime;
        private String ServiceNetworkID;
        /**
         * SignType and SingInCount are primitive ints, so an absent value reads as 0 rather than
         * null.
         */
        private int SignType;
        private int SingInCount;
        private String StaffID;
        private String Title;
        private String WorkOrderID;
        private String WorkProcessID;

        public String getAddress() {
            return Address;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public int getSignType() {
            return SignType;
        }

        /**
         * Returns the stored count unchanged; nothing here increments or bounds it.
         */
        public int getSingInCount() {
            return SingInCount;
        }

        public String getStaffID() {
            return StaffID;
        }

        public String getTitle() {
            return Title;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public String getWorkProcessID() {
            return WorkProcessID;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setSignType(int SignType) {
            this.SignType = SignType;
        }

        public void setSingInCount(int SingInCount) {
            this.SingInCount = SingInCount;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public void setWorkProcessID(String WorkProcessID) {
            this.WorkProcessID = WorkProcessID;
        }
    }
}
