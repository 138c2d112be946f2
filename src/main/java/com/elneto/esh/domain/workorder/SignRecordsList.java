/*
 * Holds a response whose ResultValue is a list of sign records. Each record has an address,
 * creation time, ID, sign type name, staff ID and name, title and work order ID. Getters return
 * the stored references, so a list obtained from getResultValue is shared with the bean. Nothing
 * is validated or derived.
 */
package com.elneto.esh.domain.workorder;

import java.util.List;

public class SignRecordsList {

    /**
     * ErrorMsg is typed Object here, unlike the String ErrorMsg in several sibling envelopes, so
     * it needs a cast or toString before being shown as text.
     */
    private Object ErrorMsg;
    private int ResultCode;
    private List<SignRecord> ResultValue;

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the live list, or null if setResultValue was never called.
     */
    public List<SignRecord> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(Object ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<SignRecord> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * SignRecord carries a sign type name as text, not an int code like the SignType in
     * SignInitializeBean.
     */
    public static class SignRecord {

        private String Address;
        private String CreateTime;
        private String ID;

        private String SignTypeName;
        private String StaffID;
        /**
         * StaffName is typed Object while StaffID is a String. getStaffName returns whatever was
         * stored, so callers turning it into text must handle null and non-String values.
         */
        private Object StaffName;
        private String Title;
        private String WorkOrderID;

        public String getAddress() {
            return Address;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getID() {
            return ID;
        }

        public String getSignTypeName() {
            return SignTypeName;
        }

        public String getStaffID() {
            return StaffID;
        }

        public Object getStaffName() {
            return StaffName;
        }

        public String getTitle() {
            return Title;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setSignTypeName(String SignTypeName) {
            this.SignTypeName = SignTypeName;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }

        public void setStaffName(Object StaffName) {
            this.StaffName = StaffName;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }
    }
}
