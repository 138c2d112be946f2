/*
 * Carries one subscription result: an envelope with a result code and error message around a
 * ResultValueBean of identifiers, a service time, a remark and a date type. The accessors only
 * store and return values; nothing here parses ServiceTime or checks the IDs.
 */
package com.elneto.esh.domain.workorder;

public class WorkOrderSubscribeInfoBean {

    /**
     * Null until set, so check it before reading its fields.
     */
    private ResultValueBean ResultValue;
    private String ErrorMsg;
    /**
     * Primitive, so an unset code reads as 0.
     */
    private int ResultCode;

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

    /**
     * An inner class declared without static, so each instance needs an enclosing
     * WorkOrderSubscribeInfoBean. It must be created through outerInstance.new ResultValueBean(),
     * and every instance keeps a hidden reference to that outer object.
     */
    public class ResultValueBean {

        private String ID;
        private String UserID;
        private String WorkOrderID;
        /**
         * Time is held as a plain string with no format imposed here, so callers must parse it
         * themselves.
         */
        private String ServiceTime;
        private String Remark;
        private String ServiceNetworkID;
        private String ServiceSpaceID;
        private String WorkProcessID;
        /**
         * Primitive int, so an unset value reads as 0.
         */
        private int DateType;

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public void setServiceTime(String ServiceTime) {
            this.ServiceTime = ServiceTime;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setWorkProcessID(String WorkProcessID) {
            this.WorkProcessID = WorkProcessID;
        }

        public void setDateType(int DateType) {
            this.DateType = DateType;
        }

        public String getID() {
            return ID;
        }

        public String getUserID() {
            return UserID;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public String getServiceTime() {
            return ServiceTime;
        }

        public String getRemark() {
            return Remark;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getWorkProcessID() {
            return WorkProcessID;
        }

        public int getDateType() {
            return DateType;
        }
    }
}
