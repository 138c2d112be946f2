/*
 * Holds a task-list result: an error message, an int result code and a list of task records. Each
 * record is a flat set of private fields, and each field has one getter and one setter that read
 * or write it directly, with no validation, conversion or derived value. A field that has never
 * been set keeps its Java default: null for references, 0 for int, 0.0 for double and false for
 * boolean. The holder and its nested record type share nothing but the list reference, and the
 * code needs no particular order of calls.
 */
package com.elneto.esh.domain.application.project.task;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder with only the implicit no-argument constructor, so the error message and the
 * list start as null and the code starts as 0 until a setter runs.
 */
public class ProjectTaskBean {

    /**
     * Fields keep their capitalized names, and each accessor pair below reads or writes one field
     * directly with no null check.
     */
    private String ErrorMsg;
    /**
     * Primitive int, so an unset code reads as 0 and looks the same as a code that was set to 0.
     */
    private int ResultCode;
    /**
     * Holds the list reference exactly as passed in, and the getter returns that same list. A
     * change a caller makes through it is therefore seen by every other holder of the reference.
     * The field is null until set, so code that iterates over it must handle null.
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

    /**
     * Stores the given reference as is; passing null puts the list back into its unset state.
     */
    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * One task record, kept as a static nested class so it can be created without an outer holder.
     * Because it implements Serializable, serializing a record works only if every value stored in
     * its Object and List fields is itself serializable; the primitive and String fields always
     * are.
     */
    public static class ResultValueBean implements Serializable {

        /**
         * Typed as Object, so any value can be stored here and a reader must check or cast its
         * type. Every other Object-typed field in this record behaves the same way.
         */
        private Object AfterTaskIDs;
        private Object AfterTaskNames;
        private String Area;
        private String AssistIDs;
        private String AssistNames;
        /**
         * AuditTime, CreateTime, StartDate, EndDate, FinishTime and the plan dates are all plain
         * Strings. Nothing here parses or checks their format, so any comparison or ordering is
         * left to the caller.
         */
        private String AuditTime;
        /**
         * BeforeTaskIDs and BeforeTaskNames are Strings, while the After pair above is Object, so
         * the two sides are read with different types.
         */
        private String BeforeTaskIDs;
        private String BeforeTaskNames;
        private String Caption;
        /**
         * Plain flag defaulting to false, read through isChecked.
         */
        private boolean Checked;
        private String ConstructionDisciplineName;
        private String ConstructionDisciplineNumber;
        private String Contact;
        private String ContactMail;
        private String ContactNumber;
        private String CreateID;
        private String CreateName;
        private String CreateTime;
        /**
         * CustomFields is untyped like the other Object fields, and nothing here inspects its
         * contents.
         */
        private Object CustomFields;
        private String Description;
        private String EndDate;
        /**
         * Declared as Object with no element type, like ShowFileds below; its accessors keep the
         * name as written.
         */
        private Object Fildes;
        private String FinishTime;
        /**
         * FinishedSubTaskCount and SubTaskCount are set independently with no cross-check. Any
         * pair is stored as given, for example 5 finished against a total of 3.
         */
        private int FinishedSubTaskCount;
        /**
         * Null until set; nothing here enforces that it is unique or non-empty.
         */
        private String ID;
        /**
         * The three Is-prefixed flags get accessors named isIsNeedAudit, isIsReaded and
         * isIsTimeOut, because the getter prefix is added in front of the full field name.
         */
        private boolean IsNeedAudit;
        private boolean IsReaded;
        private boolean IsTimeOut;
        /**
         * Latitude and Longitude are doubles that default to 0.0, so an unset position reads the
         * same as a real point at 0.0, 0.0.
         */
        private double Latitude;
        private String LeaderID;
        private String LeaderName;
        private double Longitude;
        /**
         * NextAction is an int code stored beside the Object-typed NextActionName. Nothing links
         * the two, so changing one leaves the other unchanged.
         */
        private int NextAction;
        private Object NextActionName;
        private String Number;
        private String OriginalNetworkID;
        private String OriginalNetworkName;
        private Object OtherAction;
        /**
         * OverMinute is a double with default 0.0 and is stored apart from IsTimeOut; neither
         * field is computed from the other.
         */
        private double OverMinute;
        /**
         * ParentTaskID and ParentTaskName are separate Strings and are not checked against each
         * other or against ID.
         */
        private String ParentTaskID;
        private String ParentTaskName;
        private String PlanEndDate;
        private String PlanStartDate;
        /**
         * Priority is an int with separate PriorityClass and PriorityName Strings. The three are
         * independent fields, so setting Priority does not update the other two.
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
         * State follows the same pattern as Priority: the int code, StateClass and StateName are
         * each set on their own.
         */
        private int State;
        private String StateClass;
        private String StateName;
        private int SubTaskCount;
        private String TaskCategoryID;
        private String TaskCategoryName;
        /**
         * The four Object-typed upload fields sit beside the two List<?> fields below; each is set
         * on its own and none is derived from another.
         */
        private Object UploadFileArray;
        private Object UploadFiles;
        private Object UploadImgArray;
        private Object UploadImgs;
        /**
         * List<?> accepts a list of any element type. Through this reference type, however,
         * elements can only be read as Object, and null is the only value that can be added.
         */
        private List<?> UploadFileList;
        private List<?> UploadImgList;
        private String Address;

        public String getAddress() {
            return Address;
        }

        /**
         * The parameter is lowercase here, and the assignment still reaches the field because the
         * two names differ in case. The other setters use this. to tell the field from a parameter
         * of the same name.
         */
        public void setAddress(String address) {
            Address = address;
        }
        public Object getAfterTaskIDs() {
            return AfterTaskIDs;
        }

        public void setAfterTaskIDs(Object AfterTaskIDs) {
            this.AfterTaskIDs = AfterTaskIDs;
        }

        public Object getAfterTaskNames() {
            return AfterTaskNames;
        }

        public void setAfterTaskNames(Object AfterTaskNames) {
            this.AfterTaskNames = AfterTaskNames;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public String getAssistIDs() {
            return AssistIDs;
        }

        public void setAssistIDs(String AssistIDs) {
            this.AssistIDs = AssistIDs;
        }

        public String getAssistNames() {
            return AssistNames;
        }

        public void setAssistNames(String AssistNames) {
            this.AssistNames = AssistNames;
        }

        public String getAuditTime() {
            return AuditTime;
        }

        public void setAuditTime(String AuditTime) {
            this.AuditTime = AuditTime;
        }

        public String getBeforeTaskIDs() {
            return BeforeTaskIDs;
        }

        public void setBeforeTaskIDs(String BeforeTaskIDs) {
            this.BeforeTaskIDs = BeforeTaskIDs;
        }

        public String getBeforeTaskNames() {
            return BeforeTaskNames;
        }

        public void setBeforeTaskNames(String BeforeTaskNames) {
            this.BeforeTaskNames = BeforeTaskNames;
        }

        public String getCaption() {
            return Caption;
        }

        public void setCaption(String Caption) {
            this.Caption = Caption;
        }

        public boolean isChecked() {
            return Checked;
        }

        public void setChecked(boolean Checked) {
            this.Checked = Checked;
        }

        public String getConstructionDisciplineName() {
            return ConstructionDisciplineName;
        }

        public void setConstructionDisciplineName(String ConstructionDisciplineName) {
            this.ConstructionDisciplineName = ConstructionDisciplineName;
        }

        public String getConstructionDisciplineNumber() {
            return ConstructionDisciplineNumber;
        }

        public void setConstructionDisciplineNumber(String ConstructionDisciplineNumber) {
            this.ConstructionDisciplineNumber = ConstructionDisciplineNumber;
        }

        public String getContact() {
            return Contact;
        }

        public void setContact(String Contact) {
            this.Contact = Contact;
        }

        public String getContactMail() {
            return ContactMail;
        }

        public void setContactMail(String ContactMail) {
            this.ContactMail = ContactMail;
        }

        public String getContactNumber() {
            return ContactNumber;
        }

        public void setContactNumber(String ContactNumber) {
            this.ContactNumber = ContactNumber;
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

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public Object getCustomFields() {
            return CustomFields;
        }

        public void setCustomFields(Object CustomFields) {
            this.CustomFields = CustomFields;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public Object getFildes() {
            return Fildes;
        }

        public void setFildes(Object Fildes) {
            this.Fildes = Fildes;
        }

        public String getFinishTime() {
            return FinishTime;
        }

        public void setFinishTime(String FinishTime) {
            this.FinishTime = FinishTime;
        }

        public int getFinishedSubTaskCount() {
            return FinishedSubTaskCount;
        }

        public void setFinishedSubTaskCount(int FinishedSubTaskCount) {
            this.FinishedSubTaskCount = FinishedSubTaskCount;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public boolean isIsNeedAudit() {
            return IsNeedAudit;
        }

        public void setIsNeedAudit(boolean IsNeedAudit) {
            this.IsNeedAudit = IsNeedAudit;
        }

        public boolean isIsReaded() {
            return IsReaded;
        }

        public void setIsReaded(boolean IsReaded) {
            this.IsReaded = IsReaded;
        }

        public boolean isIsTimeOut() {
            return IsTimeOut;
        }

        public void setIsTimeOut(boolean IsTimeOut) {
            this.IsTimeOut = IsTimeOut;
        }

        public double getLatitude() {
            return Latitude;
        }

        /**
         * Any double is accepted, including NaN or a value outside -90 to 90; no bounds check is
         * made.
         */
        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public String getLeaderID() {
            return LeaderID;
        }

        public void setLeaderID(String LeaderID) {
            this.LeaderID = LeaderID;
        }

        public String getLeaderName() {
            return LeaderName;
        }

        public void setLeaderName(String LeaderName) {
            this.LeaderName = LeaderName;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public int getNextAction() {
            return NextAction;
        }

        public void setNextAction(int NextAction) {
            this.NextAction = NextAction;
        }

        public Object getNextActionName() {
            return NextActionName;
        }

        public void setNextActionName(Object NextActionName) {
            this.NextActionName = NextActionName;
        }

        public String getNumber() {
            return Number;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public String getOriginalNetworkID() {
            return OriginalNetworkID;
        }

        public void setOriginalNetworkID(String OriginalNetworkID) {
            this.OriginalNetworkID = OriginalNetworkID;
        }

        public String getOriginalNetworkName() {
            return OriginalNetworkName;
        }

        public void setOriginalNetworkName(String OriginalNetworkName) {
            this.OriginalNetworkName = OriginalNetworkName;
        }

        public Object getOtherAction() {
            return OtherAction;
        }

        public void setOtherAction(Object OtherAction) {
            this.OtherAction = OtherAction;
        }

        public double getOverMinute() {
            return OverMinute;
        }

        public void setOverMinute(double OverMinute) {
            this.OverMinute = OverMinute;
        }

        public String getParentTaskID() {
            return ParentTaskID;
        }

        public void setParentTaskID(String ParentTaskID) {
            this.ParentTaskID = ParentTaskID;
        }

        public String getParentTaskName() {
            return ParentTaskName;
        }

        public void setParentTaskName(String ParentTaskName) {
            this.ParentTaskName = ParentTaskName;
        }

        public String getPlanEndDate() {
            return PlanEndDate;
        }

        public void setPlanEndDate(String PlanEndDate) {
            this.PlanEndDate = PlanEndDate;
        }

        public String getPlanStartDate() {
            return PlanStartDate;
        }

        public void setPlanStartDate(String PlanStartDate) {
            this.PlanStartDate = PlanStartDate;
        }

        public int getPriority() {
            return Priority;
        }

        public void setPriority(int Priority) {
            this.Priority = Priority;
        }

        public String getPriorityClass() {
            return PriorityClass;
        }

        public void setPriorityClass(String PriorityClass) {
            this.PriorityClass = PriorityClass;
        }

        public String getPriorityName() {
            return PriorityName;
        }

        public void setPriorityName(String PriorityName) {
            this.PriorityName = PriorityName;
        }

        public String getProjectID() {
            return ProjectID;
        }

        public void setProjectID(String ProjectID) {
            this.ProjectID = ProjectID;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }

        public String getProjectPhaseID() {
            return ProjectPhaseID;
        }

        public void setProjectPhaseID(String ProjectPhaseID) {
            this.ProjectPhaseID = ProjectPhaseID;
        }

        public String getProjectPhaseName() {
            return ProjectPhaseName;
        }

        public void setProjectPhaseName(String ProjectPhaseName) {
            this.ProjectPhaseName = ProjectPhaseName;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public String getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public void setServiceNetworkName(String ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public Object getShowFileds() {
            return ShowFileds;
        }

        public void setShowFileds(Object ShowFileds) {
            this.ShowFileds = ShowFileds;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getStateClass() {
            return StateClass;
        }

        public void setStateClass(String StateClass) {
            this.StateClass = StateClass;
        }

        public String getStateName() {
            return StateName;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        public int getSubTaskCount() {
            return SubTaskCount;
        }

        public void setSubTaskCount(int SubTaskCount) {
            this.SubTaskCount = SubTaskCount;
        }

        public String getTaskCategoryID() {
            return TaskCategoryID;
        }

        public void setTaskCategoryID(String TaskCategoryID) {
            this.TaskCategoryID = TaskCategoryID;
        }

        public String getTaskCategoryName() {
            return TaskCategoryName;
        }

        public void setTaskCategoryName(String TaskCategoryName) {
            this.TaskCategoryName = TaskCategoryName;
        }

        public Object getUploadFileArray() {
            return UploadFileArray;
        }

        public void setUploadFileArray(Object UploadFileArray) {
            this.UploadFileArray = UploadFileArray;
        }

        public Object getUploadFiles() {
            return UploadFiles;
        }

        public void setUploadFiles(Object UploadFiles) {
            this.UploadFiles = UploadFiles;
        }

        public Object getUploadImgArray() {
            return UploadImgArray;
        }

        public void setUploadImgArray(Object UploadImgArray) {
            this.UploadImgArray = UploadImgArray;
        }

        public Object getUploadImgs() {
            return UploadImgs;
        }

        public void setUploadImgs(Object UploadImgs) {
            this.UploadImgs = UploadImgs;
        }

        /**
         * Returns the stored list itself, or null if it was never set.
         */
        public List<?> getUploadFileList() {
            return UploadFileList;
        }

        public void setUploadFileList(List<?> UploadFileList) {
            this.UploadFileList = UploadFileList;
        }

        /**
         * Returns the same list reference given to setUploadImgList, or null if it was never set.
         */
        public List<?> getUploadImgList() {
            return UploadImgList;
        }

        public void setUploadImgList(List<?> UploadImgList) {
            this.UploadImgList = UploadImgList;
        }
    }
}
