/*
 * Holds a result envelope for project cost records: an error message, an integer result code and a
 * list of per-record entries. Each entry is a flat set of cost, approval, project, task, staff and
 * audit fields. Every member is a plain field with a matching getter and setter, so the object
 * carries data and runs no checks of its own. Callers fill it through the setters or through
 * reflection over the accessors, then read the list and walk each ResultValueBean. Nothing here
 * relates one field to another, so keeping Amount and BudgetAmount, or State and StateName,
 * consistent is up to whoever sets them.
 */
package com.elneto.esh.domain.application.project.cost;

import java.util.List;

/**
 * Accessor names follow the JavaBean pattern, which lowercases the first letter of a property
 * unless the first two letters are both capitals. So getErrorMsg yields errorMsg and
 * getResultValue yields resultValue, while the fields keep their capitalised spelling. A mapper
 * that reads fields sees ErrorMsg, but one that reads accessors sees errorMsg.
 */
public class ProjectCostBean
{
    private String ErrorMsg;
    /**
     * Primitive int, so an instance that never had a code set reports 0, the same as an explicit
     * 0; the two cases cannot be told apart from this field.
     */
    private int    ResultCode;
    /**
     * Null until setResultValue runs; a null list and an empty list are distinct states, and
     * callers iterating the entries must handle both.
     */
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg()
    {
        return ErrorMsg;
    }

    public int getResultCode()
    {
        return ResultCode;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean's contents.
     */
    public List<ResultValueBean> getResultValue()
    {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg)
    {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode)
    {
        this.ResultCode = ResultCode;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here; passing null clears the entries.
     */
    public void setResultValue(List<ResultValueBean> ResultValue)
    {
        this.ResultValue = ResultValue;
    }

    /**
     * Static nested class, so entries can be built without an enclosing ProjectCostBean instance;
     * one instance stands for one cost record in the ResultValue list.
     */
    public static class ResultValueBean
    {
        /**
         * Declared as Object, so it accepts any value; readers must check the runtime type before
         * casting, and a cast to the wrong type throws ClassCastException.
         */
        private Object ActionList;
        /**
         * Stored as double, defaulting to 0.0 when never set. ProjectCostCreateBean carries Amount
         * and BudgetAmount as String, so moving a value between the two classes needs a parse or a
         * format step.
         */
        private double Amount;
        private String ApproveDesc;
        private String ApproveID;
        private String ApproveName;
        /**
         * ApproveResult and State are ints that default to 0. Their display names are held
         * separately in ApproveResultName and StateName, and nothing here keeps a code and its
         * name in step.
         */
        private int ApproveResult;
        private String ApproveResultName;
        /**
         * ApproveTime, CreateTime, EditTime and StartDate are kept as raw Strings with no parsing,
         * so their format is whatever the setter was given.
         */
        private String ApproveTime;
        private double BudgetAmount;
        private String Caption;
        /**
         * Object here, whereas ProjectCostCreateBean types the same field as List<KeyValueBean>;
         * code copying between the two must cast.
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
        private int    State;
        private String StateClass;
        private String StateName;
        private String TaskCategoryID;
        /**
         * UploadFileArray and UploadFiles are both untyped Objects; ProjectCostCreateBean narrows
         * UploadFiles to List<String>.
         */
        private Object UploadFileArray;
        private Object UploadFiles;

        public Object getActionList()
        {
            return ActionList;
        }

        public double getAmount()
        {
            return Amount;
        }

        public String getApproveDesc()
        {
            return ApproveDesc;
        }

        public String getApproveID()
        {
            return ApproveID;
        }

        public String getApproveName()
        {
            return ApproveName;
        }

        public int getApproveResult()
        {
            return ApproveResult;
        }

        public String getApproveResultName()
        {
            return ApproveResultName;
        }

        public String getApproveTime()
        {
            return ApproveTime;
        }

        public double getBudgetAmount()
        {
            return BudgetAmount;
        }

        public String getCaption()
        {
            return Caption;
        }

        public Object getCostTypeData()
        {
            return CostTypeData;
        }

        public String getCostTypeID()
        {
            return CostTypeID;
        }

        public String getCostTypeName()
        {
            return CostTypeName;
        }

        public String getCreateID()
        {
            return CreateID;
        }

        public String getCreateName()
        {
            return CreateName;
        }

        public String getCreateTime()
        {
            return CreateTime;
        }

        public String getDescription()
        {
            return Description;
        }

        public String getEditTime()
        {
            return EditTime;
        }

        public String getEditorID()
        {
            return EditorID;
        }

        public String getEditorName()
        {
            return EditorName;
        }

        /**
         * Because the name starts with two capitals, bean introspection keeps the property name as
         * ID rather than lowercasing it to iD.
         */
        public String getID()
        {
            return ID;
        }

        public Object getNumber()
        {
            return Number;
        }

        public Object getOtherActionList()
        {
            return OtherActionList;
        }

        public String getProjectID()
        {
            return ProjectID;
        }

        public String getProjectName()
        {
            return ProjectName;
        }

        public String getProjectTaskID()
        {
            return ProjectTaskID;
        }

        public String getProjectTaskName()
        {
            return ProjectTaskName;
        }

        public String getRemark()
        {
            return Remark;
        }

        public String getServiceNetWorkID()
        {
            return ServiceNetWorkID;
        }

        public String getServiceNetWorkName()
        {
            return ServiceNetWorkName;
        }

        public String getServiceSpaceID()
        {
            return ServiceSpaceID;
        }

        public String getStaffID()
        {
            return StaffID;
        }

        public String getStaffName()
        {
            return StaffName;
        }

        public String getStartDate()
        {
            return StartDate;
        }

        public int getState()
        {
            return State;
        }

        public String getStateClass()
        {
            return StateClass;
        }

        public String getStateName()
        {
            return StateName;
        }

        public String getTaskCategoryID()
        {
            return TaskCategoryID;
        }

        public Object getUploadFileArray()
        {
            return UploadFileArray;
        }

        public Object getUploadFiles()
        {
            return UploadFiles;
        }

        /**
         * Setters assign without any checks, so null, empty strings or negative amounts are stored
         * exactly as given.
         */
        public void setActionList(Object ActionList)
        {
            this.ActionList = ActionList;
        }

        /**
         * Accepts any double, including negatives, NaN or infinity, without complaint.
         */
        public void setAmount(double Amount)
        {
            this.Amount = Amount;
        }

        public void setApproveDesc(String ApproveDesc)
        {
            this.ApproveDesc = ApproveDesc;
        }

        public void setApproveID(String ApproveID)
        {
            this.ApproveID = ApproveID;
        }

        public void setApproveName(String ApproveName)
        {
            this.ApproveName = ApproveName;
        }

        public void setApproveResult(int ApproveResult)
        {
            this.ApproveResult = ApproveResult;
        }

        public void setApproveResultName(String ApproveResultName)
        {
            this.ApproveResultName = ApproveResultName;
        }

        public void setApproveTime(String ApproveTime)
        {
            this.ApproveTime = ApproveTime;
        }

        public void setBudgetAmount(double BudgetAmount)
        {
            this.BudgetAmount = BudgetAmount;
        }

        public void setCaption(String Caption)
        {
            this.Caption = Caption;
        }

        public void setCostTypeData(Object CostTypeData)
        {
            this.CostTypeData = CostTypeData;
        }

        public void setCostTypeID(String CostTypeID)
        {
            this.CostTypeID = CostTypeID;
        }

        public void setCostTypeName(String CostTypeName)
        {
            this.CostTypeName = CostTypeName;
        }

        public void setCreateID(String CreateID)
        {
            this.CreateID = CreateID;
        }

        public void setCreateName(String CreateName)
        {
            this.CreateName = CreateName;
        }

        public void setCreateTime(String CreateTime)
        {
            this.CreateTime = CreateTime;
        }

        public void setDescription(String Description)
        {
            this.Description = Description;
        }

        public void setEditTime(String EditTime)
        {
            this.EditTime = EditTime;
        }

        public void setEditorID(String EditorID)
        {
            this.EditorID = EditorID;
        }

        public void setEditorName(String EditorName)
        {
            this.EditorName = EditorName;
        }

        public void setID(String ID)
        {
            this.ID = ID;
        }

        public void setNumber(Object Number)
        {
            this.Number = Number;
        }

        public void setOtherActionList(Object OtherActionList)
        {
            this.OtherActionList = OtherActionList;
        }

        public void setProjectID(String ProjectID)
        {
            this.ProjectID = ProjectID;
        }

        public void setProjectName(String ProjectName)
        {
            this.ProjectName = ProjectName;
        }

        public void setProjectTaskID(String ProjectTaskID)
        {
            this.ProjectTaskID = ProjectTaskID;
        }

        public void setProjectTaskName(String ProjectTaskName)
        {
            this.ProjectTaskName = ProjectTaskName;
        }

        public void setRemark(String Remark)
        {
            this.Remark = Remark;
        }

        public void setServiceNetWorkID(String ServiceNetWorkID)
        {
            this.ServiceNetWorkID = ServiceNetWorkID;
        }

        public void setServiceNetWorkName(String ServiceNetWorkName)
        {
            this.ServiceNetWorkName = ServiceNetWorkName;
        }

        public void setServiceSpaceID(String ServiceSpaceID)
        {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setStaffID(String StaffID)
        {
            this.StaffID = StaffID;
        }

        public void setStaffName(String StaffName)
        {
            this.StaffName = StaffName;
        }

        public void setStartDate(String StartDate)
        {
            this.StartDate = StartDate;
        }

        public void setState(int State)
        {
            this.State = State;
        }

        public void setStateClass(String StateClass)
        {
            this.StateClass = StateClass;
        }

        public void setStateName(String StateName)
        {
            this.StateName = StateName;
        }

        public void setTaskCategoryID(String TaskCategoryID)
        {
            this.TaskCategoryID = TaskCategoryID;
        }

        public void setUploadFileArray(Object UploadFileArray)
        {
            this.UploadFileArray = UploadFileArray;
        }

        /**
         * Like the other setters, this stores the reference as given, so a mutable object passed
         * in stays shared with the caller.
         */
        public void setUploadFiles(Object UploadFiles)
        {
            this.UploadFiles = UploadFiles;
        }
    }
}
