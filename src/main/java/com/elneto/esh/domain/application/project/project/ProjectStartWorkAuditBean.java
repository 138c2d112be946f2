/*
 * Holds the response for a start-work audit: an error message, an int result code and a
 * ResultValueBean that covers the request, the creator, the auditor's decision and six int flags
 * for insurance, monitoring and safety steps. Accessors only store and return fields, so each
 * value is whatever its setter last received, or null or 0 by default. Compared with
 * ProjectStartWorkBean in the same package, the auditor, creator and ID fields here are typed
 * String rather than Object, and this bean adds Description and RequestStartDate.
 */
package com.elneto.esh.domain.application.project.project;

/**
 * ResultValue stays null until setResultValue is called, so callers must check it before reading
 * the audit fields.
 */
public class ProjectStartWorkAuditBean {
    private String           ErrorMsg;
    /**
     * Defaults to 0, so an unset code and a stored 0 look the same.
     */
    private int              ResultCode;
    private ResultValueBean  ResultValue;


    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String value) {
        this.ErrorMsg = value;
    }

    public void setResultCode(int value) {
        this.ResultCode = value;
    }

    public void setResultValue(ResultValueBean value) {
        this.ResultValue = value;
    }

    /**
     * Static nested holder for one audit record. It needs no outer instance and holds no reference
     * to the envelope.
     */
    public static class ResultValueBean {
        private String AuditRemark;
        /**
         * An int that is 0 until set. No constants or range checks appear here, so an unset result
         * cannot be told apart from a stored 0.
         */
        private int    AuditResult;
        private String AuditorID;
        private String AuditorName;
        /**
         * Times and dates in this bean (AuditorTime, CreateTime, EntryDate, RequestStartDate) are
         * plain Strings, and no parsing or format check is done.
         */
        private String AuditorTime;
        private String CreateID;
        private String CreateName;
        private String CreateTime;
        private String Description;
        private String EntryDate;
        private String ID;
        /**
         * This flag and PurchaseInsurance, SecurityEducation, SecurityMeasure, SecurityPlan and
         * SecurityTechnicalDisclosure are independent ints. Nothing ties them together or limits
         * them to particular values.
         */
        private int    MonitoringInstallation;
        private String ProjectID;
        private String ProjectName;
        /**
         * Typed Object here but String in ProjectStartWorkBean, so copying between the two beans
         * needs a conversion.
         */
        private Object ProjectProcessID;
        private int    PurchaseInsurance;
        private String Remark;
        private String RequestStartDate;
        private int    SecurityEducation;
        private int    SecurityMeasure;
        private int    SecurityPlan;
        private int    SecurityTechnicalDisclosure;
        /**
         * ServiceNetworkID and ServiceNetworkName are both typed Object here, while ServiceSpaceID
         * is a String.
         */
        private Object ServiceNetworkID;
        private Object ServiceNetworkName;
        private String ServiceSpaceID;
        /**
         * This is the only field here whose name starts in lower case. Its accessors are getUserId
         * and setUserId, unlike UserID with getUserID in ProjectStartWorkBean, so code that copies
         * between the two must map the names by hand.
         */
        private String userId;

        public String getAuditRemark() {
            return AuditRemark;
        }

        public int getAuditResult() {
            return AuditResult;
        }

        public String getAuditorID() {
            return AuditorID;
        }

        public String getAuditorName() {
            return AuditorName;
        }

        public String getAuditorTime() {
            return AuditorTime;
        }

        public String getCreateID() {
            return CreateID;
        }

        public String getCreateName() {
            return CreateName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getDescription() {
            return Description;
        }

        public String getEntryDate() {
            return EntryDate;
        }

        public String getID() {
            return ID;
        }

        public int getMonitoringInstallation() {
            return MonitoringInstallation;
        }

        public String getProjectID() {
            return ProjectID;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public Object getProjectProcessID() {
            return ProjectProcessID;
        }

        public int getPurchaseInsurance() {
            return PurchaseInsurance;
        }

        public String getRemark() {
            return Remark;
        }

        public String getRequestStartDate() {
            return RequestStartDate;
        }

        public int getSecurityEducation() {
            return SecurityEducation;
        }

        public int getSecurityMeasure() {
            return SecurityMeasure;
        }

        public int getSecurityPlan() {
            return SecurityPlan;
        }

        public int getSecurityTechnicalDisclosure() {
            return SecurityTechnicalDisclosure;
        }

        public Object getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public Object getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getUserId() {
            return userId;
        }

        public void setAuditRemark(String value) {
            this.AuditRemark = value;
        }

        public void setAuditResult(int value) {
            this.AuditResult = value;
        }

        public void setAuditorID(String value) {
            this.AuditorID = value;
        }

        public void setAuditorName(String value) {
            this.AuditorName = value;
        }

        public void setAuditorTime(String value) {
            this.AuditorTime = value;
        }

        public void setCreateID(String value) {
            this.CreateID = value;
        }

        public void setCreateName(String value) {
            this.CreateName = value;
        }

        public void setCreateTime(String value) {
            this.CreateTime = value;
        }

        public void setDescription(String value) {
            this.Description = value;
        }

        public void setEntryDate(String value) {
            this.EntryDate = value;
        }

        public void setID(String value) {
            this.ID = value;
        }

        public void setMonitoringInstallation(int value) {
            this.MonitoringInstallation = value;
        }

        public void setProjectID(String value) {
            this.ProjectID = value;
        }

        public void setProjectName(String value) {
            this.ProjectName = value;
        }

        public void setProjectProcessID(Object value) {
            this.ProjectProcessID = value;
        }

        public void setPurchaseInsurance(int value) {
            this.PurchaseInsurance = value;
        }

        public void setRemark(String value) {
            this.Remark = value;
        }

        public void setRequestStartDate(String value) {
            this.RequestStartDate = value;
        }

        public void setSecurityEducation(int value) {
            this.SecurityEducation = value;
        }

        public void setSecurityMeasure(int value) {
            this.SecurityMeasure = value;
        }

        public void setSecurityPlan(int value) {
            this.SecurityPlan = value;
        }

        public void setSecurityTechnicalDisclosure(int value) {
            this.SecurityTechnicalDisclosure = value;
        }

        public void setServiceNetworkID(Object value) {
            this.ServiceNetworkID = value;
        }

        public void setServiceNetworkName(Object value) {
            this.ServiceNetworkName = value;
        }

        public void setServiceSpaceID(String value) {
            this.ServiceSpaceID = value;
        }

        /**
         * Needs "this." because the parameter has exactly the same name as the field and would
         * otherwise hide it.
         */
        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
