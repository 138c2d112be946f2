/*
 * Holds one work-hour record inside a result envelope made of an error message, an integer result
 * code and a nested ResultValueBean. ResultValueBean carries the record's project, task, staff,
 * approval, state and time fields. It also carries two lists of available actions: one of its own
 * nested ActionListBean and one of BaseActionBean2. Every member is a private field with a plain
 * getter and setter, so nothing is checked, converted or derived here, and callers read back
 * exactly what was set. Until a setter runs, reference fields are null, int fields are 0 and the
 * double is 0.0.
 */
package com.elneto.esh.domain.application.project.workhour;

import com.elneto.esh.domain.base.BaseActionBean2;

import java.util.List;

/**
 * No setter touches another field, so the envelope can hold a result code with a null ResultValue,
 * or an ErrorMsg beside a filled payload; readers have to check each of the three on their own.
 */
public class ProjectWorkHourDetailBean {

    private String ErrorMsg;
    /**
     * Primitive int, so a bean whose code was never set reads 0, and an unset code cannot be told
     * apart from an explicit 0.
     */
    private int ResultCode;
    /**
     * Null until setResultValue is called, and getResultValue returns that same reference, so
     * callers should guard against null before reading any record field.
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
     * Flat record of one work-hour entry whose IDs and display names come in separate pairs, such
     * as ProjectID/ProjectName, StaffID/StaffName and WorkHourTypeID/WorkHourTypeName; setting one
     * half of a pair never updates the other.
     */
    public static class ResultValueBean {

        /**
         * setActionList stores the given list reference as is, so later changes the caller makes
         * to that list show up through getActionList, and the reverse.
         */
        private List<ActionListBean> ActionList;
        private String ApproveDesc;
        private String ApproveID;
        private String ApproveName;
        /**
         * The numeric approval result is kept beside ApproveResultName and ApproveDesc, and the
         * bean does nothing to keep the number and the text in step.
         */
        private int ApproveResult;
        private String ApproveResultName;
        /**
         * Every time and date in this class (ApproveTime, CreateTime, EditTime, StartDate,
         * EndDate) is a plain String with no parsing or format check, so any comparison or date
         * arithmetic is left to the caller and depends on the text that was set.
         */
        private String ApproveTime;
        private String Caption;
        private String CreateID;
        private String CreateName;
        private String CreateTime;
        private String Description;
        private String EditTime;
        private String EditorName;
        private String EndDate;
        private String ID;
        /**
         * Typed as Object, unlike the String ID fields, so the value comes back in whatever
         * runtime type it was set with, and a caller has to check that type before casting.
         */
        private Object Number;
        private String ProjectID;
        private String ProjectName;
        private String ProjectTaskID;
        private String ProjectTaskName;
        private String Remark;
        private String ServiceNetWorkID;
        private String ServiceNetWorkName;
        private String ServiceSpaceID;
        private String StaffID;
        private String StaffName;
        private String StartDate;
        /**
         * State, StateClass and StateName are three separate fields, an int code and two strings,
         * so changing State leaves the other two as they were.
         */
        private int State;
        private String StateClass;
        private String StateName;
        private String TaskCategoryID;
        /**
         * TimeType and TimeTypeName follow the same pattern as State: an int code and a label that
         * is set separately.
         */
        private int TimeType;
        private String TimeTypeName;
        /**
         * Object like Number, so its content has no fixed shape in this class and callers must
         * inspect its runtime type before use.
         */
        private Object WorkHourTypeData;
        private String WorkHourTypeID;
        private String WorkHourTypeName;
        /**
         * The only double field, reading 0.0 when unset; being floating point, sums over many
         * entries can show small rounding errors, for example 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double WorkingHours;

        /**
         * Second action list, typed with BaseActionBean2 rather than the nested ActionListBean, so
         * its elements and those of ActionList are different types even though both carry actions.
         */
        private List<BaseActionBean2> OtherActionList;
        /**
         * EditorID pairs with EditorName above, but the two are set independently and nothing
         * keeps them consistent.
         */
        private String EditorID;

        public List<ActionListBean> getActionList() {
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

        public double getWorkingHours() {
            return WorkingHours;
        }

        public void setActionList(List<ActionListBean> ActionList) {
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

        public void setWorkingHours(double WorkingHours) {
            this.WorkingHours = WorkingHours;
        }

        public List<BaseActionBean2> getOtherActionList() {
            return OtherActionList;
        }

        /**
         * Here and in setEditorID the parameter starts in lower case and does not shadow the
         * field, so the assignment needs no this. prefix, yet it still writes the capitalized
         * field.
         */
        public void setOtherActionList(List<BaseActionBean2> otherActionList) {
            OtherActionList = otherActionList;
        }

        public String getEditorID() {
            return EditorID;
        }

        public void setEditorID(String editorID) {
            EditorID = editorID;
        }

        /**
         * Pairs an int Action code with a display Name; the two fields are independent and
         * unchecked.
         */
        public static class ActionListBean {
            private int Action;
            private String Name;

            public int getAction() {
                return Action;
            }

            public String getName() {
                return Name;
            }

            public void setAction(int Action) {
                this.Action = Action;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }

        /**
         * Has the same two fields as ActionListBean but is a distinct type, so an instance of one
         * cannot go into a list typed for the other.
         */
        public static class OtherActionListBean {
            private int Action;
            private String Name;

            public int getAction() {
                return Action;
            }

            public String getName() {
                return Name;
            }

            public void setAction(int Action) {
                this.Action = Action;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
    }
}
