/*
 * Carries a single supplier record rather than a list, wrapped with the same error message and
 * integer result code as the list result. The record repeats the field set of
 * SuppierBean.ResultValueBean with two differences: LevelName is a String and OtherAction is a
 * list of BaseActionBean2. All members are plain accessors that store or return one field with no
 * check, conversion or copy. A nested OtherActionBean pairs an int with a name. Unset references
 * read as null and unset ints as 0.
 */
package com.elneto.esh.domain.application.organization.supplier;

import com.elneto.esh.domain.base.BaseActionBean2;

import java.io.Serializable;
import java.util.List;

/**
 * Wrapper with no link between its fields; a zero ResultCode with a null ResultValue is accepted
 * here as readily as any other combination.
 */
public class SuppierDetailBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * A single record, null until setResultValue is called; the getter returns the very instance
     * that was stored, so changes made through it are seen by every holder of this bean.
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
     * A separate type from the list record in SuppierBean even though most field names match, so a
     * record of one kind cannot be assigned to a variable of the other; moving data between them
     * means copying field by field. Being Serializable, it can be written on its own, provided the
     * values in its Object fields and the OtherAction list can be serialized too.
     */
    public static class ResultValueBean implements Serializable{

        private String Address;
        private String Area;
        private String Brand;
        private String BusinessContact;
        private String Consignee;
        private String ConsigneeAddress;
        private String ConsigneeArea;
        private String ConsigneeNumber;
        private String ContactNumber;
        /**
         * Time and date fields stay as strings with no parsing, so any format or an empty value is
         * stored as given.
         */
        private String CreateTime;
        private String EstablishmentDate;
        private String ID;
        private String LegalPerson;
        /**
         * Level and State are ints, so they read 0 until set and cannot express a missing value
         * the way the String fields can with null.
         */
        private int Level;
        private Object LevelList;
        /**
         * String here, whereas the list record keeps LevelName as Object; code reading both
         * records must handle the two types separately.
         */
        private String LevelName;
        private String Name;
        private String Number;
        private String OrderType;
        private String OrganizationID;
        /**
         * Typed list, so entries come back as BaseActionBean2 without a cast; the list is stored
         * and returned by reference, not copied.
         */
        private List<BaseActionBean2> OtherAction;
        private String OtherContactNumber;
        private String RegisteredCapital;
        private String Remark;
        private String ServiceSpaceID;
        private Object ShortName;
        private int State;
        private String StateClass;
        private String StateName;
        private String StateSwitchDate;
        /**
         * Object-typed with a lower-case name; its accessors are getUserId and setUserId.
         */
        private Object userId;

        public String getAddress() {
            return Address;
        }

        public String getArea() {
            return Area;
        }

        public String getBrand() {
            return Brand;
        }

        public String getBusinessContact() {
            return BusinessContact;
        }

        public String getConsignee() {
            return Consignee;
        }

        public String getConsigneeAddress() {
            return ConsigneeAddress;
        }

        public String getConsigneeArea() {
            return ConsigneeArea;
        }

        public String getConsigneeNumber() {
            return ConsigneeNumber;
        }

        public String getContactNumber() {
            return ContactNumber;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getEstablishmentDate() {
            return EstablishmentDate;
        }

        public String getID() {
            return ID;
        }

        public String getLegalPerson() {
            return LegalPerson;
        }

        public int getLevel() {
            return Level;
        }

        public Object getLevelList() {
            return LevelList;
        }

        public String getLevelName() {
            return LevelName;
        }

        public String getName() {
            return Name;
        }

        public String getNumber() {
            return Number;
        }

        public String getOrderType() {
            return OrderType;
        }

        public String getOrganizationID() {
            return OrganizationID;
        }

        /**
         * Hands back the stored list, or null when none was set; callers iterating it should check
         * for null first.
         */
        public List<BaseActionBean2> getOtherAction() {
            return OtherAction;
        }

        public String getOtherContactNumber() {
            return OtherContactNumber;
        }

        public String getRegisteredCapital() {
            return RegisteredCapital;
        }

        public String getRemark() {
            return Remark;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public Object getShortName() {
            return ShortName;
        }

        public int getState() {
            return State;
        }

        public String getStateClass() {
            return StateClass;
        }

        public String getStateName() {
            return StateName;
        }

        public String getStateSwitchDate() {
            return StateSwitchDate;
        }

        public Object getUserId() {
            return userId;
        }

        /**
         * Setters assign the argument directly with no validation, so null or empty values are
         * kept as given.
         */
        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public void setBrand(String Brand) {
            this.Brand = Brand;
        }

        public void setBusinessContact(String BusinessContact) {
            this.BusinessContact = BusinessContact;
        }

        public void setConsignee(String Consignee) {
            this.Consignee = Consignee;
        }

        public void setConsigneeAddress(String ConsigneeAddress) {
            this.ConsigneeAddress = ConsigneeAddress;
        }

        public void setConsigneeArea(String ConsigneeArea) {
            this.ConsigneeArea = ConsigneeArea;
        }

        public void setConsigneeNumber(String ConsigneeNumber) {
            this.ConsigneeNumber = ConsigneeNumber;
        }

        public void setContactNumber(String ContactNumber) {
            this.ContactNumber = ContactNumber;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setEstablishmentDate(String EstablishmentDate) {
            this.EstablishmentDate = EstablishmentDate;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setLegalPerson(String LegalPerson) {
            this.LegalPerson = LegalPerson;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }

        public void setLevelList(Object LevelList) {
            this.LevelList = LevelList;
        }

        public void setLevelName(String LevelName) {
            this.LevelName = LevelName;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setOrderType(String OrderType) {
            this.OrderType = OrderType;
        }

        public void setOrganizationID(String OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public void setOtherAction(List<BaseActionBean2> OtherAction) {
            this.OtherAction = OtherAction;
        }

        public void setOtherContactNumber(String OtherContactNumber) {
            this.OtherContactNumber = OtherContactNumber;
        }

        public void setRegisteredCapital(String RegisteredCapital) {
            this.RegisteredCapital = RegisteredCapital;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setShortName(Object ShortName) {
            this.ShortName = ShortName;
        }

        public void setState(int State) {
            this.State = State;
        }

        public void setStateClass(String StateClass) {
            this.StateClass = StateClass;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        public void setStateSwitchDate(String StateSwitchDate) {
            this.StateSwitchDate = StateSwitchDate;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        /**
         * Pairs an int Action with a Name; Action reads 0 until set. Unlike the enclosing record
         * it is not Serializable, and because the OtherAction list above is typed to
         * BaseActionBean2, values of this class do not go into that list.
         */
        public static class OtherActionBean {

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
