/*
 * Models a response that returns project material records. It is an envelope with an error
 * message, a result code and a list of ResultValueBean entries, each holding approval, creator,
 * project, team, delivery and state details. Unlike the cost detail envelope, ResultValue here is
 * a List, so zero, one or many records can come back, and a null list is distinct from an empty
 * one. Each method only reads or writes one field, with no validation, conversion or derived
 * value, and setters keep the references they receive.
 */
package com.elneto.esh.domain.application.project.materialplan;

import java.util.List;

public class ProjectMaterialBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Check for null before iterating; a for-each loop over a null ResultValue throws
     * NullPointerException, while an empty list simply runs zero times.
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

    public static class ResultValueBean {

        /**
         * ApproveResult is an int code and ApproveResultName a separate string; updating one
         * leaves the other as it was.
         */
        private String ApproveDesc;
        private String ApproveID;
        private String ApproveName;
        private int ApproveResult;
        private String ApproveResultName;
        private String ApproveTime;
        /**
         * BomJson, FileJson and ImgJson are raw strings kept beside the Boms, Files and Imgs
         * lists. No code here parses the strings into the lists or turns the lists back into
         * strings, so the two forms can hold different content.
         */
        private String BomJson;
        /**
         * Typed Object while ReceiptTelephone is a String, so reading ContactNumber needs an
         * instanceof check before any cast.
         */
        private Object ContactNumber;
        private String CreateID;
        private String CreateName;
        private String CreateTime;
        private String FileJson;
        private String ID;
        private String ImgJson;
        /**
         * A String here, whereas ProjectCostDetailBean stores its Number as Object, so code shared
         * by the two records cannot assume one type.
         */
        private String Number;
        private String ProjectID;
        private String ProjectName;
        private String ProjectTeamID;
        private String ProjectTeamName;
        /**
         * The four receipt fields are independent strings; none is required, and no address, area
         * or phone format is checked.
         */
        private String ReceiptAddress;
        private String ReceiptArea;
        private String ReceiptContact;
        private String ReceiptTelephone;
        private String Remark;
        private String ServiceNetWorkID;
        private String ServiceNetWorkName;
        private String ServiceSpaceID;
        /**
         * State is an int with StateName and StateClass as separate strings; setting State does
         * not update the other two, and an unset State reads as 0.
         */
        private int State;
        private String StateClass;
        private String StateName;
        /**
         * The five List<?> fields accept lists of any element type. Through the wildcard a reader
         * gets each element as Object and cannot add anything but null, so filling one means
         * building a typed list and passing it to the setter.
         */
        private List<?> ActionList;
        private List<?> Boms;
        private List<?> Files;
        private List<?> Imgs;
        private List<?> OtherActionList;

        /**
         * Returns the stored list itself, not a copy, typed so that only null can be added through
         * it.
         */
        public List<?> getActionList() {
            return ActionList;
        }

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

        public String getBomJson() {
            return BomJson;
        }

        public List<?> getBoms() {
            return Boms;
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

        public String getFileJson() {
            return FileJson;
        }

        public List<?> getFiles() {
            return Files;
        }

        public String getID() {
            return ID;
        }

        public String getImgJson() {
            return ImgJson;
        }

        public List<?> getImgs() {
            return Imgs;
        }

        public String getNumber() {
            return Number;
        }

        public List<?> getOtherActionList() {
            return OtherActionList;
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
         * Any List is accepted, for example a List<String> or a List<Map<String, Object>>. The
         * element type is lost at this field, so readers must cast each element.
         */
        public void setActionList(List<?> ActionList) {
            this.ActionList = ActionList;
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

        /**
         * Sets only the string form; Boms is left as it was.
         */
        public void setBomJson(String BomJson) {
            this.BomJson = BomJson;
        }

        public void setBoms(List<?> Boms) {
            this.Boms = Boms;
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

        public void setFileJson(String FileJson) {
            this.FileJson = FileJson;
        }

        /**
         * Does not touch FileJson; keeping the list and the string in step is up to the caller.
         */
        public void setFiles(List<?> Files) {
            this.Files = Files;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setImgJson(String ImgJson) {
            this.ImgJson = ImgJson;
        }

        public void setImgs(List<?> Imgs) {
            this.Imgs = Imgs;
        }

        /**
         * Stored as given, with no trimming or format check; null and an empty string remain
         * different values.
         */
        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setOtherActionList(List<?> OtherActionList) {
            this.OtherActionList = OtherActionList;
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

        /**
         * Any int is stored, including negative values; StateName and StateClass are not
         * recomputed.
         */
        public void setState(int State) {
            this.State = State;
        }

        public void setStateClass(String StateClass) {
            this.StateClass = StateClass;
        }

        /**
         * The last of the plain setters; like the others it overwrites the previous value, and
         * passing null clears the field.
         */
        public void setStateName(String StateName) {
            this.StateName = StateName;
        }
    }
}
