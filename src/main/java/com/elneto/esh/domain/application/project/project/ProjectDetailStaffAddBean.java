/*
 * Holds a reply whose ResultValue is a list of ResultValueBean entries, each describing one staff
 * member with role, contact, organisation, team and service-network details plus a Checked flag.
 * Each getter returns its field directly and each setter overwrites it without checks or copying.
 * Only the inner entry class implements Serializable, so the entries can be serialized apart from
 * the reply. Nothing enforces an order of calls: unset references read null, ints read 0 and the
 * boolean reads false.
 */
package com.elneto.esh.domain.application.project.project;

import java.io.Serializable;
import java.util.List;


public class ProjectDetailStaffAddBean {


    private String ErrorMsg;
    /**
     * Reads 0 when never set, so an unset code looks the same as an explicit 0.
     */
    private int ResultCode;
    /**
     * A List, unlike the single payload of the sibling beans. It is null until setResultValue runs
     * and is returned by reference, so changes to the returned list change this bean.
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
     * Serializing an entry fails with NotSerializableException if any Object field holds a value
     * whose class is not serializable. The outer class is not Serializable, so only the entries
     * can go through Java serialization.
     */
    public static class ResultValueBean implements Serializable{

        /**
         * No serialVersionUID is declared, so Java computes one from the class shape; adding or
         * removing a field changes it and stops previously serialized entries from being read
         * back.
         */
        private String ID;
        private String Name;
        /**
         * Reads false until set. Its getter is named isChecked, following the JavaBeans rule for
         * boolean properties.
         */
        private boolean Checked;
        /**
         * Gender, RoleType and ServiceNetworkType are ints that read 0 when unset, and their
         * setters accept any int.
         */
        private int Gender;
        private String RoleName;
        private String RoleID;
        private Object Description;
        private String WorkYear;
        /**
         * The name Titile is used as spelled in the field and in getTitile and setTitile, so
         * anything matching properties by name must use that spelling.
         */
        private String Titile;
        private String Telephone;
        private String Email;
        private String Level;
        private String CreateTime;
        private String ServiceSpaceID;
        private String ServiceNetworkID;
        private String ServiceNetworkName;
        private int RoleType;
        /**
         * StaffID is a separate field from ID; nothing here links them or checks that either is
         * set.
         */
        private String StaffID;
        private String CertNumber;
        private String OrganizationID;
        private Object OrganizationName;
        /**
         * ProjectTeamID and ProjectTeamName are independent strings, so setting one does not
         * update the other.
         */
        private String ProjectTeamID;
        private String ProjectTeamName;
        /**
         * ServiceCapacitys and OtherAction are Object-typed. Their runtime type must be checked
         * before casting, and for serialization they must hold serializable values or null.
         */
        private Object ServiceCapacitys;
        private Object OtherAction;
        private int ServiceNetworkType;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public boolean isChecked() {
            return Checked;
        }

        public int getGender() {
            return Gender;
        }

        public String getRoleName() {
            return RoleName;
        }

        public String getRoleID() {
            return RoleID;
        }

        public Object getDescription() {
            return Description;
        }

        public String getWorkYear() {
            return WorkYear;
        }

        public String getTitile() {
            return Titile;
        }

        public String getTelephone() {
            return Telephone;
        }

        public String getEmail() {
            return Email;
        }

        public String getLevel() {
            return Level;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public int getRoleType() {
            return RoleType;
        }

        public String getStaffID() {
            return StaffID;
        }

        public String getCertNumber() {
            return CertNumber;
        }

        public String getOrganizationID() {
            return OrganizationID;
        }

        public Object getOrganizationName() {
            return OrganizationName;
        }

        public String getProjectTeamID() {
            return ProjectTeamID;
        }

        public String getProjectTeamName() {
            return ProjectTeamName;
        }

        public Object getServiceCapacitys() {
            return ServiceCapacitys;
        }

        public Object getOtherAction() {
            return OtherAction;
        }

        public int getServiceNetworkType() {
            return ServiceNetworkType;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        /**
         * Changes the entry in place. Lists hold references, so the new value is visible through
         * every list that contains this entry.
         */
        public void setChecked(boolean Checked) {
            this.Checked = Checked;
        }

        public void setGender(int Gender) {
            this.Gender = Gender;
        }

        public void setRoleName(String RoleName) {
            this.RoleName = RoleName;
        }

        public void setRoleID(String RoleID) {
            this.RoleID = RoleID;
        }

        public void setDescription(Object Description) {
            this.Description = Description;
        }

        public void setWorkYear(String WorkYear) {
            this.WorkYear = WorkYear;
        }

        public void setTitile(String Titile) {
            this.Titile = Titile;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public void setLevel(String Level) {
            this.Level = Level;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceNetworkName(String ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public void setRoleType(int RoleType) {
            this.RoleType = RoleType;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }

        public void setCertNumber(String CertNumber) {
            this.CertNumber = CertNumber;
        }

        public void setOrganizationID(String OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public void setOrganizationName(Object OrganizationName) {
            this.OrganizationName = OrganizationName;
        }

        public void setProjectTeamID(String ProjectTeamID) {
            this.ProjectTeamID = ProjectTeamID;
        }

        public void setProjectTeamName(String ProjectTeamName) {
            this.ProjectTeamName = ProjectTeamName;
        }

        public void setServiceCapacitys(Object ServiceCapacitys) {
            this.ServiceCapacitys = ServiceCapacitys;
        }

        public void setOtherAction(Object OtherAction) {
            this.OtherAction = OtherAction;
        }

        public void setServiceNetworkType(int ServiceNetworkType) {
            this.ServiceNetworkType = ServiceNetworkType;
        }
    }
}
