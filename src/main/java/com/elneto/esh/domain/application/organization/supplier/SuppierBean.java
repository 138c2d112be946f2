/*
 * Holds a result made of an error message, an integer result code and a list of supplier records.
 * Each record is a flat set of text, integer and loosely typed fields. Every member is a plain
 * getter or setter that reads or stores one field with no check, conversion or copy, so data goes
 * in only through the setters and comes back unchanged through the getters. No call order is
 * required and no state is shared beyond each instance's own fields; a field that was never set
 * reads as null, or 0 for the int fields.
 */
package com.elneto.esh.domain.application.organization.supplier;

import java.io.Serializable;
import java.util.List;

/**
 * Result wrapper whose three fields are independent: nothing ties ResultCode to whether ErrorMsg
 * or ResultValue is filled, so callers decide how to read them together.
 */
public class SuppierBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Stays null until setResultValue is called; the getter then returns the same list instance
     * that was passed in, so adding or removing entries through either reference changes what this
     * bean holds.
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
     * Only these records are Serializable, not the enclosing wrapper, so Java serialization can
     * write a record but not the whole result. Writing succeeds only if whatever is stored in the
     * Object and List<?> fields is itself serializable; otherwise it throws
     * NotSerializableException.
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
         * Dates and times are kept as the strings that were set; no parsing or format check
         * happens here, so an empty or malformed value passes through unchanged.
         */
        private String CreateTime;
        private String EstablishmentDate;
        private String ID;
        private String LegalPerson;
        /**
         * Reads 0 when never set, the same as an explicit level of 0, so a caller cannot tell the
         * two apart from this field alone.
         */
        private int Level;
        /**
         * Typed as Object, so any value can be stored and a caller must check its runtime type
         * before casting; LevelName below is Object for the same reason, while the detail record
         * types it as String.
         */
        private Object LevelList;
        private Object LevelName;
        private String Name;
        private String Number;
        private String OrderType;
        private String OrganizationID;
        /**
         * Element type is unknown (List<?>), so entries can be read only as Object and the setter
         * accepts a list of any element type.
         */
        private List<?> OtherAction;
        private String OtherContactNumber;
        /**
         * Kept as text; any numeric meaning must be parsed by the caller.
         */
        private String RegisteredCapital;
        private String Remark;
        private String ServiceSpaceID;
        private Object ShortName;
        /**
         * Like Level, defaults to 0. StateClass and StateName are set on their own, so nothing
         * here keeps them consistent with this number.
         */
        private int State;
        private String StateClass;
        private String StateName;
        private String StateSwitchDate;
        /**
         * Lower-case field name, unlike the rest; its accessors are getUserId and setUserId, and
         * like the other Object fields it may hold any type or null.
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

        public Object getLevelName() {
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
         * Returns the stored list itself, or null if none was set, so callers iterating it should
         * check for null first.
         */
        public List<?> getOtherAction() {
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
         * Setters from here on assign their argument directly, accepting null and empty strings
         * without complaint.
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

        public void setLevelName(Object LevelName) {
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

        public void setOtherAction(List<?> OtherAction) {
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
    }
}
