/*
 * Models a result envelope whose payload is a list of staff records, one nested bean per person
 * with identity, contact, role, team, organisation and skill data. The outer class stores and
 * returns the list reference as given. Each record is a plain mutable holder with one getter and
 * one setter per field and no validation. ResultValue is null until set, so a null list and an
 * empty list are different states for callers to handle.
 */
package com.elneto.esh.domain.application.project.project;

import java.util.List;

public class ProjectStaffBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * The list is kept by reference: getResultValue returns the same object that was passed to
     * setResultValue, so edits through either path change this bean.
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

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Static nested class that shares only its simple name with the other ResultValueBean types in
     * this package. Code that uses more than one must qualify it as
     * ProjectStaffBean.ResultValueBean.
     */
    public static class ResultValueBean {

        private String ID;
        /**
         * IsJoined is a primitive boolean that defaults to false. Its accessors isIsJoined and
         * setIsJoined give bean tools a property named isJoined.
         */
        private boolean IsJoined;
        private String HeadImg;
        private String Name;
        /**
         * Gender is a bare int with no constants or checks here, so 0 is both the default and any
         * meaning callers give that value.
         */
        private int Gender;
        private String Telephone;
        private String Email;
        /**
         * The field and its accessors are spelled Titile; renaming any of them changes the bean
         * property name that getTitile and setTitile expose.
         */
        private String Titile;
        /**
         * Level and WorkYear are Strings, so numeric comparisons need parsing first, and nothing
         * here checks their format.
         */
        private String Level;
        private String WorkYear;
        private String Description;
        private String ServiceNetworkID;
        /**
         * ServiceNetworkType, RoleType and StaffType are ints with no codes defined in this class,
         * and unset values read as 0.
         */
        private int ServiceNetworkType;
        private String ServiceNetworkName;
        private String OrganizationID;
        /**
         * OrganizationName, ProjectID, ProjectTeamID, RoleID, OtherAction, ServiceCapacitys and
         * SkillTagList are typed Object. They hold whatever value was assigned, so readers must
         * check the runtime type before casting.
         */
        private Object OrganizationName;
        private Object ProjectID;
        /**
         * ProjectMemberID, StaffID and ID are three separate identifiers stored as given; no code
         * here relates them.
         */
        private String ProjectMemberID;
        private Object ProjectTeamID;
        private String ProjectTeamName;
        private String ServiceSpaceID;
        /**
         * CreateTime is kept as a raw String and is not parsed or checked here.
         */
        private String CreateTime;
        private String StaffID;
        private Object RoleID;
        /**
         * RoleName and ProjectRoleName are separate Strings; nothing here derives one from the
         * other or from RoleType.
         */
        private String RoleName;
        private int RoleType;
        private int StaffType;
        /**
         * SkillTagIDs and SkillTagsName are single Strings, with SkillTagList beside them typed
         * Object. No code splits the strings or keeps the three in step.
         */
        private String SkillTagIDs;
        private String SkillTagsName;
        /**
         * ConstructionDisciplineNumber and ConstructionDisciplineName are both Strings and are set
         * independently.
         */
        private String ConstructionDisciplineNumber;
        private String ConstructionDisciplineName;
        private String CertNumber;
        private Object OtherAction;
        private Object ServiceCapacitys;
        private String ProjectRoleName;
        private Object SkillTagList;

        public String getCertNumber() {
            return CertNumber;
        }

        public String getConstructionDisciplineName() {
            return ConstructionDisciplineName;
        }

        public String getConstructionDisciplineNumber() {
            return ConstructionDisciplineNumber;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getDescription() {
            return Description;
        }

        public String getEmail() {
            return Email;
        }

        public int getGender() {
            return Gender;
        }

        public String getHeadImg() {
            return HeadImg;
        }

        public String getID() {
            return ID;
        }

        public String getLevel() {
            return Level;
        }

        public String getName() {
            return Name;
        }

        public String getOrganizationID() {
            return OrganizationID;
        }

        public Object getOrganizationName() {
            return OrganizationName;
        }

        public Object getOtherAction() {
            return OtherAction;
        }

        public Object getProjectID() {
            return ProjectID;
        }

        public String getProjectMemberID() {
            return ProjectMemberID;
        }

        public String getProjectRoleName() {
            return ProjectRoleName;
        }

        public Object getProjectTeamID() {
            return ProjectTeamID;
        }

        public String getProjectTeamName() {
            return ProjectTeamName;
        }

        public Object getRoleID() {
            return RoleID;
        }

        public String getRoleName() {
            return RoleName;
        }

        public int getRoleType() {
            return RoleType;
        }

        public Object getServiceCapacitys() {
            return ServiceCapacitys;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public int getServiceNetworkType() {
            return ServiceNetworkType;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getSkillTagIDs() {
            return SkillTagIDs;
        }

        public Object getSkillTagList() {
            return SkillTagList;
        }

        public String getSkillTagsName() {
            return SkillTagsName;
        }

        public String getStaffID() {
            return StaffID;
        }

        public int getStaffType() {
            return StaffType;
        }

        public String getTelephone() {
            return Telephone;
        }

        public String getTitile() {
            return Titile;
        }

        public String getWorkYear() {
            return WorkYear;
        }

        public boolean isIsJoined() {
            return IsJoined;
        }

        public void setCertNumber(String CertNumber) {
            this.CertNumber = CertNumber;
        }

        public void setConstructionDisciplineName(String ConstructionDisciplineName) {
            this.ConstructionDisciplineName = ConstructionDisciplineName;
        }

        public void setConstructionDisciplineNumber(String ConstructionDisciplineNumber) {
            this.ConstructionDisciplineNumber = ConstructionDisciplineNumber;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public void setGender(int Gender) {
            this.Gender = Gender;
        }

        public void setHeadImg(String HeadImg) {
            this.HeadImg = HeadImg;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIsJoined(boolean IsJoined) {
            this.IsJoined = IsJoined;
        }

        public void setLevel(String Level) {
            this.Level = Level;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setOrganizationID(String OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public void setOrganizationName(Object OrganizationName) {
            this.OrganizationName = OrganizationName;
        }

        public void setOtherAction(Object OtherAction) {
            this.OtherAction = OtherAction;
        }

        /**
         * Accepts any value, including a String or null. getProjectID returns it as Object, so
         * code that compares it with a String project identifier must convert it first.
         */
        public void setProjectID(Object ProjectID) {
            this.ProjectID = ProjectID;
        }

        public void setProjectMemberID(String ProjectMemberID) {
            this.ProjectMemberID = ProjectMemberID;
        }

        public void setProjectRoleName(String ProjectRoleName) {
            this.ProjectRoleName = ProjectRoleName;
        }

        public void setProjectTeamID(Object ProjectTeamID) {
            this.ProjectTeamID = ProjectTeamID;
        }

        public void setProjectTeamName(String ProjectTeamName) {
            this.ProjectTeamName = ProjectTeamName;
        }

        public void setRoleID(Object RoleID) {
            this.RoleID = RoleID;
        }

        public void setRoleName(String RoleName) {
            this.RoleName = RoleName;
        }

        public void setRoleType(int RoleType) {
            this.RoleType = RoleType;
        }

        public void setServiceCapacitys(Object ServiceCapacitys) {
            this.ServiceCapacitys = ServiceCapacitys;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceNetworkName(String ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public void setServiceNetworkType(int ServiceNetworkType) {
            this.ServiceNetworkType = ServiceNetworkType;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setSkillTagIDs(String SkillTagIDs) {
            this.SkillTagIDs = SkillTagIDs;
        }

        public void setSkillTagList(Object SkillTagList) {
            this.SkillTagList = SkillTagList;
        }

        public void setSkillTagsName(String SkillTagsName) {
            this.SkillTagsName = SkillTagsName;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }

        public void setStaffType(int StaffType) {
            this.StaffType = StaffType;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }

        public void setTitile(String Titile) {
            this.Titile = Titile;
        }

        public void setWorkYear(String WorkYear) {
            this.WorkYear = WorkYear;
        }
    }
}
