/*
 * Holds a result envelope and its list of records as plain mutable objects, with no logic beyond
 * field access. The outer class keeps an int result code, a String error message and a list of
 * nested ResultValueBean records. Each record is a flat set of String, int and Object fields.
 * Every getter returns the stored value and every setter overwrites it, so no call order is
 * required. Any field never set stays at its Java default: 0 for ints and null for references.
 */
package com.elneto.esh.domain.application.project.qualitysafe;

import java.util.List;

public class ProjectQualityBean {

    /**
     * Starts at 0 on a new instance, so a caller cannot tell an unset code from one explicitly set
     * to 0.
     */
    private int ResultCode;
    /**
     * Null until setErrorMsg is called. Nothing here checks it against ResultCode, so both can be
     * set in any combination.
     */
    private String ErrorMsg;
    /**
     * Null until set, which differs from an empty list: code that loops over getResultValue() must
     * check for null first.
     */
    private List<ResultValueBean> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * returned reference changes this bean's contents.
     */
    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    /**
     * Keeps the caller's list reference as is. Later changes the caller makes to that list show up
     * here, and passing null clears the field.
     */
    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Static nested, so a record can be built with new ProjectQualityBean.ResultValueBean()
     * without any outer instance. Records hold no reference back to an envelope.
     */
    public static class ResultValueBean {

        private String ID;
        private String ServiceSpaceID;
        private String ProjectID;
        private String Number;
        private String Title;
        /**
         * An int, so it reads 0 until set. The setter takes any int without a range check,
         * including negatives.
         */
        private int State;
        private String StateName;
        private String StateClass;
        private String Description;
        private String Remark;
        private String CreateID;
        private String CreateName;
        private String CreateTime;
        /**
         * Typed as Object, so the setter accepts any value. Readers must test with instanceof
         * before casting, or a mismatched cast throws ClassCastException.
         */
        private Object RectifyStaffID;
        private Object ProjectTeamID;
        private String ConstructionDisciplineNumber;
        private String ConstructionDisciplineName;
        private String ServiceNetWorkID;
        private String ServiceNetWorkName;
        private Object ProjectTeamName;
        private String RectifyName;
        /**
         * Like the other Object fields in this record, Imgs, AfterImgs, ImgJson, ActionList and
         * OtherActionList carry no element type, so their structure is whatever was assigned.
         */
        private Object Imgs;
        private Object AfterImgs;
        private Object ImgJson;
        private Object ActionList;
        private Object OtherActionList;
        /**
         * The only lower-case field name in this record; its accessors are still getUserid and
         * setUserid.
         */
        private Object userid;
        private String ProjectName;
        private String RectifyTime;
        private String RectifyEndDate;
        private String RectifyDescription;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public String getProjectID() {
            return ProjectID;
        }

        public void setProjectID(String ProjectID) {
            this.ProjectID = ProjectID;
        }

        public String getNumber() {
            return Number;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        /**
         * Returns the raw int with no mapping. StateName and StateClass are separate fields and
         * are not derived from this value.
         */
        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getStateName() {
            return StateName;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        public String getStateClass() {
            return StateClass;
        }

        public void setStateClass(String StateClass) {
            this.StateClass = StateClass;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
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

        /**
         * CreateTime is a plain String, so comparing two records by time would need the text
         * parsed first, and nothing here does that.
         */
        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public Object getRectifyStaffID() {
            return RectifyStaffID;
        }

        public void setRectifyStaffID(Object RectifyStaffID) {
            this.RectifyStaffID = RectifyStaffID;
        }

        public Object getProjectTeamID() {
            return ProjectTeamID;
        }

        public void setProjectTeamID(Object ProjectTeamID) {
            this.ProjectTeamID = ProjectTeamID;
        }

        public String getConstructionDisciplineNumber() {
            return ConstructionDisciplineNumber;
        }

        public void setConstructionDisciplineNumber(String ConstructionDisciplineNumber) {
            this.ConstructionDisciplineNumber = ConstructionDisciplineNumber;
        }

        public String getConstructionDisciplineName() {
            return ConstructionDisciplineName;
        }

        public void setConstructionDisciplineName(String ConstructionDisciplineName) {
            this.ConstructionDisciplineName = ConstructionDisciplineName;
        }

        public String getServiceNetWorkID() {
            return ServiceNetWorkID;
        }

        public void setServiceNetWorkID(String ServiceNetWorkID) {
            this.ServiceNetWorkID = ServiceNetWorkID;
        }

        public String getServiceNetWorkName() {
            return ServiceNetWorkName;
        }

        public void setServiceNetWorkName(String ServiceNetWorkName) {
            this.ServiceNetWorkName = ServiceNetWorkName;
        }

        public Object getProjectTeamName() {
            return ProjectTeamName;
        }

        public void setProjectTeamName(Object ProjectTeamName) {
            this.ProjectTeamName = ProjectTeamName;
        }

        public String getRectifyName() {
            return RectifyName;
        }

        public void setRectifyName(String RectifyName) {
            this.RectifyName = RectifyName;
        }

        public Object getImgs() {
            return Imgs;
        }

        public void setImgs(Object Imgs) {
            this.Imgs = Imgs;
        }

        public Object getAfterImgs() {
            return AfterImgs;
        }

        public void setAfterImgs(Object AfterImgs) {
            this.AfterImgs = AfterImgs;
        }

        public Object getImgJson() {
            return ImgJson;
        }

        public void setImgJson(Object ImgJson) {
            this.ImgJson = ImgJson;
        }

        public Object getActionList() {
            return ActionList;
        }

        public void setActionList(Object ActionList) {
            this.ActionList = ActionList;
        }

        public Object getOtherActionList() {
            return OtherActionList;
        }

        public void setOtherActionList(Object OtherActionList) {
            this.OtherActionList = OtherActionList;
        }

        public Object getUserid() {
            return userid;
        }

        public void setUserid(Object userid) {
            this.userid = userid;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }

        public String getRectifyTime() {
            return RectifyTime;
        }

        public void setRectifyTime(String RectifyTime) {
            this.RectifyTime = RectifyTime;
        }

        /**
         * Stored as a String with no parsing, so any text is accepted and no ordering against
         * RectifyTime is enforced.
         */
        public String getRectifyEndDate() {
            return RectifyEndDate;
        }

        public void setRectifyEndDate(String RectifyEndDate) {
            this.RectifyEndDate = RectifyEndDate;
        }

        public String getRectifyDescription() {
            return RectifyDescription;
        }

        /**
         * Overwrites the previous text. Passing null is allowed and leaves the field null.
         */
        public void setRectifyDescription(String RectifyDescription) {
            this.RectifyDescription = RectifyDescription;
        }
    }
}
