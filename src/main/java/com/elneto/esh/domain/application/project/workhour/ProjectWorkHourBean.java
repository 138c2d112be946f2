/*
 * Holds a list reply of project work-hour entries: an envelope with a String error message, an int
 * result code and a List of ResultValueBean rows, one per work-hour record. Each row bundles
 * project, task, staff, approval, state and time-type data as ids, display names and codes, plus
 * the hours worked as a double. Both classes are passive holders with no logic. The list and every
 * row are shared by reference, so code that mutates a list or row obtained from a getter changes
 * what later getters return. Dates and times stay as text, and codes stay as ints with their names
 * in parallel String fields.
 */
package com.elneto.esh.domain.application.project.workhour;

import java.util.List;

/**
 * 项目工时列表信息
 */

public class ProjectWorkHourBean {

    /**
     * A plain String here, whereas the audit bean types the same slot as Object.
     */
    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set. An empty list and a missing list are different cases, so loops over
     * getResultValue() need a null check first.
     */
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through it alters
     * this bean.
     */
    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes to that list show through
     * getResultValue().
     */
    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * One work-hour row. Its field set matches the create bean's row, except that WorkHourTypeData
     * is an untyped Object here rather than a List of KeyValueBean.
     */
    public static class ResultValueBean {
        /**
         * Object-typed, as are Number and OtherActionList, so any value can be stored and readers
         * must test the runtime type before casting.
         */
        private Object ActionList;

        private String ApproveDesc;
        private String ApproveID;
        private String ApproveName;
        /**
         * The int result and ApproveResultName are independent fields; nothing keeps them in step,
         * so code that changes one must change the other.
         */
        private int ApproveResult;
        private String ApproveResultName;
        private String ApproveTime;
        private String Caption;
        private String CreateID;
        private String CreateName;
        /**
         * Creation and edit times, like StartDate and EndDate, are opaque strings. Comparing them
         * as text only orders them correctly if every value uses the same zero-padded format: as
         * strings "10" sorts before "9".
         */
        private String CreateTime;
        private String Description;
        private String EditTime;
        private String EditorID;
        private String EditorName;
        private String EndDate;
        private String ID;
        private Object Number;
        private Object OtherActionList;
        private String ProjectID;
        private String ProjectName;
        private String ProjectTaskID;
        private String ProjectTaskName;
        private String Remark;
        /**
         * Spelled NetWork, which fixes the accessor names as getServiceNetWorkID and
         * getServiceNetWorkName.
         */
        private String ServiceNetWorkID;
        private String ServiceNetWorkName;
        private String ServiceSpaceID;
        private String StaffID;
        private String StaffName;
        private String StartDate;
        /**
         * State is a numeric code whose text forms sit in StateName and StateClass. All three are
         * set independently, so a row can hold a code whose name does not match.
         */
        private int State;
        private String StateClass;
        private String StateName;
        private String TaskCategoryID;
        /**
         * TimeType and TimeTypeName pair the same way; an unset TimeType reads as 0.
         */
        private int TimeType;
        private String TimeTypeName;
        /**
         * Untyped here. The create bean's row declares this slot as a List of KeyValueBean, so
         * code copying between the two must cast and check.
         */
        private Object WorkHourTypeData;
        private String WorkHourTypeID;
        private String WorkHourTypeName;
        /**
         * Held as a binary double, so decimal hours are approximate: adding 0.1 ten times gives
         * 0.9999999999999999, not 1.0, so totals should be rounded before display or comparison.
         */
        private double WorkingHours;

        public Object getActionList() {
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

        public String getCaption() {
            return Caption;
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

        public String getEditTime() {
            return EditTime;
        }

        public String getEditorID() {
            return EditorID;
        }

        public String getEditorName() {
            return EditorName;
        }

        public String getEndDate() {
            return EndDate;
        }

        public String getID() {
            return ID;
        }

        public Object getNumber() {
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

        public String getProjectTaskID() {
            return ProjectTaskID;
        }

        public String getProjectTaskName() {
            return ProjectTaskName;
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

        public String getStaffID() {
            return StaffID;
        }

        public String getStaffName() {
            return StaffName;
        }

        public String getStartDate() {
            return StartDate;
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

        public String getTaskCategoryID() {
            return TaskCategoryID;
        }

        public int getTimeType() {
            return TimeType;
        }

        public String getTimeTypeName() {
            return TimeTypeName;
        }

        public Object getWorkHourTypeData() {
            return WorkHourTypeData;
        }

        public String getWorkHourTypeID() {
            return WorkHourTypeID;
        }

        public String getWorkHourTypeName() {
            return WorkHourTypeName;
        }

        /**
         * Returns 0.0 for a row whose hours were never set, the same as an entry of zero hours.
         */
        public double getWorkingHours() {
            return WorkingHours;
        }

        public void setActionList(Object ActionList) {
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

        public void setCaption(String Caption) {
            this.Caption = Caption;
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

        public void setEditTime(String EditTime) {
            this.EditTime = EditTime;
        }

        public void setEditorID(String EditorID) {
            this.EditorID = EditorID;
        }

        public void setEditorName(String EditorName) {
            this.EditorName = EditorName;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setNumber(Object Number) {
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

        public void setProjectTaskID(String ProjectTaskID) {
            this.ProjectTaskID = ProjectTaskID;
        }

        public void setProjectTaskName(String ProjectTaskName) {
            this.ProjectTaskName = ProjectTaskName;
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

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }

        public void setStaffName(String StaffName) {
            this.StaffName = StaffName;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        /**
         * Stores the code only; StateName and StateClass stay as they were.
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

        public void setTaskCategoryID(String TaskCategoryID) {
            this.TaskCategoryID = TaskCategoryID;
        }

        public void setTimeType(int TimeType) {
            this.TimeType = TimeType;
        }

        public void setTimeTypeName(String TimeTypeName) {
            this.TimeTypeName = TimeTypeName;
        }

        public void setWorkHourTypeData(Object WorkHourTypeData) {
            this.WorkHourTypeData = WorkHourTypeData;
        }

        public void setWorkHourTypeID(String WorkHourTypeID) {
            this.WorkHourTypeID = WorkHourTypeID;
        }

        public void setWorkHourTypeName(String WorkHourTypeName) {
            this.WorkHourTypeName = WorkHourTypeName;
        }

        /**
         * No range check: negative or NaN hours are stored as given.
         */
        public void setWorkingHours(double WorkingHours) {
            this.WorkingHours = WorkingHours;
        }
    }
}
