/*
 * Holds the reply to a query for one project task's details: an int result code, an error message
 * and a single ResultValueBean. That bean carries the task's text, ids, dates, counts, flags,
 * coordinates, priority and state values, attachment holders and a list of further actions. Dates
 * and times are kept as strings, so nothing here parses or validates them. Numbers and flags are
 * primitives that read 0, 0.0 or false when unset, while references read null. The outer object
 * only wraps the result, and all task data is reached through getResultValue with no field derived
 * from another.
 */
package com.elneto.esh.domain.application.project.task;

import com.elneto.esh.domain.base.BaseActionBean2;

import java.util.List;

/**
 * Function: 项目-任务详情
 * <p>
 */
public class ProjectTaskDetailBean {

    /**
     * ErrorMsg :
     * ResultCode : 1
     * ResultValue : {"Address":"","AfterTaskIDs":null,"AfterTaskNames":null,"Area":"0","AssistIDs":"","AssistNames":"对照组","AuditTime":"","BeforeTaskIDs":"b1e51932-9651-49cd-888d-36bb53dbb027","BeforeTaskNames":"BeforeTaskNames","Caption":"修复","ConstructionDisciplineName":"结构工程","ConstructionDisciplineNumber":"102","Contact":"","ContactMail":"","ContactNumber":"","CreateID":"2f41c6ca-9678-49ee-9c87-a6becaefc876","CreateName":"","CreateTime":"2018-03-20 14:44:43","CustomFields":null,"Description":"","EndDate":"2019-03-26","Fildes":null,"FinishTime":"","FinishedSubTaskCount":2,"ID":"522c29e1-709c-4bc0-8751-538a534b3cd0","IsNeedAudit":false,"IsReaded":false,"IsTimeOut":null,"LeaderID":"52cf7a48-f3dd-468f-adb0-561e12654388","LeaderName":"","NextAction":16,"NextActionName":"删除","Number":"SBQYVIMX","OriginalNetworkID":"84d77116-eb9d-49fa-8450-4f693643ce90","OriginalNetworkName":"","OtherAction":[],"OverMinute":0,"ParentTaskID":"1dd15304-3729-471f-bea9-9fd680b45771","ParentTaskName":"项目ITest01","PlanEndDate":"2019-03-26","PlanStartDate":"2018-03-20","Priority":3,"PriorityClass":"priority3","PriorityName":"中","ProjectID":"cacfbd00-40ef-4985-a06f-5d9b9fddedd1","ProjectName":"项目ITest02","ProjectPhaseID":"38630b97-9ce7-4a6d-a199-5e148d34e879","ProjectPhaseName":"工程计划","Remark":"","ServiceNetworkID":"87458606-18d2-4441-ae40-7bf4b7dad252","ServiceNetworkName":"","ServiceSpaceID":"d51fc894-d1eb-4471-85ce-94f61bd10030","ShowFileds":null,"StartDate":"2018-03-20","State":2,"StateClass":"procal","StateName":"处理","SubTaskCount":2,"TaskCategoryID":"e7dee0b9-7657-409f-8c2a-81788e43b4e3","TaskCategoryName":"任务组成","UploadFileArray":null,"UploadFileList":[],"UploadFiles":null,"UploadImgArray":null,"UploadImgList":[],"UploadImgs":null}
     */

    private String ErrorMsg;
    /**
     * A primitive int, so it reads 0 until set, and a missing code cannot be told apart from 0.
     */
    private int ResultCode;
    /**
     * A single object rather than the list used in the comment reply. It is null until set, so
     * chaining getResultValue().getCaption() throws NullPointerException when no value was stored.
     */
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored reference, so setters called on the result change the data this bean
     * holds.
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
     * Static, so it can be created on its own through its implicit no-argument constructor without
     * an outer ProjectTaskDetailBean.
     */
    public static class ResultValueBean {
        /**
         * Address :
         * AfterTaskIDs : null
         * AfterTaskNames : null
         * Area : 0
         * AssistIDs :
         * AssistNames : 对照组
         * AuditTime :
         * BeforeTaskIDs : b1e51932-9651-49cd-888d-36bb53dbb027
         * BeforeTaskNames : BeforeTaskNames
         * Caption : 修复
         * ConstructionDisciplineName : 结构工程
         * ConstructionDisciplineNumber : 102
         * Contact :
         * ContactMail :
         * ContactNumber :
         * CreateID : 2f41c6ca-9678-49ee-9c87-a6becaefc876
         * CreateName :
         * CreateTime : 2018-03-20 14:44:43
         * CustomFields : null
         * Description :
         * EndDate : 2019-03-26
         * Fildes : null
         * FinishTime :
         * FinishedSubTaskCount : 2
         * ID : 522c29e1-709c-4bc0-8751-538a534b3cd0
         * IsNeedAudit : false
         * IsReaded : false
         * IsTimeOut : null
         * Latitude :
         * LeaderID : 52cf7a48-f3dd-468f-adb0-561e12654388
         * LeaderName :
         * Longitude :
         * NextAction : 16
         * NextActionName : 删除
         * Number : SBQYVIMX
         * OriginalNetworkID : 84d77116-eb9d-49fa-8450-4f693643ce90
         * OriginalNetworkName :
         * OtherAction : []
         * OverMinute : 0.0
         * ParentTaskID : 1dd15304-3729-471f-bea9-9fd680b45771
         * ParentTaskName : 项目ITest01
         * PlanEndDate : 2019-03-26
         * PlanStartDate : 2018-03-20
         * Priority : 3
         * PriorityClass : priority3
         * PriorityName : 中
         * ProjectID : cacfbd00-40ef-4985-a06f-5d9b9fddedd1
         * ProjectName : 项目ITest02
         * ProjectPhaseID : 38630b97-9ce7-4a6d-a199-5e148d34e879
         * ProjectPhaseName : 工程计划
         * Remark :
         * ServiceNetworkID : 87458606-18d2-4441-ae40-7bf4b7dad252
         * ServiceNetworkName :
         * ServiceSpaceID : d51fc894-d1eb-4471-85ce-94f61bd10030
         * ShowFileds : null
         * StartDate : 2018-03-20
         * State : 2
         * StateClass : procal
         * StateName : 处理
         * SubTaskCount : 2
         * TaskCategoryID : e7dee0b9-7657-409f-8c2a-81788e43b4e3
         * TaskCategoryName : 任务组成
         * UploadFileArray : null
         * UploadFileList : []
         * UploadFiles : null
         * UploadImgArray : null
         * UploadImgList : []
         * UploadImgs : null
         */

        private String Address;
        /**
         * AfterTaskIDs and AfterTaskNames are Object, while BeforeTaskIDs and BeforeTaskNames are
         * String. Code that treats both directions alike must check the runtime type of the
         * "after" values first.
         */
        private Object AfterTaskIDs;
        private Object AfterTaskNames;
        /**
         * Held as text, so arithmetic or numeric comparison needs parsing first. As strings, "10"
         * sorts before "9".
         */
        private String Area;
        /**
         * The assist ids and names are single strings with no list structure. Any splitting into
         * parts is left to the code that reads them.
         */
        private String AssistIDs;
        private String AssistNames;
        private String AuditTime;
        private String BeforeTaskIDs;
        private String BeforeTaskNames;
        private String Caption;
        private String ConstructionDisciplineName;
        /**
         * Kept as a String, so leading zeros survive: "0102" and "102" stay distinct values.
         */
        private String ConstructionDisciplineNumber;
        private String Contact;
        private String ContactMail;
        private String ContactNumber;
        private String CreateID;
        private String CreateName;
        /**
         * CreateTime, AuditTime and FinishTime are plain strings. An empty string and null are
         * different values, and the code here treats neither as special.
         */
        private String CreateTime;
        private Object CustomFields;
        private String Description;
        /**
         * EndDate and the other date fields are strings. Comparing them as text matches date order
         * only when every value uses the same fixed-width year-month-day layout.
         */
        private String EndDate;
        private Object Fildes;
        private String FinishTime;
        /**
         * FinishedSubTaskCount and SubTaskCount are independent ints. Nothing here keeps the
         * finished count at or below the total, so a progress ratio such as 2 of 2 must be guarded
         * by the caller against a total of 0.
         */
        private int FinishedSubTaskCount;
        private String ID;
        /**
         * IsNeedAudit, IsReaded and IsTimeOut are primitive booleans, so each reads false until
         * set and cannot hold null.
         */
        private boolean IsNeedAudit;
        private boolean IsReaded;
        private boolean IsTimeOut;
        /**
         * Latitude and Longitude are primitive doubles that read 0.0 when unset. Because 0.0 is
         * also a valid coordinate, an unset position cannot be told apart from one on the equator
         * or prime meridian.
         */
        private double Latitude;
        private String LeaderID;
        private String LeaderName;
        private double Longitude;
        /**
         * The int code and NextActionName are set separately. Nothing in this class ties a given
         * code to a given name, so the two stay consistent only if the caller sets both.
         */
        private int NextAction;
        private String NextActionName;
        private String Number;
        private String OriginalNetworkID;
        private String OriginalNetworkName;
        /**
         * Elements are BaseActionBean2 from the base package, not the OtherActionBean declared at
         * the end of this class, so the two types cannot be swapped in this list.
         */
        private List<BaseActionBean2> OtherAction;
        /**
         * A double rather than an int, so fractional values such as 1.5 are stored without
         * rounding.
         */
        private double OverMinute;
        private String ParentTaskID;
        private String ParentTaskName;
        private String PlanEndDate;
        private String PlanStartDate;
        /**
         * Priority, PriorityClass and PriorityName are three separate values. Setting one leaves
         * the others unchanged.
         */
        private int Priority;
        private String PriorityClass;
        private String PriorityName;
        private String ProjectID;
        private String ProjectName;
        private String ProjectPhaseID;
        private String ProjectPhaseName;
        private String Remark;
        private String ServiceNetworkID;
        private String ServiceNetworkName;
        private String ServiceSpaceID;
        private Object ShowFileds;
        private String StartDate;
        /**
         * State, StateClass and StateName follow the same pattern as the priority trio, so a
         * caller changing State must update the class and name too if they should match.
         */
        private int State;
        private String StateClass;
        private String StateName;
        /**
         * Holds the total that FinishedSubTaskCount is read against. It defaults to 0, so any
         * division by it needs a guard.
         */
        private int SubTaskCount;
        private String TaskCategoryID;
        private String TaskCategoryName;
        /**
         * UploadFileList and UploadImgList are List<?>, while UploadFileArray, UploadFiles,
         * UploadImgArray and UploadImgs are plain Object. Callers must check the type before
         * reading any of them.
         */
        private Object UploadFileArray;
        private List<?> UploadFileList;
        private Object UploadFiles;
        private Object UploadImgArray;
        private List<?> UploadImgList;
        private Object UploadImgs;

        public String getAddress() {
            return Address;
        }

        public Object getAfterTaskIDs() {
            return AfterTaskIDs;
        }

        public Object getAfterTaskNames() {
            return AfterTaskNames;
        }

        public String getArea() {
            return Area;
        }

        public String getAssistIDs() {
            return AssistIDs;
        }

        public String getAssistNames() {
            return AssistNames;
        }

        public String getAuditTime() {
            return AuditTime;
        }

        public String getBeforeTaskIDs() {
            return BeforeTaskIDs;
        }

        public String getBeforeTaskNames() {
            return BeforeTaskNames;
        }

        public String getCaption() {
            return Caption;
        }

        public String getConstructionDisciplineName() {
            return ConstructionDisciplineName;
        }

        public String getConstructionDisciplineNumber() {
            return ConstructionDisciplineNumber;
        }

        public String getContact() {
            return Contact;
        }

        public String getContactMail() {
            return ContactMail;
        }

        public String getContactNumber() {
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

        public Object getCustomFields() {
            return CustomFields;
        }

        public String getDescription() {
            return Description;
        }

        public String getEndDate() {
            return EndDate;
        }

        public Object getFildes() {
            return Fildes;
        }

        public String getFinishTime() {
            return FinishTime;
        }

        public int getFinishedSubTaskCount() {
            return FinishedSubTaskCount;
        }

        /**
         * JavaBeans introspection maps getID to the property "ID", keeping the case because the
         * first two letters are capitals.
         */
        public String getID() {
            return ID;
        }

        /**
         * The getter is named is plus the field name, so introspection strips "is" and
         * decapitalises "IsNeedAudit", giving the property "isNeedAudit". setIsNeedAudit pairs
         * with it under that same name.
         */
        public boolean isIsNeedAudit() {
            return IsNeedAudit;
        }

        /**
         * Resolves under JavaBeans naming to the property "isReaded", as with isIsNeedAudit above.
         */
        public boolean isIsReaded() {
            return IsReaded;
        }

        /**
         * Returns false both when the flag was set false and when it was never set, because the
         * field is primitive.
         */
        public boolean isIsTimeOut() {
            return IsTimeOut;
        }

        /**
         * Returns 0.0 until setLatitude is called, as getLongitude does for its own field.
         */
        public double getLatitude() {
            return Latitude;
        }

        public String getLeaderID() {
            return LeaderID;
        }

        public String getLeaderName() {
            return LeaderName;
        }

        public double getLongitude() {
            return Longitude;
        }

        public int getNextAction() {
            return NextAction;
        }

        public String getNextActionName() {
            return NextActionName;
        }

        public String getNumber() {
            return Number;
        }

        public String getOriginalNetworkID() {
            return OriginalNetworkID;
        }

        public String getOriginalNetworkName() {
            return OriginalNetworkName;
        }

        /**
         * Returns the live list reference, so elements added or removed by the caller change this
         * bean.
         */
        public List<BaseActionBean2> getOtherAction() {
            return OtherAction;
        }

        /**
         * Returns the stored double as is, with no unit conversion in this class.
         */
        public double getOverMinute() {
            return OverMinute;
        }

        public String getParentTaskID() {
            return ParentTaskID;
        }

        public String getParentTaskName() {
            return ParentTaskName;
        }

        public String getPlanEndDate() {
            return PlanEndDate;
        }

        public String getPlanStartDate() {
            return PlanStartDate;
        }

        /**
         * Returns the raw int code. Any text for it comes from getPriorityName, which is stored
         * separately.
         */
        public int getPriority() {
            return Priority;
        }

        public String getPriorityClass() {
            return PriorityClass;
        }

        public String getPriorityName() {
            return PriorityName;
        }

        public String getProjectID() {
            return ProjectID;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public String getProjectPhaseID() {
            return ProjectPhaseID;
        }

        public String getProjectPhaseName() {
            return ProjectPhaseName;
        }

        public String getRemark() {
            return Remark;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public Object getShowFileds() {
            return ShowFileds;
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

        /**
         * Returns the stored total as given, even if it is smaller than getFinishedSubTaskCount.
         */
        public int getSubTaskCount() {
            return SubTaskCount;
        }

        public String getTaskCategoryID() {
            return TaskCategoryID;
        }

        public String getTaskCategoryName() {
            return TaskCategoryName;
        }

        public Object getUploadFileArray() {
            return UploadFileArray;
        }

        /**
         * Element type is unknown here, so each entry reads back as Object and needs a cast before
         * use.
         */
        public List<?> getUploadFileList() {
            return UploadFileList;
        }

        public Object getUploadFiles() {
            return UploadFiles;
        }

        public Object getUploadImgArray() {
            return UploadImgArray;
        }

        public List<?> getUploadImgList() {
            return UploadImgList;
        }

        /**
         * Typed as Object, unlike getUploadImgList, so its runtime shape must be checked before
         * use.
         */
        public Object getUploadImgs() {
            return UploadImgs;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setAfterTaskIDs(Object AfterTaskIDs) {
            this.AfterTaskIDs = AfterTaskIDs;
        }

        public void setAfterTaskNames(Object AfterTaskNames) {
            this.AfterTaskNames = AfterTaskNames;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public void setAssistIDs(String AssistIDs) {
            this.AssistIDs = AssistIDs;
        }

        public void setAssistNames(String AssistNames) {
            this.AssistNames = AssistNames;
        }

        public void setAuditTime(String AuditTime) {
            this.AuditTime = AuditTime;
        }

        public void setBeforeTaskIDs(String BeforeTaskIDs) {
            this.BeforeTaskIDs = BeforeTaskIDs;
        }

        public void setBeforeTaskNames(String BeforeTaskNames) {
            this.BeforeTaskNames = BeforeTaskNames;
        }

        public void setCaption(String Caption) {
            this.Caption = Caption;
        }

        public void setConstructionDisciplineName(String ConstructionDisciplineName) {
            this.ConstructionDisciplineName = ConstructionDisciplineName;
        }

        public void setConstructionDisciplineNumber(String ConstructionDisciplineNumber) {
            this.ConstructionDisciplineNumber = ConstructionDisciplineNumber;
        }

        public void setContact(String Contact) {
            this.Contact = Contact;
        }

        public void setContactMail(String ContactMail) {
            this.ContactMail = ContactMail;
        }

        public void setContactNumber(String ContactNumber) {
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

        public void setCustomFields(Object CustomFields) {
            this.CustomFields = CustomFields;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public void setFildes(Object Fildes) {
            this.Fildes = Fildes;
        }

        public void setFinishTime(String FinishTime) {
            this.FinishTime = FinishTime;
        }

        /**
         * Accepts any int, negatives included, without checking it against SubTaskCount.
         */
        public void setFinishedSubTaskCount(int FinishedSubTaskCount) {
            this.FinishedSubTaskCount = FinishedSubTaskCount;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        /**
         * Takes a primitive boolean, so passing a null Boolean throws NullPointerException during
         * unboxing before the value is stored.
         */
        public void setIsNeedAudit(boolean IsNeedAudit) {
            this.IsNeedAudit = IsNeedAudit;
        }

        public void setIsReaded(boolean IsReaded) {
            this.IsReaded = IsReaded;
        }

        /**
         * As with setIsNeedAudit, a null Boolean argument fails on unboxing because the field
         * cannot hold null.
         */
        public void setIsTimeOut(boolean IsTimeOut) {
            this.IsTimeOut = IsTimeOut;
        }

        /**
         * No range check is made, so values outside -90 to 90, or NaN, are stored unchanged.
         */
        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public void setLeaderID(String LeaderID) {
            this.LeaderID = LeaderID;
        }

        public void setLeaderName(String LeaderName) {
            this.LeaderName = LeaderName;
        }

        /**
         * Likewise unchecked, so values outside -180 to 180 are kept as given.
         */
        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        /**
         * Changes only the code. setNextActionName must be called as well if the name is expected
         * to match.
         */
        public void setNextAction(int NextAction) {
            this.NextAction = NextAction;
        }

        public void setNextActionName(String NextActionName) {
            this.NextActionName = NextActionName;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setOriginalNetworkID(String OriginalNetworkID) {
            this.OriginalNetworkID = OriginalNetworkID;
        }

        public void setOriginalNetworkName(String OriginalNetworkName) {
            this.OriginalNetworkName = OriginalNetworkName;
        }

        /**
         * Stores the caller's list by reference, so later changes to that list show through
         * getOtherAction.
         */
        public void setOtherAction(List<BaseActionBean2> OtherAction) {
            this.OtherAction = OtherAction;
        }

        /**
         * No sign check is made, so a negative value is stored as given.
         */
        public void setOverMinute(double OverMinute) {
            this.OverMinute = OverMinute;
        }

        public void setParentTaskID(String ParentTaskID) {
            this.ParentTaskID = ParentTaskID;
        }

        public void setParentTaskName(String ParentTaskName) {
            this.ParentTaskName = ParentTaskName;
        }

        public void setPlanEndDate(String PlanEndDate) {
            this.PlanEndDate = PlanEndDate;
        }

        public void setPlanStartDate(String PlanStartDate) {
            this.PlanStartDate = PlanStartDate;
        }

        /**
         * Accepts any int. PriorityClass and PriorityName are not touched, so the caller must set
         * all three together to keep them in step.
         */
        public void setPriority(int Priority) {
            this.Priority = Priority;
        }

        public void setPriorityClass(String PriorityClass) {
            this.PriorityClass = PriorityClass;
        }

        public void setPriorityName(String PriorityName) {
            this.PriorityName = PriorityName;
        }

        public void setProjectID(String ProjectID) {
            this.ProjectID = ProjectID;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }

        public void setProjectPhaseID(String ProjectPhaseID) {
            this.ProjectPhaseID = ProjectPhaseID;
        }

        public void setProjectPhaseName(String ProjectPhaseName) {
            this.ProjectPhaseName = ProjectPhaseName;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceNetworkName(String ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setShowFileds(Object ShowFileds) {
            this.ShowFileds = ShowFileds;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        /**
         * Like setPriority, this updates only the code and leaves StateClass and StateName
         * unchanged.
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
         * Accepts any int, 0 included. Code that divides FinishedSubTaskCount by this total must
         * check for 0 first.
         */
        public void setSubTaskCount(int SubTaskCount) {
            this.SubTaskCount = SubTaskCount;
        }

        public void setTaskCategoryID(String TaskCategoryID) {
            this.TaskCategoryID = TaskCategoryID;
        }

        public void setTaskCategoryName(String TaskCategoryName) {
            this.TaskCategoryName = TaskCategoryName;
        }

        public void setUploadFileArray(Object UploadFileArray) {
            this.UploadFileArray = UploadFileArray;
        }

        /**
         * Stores the list reference as passed. A List<?> accepts a list of any element type here.
         */
        public void setUploadFileList(List<?> UploadFileList) {
            this.UploadFileList = UploadFileList;
        }

        public void setUploadFiles(Object UploadFiles) {
            this.UploadFiles = UploadFiles;
        }

        public void setUploadImgArray(Object UploadImgArray) {
            this.UploadImgArray = UploadImgArray;
        }

        public void setUploadImgList(List<?> UploadImgList) {
            this.UploadImgList = UploadImgList;
        }

        /**
         * Accepts any object, so the stored value's type is whatever the caller passed in.
         */
        public void setUploadImgs(Object UploadImgs) {
            this.UploadImgs = UploadImgs;
        }

        /**
         * Static nested pair of an int Action code and a Name string. No rule in this class ties a
         * particular code to a particular name.
         */
        public static class OtherActionBean {
            /**
             * A primitive int, so it reads 0 until setAction is called.
             */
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
