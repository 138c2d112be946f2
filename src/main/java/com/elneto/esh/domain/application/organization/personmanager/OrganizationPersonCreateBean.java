/*
 * Stores a result envelope made of an integer code, an error message and one nested person record.
 * That record shares many person fields with the import list record and adds category ID and name
 * strings, a service area, skill tag IDs, skill tag names and a list of BaseFilter values, and
 * lists of upload file and image strings. Every member is a plain getter and setter with no
 * validation. Related values such as SkillTagIDs, SkillTagsName and SkillTagList are stored
 * independently, so keeping them in step is left to the caller. A further nested SkillTagListBean
 * holds an ID, a name and an Object-typed space ID. None of these types implements Serializable.
 */
package com.elneto.esh.domain.application.organization.personmanager;

import com.elneto.esh.domain.base.BaseFilter;

import java.util.ArrayList;
import java.util.List;

public class OrganizationPersonCreateBean {

    /**
     * This is a primitive int, so a fresh instance reports 0 until setResultCode runs.
     */
    private int ResultCode;
    /**
     * This holds a single record rather than a list as in the import list envelope, and it stays
     * null until setResultValue is called.
     */
    private ResultValueBean ResultValue;
    /**
     * This is a plain reference that stays null unless setErrorMsg is called, and nothing links it
     * to ResultCode.
     */
    private String ErrorMsg;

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

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    /**
     * Its getters return the stored references without copying, so any list they hand out is the
     * record's own.
     */
    public static class ResultValueBean {

        /**
         * Fields shared with the import list record keep the same names and types there, but this
         * is a separate class, so values move between the two only by copying each property.
         */
        private String CertNumber;
        /**
         * The creation time is a raw string, and this class never parses or formats it.
         */
        private String CreateTime;
        /**
         * This is Object-typed, as are OrganizationName, OtherAction and ServiceCapacitys. Readers
         * have to test the runtime type before casting or risk a ClassCastException.
         */
        private Object Description;
        private String Email;
        /**
         * The IDs and the names are separate strings, and nothing here splits them or checks that
         * their counts match.
         */
        private String FaultCategoryIds;
        private String FaultCategoryNames;
        /**
         * This is a raw int that defaults to 0 with no range check, and RoleType and
         * ServiceNetworkType behave the same way.
         */
        private int Gender;
        private String ID;
        private String Level;
        private String Name;
        /**
         * OrganizationID is a String while OrganizationName is an Object, and the two are never
         * checked against each other.
         */
        private String OrganizationID;
        private Object OrganizationName;
        private Object OtherAction;
        private String ProductCategoryIds;
        private String ProductCategoryNames;
        private String RoleID;
        private String RoleName;
        private int RoleType;
        /**
         * ServiceArea and ServiceAreaName are set independently and are not checked against each
         * other.
         */
        private String ServiceArea;
        private String ServiceAreaName;
        private Object ServiceCapacitys;
        private String ServiceCategoryIds;
        private String ServiceCategoryNames;
        /**
         * ServiceNetworkID, ServiceNetworkName and the int ServiceNetworkType are stored
         * separately with no consistency check.
         */
        private String ServiceNetworkID;
        private String ServiceNetworkName;
        private int ServiceNetworkType;
        private String ServiceSpaceID;
        /**
         * These three skill-tag fields are independent, and each setter touches only its own
         * field, so callers have to keep them consistent.
         */
        private String SkillTagIDs;
        /**
         * Because it is declared as an ArrayList of BaseFilter, the setter accepts only an
         * ArrayList rather than any List, and the getter returns the stored list itself.
         */
        private ArrayList<BaseFilter> SkillTagList;
        private String SkillTagsName;
        private String StaffID;
        private String Telephone;
        /**
         * The field and both accessors are spelled Titile. Renaming one of them alone breaks
         * callers of the others.
         */
        private String Titile;
        /**
         * This is declared as List while UploadImgList is declared as ArrayList, so
         * setUploadFileList takes any List but setUploadImgList needs an ArrayList.
         */
        private List<String> UploadFileList;
        /**
         * Like every list here, this is null until set, so callers should expect null rather than
         * an empty list.
         */
        private ArrayList<String> UploadImgList;
        /**
         * This is a String rather than a number, and no parsing happens in this class.
         */
        private String WorkYear;

        public String getCertNumber() {
            return CertNumber;
        }

        public void setCertNumber(String CertNumber) {
            this.CertNumber = CertNumber;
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

        public String getFaultCategoryIds() {
            return FaultCategoryIds;
        }

        public void setFaultCategoryIds(String FaultCategoryIds) {
            this.FaultCategoryIds = FaultCategoryIds;
        }

        public String getFaultCategoryNames() {
            return FaultCategoryNames;
        }

        public void setFaultCategoryNames(String FaultCategoryNames) {
            this.FaultCategoryNames = FaultCategoryNames;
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

        public String getProductCategoryIds() {
            return ProductCategoryIds;
        }

        public void setProductCategoryIds(String ProductCategoryIds) {
            this.ProductCategoryIds = ProductCategoryIds;
        }

        public String getProductCategoryNames() {
            return ProductCategoryNames;
        }

        public void setProductCategoryNames(String ProductCategoryNames) {
            this.ProductCategoryNames = ProductCategoryNames;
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

        public String getServiceArea() {
            return ServiceArea;
        }

        public void setServiceArea(String ServiceArea) {
            this.ServiceArea = ServiceArea;
        }

        public String getServiceAreaName() {
            return ServiceAreaName;
        }

        public void setServiceAreaName(String ServiceAreaName) {
            this.ServiceAreaName = ServiceAreaName;
        }

        public Object getServiceCapacitys() {
            return ServiceCapacitys;
        }

        public void setServiceCapacitys(Object ServiceCapacitys) {
            this.ServiceCapacitys = ServiceCapacitys;
        }

        public String getServiceCategoryIds() {
            return ServiceCategoryIds;
        }

        public void setServiceCategoryIds(String ServiceCategoryIds) {
            this.ServiceCategoryIds = ServiceCategoryIds;
        }

        public String getServiceCategoryNames() {
            return ServiceCategoryNames;
        }

        public void setServiceCategoryNames(String ServiceCategoryNames) {
            this.ServiceCategoryNames = ServiceCategoryNames;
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

        public String getSkillTagIDs() {
            return SkillTagIDs;
        }

        public void setSkillTagIDs(String SkillTagIDs) {
            this.SkillTagIDs = SkillTagIDs;
        }

        public ArrayList<BaseFilter> getSkillTagList() {
            return SkillTagList;
        }

        public void setSkillTagList(ArrayList<BaseFilter> SkillTagList) {
            this.SkillTagList = SkillTagList;
        }

        public String getSkillTagsName() {
            return SkillTagsName;
        }

        public void setSkillTagsName(String SkillTagsName) {
            this.SkillTagsName = SkillTagsName;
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

        public List<String> getUploadFileList() {
            return UploadFileList;
        }

        public void setUploadFileList(List<String> UploadFileList) {
            this.UploadFileList = UploadFileList;
        }

        public ArrayList<String> getUploadImgList() {
            return UploadImgList;
        }

        public void setUploadImgList(ArrayList<String> UploadImgList) {
            this.UploadImgList = UploadImgList;
        }

        public String getWorkYear() {
            return WorkYear;
        }

        public void setWorkYear(String WorkYear) {
            this.WorkYear = WorkYear;
        }

        /**
         * It is reached as OrganizationPersonCreateBean.ResultValueBean.SkillTagListBean. It
         * neither extends nor implements BaseFilter, so SkillTagList cannot hold instances of it.
         */
        public static class SkillTagListBean {

            private String ID;
            private String Name;
            /**
             * This is Object-typed here while the enclosing record's ServiceSpaceID is a String,
             * so moving a value between them needs an explicit cast or a toString call.
             */
            private Object ServiceSpaceID;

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

            public Object getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public void setServiceSpaceID(Object ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }
        }
    }
}
