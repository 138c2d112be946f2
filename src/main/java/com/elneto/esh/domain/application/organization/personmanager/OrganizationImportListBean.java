/*
 * Stores a result envelope made of an integer code, an error message and a list of person records.
 * Each record carries thirty properties: identity and contact strings, role, project team and
 * network identifiers and names, integer codes for gender, role type and network type, a checked
 * flag, and several values typed only as Object. Every member is a plain field with a getter and
 * setter. Nothing validates, derives or links the values, so, for example, a role ID and its role
 * name are stored independently and can disagree. The nested record implements Serializable but
 * the envelope does not, so single records can be serialized on their own while the envelope
 * cannot.
 */
package com.elneto.esh.domain.application.organization.personmanager;

import java.io.Serializable;
import java.util.List;

/**
 * This class does not implement Serializable, so passing it to Java serialization throws
 * NotSerializableException. Serialize individual records instead.
 */
public class OrganizationImportListBean {

    private int ResultCode;
    private String ErrorMsg;
    /**
     * This is null until set and is returned without copying, so changes made through
     * getResultValue are seen by this bean.
     */
    private List<ResultValueBean> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * The Object-typed fields can hold any value, and if one of them holds a non-serializable
     * object, writing the record fails with NotSerializableException. No serialVersionUID is
     * declared, so changing the fields changes the computed one.
     */
    public static class ResultValueBean implements Serializable {

        private String CertNumber;
        /**
         * This primitive boolean defaults to false, so every new record starts with it cleared.
         * Its getter is isChecked.
         */
        private boolean Checked;
        /**
         * The discipline name and number are independent strings, and setting one never updates
         * the other.
         */
        private String ConstructionDisciplineName;
        private String ConstructionDisciplineNumber;
        private String CreateTime;
        /**
         * This is typed as Object, so whatever is stored comes back uncast. Callers have to check
         * its runtime type before casting or they get a ClassCastException.
         */
        private Object Description;
        private String Email;
        /**
         * This is stored as a raw int with no range check, and 0 is both the default and a value
         * that can be assigned.
         */
        private int Gender;
        private String ID;
        private String Level;
        private String Name;
        private String OrganizationID;
        /**
         * This is an Object like Description, while OrganizationID beside it is a String, and the
         * two are set independently.
         */
        private Object OrganizationName;
        private Object OtherAction;
        /**
         * ProjectRoleID/ProjectRoleName and ProjectTeamID/ProjectTeamName are pairs separate from
         * RoleID/RoleName, and none of them is checked against the others.
         */
        private String ProjectRoleID;
        private String ProjectRoleName;
        private String ProjectTeamID;
        private String ProjectTeamName;
        private String RoleID;
        private String RoleName;
        /**
         * Like Gender and ServiceNetworkType, this is an unchecked int that starts at 0.
         */
        private int RoleType;
        /**
         * This is Object-typed like Description, and its getter returns the stored reference
         * unchanged.
         */
        private Object ServiceCapacitys;
        private String ServiceNetworkID;
        private String ServiceNetworkName;
        private int ServiceNetworkType;
        private String ServiceSpaceID;
        private String StaffID;
        private String Telephone;
        /**
         * The field and both accessors are spelled Titile. Renaming one of them alone breaks code
         * that calls getTitile or setTitile.
         */
        private String Titile;
        /**
         * This is kept as a String, so no numeric parsing or range check happens here.
         */
        private String WorkYear;

        public String getCertNumber() {
            return CertNumber;
        }

        public void setCertNumber(String CertNumber) {
            this.CertNumber = CertNumber;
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

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public Object getDescription() {
            return Description;
        }

        public void setDescription(Object Description) {
            this.Description = Description;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public int getGender() {
            return Gender;
        }

        public void setGender(int Gender) {
            this.Gender = Gender;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getLevel() {
            return Level;
        }

        public void setLevel(String Level) {
            this.Level = Level;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getOrganizationID() {
            return OrganizationID;
        }

        public void setOrganizationID(String OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public Object getOrganizationName() {
            return OrganizationName;
        }

        public void setOrganizationName(Object OrganizationName) {
            this.OrganizationName = OrganizationName;
        }

        public Object getOtherAction() {
            return OtherAction;
        }

        public void setOtherAction(Object OtherAction) {
            this.OtherAction = OtherAction;
        }

        public String getProjectRoleID() {
            return ProjectRoleID;
        }

        public void setProjectRoleID(String ProjectRoleID) {
            this.ProjectRoleID = ProjectRoleID;
        }

        public String getProjectRoleName() {
            return ProjectRoleName;
        }

        public void setProjectRoleName(String ProjectRoleName) {
            this.ProjectRoleName = ProjectRoleName;
        }

        public String getProjectTeamID() {
            return ProjectTeamID;
        }

        public void setProjectTeamID(String ProjectTeamID) {
            this.ProjectTeamID = ProjectTeamID;
        }

        public String getProjectTeamName() {
            return ProjectTeamName;
        }

        public void setProjectTeamName(String ProjectTeamName) {
            this.ProjectTeamName = ProjectTeamName;
        }

        public String getRoleID() {
            return RoleID;
        }

        public void setRoleID(String RoleID) {
            this.RoleID = RoleID;
        }

        public String getRoleName() {
            return RoleName;
        }

        public void setRoleName(String RoleName) {
            this.RoleName = RoleName;
        }

        public int getRoleType() {
            return RoleType;
        }

        public void setRoleType(int RoleType) {
            this.RoleType = RoleType;
        }

        public Object getServiceCapacitys() {
            return ServiceCapacitys;
        }

        public void setServiceCapacitys(Object ServiceCapacitys) {
            this.ServiceCapacitys = ServiceCapacitys;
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

        public int getServiceNetworkType() {
            return ServiceNetworkType;
        }

        public void setServiceNetworkType(int ServiceNetworkType) {
            this.ServiceNetworkType = ServiceNetworkType;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public String getStaffID() {
            return StaffID;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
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

        public String getWorkYear() {
            return WorkYear;
        }

        public void setWorkYear(String WorkYear) {
            this.WorkYear = WorkYear;
        }
    }
}
