/*
 * Carries a list of certificate records with an error message and an integer result code. Each
 * nested record describes one staff member's certificate: identifiers, name, number, image
 * address, start and end times as strings, an integer source, a state name and a state class name.
 * Each record also has a selection flag that starts false and changes only through setChecked. The
 * list is stored and returned as the same reference, so changes made through the getter's result
 * show up in this bean.
 */
package com.elneto.esh.domain.application.organization.certificate;

import java.util.List;

public class CertificateBean {
    private String ErrorMsg;

    private int ResultCode;

    /**
     * Stays null until set, and getResultValue returns it as is, so code that loops over it must
     * allow for null.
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

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setResultValue(List<ResultValueBean> resultValue) {
        ResultValue = resultValue;
    }

    /**
     * A static nested class, so records exist without an outer instance. The other certificate
     * beans use the same simple name, so code needs the outer class name to tell them apart.
     */
    public static class ResultValueBean {
        //证书ID
        private String CertificateID;
        //证书图片地址
        private String CertificateImageUrl;
        //证书名字
        private String CertificateName;
        //结束时间
        private String EndTime;
        //记录ID
        private String ID;
        //证书编号
        private String Number;
        //关联ID
        private String RelationID;
        //备注
        private String Remark;
        //服务空间ID
        private String ServiceSpaceID;
        //来源
        private int Source;
        //员工ID
        private String StaffID;
        //员工名字
        private String StaffName;
        //开始时间
        private String StartTime;
        //状态类名
        private String StateClassName;
        //状态名称
        private String StateName;
        //是否选中
        private boolean isChecked;

        public String getCertificateID() {
            return CertificateID;
        }

        public String getCertificateImageUrl() {
            return CertificateImageUrl;
        }

        public String getCertificateName() {
            return CertificateName;
        }

        /**
         * Returned exactly as stored; no date format is checked, so callers parse it themselves.
         */
        public String getEndTime() {
            return EndTime;
        }

        public String getID() {
            return ID;
        }

        public String getNumber() {
            return Number;
        }

        public String getRelationID() {
            return RelationID;
        }

        public String getRemark() {
            return Remark;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        /**
         * An int with no defined values in this class; it reads 0 when never set.
         */
        public int getSource() {
            return Source;
        }

        public String getStaffID() {
            return StaffID;
        }

        public String getStaffName() {
            return StaffName;
        }

        public String getStartTime() {
            return StartTime;
        }

        public String getStateClassName() {
            return StateClassName;
        }

        public String getStateName() {
            return StateName;
        }

        /**
         * The field is named isChecked but the accessors are isChecked and setChecked, so
         * bean-style tools see a boolean property named checked.
         */
        public boolean isChecked() {
            return isChecked;
        }

        public void setCertificateID(String certificateID) {
            CertificateID = certificateID;
        }

        public void setCertificateImageUrl(String certificateImageUrl) {
            CertificateImageUrl = certificateImageUrl;
        }

        public void setCertificateName(String certificateName) {
            CertificateName = certificateName;
        }

        /**
         * Changes the record in place. A list holding these records therefore keeps the selection
         * state itself, and every holder of the same reference sees the change.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setEndTime(String endTime) {
            EndTime = endTime;
        }

        /**
         * The parameter has the same name as the field, so this. is needed; without it the
         * parameter would be assigned to itself.
         */
        public void setID(String ID) {
            this.ID = ID;
        }

        public void setNumber(String number) {
            Number = number;
        }

        public void setRelationID(String relationID) {
            RelationID = relationID;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public void setServiceSpaceID(String serviceSpaceID) {
            ServiceSpaceID = serviceSpaceID;
        }

        public void setSource(int source) {
            Source = source;
        }

        public void setStaffID(String staffID) {
            StaffID = staffID;
        }

        public void setStaffName(String staffName) {
            StaffName = staffName;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public void setStateClassName(String stateClassName) {
            StateClassName = stateClassName;
        }

        /**
         * This setter and setStateClassName are independent, so keeping the name and class name
         * consistent is up to the caller.
         */
        public void setStateName(String stateName) {
            StateName = stateName;
        }
    }
}
