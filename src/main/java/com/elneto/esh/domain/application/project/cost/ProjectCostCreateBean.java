/*
 * Holds the response to a project cost create call as an envelope with an error message, a result
 * code and one ResultValueBean, not a list. The entry's field names line up with the keys in the
 * sample JSON below, and the amounts and dates stay Strings, as they appear quoted there.
 * CostTypeData and UploadFiles are the only entry fields with element types: a list of
 * KeyValueBean and a list of Strings. The nested CostTypeDataBean models a key/value option with a
 * checked flag and an untyped list. No method validates or derives anything; every accessor only
 * reads or writes its field.
 */
package com.elneto.esh.domain.application.project.cost;

import com.elneto.esh.domain.common.KeyValueBean;

import java.util.List;

/**
 * 项目费用创建Json值对象
 */
public class ProjectCostCreateBean
{

    /**
     * ErrorMsg : 错误信息
     * ResultCode : 错误码
     * ResultValue : {"ID":"id","Caption":"标题","State":0,"StateName":"状态名称","StateClass":"状态样式","Description":"描述","CreateID":"创建人ID","CreateName":"创建人","CreateTime":"创建时间","EditorID":"编辑人ID","EditorName":"编辑人","EditTime":"编辑时间","ActionList":null,"ApproveID":"审批人id","ApproveName":"审批人名称","ApproveResult":0,"ApproveResultName":"审批结果名称","ApproveTime":"审批时间","ApproveDesc":"审批意见","CostTypeID":"费用类型id","ServiceNetWorkID":"工作地点ID","ServiceNetWorkName":"工作地点","ServiceSpaceID":"位置ID","StartDate":"发生时间","ProjectID":"项目ID","ProjectName":"项目名称","ProjectTaskID":"任务id","ProjectTaskName":"任务名称","TaskCategoryID":"","CostTypeName":"费用类型","BudgetAmount":"零报销额度","Amount":"报销金额","StaffID":"员工id","StaffName":"员工名称","UploadFiles":["1","2"],"UploadFileArray":null}
     */

    private String ErrorMsg;
    /**
     * Primitive int, so a code that was never set reads as 0, the same as an explicit 0.
     */
    private int ResultCode;
    /**
     * Holds one entry, unlike the List in ProjectCostBean. It is null until setResultValue runs,
     * so callers must check it before reading entry fields or they will get a
     * NullPointerException.
     */
    private ResultValueBean ResultValue;

    public String getErrorMsg()
    {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg)
    {
        this.ErrorMsg = ErrorMsg;
    }

    public int getResultCode()
    {
        return ResultCode;
    }

    public void setResultCode(int ResultCode)
    {
        this.ResultCode = ResultCode;
    }

    /**
     * Returns the same object that was stored, so changes made through it alter this envelope's
     * entry.
     */
    public ResultValueBean getResultValue()
    {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue)
    {
        this.ResultValue = ResultValue;
    }

    /**
     * Copying a record from ProjectCostBean.ResultValueBean into this class means moving each
     * field and converting types. For example, a double Amount of 12.5 becomes the String "12.5"
     * via String.valueOf, and an Object CostTypeData must be cast to the list type.
     */
    public static class ResultValueBean
    {
        /**
         * ID : id
         * Caption : 标题
         * State : 0
         * StateName : 状态名称
         * StateClass : 状态样式
         * Description : 描述
         * CreateID : 创建人ID
         * CreateName : 创建人
         * CreateTime : 创建时间
         * EditorID : 编辑人ID
         * EditorName : 编辑人
         * EditTime : 编辑时间
         * ActionList : null
         * ApproveID : 审批人id
         * ApproveName : 审批人名称
         * ApproveResult : 0
         * ApproveResultName : 审批结果名称
         * ApproveTime : 审批时间
         * ApproveDesc : 审批意见
         * CostTypeID : 费用类型id
         * ServiceNetWorkID : 工作地点ID
         * ServiceNetWorkName : 工作地点
         * ServiceSpaceID : 位置ID
         * StartDate : 发生时间
         * ProjectID : 项目ID
         * ProjectName : 项目名称
         * ProjectTaskID : 任务id
         * ProjectTaskName : 任务名称
         * TaskCategoryID :
         * CostTypeName : 费用类型
         * BudgetAmount : 零报销额度
         * Amount : 报销金额
         * StaffID : 员工id
         * StaffName : 员工名称
         * UploadFiles : ["1","2"]
         * UploadFileArray : null
         */

        private String ID;
        private String Caption;
        /**
         * Primitive int with default 0, matching the 0 in the sample; an unset state and state 0
         * look the same.
         */
        private int State;
        private String StateName;
        private String StateClass;
        private String Description;
        private String CreateID;
        private String CreateName;
        private String CreateTime;
        private String EditorID;
        private String EditorName;
        private String EditTime;
        /**
         * Untyped Object; the sample gives null here, and any other value needs a runtime type
         * check before use.
         */
        private Object ActionList;
        private String ApproveID;
        private String ApproveName;
        private int ApproveResult;
        private String ApproveResultName;
        private String ApproveTime;
        private String ApproveDesc;
        private String CostTypeID;
        private String ServiceNetWorkID;
        private String ServiceNetWorkName;
        private String ServiceSpaceID;
        private String StartDate;
        private String ProjectID;
        private String ProjectName;
        private String ProjectTaskID;
        private String ProjectTaskName;
        private String TaskCategoryID;
        private String CostTypeName;
        /**
         * BudgetAmount and Amount are Strings, matching the quoted sample values, so arithmetic
         * needs a parse. new BigDecimal("12.50") keeps both decimal places, while
         * Double.parseDouble gives 12.5. Non-numeric text, such as the sample's placeholder words,
         * throws NumberFormatException.
         */
        private String BudgetAmount;
        private String Amount;
        private String StaffID;
        private String StaffName;
        /**
         * Kept apart from UploadFiles and left as Object; the sample gives null.
         */
        private Object UploadFileArray;
        /**
         * Number, Remark, OtherActionList and CostTypeData have no key in the list above, so they
         * stay null when no value is supplied.
         */
        private Object Number;
        private String Remark;
        private Object OtherActionList;
        /**
         * Typed as a list of KeyValueBean, while ProjectCostBean.ResultValueBean keeps the same
         * name as a bare Object.
         */
        private List<KeyValueBean> CostTypeData;
        /**
         * A list of Strings matching the sample's ["1","2"]; null when never set, which is
         * distinct from an empty list.
         */
        private List<String> UploadFiles;

        public String getID()
        {
            return ID;
        }

        public void setID(String ID)
        {
            this.ID = ID;
        }

        public String getCaption()
        {
            return Caption;
        }

        public void setCaption(String Caption)
        {
            this.Caption = Caption;
        }

        public int getState()
        {
            return State;
        }

        public void setState(int State)
        {
            this.State = State;
        }

        public String getStateName()
        {
            return StateName;
        }

        public void setStateName(String StateName)
        {
            this.StateName = StateName;
        }

        public String getStateClass()
        {
            return StateClass;
        }

        public void setStateClass(String StateClass)
        {
            this.StateClass = StateClass;
        }

        public String getDescription()
        {
            return Description;
        }

        public void setDescription(String Description)
        {
            this.Description = Description;
        }

        public String getCreateID()
        {
            return CreateID;
        }

        public void setCreateID(String CreateID)
        {
            this.CreateID = CreateID;
        }

        public String getCreateName()
        {
            return CreateName;
        }

        public void setCreateName(String CreateName)
        {
            this.CreateName = CreateName;
        }

        public String getCreateTime()
        {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime)
        {
            this.CreateTime = CreateTime;
        }

        public String getEditorID()
        {
            return EditorID;
        }

        public void setEditorID(String EditorID)
        {
            this.EditorID = EditorID;
        }

        public String getEditorName()
        {
            return EditorName;
        }

        public void setEditorName(String EditorName)
        {
            this.EditorName = EditorName;
        }

        public String getEditTime()
        {
            return EditTime;
        }

        public void setEditTime(String EditTime)
        {
            this.EditTime = EditTime;
        }

        public Object getActionList()
        {
            return ActionList;
        }

        public void setActionList(Object ActionList)
        {
            this.ActionList = ActionList;
        }


        public String getApproveID()
        {
            return ApproveID;
        }

        public void setApproveID(String ApproveID)
        {
            this.ApproveID = ApproveID;
        }

        public String getApproveName()
        {
            return ApproveName;
        }

        public void setApproveName(String ApproveName)
        {
            this.ApproveName = ApproveName;
        }

        public int getApproveResult()
        {
            return ApproveResult;
        }

        public void setApproveResult(int ApproveResult)
        {
            this.ApproveResult = ApproveResult;
        }

        public String getApproveResultName()
        {
            return ApproveResultName;
        }

        public void setApproveResultName(String ApproveResultName)
        {
            this.ApproveResultName = ApproveResultName;
        }

        public String getApproveTime()
        {
            return ApproveTime;
        }

        public void setApproveTime(String ApproveTime)
        {
            this.ApproveTime = ApproveTime;
        }

        public String getApproveDesc()
        {
            return ApproveDesc;
        }

        public void setApproveDesc(String ApproveDesc)
        {
            this.ApproveDesc = ApproveDesc;
        }

        public String getCostTypeID()
        {
            return CostTypeID;
        }

        public void setCostTypeID(String CostTypeID)
        {
            this.CostTypeID = CostTypeID;
        }

        public String getServiceNetWorkID()
        {
            return ServiceNetWorkID;
        }

        public void setServiceNetWorkID(String ServiceNetWorkID)
        {
            this.ServiceNetWorkID = ServiceNetWorkID;
        }

        public String getServiceNetWorkName()
        {
            return ServiceNetWorkName;
        }

        public void setServiceNetWorkName(String ServiceNetWorkName)
        {
            this.ServiceNetWorkName = ServiceNetWorkName;
        }

        public String getServiceSpaceID()
        {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID)
        {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public String getStartDate()
        {
            return StartDate;
        }

        public void setStartDate(String StartDate)
        {
            this.StartDate = StartDate;
        }

        public String getProjectID()
        {
            return ProjectID;
        }

        public void setProjectID(String ProjectID)
        {
            this.ProjectID = ProjectID;
        }

        public String getProjectName()
        {
            return ProjectName;
        }

        public void setProjectName(String ProjectName)
        {
            this.ProjectName = ProjectName;
        }

        public String getProjectTaskID()
        {
            return ProjectTaskID;
        }

        public void setProjectTaskID(String ProjectTaskID)
        {
            this.ProjectTaskID = ProjectTaskID;
        }

        public String getProjectTaskName()
        {
            return ProjectTaskName;
        }

        public void setProjectTaskName(String ProjectTaskName)
        {
            this.ProjectTaskName = ProjectTaskName;
        }

        public String getTaskCategoryID()
        {
            return TaskCategoryID;
        }

        public void setTaskCategoryID(String TaskCategoryID)
        {
            this.TaskCategoryID = TaskCategoryID;
        }

        public String getCostTypeName()
        {
            return CostTypeName;
        }

        public void setCostTypeName(String CostTypeName)
        {
            this.CostTypeName = CostTypeName;
        }

        public String getBudgetAmount()
        {
            return BudgetAmount;
        }

        public void setBudgetAmount(String BudgetAmount)
        {
            this.BudgetAmount = BudgetAmount;
        }

        public String getAmount()
        {
            return Amount;
        }

        public void setAmount(String Amount)
        {
            this.Amount = Amount;
        }

        public String getStaffID()
        {
            return StaffID;
        }

        public void setStaffID(String StaffID)
        {
            this.StaffID = StaffID;
        }

        public String getStaffName()
        {
            return StaffName;
        }

        public void setStaffName(String StaffName)
        {
            this.StaffName = StaffName;
        }

        public Object getUploadFileArray()
        {
            return UploadFileArray;
        }

        public void setUploadFileArray(Object UploadFileArray)
        {
            this.UploadFileArray = UploadFileArray;
        }

        public Object getNumber()
        {
            return Number;
        }

        /**
         * From here the setters assign by bare field name instead of this. That works because the
         * lowercase parameter names do not shadow the capitalised fields. A parameter named Number
         * would turn the line into a self-assignment that leaves the field unchanged.
         */
        public void setNumber(Object number)
        {
            Number = number;
        }

        public String getRemark()
        {
            return Remark;
        }

        public void setRemark(String remark)
        {
            Remark = remark;
        }

        public Object getOtherActionList()
        {
            return OtherActionList;
        }

        public void setOtherActionList(Object otherActionList)
        {
            OtherActionList = otherActionList;
        }

        public List<KeyValueBean> getCostTypeData()
        {
            return CostTypeData;
        }

        /**
         * Stores the caller's list by reference, so later edits to that list show through
         * getCostTypeData.
         */
        public void setCostTypeData(List<KeyValueBean> costTypeData)
        {
            CostTypeData = costTypeData;
        }

        /**
         * Returns the live list, not a copy; adding a String through the result changes this
         * entry.
         */
        public List<String> getUploadFiles()
        {
            return UploadFiles;
        }

        public void setUploadFiles(List<String> UploadFiles)
        {
            this.UploadFiles = UploadFiles;
        }

        /**
         * A key/value entry with a checked flag and an untyped list. It is a static nested class,
         * so it can be created without a ResultValueBean instance.
         */
        public static class CostTypeDataBean
        {
            /**
             * The field is named isChecked, but the accessors are isIsChecked and setIsChecked.
             * Bean introspection still derives the property isChecked from both: removing "is"
             * from isIsChecked leaves IsChecked, which lowercases to isChecked.
             */
            private boolean isChecked;
            private String Key;
            /**
             * List<?> accepts a list of any element type but lets callers add only null through
             * it; elements read back as Object and need a cast.
             */
            private List<?> ObjArray;
            private String Value;

            public boolean isIsChecked()
            {
                return isChecked;
            }

            /**
             * The parameter is named checked, so a bare assignment reaches the field without this.
             */
            public void setIsChecked(boolean checked)
            {
                isChecked = checked;
            }

            public String getKey() {
                return Key;
            }

            public List<?> getObjArray() {
                return ObjArray;
            }

            public String getValue() {
                return Value;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public void setObjArray(List<?> ObjArray) {
                this.ObjArray = ObjArray;
            }

            /**
             * Stores the String as given; null and empty values are kept as they are.
             */
            public void setValue(String Value) {
                this.Value = Value;
            }
        }


    }
}
