/*
 * Holds a reply made of an error message, an integer result code and one ResultValueBean record.
 * That record holds several integer flags, an integer audit result, an audit remark and creator
 * and auditor details. Each getter returns its field directly and each setter overwrites it
 * without validation. No call order is enforced, so unset references read null and unset ints read
 * 0.
 */
package com.elneto.esh.domain.application.project.project;


public class ProjectDetailLookStartBean {


    private String ErrorMsg;
    /**
     * Reads 0 when never set, so an unset code cannot be told apart from an explicit 0; ErrorMsg
     * above stays null until set.
     */
    private int ResultCode;
    /**
     * The single payload, null until setResultValue runs; the getter returns this same reference,
     * not a copy.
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

    /**
     * Static nested holder for one record, which can be created without an enclosing instance.
     */
    public static class ResultValueBean {

        private String ID;
        private String ProjectID;
        /**
         * The six int flags from PurchaseInsurance to SecurityEducation read 0 when never set.
         * Their setters accept any int, so no range or set of allowed values is enforced here.
         */
        private int PurchaseInsurance;
        private int SecurityPlan;
        private int SecurityTechnicalDisclosure;
        private int SecurityMeasure;
        private int MonitoringInstallation;
        private int SecurityEducation;
        /**
         * EntryDate, CreateTime and AuditorTime are plain strings, with no parsing or format check
         * in this class.
         */
        private String EntryDate;
        /**
         * Also an int with a default of 0, so an unset audit result reads the same as an explicit
         * 0.
         */
        private int AuditResult;
        private String AuditRemark;
        private String Remark;
        /**
         * Typed Object here, though the field of the same name in ProjectDetailLookDispatchBean is
         * a String, so values copied between the two need a type check or conversion.
         */
        private Object ProjectProcessID;
        private String ServiceSpaceID;
        /**
         * ServiceNetworkID and ServiceNetworkName accept any Object, so readers must check the
         * runtime type before casting.
         */
        private Object ServiceNetworkID;
        private Object ServiceNetworkName;
        private String CreateID;
        private String CreateName;
        private String CreateTime;
        /**
         * The auditor fields are independent of the creator fields and of AuditResult; nothing
         * here requires them to be set together.
         */
        private String AuditorID;
        private String AuditorName;
        private String AuditorTime;
        private String ProjectName;

        public String getID() {
            return ID;
        }

        public String getProjectID() {
            return ProjectID;
        }

        public int getPurchaseInsurance() {
            return PurchaseInsurance;
        }

        public int getSecurityPlan() {
            return SecurityPlan;
        }

        public int getSecurityTechnicalDisclosure() {
            return SecurityTechnicalDisclosure;
        }

        public int getSecurityMeasure() {
            return SecurityMeasure;
        }

        public int getMonitoringInstallation() {
            return MonitoringInstallation;
        }

        public int getSecurityEducation() {
            return SecurityEducation;
        }

        public String getEntryDate() {
            return EntryDate;
        }

        public int getAuditResult() {
            return AuditResult;
        }

        public String getAuditRemark() {
            return AuditRemark;
        }

        public String getRemark() {
            return Remark;
        }

        public Object getProjectProcessID() {
            return ProjectProcessID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public Object getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public Object getServiceNetworkName() {
            return ServiceNetworkName;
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

        public String getAuditorID() {
            return AuditorID;
        }

        public String getAuditorName() {
            return AuditorName;
        }

        public String getAuditorTime() {
            return AuditorTime;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setProjectID(String ProjectID) {
            this.ProjectID = ProjectID;
        }

        public void setPurchaseInsurance(int PurchaseInsurance) {
            this.PurchaseInsurance = PurchaseInsurance;
        }

        public void setSecurityPlan(int SecurityPlan) {
            this.SecurityPlan = SecurityPlan;
        }

        public void setSecurityTechnicalDisclosure(int SecurityTechnicalDisclosure) {
            this.SecurityTechnicalDisclosure = SecurityTechnicalDisclosure;
        }

        public void setSecurityMeasure(int SecurityMeasure) {
            this.SecurityMeasure = SecurityMeasure;
        }

        public void setMonitoringInstallation(int MonitoringInstallation) {
            this.MonitoringInstallation = MonitoringInstallation;
        }

        public void setSecurityEducation(int SecurityEducation) {
            this.SecurityEducation = SecurityEducation;
        }

        public void setEntryDate(String EntryDate) {
            this.EntryDate = EntryDate;
        }

        public void setAuditResult(int AuditResult) {
            this.AuditResult = AuditResult;
        }

        public void setAuditRemark(String AuditRemark) {
            this.AuditRemark = AuditRemark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setProjectProcessID(Object ProjectProcessID) {
            this.ProjectProcessID = ProjectProcessID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setServiceNetworkID(Object ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceNetworkName(Object ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public void setCreateID(String CreateID) {
            this.CreateID = CreateID;
        }

        public void setCreateName(String CreateName) {
            this.CreateName = CreateName;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setAuditorID(String AuditorID) {
            this.AuditorID = AuditorID;
        }

        public void setAuditorName(String AuditorName) {
            this.AuditorName = AuditorName;
        }

        public void setAuditorTime(String AuditorTime) {
            this.AuditorTime = AuditorTime;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }
    }
}
