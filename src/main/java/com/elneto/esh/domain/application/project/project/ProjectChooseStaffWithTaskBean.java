/*
 * Holds a result envelope made of an error message, an integer result code and a list of staff
 * entries, where each entry is a flat set of fields with plain getters and setters. No method
 * validates, copies or derives anything: each setter stores the value it gets and each getter
 * returns the stored value. Callers therefore read ResultCode and ErrorMsg and then walk
 * getResultValue() themselves. The list and every entry are mutable and shared by reference with
 * whoever set them.
 */
package com.elneto.esh.domain.application.project.project;

import java.io.Serializable;
import java.util.List;

/**
 * The wrapper does not implement Serializable, unlike its nested ResultValueBean, so Java
 * serialization can handle single entries but not the whole envelope as it stands.
 */
public class ProjectChooseStaffWithTaskBean {

    private String ErrorMsg;
    /**
     * A primitive int, so it reads 0 when never set, and a stored 0 cannot be told apart from a
     * missing one.
     */
    private int ResultCode;
    /**
     * Stays null until setResultValue is called, so callers must handle a null list as well as an
     * empty one.
     */
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through it changes this
     * bean's contents.
     */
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
     * Keeps the caller's list by reference rather than copying it, so later changes to that list
     * show up here.
     */
    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Static nested, so entries can be created without an outer instance. Serializing an entry
     * throws NotSerializableException if any Object-typed field holds a value whose class is not
     * serializable at that moment.
     */
    public static class ResultValueBean implements Serializable{

        private String ID;
        private String Name;
        private String Telephone;
        private String Description;
        /**
         * Gender and the other int fields (ServiceNetworkType, StaffType, RoleType) default to 0
         * when never set, and no code here gives any value a meaning.
         */
        private int Gender;
        /**
         * Declared as Object, like several fields below, so any value type is accepted and readers
         * must check or cast what they get back.
         */
        private Object CertNumber;
        private String Email;
        private Object Titile;
        private Object Level;
        private Object WorkYear;
        private String ServiceSpaceID;
        private String ServiceNetworkID;
        private String OrganizationID;
        private Object RoleID;
        /**
         * Kept as a String and never parsed or checked for format.
         */
        private String CreateTime;
        private int ServiceNetworkType;
        private int StaffType;
        private Object OtherAction;
        private Object SkillTagIDs;
        private Object ServiceCapacitys;
        private int RoleType;
        private Object ProjectMemberID;
        private Object ProjectID;
        /**
         * A boolean that defaults to false. Its getter is isIsJoined, formed from the is prefix
         * plus the field name, and setIsJoined is the only method that writes it.
         */
        private boolean IsJoined;
        private Object ProjectTeamID;
        private Object ProjectTeamName;
        private Object ConstructionDisciplineNumber;
        private Object ConstructionDisciplineName;
        private String ServiceNetworkName;
        private String RoleName;
        private Object SkillTagsName;
        private Object OrganizationName;
        private Object SkillTagList;
        /**
         * Stored independently of ID, and nothing in this class keeps the two in step.
         */
        private String StaffID;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public String getTelephone() {
            return Telephone;
        }

        public String getDescription() {
            return Description;
        }

        public int getGender() {
            return Gender;
        }

        public Object getCertNumber() {
            return CertNumber;
        }

        public String getEmail() {
            return Email;
        }

        public Object getTitile() {
            return Titile;
        }

        public Object getLevel() {
            return Level;
        }

        public Object getWorkYear() {
            return WorkYear;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getOrganizationID() {
            return OrganizationID;
        }

        public Object getRoleID() {
            return RoleID;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public int getServiceNetworkType() {
            return ServiceNetworkType;
        }

        public int getStaffType() {
            return StaffType;
        }

        public Object getOtherAction() {
            return OtherAction;
        }

        public Object getSkillTagIDs() {
            return SkillTagIDs;
        }

        public Object getServiceCapacitys() {
            return ServiceCapacitys;
        }

        public int getRoleType() {
            return RoleType;
        }

        public Object getProjectMemberID() {
            return ProjectMemberID;
        }

        public Object getProjectID() {
            return ProjectID;
        }

        /**
         * Bean-style boolean accessor, so tools that look for an is-prefixed getter see the
         * property as IsJoined.
         */
        public boolean isIsJoined() {
            return IsJoined;
        }

        public Object getProjectTeamID() {
            return ProjectTeamID;
        }

        public Object getProjectTeamName() {
            return ProjectTeamName;
        }

        public Object getConstructionDisciplineNumber() {
            return ConstructionDisciplineNumber;
        }

        public Object getConstructionDisciplineName() {
            return ConstructionDisciplineName;
        }

        public String getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public String getRoleName() {
            return RoleName;
        }

        public Object getSkillTagsName() {
            return SkillTagsName;
        }

        public Object getOrganizationName() {
            return OrganizationName;
        }

        public Object getSkillTagList() {
            return SkillTagList;
        }

        public String getStaffID() {
            return StaffID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setGender(int Gender) {
            this.Gender = Gender;
        }

        /**
         * Accepts any object, null included, with no type check; every Object-typed setter in this
         * class behaves the same way.
         */
        public void setCertNumber(Object CertNumber) {
            this.CertNumber = CertNumber;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public void setTitile(Object Titile) {
            this.Titile = Titile;
        }

        public void setLevel(Object Level) {
            this.Level = Level;
        }

        public void setWorkYear(Object WorkYear) {
            this.WorkYear = WorkYear;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setOrganizationID(String OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public void setRoleID(Object RoleID) {
            this.RoleID = RoleID;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setServiceNetworkType(int ServiceNetworkType) {
            this.ServiceNetworkType = ServiceNetworkType;
        }

        public void setStaffType(int StaffType) {
            this.StaffType = StaffType;
        }

        public void setOtherAction(Object OtherAction) {
            this.OtherAction = OtherAction;
        }

        public void setSkillTagIDs(Object SkillTagIDs) {
            this.SkillTagIDs = SkillTagIDs;
        }

        public void setServiceCapacitys(Object ServiceCapacitys) {
            this.ServiceCapacitys = ServiceCapacitys;
        }

        public void setRoleType(int RoleType) {
            this.RoleType = RoleType;
        }

        public void setProjectMemberID(Object ProjectMemberID) {
            this.ProjectMemberID = ProjectMemberID;
        }

        public void setProjectID(Object ProjectID) {
            this.ProjectID = ProjectID;
        }

        public void setIsJoined(boolean IsJoined) {
            this.IsJoined = IsJoined;
        }

        public void setProjectTeamID(Object ProjectTeamID) {
            this.ProjectTeamID = ProjectTeamID;
        }

        public void setProjectTeamName(Object ProjectTeamName) {
            this.ProjectTeamName = ProjectTeamName;
        }

        public void setConstructionDisciplineNumber(Object ConstructionDisciplineNumber) {
            this.ConstructionDisciplineNumber = ConstructionDisciplineNumber;
        }

        public void setConstructionDisciplineName(Object ConstructionDisciplineName) {
            this.ConstructionDisciplineName = ConstructionDisciplineName;
        }

        public void setServiceNetworkName(String ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public void setRoleName(String RoleName) {
            this.RoleName = RoleName;
        }

        public void setSkillTagsName(Object SkillTagsName) {
            this.SkillTagsName = SkillTagsName;
        }

        public void setOrganizationName(Object OrganizationName) {
            this.OrganizationName = OrganizationName;
        }

        public void setSkillTagList(Object SkillTagList) {
            this.SkillTagList = SkillTagList;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }
    }
}
