/*
 * Holds a reply made of an error message, an integer result code and one ResultValueBean
 * describing a project, which in turn carries a list of ProjectTeamListBean entries. The classes
 * only store and return values: each getter returns its field as it is and each setter overwrites
 * it, with no checks, conversion or copying. Data goes in through the setters and is read back
 * through the getters, from the outer object to ResultValue and then to ProjectTeamList. No call
 * order is enforced, so any getter whose setter has not run yet returns null, 0 or 0.0.
 */
package com.elneto.esh.domain.application.project.project;

import java.util.List;


public class ProjectDetailLookDispatchBean {


    /**
     * Stays null unless setErrorMsg is called, and nothing here ties its content to ResultCode, so
     * readers have to check both on their own.
     */
    private String ErrorMsg;
    /**
     * Primitive int, so it reads 0 when never set and an unset code cannot be told apart from an
     * explicit 0.
     */
    private int ResultCode;
    /**
     * The single payload object, which is null until setResultValue runs, so callers must
     * null-check it before reading any field through it.
     */
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored reference itself, so changes made to the returned object are seen by
     * every later reader of this bean.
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
     * Static nested class, so it can be created on its own without an enclosing
     * ProjectDetailLookDispatchBean instance.
     */
    public static class ResultValueBean {

        /**
         * ID and ProjectID are separate strings; no code here relates them or checks that either
         * one is set.
         */
        private String ID;
        private String ProjectID;
        /**
         * Dates and the duration are plain strings with no parsing here, so any format check or
         * date arithmetic has to happen where they are read.
         */
        private String PlanStartDate;
        private String PlanEndDate;
        private String Duration;
        private String ProjectManagerID;
        private String ProjectManagerName;
        private String BothDeclaration;
        private String OtherAgreements;
        private String Area;
        private String FullAddress;
        private String Address;
        private String Remark;
        /**
         * Fields typed Object accept any value, so a reader must test the runtime type before
         * casting; a wrong cast fails only at that point, with ClassCastException.
         */
        private Object Signature;
        private Object ProjectCategoryID;
        private Object UploadFileArray;
        private String ServiceSpaceID;
        /**
         * Spelled Network here but NetWork in ProjectTeamListBean, so code that maps or looks up
         * fields by name must use each spelling exactly as it stands.
         */
        private Object ServiceNetworkID;
        private Object ServiceNetworkName;
        /**
         * Held as a String here, while ProjectDetailLookStartBean keeps a field of the same name
         * as Object, so values moved between the two need a conversion.
         */
        private String ProjectProcessID;
        private String CreateID;
        private String CreateName;
        private String CreateTime;
        private String ProjectName;
        /**
         * ProjectTeamArray and ProjectTeamList, and likewise UploadFileArray, UploadFileList and
         * UploadFiles, are separate fields. No code here derives one from another, so setting one
         * leaves the others unchanged.
         */
        private Object ProjectTeamArray;
        private List<String> UploadFileList;
        /**
         * The wildcard type lets a list of any element type be stored, but through this type its
         * elements can only be read as Object, and null is the only value that can be added.
         */
        private List<?> UploadFiles;
        private List<ProjectTeamListBean> ProjectTeamList;

        public String getID() {
            return ID;
        }

        public String getProjectID() {
            return ProjectID;
        }

        public String getPlanStartDate() {
            return PlanStartDate;
        }

        public String getPlanEndDate() {
            return PlanEndDate;
        }

        public String getDuration() {
            return Duration;
        }

        public String getProjectManagerID() {
            return ProjectManagerID;
        }

        public String getProjectManagerName() {
            return ProjectManagerName;
        }

        public String getBothDeclaration() {
            return BothDeclaration;
        }

        public String getOtherAgreements() {
            return OtherAgreements;
        }

        public String getArea() {
            return Area;
        }

        public String getFullAddress() {
            return FullAddress;
        }

        public String getAddress() {
            return Address;
        }

        public String getRemark() {
            return Remark;
        }

        public Object getSignature() {
            return Signature;
        }

        public Object getProjectCategoryID() {
            return ProjectCategoryID;
        }

        public Object getUploadFileArray() {
            return UploadFileArray;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public Object getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public Object getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public String getProjectProcessID() {
            return ProjectProcessID;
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

        public String getProjectName() {
            return ProjectName;
        }

        public Object getProjectTeamArray() {
            return ProjectTeamArray;
        }

        /**
         * Lists are returned by reference, so adding to or clearing the returned list changes this
         * bean's own contents.
         */
        public List<String> getUploadFileList() {
            return UploadFileList;
        }

        public List<?> getUploadFiles() {
            return UploadFiles;
        }

        /**
         * Returns null rather than an empty list until setProjectTeamList runs, so loops over the
         * result need a null guard.
         */
        public List<ProjectTeamListBean> getProjectTeamList() {
            return ProjectTeamList;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setProjectID(String ProjectID) {
            this.ProjectID = ProjectID;
        }

        public void setPlanStartDate(String PlanStartDate) {
            this.PlanStartDate = PlanStartDate;
        }

        public void setPlanEndDate(String PlanEndDate) {
            this.PlanEndDate = PlanEndDate;
        }

        public void setDuration(String Duration) {
            this.Duration = Duration;
        }

        public void setProjectManagerID(String ProjectManagerID) {
            this.ProjectManagerID = ProjectManagerID;
        }

        public void setProjectManagerName(String ProjectManagerName) {
            this.ProjectManagerName = ProjectManagerName;
        }

        public void setBothDeclaration(String BothDeclaration) {
            this.BothDeclaration = BothDeclaration;
        }

        public void setOtherAgreements(String OtherAgreements) {
            this.OtherAgreements = OtherAgreements;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public void setFullAddress(String FullAddress) {
            this.FullAddress = FullAddress;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setSignature(Object Signature) {
            this.Signature = Signature;
        }

        public void setProjectCategoryID(Object ProjectCategoryID) {
            this.ProjectCategoryID = ProjectCategoryID;
        }

        public void setUploadFileArray(Object UploadFileArray) {
            this.UploadFileArray = UploadFileArray;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setServiceNetworkID(Object ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceNetworkName(Object ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public void setProjectProcessID(String ProjectProcessID) {
            this.ProjectProcessID = ProjectProcessID;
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

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }

        public void setProjectTeamArray(Object ProjectTeamArray) {
            this.ProjectTeamArray = ProjectTeamArray;
        }

        /**
         * Stores the caller's list reference, so later changes the caller makes to that list show
         * through getUploadFileList.
         */
        public void setUploadFileList(List<String> UploadFileList) {
            this.UploadFileList = UploadFileList;
        }

        /**
         * The parameter is lower-case uploadFiles, so the bare assignment reaches the field.
         * Renaming the parameter to UploadFiles without adding this. would turn the line into a
         * self-assignment and leave the field null.
         */
        public void setUploadFiles(List<?> uploadFiles) {
            UploadFiles = uploadFiles;
        }

        /**
         * Replaces the whole list reference; entries of any earlier list are dropped, not merged
         * in.
         */
        public void setProjectTeamList(List<ProjectTeamListBean> ProjectTeamList) {
            this.ProjectTeamList = ProjectTeamList;
        }

        /**
         * One team entry of the project, held inside ProjectTeamList. Like the outer classes it is
         * static and only stores values.
         */
        public static class ProjectTeamListBean {

            private String ID;
            private String ProjectID;
            /**
             * Numbers and names are two separate strings; nothing here splits them or checks that
             * they correspond.
             */
            private String ConstructionDisciplineNumbers;
            private String ConstructionDisciplineNames;
            private String LeaderName;
            private String Name;
            private String LeaderID;
            private String Description;
            /**
             * The four amounts are primitive doubles, so they read 0.0 when unset and an unset
             * amount looks the same as zero. As binary floating point, adding 0.1 and 0.2 gives
             * 0.30000000000000004 rather than exactly 0.3.
             */
            private double RequestAmount;
            private double SettlementAmount;
            private double CostBudgetAmount;
            private double CostRequestAmount;
            /**
             * Kept as a String, while the outer ResultValueBean keeps Signature as Object.
             */
            private String DispatchSignature;
            private String ServiceSpaceID;
            private String ServiceNetWorkID;
            private String ServiceNetWorkName;
            private String CreateID;
            private String CreateTime;
            private String EditorID;
            private String EditTime;
            /**
             * Primitive int that reads 0 when never set; setState stores any int with no range
             * check.
             */
            private int State;
            /**
             * Object-typed, unlike the other ServiceNetWork fields here, which are Strings, so its
             * runtime type must be checked before casting.
             */
            private Object ServiceNetWorkLeaderID;

            public String getID() {
                return ID;
            }

            public String getProjectID() {
                return ProjectID;
            }

            public String getConstructionDisciplineNumbers() {
                return ConstructionDisciplineNumbers;
            }

            public String getConstructionDisciplineNames() {
                return ConstructionDisciplineNames;
            }

            public String getLeaderName() {
                return LeaderName;
            }

            public String getName() {
                return Name;
            }

            public String getLeaderID() {
                return LeaderID;
            }

            public String getDescription() {
                return Description;
            }

            public double getRequestAmount() {
                return RequestAmount;
            }

            public double getSettlementAmount() {
                return SettlementAmount;
            }

            public double getCostBudgetAmount() {
                return CostBudgetAmount;
            }

            public double getCostRequestAmount() {
                return CostRequestAmount;
            }

            public String getDispatchSignature() {
                return DispatchSignature;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public String getServiceNetWorkID() {
                return ServiceNetWorkID;
            }

            public String getServiceNetWorkName() {
                return ServiceNetWorkName;
            }

            public String getCreateID() {
                return CreateID;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getEditorID() {
                return EditorID;
            }

            public String getEditTime() {
                return EditTime;
            }

            public int getState() {
                return State;
            }

            public Object getServiceNetWorkLeaderID() {
                return ServiceNetWorkLeaderID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setProjectID(String ProjectID) {
                this.ProjectID = ProjectID;
            }

            public void setConstructionDisciplineNumbers(String ConstructionDisciplineNumbers) {
                this.ConstructionDisciplineNumbers = ConstructionDisciplineNumbers;
            }

            public void setConstructionDisciplineNames(String ConstructionDisciplineNames) {
                this.ConstructionDisciplineNames = ConstructionDisciplineNames;
            }

            public void setLeaderName(String LeaderName) {
                this.LeaderName = LeaderName;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setLeaderID(String LeaderID) {
                this.LeaderID = LeaderID;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setRequestAmount(double RequestAmount) {
                this.RequestAmount = RequestAmount;
            }

            public void setSettlementAmount(double SettlementAmount) {
                this.SettlementAmount = SettlementAmount;
            }

            public void setCostBudgetAmount(double CostBudgetAmount) {
                this.CostBudgetAmount = CostBudgetAmount;
            }

            public void setCostRequestAmount(double CostRequestAmount) {
                this.CostRequestAmount = CostRequestAmount;
            }

            public void setDispatchSignature(String DispatchSignature) {
                this.DispatchSignature = DispatchSignature;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setServiceNetWorkID(String ServiceNetWorkID) {
                this.ServiceNetWorkID = ServiceNetWorkID;
            }

            public void setServiceNetWorkName(String ServiceNetWorkName) {
                this.ServiceNetWorkName = ServiceNetWorkName;
            }

            public void setCreateID(String CreateID) {
                this.CreateID = CreateID;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setEditorID(String EditorID) {
                this.EditorID = EditorID;
            }

            public void setEditTime(String EditTime) {
                this.EditTime = EditTime;
            }

            public void setState(int State) {
                this.State = State;
            }

            /**
             * Accepts any Object, including null, and stores it unchecked.
             */
            public void setServiceNetWorkLeaderID(Object ServiceNetWorkLeaderID) {
                this.ServiceNetWorkLeaderID = ServiceNetWorkLeaderID;
            }
        }
    }
}
