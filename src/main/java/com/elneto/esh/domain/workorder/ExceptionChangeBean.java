/*
 * Models a response with an error message, an integer result code and one ResultValueBean record.
 * The record holds user, network, work order, process, space and record ids, a target network id
 * and name, a transport flag and a remark. It mirrors ExceptionCancleBean but carries target
 * network fields where that class has customer fields. All members are plain getters and setters.
 */
package com.elneto.esh.domain.workorder;

public class ExceptionChangeBean {

    /**
     * ErrorMsg : String
     * ResultValue : {"UserID":"String","ServiceNetworkID":"String","WorkOrderID":"String","WorkProcessID":"String","ID":"String","ServiceSpaceID":"String","TargetNetworkID":"String","TargetNetworkName":"String","IsTransport":true,"Remark":"String"}
     * ResultCode : 0
     */

    private String ErrorMsg;
    private ResultValueBean ResultValue;
    /**
     * Primitive int, so it holds 0 until a value is set.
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
     * Field names follow the sample keys exactly, and each String stays null until its setter
     * runs.
     */
    public static class ResultValueBean {
        /**
         * UserID : String
         * ServiceNetworkID : String
         * WorkOrderID : String
         * WorkProcessID : String
         * ID : String
         * ServiceSpaceID : String
         * TargetNetworkID : String
         * TargetNetworkName : String
         * IsTransport : true
         * Remark : String
         */

        private String UserID;
        private String ServiceNetworkID;
        private String WorkOrderID;
        private String WorkProcessID;
        private String ID;
        private String ServiceSpaceID;
        /**
         * TargetNetworkID and TargetNetworkName are stored separately; setting one does not fill
         * or check the other.
         */
        private String TargetNetworkID;
        private String TargetNetworkName;
        /**
         * Primitive boolean, false until set, so a missing value looks the same as an explicit
         * false.
         */
        private boolean IsTransport;
        private String Remark;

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

        public String getTargetNetworkID() {
            return TargetNetworkID;
        }

        public String getTargetNetworkName() {
            return TargetNetworkName;
        }

        /**
         * Getter name stacks the bean is-prefix on the field name, hence isIsTransport.
         */
        public boolean isIsTransport() {
            return IsTransport;
        }

        public String getRemark() {
            return Remark;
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

        public void setTargetNetworkID(String TargetNetworkID) {
            this.TargetNetworkID = TargetNetworkID;
        }

        public void setTargetNetworkName(String TargetNetworkName) {
            this.TargetNetworkName = TargetNetworkName;
        }

        public void setIsTransport(boolean IsTransport) {
            this.IsTransport = IsTransport;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }
    }
}
