/*
 * Holds a reply carrying a single project work-hour entry: an envelope with a String error
 * message, an int result code and one ResultValueBean row. The row has the same project, task,
 * staff, approval and state fields as a list row, but its WorkHourTypeData slot is typed as a List
 * of KeyValueBean. A further nested WorkHourTypeDataBean pairs a key and value with a checked flag
 * and a list of arbitrary objects. All three classes are passive holders whose getters return
 * stored references unchanged and whose setters store whatever they are given.
 */
package com.elneto.esh.domain.application.project.workhour;

import com.elneto.esh.domain.common.KeyValueBean;

import java.util.List;

/**
 * Shares its envelope shape with the list bean except that ResultValue is one row rather than a
 * list, so code that reads one cannot be reused on the other without change.
 */
public class ProjectWorkHourCreateBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * A single row, null until setResultValue runs; callers must check before reading its fields.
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
     * Static nested, so it needs no outer instance. Its fields mirror the list bean's row one for
     * one, apart from the type of WorkHourTypeData.
     */
    public static class ResultValueBean {

        private Object ActionList;
        private String ApproveDesc;
        private String ApproveID;
        private String ApproveName;
        /**
         * Kept apart from ApproveResultName; neither setter touches the other field, so both must
         * be set together.
         */
        private int ApproveResult;
        private String ApproveResultName;
        private String ApproveTime;
        private String Caption;
        private String CreateID;
        private String CreateName;
        private String CreateTime;
        private String Description;
        private String EditTime;
        private String EditorID;
        private String EditorName;
        private String EndDate;
        private String ID;
        /**
         * Object-typed like ActionList and OtherActionList: anything can be stored, and a reader's
         * cast is checked only at run time.
         */
        private Object Number;
        private Object OtherActionList;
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
         * State, StateName and StateClass are stored separately; no setter here derives one from
         * another, and an unset State reads as 0.
         */
        private int State;
        private String StateClass;
        private String StateName;
        private String TaskCategoryID;
        private int TimeType;
        private String TimeTypeName;
        private String WorkHourTypeID;
        private String WorkHourTypeName;
        /**
         * Binary double: a value such as 7.5 is exact, while 0.1 is not, so repeated additions can
         * drift and totals need rounding.
         */
        private double WorkingHours;
        /**
         * The only generically typed field in this row. It holds KeyValueBean elements, not
         * WorkHourTypeDataBean, and stays null until set.
         */
        private List<KeyValueBean> WorkHourTypeData;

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

        /**
         * Returns the stored list itself; callers that add, remove or reorder entries change this
         * row's data.
         */
        public List<KeyValueBean> getWorkHourTypeData() {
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

        /**
         * The parameter name differs from the field only in the case of its first letter, so the
         * plain assignment reaches the field without this.
         */
        public void setWorkHourTypeData(List<KeyValueBean> workHourTypeData) {
            WorkHourTypeData = workHourTypeData;
        }

        public void setWorkHourTypeID(String WorkHourTypeID) {
            this.WorkHourTypeID = WorkHourTypeID;
        }

        public void setWorkHourTypeName(String WorkHourTypeName) {
            this.WorkHourTypeName = WorkHourTypeName;
        }

        /**
         * Stores any double, including negatives and NaN, without checking.
         */
        public void setWorkingHours(double WorkingHours) {
            this.WorkingHours = WorkingHours;
        }

        /**
         * Static and nested inside ResultValueBean, so it can be built on its own. It pairs a Key
         * and Value string with a checked flag and an untyped list.
         */
        public static class WorkHourTypeDataBean {

            private String Key;
            private String Value;
            /**
             * Named in lower camel case, unlike its sibling fields. A fresh instance reads as
             * unchecked because booleans default to false.
             */
            private boolean isChecked;
            /**
             * Declared with a wildcard, so callers using this type can read elements only as
             * Object and cannot add anything but null.
             */
            private List<?> ObjArray;

            public String getKey() {
                return Key;
            }

            public String getValue() {
                return Value;
            }

            /**
             * Together with setIsChecked this getter forms the bean property isChecked, the same
             * spelling as the field.
             */
            public boolean isIsChecked() {
                return isChecked;
            }

            /**
             * Assigns through a parameter named checked, so no this qualifier is needed.
             */
            public void setIsChecked(boolean checked) {
                isChecked = checked;
            }

            /**
             * Returns the stored list reference, which stays null until setObjArray runs.
             */
            public List<?> getObjArray() {
                return ObjArray;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            /**
             * Keeps the caller's list; any List fits the wildcard parameter, whatever its element
             * type.
             */
            public void setObjArray(List<?> ObjArray) {
                this.ObjArray = ObjArray;
            }
        }
    }
}
