/*
 * Defines the holder for a list of person records: an error message, an integer result code and a
 * List of ResultValueBean entries. Each entry carries the core person, role, organization and
 * network fields from the detail bean, without its category, area and upload fields. Each entry
 * also has a boolean isCheck flag. All accessors are plain reads and writes with no checks, and
 * lists are stored and returned by reference.
 */
package com.elneto.esh.domain.application.organization.personmanager;

import java.io.Serializable;
import java.util.List;

public class OrganizationPersonListBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set, which is a different state from an empty list. Code that iterates it should
     * handle both.
     */
    private List<ResultValueBean> ResultValue;//列表数据

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored list itself, so removing or reordering entries through it changes this
     * bean.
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

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Serializable, so default Java serialization succeeds only if the values held in its
     * Object-typed fields are serializable too.
     */
    public static class ResultValueBean implements Serializable {

        private String ID;
        private String Name;
        /**
         * Gender, RoleType and ServiceNetworkType are primitive ints and read as 0 when never set.
         */
        private int Gender;
        private String WorkYear;
        private String Titile;
        private String CertNumber;
        private String ServiceSpaceID;
        private String Telephone;
        private String Email;
        /**
         * Description, OrganizationName, ServiceCapacitys and OtherAction are typed Object.
         * Readers must check the runtime type before casting.
         */
        private Object Description;
        private String RoleID;
        private String RoleName;
        private int RoleType;
        private String CreateTime;
        private String Level;
        private String OrganizationID;
        private Object OrganizationName;
        private String ServiceNetworkID;
        private String ServiceNetworkName;
        private int ServiceNetworkType;
        private Object ServiceCapacitys;
        /**
         * Here OtherAction is a bare Object, whereas the detail bean declares it as a List of
         * BaseActionBean2. Values cannot move between the two without a cast.
         */
        private Object OtherAction;
        private String StaffID;
        /**
         * isCheck starts as false. Its accessors are isCheck and setCheck, so bean introspection
         * names the property check, while anything that matches on field names sees isCheck.
         */
        private boolean isCheck;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public int getGender() {
            return Gender;
        }

        public String getWorkYear() {
            return WorkYear;
        }

        public String getTitile() {
            return Titile;
        }

        public String getCertNumber() {
            return CertNumber;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getTelephone() {
            return Telephone;
        }

        public String getEmail() {
            return Email;
        }

        public Object getDescription() {
            return Description;
        }

        public String getRoleID() {
            return RoleID;
        }

        public String getRoleName() {
            return RoleName;
        }

        public int getRoleType() {
            return RoleType;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getLevel() {
            return Level;
        }

        public String getOrganizationID() {
            return OrganizationID;
        }

        public Object getOrganizationName() {
            return OrganizationName;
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

        public Object getServiceCapacitys() {
            return ServiceCapacitys;
        }

        public Object getOtherAction() {
            return OtherAction;
        }

        public String getStaffID() {
            return StaffID;
        }

        /**
         * Returns the flag as stored, and false if setCheck was never called.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setGender(int Gender) {
            this.Gender = Gender;
        }

        public void setWorkYear(String WorkYear) {
            this.WorkYear = WorkYear;
        }

        public void setTitile(String Titile) {
            this.Titile = Titile;
        }

        public void setCertNumber(String CertNumber) {
            this.CertNumber = CertNumber;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public void setDescription(Object Description) {
            this.Description = Description;
        }

        public void setRoleID(String RoleID) {
            this.RoleID = RoleID;
        }

        public void setRoleName(String RoleName) {
            this.RoleName = RoleName;
        }

        public void setRoleType(int RoleType) {
            this.RoleType = RoleType;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setLevel(String Level) {
            this.Level = Level;
        }

        public void setOrganizationID(String OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public void setOrganizationName(Object OrganizationName) {
            this.OrganizationName = OrganizationName;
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

        public void setServiceCapacitys(Object ServiceCapacitys) {
            this.ServiceCapacitys = ServiceCapacitys;
        }

        public void setOtherAction(Object OtherAction) {
            this.OtherAction = OtherAction;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }

        /**
         * The parameter is named check, but the value lands in the isCheck field read by
         * isCheck().
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
