/*
 * Holds a result envelope made of an error message, a numeric result code and one nested record,
 * all kept as plain mutable state behind paired accessors. The nested record class carries
 * approval, creator, project, team, receipt, service and state fields, plus five lists with no
 * fixed element type. No method validates, copies or derives anything. Each setter stores the
 * given reference or number, and each getter hands it back unchanged. A caller therefore sees
 * whatever was last set, or null and zero before any set.
 */
package com.elneto.esh.domain.application.project.materialplan;

import java.util.List;

/**
 * A new instance starts with ErrorMsg and ResultValue null and ResultCode 0, so reading the getter
 * alone cannot tell a default 0 from a 0 that was set.
 */
public class ProjectMaterialPlanCreateLastInfoBean {

    /**
     * The three envelope fields are independent: setting ErrorMsg neither clears ResultValue nor
     * changes ResultCode, and no code here keeps them consistent with each other.
     */
    private String ErrorMsg;
    private int ResultCode;
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored nested object itself, so a change made through it is seen by every other
     * holder of this envelope.
     */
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
     * Because it is static, it needs no enclosing envelope and can be built on its own, then
     * attached with setResultValue.
     */
    public static class ResultValueBean {

        private String ApproveDesc;
        private String ApproveID;
        private String ApproveName;
        /**
         * ApproveResult, Source and State are primitive ints that default to 0 rather than null.
         * The matching name strings (ApproveResultName, SourceName, StateName) are separate
         * fields, and nothing here keeps them in step with the numbers.
         */
        private int ApproveResult;
        private String ApproveResultName;
        private String ApproveTime;
        private String BomJson;
        /**
         * ContactNumber and SourceTypeData are typed Object, so any value fits, and a reader must
         * check the runtime type before casting.
         */
        private Object ContactNumber;
        private String CreateID;
        private String CreateName;
        private String CreateTime;
        private String ID;
        private String Number;
        private String ProjectID;
        private String ProjectName;
        private String ProjectTeamID;
        private String ProjectTeamName;
        private String ReceiptAddress;
        private String ReceiptArea;
        private String ReceiptContact;
        private String ReceiptTelephone;
        private String Remark;
        private String ServiceNetWorkID;
        private String ServiceNetWorkName;
        private String ServiceSpaceID;
        private int Source;
        private String SourceName;
        private Object SourceTypeData;
        private int State;
        private String StateClass;
        private String StateName;
        /**
         * The wildcard List<?> accepts a list of any element type. Through these fields, elements
         * can be read only as Object, and nothing but null can be added.
         */
        private List<?> ActionList;
        private List<?> Boms;
        private List<?> OtherActionList;
        private List<?> UploadFiles;
        private List<?> UploadImgs;

        public String getApproveDesc() {
            return ApproveDesc;
        }

        public String getApproveID() {
            return ApproveID;
        }

        public String getApproveName() {
            return ApproveName;
        }

        public int getApproveResult() {
            return ApproveResult;
        }

        public String getApproveResultName() {
            return ApproveResultName;
        }

        public String getApproveTime() {
            return ApproveTime;
        }

        /**
         * BomJson is a separate String from the Boms list, and no code here parses one into the
         * other or checks that they agree.
         */
        public String getBomJson() {
            return BomJson;
        }

        public Object getContactNumber() {
            return ContactNumber;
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

        /**
         * JavaBeans introspection names properties after accessors, not fields. getErrorMsg yields
         * property errorMsg, but getID yields ID, because java.beans.Introspector leaves a name
         * unchanged when its first two letters are uppercase.
         */
        public String getID() {
            return ID;
        }

        public String getNumber() {
            return Number;
        }

        public String getProjectID() {
            return ProjectID;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public String getProjectTeamID() {
            return ProjectTeamID;
        }

        public String getProjectTeamName() {
            return ProjectTeamName;
        }

        public String getReceiptAddress() {
            return ReceiptAddress;
        }

        public String getReceiptArea() {
            return ReceiptArea;
        }

        public String getReceiptContact() {
            return ReceiptContact;
        }

        public String getReceiptTelephone() {
            return ReceiptTelephone;
        }

        public String getRemark() {
            return Remark;
        }

        public String getServiceNetWorkID() {
            return ServiceNetWorkID;
        }

        public String getServiceNetWorkName() {
            return ServiceNetWorkName;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public int getSource() {
            return Source;
        }

        public String getSourceName() {
            return SourceName;
        }

        public Object getSourceTypeData() {
            return SourceTypeData;
        }

        public int getState() {
            return State;
        }

        public String getStateClass() {
            return StateClass;
        }

        public String getStateName() {
            return StateName;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that holds a modifiable list can
         * change this record's contents through it.
         */
        public List<?> getActionList() {
            return ActionList;
        }

        public List<?> getBoms() {
            return Boms;
        }

        public List<?> getOtherActionList() {
            return OtherActionList;
        }

        public List<?> getUploadFiles() {
            return UploadFiles;
        }

        public List<?> getUploadImgs() {
            return UploadImgs;
        }

        public void setApproveDesc(String ApproveDesc) {
            this.ApproveDesc = ApproveDesc;
        }

        public void setApproveID(String ApproveID) {
            this.ApproveID = ApproveID;
        }

        public void setApproveName(String ApproveName) {
            this.ApproveName = ApproveName;
        }

        public void setApproveResult(int ApproveResult) {
            this.ApproveResult = ApproveResult;
        }

        public void setApproveResultName(String ApproveResultName) {
            this.ApproveResultName = ApproveResultName;
        }

        public void setApproveTime(String ApproveTime) {
            this.ApproveTime = ApproveTime;
        }

        public void setBomJson(String BomJson) {
            this.BomJson = BomJson;
        }

        public void setContactNumber(Object ContactNumber) {
            this.ContactNumber = ContactNumber;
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

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setProjectID(String ProjectID) {
            this.ProjectID = ProjectID;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }

        public void setProjectTeamID(String ProjectTeamID) {
            this.ProjectTeamID = ProjectTeamID;
        }

        public void setProjectTeamName(String ProjectTeamName) {
            this.ProjectTeamName = ProjectTeamName;
        }

        public void setReceiptAddress(String ReceiptAddress) {
            this.ReceiptAddress = ReceiptAddress;
        }

        public void setReceiptArea(String ReceiptArea) {
            this.ReceiptArea = ReceiptArea;
        }

        public void setReceiptContact(String ReceiptContact) {
            this.ReceiptContact = ReceiptContact;
        }

        public void setReceiptTelephone(String ReceiptTelephone) {
            this.ReceiptTelephone = ReceiptTelephone;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setServiceNetWorkID(String ServiceNetWorkID) {
            this.ServiceNetWorkID = ServiceNetWorkID;
        }

        public void setServiceNetWorkName(String ServiceNetWorkName) {
            this.ServiceNetWorkName = ServiceNetWorkName;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setSource(int Source) {
            this.Source = Source;
        }

        public void setSourceName(String SourceName) {
            this.SourceName = SourceName;
        }

        public void setSourceTypeData(Object SourceTypeData) {
            this.SourceTypeData = SourceTypeData;
        }

        /**
         * Any int is accepted with no range check, and StateName and StateClass are left as they
         * were, so they can describe a different state than this number.
         */
        public void setState(int State) {
            this.State = State;
        }

        public void setStateClass(String StateClass) {
            this.StateClass = StateClass;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        /**
         * Stores the caller's list reference as given, including null. Later changes the caller
         * makes to that list show up here as well.
         */
        public void setActionList(List<?> ActionList) {
            this.ActionList = ActionList;
        }

        public void setBoms(List<?> Boms) {
            this.Boms = Boms;
        }

        public void setOtherActionList(List<?> OtherActionList) {
            this.OtherActionList = OtherActionList;
        }

        public void setUploadFiles(List<?> UploadFiles) {
            this.UploadFiles = UploadFiles;
        }

        /**
         * Same as the other list setters: the reference is kept as passed, and the previous list
         * is simply dropped, not merged.
         */
        public void setUploadImgs(List<?> UploadImgs) {
            this.UploadImgs = UploadImgs;
        }
    }
}
