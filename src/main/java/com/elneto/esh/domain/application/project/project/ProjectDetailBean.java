/*
 * Holds the response to a project-detail lookup as plain mutable objects. An outer envelope
 * carries an error message, a numeric result code and one ResultValueBean, and that nested bean
 * holds the project's attributes in private fields behind matching getter and setter pairs. No
 * method computes, validates or cross-checks anything: each setter overwrites one field and each
 * getter returns it unchanged. Related values such as task counts, completion degree and overdue
 * rate therefore agree only if whoever fills the object sets them consistently. Fields typed
 * Object accept any value and give callers no type. Two further nested holders describe a named,
 * enabled-or-not component setting and a numbered named action.
 */
package com.elneto.esh.domain.application.project.project;

import com.elneto.esh.domain.base.BaseActionBean2;
import com.elneto.esh.domain.common.ComponentsListBean;

import java.util.List;

/**
 * Nothing links the three envelope fields: ResultValue can be null whatever ResultCode holds, so a
 * reader should test it before calling its getters.
 */
public class ProjectDetailBean {

    /**
     * Null until setErrorMsg is called, so an envelope that was never filled reports no message at
     * all rather than an empty one.
     */
    private String ErrorMsg;
    /**
     * A primitive int, so it starts at 0, and an envelope that was never filled reads exactly like
     * one whose code was set to 0.
     */
    private int ResultCode;
    /**
     * Holds a single detail record, unlike ProjectDetailFileBean in the same package, whose
     * ResultValue is a list.
     */
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }


    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned bean alter this
     * envelope's record.
     */
    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    /**
     * Keeps the passed reference without copying it; passing null clears the record.
     */
    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Every project attribute lives in its own private field with a getter and a setter that do
     * nothing else. No value here is computed from another, and the bean enforces no ranges.
     * Primitive fields start at 0, 0.0 or false, and reference fields start at null.
     */
    public static class ResultValueBean {
        /**
         * Free text stored as given; the separate Latitude and Longitude fields are not derived
         * from it.
         */
        private String Address;
        /**
         * Total task count, which sits beside FinishedTaskCount and OverdueTaskCount, but no
         * setter checks that those stay at or below this total.
         */
        private int AllTaskCount;
        /**
         * Area and AreaFormat are independent strings: setting one never fills or changes the
         * other.
         */
        private String Area;
        private String AreaFormat;
        /**
         * Typed Object, like the other Object fields below, so any value is accepted and callers
         * must check its runtime type before using it as text, a number or a list.
         */
        private Object BadPerson;
        private Object BadPersonName;
        /**
         * Stored as set, not calculated: with AllTaskCount 10 and FinishedTaskCount 4 this still
         * reads 0.0 until setCompletionDegree is called, and the class fixes neither a fraction
         * nor a percentage scale.
         */
        private double CompletionDegree;
        /**
         * Kept as one string, as is ConstructionDisciplineNumbers below, and nothing here keeps
         * the two in step.
         */
        private String ConstructionDisciplineNames;//	施工工种名称

        private String ConstructionDisciplineNumbers;//	施工工种编号
        /**
         * Elements are ComponentsListBean instances, not the nested ComponentSettingModelBean
         * type, and the field is null until set rather than an empty list.
         */
        private List<ComponentsListBean> ComponentSettingModel;
        private String Contact;
        private String ContactMail;
        private String ContactNumber;
        /**
         * The creator's id and name are separate fields, so updating one leaves the other as it
         * was.
         */
        private String CreateID;
        private String CreateName;
        /**
         * Kept as a raw string with no parsing, so its format is whatever was last passed to
         * setCreateTime.
         */
        private String CreateTime;
        /**
         * The four current-handler fields are typed Object, so even the ID values here need not be
         * Strings.
         */
        private Object CurrentHandlerID;
        private Object CurrentHandlerName;
        private Object CurrentHandlerServiceNetWorkID;
        private Object CurrentHandlerServiceNetWorkName;
        /**
         * Untyped holder; the bean attaches no structure to it.
         */
        private Object CustomFields;
        /**
         * CustomerID and CustomerName are Strings while CustomerStoreID below is Object, so the
         * store id needs a type check that the customer id does not.
         */
        private String CustomerID;
        private String CustomerName;
        private Object CustomerStoreID;
        private String CustomerStoreName;
        /**
         * DepartureDate, EntryDate, FinishedDate, PlanStartDate, PlanEndDate and StartDate are
         * plain strings with no ordering check, so a plan end earlier than the plan start is
         * stored without complaint.
         */
        private String DepartureDate;
        private String Description;
        private Object DispatchID;
        private Object DispatchName;
        /**
         * Unlike CreateTime, this time is typed Object, so reading it as text needs a cast or
         * toString.
         */
        private Object DispatchTime;

        /**
         * Both the phase id and the phase name are typed Object and are set independently.
         */
        private Object ExecutingPhaseID;//	执行阶段ID

        private Object ExecutingPhaseName;//	执行阶段名称
        private String EntryDate;
        /**
         * A numeric code kept apart from EvaluationResultName: changing the code does not update
         * the name, so the two agree only if both are set together. The same holds for
         * SelfEvaluationResult, NextAction and State and their text fields.
         */
        private int EvaluationResult;
        private String EvaluationResultName;
        private String FinishedDate;
        /**
         * Defaults to 0, and no check keeps it at or below AllTaskCount, so 12 finished out of 10
         * in total is accepted.
         */
        private int FinishedTaskCount;
        /**
         * GoodPersons and GoodPersonsName, like BadPerson and BadPersonName, are untyped pairs
         * that are set independently.
         */
        private Object GoodPersons;
        private Object GoodPersonsName;
        /**
         * Record identifier as a String, null until set; the class does not override equals or
         * hashCode, so two beans with the same ID still compare as different objects.
         */
        private String ID;
        /**
         * A primitive boolean, so an unset value reads false; IsInsuredTxt is a separate string
         * and is not derived from this flag.
         */
        private boolean IsInsured;
        private String IsInsuredTxt;
        /**
         * Both coordinates start at 0.0, so an unset pair reads as 0.0, 0.0, which cannot be told
         * apart from a value actually set to zero.
         */
        private double Latitude;
        private double Longitude;
        private String Name;
        /**
         * The key-value form and the plain list form of network evaluations are two separate
         * Object fields, and neither is built from the other.
         */
        private Object NetWorkEvaluateKeyValueList;
        private Object NetWorkEvaluateList;
        private int NextAction;
        private String NextActionName;
        private String Number;
        /**
         * Original network id and name are both typed Object and are stored separately.
         */
        private Object OriginalNetworkID;
        private Object OriginalNetworkName;
        /**
         * The overdue counts are independent ints, and OverdueTaskIncompleteCount is not checked
         * against OverdueTaskCount.
         */
        private int OverdueTaskCount;
        private int OverdueTaskIncompleteCount;
        /**
         * Stored as set: with OverdueTaskCount 3 and AllTaskCount 12 this does not become 0.25 on
         * its own. It keeps whatever setOverdueTaskRate last received, 0.0 by default.
         */
        private double OverdueTaskRate;

        private int ParentFinishedTaskCount;//	父任务完成数

        /**
         * Total of parent tasks, paired with ParentFinishedTaskCount above; the finished count is
         * not bounded by this value.
         */
        private int ParentTaskCount;

        private String PlanEndDate;
        private String PlanStartDate;
        /**
         * Category id and name are both Object and are set independently.
         */
        private Object ProjectCategoryID;
        private Object ProjectCategoryName;
        /**
         * Each Json and List pair here (cost budget, security documents, and reviewed files
         * further down) is two unrelated Object fields. Setting the Json form never fills the List
         * form, or the other way round.
         */
        private Object ProjectCostBudgetJson;
        private Object ProjectCostBudgetList;
        /**
         * ProjectCoverUrl and QrCodeUrl are unchecked strings; nothing validates them as URLs.
         */
        private String ProjectCoverUrl;
        /**
         * Manager id and name are separate strings, as are the regional manager's, so each must be
         * updated on its own.
         */
        private String ProjectManagerID;
        private String ProjectManagerName;
        private Object ProjectSecurityDocumentJson;
        private Object ProjectSecurityDocumentList;
        private Object ProjectTeamList;
        private String QrCodeUrl;
        private String RegionalManagerID;
        private String RegionalManagerName;
        /**
         * Remainder and Remark are separate free-text strings with no link between them.
         */
        private String Remainder;
        private String Remark;
        private Object ReviewedFileJson;
        private Object ReviewedFiles;
        private int SelfEvaluationResult;
        private String SelfEvaluationResultName;
        /**
         * ServiceNetworkID is a String but ServiceNetworkName is Object, so the two need different
         * handling when read.
         */
        private String ServiceNetworkID;
        private Object ServiceNetworkName;
        private Object ServicePersons;
        private String ServiceSpaceID;
        private Object StaffEvaluateList;
        private String StartDate;
        private Object StartNoticeID;
        private Object StartNoticeName;
        /**
         * A primitive int that reads 0 when never set. StateClass, StateDesc and StateName are
         * strings stored alongside it, not derived from it.
         */
        private int State;
        private String StateClass;
        private String StateDesc;
        private String StateName;
        /**
         * An untyped holder that is not derived from the task count fields above.
         */
        private Object TaskStatisticList;
        /**
         * The only field with a lower-case name; its accessors are getUserid and setUserid.
         */
        private Object userid;

        /**
         * Elements are BaseActionBean2 instances; the field is null until set, so iteration needs
         * a null check first.
         */
        private List<BaseActionBean2> OtherAction;

        /**
         * Returns the live list, so adding or removing elements through the result changes this
         * bean.
         */
        public List<BaseActionBean2> getOtherAction() {
            return OtherAction;
        }

        /**
         * The parameter name differs in case from the field, so the plain assignment reaches the
         * field without needing this.
         */
        public void setOtherAction(List<BaseActionBean2> otherAction) {
            OtherAction = otherAction;
        }
        /**
         * The id accessors store and return the String as given; the name field beside it is typed
         * differently, as Object.
         */
        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public void setServiceNetworkID(String serviceNetworkID) {
            ServiceNetworkID = serviceNetworkID;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public int getAllTaskCount() {
            return AllTaskCount;
        }

        public void setAllTaskCount(int AllTaskCount) {
            this.AllTaskCount = AllTaskCount;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public String getAreaFormat() {
            return AreaFormat;
        }

        /**
         * Stores s unchanged and formats nothing from Area, so after setArea("120") AreaFormat
         * stays null until this is called.
         */
        public void setAreaFormat(String s) {
            this.AreaFormat = s;
        }

        public Object getBadPerson() {
            return BadPerson;
        }

        public void setBadPerson(Object BadPerson) {
            this.BadPerson = BadPerson;
        }

        public Object getBadPersonName() {
            return BadPersonName;
        }

        public void setBadPersonName(Object BadPersonName) {
            this.BadPersonName = BadPersonName;
        }

        /**
         * Returns the stored value only; no division of FinishedTaskCount by AllTaskCount takes
         * place.
         */
        public double getCompletionDegree() {
            return CompletionDegree;
        }

        public void setCompletionDegree(double CompletionDegree) {
            this.CompletionDegree = CompletionDegree;
        }
        /**
         * Returns the stored count, which is 0 if it was never set.
         */
        public int getFinishedTaskCount(){
            return this.FinishedTaskCount;
        }
        public void setFinishedTaskCount(int FinishedTaskCount){
            this.FinishedTaskCount = FinishedTaskCount;
        }

        /**
         * Returns the same list reference, not a copy.
         */
        public List<ComponentsListBean> getComponentSettingModel() {
            return ComponentSettingModel;
        }

        /**
         * Keeps the caller's list, so later changes to that list show up here.
         */
        public void setComponentSettingModel(List<ComponentsListBean> ComponentSettingModel) {
            this.ComponentSettingModel = ComponentSettingModel;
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

        /**
         * Returns the raw string as stored, with no parsing or time zone applied.
         */
        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public Object getCurrentHandlerID() {
            return CurrentHandlerID;
        }

        public void setCurrentHandlerID(Object CurrentHandlerID) {
            this.CurrentHandlerID = CurrentHandlerID;
        }

        public Object getCurrentHandlerName() {
            return CurrentHandlerName;
        }

        public void setCurrentHandlerName(Object CurrentHandlerName) {
            this.CurrentHandlerName = CurrentHandlerName;
        }

        public Object getCurrentHandlerServiceNetWorkID() {
            return CurrentHandlerServiceNetWorkID;
        }

        public void setCurrentHandlerServiceNetWorkID(Object CurrentHandlerServiceNetWorkID) {
            this.CurrentHandlerServiceNetWorkID = CurrentHandlerServiceNetWorkID;
        }

        public Object getCurrentHandlerServiceNetWorkName() {
            return CurrentHandlerServiceNetWorkName;
        }

        public void setCurrentHandlerServiceNetWorkName(Object CurrentHandlerServiceNetWorkName) {
            this.CurrentHandlerServiceNetWorkName = CurrentHandlerServiceNetWorkName;
        }

        public Object getCustomFields() {
            return CustomFields;
        }

        public void setCustomFields(Object CustomFields) {
            this.CustomFields = CustomFields;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public Object getCustomerStoreID() {
            return CustomerStoreID;
        }

        public void setCustomerStoreID(Object CustomerStoreID) {
            this.CustomerStoreID = CustomerStoreID;
        }

        public String getCustomerStoreName() {
            return CustomerStoreName;
        }

        public void setCustomerStoreName(String CustomerStoreName) {
            this.CustomerStoreName = CustomerStoreName;
        }

        public String getDepartureDate() {
            return DepartureDate;
        }

        public void setDepartureDate(String DepartureDate) {
            this.DepartureDate = DepartureDate;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public Object getDispatchID() {
            return DispatchID;
        }

        public void setDispatchID(Object DispatchID) {
            this.DispatchID = DispatchID;
        }

        public Object getDispatchName() {
            return DispatchName;
        }

        public void setDispatchName(Object DispatchName) {
            this.DispatchName = DispatchName;
        }

        public Object getDispatchTime() {
            return DispatchTime;
        }

        public void setDispatchTime(Object DispatchTime) {
            this.DispatchTime = DispatchTime;
        }


        /**
         * These accessors read and write the two discipline strings one at a time, so updating the
         * names alone leaves the numbers as they were.
         */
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

        public String getEntryDate() {
            return EntryDate;
        }

        public void setEntryDate(String EntryDate) {
            this.EntryDate = EntryDate;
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

        public String getFinishedDate() {
            return FinishedDate;
        }

        public void setFinishedDate(String FinishedDate) {
            this.FinishedDate = FinishedDate;
        }

        public Object getGoodPersons() {
            return GoodPersons;
        }

        public void setGoodPersons(Object GoodPersons) {
            this.GoodPersons = GoodPersons;
        }

        public Object getGoodPersonsName() {
            return GoodPersonsName;
        }

        public void setGoodPersonsName(Object GoodPersonsName) {
            this.GoodPersonsName = GoodPersonsName;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        /**
         * Uses the boolean is prefix in front of the field name, which gives the accessor name
         * isIsInsured.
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

        /**
         * Returns 0.0 when never set, the same value a real zero coordinate would give.
         */
        public double getLatitude() {
            return Latitude;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public Object getNetWorkEvaluateKeyValueList() {
            return NetWorkEvaluateKeyValueList;
        }

        public void setNetWorkEvaluateKeyValueList(Object NetWorkEvaluateKeyValueList) {
            this.NetWorkEvaluateKeyValueList = NetWorkEvaluateKeyValueList;
        }

        public Object getNetWorkEvaluateList() {
            return NetWorkEvaluateList;
        }

        public void setNetWorkEvaluateList(Object NetWorkEvaluateList) {
            this.NetWorkEvaluateList = NetWorkEvaluateList;
        }

        public int getNextAction() {
            return NextAction;
        }

        public void setNextAction(int NextAction) {
            this.NextAction = NextAction;
        }

        public String getNextActionName() {
            return NextActionName;
        }

        public void setNextActionName(String NextActionName) {
            this.NextActionName = NextActionName;
        }

        public String getNumber() {
            return Number;
        }

        public void setNumber(String Number) {
            this.Number = Number;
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

        /**
         * Returns the stored rate only; it is never recomputed from the overdue and total counts.
         */
        public double getOverdueTaskRate() {
            return OverdueTaskRate;
        }

        public void setOverdueTaskRate(double OverdueTaskRate) {
            this.OverdueTaskRate = OverdueTaskRate;
        }

        /**
         * Returns the stored count, which is 0 if it was never set.
         */
        public int getParentFinishedTaskCount(){
            return ParentFinishedTaskCount;
        }
        public void setParentFinishedTaskCount(int ParentFinishedTaskCount){
            this.ParentFinishedTaskCount = ParentFinishedTaskCount;
        }

        public int getParentTaskCount() {
            return ParentTaskCount;
        }

        public void setParentTaskCount(int ParentTaskCount) {
            this.ParentTaskCount = ParentTaskCount;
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

        public String getProjectCoverUrl() {
            return ProjectCoverUrl;
        }

        public void setProjectCoverUrl(String ProjectCoverUrl) {
            this.ProjectCoverUrl = ProjectCoverUrl;
        }

        public String getProjectManagerID() {
            return ProjectManagerID;
        }

        public void setProjectManagerID(String ProjectManagerID) {
            this.ProjectManagerID = ProjectManagerID;
        }

        public String getProjectManagerName() {
            return ProjectManagerName;
        }

        public void setProjectManagerName(String ProjectManagerName) {
            this.ProjectManagerName = ProjectManagerName;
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

        public Object getProjectTeamList() {
            return ProjectTeamList;
        }

        public void setProjectTeamList(Object ProjectTeamList) {
            this.ProjectTeamList = ProjectTeamList;
        }

        public String getQrCodeUrl() {
            return QrCodeUrl;
        }

        public void setQrCodeUrl(String QrCodeUrl) {
            this.QrCodeUrl = QrCodeUrl;
        }

        public String getRegionalManagerID() {
            return RegionalManagerID;
        }

        public void setRegionalManagerID(String RegionalManagerID) {
            this.RegionalManagerID = RegionalManagerID;
        }

        public String getRegionalManagerName() {
            return RegionalManagerName;
        }

        public void setRegionalManagerName(String RegionalManagerName) {
            this.RegionalManagerName = RegionalManagerName;
        }

        public String getRemainder() {
            return Remainder;
        }

        public void setRemainder(String Remainder) {
            this.Remainder = Remainder;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public Object getReviewedFileJson() {
            return ReviewedFileJson;
        }

        public void setReviewedFileJson(Object ReviewedFileJson) {
            this.ReviewedFileJson = ReviewedFileJson;
        }

        public Object getReviewedFiles() {
            return ReviewedFiles;
        }

        public void setReviewedFiles(Object ReviewedFiles) {
            this.ReviewedFiles = ReviewedFiles;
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

        public Object getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public void setServiceNetworkName(Object ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public Object getServicePersons() {
            return ServicePersons;
        }

        public void setServicePersons(Object ServicePersons) {
            this.ServicePersons = ServicePersons;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public Object getStaffEvaluateList() {
            return StaffEvaluateList;
        }

        public void setStaffEvaluateList(Object StaffEvaluateList) {
            this.StaffEvaluateList = StaffEvaluateList;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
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

        /**
         * Returns the stored code, 0 if never set, which the class cannot tell apart from a state
         * actually set to 0.
         */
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

        public String getStateDesc() {
            return StateDesc;
        }

        public void setStateDesc(String StateDesc) {
            this.StateDesc = StateDesc;
        }

        public String getStateName() {
            return StateName;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        public Object getTaskStatisticList() {
            return TaskStatisticList;
        }

        public void setTaskStatisticList(Object TaskStatisticList) {
            this.TaskStatisticList = TaskStatisticList;
        }

        /**
         * Returns Object, so callers must cast to whatever type was stored.
         */
        public Object getUserid() {
            return userid;
        }

        public void setUserid(Object userid) {
            this.userid = userid;
        }

        /**
         * Describes one component setting by id, name, description and an enabled flag. IsEnabled
         * is a primitive boolean, so an instance never given a value reads as disabled.
         */
        public static class ComponentSettingModelBean {

            private String Desc;
            private String ID;
            private boolean IsEnabled;
            private String Name;

            public String getDesc() {
                return Desc;
            }

            public void setDesc(String Desc) {
                this.Desc = Desc;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            /**
             * The boolean is prefix in front of the field name gives the accessor name
             * isIsEnabled.
             */
            public boolean isIsEnabled() {
                return IsEnabled;
            }

            public void setIsEnabled(boolean IsEnabled) {
                this.IsEnabled = IsEnabled;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }

        /**
         * Pairs an int action code with a display name; an unset Action reads 0 and an unset Name
         * reads null.
         */
        public static class OtherActionBean {

            private int Action;
            private String Name;

            /**
             * Returns the stored code only; the class attaches no meaning to particular numbers.
             */
            public int getAction() {
                return Action;
            }

            public void setAction(int Action) {
                this.Action = Action;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
    }
}
