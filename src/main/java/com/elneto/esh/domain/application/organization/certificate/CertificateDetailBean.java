/*
 * Carries the full detail of one certificate record with an error message and an integer result
 * code. The nested bean holds the same identifying and time fields as the list record. It adds
 * creator ID and name, a separate image URL and name, an integer period type, a service network ID
 * and integer type, an integer type and a user ID. It has no selection flag. Every field is read
 * and written only through its own accessor, and no value is checked or derived from another.
 */
package com.elneto.esh.domain.application.organization.certificate;

/**
 * Holds a single record, not a list, so a missing record shows as a null ResultValue.
 */
public class CertificateDetailBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until setResultValue runs; getResultValue hands back the same object, so edits to it
     * change this bean.
     */
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    /**
     * Parameters here share the capitalized field names, so this. is what makes the assignment
     * reach the field.
     */
    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * A static nested class, separate from the list record in CertificateBean even though some
     * fields overlap. Data from one does not flow into the other unless copied field by field.
     */
    public static class ResultValueBean {

        private String CertificateID;
        /**
         * Stored apart from ImageUrl; neither is filled from the other.
         */
        private String CertificateImageUrl;
        /**
         * Kept apart from Name; the class does not relate the two.
         */
        private String CertificateName;
        /**
         * CreateID and CreateName are set on their own, so nothing keeps them matching.
         */
        private String CreateID;
        private String CreateName;
        private String EndTime;
        private String ID;
        private String ImageUrl;
        private String Name;
        private String Number;
        /**
         * An int whose values are not defined in this class; it reads 0 when unset, as do
         * ServiceNetworkType and Type.
         */
        private int PeriodType;
        private String Remark;
        /**
         * A string ID stored with no link to the numeric ServiceNetworkType beside it.
         */
        private String ServiceNetworkID;
        private int ServiceNetworkType;
        private String ServiceSpaceID;
        private String StaffID;
        private String StaffName;
        /**
         * Start and end times are plain strings; nothing here checks their format or order.
         */
        private String StartTime;
        private String StateClassName;
        private String StateName;
        private int Type;
        /**
         * Stored separately from StaffID, and the class does not relate the two.
         */
        private String UserID;

        public String getCertificateID() {
            return CertificateID;
        }

        public void setCertificateID(String CertificateID) {
            this.CertificateID = CertificateID;
        }

        public String getCertificateImageUrl() {
            return CertificateImageUrl;
        }

        public void setCertificateImageUrl(String CertificateImageUrl) {
            this.CertificateImageUrl = CertificateImageUrl;
        }

        public String getCertificateName() {
            return CertificateName;
        }

        public void setCertificateName(String CertificateName) {
            this.CertificateName = CertificateName;
        }

        public String getCreateID() {
            return CreateID;
        }

        public void setCreateID(String CreateID) {
            this.CreateID = CreateID;
        }

        public String getCreateName() {
            return CreateName;
        }

        public void setCreateName(String CreateName) {
            this.CreateName = CreateName;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getNumber() {
            return Number;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public int getPeriodType() {
            return PeriodType;
        }

        public void setPeriodType(int PeriodType) {
            this.PeriodType = PeriodType;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public int getServiceNetworkType() {
            return ServiceNetworkType;
        }

        public void setServiceNetworkType(int ServiceNetworkType) {
            this.ServiceNetworkType = ServiceNetworkType;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public String getStaffID() {
            return StaffID;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }

        public String getStaffName() {
            return StaffName;
        }

        public void setStaffName(String StaffName) {
            this.StaffName = StaffName;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getStateClassName() {
            return StateClassName;
        }

        public void setStateClassName(String StateClassName) {
            this.StateClassName = StateClassName;
        }

        public String getStateName() {
            return StateName;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }
    }
}
