/*
 * Holds the reply to creating a record: the same ErrorMsg and ResultCode status pair as the other
 * reply holders, and a ResultValueBean with the created item's title, description, state,
 * rectification, creator, project and image fields. Setters store arguments by reference and
 * getters hand them back unchanged, and no field is derived from another. Several fields share
 * names with QualitySafeDetailBean.ResultValueBean but have other types here (ActionList,
 * OtherActionList, AfterUploadImgs, RectifyTime and RectifyName are Object), so copying between
 * the two needs casts or conversion rather than direct assignment.
 */
package com.elneto.esh.domain.application.project.qualitysafe;

import java.util.List;

public class QualitySafeCreateBean {

    /**
     * Stays null until setResultValue runs; check it before reading nested fields.
     */
    private ResultValueBean ResultValue;
    private String ErrorMsg;
    /**
     * Defaults to 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int ResultCode;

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
     * Static nested holder. Its list-like fields (ActionList, OtherActionList, Imgs, AfterImgs,
     * AfterUploadImgs) are typed Object, so readers must check the runtime type before treating
     * them as collections.
     */
    public static class ResultValueBean {

        private Object ImgJson;
        private Object ActionList;
        private Object OtherActionList;
        private String Title;
        private String Description;
        /**
         * StateName, StateClass and State are three independent fields; setting one does not
         * update the others, so a caller that changes State must set the other two itself if they
         * need to agree.
         */
        private String StateName;
        private String StateClass;
        /**
         * An int that defaults to 0 when never set, so an unset state reads as 0.
         */
        private int State;
        private Object RectifyStaffID;
        private Object RectifyTime;
        private Object RectifyName;
        private String CreateID;
        private String CreateName;
        private String CreateTime;
        private String ServiceSpaceID;
        private String ServiceNetWorkID;
        private String ServiceNetWorkName;
        private String Remark;
        /**
         * The only field with a lower-case name; its accessors follow that spelling as getUserid
         * and setUserid.
         */
        private Object userid;
        private String ID;
        private String Number;
        private String ProjectID;
        private String ProjectName;
        private Object ProjectTeamID;
        private Object ProjectTeamName;
        private Object Imgs;
        private Object AfterImgs;
        /**
         * Typed Object here, though QualitySafeDetailBean declares the same name as List<String>;
         * a value read here must be cast to List before it can be used as one.
         */
        private Object AfterUploadImgs;
        private String RectifyDescription;
        /**
         * Held as a String; this class does no date parsing or format check, so any text is
         * accepted.
         */
        private String RectifyEndDate;
        private String ConstructionDisciplineNumber;
        private String ConstructionDisciplineName;
        /**
         * The only List-typed field here; the stored list is shared with whoever passed it in, and
         * the getter returns null rather than an empty list when unset.
         */
        private List<String> CheckUploadImgs;

        public Object getActionList() {
            return ActionList;
        }

        public Object getAfterImgs() {
            return AfterImgs;
        }

        public Object getAfterUploadImgs() {
            return AfterUploadImgs;
        }

        public List<String> getCheckUploadImgs() {
            return CheckUploadImgs;
        }

        public String getConstructionDisciplineName() {
            return ConstructionDisciplineName;
        }

        public String getConstructionDisciplineNumber() {
            return ConstructionDisciplineNumber;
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

        public String getID() {
            return ID;
        }

        public Object getImgJson() {
            return ImgJson;
        }

        public Object getImgs() {
            return Imgs;
        }

        public String getNumber() {
            return Number;
        }

        public Object getOtherActionList() {
            return OtherActionList;
        }

        public String getProjectID() {
            return ProjectID;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public Object getProjectTeamID() {
            return ProjectTeamID;
        }

        public Object getProjectTeamName() {
            return ProjectTeamName;
        }

        public String getRectifyDescription() {
            return RectifyDescription;
        }

        public String getRectifyEndDate() {
            return RectifyEndDate;
        }

        public Object getRectifyName() {
            return RectifyName;
        }

        public Object getRectifyStaffID() {
            return RectifyStaffID;
        }

        public Object getRectifyTime() {
            return RectifyTime;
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

        /**
         * Returns the raw int with no mapping to StateName or StateClass.
         */
        public int getState() {
            return State;
        }

        public String getStateClass() {
            return StateClass;
        }

        public String getStateName() {
            return StateName;
        }

        public String getTitle() {
            return Title;
        }

        public Object getUserid() {
            return userid;
        }

        public void setActionList(Object ActionList) {
            this.ActionList = ActionList;
        }

        public void setAfterImgs(Object AfterImgs) {
            this.AfterImgs = AfterImgs;
        }

        public void setAfterUploadImgs(Object AfterUploadImgs) {
            this.AfterUploadImgs = AfterUploadImgs;
        }

        public void setCheckUploadImgs(List<String> CheckUploadImgs) {
            this.CheckUploadImgs = CheckUploadImgs;
        }

        public void setConstructionDisciplineName(String ConstructionDisciplineName) {
            this.ConstructionDisciplineName = ConstructionDisciplineName;
        }

        public void setConstructionDisciplineNumber(String ConstructionDisciplineNumber) {
            this.ConstructionDisciplineNumber = ConstructionDisciplineNumber;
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

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setImgJson(Object ImgJson) {
            this.ImgJson = ImgJson;
        }

        public void setImgs(Object Imgs) {
            this.Imgs = Imgs;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setOtherActionList(Object OtherActionList) {
            this.OtherActionList = OtherActionList;
        }

        public void setProjectID(String ProjectID) {
            this.ProjectID = ProjectID;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }

        public void setProjectTeamID(Object ProjectTeamID) {
            this.ProjectTeamID = ProjectTeamID;
        }

        public void setProjectTeamName(Object ProjectTeamName) {
            this.ProjectTeamName = ProjectTeamName;
        }

        public void setRectifyDescription(String RectifyDescription) {
            this.RectifyDescription = RectifyDescription;
        }

        public void setRectifyEndDate(String RectifyEndDate) {
            this.RectifyEndDate = RectifyEndDate;
        }

        public void setRectifyName(Object RectifyName) {
            this.RectifyName = RectifyName;
        }

        public void setRectifyStaffID(Object RectifyStaffID) {
            this.RectifyStaffID = RectifyStaffID;
        }

        public void setRectifyTime(Object RectifyTime) {
            this.RectifyTime = RectifyTime;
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

        public void setState(int State) {
            this.State = State;
        }

        public void setStateClass(String StateClass) {
            this.StateClass = StateClass;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        /**
         * Accepts any object, including null, and keeps the reference.
         */
        public void setUserid(Object userid) {
        this.userid = userid;
    }
}
}
