/*
 * Carries one certificate query result as plain data: a message string, an int code and a list of
 * ResultValueBean entries, each a flat set of String values. Getters return fields as stored and
 * setters overwrite them without checks, so unset fields read null and ResultCode reads 0.
 */
package com.elneto.esh.domain.application.training.course;

import java.util.List;

public class MyCourseCertifiedBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * The getter and setter pass this list by reference, so edits made through either reference
     * are shared; null and empty are distinct states.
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

    /**
     * Every field here is a String, Source included, while MyCourseBean.ResultValueBean keeps its
     * Source as an int, so copying a value between the two needs a conversion.
     */
    public static class ResultValueBean {

        private String ID;
        private String CertificateName;
        private String Source;
        private String CertificateID;
        private String Number;
        /**
         * StartTime and EndTime are unparsed text; nothing here checks that either is present or
         * that one comes before the other.
         */
        private String StartTime;
        private String EndTime;
        private String StaffID;
        private String StaffName;
        private String ServiceSpaceID;
        private String StateName;
        private String CertificateImageUrl;
        private String Remark;
        private String RelationID;

        /**
         * Under JavaBeans naming this getter's property is ID, kept upper case because the first
         * two letters are both capitals.
         */
        public String getID() {
            return ID;
        }

        public String getCertificateName() {
            return CertificateName;
        }

        public String getSource() {
            return Source;
        }

        public String getCertificateID() {
            return CertificateID;
        }

        public String getNumber() {
            return Number;
        }

        public String getStartTime() {
            return StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public String getStaffID() {
            return StaffID;
        }

        public String getStaffName() {
            return StaffName;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getStateName() {
            return StateName;
        }

        public String getCertificateImageUrl() {
            return CertificateImageUrl;
        }

        public String getRemark() {
            return Remark;
        }

        public String getRelationID() {
            return RelationID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setCertificateName(String CertificateName) {
            this.CertificateName = CertificateName;
        }

        public void setSource(String Source) {
            this.Source = Source;
        }

        public void setCertificateID(String CertificateID) {
            this.CertificateID = CertificateID;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }

        public void setStaffName(String StaffName) {
            this.StaffName = StaffName;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        public void setCertificateImageUrl(String CertificateImageUrl) {
            this.CertificateImageUrl = CertificateImageUrl;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setRelationID(String RelationID) {
            this.RelationID = RelationID;
        }
    }
}
