/*
 * Holds the response for a start-work request: an error message, an int result code and a
 * ResultValueBean with the project, process, service network, creator and audit fields plus six
 * int flags for insurance, monitoring and safety steps. Each accessor only reads or writes its own
 * field, so unset references are null and unset ints are 0. Compared with
 * ProjectStartWorkAuditBean, many of the audit and creator fields and ID are typed Object here,
 * ProjectProcessID and ServiceNetworkID are Strings, and there is no Description or
 * RequestStartDate.
 */
package com.elneto.esh.domain.application.project.project;

/**
 * ResultValue stays null until set, so readers of the nested fields must check it first.
 */
public class ProjectStartWorkBean {
    private String           ErrorMsg;
    /**
     * Defaults to 0 when no code was stored.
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
     * Static nested holder for the request data. It can be built on its own, with no outer
     * instance.
     */
    public static class ResultValueBean {
        /**
         * AuditRemark, AuditorID, AuditorName, AuditorTime, CreateName and CreateTime are all
         * typed Object, so each read needs a runtime type check before a cast.
         */
        private Object AuditRemark;
        /**
         * An int that is 0 until setAuditResult runs, with no range limit in this class.
         */
        private int    AuditResult;
        private Object AuditorID;
        private Object AuditorName;
        private Object AuditorTime;
        private String CreateID;
        private Object CreateName;
        private Object CreateTime;
        private String EntryDate;
        /**
         * Typed Object, whereas ID is a String in ProjectStartWorkAuditBean.
         */
        private Object ID;
        /**
         * This flag and the five flags that follow are separate ints, each 0 by default, with no
         * checks that tie them together.
         */
        private int    MonitoringInstallation;
        private String ProjectID;
        private String ProjectName;
        /**
         * Typed String here, where the audit bean uses Object for the same name.
         */
        private String ProjectProcessID;
        private int    PurchaseInsurance;
        private String Remark;
        private int    SecurityEducation;
        private int    SecurityMeasure;
        private int    SecurityPlan;
        private int    SecurityTechnicalDisclosure;
        /**
         * ServiceNetworkID is a String but ServiceNetworkName is an Object, so the pair is not
         * typed alike.
         */
        private String ServiceNetworkID;
        private Object ServiceNetworkName;
        private String ServiceSpaceID;
        /**
         * Capitalised UserID, accessed through getUserID and setUserID. The audit bean instead
         * spells it userId.
         */
        private String UserID;

        public Object getAuditRemark() {
            return AuditRemark;
        }

        public int getAuditResult() {
            return AuditResult;
        }

        public Object getAuditorID() {
            return AuditorID;
        }

        public Object getAuditorName() {
            return AuditorName;
        }

        public Object getAuditorTime() {
            return AuditorTime;
        }

        public String getCreateID() {
            return CreateID;
        }

        public Object getCreateName() {
            return CreateName;
        }

        public Object getCreateTime() {
            return CreateTime;
        }

        public String getEntryDate() {
            return EntryDate;
        }

        public Object getID() {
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

        public String getProjectProcessID() {
            return ProjectProcessID;
        }

        public int getPurchaseInsurance() {
            return PurchaseInsurance;
        }

        public String getRemark() {
            return Remark;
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

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public Object getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getUserID() {
            return UserID;
        }

        public void setAuditRemark(Object value) {
            this.AuditRemark = value;
        }

        public void setAuditResult(int value) {
            this.AuditResult = value;
        }

        public void setAuditorID(Object value) {
            this.AuditorID = value;
        }

        public void setAuditorName(Object value) {
            this.AuditorName = value;
        }

        public void setAuditorTime(Object value) {
            this.AuditorTime = value;
        }

        public void setCreateID(String value) {
            this.CreateID = value;
        }

        public void setCreateName(Object value) {
            this.CreateName = value;
        }

        public void setCreateTime(Object value) {
            this.CreateTime = value;
        }

        public void setEntryDate(String value) {
            this.EntryDate = value;
        }

        /**
         * Accepts any Object, because the ID field has no narrower type.
         */
        public void setID(Object value) {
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

        public void setProjectProcessID(String value) {
            this.ProjectProcessID = value;
        }

        public void setPurchaseInsurance(int value) {
            this.PurchaseInsurance = value;
        }

        public void setRemark(String value) {
            this.Remark = value;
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

        public void setServiceNetworkID(String value) {
            this.ServiceNetworkID = value;
        }

        public void setServiceNetworkName(Object value) {
            this.ServiceNetworkName = value;
        }

        public void setServiceSpaceID(String value) {
            this.ServiceSpaceID = value;
        }

        public void setUserID(String value) {
            this.UserID = value;
        }
    }
}
