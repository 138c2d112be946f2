/*
 * Holds one project-detail response as plain mutable objects. An outer envelope carries an error
 * message, an integer result code and one nested value object. That value object carries the
 * project's fields plus two lists of nested records, one for teams and one for task statistics.
 * Data moves only through field-for-field getters and setters; no method computes, checks,
 * converts or copies anything, so whatever is set is exactly what is read back. Nothing fixes the
 * order of calls, and a field never set reads as null, 0, 0.0 or false by Java's defaults.
 */
package com.elneto.esh.domain.application.project.project;

import java.util.List;

/**
 * Envelope for one answer. ResultCode and ErrorMsg sit beside ResultValue, and no code ties them
 * together, so a caller decides for itself which code means success and whether ResultValue may be
 * read when ErrorMsg is present.
 */
public class ProjectDetailInfoBean {

    /**
     * Starts as null and stays null until setErrorMsg is called; no default message is filled in.
     */
    private String ErrorMsg;
    /**
     * Primitive int, so an envelope that never had setResultCode called reports 0, and that cannot
     * be told apart from a 0 set on purpose.
     */
    private int ResultCode;
    /**
     * Null until setResultValue runs, so calling getResultValue().getName() on a fresh envelope
     * throws NullPointerException.
     */
    private ResultValueBean ResultValue;

    /**
     * Under the JavaBeans naming rule this accessor pair exposes a property named errorMsg, while
     * the backing field is spelled ErrorMsg; tools that match on field names and tools that match
     * on accessor names therefore see different spellings, and the same split applies to the other
     * accessors in this file.
     */
    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    /**
     * Stores the given reference as is, null included, replacing any earlier message; there is no
     * trimming or length check.
     */
    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    /**
     * Accepts any int, negative values included; no range of codes is enforced here.
     */
    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    /**
     * Keeps the caller's object itself rather than a copy, so later changes made through that
     * reference show up through getResultValue too; passing null clears the value.
     */
    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Project detail record. Many fields come in groups that describe one thing twice, such as an
     * ID next to a name, a numeric state next to its text, or a Json field next to a List field.
     * No code here keeps the members of a group consistent, so setting one leaves the others as
     * they were. Fields typed Object accept any value, so a reader must check the runtime type
     * before casting.
     */
    public static class ResultValueBean {

        private String Address;
        /**
         * The task counters (this one, FinishedTaskCount, OverdueTaskCount,
         * OverdueTaskIncompleteCount, ParentTaskCount, ParentFinishedTaskCount) are independent
         * ints and none is derived from another. For example, setting FinishedTaskCount to 3 and
         * AllTaskCount to 4 leaves CompletionDegree at 0.0 until it is set too.
         */
        private int AllTaskCount;
        /**
         * Area and AreaFormat are separate strings; AreaFormat is not produced from Area by any
         * code here.
         */
        private String Area;
        private String AreaFormat;
        /**
         * Typed Object, so it holds whatever value was supplied, null by default; the same holds
         * for every other Object field in this class.
         */
        private Object BadPerson;
        private Object BadPersonName;
        /**
         * Held as a double with no bounds check, so any value is stored unchanged; a ratio such as
         * 1.0 / 3 is not exact in binary floating point, so equality tests on it are fragile.
         */
        private double CompletionDegree;
        private Object ComponentSettingModel;
        /**
         * Names and Numbers are two plain strings; nothing splits them into items or checks that
         * they pair up one to one.
         */
        private String ConstructionDisciplineNames;
        private String ConstructionDisciplineNumbers;
        private String Contact;
        private String ContactMail;
        private String ContactNumber;
        private String CreateID;
        private String CreateName;
        /**
         * Times and dates in this class (CreateTime, EntryDate, DepartureDate, FinishedDate,
         * StartDate and the Plan and Show dates) are plain strings with no parsing. Any format,
         * including an empty or malformed value, is stored and returned unchanged, and no ordering
         * between start and end dates is checked.
         */
        private String CreateTime;
        /**
         * CurrentHandlerID and CurrentHandlerName are both Object and set separately, so one can
         * be null while the other is not.
         */
        private Object CurrentHandlerID;
        private Object CurrentHandlerName;
        private Object CurrentHandlerServiceNetWorkID;
        private Object CurrentHandlerServiceNetWorkName;
        private Object CustomFields;
        private String CustomerID;
        private String CustomerName;
        private Object CustomerStoreID;
        private String CustomerStoreName;
        private String DepartureDate;
        private String Description;
        private Object DispatchID;
        private Object DispatchName;
        private Object DispatchTime;
        private String EntryDate;
        /**
         * EvaluationResult defaults to 0 and EvaluationResultName to null; setting the number does
         * not fill in the name, and the same holds for SelfEvaluationResult and its name.
         */
        private int EvaluationResult;
        private String EvaluationResultName;
        private Object ExecutingPhaseID;
        private Object ExecutingPhaseName;
        private String FinishedDate;
        private int FinishedTaskCount;
        private Object GoodPersons;
        private Object GoodPersonsName;
        private String ID;
        /**
         * IsInsured and IsInsuredTxt are stored apart; flipping the boolean leaves the text as it
         * was, so the two can disagree.
         */
        private boolean IsInsured;
        private String IsInsuredTxt;
        /**
         * Latitude and Longitude default to 0.0, which is itself a valid coordinate pair, so an
         * unset location cannot be told from a location at that point.
         */
        private double Latitude;
        private double Longitude;
        private String Name;
        private Object NetWorkEvaluateKeyValueList;
        private Object NetWorkEvaluateList;
        /**
         * NextAction is an int defaulting to 0, while NextActionName is an Object defaulting to
         * null; the pair is not linked.
         */
        private int NextAction;
        private Object NextActionName;
        private String Number;
        private Object OriginalNetworkID;
        private Object OriginalNetworkName;
        private Object OtherAction;
        private int OverdueTaskCount;
        private int OverdueTaskIncompleteCount;
        /**
         * Stored as given, not computed from OverdueTaskCount and AllTaskCount.
         */
        private double OverdueTaskRate;
        private int ParentFinishedTaskCount;
        private int ParentTaskCount;
        /**
         * PendState, PendStateClass and PendStateName form a group with no mapping code between
         * the number and the two strings.
         */
        private int PendState;
        private String PendStateClass;
        private String PendStateName;
        /**
         * PlanDuration and ShowDuration are strings, so no arithmetic is done on them, and they
         * are not derived from the start and end dates.
         */
        private String PlanDuration;
        private String PlanEndDate;
        private String PlanStartDate;
        private Object ProjectCategoryID;
        private Object ProjectCategoryName;
        /**
         * Json and List variants of the same topic (cost budget, security documents, reviewed
         * files) are separate Object fields, and setting one never updates the other.
         */
        private Object ProjectCostBudgetJson;
        private Object ProjectCostBudgetList;
        private String ProjectCoverUrl;
        private String ProjectManagerID;
        private String ProjectManagerName;
        private Object ProjectSecurityDocumentJson;
        private Object ProjectSecurityDocumentList;
        /**
         * Held by reference; null until set, and it may be empty.
         */
        private List<ProjectTeamListBean> ProjectTeamList;
        private String QrCodeUrl;
        private String RegionalManagerID;
        private String RegionalManagerName;
        private String Remainder;
        private String Remark;
        private Object ReviewedFileJson;
        private Object ReviewedFiles;
        private int SelfEvaluationResult;
        private String SelfEvaluationResultName;
        private String ServiceNetworkID;
        private Object ServiceNetworkName;
        private Object ServicePersons;
        private String ServiceSpaceID;
        private String ShowDuration;
        private String ShowEndDate;
        private String ShowStartDate;
        private Object StaffEvaluateList;
        private String StartDate;
        private Object StartNoticeID;
        private Object StartNoticeName;
        private String StateDesc;
        /**
         * Entries stay in the order the caller's list has them; no sorting or deduplication
         * happens here.
         */
        private List<TaskStatisticListBean> TaskStatisticList;
        /**
         * The only field in this class spelled in lower case; its accessors getUserid and
         * setUserid follow that spelling.
         */
        private Object userid;

        public String getAddress() {
            return Address;
        }

        /**
         * Returns 0 both when the count was never set and when it was set to 0.
         */
        public int getAllTaskCount() {
            return AllTaskCount;
        }

        public String getArea() {
            return Area;
        }

        public String getAreaFormat() {
            return AreaFormat;
        }

        public Object getBadPerson() {
            return BadPerson;
        }

        public Object getBadPersonName() {
            return BadPersonName;
        }

        public double getCompletionDegree() {
            return CompletionDegree;
        }

        public Object getComponentSettingModel() {
            return ComponentSettingModel;
        }

        public String getConstructionDisciplineNames() {
            return ConstructionDisciplineNames;
        }

        public String getConstructionDisciplineNumbers() {
            return ConstructionDisciplineNumbers;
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

        public Object getCurrentHandlerID() {
            return CurrentHandlerID;
        }

        public Object getCurrentHandlerName() {
            return CurrentHandlerName;
        }

        public Object getCurrentHandlerServiceNetWorkID() {
            return CurrentHandlerServiceNetWorkID;
        }

        public Object getCurrentHandlerServiceNetWorkName() {
            return CurrentHandlerServiceNetWorkName;
        }

        public Object getCustomFields() {
            return CustomFields;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public Object getCustomerStoreID() {
            return CustomerStoreID;
        }

        public String getCustomerStoreName() {
            return CustomerStoreName;
        }

        public String getDepartureDate() {
            return DepartureDate;
        }

        public String getDescription() {
            return Description;
        }

        public Object getDispatchID() {
            return DispatchID;
        }

        public Object getDispatchName() {
            return DispatchName;
        }

        public Object getDispatchTime() {
            return DispatchTime;
        }

        public String getEntryDate() {
            return EntryDate;
        }

        public int getEvaluationResult() {
            return EvaluationResult;
        }

        public String getEvaluationResultName() {
            return EvaluationResultName;
        }

        public Object getExecutingPhaseID() {
            return ExecutingPhaseID;
        }

        public Object getExecutingPhaseName() {
            return ExecutingPhaseName;
        }

        public String getFinishedDate() {
            return FinishedDate;
        }

        public int getFinishedTaskCount() {
            return FinishedTaskCount;
        }

        public Object getGoodPersons() {
            return GoodPersons;
        }

        public Object getGoodPersonsName() {
            return GoodPersonsName;
        }

        /**
         * The field name begins with two capitals, so the JavaBeans rule leaves this property
         * named ID, unlike the accessors whose property names start in lower case.
         */
        public String getID() {
            return ID;
        }

        /**
         * A boolean read through an is-prefixed getter, so the JavaBeans property is isInsured,
         * while the field is IsInsured and the setter is setIsInsured.
         */
        public boolean isIsInsured() {
            return IsInsured;
        }

        public String getIsInsuredTxt() {
            return IsInsuredTxt;
        }

        public double getLatitude() {
            return Latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

        public String getName() {
            return Name;
        }

        public Object getNetWorkEvaluateKeyValueList() {
            return NetWorkEvaluateKeyValueList;
        }

        public Object getNetWorkEvaluateList() {
            return NetWorkEvaluateList;
        }

        public int getNextAction() {
            return NextAction;
        }

        public Object getNextActionName() {
            return NextActionName;
        }

        public String getNumber() {
            return Number;
        }

        public Object getOriginalNetworkID() {
            return OriginalNetworkID;
        }

        public Object getOriginalNetworkName() {
            return OriginalNetworkName;
        }

        public Object getOtherAction() {
            return OtherAction;
        }

        public int getOverdueTaskCount() {
            return OverdueTaskCount;
        }

        public int getOverdueTaskIncompleteCount() {
            return OverdueTaskIncompleteCount;
        }

        public double getOverdueTaskRate() {
            return OverdueTaskRate;
        }

        public int getParentFinishedTaskCount() {
            return ParentFinishedTaskCount;
        }

        public int getParentTaskCount() {
            return ParentTaskCount;
        }

        public int getPendState() {
            return PendState;
        }

        public String getPendStateClass() {
            return PendStateClass;
        }

        public String getPendStateName() {
            return PendStateName;
        }

        public String getPlanDuration() {
            return PlanDuration;
        }

        public String getPlanEndDate() {
            return PlanEndDate;
        }

        public String getPlanStartDate() {
            return PlanStartDate;
        }

        public Object getProjectCategoryID() {
            return ProjectCategoryID;
        }

        public Object getProjectCategoryName() {
            return ProjectCategoryName;
        }

        public Object getProjectCostBudgetJson() {
            return ProjectCostBudgetJson;
        }

        public Object getProjectCostBudgetList() {
            return ProjectCostBudgetList;
        }

        public String getProjectCoverUrl() {
            return ProjectCoverUrl;
        }

        public String getProjectManagerID() {
            return ProjectManagerID;
        }

        public String getProjectManagerName() {
            return ProjectManagerName;
        }

        public Object getProjectSecurityDocumentJson() {
            return ProjectSecurityDocumentJson;
        }

        public Object getProjectSecurityDocumentList() {
            return ProjectSecurityDocumentList;
        }

        /**
         * Returns the stored list itself, so adding or removing through the result changes this
         * object's contents; returns null if the list was never set.
         */
        public List<ProjectTeamListBean> getProjectTeamList() {
            return ProjectTeamList;
        }

        public String getQrCodeUrl() {
            return QrCodeUrl;
        }

        public String getRegionalManagerID() {
            return RegionalManagerID;
        }

        public String getRegionalManagerName() {
            return RegionalManagerName;
        }

        public String getRemainder() {
            return Remainder;
        }

        public String getRemark() {
            return Remark;
        }

        public Object getReviewedFileJson() {
            return ReviewedFileJson;
        }

        public Object getReviewedFiles() {
            return ReviewedFiles;
        }

        public int getSelfEvaluationResult() {
            return SelfEvaluationResult;
        }

        public String getSelfEvaluationResultName() {
            return SelfEvaluationResultName;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public Object getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public Object getServicePersons() {
            return ServicePersons;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getShowDuration() {
            return ShowDuration;
        }

        public String getShowEndDate() {
            return ShowEndDate;
        }

        public String getShowStartDate() {
            return ShowStartDate;
        }

        public Object getStaffEvaluateList() {
            return StaffEvaluateList;
        }

        public String getStartDate() {
            return StartDate;
        }

        public Object getStartNoticeID() {
            return StartNoticeID;
        }

        public Object getStartNoticeName() {
            return StartNoticeName;
        }

        public String getStateDesc() {
            return StateDesc;
        }

        /**
         * The returned list is the stored one, not a snapshot, exactly as with getProjectTeamList.
         */
        public List<TaskStatisticListBean> getTaskStatisticList() {
            return TaskStatisticList;
        }

        public Object getUserid() {
            return userid;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setAllTaskCount(int AllTaskCount) {
            this.AllTaskCount = AllTaskCount;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public void setAreaFormat(String AreaFormat) {
            this.AreaFormat = AreaFormat;
        }

        public void setBadPerson(Object BadPerson) {
            this.BadPerson = BadPerson;
        }

        public void setBadPersonName(Object BadPersonName) {
            this.BadPersonName = BadPersonName;
        }

        /**
         * Accepts NaN and infinities as well as ordinary values, since no check is made.
         */
        public void setCompletionDegree(double CompletionDegree) {
            this.CompletionDegree = CompletionDegree;
        }

        public void setComponentSettingModel(Object ComponentSettingModel) {
            this.ComponentSettingModel = ComponentSettingModel;
        }

        public void setConstructionDisciplineNames(String ConstructionDisciplineNames) {
            this.ConstructionDisciplineNames = ConstructionDisciplineNames;
        }

        public void setConstructionDisciplineNumbers(String ConstructionDisciplineNumbers) {
            this.ConstructionDisciplineNumbers = ConstructionDisciplineNumbers;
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

        public void setCurrentHandlerID(Object CurrentHandlerID) {
            this.CurrentHandlerID = CurrentHandlerID;
        }

        public void setCurrentHandlerName(Object CurrentHandlerName) {
            this.CurrentHandlerName = CurrentHandlerName;
        }

        public void setCurrentHandlerServiceNetWorkID(Object CurrentHandlerServiceNetWorkID) {
            this.CurrentHandlerServiceNetWorkID = CurrentHandlerServiceNetWorkID;
        }

        public void setCurrentHandlerServiceNetWorkName(Object CurrentHandlerServiceNetWorkName) {
            this.CurrentHandlerServiceNetWorkName = CurrentHandlerServiceNetWorkName;
        }

        public void setCustomFields(Object CustomFields) {
            this.CustomFields = CustomFields;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public void setCustomerStoreID(Object CustomerStoreID) {
            this.CustomerStoreID = CustomerStoreID;
        }

        public void setCustomerStoreName(String CustomerStoreName) {
            this.CustomerStoreName = CustomerStoreName;
        }

        public void setDepartureDate(String DepartureDate) {
            this.DepartureDate = DepartureDate;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setDispatchID(Object DispatchID) {
            this.DispatchID = DispatchID;
        }

        public void setDispatchName(Object DispatchName) {
            this.DispatchName = DispatchName;
        }

        public void setDispatchTime(Object DispatchTime) {
            this.DispatchTime = DispatchTime;
        }

        public void setEntryDate(String EntryDate) {
            this.EntryDate = EntryDate;
        }

        /**
         * Changes only the number; call setEvaluationResultName separately if the name must match.
         */
        public void setEvaluationResult(int EvaluationResult) {
            this.EvaluationResult = EvaluationResult;
        }

        public void setEvaluationResultName(String EvaluationResultName) {
            this.EvaluationResultName = EvaluationResultName;
        }

        public void setExecutingPhaseID(Object ExecutingPhaseID) {
            this.ExecutingPhaseID = ExecutingPhaseID;
        }

        public void setExecutingPhaseName(Object ExecutingPhaseName) {
            this.ExecutingPhaseName = ExecutingPhaseName;
        }

        public void setFinishedDate(String FinishedDate) {
            this.FinishedDate = FinishedDate;
        }

        public void setFinishedTaskCount(int FinishedTaskCount) {
            this.FinishedTaskCount = FinishedTaskCount;
        }

        public void setGoodPersons(Object GoodPersons) {
            this.GoodPersons = GoodPersons;
        }

        public void setGoodPersonsName(Object GoodPersonsName) {
            this.GoodPersonsName = GoodPersonsName;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        /**
         * Updates only the boolean; IsInsuredTxt keeps its earlier value.
         */
        public void setIsInsured(boolean IsInsured) {
            this.IsInsured = IsInsured;
        }

        public void setIsInsuredTxt(String IsInsuredTxt) {
            this.IsInsuredTxt = IsInsuredTxt;
        }

        /**
         * No range check, so values outside -90 to 90 are stored as given.
         */
        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        /**
         * No range check, so values outside -180 to 180 are stored as given.
         */
        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setNetWorkEvaluateKeyValueList(Object NetWorkEvaluateKeyValueList) {
            this.NetWorkEvaluateKeyValueList = NetWorkEvaluateKeyValueList;
        }

        public void setNetWorkEvaluateList(Object NetWorkEvaluateList) {
            this.NetWorkEvaluateList = NetWorkEvaluateList;
        }

        public void setNextAction(int NextAction) {
            this.NextAction = NextAction;
        }

        public void setNextActionName(Object NextActionName) {
            this.NextActionName = NextActionName;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setOriginalNetworkID(Object OriginalNetworkID) {
            this.OriginalNetworkID = OriginalNetworkID;
        }

        public void setOriginalNetworkName(Object OriginalNetworkName) {
            this.OriginalNetworkName = OriginalNetworkName;
        }

        public void setOtherAction(Object OtherAction) {
            this.OtherAction = OtherAction;
        }

        public void setOverdueTaskCount(int OverdueTaskCount) {
            this.OverdueTaskCount = OverdueTaskCount;
        }

        public void setOverdueTaskIncompleteCount(int OverdueTaskIncompleteCount) {
            this.OverdueTaskIncompleteCount = OverdueTaskIncompleteCount;
        }

        /**
         * Stored as given; no code here fixes whether the rate is a fraction or a percentage, so
         * both 0.25 and 25.0 are accepted.
         */
        public void setOverdueTaskRate(double OverdueTaskRate) {
            this.OverdueTaskRate = OverdueTaskRate;
        }

        public void setParentFinishedTaskCount(int ParentFinishedTaskCount) {
            this.ParentFinishedTaskCount = ParentFinishedTaskCount;
        }

        /**
         * No check keeps ParentFinishedTaskCount at or below this value; setting 2 here after 5
         * there leaves the pair reading 5 of 2.
         */
        public void setParentTaskCount(int ParentTaskCount) {
            this.ParentTaskCount = ParentTaskCount;
        }

        /**
         * Changes only the number; PendStateClass and PendStateName keep whatever was last set.
         */
        public void setPendState(int PendState) {
            this.PendState = PendState;
        }

        public void setPendStateClass(String PendStateClass) {
            this.PendStateClass = PendStateClass;
        }

        public void setPendStateName(String PendStateName) {
            this.PendStateName = PendStateName;
        }

        public void setPlanDuration(String PlanDuration) {
            this.PlanDuration = PlanDuration;
        }

        public void setPlanEndDate(String PlanEndDate) {
            this.PlanEndDate = PlanEndDate;
        }

        public void setPlanStartDate(String PlanStartDate) {
            this.PlanStartDate = PlanStartDate;
        }

        public void setProjectCategoryID(Object ProjectCategoryID) {
            this.ProjectCategoryID = ProjectCategoryID;
        }

        public void setProjectCategoryName(Object ProjectCategoryName) {
            this.ProjectCategoryName = ProjectCategoryName;
        }

        public void setProjectCostBudgetJson(Object ProjectCostBudgetJson) {
            this.ProjectCostBudgetJson = ProjectCostBudgetJson;
        }

        public void setProjectCostBudgetList(Object ProjectCostBudgetList) {
            this.ProjectCostBudgetList = ProjectCostBudgetList;
        }

        public void setProjectCoverUrl(String ProjectCoverUrl) {
            this.ProjectCoverUrl = ProjectCoverUrl;
        }

        public void setProjectManagerID(String ProjectManagerID) {
            this.ProjectManagerID = ProjectManagerID;
        }

        public void setProjectManagerName(String ProjectManagerName) {
            this.ProjectManagerName = ProjectManagerName;
        }

        public void setProjectSecurityDocumentJson(Object ProjectSecurityDocumentJson) {
            this.ProjectSecurityDocumentJson = ProjectSecurityDocumentJson;
        }

        public void setProjectSecurityDocumentList(Object ProjectSecurityDocumentList) {
            this.ProjectSecurityDocumentList = ProjectSecurityDocumentList;
        }

        /**
         * Keeps the passed list object, so later edits the caller makes to it are visible here;
         * null is accepted.
         */
        public void setProjectTeamList(List<ProjectTeamListBean> ProjectTeamList) {
            this.ProjectTeamList = ProjectTeamList;
        }

        public void setQrCodeUrl(String QrCodeUrl) {
            this.QrCodeUrl = QrCodeUrl;
        }

        public void setRegionalManagerID(String RegionalManagerID) {
            this.RegionalManagerID = RegionalManagerID;
        }

        public void setRegionalManagerName(String RegionalManagerName) {
            this.RegionalManagerName = RegionalManagerName;
        }

        public void setRemainder(String Remainder) {
            this.Remainder = Remainder;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setReviewedFileJson(Object ReviewedFileJson) {
            this.ReviewedFileJson = ReviewedFileJson;
        }

        public void setReviewedFiles(Object ReviewedFiles) {
            this.ReviewedFiles = ReviewedFiles;
        }

        public void setSelfEvaluationResult(int SelfEvaluationResult) {
            this.SelfEvaluationResult = SelfEvaluationResult;
        }

        public void setSelfEvaluationResultName(String SelfEvaluationResultName) {
            this.SelfEvaluationResultName = SelfEvaluationResultName;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceNetworkName(Object ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public void setServicePersons(Object ServicePersons) {
            this.ServicePersons = ServicePersons;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setShowDuration(String ShowDuration) {
            this.ShowDuration = ShowDuration;
        }

        public void setShowEndDate(String ShowEndDate) {
            this.ShowEndDate = ShowEndDate;
        }

        public void setShowStartDate(String ShowStartDate) {
            this.ShowStartDate = ShowStartDate;
        }

        public void setStaffEvaluateList(Object StaffEvaluateList) {
            this.StaffEvaluateList = StaffEvaluateList;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public void setStartNoticeID(Object StartNoticeID) {
            this.StartNoticeID = StartNoticeID;
        }

        public void setStartNoticeName(Object StartNoticeName) {
            this.StartNoticeName = StartNoticeName;
        }

        public void setStateDesc(String StateDesc) {
            this.StateDesc = StateDesc;
        }

        /**
         * Stores the reference without copying or checking its elements, so null entries are kept
         * as they are.
         */
        public void setTaskStatisticList(List<TaskStatisticListBean> TaskStatisticList) {
            this.TaskStatisticList = TaskStatisticList;
        }

        /**
         * Accepts any object, so the type of the stored value is whatever the caller passes.
         */
        public void setUserid(Object userid) {
            this.userid = userid;
        }

        /**
         * Team record held in ProjectTeamList. As a static nested class it can be built without an
         * enclosing ResultValueBean. Its ProjectID is just a string, and nothing checks that it
         * equals the ID of the project whose list holds it.
         */
        public static class ProjectTeamListBean {

            private String ConstructionDisciplineNames;
            private String ConstructionDisciplineNumbers;
            /**
             * The four amounts (CostBudgetAmount, CostRequestAmount, RequestAmount,
             * SettlementAmount) are independent doubles defaulting to 0.0, and none is computed
             * from another. Sums of them follow binary floating-point rounding, for example 0.1 +
             * 0.2 gives 0.30000000000000004.
             */
            private double CostBudgetAmount;
            private double CostRequestAmount;
            private String CreateID;
            private String CreateTime;
            private String Description;
            private String DispatchSignature;
            /**
             * EditTime and EditorID change only through their setters; no setter in this class
             * records an edit by itself.
             */
            private String EditTime;
            private String EditorID;
            private String ID;
            /**
             * IsTeamDispatch and IsTeamStart both default to false, so a record whose flags were
             * never set reads as not dispatched and not started.
             */
            private boolean IsTeamDispatch;
            private boolean IsTeamStart;
            /**
             * LeaderID and LeaderName are set separately and may disagree, or be null,
             * independently.
             */
            private String LeaderID;
            private String LeaderName;
            private String Name;
            private String ProjectID;
            private double RequestAmount;
            private String ServiceNetWorkID;
            private String ServiceNetWorkName;
            private String ServiceSpaceID;
            private double SettlementAmount;
            /**
             * Numeric state defaulting to 0 with no paired name field in this class, so the
             * meaning of its values is not defined here.
             */
            private int State;

            public String getConstructionDisciplineNames() {
                return ConstructionDisciplineNames;
            }

            public String getConstructionDisciplineNumbers() {
                return ConstructionDisciplineNumbers;
            }

            public double getCostBudgetAmount() {
                return CostBudgetAmount;
            }

            public double getCostRequestAmount() {
                return CostRequestAmount;
            }

            public String getCreateID() {
                return CreateID;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getDescription() {
                return Description;
            }

            public String getDispatchSignature() {
                return DispatchSignature;
            }

            public String getEditTime() {
                return EditTime;
            }

            public String getEditorID() {
                return EditorID;
            }

            public String getID() {
                return ID;
            }

            /**
             * For this is-prefixed getter the JavaBeans property is isTeamDispatch; isIsTeamStart
             * follows the same pattern.
             */
            public boolean isIsTeamDispatch() {
                return IsTeamDispatch;
            }

            public boolean isIsTeamStart() {
                return IsTeamStart;
            }

            public String getLeaderID() {
                return LeaderID;
            }

            public String getLeaderName() {
                return LeaderName;
            }

            public String getName() {
                return Name;
            }

            public String getProjectID() {
                return ProjectID;
            }

            public double getRequestAmount() {
                return RequestAmount;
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

            public double getSettlementAmount() {
                return SettlementAmount;
            }

            public int getState() {
                return State;
            }

            public void setConstructionDisciplineNames(String ConstructionDisciplineNames) {
                this.ConstructionDisciplineNames = ConstructionDisciplineNames;
            }

            public void setConstructionDisciplineNumbers(String ConstructionDisciplineNumbers) {
                this.ConstructionDisciplineNumbers = ConstructionDisciplineNumbers;
            }

            /**
             * Negative amounts and NaN are stored without complaint.
             */
            public void setCostBudgetAmount(double CostBudgetAmount) {
                this.CostBudgetAmount = CostBudgetAmount;
            }

            public void setCostRequestAmount(double CostRequestAmount) {
                this.CostRequestAmount = CostRequestAmount;
            }

            public void setCreateID(String CreateID) {
                this.CreateID = CreateID;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setDispatchSignature(String DispatchSignature) {
                this.DispatchSignature = DispatchSignature;
            }

            public void setEditTime(String EditTime) {
                this.EditTime = EditTime;
            }

            public void setEditorID(String EditorID) {
                this.EditorID = EditorID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setIsTeamDispatch(boolean IsTeamDispatch) {
                this.IsTeamDispatch = IsTeamDispatch;
            }

            public void setIsTeamStart(boolean IsTeamStart) {
                this.IsTeamStart = IsTeamStart;
            }

            public void setLeaderID(String LeaderID) {
                this.LeaderID = LeaderID;
            }

            public void setLeaderName(String LeaderName) {
                this.LeaderName = LeaderName;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            /**
             * Changing it does not move this record into another project's list; list membership
             * depends only on which list holds the object.
             */
            public void setProjectID(String ProjectID) {
                this.ProjectID = ProjectID;
            }

            public void setRequestAmount(double RequestAmount) {
                this.RequestAmount = RequestAmount;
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

            public void setSettlementAmount(double SettlementAmount) {
                this.SettlementAmount = SettlementAmount;
            }

            public void setState(int State) {
                this.State = State;
            }
        }

        /**
         * One entry of TaskStatisticList made of five independent fields with no computed members.
         * Key is not checked for uniqueness across the list, so two entries may share a key.
         */
        public static class TaskStatisticListBean {

            private String Color;
            /**
             * Typed Object, unlike the String IDs elsewhere in this file, so readers must check
             * its runtime type before use.
             */
            private Object ID;
            private String Key;
            private String Tips;
            /**
             * Stored as text, so a numeric reader must parse it; Integer.parseInt on a non-numeric
             * value would throw NumberFormatException.
             */
            private String Value;

            public String getColor() {
                return Color;
            }

            public Object getID() {
                return ID;
            }

            public String getKey() {
                return Key;
            }

            public String getTips() {
                return Tips;
            }

            public String getValue() {
                return Value;
            }

            public void setColor(String Color) {
                this.Color = Color;
            }

            /**
             * Accepts any object, such as a Number or a String, with no conversion.
             */
            public void setID(Object ID) {
                this.ID = ID;
            }

            /**
             * No check for duplicate keys among the entries of one list.
             */
            public void setKey(String Key) {
                this.Key = Key;
            }

            public void setTips(String Tips) {
                this.Tips = Tips;
            }

            /**
             * Stored verbatim; no trimming or numeric validation is applied.
             */
            public void setValue(String Value) {
                this.Value = Value;
            }
        }
    }
}
