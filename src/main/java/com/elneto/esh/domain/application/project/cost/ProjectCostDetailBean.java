/*
 * Holds one project cost record wrapped in a response envelope. The outer object carries an error
 * message, an integer result code and a single ResultValueBean, and the nested types hold the
 * record's fields, its action entries and per-file details. Each method only reads or writes one
 * field, so there is no validation, no derived value and no required call order. Every field stays
 * null, 0, 0.0 or false until its setter runs. Setters store the given references as they are, so
 * a list passed in stays shared with the caller and later changes on either side are seen by both.
 */
package com.elneto.esh.domain.application.project.cost;

import com.elneto.esh.domain.base.BaseActionBean2;

import java.util.List;

/**
 * ResultCode and ErrorMsg are not linked: a caller must judge from the code alone whether
 * ResultValue is usable. Because ResultCode is a primitive int, an envelope whose code was never
 * set reads as 0, the same as an explicit 0.
 */
public class ProjectCostDetailBean {

    /**
     * Stays null unless setErrorMsg is called; it is never derived from ResultCode or ResultValue.
     */
    private String ErrorMsg;
    private int ResultCode;
    /**
     * A single object rather than a list, so an absent record shows up as null here and callers
     * should check it before reaching into its fields.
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
     * Static nested, so it can be created without an outer ProjectCostDetailBean instance; its
     * accessors are plain field reads and writes with no copying or checks.
     */
    public static class ResultValueBean {

        /**
         * Amount and BudgetAmount are double, so they read 0.0 when never set and carry binary
         * floating-point rounding; for example 0.1 + 0.2 gives 0.30000000000000004, so sums or
         * comparisons against the budget should round or allow a tolerance.
         */
        private double Amount;
        private String ApproveDesc;
        private String ApproveID;
        private String ApproveName;
        /**
         * ApproveResult is an int code and ApproveResultName its text; they are set separately, so
         * changing one does not update the other, and an unset ApproveResult reads as 0.
         */
        private int ApproveResult;
        private String ApproveResultName;
        /**
         * ApproveTime, CreateTime, EditTime and StartDate are raw strings; no format is parsed or
         * checked here, so ordering or comparing them requires the caller to parse them first.
         */
        private String ApproveTime;
        private double BudgetAmount;
        private String Caption;
        /**
         * CostTypeData, Number and UploadFileArray are typed Object, so any value can be stored
         * and a reader must test the runtime type with instanceof before casting, or a wrong cast
         * throws ClassCastException.
         */
        private Object CostTypeData;
        private String CostTypeID;
        private String CostTypeName;
        private String CreateID;
        private String CreateName;
        private String CreateTime;
        private String Description;
        private String EditTime;
        private String EditorID;
        private String EditorName;
        private String ID;
        private Object Number;
        /**
         * Each ...ID field has a matching ...Name field, as in ProjectID/ProjectName,
         * ProjectTaskID/ProjectTaskName and StaffID/StaffName; each pair is set by two separate
         * calls, so nothing keeps the name in step with the id.
         */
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
         * State is an int code with StateName and StateClass as separate strings; setting State
         * leaves the other two untouched, and an unset State reads as 0, which cannot be told
         * apart from an explicit 0.
         */
        private int State;
        private String StateClass;
        private String StateName;
        private String TaskCategoryID;
        private Object UploadFileArray;
        /**
         * ActionList holds ActionListBean entries while OtherActionList holds BaseActionBean2
         * entries; the two lists are independent and each may be null, empty or of any length.
         */
        private List<ActionListBean> ActionList;
        private List<BaseActionBean2> OtherActionList;
        /**
         * Each element is a plain String, not an UploadFilesBean.
         */
        private List<String> UploadFiles;

        public double getAmount() {
            return Amount;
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

        public double getBudgetAmount() {
            return BudgetAmount;
        }

        public String getCaption() {
            return Caption;
        }

        public Object getCostTypeData() {
            return CostTypeData;
        }

        public String getCostTypeID() {
            return CostTypeID;
        }

        public String getCostTypeName() {
            return CostTypeName;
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

        public Object getUploadFileArray() {
            return UploadFileArray;
        }

        /**
         * Returns the stored list reference, not a copy, so adding or removing entries through it
         * changes this bean's state directly.
         */
        public List<ActionListBean> getActionList() {
            return ActionList;
        }

        public List<BaseActionBean2> getOtherActionList() {
            return OtherActionList;
        }

        /**
         * Hands back the stored list itself; null means setUploadFiles was never called or was
         * given null.
         */
        public List<String> getUploadFiles() {
            return UploadFiles;
        }

        /**
         * Accepts any double, including negatives, NaN and infinities; no range check happens
         * here.
         */
        public void setAmount(double Amount) {
            this.Amount = Amount;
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

        public void setBudgetAmount(double BudgetAmount) {
            this.BudgetAmount = BudgetAmount;
        }

        public void setCaption(String Caption) {
            this.Caption = Caption;
        }

        public void setCostTypeData(Object CostTypeData) {
            this.CostTypeData = CostTypeData;
        }

        public void setCostTypeID(String CostTypeID) {
            this.CostTypeID = CostTypeID;
        }

        public void setCostTypeName(String CostTypeName) {
            this.CostTypeName = CostTypeName;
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

        /**
         * The id may be null or empty; nothing here enforces a format or uniqueness.
         */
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

        public void setUploadFileArray(Object UploadFileArray) {
            this.UploadFileArray = UploadFileArray;
        }

        /**
         * Keeps the caller's list reference; passing null clears the field, and later edits to the
         * passed list are visible through getActionList.
         */
        public void setActionList(List<ActionListBean> ActionList) {
            this.ActionList = ActionList;
        }

        public void setOtherActionList(List<BaseActionBean2> OtherActionList) {
            this.OtherActionList = OtherActionList;
        }

        public void setUploadFiles(List<String> UploadFiles) {
            this.UploadFiles = UploadFiles;
        }

        /**
         * Pairs an int Action code with a display Name; Action reads 0 when unset, so 0 cannot be
         * distinguished from a missing value.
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
         * Describes one stored file: correlation ids, creator, category, extension, URL, size and
         * dimensions. Its setters assign to the capitalized fields without a this. prefix, which
         * works because the lower-case parameters do not shadow the fields.
         */
        public static class UploadFilesBean {
            private String CorrelationID;
            private String CorrelationName;
            private String CreateID;
            private String CreateName;
            private String CreateTime;
            private String Description;
            private String DocumentCategoryID;
            private String ExtensionName;
            private String FileUrl;
            /**
             * Height, Width and Size are int and read 0 when unset. Size tops out at 2147483647,
             * so a byte count above roughly 2 GiB would not fit in this field.
             */
            private int Height;
            private String ID;
            /**
             * Defaults to false; the getter is named isIsDeleted because the JavaBeans is-prefix
             * is placed in front of the field name.
             */
            private boolean IsDeleted;
            private int Level;
            /**
             * LevelName is typed Object, unlike the int Level, so reading it needs a runtime type
             * check before any cast.
             */
            private Object LevelName;
            private String Name;
            private String ServiceSpaceID;
            private int Size;
            private String SubCorrelationID;
            private String Title;
            private int Type;
            private int Width;

            public String getCorrelationID() {
                return CorrelationID;
            }

            public String getCorrelationName() {
                return CorrelationName;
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

            public String getDocumentCategoryID() {
                return DocumentCategoryID;
            }

            public String getExtensionName() {
                return ExtensionName;
            }

            public String getFileUrl() {
                return FileUrl;
            }

            public int getHeight() {
                return Height;
            }

            public String getID() {
                return ID;
            }

            public int getLevel() {
                return Level;
            }

            public Object getLevelName() {
                return LevelName;
            }

            public String getName() {
                return Name;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public int getSize() {
                return Size;
            }

            public String getSubCorrelationID() {
                return SubCorrelationID;
            }

            public String getTitle() {
                return Title;
            }

            public int getType() {
                return Type;
            }

            public int getWidth() {
                return Width;
            }

            public boolean isIsDeleted() {
                return IsDeleted;
            }

            public void setCorrelationID(String correlationID) {
                CorrelationID = correlationID;
            }

            public void setCorrelationName(String correlationName) {
                CorrelationName = correlationName;
            }

            public void setCreateID(String createID) {
                CreateID = createID;
            }

            public void setCreateName(String createName) {
                CreateName = createName;
            }

            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }

            public void setDescription(String description) {
                Description = description;
            }

            public void setDocumentCategoryID(String documentCategoryID) {
                DocumentCategoryID = documentCategoryID;
            }

            public void setExtensionName(String extensionName) {
                ExtensionName = extensionName;
            }

            public void setFileUrl(String fileUrl) {
                FileUrl = fileUrl;
            }

            public void setHeight(int height) {
                Height = height;
            }

            /**
             * Only this setter uses this. because its parameter shares the field's name; without
             * it the assignment would write the parameter to itself and leave the field unchanged.
             */
            public void setID(String ID) {
                this.ID = ID;
            }

            public void setIsDeleted(boolean isDeleted) {
                IsDeleted = isDeleted;
            }

            public void setLevel(int level) {
                Level = level;
            }

            public void setLevelName(Object levelName) {
                LevelName = levelName;
            }

            public void setName(String name) {
                Name = name;
            }

            public void setServiceSpaceID(String serviceSpaceID) {
                ServiceSpaceID = serviceSpaceID;
            }

            public void setSize(int size) {
                Size = size;
            }

            public void setSubCorrelationID(String subCorrelationID) {
                SubCorrelationID = subCorrelationID;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public void setType(int type) {
                Type = type;
            }

            public void setWidth(int width) {
                Width = width;
            }
        }

        /**
         * Same two fields and accessors as ActionListBean but a distinct type; the OtherActionList
         * field above is declared with BaseActionBean2 elements instead.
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

            /**
             * Any int is stored; no set of allowed action codes is checked here.
             */
            public void setAction(int Action) {
                this.Action = Action;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
    }
}
