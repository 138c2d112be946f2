/*
 * Holds a result code, an error message and a list of per-project records, each record being a
 * flat set of fields read and written only through plain getters and setters. No method here
 * computes, checks or converts anything: each getter returns the stored value or reference, and
 * each setter replaces it. The outer object keeps the very list reference handed to
 * setResultValue, and the nested ResultValueBean items carry the per-project data. Nothing ties
 * one field to another, so paired values such as a state code and its display name stay consistent
 * only if whoever fills the bean sets both.
 */
package com.elneto.esh.domain.application.project.project;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are never initialised, so a fresh instance holds null, 0 and null. Reading ResultCode
 * alone can't tell an explicit 0 from a value that was never set.
 */
public class ProjectBean {

    /**
     * Stays null unless setErrorMsg is called; callers that print or compare it must handle null.
     */
    private String ErrorMsg;
    /**
     * No meaning is attached to particular codes in this class; it only stores the int it is
     * given.
     */
    private int ResultCode;
    /**
     * Null until setResultValue runs, and possibly empty after it, so a loop over getResultValue()
     * needs a null check first.
     */
    private List<ResultValueBean> ResultValue;

    /**
     * Returns the stored text as is, with no default substituted for null.
     */
    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Hands back the same list object the bean holds, so adding or removing items through the
     * returned list changes this bean's contents too.
     */
    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    /**
     * The parameter shadows the field of the same name, which is why the assignment needs this. to
     * reach the field.
     */
    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    /**
     * Stores the caller's list reference without copying it; later changes the caller makes to
     * that list show up through getResultValue().
     */
    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Only this nested class implements Serializable; the outer ProjectBean does not. Being
     * static, an item holds no link to an enclosing ProjectBean and can be built and passed on its
     * own. No serialVersionUID is declared, so the runtime derives one from the class shape, and
     * adding, removing or retyping a field changes it. The many Object fields serialise only if
     * their runtime values are serializable; otherwise writing throws NotSerializableException.
     */
    public static class ResultValueBean implements Serializable{
        /**
         * A float keeps about seven significant digits: 0.1f widened to double reads
         * 0.10000000149011612. The value is stored as given and never computed from the task
         * counts below.
         */
        private float CompletionDegree;//完工率

        private String ProjectCoverUrl;//项目logo链接
        private String Name;//项目名称
        private String Number;//项目编码
        private String CustomerID;//委托单位ID
        private String CustomerName;//委托单位
        /**
         * Typed Object, so it can hold any runtime type; code reading it must test with instanceof
         * before casting or risk a ClassCastException.
         */
        private Object CustomerStoreID;//委托仓储ID
        private String CustomerStoreName;//委托仓储名称
        /**
         * Dates in this group are plain Strings stored verbatim with no parsing or format check.
         * Comparing them as text orders them correctly only if the filler uses one fixed-width,
         * largest-unit-first format.
         */
        private String PlanStartDate;//计划开始
        private String PlanEndDate;//计划结束
        private String StartDate;//实际开始
        private String FinishedDate;//实际结束
        private String ProjectManagerID;//项目经理ID
        private String ProjectManagerName;//项目经理
        private String RegionalManagerID;//区域经理ID
        private String RegionalManagerName;//区域经理
        private String Area;//区域范围
        private String Address;//详细地址
        /**
         * Unset coordinates default to 0.0, which can't be told apart from a real position at
         * longitude 0, latitude 0.
         */
        private double Longitude;//经度
        private double Latitude;//纬度
        private String ServiceNetworkID;//服务网络ID
        private String ServiceSpaceID;//服务空间ID
        private String Remark;//备注
        private String CreateTime;//创建时间
        private String CreateID;//创建人ID
        private String CreateName;//创建人
        /**
         * The style string, the name and the int PendState are three separate fields; setting one
         * leaves the other two unchanged.
         */
        private String PendStateClass;//进行状态样式
        private String PendStateName;//进行状态名称
        private int PendState;//进行状态Id
        private String AreaFormat;//区域格式化
        private String Description;//项目简介
        private String QrCodeUrl;//二维码路径
        /**
         * The counts here are stored independently with no check between them: setAllTaskCount(12)
         * followed by setFinishedTaskCount(15) keeps both values.
         */
        private int AllTaskCount;//总任务数
        private int FinishedTaskCount;//已完成任务数
        private int OverdueTaskCount;//逾期任务数
        private String Contact;//联系人
        private String ContactNumber;//联系人电话
        private String ContactMail;//邮箱
        private String StateDesc;//状态描述
        private int OverdueTaskIncompleteCount;//逾期未完成任务数
        /**
         * Not derived from OverdueTaskCount and AllTaskCount; with counts of 3 and 12 the getter
         * still returns whatever was last set, or 0.0 if nothing was.
         */
        private double OverdueTaskRate;//逾期率
        private String ID;//项目ID
        private String DepartureDate;//合同离场
        private String EntryDate;//合同进场
        /**
         * Held as text, so arithmetic needs a parse first; Integer.parseInt throws
         * NumberFormatException for null or non-numeric text.
         */
        private String Remainder;//合同剩余天数
        private Object ProjectCategoryID;//项目类别ID
        private Object ProjectCategoryName;//项目类别
        /**
         * Each Json/List pair here, like the ReviewedFile and security-document pairs below, is
         * two unrelated fields; the bean never builds one from the other.
         */
        private Object ProjectCostBudgetJson;//预计成本JSON
        private Object ProjectCostBudgetList;//预计成本列表
        private Object ReviewedFileJson;//评审资料JSON
        private Object ReviewedFiles;//评审资料
        /**
         * Defaults to false when unset. IsInsuredTxt is a separate String that setIsInsured does
         * not update.
         */
        private boolean IsInsured;//是否投保
        private String ConstructionDisciplineNames;//建设功能名称
        private String ConstructionDisciplineNumbers;//建设功能编码
        private String IsInsuredTxt;//是否投保文本
        /**
         * An opaque Object whose structure is not known to this class; any reading code must
         * inspect its runtime type.
         */
        private Object CustomFields;//自定义字段
        private Object StartNoticeID;//开工通知
        private Object StartNoticeName;//开工通知
        private Object ServicePersons;//服务人员
        /**
         * Kept apart from AllTaskCount and FinishedTaskCount, with no rule that one total bounds
         * the other.
         */
        private int ParentTaskCount;//父级任务总数
        private int ParentFinishedTaskCount;//父级已完成任务总数
        private Object ProjectTeamList;//项目团队
        private Object BadPerson;//差评人员
        private Object BadPersonName;//差评人员
        private Object ProjectSecurityDocumentJson;//安全文档JSON
        private Object ProjectSecurityDocumentList;//安全文档列表
        private Object DispatchID;//调度ID
        private Object DispatchName;//调度
        private Object DispatchTime;//下单时间
        private Object ExecutingPhaseID;//执行阶段ID
        private Object ExecutingPhaseName;//执行阶段
        /**
         * An int code while NextActionName is an Object; the name is not looked up from the code,
         * and an unset code reads as 0.
         */
        private int NextAction;//待办跳转Id
        private Object NextActionName;//待办跳转名称
        private Object CurrentHandlerID;//当前人Id
        private Object CurrentHandlerName;//当前人名字
        private Object CurrentHandlerServiceNetWorkID;//当前网络Id
        private Object CurrentHandlerServiceNetWorkName;//当前网络名称
        private Object OriginalNetworkID;//原始网络Id
        private Object OriginalNetworkName;//原始网络名称
        /**
         * The int grades here and their name Strings are set separately, so EvaluationResult and
         * EvaluationResultName can disagree if only one is updated.
         */
        private int EvaluationResult;//结算评价
        private Object K3ID;//K3ID
        private Object K3Number;//K3编码
        private Object K3FID;//K3FID
        private Object K3FBillNo;//BillNo
        private Object TaskStatisticList;//任务统计列表
        private Object GoodPersonsName;//表扬人员
        private Object GoodPersons;//表扬人员
        private int SelfEvaluationResult;//网点自评等级
        private String EvaluationResultName;//结算评价
        private String SelfEvaluationResultName;//网点自评等级
        private Object ServiceNetworkName;//服务网络名称
        private Object NetWorkEvaluateList;//网点评价列表
        private Object NetWorkEvaluateKeyValueList;//网点评价数据集合
        private Object StaffEvaluateList;//员工评价列表
        private Object OtherAction;//其他操作
        /**
         * The only lower-case field; its accessors are getUserid and setUserid, so renaming the
         * field alone leaves them unchanged.
         */
        private Object userid;//当前ID
        private Object OrganizationNumber;//组织编码
        private Object OrganizationName;//组织
        private Object DepartmentID;//部门ID
        private String DepartmentName;//所属部门
        /**
         * Last of the fields, and an Object like most of the later ones, so it defaults to null.
         */
        private Object ComponentSettingModel;//组件设置模型

        /**
         * Getters from here on return the field directly; for String and primitive fields that is
         * a value the caller can't change inside the bean, while Object fields give back the
         * shared reference.
         */
        public String getProjectCoverUrl() {
            return ProjectCoverUrl;
        }

        public String getName() {
            return Name;
        }

        public String getNumber() {
            return Number;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        /**
         * The caller receives the Object reference as stored, with no cast applied here.
         */
        public Object getCustomerStoreID() {
            return CustomerStoreID;
        }

        public String getCustomerStoreName() {
            return CustomerStoreName;
        }

        public String getPlanStartDate() {
            return PlanStartDate;
        }

        public String getPlanEndDate() {
            return PlanEndDate;
        }

        public String getStartDate() {
            return StartDate;
        }

        public String getFinishedDate() {
            return FinishedDate;
        }

        public String getProjectManagerID() {
            return ProjectManagerID;
        }

        public String getProjectManagerName() {
            return ProjectManagerName;
        }

        public String getRegionalManagerID() {
            return RegionalManagerID;
        }

        public String getRegionalManagerName() {
            return RegionalManagerName;
        }

        public String getArea() {
            return Area;
        }

        public String getAddress() {
            return Address;
        }

        /**
         * Returns 0.0 both for an unset value and for a true zero coordinate.
         */
        public double getLongitude() {
            return Longitude;
        }

        public double getLatitude() {
            return Latitude;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getRemark() {
            return Remark;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getCreateID() {
            return CreateID;
        }

        public String getCreateName() {
            return CreateName;
        }

        public String getPendStateClass() {
            return PendStateClass;
        }

        public String getPendStateName() {
            return PendStateName;
        }

        /**
         * Returns only the int code; the matching name and style come from separate getters.
         */
        public int getPendState() {
            return PendState;
        }

        public String getAreaFormat() {
            return AreaFormat;
        }

        public String getDescription() {
            return Description;
        }

        public String getQrCodeUrl() {
            return QrCodeUrl;
        }

        /**
         * Returns the float as stored; no range such as 0 to 1 or 0 to 100 is enforced anywhere in
         * this class.
         */
        public float getCompletionDegree() {
            return CompletionDegree;
        }

        /**
         * Returns 0 when the count was never set, the same as a real count of zero.
         */
        public int getAllTaskCount() {
            return AllTaskCount;
        }

        public int getFinishedTaskCount() {
            return FinishedTaskCount;
        }

        public int getOverdueTaskCount() {
            return OverdueTaskCount;
        }

        public String getContact() {
            return Contact;
        }

        public String getContactNumber() {
            return ContactNumber;
        }

        public String getContactMail() {
            return ContactMail;
        }

        public String getStateDesc() {
            return StateDesc;
        }

        public int getOverdueTaskIncompleteCount() {
            return OverdueTaskIncompleteCount;
        }

        /**
         * Returns a double even though CompletionDegree is a float, so the two carry different
         * precision.
         */
        public double getOverdueTaskRate() {
            return OverdueTaskRate;
        }

        public String getID() {
            return ID;
        }

        public String getDepartureDate() {
            return DepartureDate;
        }

        public String getEntryDate() {
            return EntryDate;
        }

        public String getRemainder() {
            return Remainder;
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

        public Object getReviewedFileJson() {
            return ReviewedFileJson;
        }

        public Object getReviewedFiles() {
            return ReviewedFiles;
        }

        /**
         * Named isIsInsured because the boolean getter prefix is added to the field name IsInsured
         * as it stands.
         */
        public boolean isIsInsured() {
            return IsInsured;
        }

        public String getConstructionDisciplineNames() {
            return ConstructionDisciplineNames;
        }

        public String getConstructionDisciplineNumbers() {
            return ConstructionDisciplineNumbers;
        }

        public String getIsInsuredTxt() {
            return IsInsuredTxt;
        }

        /**
         * The returned Object may be null, or any type placed there by setCustomFields.
         */
        public Object getCustomFields() {
            return CustomFields;
        }

        public Object getStartNoticeID() {
            return StartNoticeID;
        }

        public Object getStartNoticeName() {
            return StartNoticeName;
        }

        public Object getServicePersons() {
            return ServicePersons;
        }

        public int getParentTaskCount() {
            return ParentTaskCount;
        }

        public int getParentFinishedTaskCount() {
            return ParentFinishedTaskCount;
        }

        public Object getProjectTeamList() {
            return ProjectTeamList;
        }

        public Object getBadPerson() {
            return BadPerson;
        }

        public Object getBadPersonName() {
            return BadPersonName;
        }

        public Object getProjectSecurityDocumentJson() {
            return ProjectSecurityDocumentJson;
        }

        public Object getProjectSecurityDocumentList() {
            return ProjectSecurityDocumentList;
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

        public Object getExecutingPhaseID() {
            return ExecutingPhaseID;
        }

        public Object getExecutingPhaseName() {
            return ExecutingPhaseName;
        }

        public int getNextAction() {
            return NextAction;
        }

        public Object getNextActionName() {
            return NextActionName;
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

        public Object getOriginalNetworkID() {
            return OriginalNetworkID;
        }

        public Object getOriginalNetworkName() {
            return OriginalNetworkName;
        }

        /**
         * Returns the int grade only; getEvaluationResultName must be read separately for its
         * text.
         */
        public int getEvaluationResult() {
            return EvaluationResult;
        }

        public Object getK3ID() {
            return K3ID;
        }

        public Object getK3Number() {
            return K3Number;
        }

        public Object getK3FID() {
            return K3FID;
        }

        public Object getK3FBillNo() {
            return K3FBillNo;
        }

        public Object getTaskStatisticList() {
            return TaskStatisticList;
        }

        public Object getGoodPersonsName() {
            return GoodPersonsName;
        }

        public Object getGoodPersons() {
            return GoodPersons;
        }

        public int getSelfEvaluationResult() {
            return SelfEvaluationResult;
        }

        public String getEvaluationResultName() {
            return EvaluationResultName;
        }

        public String getSelfEvaluationResultName() {
            return SelfEvaluationResultName;
        }

        public Object getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public Object getNetWorkEvaluateList() {
            return NetWorkEvaluateList;
        }

        public Object getNetWorkEvaluateKeyValueList() {
            return NetWorkEvaluateKeyValueList;
        }

        public Object getStaffEvaluateList() {
            return StaffEvaluateList;
        }

        public Object getOtherAction() {
            return OtherAction;
        }

        /**
         * Accessor for the lower-case userid field, which is distinct from the String ID field.
         */
        public Object getUserid() {
            return userid;
        }

        public Object getOrganizationNumber() {
            return OrganizationNumber;
        }

        public Object getOrganizationName() {
            return OrganizationName;
        }

        public Object getDepartmentID() {
            return DepartmentID;
        }

        public String getDepartmentName() {
            return DepartmentName;
        }

        public Object getComponentSettingModel() {
            return ComponentSettingModel;
        }

        /**
         * Setters from here on store the argument as given: no null check, trimming or validation,
         * and reference arguments are kept without copying.
         */
        public void setProjectCoverUrl(String ProjectCoverUrl) {
            this.ProjectCoverUrl = ProjectCoverUrl;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        /**
         * Accepts any Object, so a wrong type is only found later, when some reader casts it.
         */
        public void setCustomerStoreID(Object CustomerStoreID) {
            this.CustomerStoreID = CustomerStoreID;
        }

        public void setCustomerStoreName(String CustomerStoreName) {
            this.CustomerStoreName = CustomerStoreName;
        }

        public void setPlanStartDate(String PlanStartDate) {
            this.PlanStartDate = PlanStartDate;
        }

        public void setPlanEndDate(String PlanEndDate) {
            this.PlanEndDate = PlanEndDate;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public void setFinishedDate(String FinishedDate) {
            this.FinishedDate = FinishedDate;
        }

        public void setProjectManagerID(String ProjectManagerID) {
            this.ProjectManagerID = ProjectManagerID;
        }

        public void setProjectManagerName(String ProjectManagerName) {
            this.ProjectManagerName = ProjectManagerName;
        }

        public void setRegionalManagerID(String RegionalManagerID) {
            this.RegionalManagerID = RegionalManagerID;
        }

        public void setRegionalManagerName(String RegionalManagerName) {
            this.RegionalManagerName = RegionalManagerName;
        }

        /**
         * This parameter is lower-case, so the bare field name refers to the field; if the
         * parameter were renamed to Area, the line would assign the parameter to itself and the
         * field would keep its old value.
         */
        public void setArea(String area) {
            Area = area;
        }

        public void setAddress(String address) {
            Address = address;
        }

        /**
         * Same pattern as setArea; any double is accepted, including values outside the usual
         * coordinate ranges or NaN.
         */
        public void setLongitude(double longitude) {
            Longitude = longitude;
        }

        public void setLatitude(double latitude) {
            Latitude = latitude;
        }

        /**
         * The parameter shares the field's name again, so this. is required from here on.
         */
        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setCreateID(String CreateID) {
            this.CreateID = CreateID;
        }

        public void setCreateName(String CreateName) {
            this.CreateName = CreateName;
        }

        public void setPendStateClass(String PendStateClass) {
            this.PendStateClass = PendStateClass;
        }

        public void setPendStateName(String PendStateName) {
            this.PendStateName = PendStateName;
        }

        /**
         * Sets only the int code; call setPendStateName and setPendStateClass as well to keep the
         * three in step.
         */
        public void setPendState(int PendState) {
            this.PendState = PendState;
        }

        public void setAreaFormat(String AreaFormat) {
            this.AreaFormat = AreaFormat;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setQrCodeUrl(String QrCodeUrl) {
            this.QrCodeUrl = QrCodeUrl;
        }

        /**
         * Stored without clamping, so negative values or values above 100 are kept as given.
         */
        public void setCompletionDegree(float CompletionDegree) {
            this.CompletionDegree = CompletionDegree;
        }

        /**
         * Any int is accepted, including negatives, and FinishedTaskCount and OverdueTaskCount are
         * not adjusted to match.
         */
        public void setAllTaskCount(int AllTaskCount) {
            this.AllTaskCount = AllTaskCount;
        }

        public void setFinishedTaskCount(int FinishedTaskCount) {
            this.FinishedTaskCount = FinishedTaskCount;
        }

        public void setOverdueTaskCount(int OverdueTaskCount) {
            this.OverdueTaskCount = OverdueTaskCount;
        }

        public void setContact(String Contact) {
            this.Contact = Contact;
        }

        public void setContactNumber(String ContactNumber) {
            this.ContactNumber = ContactNumber;
        }

        public void setContactMail(String ContactMail) {
            this.ContactMail = ContactMail;
        }

        public void setStateDesc(String StateDesc) {
            this.StateDesc = StateDesc;
        }

        public void setOverdueTaskIncompleteCount(int OverdueTaskIncompleteCount) {
            this.OverdueTaskIncompleteCount = OverdueTaskIncompleteCount;
        }

        /**
         * Stored as given; no ratio is worked out from the task counts.
         */
        public void setOverdueTaskRate(double OverdueTaskRate) {
            this.OverdueTaskRate = OverdueTaskRate;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setDepartureDate(String DepartureDate) {
            this.DepartureDate = DepartureDate;
        }

        public void setEntryDate(String EntryDate) {
            this.EntryDate = EntryDate;
        }

        public void setRemainder(String Remainder) {
            this.Remainder = Remainder;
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

        public void setReviewedFileJson(Object ReviewedFileJson) {
            this.ReviewedFileJson = ReviewedFileJson;
        }

        public void setReviewedFiles(Object ReviewedFiles) {
            this.ReviewedFiles = ReviewedFiles;
        }

        /**
         * Does not touch IsInsuredTxt, so the text form keeps its old value until setIsInsuredTxt
         * is called.
         */
        public void setIsInsured(boolean IsInsured) {
            this.IsInsured = IsInsured;
        }

        public void setConstructionDisciplineNames(String ConstructionDisciplineNames) {
            this.ConstructionDisciplineNames = ConstructionDisciplineNames;
        }

        public void setConstructionDisciplineNumbers(String ConstructionDisciplineNumbers) {
            this.ConstructionDisciplineNumbers = ConstructionDisciplineNumbers;
        }

        /**
         * Any text is accepted; it is not checked against the IsInsured flag.
         */
        public void setIsInsuredTxt(String IsInsuredTxt) {
            this.IsInsuredTxt = IsInsuredTxt;
        }

        /**
         * Keeps the reference, so later changes made to the passed object are seen through
         * getCustomFields().
         */
        public void setCustomFields(Object CustomFields) {
            this.CustomFields = CustomFields;
        }

        public void setStartNoticeID(Object StartNoticeID) {
            this.StartNoticeID = StartNoticeID;
        }

        public void setStartNoticeName(Object StartNoticeName) {
            this.StartNoticeName = StartNoticeName;
        }

        public void setServicePersons(Object ServicePersons) {
            this.ServicePersons = ServicePersons;
        }

        /**
         * Independent of setAllTaskCount; neither setter adjusts the other total.
         */
        public void setParentTaskCount(int ParentTaskCount) {
            this.ParentTaskCount = ParentTaskCount;
        }

        public void setParentFinishedTaskCount(int ParentFinishedTaskCount) {
            this.ParentFinishedTaskCount = ParentFinishedTaskCount;
        }

        public void setProjectTeamList(Object ProjectTeamList) {
            this.ProjectTeamList = ProjectTeamList;
        }

        public void setBadPerson(Object BadPerson) {
            this.BadPerson = BadPerson;
        }

        public void setBadPersonName(Object BadPersonName) {
            this.BadPersonName = BadPersonName;
        }

        public void setProjectSecurityDocumentJson(Object ProjectSecurityDocumentJson) {
            this.ProjectSecurityDocumentJson = ProjectSecurityDocumentJson;
        }

        public void setProjectSecurityDocumentList(Object ProjectSecurityDocumentList) {
            this.ProjectSecurityDocumentList = ProjectSecurityDocumentList;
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

        public void setExecutingPhaseID(Object ExecutingPhaseID) {
            this.ExecutingPhaseID = ExecutingPhaseID;
        }

        public void setExecutingPhaseName(Object ExecutingPhaseName) {
            this.ExecutingPhaseName = ExecutingPhaseName;
        }

        /**
         * Sets only the int code; NextActionName keeps its earlier value unless set too.
         */
        public void setNextAction(int NextAction) {
            this.NextAction = NextAction;
        }

        public void setNextActionName(Object NextActionName) {
            this.NextActionName = NextActionName;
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

        public void setOriginalNetworkID(Object OriginalNetworkID) {
            this.OriginalNetworkID = OriginalNetworkID;
        }

        public void setOriginalNetworkName(Object OriginalNetworkName) {
            this.OriginalNetworkName = OriginalNetworkName;
        }

        /**
         * The matching setEvaluationResultName must be called separately to keep the grade and its
         * name in step.
         */
        public void setEvaluationResult(int EvaluationResult) {
            this.EvaluationResult = EvaluationResult;
        }

        public void setK3ID(Object K3ID) {
            this.K3ID = K3ID;
        }

        public void setK3Number(Object K3Number) {
            this.K3Number = K3Number;
        }

        public void setK3FID(Object K3FID) {
            this.K3FID = K3FID;
        }

        public void setK3FBillNo(Object K3FBillNo) {
            this.K3FBillNo = K3FBillNo;
        }

        public void setTaskStatisticList(Object TaskStatisticList) {
            this.TaskStatisticList = TaskStatisticList;
        }

        public void setGoodPersonsName(Object GoodPersonsName) {
            this.GoodPersonsName = GoodPersonsName;
        }

        public void setGoodPersons(Object GoodPersons) {
            this.GoodPersons = GoodPersons;
        }

        /**
         * Same pairing rule as setEvaluationResult, here with setSelfEvaluationResultName.
         */
        public void setSelfEvaluationResult(int SelfEvaluationResult) {
            this.SelfEvaluationResult = SelfEvaluationResult;
        }

        public void setEvaluationResultName(String EvaluationResultName) {
            this.EvaluationResultName = EvaluationResultName;
        }

        public void setSelfEvaluationResultName(String SelfEvaluationResultName) {
            this.SelfEvaluationResultName = SelfEvaluationResultName;
        }

        public void setServiceNetworkName(Object ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public void setNetWorkEvaluateList(Object NetWorkEvaluateList) {
            this.NetWorkEvaluateList = NetWorkEvaluateList;
        }

        public void setNetWorkEvaluateKeyValueList(Object NetWorkEvaluateKeyValueList) {
            this.NetWorkEvaluateKeyValueList = NetWorkEvaluateKeyValueList;
        }

        public void setStaffEvaluateList(Object StaffEvaluateList) {
            this.StaffEvaluateList = StaffEvaluateList;
        }

        public void setOtherAction(Object OtherAction) {
            this.OtherAction = OtherAction;
        }

        /**
         * Parameter and field are both lower-case userid, so this. selects the field.
         */
        public void setUserid(Object userid) {
            this.userid = userid;
        }

        public void setOrganizationNumber(Object OrganizationNumber) {
            this.OrganizationNumber = OrganizationNumber;
        }

        public void setOrganizationName(Object OrganizationName) {
            this.OrganizationName = OrganizationName;
        }

        public void setDepartmentID(Object DepartmentID) {
            this.DepartmentID = DepartmentID;
        }

        public void setDepartmentName(String DepartmentName) {
            this.DepartmentName = DepartmentName;
        }

        /**
         * Last setter; like the other Object setters it keeps whatever reference it is given, null
         * included.
         */
        public void setComponentSettingModel(Object ComponentSettingModel) {
            this.ComponentSettingModel = ComponentSettingModel;
        }
    }
}
