/*
 * Defines the data holder for one person record: an outer object carries an error message, an
 * integer result code and a single ResultValueBean. Each type is a plain field-per-property bean
 * with a getter and setter per field and no validation or logic. Values are read back exactly as
 * they were set, reference types included, so lists and Object values are shared with whoever
 * passed them in. Nothing enforces any call order, and every field keeps its Java default (null, 0
 * or false) until its setter runs.
 */
package com.elneto.esh.domain.application.organization.personmanager;

import com.elneto.esh.domain.base.BaseActionBean2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrganizationPersonDetailBean {

    /**
     * ErrorMsg starts as null and ResultCode as 0 until set. Nothing here ties them together, so
     * callers decide which values mean success.
     */
    private String ErrorMsg;
    private int ResultCode;
    /**
     * ResultValue is null until setResultValue runs. The getter hands back that same instance, so
     * edits made through either reference are seen by both.
     */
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
     * ResultValueBean is Serializable but the outer class is not. Default Java serialization of an
     * instance succeeds only if whatever sits in its Object-typed fields and lists is serializable
     * too.
     */
    public static class ResultValueBean implements Serializable {

        private String ID;
        private String Name;
        /**
         * Gender is a primitive int, so an unset value reads as 0 rather than null. No mapping of
         * codes to meanings exists in this class.
         */
        private int Gender;
        private String WorkYear;
        /**
         * The field is spelled Titile, and getTitile and setTitile follow that spelling. Renaming
         * either side changes the property name that name-based mapping sees.
         */
        private String Titile;
        private String CertNumber;
        private String ServiceSpaceID;
        private String Telephone;
        private String Email;
        /**
         * Description, OrganizationName and ServiceCapacitys are typed Object, so any value fits.
         * Readers must check the runtime type and cast before use.
         */
        private Object Description;
        private String RoleID;
        private String RoleName;
        /**
         * RoleType, like ServiceNetworkType below, is an int that defaults to 0 when never set.
         */
        private int RoleType;
        private String CreateTime;
        private String Level;
        private String OrganizationID;
        private Object OrganizationName;
        private String ServiceNetworkID;
        private String ServiceNetworkName;
        private int ServiceNetworkType;
        private String ServiceArea;
        /**
         * The Ids and Names fields are plain strings. Nothing here splits them or checks that an
         * ids string matches its names string.
         */
        private String ServiceCategoryIds;
        private String FaultCategoryIds;
        private String ProductCategoryIds;
        private Object ServiceCapacitys;
        private String FaultCategoryNames;
        private String ProductCategoryNames;
        private String SkillTagsName;
        private String ServiceCategoryNames;
        private String ServiceAreaName;
        private String StaffID;
        /**
         * Both upload fields are declared as ArrayList, not List, so their setters accept only
         * ArrayList instances.
         */
        private ArrayList<String> UploadImgList;
        private ArrayList<String> UploadFileList;
        /**
         * OtherAction is declared as a list of BaseActionBean2, not of the nested OtherActionBean.
         * Code that builds it must supply BaseActionBean2 items.
         */
        private List<BaseActionBean2> OtherAction;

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

        public String getServiceArea() {
            return ServiceArea;
        }

        public String getServiceCategoryIds() {
            return ServiceCategoryIds;
        }

        public String getFaultCategoryIds() {
            return FaultCategoryIds;
        }

        public String getProductCategoryIds() {
            return ProductCategoryIds;
        }

        public Object getServiceCapacitys() {
            return ServiceCapacitys;
        }

        public String getFaultCategoryNames() {
            return FaultCategoryNames;
        }

        public String getProductCategoryNames() {
            return ProductCategoryNames;
        }

        public String getSkillTagsName() {
            return SkillTagsName;
        }

        public String getServiceCategoryNames() {
            return ServiceCategoryNames;
        }

        public String getServiceAreaName() {
            return ServiceAreaName;
        }

        public String getStaffID() {
            return StaffID;
        }

        /**
         * Returns the stored list itself, not a copy. Adding or removing entries through it
         * changes this bean.
         */
        public ArrayList<String> getUploadImgList() {
            return UploadImgList;
        }

        public ArrayList<String> getUploadFileList() {
            return UploadFileList;
        }

        /**
         * Returns the stored OtherAction list by reference. It may be null if setOtherAction was
         * never called.
         */
        public List<BaseActionBean2> getOtherAction() {
            return OtherAction;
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

        public void setServiceArea(String ServiceArea) {
            this.ServiceArea = ServiceArea;
        }

        public void setServiceCategoryIds(String ServiceCategoryIds) {
            this.ServiceCategoryIds = ServiceCategoryIds;
        }

        public void setFaultCategoryIds(String FaultCategoryIds) {
            this.FaultCategoryIds = FaultCategoryIds;
        }

        public void setProductCategoryIds(String ProductCategoryIds) {
            this.ProductCategoryIds = ProductCategoryIds;
        }

        public void setServiceCapacitys(Object ServiceCapacitys) {
            this.ServiceCapacitys = ServiceCapacitys;
        }

        public void setFaultCategoryNames(String FaultCategoryNames) {
            this.FaultCategoryNames = FaultCategoryNames;
        }

        public void setProductCategoryNames(String ProductCategoryNames) {
            this.ProductCategoryNames = ProductCategoryNames;
        }

        public void setSkillTagsName(String SkillTagsName) {
            this.SkillTagsName = SkillTagsName;
        }

        public void setServiceCategoryNames(String ServiceCategoryNames) {
            this.ServiceCategoryNames = ServiceCategoryNames;
        }

        public void setServiceAreaName(String ServiceAreaName) {
            this.ServiceAreaName = ServiceAreaName;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }

        /**
         * Keeps the caller's ArrayList by reference. Later changes the caller makes to that list
         * show up here as well.
         */
        public void setUploadImgList(ArrayList<String> UploadImgList) {
            this.UploadImgList = UploadImgList;
        }

        public void setUploadFileList(ArrayList<String> UploadFileList) {
            this.UploadFileList = UploadFileList;
        }

        /**
         * Stores the given list as is. Passing null leaves getOtherAction returning null.
         */
        public void setOtherAction(List<BaseActionBean2> OtherAction) {
            this.OtherAction = OtherAction;
        }

        /**
         * OtherActionBean pairs an int Action, which defaults to 0, with a Name string. It is
         * Serializable on its own, apart from the enclosing types.
         */
        public static class OtherActionBean implements Serializable{

            private int Action;
            private String Name;

            public int getAction() {
                return Action;
            }

            public String getName() {
                return Name;
            }

            public void setAction(int Action) {
                this.Action = Action;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
    }

}
