/*
 * Holds the reply to a project lookup as a tree of mutable beans. A top-level status pair,
 * ResultCode and ErrorMsg, wraps one ResultValueBean, and that bean owns lists of seven nested
 * static bean types for staff, teams, evaluations and task or quality statistics. No method here
 * computes, validates or converts anything: each getter returns its field as stored and each
 * setter overwrites it. Data therefore enters only through the setters or by reflection on the
 * private fields. No call order is required, but a field that was never set reads as null, 0, 0.0
 * or false by Java defaults.
 */
package com.elneto.esh.domain.application.project.project;

import java.util.List;

/**
 * No constructor is declared, so the implicit public no-argument constructor leaves ResultCode at
 * 0 and the other two fields null. Nothing ties ResultCode to whether ErrorMsg or ResultValue is
 * filled, so a caller should null-check ResultValue whatever the code says. No equals, hashCode or
 * toString is overridden. Two instances with identical content compare unequal and print as class
 * name plus hash.
 */
public class ProjectReviewBean {

    /**
     * Typed Object, so it can hold any value, from a string to a nested structure. Test it with
     * instanceof before casting, because a cast to String on any other runtime type throws
     * ClassCastException.
     */
    private Object ErrorMsg;
    /**
     * A primitive int, so a reply that never set it and one that set it to 0 look the same to a
     * reader of this bean.
     */
    private int ResultCode;
    /**
     * A single nested bean rather than a list. It stays null until setResultValue runs, and
     * replacing it does not touch any reference a caller already took from getResultValue.
     */
    private ResultValueBean ResultValue;

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(Object ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    /**
     * Returns the held instance itself, not a copy, so setters called on the returned object
     * change what later calls to this getter see.
     */
    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Static, so it can be built with new ProjectReviewBean.ResultValueBean() without an outer
     * instance. It flattens project-level data into one class: plain strings and numbers, many
     * fields typed only as Object, and typed lists of the nested beans declared at its end.
     * Several concepts are stored twice, once as a code or object and once as a display string,
     * and the bean never keeps the two in step.
     */
    public static class ResultValueBean {

        /**
         * ID and ProjectID further down are separate Strings with separate setters. Nothing here
         * requires them to match, so code that needs the project key must pick one deliberately.
         */
        private String ID;
        /**
         * IsInsured and the IsInsuredTxt text beside it are independent. Calling
         * setIsInsured(true) leaves IsInsuredTxt as it was, so a display built from the text can
         * disagree with the flag.
         */
        private boolean IsInsured;
        private String IsInsuredTxt;
        private String Name;
        private Object CreateID;
        private Object CreateName;
        private Object CreateTime;
        /**
         * Primitive doubles default to 0.0, so an unset position reads as longitude 0.0, latitude
         * 0.0, which is itself a valid point on the map. No setter checks the usual ranges of -180
         * to 180 and -90 to 90, so any double is stored.
         */
        private double Longitude;
        private double Latitude;
        private Object Number;
        /**
         * SelfEvaluationResult and EvaluationResult are int codes, each with a separate name
         * String. Setting a code does not refresh its name, and an unset code reads as 0.
         */
        private int SelfEvaluationResult;
        private String SelfEvaluationResultName;
        private int EvaluationResult;
        private String EvaluationResultName;
        private Object ProjectManagerID;
        private String ProjectManagerName;
        private Object RegionalManagerID;
        private Object RegionalManagerName;
        /**
         * Unlike its neighbours this field starts with a lowercase letter, and its accessors are
         * spelled getUserid and setUserid. Any case-sensitive matching of keys to fields or
         * accessors sees it only under that exact spelling.
         */
        private Object userid;
        private Object ProjectCategoryID;
        private Object ProjectCategoryName;
        /**
         * ServiceNetworkID is a String while ServiceNetworkName is an Object, so the pair cannot
         * be read uniformly. The name needs a type check before use, but the id does not.
         */
        private String ServiceNetworkID;
        private Object ServiceNetworkName;
        /**
         * CustomFields is an Object with no declared structure here. Any code that walks it must
         * inspect the runtime type first.
         */
        private Object CustomFields;
        private Object CustomerID;
        private Object CustomerName;
        private Object CustomerStoreID;
        private Object CustomerStoreName;
        /**
         * ServiceSpaceID also appears as a String in ServicePersonsBean, ProjectTeamListBean and
         * NetWorkEvaluateListBean. This class never compares those copies with this one.
         */
        private String ServiceSpaceID;
        private Object ExecutingPhaseID;
        private Object ExecutingPhaseName;
        /**
         * All dates here are kept as raw Strings with no parsing. Nothing checks that
         * PlanStartDate comes before PlanEndDate. Comparing such strings with compareTo is only
         * meaningful for a fixed-width format; for example "9" sorts after "10" as text.
         */
        private String StartDate;
        private String PlanStartDate;
        private String PlanEndDate;
        /**
         * Contact, ContactNumber and ContactMail are untyped Objects. The bean does not check any
         * format, and they stay null unless set.
         */
        private Object ContactNumber;
        private Object Contact;
        private Object ContactMail;
        /**
         * The person fields mix types: BadPerson and GoodPersons are Objects, while BadPersonName
         * and GoodPersonsName are Strings. Each of the four has its own setter and none derives
         * from another.
         */
        private Object BadPerson;
        private String BadPersonName;
        private String GoodPersonsName;
        private Object GoodPersons;
        private Object Address;
        private Object Description;
        /**
         * NextAction is an int code and NextActionName is an Object. As elsewhere, neither is
         * updated when the other is set, and the code reads 0 when unset.
         */
        private int NextAction;
        private Object ComponentSettingModel;
        private Object OtherAction;
        private Object Remark;
        /**
         * Remainder is a String, not a number. Arithmetic on it needs explicit parsing, and this
         * class fixes no format for it.
         */
        private String Remainder;
        private Object OriginalNetworkID;
        private Object OriginalNetworkName;
        /**
         * The four current-handler fields are all Objects and set independently. A handler id can
         * be present while its name or network stays null.
         */
        private Object CurrentHandlerID;
        private Object CurrentHandlerServiceNetWorkID;
        private Object CurrentHandlerName;
        private Object CurrentHandlerServiceNetWorkName;
        private Object NextActionName;
        private Object ConstructionDisciplineNames;
        private Object ConstructionDisciplineNumbers;
        private Object Area;
        private Object AreaFormat;
        private Object QrCodeUrl;
        /**
         * Three values come in pairs of a Json-named Object and a companion field: this one with
         * the List<String> declared after ProjectID, ProjectCostBudgetJson with
         * ProjectCostBudgetList, and ProjectSecurityDocumentJson with ProjectSecurityDocumentList.
         * Setting one member of a pair never fills the other.
         */
        private Object ReviewedFileJson;
        private Object ProjectCoverUrl;
        private Object ProjectCostBudgetJson;
        private Object ProjectCostBudgetList;
        private Object ProjectSecurityDocumentJson;
        private Object ProjectSecurityDocumentList;
        private Object StartNoticeID;
        private Object StartNoticeName;
        /**
         * DispatchID, DispatchTime and DispatchName are Objects. DispatchTime is not a String like
         * the date fields below it, so code treating all times alike must branch on type.
         */
        private Object DispatchID;
        private Object DispatchTime;
        private Object DispatchName;
        private String EntryDate;
        private String FinishedDate;
        private String DepartureDate;
        /**
         * TaskStatisticList is an untyped Object and is separate from the typed TaskStatic list
         * further down. Filling one leaves the other null.
         */
        private Object TaskStatisticList;
        /**
         * CompletionDegree is stored as given and never derived from the task counts. With
         * AllTaskCount 8 and FinishedTaskCount 6 this bean still returns whatever double was set,
         * not 0.75 or 75, so the scale depends entirely on the caller of the setter.
         */
        private double CompletionDegree;
        /**
         * These task counters are independent ints. No setter checks that they are non-negative,
         * or that FinishedTaskCount is at most AllTaskCount, or that ParentFinishedTaskCount is at
         * most ParentTaskCount. Code that divides by a count must guard against 0, the default.
         */
        private int AllTaskCount;
        private int FinishedTaskCount;
        private int ParentTaskCount;
        private int ParentFinishedTaskCount;
        private int OverdueTaskCount;
        private int OverdueTaskIncompleteCount;
        /**
         * OverdueTaskRate is a double here, but OverdueRate in the two team-detail beans is a
         * String. Moving a value between them needs parsing or formatting, and this code fixes no
         * format for either.
         */
        private double OverdueTaskRate;
        /**
         * State is an int code stored beside StateName, StateDesc and StateClass. All four are set
         * independently, and no mapping from code to name exists in this class.
         */
        private int State;
        private String StateName;
        private Object StateDesc;
        private String StateClass;
        private String ProjectID;
        /**
         * The setter stores the given list reference and the getter returns it. Edits a caller
         * makes to that list later show up in this bean, and the field is null until set, so
         * iterate only after a null check.
         */
        private List<String> ReviewedFiles;
        /**
         * TaskStatic and QualityQualityStatic use two distinct classes with identical fields, as
         * do TaskStaticDetails and QualityQualitySecurityDetails. The lists are therefore not
         * assignable to each other, and converting means copying each element field by field.
         */
        private List<TaskStaticBean> TaskStatic;
        private List<QualityQualityStaticBean> QualityQualityStatic;
        private List<QualityQualitySecurityDetailsBean> QualityQualitySecurityDetails;
        private List<ProjectTeamListBean> ProjectTeamList;
        private List<ServicePersonsBean> ServicePersons;
        private List<NetWorkEvaluateListBean> NetWorkEvaluateList;
        /**
         * Declared as List<?>, so elements can only be read as Object, and add accepts nothing but
         * null. A caller needing typed elements must check and cast each one.
         */
        private List<?> NetWorkEvaluateKeyValueList;
        private List<?> StaffEvaluateList;
        private List<TaskStaticDetailsBean> TaskStaticDetails;

        /**
         * Because the first two letters are capitals, JavaBeans introspection names this property
         * "ID", not "iD". Tools that work by property name see it under that spelling.
         */
        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        /**
         * The accessor pair isIsInsured and setIsInsured forms a JavaBeans property named
         * "isInsured". The same doubled prefix pattern repeats for the other Is-named booleans in
         * the nested classes.
         */
        public boolean isIsInsured() {
            return IsInsured;
        }

        public void setIsInsured(boolean IsInsured) {
            this.IsInsured = IsInsured;
        }

        public String getIsInsuredTxt() {
            return IsInsuredTxt;
        }

        public void setIsInsuredTxt(String IsInsuredTxt) {
            this.IsInsuredTxt = IsInsuredTxt;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public Object getCreateID() {
            return CreateID;
        }

        public void setCreateID(Object CreateID) {
            this.CreateID = CreateID;
        }

        public Object getCreateName() {
            return CreateName;
        }

        public void setCreateName(Object CreateName) {
            this.CreateName = CreateName;
        }

        public Object getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Object CreateTime) {
            this.CreateTime = CreateTime;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public double getLatitude() {
            return Latitude;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public Object getNumber() {
            return Number;
        }

        public void setNumber(Object Number) {
            this.Number = Number;
        }

        public int getSelfEvaluationResult() {
            return SelfEvaluationResult;
        }

        public void setSelfEvaluationResult(int SelfEvaluationResult) {
            this.SelfEvaluationResult = SelfEvaluationResult;
        }

        public String getSelfEvaluationResultName() {
            return SelfEvaluationResultName;
        }

        public void setSelfEvaluationResultName(String SelfEvaluationResultName) {
            this.SelfEvaluationResultName = SelfEvaluationResultName;
        }

        public int getEvaluationResult() {
            return EvaluationResult;
        }

        public void setEvaluationResult(int EvaluationResult) {
            this.EvaluationResult = EvaluationResult;
        }

        public String getEvaluationResultName() {
            return EvaluationResultName;
        }

        public void setEvaluationResultName(String EvaluationResultName) {
            this.EvaluationResultName = EvaluationResultName;
        }

        public Object getProjectManagerID() {
            return ProjectManagerID;
        }

        public void setProjectManagerID(Object ProjectManagerID) {
            this.ProjectManagerID = ProjectManagerID;
        }

        public String getProjectManagerName() {
            return ProjectManagerName;
        }

        public void setProjectManagerName(String ProjectManagerName) {
            this.ProjectManagerName = ProjectManagerName;
        }

        public Object getRegionalManagerID() {
            return RegionalManagerID;
        }

        public void setRegionalManagerID(Object RegionalManagerID) {
            this.RegionalManagerID = RegionalManagerID;
        }

        public Object getRegionalManagerName() {
            return RegionalManagerName;
        }

        public void setRegionalManagerName(Object RegionalManagerName) {
            this.RegionalManagerName = RegionalManagerName;
        }

        public Object getUserid() {
            return userid;
        }

        public void setUserid(Object userid) {
            this.userid = userid;
        }

        public Object getProjectCategoryID() {
            return ProjectCategoryID;
        }

        public void setProjectCategoryID(Object ProjectCategoryID) {
            this.ProjectCategoryID = ProjectCategoryID;
        }

        public Object getProjectCategoryName() {
            return ProjectCategoryName;
        }

        public void setProjectCategoryName(Object ProjectCategoryName) {
            this.ProjectCategoryName = ProjectCategoryName;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public Object getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public void setServiceNetworkName(Object ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public Object getCustomFields() {
            return CustomFields;
        }

        public void setCustomFields(Object CustomFields) {
            this.CustomFields = CustomFields;
        }

        public Object getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(Object CustomerID) {
            this.CustomerID = CustomerID;
        }

        public Object getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(Object CustomerName) {
            this.CustomerName = CustomerName;
        }

        public Object getCustomerStoreID() {
            return CustomerStoreID;
        }

        public void setCustomerStoreID(Object CustomerStoreID) {
            this.CustomerStoreID = CustomerStoreID;
        }

        public Object getCustomerStoreName() {
            return CustomerStoreName;
        }

        public void setCustomerStoreName(Object CustomerStoreName) {
            this.CustomerStoreName = CustomerStoreName;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public Object getExecutingPhaseID() {
            return ExecutingPhaseID;
        }

        public void setExecutingPhaseID(Object ExecutingPhaseID) {
            this.ExecutingPhaseID = ExecutingPhaseID;
        }

        public Object getExecutingPhaseName() {
            return ExecutingPhaseName;
        }

        public void setExecutingPhaseName(Object ExecutingPhaseName) {
            this.ExecutingPhaseName = ExecutingPhaseName;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public String getPlanStartDate() {
            return PlanStartDate;
        }

        public void setPlanStartDate(String PlanStartDate) {
            this.PlanStartDate = PlanStartDate;
        }

        public String getPlanEndDate() {
            return PlanEndDate;
        }

        public void setPlanEndDate(String PlanEndDate) {
            this.PlanEndDate = PlanEndDate;
        }

        public Object getContactNumber() {
            return ContactNumber;
        }

        public void setContactNumber(Object ContactNumber) {
            this.ContactNumber = ContactNumber;
        }

        public Object getContact() {
            return Contact;
        }

        public void setContact(Object Contact) {
            this.Contact = Contact;
        }

        public Object getContactMail() {
            return ContactMail;
        }

        public void setContactMail(Object ContactMail) {
            this.ContactMail = ContactMail;
        }

        public Object getBadPerson() {
            return BadPerson;
        }

        public void setBadPerson(Object BadPerson) {
            this.BadPerson = BadPerson;
        }

        public String getBadPersonName() {
            return BadPersonName;
        }

        public void setBadPersonName(String BadPersonName) {
            this.BadPersonName = BadPersonName;
        }

        public String getGoodPersonsName() {
            return GoodPersonsName;
        }

        public void setGoodPersonsName(String GoodPersonsName) {
            this.GoodPersonsName = GoodPersonsName;
        }

        public Object getGoodPersons() {
            return GoodPersons;
        }

        public void setGoodPersons(Object GoodPersons) {
            this.GoodPersons = GoodPersons;
        }

        public Object getAddress() {
            return Address;
        }

        public void setAddress(Object Address) {
            this.Address = Address;
        }

        public Object getDescription() {
            return Description;
        }

        public void setDescription(Object Description) {
            this.Description = Description;
        }

        public int getNextAction() {
            return NextAction;
        }

        public void setNextAction(int NextAction) {
            this.NextAction = NextAction;
        }

        public Object getComponentSettingModel() {
            return ComponentSettingModel;
        }

        public void setComponentSettingModel(Object ComponentSettingModel) {
            this.ComponentSettingModel = ComponentSettingModel;
        }

        public Object getOtherAction() {
            return OtherAction;
        }

        public void setOtherAction(Object OtherAction) {
            this.OtherAction = OtherAction;
        }

        public Object getRemark() {
            return Remark;
        }

        public void setRemark(Object Remark) {
            this.Remark = Remark;
        }

        public String getRemainder() {
            return Remainder;
        }

        public void setRemainder(String Remainder) {
            this.Remainder = Remainder;
        }

        public Object getOriginalNetworkID() {
            return OriginalNetworkID;
        }

        public void setOriginalNetworkID(Object OriginalNetworkID) {
            this.OriginalNetworkID = OriginalNetworkID;
        }

        public Object getOriginalNetworkName() {
            return OriginalNetworkName;
        }

        public void setOriginalNetworkName(Object OriginalNetworkName) {
            this.OriginalNetworkName = OriginalNetworkName;
        }

        public Object getCurrentHandlerID() {
            return CurrentHandlerID;
        }

        public void setCurrentHandlerID(Object CurrentHandlerID) {
            this.CurrentHandlerID = CurrentHandlerID;
        }

        public Object getCurrentHandlerServiceNetWorkID() {
            return CurrentHandlerServiceNetWorkID;
        }

        public void setCurrentHandlerServiceNetWorkID(Object CurrentHandlerServiceNetWorkID) {
            this.CurrentHandlerServiceNetWorkID = CurrentHandlerServiceNetWorkID;
        }

        public Object getCurrentHandlerName() {
            return CurrentHandlerName;
        }

        public void setCurrentHandlerName(Object CurrentHandlerName) {
            this.CurrentHandlerName = CurrentHandlerName;
        }

        public Object getCurrentHandlerServiceNetWorkName() {
            return CurrentHandlerServiceNetWorkName;
        }

        public void setCurrentHandlerServiceNetWorkName(Object CurrentHandlerServiceNetWorkName) {
            this.CurrentHandlerServiceNetWorkName = CurrentHandlerServiceNetWorkName;
        }

        public Object getNextActionName() {
            return NextActionName;
        }

        public void setNextActionName(Object NextActionName) {
            this.NextActionName = NextActionName;
        }

        public Object getConstructionDisciplineNames() {
            return ConstructionDisciplineNames;
        }

        public void setConstructionDisciplineNames(Object ConstructionDisciplineNames) {
            this.ConstructionDisciplineNames = ConstructionDisciplineNames;
        }

        public Object getConstructionDisciplineNumbers() {
            return ConstructionDisciplineNumbers;
        }

        public void setConstructionDisciplineNumbers(Object ConstructionDisciplineNumbers) {
            this.ConstructionDisciplineNumbers = ConstructionDisciplineNumbers;
        }

        public Object getArea() {
            return Area;
        }

        public void setArea(Object Area) {
            this.Area = Area;
        }

        public Object getAreaFormat() {
            return AreaFormat;
        }

        public void setAreaFormat(Object AreaFormat) {
            this.AreaFormat = AreaFormat;
        }

        public Object getQrCodeUrl() {
            return QrCodeUrl;
        }

        public void setQrCodeUrl(Object QrCodeUrl) {
            this.QrCodeUrl = QrCodeUrl;
        }

        public Object getReviewedFileJson() {
            return ReviewedFileJson;
        }

        public void setReviewedFileJson(Object ReviewedFileJson) {
            this.ReviewedFileJson = ReviewedFileJson;
        }

        public Object getProjectCoverUrl() {
            return ProjectCoverUrl;
        }

        public void setProjectCoverUrl(Object ProjectCoverUrl) {
            this.ProjectCoverUrl = ProjectCoverUrl;
        }

        public Object getProjectCostBudgetJson() {
            return ProjectCostBudgetJson;
        }

        public void setProjectCostBudgetJson(Object ProjectCostBudgetJson) {
            this.ProjectCostBudgetJson = ProjectCostBudgetJson;
        }

        public Object getProjectCostBudgetList() {
            return ProjectCostBudgetList;
        }

        public void setProjectCostBudgetList(Object ProjectCostBudgetList) {
            this.ProjectCostBudgetList = ProjectCostBudgetList;
        }

        public Object getProjectSecurityDocumentJson() {
            return ProjectSecurityDocumentJson;
        }

        public void setProjectSecurityDocumentJson(Object ProjectSecurityDocumentJson) {
            this.ProjectSecurityDocumentJson = ProjectSecurityDocumentJson;
        }

        public Object getProjectSecurityDocumentList() {
            return ProjectSecurityDocumentList;
        }

        public void setProjectSecurityDocumentList(Object ProjectSecurityDocumentList) {
            this.ProjectSecurityDocumentList = ProjectSecurityDocumentList;
        }

        public Object getStartNoticeID() {
            return StartNoticeID;
        }

        public void setStartNoticeID(Object StartNoticeID) {
            this.StartNoticeID = StartNoticeID;
        }

        public Object getStartNoticeName() {
            return StartNoticeName;
        }

        public void setStartNoticeName(Object StartNoticeName) {
            this.StartNoticeName = StartNoticeName;
        }

        public Object getDispatchID() {
            return DispatchID;
        }

        public void setDispatchID(Object DispatchID) {
            this.DispatchID = DispatchID;
        }

        public Object getDispatchTime() {
            return DispatchTime;
        }

        public void setDispatchTime(Object DispatchTime) {
            this.DispatchTime = DispatchTime;
        }

        public Object getDispatchName() {
            return DispatchName;
        }

        public void setDispatchName(Object DispatchName) {
            this.DispatchName = DispatchName;
        }

        public String getEntryDate() {
            return EntryDate;
        }

        public void setEntryDate(String EntryDate) {
            this.EntryDate = EntryDate;
        }

        public String getFinishedDate() {
            return FinishedDate;
        }

        public void setFinishedDate(String FinishedDate) {
            this.FinishedDate = FinishedDate;
        }

        public String getDepartureDate() {
            return DepartureDate;
        }

        public void setDepartureDate(String DepartureDate) {
            this.DepartureDate = DepartureDate;
        }

        public Object getTaskStatisticList() {
            return TaskStatisticList;
        }

        public void setTaskStatisticList(Object TaskStatisticList) {
            this.TaskStatisticList = TaskStatisticList;
        }

        public double getCompletionDegree() {
            return CompletionDegree;
        }

        public void setCompletionDegree(double CompletionDegree) {
            this.CompletionDegree = CompletionDegree;
        }

        /**
         * Returns the stored count without deriving it from TaskStaticDetails or any list. The
         * counters and the lists can disagree if they are set from different sources.
         */
        public int getAllTaskCount() {
            return AllTaskCount;
        }

        public void setAllTaskCount(int AllTaskCount) {
            this.AllTaskCount = AllTaskCount;
        }

        public int getFinishedTaskCount() {
            return FinishedTaskCount;
        }

        public void setFinishedTaskCount(int FinishedTaskCount) {
            this.FinishedTaskCount = FinishedTaskCount;
        }

        public int getParentTaskCount() {
            return ParentTaskCount;
        }

        public void setParentTaskCount(int ParentTaskCount) {
            this.ParentTaskCount = ParentTaskCount;
        }

        public int getParentFinishedTaskCount() {
            return ParentFinishedTaskCount;
        }

        public void setParentFinishedTaskCount(int ParentFinishedTaskCount) {
            this.ParentFinishedTaskCount = ParentFinishedTaskCount;
        }

        public int getOverdueTaskCount() {
            return OverdueTaskCount;
        }

        public void setOverdueTaskCount(int OverdueTaskCount) {
            this.OverdueTaskCount = OverdueTaskCount;
        }

        public int getOverdueTaskIncompleteCount() {
            return OverdueTaskIncompleteCount;
        }

        public void setOverdueTaskIncompleteCount(int OverdueTaskIncompleteCount) {
            this.OverdueTaskIncompleteCount = OverdueTaskIncompleteCount;
        }

        public double getOverdueTaskRate() {
            return OverdueTaskRate;
        }

        public void setOverdueTaskRate(double OverdueTaskRate) {
            this.OverdueTaskRate = OverdueTaskRate;
        }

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

        public Object getStateDesc() {
            return StateDesc;
        }

        public void setStateDesc(Object StateDesc) {
            this.StateDesc = StateDesc;
        }

        public String getStateClass() {
            return StateClass;
        }

        public void setStateClass(String StateClass) {
            this.StateClass = StateClass;
        }

        public String getProjectID() {
            return ProjectID;
        }

        public void setProjectID(String ProjectID) {
            this.ProjectID = ProjectID;
        }

        public List<String> getReviewedFiles() {
            return ReviewedFiles;
        }

        public void setReviewedFiles(List<String> ReviewedFiles) {
            this.ReviewedFiles = ReviewedFiles;
        }

        /**
         * Returns the live list held by this bean, or null if setTaskStatic was never called.
         */
        public List<TaskStaticBean> getTaskStatic() {
            return TaskStatic;
        }

        public void setTaskStatic(List<TaskStaticBean> TaskStatic) {
            this.TaskStatic = TaskStatic;
        }

        public List<QualityQualityStaticBean> getQualityQualityStatic() {
            return QualityQualityStatic;
        }

        public void setQualityQualityStatic(List<QualityQualityStaticBean> QualityQualityStatic) {
            this.QualityQualityStatic = QualityQualityStatic;
        }

        public List<QualityQualitySecurityDetailsBean> getQualityQualitySecurityDetails() {
            return QualityQualitySecurityDetails;
        }

        public void setQualityQualitySecurityDetails(List<QualityQualitySecurityDetailsBean> QualityQualitySecurityDetails) {
            this.QualityQualitySecurityDetails = QualityQualitySecurityDetails;
        }

        public List<ProjectTeamListBean> getProjectTeamList() {
            return ProjectTeamList;
        }

        public void setProjectTeamList(List<ProjectTeamListBean> ProjectTeamList) {
            this.ProjectTeamList = ProjectTeamList;
        }

        public List<ServicePersonsBean> getServicePersons() {
            return ServicePersons;
        }

        public void setServicePersons(List<ServicePersonsBean> ServicePersons) {
            this.ServicePersons = ServicePersons;
        }

        public List<NetWorkEvaluateListBean> getNetWorkEvaluateList() {
            return NetWorkEvaluateList;
        }

        public void setNetWorkEvaluateList(List<NetWorkEvaluateListBean> NetWorkEvaluateList) {
            this.NetWorkEvaluateList = NetWorkEvaluateList;
        }

        public List<?> getNetWorkEvaluateKeyValueList() {
            return NetWorkEvaluateKeyValueList;
        }

        public void setNetWorkEvaluateKeyValueList(List<?> NetWorkEvaluateKeyValueList) {
            this.NetWorkEvaluateKeyValueList = NetWorkEvaluateKeyValueList;
        }

        public List<?> getStaffEvaluateList() {
            return StaffEvaluateList;
        }

        public void setStaffEvaluateList(List<?> StaffEvaluateList) {
            this.StaffEvaluateList = StaffEvaluateList;
        }

        public List<TaskStaticDetailsBean> getTaskStaticDetails() {
            return TaskStaticDetails;
        }

        public void setTaskStaticDetails(List<TaskStaticDetailsBean> TaskStaticDetails) {
            this.TaskStaticDetails = TaskStaticDetails;
        }

        /**
         * One staff member attached to the project, with personal data, organisation links,
         * messaging flags and the latest known location. It is a static class, so it can be built
         * without any outer instance. Its list field ProjectPermissionList is wildcard-typed, and
         * several fields are plain Objects.
         */
        public static class ServicePersonsBean {

            /**
             * ID, StaffID, CorpUserID and ProjectMemberID are four separate String identifiers.
             * Nothing links them, so lookups must use the one the consuming code expects.
             */
            private String ID;
            private String StaffID;
            private String CorpID;
            private String Name;
            /**
             * Gender is an int code and GenderName its text. They are set separately, and an unset
             * Gender reads as 0.
             */
            private int Gender;
            private String GenderName;
            private String Telephone;
            /**
             * The field and its accessors are spelled Titile, getTitile and setTitile. Callers
             * must use that exact spelling.
             */
            private String Titile;
            /**
             * Type, RoleType and ServiceNetworkType are three unrelated int codes, each defaulting
             * to 0. RoleID beside them is an Object rather than a number.
             */
            private int Type;
            private String CreateTime;
            private String ServiceNetworkName;
            private String ServiceNetworkID;
            private String Email;
            private String CertNumber;
            /**
             * IsPushVoice, NeedLocation and the other booleans here default to false. An unset
             * flag cannot be told apart from one explicitly set to false.
             */
            private boolean IsPushVoice;
            private boolean NeedLocation;
            private String HeadImg;
            private Object RoleID;
            private int RoleType;
            /**
             * SignState is an int code with SignStateName and SignDate as Strings. Setting the
             * state refreshes neither of the others.
             */
            private int SignState;
            private String SignStateName;
            private String SignDate;
            private Object ServiceCapacitys;
            /**
             * SkillTagIDs is one String while SkillTagsName is an Object. This bean does not split
             * the ids into a list.
             */
            private String SkillTagIDs;
            private Object SkillTagsName;
            /**
             * WorkYear and Level are Strings even where they might hold digits. Numeric comparison
             * needs parsing, since "9" compares greater than "10" as text.
             */
            private String WorkYear;
            private String Level;
            private String Description;
            private Object UploadImgs;
            private Object UploadImgArray;
            private Object Documents;
            private String RoleName;
            private String OrganizationID;
            private String OrganizationName;
            private String CorpAgentID;
            private String CorpPermanentCode;
            private String CorpSecret;
            private String CorpUserID;
            private int MessageNoticeMethod;
            private boolean IsEnableMessage;
            /**
             * LastLng and LastLat default to 0.0 like the project coordinates, and LastLocTime is
             * a String. No setter checks coordinate ranges or ties the time to the position.
             */
            private double LastLng;
            private double LastLat;
            private String LastLocTime;
            private boolean IsTracking;
            private String ProjectRoleName;
            private String ProjectMemberID;
            private boolean IsJoined;
            private String ProjectTeamName;
            private String ServiceNetworkTypeName;
            private String ProjectTeamID;
            private String ServiceSpaceID;
            /**
             * ProjectPermissions is a single String and ProjectPermissionList a separate wildcard
             * list. Setting one leaves the other unchanged.
             */
            private String ProjectPermissions;
            private boolean IsWorking;
            private boolean IsReceivePush;
            private int ServiceNetworkType;
            private String ConstructionDisciplineNumber;
            private String ConstructionDisciplineName;
            private List<?> ProjectPermissionList;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getStaffID() {
                return StaffID;
            }

            public void setStaffID(String StaffID) {
                this.StaffID = StaffID;
            }

            public String getCorpID() {
                return CorpID;
            }

            public void setCorpID(String CorpID) {
                this.CorpID = CorpID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getGender() {
                return Gender;
            }

            public void setGender(int Gender) {
                this.Gender = Gender;
            }

            public String getGenderName() {
                return GenderName;
            }

            public void setGenderName(String GenderName) {
                this.GenderName = GenderName;
            }

            public String getTelephone() {
                return Telephone;
            }

            public void setTelephone(String Telephone) {
                this.Telephone = Telephone;
            }

            public String getTitile() {
                return Titile;
            }

            public void setTitile(String Titile) {
                this.Titile = Titile;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getServiceNetworkName() {
                return ServiceNetworkName;
            }

            public void setServiceNetworkName(String ServiceNetworkName) {
                this.ServiceNetworkName = ServiceNetworkName;
            }

            public String getServiceNetworkID() {
                return ServiceNetworkID;
            }

            public void setServiceNetworkID(String ServiceNetworkID) {
                this.ServiceNetworkID = ServiceNetworkID;
            }

            public String getEmail() {
                return Email;
            }

            public void setEmail(String Email) {
                this.Email = Email;
            }

            public String getCertNumber() {
                return CertNumber;
            }

            public void setCertNumber(String CertNumber) {
                this.CertNumber = CertNumber;
            }

            /**
             * JavaBeans introspection reads this pair as a property named "isPushVoice", not
             * "IsPushVoice".
             */
            public boolean isIsPushVoice() {
                return IsPushVoice;
            }

            public void setIsPushVoice(boolean IsPushVoice) {
                this.IsPushVoice = IsPushVoice;
            }

            public boolean isNeedLocation() {
                return NeedLocation;
            }

            public void setNeedLocation(boolean NeedLocation) {
                this.NeedLocation = NeedLocation;
            }

            public String getHeadImg() {
                return HeadImg;
            }

            public void setHeadImg(String HeadImg) {
                this.HeadImg = HeadImg;
            }

            public Object getRoleID() {
                return RoleID;
            }

            public void setRoleID(Object RoleID) {
                this.RoleID = RoleID;
            }

            public int getRoleType() {
                return RoleType;
            }

            public void setRoleType(int RoleType) {
                this.RoleType = RoleType;
            }

            public int getSignState() {
                return SignState;
            }

            public void setSignState(int SignState) {
                this.SignState = SignState;
            }

            public String getSignStateName() {
                return SignStateName;
            }

            public void setSignStateName(String SignStateName) {
                this.SignStateName = SignStateName;
            }

            public String getSignDate() {
                return SignDate;
            }

            public void setSignDate(String SignDate) {
                this.SignDate = SignDate;
            }

            public Object getServiceCapacitys() {
                return ServiceCapacitys;
            }

            public void setServiceCapacitys(Object ServiceCapacitys) {
                this.ServiceCapacitys = ServiceCapacitys;
            }

            public String getSkillTagIDs() {
                return SkillTagIDs;
            }

            public void setSkillTagIDs(String SkillTagIDs) {
                this.SkillTagIDs = SkillTagIDs;
            }

            public Object getSkillTagsName() {
                return SkillTagsName;
            }

            public void setSkillTagsName(Object SkillTagsName) {
                this.SkillTagsName = SkillTagsName;
            }

            public String getWorkYear() {
                return WorkYear;
            }

            public void setWorkYear(String WorkYear) {
                this.WorkYear = WorkYear;
            }

            public String getLevel() {
                return Level;
            }

            public void setLevel(String Level) {
                this.Level = Level;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public Object getUploadImgs() {
                return UploadImgs;
            }

            public void setUploadImgs(Object UploadImgs) {
                this.UploadImgs = UploadImgs;
            }

            public Object getUploadImgArray() {
                return UploadImgArray;
            }

            public void setUploadImgArray(Object UploadImgArray) {
                this.UploadImgArray = UploadImgArray;
            }

            public Object getDocuments() {
                return Documents;
            }

            public void setDocuments(Object Documents) {
                this.Documents = Documents;
            }

            public String getRoleName() {
                return RoleName;
            }

            public void setRoleName(String RoleName) {
                this.RoleName = RoleName;
            }

            public String getOrganizationID() {
                return OrganizationID;
            }

            public void setOrganizationID(String OrganizationID) {
                this.OrganizationID = OrganizationID;
            }

            public String getOrganizationName() {
                return OrganizationName;
            }

            public void setOrganizationName(String OrganizationName) {
                this.OrganizationName = OrganizationName;
            }

            public String getCorpAgentID() {
                return CorpAgentID;
            }

            public void setCorpAgentID(String CorpAgentID) {
                this.CorpAgentID = CorpAgentID;
            }

            public String getCorpPermanentCode() {
                return CorpPermanentCode;
            }

            public void setCorpPermanentCode(String CorpPermanentCode) {
                this.CorpPermanentCode = CorpPermanentCode;
            }

            public String getCorpSecret() {
                return CorpSecret;
            }

            public void setCorpSecret(String CorpSecret) {
                this.CorpSecret = CorpSecret;
            }

            public String getCorpUserID() {
                return CorpUserID;
            }

            public void setCorpUserID(String CorpUserID) {
                this.CorpUserID = CorpUserID;
            }

            public int getMessageNoticeMethod() {
                return MessageNoticeMethod;
            }

            public void setMessageNoticeMethod(int MessageNoticeMethod) {
                this.MessageNoticeMethod = MessageNoticeMethod;
            }

            public boolean isIsEnableMessage() {
                return IsEnableMessage;
            }

            public void setIsEnableMessage(boolean IsEnableMessage) {
                this.IsEnableMessage = IsEnableMessage;
            }

            public double getLastLng() {
                return LastLng;
            }

            public void setLastLng(double LastLng) {
                this.LastLng = LastLng;
            }

            public double getLastLat() {
                return LastLat;
            }

            public void setLastLat(double LastLat) {
                this.LastLat = LastLat;
            }

            public String getLastLocTime() {
                return LastLocTime;
            }

            public void setLastLocTime(String LastLocTime) {
                this.LastLocTime = LastLocTime;
            }

            public boolean isIsTracking() {
                return IsTracking;
            }

            public void setIsTracking(boolean IsTracking) {
                this.IsTracking = IsTracking;
            }

            public String getProjectRoleName() {
                return ProjectRoleName;
            }

            public void setProjectRoleName(String ProjectRoleName) {
                this.ProjectRoleName = ProjectRoleName;
            }

            public String getProjectMemberID() {
                return ProjectMemberID;
            }

            public void setProjectMemberID(String ProjectMemberID) {
                this.ProjectMemberID = ProjectMemberID;
            }

            public boolean isIsJoined() {
                return IsJoined;
            }

            public void setIsJoined(boolean IsJoined) {
                this.IsJoined = IsJoined;
            }

            public String getProjectTeamName() {
                return ProjectTeamName;
            }

            public void setProjectTeamName(String ProjectTeamName) {
                this.ProjectTeamName = ProjectTeamName;
            }

            public String getServiceNetworkTypeName() {
                return ServiceNetworkTypeName;
            }

            public void setServiceNetworkTypeName(String ServiceNetworkTypeName) {
                this.ServiceNetworkTypeName = ServiceNetworkTypeName;
            }

            public String getProjectTeamID() {
                return ProjectTeamID;
            }

            public void setProjectTeamID(String ProjectTeamID) {
                this.ProjectTeamID = ProjectTeamID;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public String getProjectPermissions() {
                return ProjectPermissions;
            }

            public void setProjectPermissions(String ProjectPermissions) {
                this.ProjectPermissions = ProjectPermissions;
            }

            public boolean isIsWorking() {
                return IsWorking;
            }

            public void setIsWorking(boolean IsWorking) {
                this.IsWorking = IsWorking;
            }

            public boolean isIsReceivePush() {
                return IsReceivePush;
            }

            public void setIsReceivePush(boolean IsReceivePush) {
                this.IsReceivePush = IsReceivePush;
            }

            public int getServiceNetworkType() {
                return ServiceNetworkType;
            }

            public void setServiceNetworkType(int ServiceNetworkType) {
                this.ServiceNetworkType = ServiceNetworkType;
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

            public List<?> getProjectPermissionList() {
                return ProjectPermissionList;
            }

            public void setProjectPermissionList(List<?> ProjectPermissionList) {
                this.ProjectPermissionList = ProjectPermissionList;
            }
        }

        /**
         * One project team, with its own ids, leader, money amounts and state. Its network fields
         * are spelled ServiceNetWorkID and ServiceNetWorkName with a capital W, so the accessors
         * are getServiceNetWorkID and setServiceNetWorkID. Generic code cannot call the same
         * accessor on this class and on ResultValueBean, which spells it ServiceNetworkID.
         */
        public static class ProjectTeamListBean {

            private String ID;
            private String ProjectID;
            private String Name;
            private String ServiceSpaceID;
            private String ServiceNetWorkID;
            private String ServiceNetWorkName;
            /**
             * CreateID and CreateTime are Strings here but Objects in ResultValueBean. Shared
             * helpers must handle both declared types.
             */
            private String CreateID;
            private String CreateTime;
            private String EditorID;
            private String EditTime;
            private String Description;
            /**
             * The four amounts are binary doubles defaulting to 0.0. Decimal values may not be
             * exact, so 0.1 + 0.2 yields 0.30000000000000004, and summing amounts over many teams
             * can drift by such fractions. Nothing checks the amounts against one another.
             */
            private double CostBudgetAmount;
            private double SettlementAmount;
            private double RequestAmount;
            private double CostRequestAmount;
            /**
             * IsTeamDispatch and IsTeamStart default to false, and no rule here forbids
             * IsTeamStart being true while IsTeamDispatch is false.
             */
            private boolean IsTeamDispatch;
            private boolean IsTeamStart;
            /**
             * State is a bare int with no name field beside it in this class. An unset state reads
             * as 0.
             */
            private int State;
            private String LeaderID;
            private String LeaderName;
            /**
             * ConstructionDisciplineNames and ConstructionDisciplineNumbers are Strings here but
             * Objects in ResultValueBean. Copying between the two levels needs a type check on the
             * outer side.
             */
            private String ConstructionDisciplineNames;
            private String ConstructionDisciplineNumbers;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getProjectID() {
                return ProjectID;
            }

            public void setProjectID(String ProjectID) {
                this.ProjectID = ProjectID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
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

            public String getCreateID() {
                return CreateID;
            }

            public void setCreateID(String CreateID) {
                this.CreateID = CreateID;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getEditorID() {
                return EditorID;
            }

            public void setEditorID(String EditorID) {
                this.EditorID = EditorID;
            }

            public String getEditTime() {
                return EditTime;
            }

            public void setEditTime(String EditTime) {
                this.EditTime = EditTime;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public double getCostBudgetAmount() {
                return CostBudgetAmount;
            }

            public void setCostBudgetAmount(double CostBudgetAmount) {
                this.CostBudgetAmount = CostBudgetAmount;
            }

            public double getSettlementAmount() {
                return SettlementAmount;
            }

            public void setSettlementAmount(double SettlementAmount) {
                this.SettlementAmount = SettlementAmount;
            }

            public double getRequestAmount() {
                return RequestAmount;
            }

            public void setRequestAmount(double RequestAmount) {
                this.RequestAmount = RequestAmount;
            }

            public double getCostRequestAmount() {
                return CostRequestAmount;
            }

            public void setCostRequestAmount(double CostRequestAmount) {
                this.CostRequestAmount = CostRequestAmount;
            }

            public boolean isIsTeamDispatch() {
                return IsTeamDispatch;
            }

            public void setIsTeamDispatch(boolean IsTeamDispatch) {
                this.IsTeamDispatch = IsTeamDispatch;
            }

            public boolean isIsTeamStart() {
                return IsTeamStart;
            }

            public void setIsTeamStart(boolean IsTeamStart) {
                this.IsTeamStart = IsTeamStart;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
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

            public String getConstructionDisciplineNames() {
                return ConstructionDisciplineNames;
            }

            public void setConstructionDisciplineNames(String ConstructionDisciplineNames) {
                this.ConstructionDisciplineNames = ConstructionDisciplineNames;
            }

            public String getConstructionDisciplineNumbers() {
                return ConstructionDisciplineNumbers;
            }

            public void setConstructionDisciplineNumbers(String ConstructionDisciplineNumbers) {
                this.ConstructionDisciplineNumbers = ConstructionDisciplineNumbers;
            }
        }

        /**
         * Has exactly the same five fields and accessors as TaskStaticDetailsBean, but Java treats
         * the two as unrelated types. An instance of one cannot be stored in a list of the other.
         */
        public static class QualityQualitySecurityDetailsBean {

            private String TeamName;
            private String LeaderName;
            /**
             * TotalCount and OverdueCount are ints, while OverdueRate is a separate String. With
             * TotalCount 4 and OverdueCount 1 this bean does not produce any rate; it returns only
             * what setOverdueRate received. Nothing checks that OverdueCount is at most
             * TotalCount.
             */
            private int TotalCount;
            private int OverdueCount;
            private String OverdueRate;

            public String getTeamName() {
                return TeamName;
            }

            public void setTeamName(String TeamName) {
                this.TeamName = TeamName;
            }

            public String getLeaderName() {
                return LeaderName;
            }

            public void setLeaderName(String LeaderName) {
                this.LeaderName = LeaderName;
            }

            public int getTotalCount() {
                return TotalCount;
            }

            public void setTotalCount(int TotalCount) {
                this.TotalCount = TotalCount;
            }

            public int getOverdueCount() {
                return OverdueCount;
            }

            public void setOverdueCount(int OverdueCount) {
                this.OverdueCount = OverdueCount;
            }

            public String getOverdueRate() {
                return OverdueRate;
            }

            public void setOverdueRate(String OverdueRate) {
                this.OverdueRate = OverdueRate;
            }
        }

        /**
         * Shares all eight fields with TaskStaticBean yet is a distinct class, so the two lists in
         * ResultValueBean hold non-interchangeable element types.
         */
        public static class QualityQualityStaticBean {

            /**
             * FiledType and TableType are int codes with no mapping in this class, and both read 0
             * when unset. The field and its accessors keep the spelling Filed.
             */
            private int FiledType;
            private String Key;
            private String BgImg;
            private String Icon;
            /**
             * Value is always a String, even when it holds a number. Sorting or summing these
             * entries needs parsing first.
             */
            private String Value;
            private int TableType;
            /**
             * The boolean is named Exception, and its accessors isException and setException form
             * a JavaBeans property "exception". Inside this class a bare Exception in an
             * expression context resolves to this field, so code added here that refers to
             * java.lang.Exception in such a position should qualify it.
             */
            private boolean Exception;
            /**
             * ObjList is wildcard-typed: elements read back only as Object, and the list is null
             * until set.
             */
            private List<?> ObjList;

            public int getFiledType() {
                return FiledType;
            }

            public void setFiledType(int FiledType) {
                this.FiledType = FiledType;
            }

            public String getKey() {
                return Key;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public String getBgImg() {
                return BgImg;
            }

            public void setBgImg(String BgImg) {
                this.BgImg = BgImg;
            }

            public String getIcon() {
                return Icon;
            }

            public void setIcon(String Icon) {
                this.Icon = Icon;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public int getTableType() {
                return TableType;
            }

            public void setTableType(int TableType) {
                this.TableType = TableType;
            }

            public boolean isException() {
                return Exception;
            }

            public void setException(boolean Exception) {
                this.Exception = Exception;
            }

            public List<?> getObjList() {
                return ObjList;
            }

            public void setObjList(List<?> ObjList) {
                this.ObjList = ObjList;
            }
        }

        /**
         * One evaluation entry for a service network. It points back to its project through
         * ProjectID, ProjectTeamID and ProjectProcessID Strings, and the bean never checks these
         * against the enclosing ResultValueBean's ids. Result is an int code and ResultName an
         * Object, set separately.
         */
        public static class NetWorkEvaluateListBean {

            private String ServiceNetWorkID;
            private String ServiceNetWorkName;
            private String ServiceSpaceID;
            private String ProjectID;
            private String ProjectProcessID;
            private String ProjectTeamID;
            /**
             * Result defaults to 0 when unset, so a missing result cannot be told apart from a
             * result code of 0.
             */
            private int Result;
            private Object ResultName;
            private String ConstructionDisciplineName;
            private String ConstructionDisciplineNumber;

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

            public String getProjectProcessID() {
                return ProjectProcessID;
            }

            public void setProjectProcessID(String ProjectProcessID) {
                this.ProjectProcessID = ProjectProcessID;
            }

            public String getProjectTeamID() {
                return ProjectTeamID;
            }

            public void setProjectTeamID(String ProjectTeamID) {
                this.ProjectTeamID = ProjectTeamID;
            }

            public int getResult() {
                return Result;
            }

            public void setResult(int Result) {
                this.Result = Result;
            }

            public Object getResultName() {
                return ResultName;
            }

            public void setResultName(Object ResultName) {
                this.ResultName = ResultName;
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
        }

        /**
         * Has the same fields as QualityQualityStaticBean and is kept as its own type for the
         * TaskStatic list. FiledType, TableType and Value follow the same rules described there.
         */
        public static class TaskStaticBean {

            private int FiledType;
            private String Key;
            private String BgImg;
            private String Icon;
            private String Value;
            private int TableType;
            /**
             * Like its counterpart, this boolean field is named Exception and resolves ahead of
             * java.lang.Exception in expression contexts inside this class.
             */
            private boolean Exception;
            private List<?> ObjList;

            public int getFiledType() {
                return FiledType;
            }

            public void setFiledType(int FiledType) {
                this.FiledType = FiledType;
            }

            public String getKey() {
                return Key;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public String getBgImg() {
                return BgImg;
            }

            public void setBgImg(String BgImg) {
                this.BgImg = BgImg;
            }

            public String getIcon() {
                return Icon;
            }

            public void setIcon(String Icon) {
                this.Icon = Icon;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public int getTableType() {
                return TableType;
            }

            public void setTableType(int TableType) {
                this.TableType = TableType;
            }

            public boolean isException() {
                return Exception;
            }

            public void setException(boolean Exception) {
                this.Exception = Exception;
            }

            public List<?> getObjList() {
                return ObjList;
            }

            public void setObjList(List<?> ObjList) {
                this.ObjList = ObjList;
            }
        }

        /**
         * Has the same fields as QualityQualitySecurityDetailsBean and is used only as the element
         * type of the TaskStaticDetails list. As there, OverdueRate is a free String, never
         * computed from the two counts.
         */
        public static class TaskStaticDetailsBean {

            private String TeamName;
            private String LeaderName;
            /**
             * TotalCount and OverdueCount are unchecked ints. A reader computing a rate must guard
             * against TotalCount being 0, the default.
             */
            private int TotalCount;
            private int OverdueCount;
            private String OverdueRate;

            public String getTeamName() {
                return TeamName;
            }

            public void setTeamName(String TeamName) {
                this.TeamName = TeamName;
            }

            public String getLeaderName() {
                return LeaderName;
            }

            public void setLeaderName(String LeaderName) {
                this.LeaderName = LeaderName;
            }

            public int getTotalCount() {
                return TotalCount;
            }

            public void setTotalCount(int TotalCount) {
                this.TotalCount = TotalCount;
            }

            public int getOverdueCount() {
                return OverdueCount;
            }

            public void setOverdueCount(int OverdueCount) {
                this.OverdueCount = OverdueCount;
            }

            public String getOverdueRate() {
                return OverdueRate;
            }

            public void setOverdueRate(String OverdueRate) {
                this.OverdueRate = OverdueRate;
            }
        }
    }
}
