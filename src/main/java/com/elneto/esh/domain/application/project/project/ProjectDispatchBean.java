/*
 * Holds one dispatch-order reply made of an error message, an int result code and one
 * ResultValueBean. ResultValueBean gathers the order's project, schedule, address, manager,
 * amount, agreement and signature fields. It keeps teams as a list of ProjectCreateTeamBean, and
 * upload data in three separate shapes: an Object, a list of strings and a list of
 * UploadFilesBean. Two nested classes describe a team, ProjectTeamListBean, which is Serializable,
 * and an uploaded file, UploadFilesBean. Every method is a plain getter or setter with no checks,
 * so unset references read null, numbers 0 and booleans false.
 */
package com.elneto.esh.domain.application.project.project;

import java.io.Serializable;
import java.util.List;

/**
 * 派工单信息
 */
public class ProjectDispatchBean {

    private String ErrorMsg;
    /**
     * A primitive int, so an envelope whose code was never set reads 0, the same as an explicit 0.
     */
    private int ResultCode;
    /**
     * One ResultValueBean rather than a list; it is null until setResultValue runs, so nested
     * reads need a null check first.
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

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * None of its values is derived from another. Each of them, including amounts, dates and
     * names, is whatever the last setter call supplied.
     */
    public static class ResultValueBean {

        private String ID;
        private String ProjectID;
        private String CreateID;
        private String ServiceSpaceID;
        private String CreateName;
        /**
         * Both plan dates are kept as text and nothing here parses or compares them, so an end
         * date earlier than the start date is stored as given.
         */
        private String PlanStartDate;
        private String PlanEndDate;
        /**
         * Stored as text and not computed from PlanStartDate and PlanEndDate, so it can disagree
         * with them.
         */
        private String Duration;
        /**
         * FullAddress, Address and Area are set separately, and neither address is built from the
         * others.
         */
        private String FullAddress;
        private String Address;
        private String Area;
        private String CreateTime;
        private String ProjectProcessID;
        private String ProjectManagerID;
        private String ProjectManagerName;
        /**
         * ServiceNetworkID and ServiceNetworkName are typed Object here, so their getters return
         * Object and callers must check the runtime type before using them as text.
         */
        private Object ServiceNetworkID;
        private Object ServiceNetworkName;
        private String ProjectName;
        private String StateName;
        /**
         * Typed Object here, while ProjectTeamListBean types its ConstructionDisciplineNames as
         * String, so values do not pass between them without a cast.
         */
        private Object ConstructionDisciplineNames;
        /**
         * Reads 0.0 when never set. As a binary double, a value such as 0.1 is held as its nearest
         * binary fraction, so sums of amounts can show small rounding differences.
         */
        private double RequestAmount;
        private String Remark;
        /**
         * Typed Object, unlike the String DispatchSignature of ProjectTeamListBean, so the two
         * signature fields need a type check or cast to be compared.
         */
        private Object Signature;
        private String BothDeclaration;
        private String OtherAgreements;
        /**
         * Set independently of ProjectTeamList; nothing here copies one into the other or keeps
         * the two consistent.
         */
        private Object ProjectTeamArray;
        /**
         * UploadFileArray, UploadFileList and UploadFiles hold upload data in three different
         * shapes, and each is set on its own without being synchronised.
         */
        private Object UploadFileArray;
        private Object TeamLeaderName;
        /**
         * Its elements are ProjectCreateTeamBean, not the nested ProjectTeamListBean, so objects
         * of the nested type cannot be added to this list.
         */
        private List<ProjectCreateTeamBean> ProjectTeamList;
        private List<String> UploadFileList;
        /**
         * Null until set. Its entries are the nested UploadFilesBean, which is not Serializable.
         */
        private List<UploadFilesBean> UploadFiles;
        private String UserID;
        /**
         * Its accessors are isIsCanSign and setIsCanSign, following the field name with its Is
         * prefix; it reads false when never set.
         */
        private boolean IsCanSign;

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

        public String getCreateID() {
            return CreateID;
        }

        public void setCreateID(String CreateID) {
            this.CreateID = CreateID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public String getCreateName() {
            return CreateName;
        }

        public void setCreateName(String CreateName) {
            this.CreateName = CreateName;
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

        public String getDuration() {
            return Duration;
        }

        public void setDuration(String Duration) {
            this.Duration = Duration;
        }

        public String getFullAddress() {
            return FullAddress;
        }

        public void setFullAddress(String FullAddress) {
            this.FullAddress = FullAddress;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getProjectProcessID() {
            return ProjectProcessID;
        }

        public void setProjectProcessID(String ProjectProcessID) {
            this.ProjectProcessID = ProjectProcessID;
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

        public Object getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public void setServiceNetworkID(Object ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public Object getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public void setServiceNetworkName(Object ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }

        public String getStateName() {
            return StateName;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        public Object getConstructionDisciplineNames() {
            return ConstructionDisciplineNames;
        }

        public void setConstructionDisciplineNames(Object ConstructionDisciplineNames) {
            this.ConstructionDisciplineNames = ConstructionDisciplineNames;
        }

        public double getRequestAmount() {
            return RequestAmount;
        }

        public void setRequestAmount(double RequestAmount) {
            this.RequestAmount = RequestAmount;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public Object getSignature() {
            return Signature;
        }

        public void setSignature(Object Signature) {
            this.Signature = Signature;
        }

        public String getBothDeclaration() {
            return BothDeclaration;
        }

        public void setBothDeclaration(String BothDeclaration) {
            this.BothDeclaration = BothDeclaration;
        }

        public String getOtherAgreements() {
            return OtherAgreements;
        }

        public void setOtherAgreements(String OtherAgreements) {
            this.OtherAgreements = OtherAgreements;
        }

        public Object getProjectTeamArray() {
            return ProjectTeamArray;
        }

        public void setProjectTeamArray(Object ProjectTeamArray) {
            this.ProjectTeamArray = ProjectTeamArray;
        }

        public Object getUploadFileArray() {
            return UploadFileArray;
        }

        public void setUploadFileArray(Object UploadFileArray) {
            this.UploadFileArray = UploadFileArray;
        }

        public Object getTeamLeaderName() {
            return TeamLeaderName;
        }

        public void setTeamLeaderName(Object TeamLeaderName) {
            this.TeamLeaderName = TeamLeaderName;
        }

        public List<ProjectCreateTeamBean> getProjectTeamList() {
            return ProjectTeamList;
        }

        /**
         * Stores the caller's list itself, so later changes to that list are visible through
         * getProjectTeamList.
         */
        public void setProjectTeamList(List<ProjectCreateTeamBean> ProjectTeamList) {
            this.ProjectTeamList = ProjectTeamList;
        }

        public List<String> getUploadFileList() {
            return UploadFileList;
        }

        public void setUploadFileList(List<String> UploadFileList) {
            this.UploadFileList = UploadFileList;
        }

        public List<UploadFilesBean> getUploadFiles() {
            return UploadFiles;
        }

        /**
         * Keeps the reference given without copying, in the same way as the other list setters.
         */
        public void setUploadFiles(List<UploadFilesBean> UploadFiles) {
            this.UploadFiles = UploadFiles;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        /**
         * Returns the stored flag as is; nothing here computes it from UserID, Signature or any
         * other field.
         */
        public boolean isIsCanSign() {
            return IsCanSign;
        }

        public void setIsCanSign(boolean IsCanSign) {
            this.IsCanSign = IsCanSign;
        }

        //施工队列表
        public static class ProjectTeamListBean implements Serializable {

            private String ID;//soid
            private String ProjectID;
            private String ServiceSpaceID;
            private String Name;//施工队名称/项目队名称
            private String LeaderID;
            private String LeaderName;//队长
            private String CreateTime;
            /**
             * CostRequestAmount, CostBudgetAmount, SettlementAmount and RequestAmount are four
             * independent doubles; none is computed from another, and each reads 0.0 when unset.
             */
            private double CostRequestAmount;//总报价
            private double CostBudgetAmount;//施工队预算
            private double SettlementAmount;//最终成本金额
            /**
             * Reads 0 when never set, which is indistinguishable from an explicit state 0.
             */
            private int State;//状态
            private double RequestAmount;//施工费
            /**
             * The discipline numbers and names are two plain strings; no code here parses them or
             * pairs each number with its name.
             */
            private String ConstructionDisciplineNumbers;//工程分类编码
            private String ConstructionDisciplineNames;//工程分类
            /**
             * Spelled with a capital W, unlike ServiceNetworkID in ResultValueBean, and its
             * accessors follow that spelling, so callers must use getServiceNetWorkID on this
             * type.
             */
            private String ServiceNetWorkID;
            private String ServiceNetWorkName;//网点名称
            private String EditorID;
            private String EditTime;
            /**
             * A String here, while ResultValueBean keeps Signature as an Object, so each needs its
             * own handling.
             */
            private String DispatchSignature;//施工队签字
            private String Description;
            private String CreateID;
            /**
             * The only Object-typed field in this class, which makes it the one whose value
             * decides whether serialization of the object succeeds.
             */
            private Object ServiceNetWorkLeaderID;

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

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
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

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public double getCostRequestAmount() {
                return CostRequestAmount;
            }

            public void setCostRequestAmount(double CostRequestAmount) {
                this.CostRequestAmount = CostRequestAmount;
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

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public double getRequestAmount() {
                return RequestAmount;
            }

            public void setRequestAmount(double RequestAmount) {
                this.RequestAmount = RequestAmount;
            }

            public String getConstructionDisciplineNumbers() {
                return ConstructionDisciplineNumbers;
            }

            public void setConstructionDisciplineNumbers(String ConstructionDisciplineNumbers) {
                this.ConstructionDisciplineNumbers = ConstructionDisciplineNumbers;
            }

            public String getConstructionDisciplineNames() {
                return ConstructionDisciplineNames;
            }

            public void setConstructionDisciplineNames(String ConstructionDisciplineNames) {
                this.ConstructionDisciplineNames = ConstructionDisciplineNames;
            }

            public String getServiceNetWorkID() {
                return ServiceNetWorkID;
            }

            /**
             * Keeps the value exactly as given; it is not checked against ServiceNetWorkName.
             */
            public void setServiceNetWorkID(String ServiceNetWorkID) {
                this.ServiceNetWorkID = ServiceNetWorkID;
            }

            public String getServiceNetWorkName() {
                return ServiceNetWorkName;
            }

            public void setServiceNetWorkName(String ServiceNetWorkName) {
                this.ServiceNetWorkName = ServiceNetWorkName;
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

            public String getDispatchSignature() {
                return DispatchSignature;
            }

            public void setDispatchSignature(String DispatchSignature) {
                this.DispatchSignature = DispatchSignature;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public String getCreateID() {
                return CreateID;
            }

            public void setCreateID(String CreateID) {
                this.CreateID = CreateID;
            }

            public Object getServiceNetWorkLeaderID() {
                return ServiceNetWorkLeaderID;
            }

            public void setServiceNetWorkLeaderID(Object ServiceNetWorkLeaderID) {
                this.ServiceNetWorkLeaderID = ServiceNetWorkLeaderID;
            }
        }

        /**
         * Not Serializable, unlike ProjectTeamListBean, so Java serialization of an object graph
         * that reaches one of these throws NotSerializableException.
         */
        public static class UploadFilesBean {

            private String ID;
            private String Name;
            private int Type;
            private int Level;
            /**
             * Typed Object while Level is an int; the name is stored separately and is not looked
             * up from Level.
             */
            private Object LevelName;
            private String Description;
            /**
             * A primitive int that reads 0 when unset, and it cannot hold a value above
             * 2,147,483,647.
             */
            private int Size;
            private String CorrelationID;
            private Object CorrelationName;
            /**
             * Title, CreateID and CreateName are typed Object, so their getters return Object and
             * need a runtime check before use as text.
             */
            private Object Title;
            private Object CreateID;
            private Object CreateName;
            private String CreateTime;
            /**
             * Its accessors are isIsDeleted and setIsDeleted. It reads false when unset, and
             * nothing here drops entries marked deleted from UploadFiles.
             */
            private boolean IsDeleted;
            /**
             * Stored separately from Name rather than taken from it, so the two can disagree.
             */
            private String ExtensionName;
            private Object SubCorrelationID;
            private Object DocumentCategoryID;
            /**
             * Width and Height read 0 when unset, so an int expression such as Width / Height
             * throws ArithmeticException if Height was never set.
             */
            private int Width;
            private int Height;
            /**
             * Kept as a plain string; nothing here checks its form or builds it from Name,
             * ExtensionName or ID.
             */
            private String FileUrl;
            private String ServiceSpaceID;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public int getLevel() {
                return Level;
            }

            public void setLevel(int Level) {
                this.Level = Level;
            }

            public Object getLevelName() {
                return LevelName;
            }

            public void setLevelName(Object LevelName) {
                this.LevelName = LevelName;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public int getSize() {
                return Size;
            }

            public void setSize(int Size) {
                this.Size = Size;
            }

            public String getCorrelationID() {
                return CorrelationID;
            }

            public void setCorrelationID(String CorrelationID) {
                this.CorrelationID = CorrelationID;
            }

            public Object getCorrelationName() {
                return CorrelationName;
            }

            public void setCorrelationName(Object CorrelationName) {
                this.CorrelationName = CorrelationName;
            }

            public Object getTitle() {
                return Title;
            }

            public void setTitle(Object Title) {
                this.Title = Title;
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

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public boolean isIsDeleted() {
                return IsDeleted;
            }

            public void setIsDeleted(boolean IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            public String getExtensionName() {
                return ExtensionName;
            }

            public void setExtensionName(String ExtensionName) {
                this.ExtensionName = ExtensionName;
            }

            public Object getSubCorrelationID() {
                return SubCorrelationID;
            }

            public void setSubCorrelationID(Object SubCorrelationID) {
                this.SubCorrelationID = SubCorrelationID;
            }

            public Object getDocumentCategoryID() {
                return DocumentCategoryID;
            }

            public void setDocumentCategoryID(Object DocumentCategoryID) {
                this.DocumentCategoryID = DocumentCategoryID;
            }

            public int getWidth() {
                return Width;
            }

            public void setWidth(int Width) {
                this.Width = Width;
            }

            public int getHeight() {
                return Height;
            }

            public void setHeight(int Height) {
                this.Height = Height;
            }

            public String getFileUrl() {
                return FileUrl;
            }

            /**
             * Overwrites the stored text with whatever is passed, including null.
             */
            public void setFileUrl(String FileUrl) {
                this.FileUrl = FileUrl;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }
        }
    }
}
