/*
 * Models a result envelope for one project record: ErrorMsg and ResultCode describe the outcome,
 * and ResultValue holds the payload. The payload is a nested bean that in turn holds a list of
 * file beans. All three classes are plain mutable holders whose setters store the given reference
 * and whose getters return it, so a list read from a getter is the same object that was set, and
 * changes to that list show up in the bean. No method checks ResultCode before ResultValue is
 * read, so callers decide how to treat a failed result, and ResultValue is null until it is set.
 */
package com.elneto.esh.domain.application.project.project;

import java.util.List;

public class ProjectLookDispatchBean {

    private String ErrorMsg;
    /**
     * ResultCode is a primitive int, so a bean built without setting it reports 0; nothing in this
     * class gives any code a meaning.
     */
    private int ResultCode;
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
     * Static nested class, so it can be created on its own as new
     * ProjectLookDispatchBean.ResultValueBean(). Other classes in this package declare their own
     * ResultValueBean, so imports must name the enclosing class to pick the right one.
     */
    public static class ResultValueBean {

        private String Address;
        private String Area;
        private String BothDeclaration;
        private String ConstructionDisciplineNames;
        private String CreateID;
        private String CreateName;
        private String CreateTime;
        /**
         * Duration, PlanStartDate, PlanEndDate and CreateTime are kept as Strings; nothing here
         * parses them or checks that the end date comes after the start date.
         */
        private String Duration;
        /**
         * Address, Area and FullAddress are independent Strings; nothing here builds FullAddress
         * from the other two.
         */
        private String FullAddress;
        /**
         * ID and ProjectID are separate identifiers stored exactly as given; nothing here checks
         * that either is non-null or relates the two.
         */
        private String ID;
        /**
         * IsCanSign is a primitive boolean, so it is false when never set. Its accessors
         * isIsCanSign and setIsCanSign give bean tools a property named isCanSign.
         */
        private boolean IsCanSign;
        private String OtherAgreements;
        private String PlanEndDate;
        private String PlanStartDate;
        private String ProjectID;
        private String ProjectManagerID;
        private String ProjectManagerName;
        private String ProjectName;
        private String ProjectProcessID;
        /**
         * ProjectTeamArray, ServiceNetworkID, ServiceNetworkName and UploadFileArray are typed
         * Object, so they accept any value. Readers must check the runtime type before casting, or
         * a ClassCastException follows.
         */
        private Object ProjectTeamArray;
        private String Remark;
        /**
         * RequestAmount is a binary double: for example, 0.1 + 0.2 evaluates to
         * 0.30000000000000004, so round before comparing or showing amounts. An unset value reads
         * as 0.0.
         */
        private double RequestAmount;
        private Object ServiceNetworkID;
        private Object ServiceNetworkName;
        private String ServiceSpaceID;
        /**
         * Signature is stored as given; nothing here ties it to IsCanSign or checks its content.
         */
        private String Signature;
        private String StateName;
        private String TeamLeaderName;
        private Object UploadFileArray;
        /**
         * ProjectTeamList is a List<?>: elements can only be read as Object, and nothing but null
         * can be added through this reference.
         */
        private List<?> ProjectTeamList;
        /**
         * Three file fields sit side by side: UploadFileArray as an Object, UploadFileList as
         * Strings and UploadFiles as typed beans. Each is set on its own, and no code keeps them
         * consistent.
         */
        private List<String> UploadFileList;
        private List<UploadFilesBean> UploadFiles;

        public String getAddress() {
            return Address;
        }

        public String getArea() {
            return Area;
        }

        public String getBothDeclaration() {
            return BothDeclaration;
        }

        public String getConstructionDisciplineNames() {
            return ConstructionDisciplineNames;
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

        public String getDuration() {
            return Duration;
        }

        public String getFullAddress() {
            return FullAddress;
        }

        public String getID() {
            return ID;
        }

        public String getOtherAgreements() {
            return OtherAgreements;
        }

        public String getPlanEndDate() {
            return PlanEndDate;
        }

        public String getPlanStartDate() {
            return PlanStartDate;
        }

        public String getProjectID() {
            return ProjectID;
        }

        public String getProjectManagerID() {
            return ProjectManagerID;
        }

        public String getProjectManagerName() {
            return ProjectManagerName;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public String getProjectProcessID() {
            return ProjectProcessID;
        }

        public Object getProjectTeamArray() {
            return ProjectTeamArray;
        }

        public List<?> getProjectTeamList() {
            return ProjectTeamList;
        }

        public String getRemark() {
            return Remark;
        }

        public double getRequestAmount() {
            return RequestAmount;
        }

        public Object getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public Object getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getSignature() {
            return Signature;
        }

        public String getStateName() {
            return StateName;
        }

        public String getTeamLeaderName() {
            return TeamLeaderName;
        }

        public Object getUploadFileArray() {
            return UploadFileArray;
        }

        public List<String> getUploadFileList() {
            return UploadFileList;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that modifies it changes this
         * bean's state. It is null until setUploadFiles is called.
         */
        public List<UploadFilesBean> getUploadFiles() {
            return UploadFiles;
        }

        public boolean isIsCanSign() {
            return IsCanSign;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public void setBothDeclaration(String BothDeclaration) {
            this.BothDeclaration = BothDeclaration;
        }

        public void setConstructionDisciplineNames(String ConstructionDisciplineNames) {
            this.ConstructionDisciplineNames = ConstructionDisciplineNames;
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

        public void setDuration(String Duration) {
            this.Duration = Duration;
        }

        public void setFullAddress(String FullAddress) {
            this.FullAddress = FullAddress;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIsCanSign(boolean IsCanSign) {
            this.IsCanSign = IsCanSign;
        }

        public void setOtherAgreements(String OtherAgreements) {
            this.OtherAgreements = OtherAgreements;
        }

        public void setPlanEndDate(String PlanEndDate) {
            this.PlanEndDate = PlanEndDate;
        }

        public void setPlanStartDate(String PlanStartDate) {
            this.PlanStartDate = PlanStartDate;
        }

        public void setProjectID(String ProjectID) {
            this.ProjectID = ProjectID;
        }

        public void setProjectManagerID(String ProjectManagerID) {
            this.ProjectManagerID = ProjectManagerID;
        }

        public void setProjectManagerName(String ProjectManagerName) {
            this.ProjectManagerName = ProjectManagerName;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }

        public void setProjectProcessID(String ProjectProcessID) {
            this.ProjectProcessID = ProjectProcessID;
        }

        public void setProjectTeamArray(Object ProjectTeamArray) {
            this.ProjectTeamArray = ProjectTeamArray;
        }

        public void setProjectTeamList(List<?> ProjectTeamList) {
            this.ProjectTeamList = ProjectTeamList;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setRequestAmount(double RequestAmount) {
            this.RequestAmount = RequestAmount;
        }

        public void setServiceNetworkID(Object ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceNetworkName(Object ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setSignature(String Signature) {
            this.Signature = Signature;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        public void setTeamLeaderName(String TeamLeaderName) {
            this.TeamLeaderName = TeamLeaderName;
        }

        public void setUploadFileArray(Object UploadFileArray) {
            this.UploadFileArray = UploadFileArray;
        }

        public void setUploadFileList(List<String> UploadFileList) {
            this.UploadFileList = UploadFileList;
        }

        /**
         * Keeps the caller's list reference, so a later change the caller makes to that list is
         * visible through getUploadFiles.
         */
        public void setUploadFiles(List<UploadFilesBean> UploadFiles) {
            this.UploadFiles = UploadFiles;
        }

        /**
         * Static nested class describing one uploaded file. It is reached through
         * ResultValueBean.getUploadFiles and can be created without any outer instance.
         */
        public static class UploadFilesBean {

            private String CorrelationID;
            /**
             * CorrelationName, CreateID, CreateName, DocumentCategoryID, LevelName,
             * SubCorrelationID and Title are typed Object while their neighbours are Strings.
             * Their runtime type is whatever was assigned, so it must be checked before use.
             */
            private Object CorrelationName;
            private Object CreateID;
            private Object CreateName;
            private String CreateTime;
            private String Description;
            private Object DocumentCategoryID;
            private String ExtensionName;
            private String FileUrl;
            /**
             * Height and Width are ints that default to 0, so an unset dimension and a real 0 look
             * the same.
             */
            private int Height;
            private String ID;
            /**
             * IsDeleted is only a flag here, and nothing in this class acts on it. Its accessors
             * isIsDeleted and setIsDeleted expose a bean property named isDeleted.
             */
            private boolean IsDeleted;
            private int Level;
            private Object LevelName;
            private String Name;
            private String ServiceSpaceID;
            /**
             * Size is an int, so it holds at most 2147483647; a larger value cannot be stored.
             */
            private int Size;
            private Object SubCorrelationID;
            private Object Title;
            /**
             * Type and Level are raw ints with no constants or checks here. LevelName is kept
             * separately, and nothing keeps it matched to Level.
             */
            private int Type;
            private int Width;

            public String getCorrelationID() {
                return CorrelationID;
            }

            public Object getCorrelationName() {
                return CorrelationName;
            }

            public Object getCreateID() {
                return CreateID;
            }

            public Object getCreateName() {
                return CreateName;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getDescription() {
                return Description;
            }

            public Object getDocumentCategoryID() {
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

            public Object getSubCorrelationID() {
                return SubCorrelationID;
            }

            public Object getTitle() {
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

            public void setCorrelationID(String CorrelationID) {
                this.CorrelationID = CorrelationID;
            }

            public void setCorrelationName(Object CorrelationName) {
                this.CorrelationName = CorrelationName;
            }

            public void setCreateID(Object CreateID) {
                this.CreateID = CreateID;
            }

            public void setCreateName(Object CreateName) {
                this.CreateName = CreateName;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setDocumentCategoryID(Object DocumentCategoryID) {
                this.DocumentCategoryID = DocumentCategoryID;
            }

            public void setExtensionName(String ExtensionName) {
                this.ExtensionName = ExtensionName;
            }

            public void setFileUrl(String FileUrl) {
                this.FileUrl = FileUrl;
            }

            public void setHeight(int Height) {
                this.Height = Height;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setIsDeleted(boolean IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            public void setLevel(int Level) {
                this.Level = Level;
            }

            public void setLevelName(Object LevelName) {
                this.LevelName = LevelName;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setSize(int Size) {
                this.Size = Size;
            }

            public void setSubCorrelationID(Object SubCorrelationID) {
                this.SubCorrelationID = SubCorrelationID;
            }

            public void setTitle(Object Title) {
                this.Title = Title;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public void setWidth(int Width) {
                this.Width = Width;
            }
        }
    }
}
