/*
 * Holds a result envelope with an error message, an integer result code and a list of rows. Each
 * row describes one staff record with identity, contact, organization, role and network fields
 * plus several boolean flags. Setters keep what they receive and getters return it, with no
 * checks, conversions or links between fields. Primitive fields start at 0 or false, so an unset
 * flag reads the same as one explicitly set to false.
 */
package com.elneto.esh.domain.application.settlement.staffsettlement;

import java.util.List;

public class StaffSettlementDetailBean {

    private String ErrorMsg;
    /**
     * As in the other envelopes here, an unset code reads as 0.
     */
    private int ResultCode;
    /**
     * The list is shared by reference with callers and stays null until setResultValue is called.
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
     * One staff row; it is static, so it can be built without an outer instance. Unlike the row
     * class in StaffSettlementBean, it does not implement Serializable.
     */
    public static class ResultValueBean {

        private String CertNumber;
        private String CreateTime;
        private String Description;
        private String Email;
        /**
         * Gender is an int with no range check, and this class attaches no meaning to its values.
         */
        private int Gender;
        private String HeadImg;
        private String ID;
        /**
         * The four Is flags and NeedLocation are primitives, so a row built without calling their
         * setters reports false for each of them.
         */
        private boolean IsPushVoice;
        private boolean IsReceivePush;
        private boolean IsTracking;
        private boolean IsWorking;
        /**
         * Level and WorkYear are kept as Strings, so comparing them as numbers needs parsing by
         * the caller. Nothing here checks their content.
         */
        private String Level;
        private String Name;
        private boolean NeedLocation;
        private String OrganizationID;
        private String OrganizationName;
        /**
         * RoleID, RoleName and RoleType are set independently, so changing RoleType does not
         * change RoleName or RoleID.
         */
        private String RoleID;
        private String RoleName;
        private int RoleType;
        /**
         * ServiceCapacitys is typed Object, so it accepts any value including null, and a reader
         * must check its runtime type before casting.
         */
        private Object ServiceCapacitys;
        /**
         * ServiceNetworkID, ServiceNetworkName and ServiceNetworkType are likewise unlinked, and
         * the int type defaults to 0 when unset.
         */
        private String ServiceNetworkID;
        private String ServiceNetworkName;
        private int ServiceNetworkType;
        private String ServiceSpaceID;
        /**
         * ID and StaffID are separate fields, and no rule ties one to the other.
         */
        private String StaffID;
        private String Telephone;
        private String Titile;
        private String WorkYear;

        public String getCertNumber() {
            return CertNumber;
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

        public String getOrganizationName() {
            return OrganizationName;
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

        public String getStaffID() {
            return StaffID;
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

        /**
         * The getter is named isIsPushVoice while its setter is setIsPushVoice, and JavaBeans
         * introspection pairs both as the property isPushVoice. IsReceivePush, IsTracking and
         * IsWorking follow the same pattern, so renaming only one method of a pair breaks that
         * pairing.
         */
        public boolean isIsPushVoice() {
            return IsPushVoice;
        }

        public boolean isIsReceivePush() {
            return IsReceivePush;
        }

        public boolean isIsTracking() {
            return IsTracking;
        }

        public boolean isIsWorking() {
            return IsWorking;
        }

        public boolean isNeedLocation() {
            return NeedLocation;
        }

        public void setCertNumber(String CertNumber) {
            this.CertNumber = CertNumber;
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

        public void setIsPushVoice(boolean IsPushVoice) {
            this.IsPushVoice = IsPushVoice;
        }

        public void setIsReceivePush(boolean IsReceivePush) {
            this.IsReceivePush = IsReceivePush;
        }

        public void setIsTracking(boolean IsTracking) {
            this.IsTracking = IsTracking;
        }

        public void setIsWorking(boolean IsWorking) {
            this.IsWorking = IsWorking;
        }

        public void setLevel(String Level) {
            this.Level = Level;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setNeedLocation(boolean NeedLocation) {
            this.NeedLocation = NeedLocation;
        }

        public void setOrganizationID(String OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public void setOrganizationName(String OrganizationName) {
            this.OrganizationName = OrganizationName;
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

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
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
