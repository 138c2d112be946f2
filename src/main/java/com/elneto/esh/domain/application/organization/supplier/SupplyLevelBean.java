/*
 * Holds a result with an error message, an integer result code and one record whose fields are
 * mostly typed as Object, plus a typed list of level entries. Every member is a plain accessor
 * that stores or returns a single field with no conversion or check, so the runtime type of each
 * Object field is whatever the setter received. Level and State are ints reading 0 until set, and
 * StateClass is the lone String in the record. LevelList holds nested LevelListBean entries, each
 * with an ID, a name and an IsNext flag.
 */
package com.elneto.esh.domain.application.organization.supplier;

import java.util.List;

public class SupplyLevelBean {

    /**
     * ErrorMsg is Object here, not String as in the other supplier wrappers, so callers must check
     * its type before treating it as text.
     */
    private Object ErrorMsg;
    private int ResultCode;
    private ResultValueBean ResultValue;

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(Object ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Same field names as the supplier records, but nearly all typed as Object, and the class is
     * not Serializable; a value read from any Object field needs an instanceof check before a
     * cast.
     */
    public static class ResultValueBean {

        private Object Address;
        private Object Area;
        private Object Brand;
        private Object BusinessContact;
        private Object Consignee;
        private Object ConsigneeAddress;
        private Object ConsigneeArea;
        private Object ConsigneeNumber;
        private Object ContactNumber;
        private Object CreateTime;
        private Object EstablishmentDate;
        private Object ID;
        private Object LegalPerson;
        /**
         * Along with State, one of only two primitives in the record: both read 0 until set, so an
         * unset value looks the same as a real 0.
         */
        private int Level;
        private Object LevelName;
        private Object Name;
        private Object Number;
        private Object OrderType;
        private Object OrganizationID;
        /**
         * Element type unknown, so entries can be read only as Object.
         */
        private List<?> OtherAction;
        private Object OtherContactNumber;
        private Object RegisteredCapital;
        private Object Remark;
        private Object ServiceSpaceID;
        private Object ShortName;
        private int State;
        /**
         * The only String-typed field in the record, so it is the one value readable as text
         * without a cast.
         */
        private String StateClass;
        private Object StateName;
        private Object StateSwitchDate;
        private Object userId;
        /**
         * Declared after the other fields and, unlike them, given a concrete element type; null
         * until setLevelList runs, and shared by reference with whoever set it.
         */
        private List<LevelListBean> LevelList;

        public Object getAddress() {
            return Address;
        }

        public Object getArea() {
            return Area;
        }

        public Object getBrand() {
            return Brand;
        }

        public Object getBusinessContact() {
            return BusinessContact;
        }

        public Object getConsignee() {
            return Consignee;
        }

        public Object getConsigneeAddress() {
            return ConsigneeAddress;
        }

        public Object getConsigneeArea() {
            return ConsigneeArea;
        }

        public Object getConsigneeNumber() {
            return ConsigneeNumber;
        }

        public Object getContactNumber() {
            return ContactNumber;
        }

        public Object getCreateTime() {
            return CreateTime;
        }

        public Object getEstablishmentDate() {
            return EstablishmentDate;
        }

        public Object getID() {
            return ID;
        }

        public Object getLegalPerson() {
            return LegalPerson;
        }

        public int getLevel() {
            return Level;
        }

        public Object getLevelName() {
            return LevelName;
        }

        public Object getName() {
            return Name;
        }

        public Object getNumber() {
            return Number;
        }

        public Object getOrderType() {
            return OrderType;
        }

        public Object getOrganizationID() {
            return OrganizationID;
        }

        public List<?> getOtherAction() {
            return OtherAction;
        }

        public Object getOtherContactNumber() {
            return OtherContactNumber;
        }

        public Object getRegisteredCapital() {
            return RegisteredCapital;
        }

        public Object getRemark() {
            return Remark;
        }

        public Object getServiceSpaceID() {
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

        public Object getStateName() {
            return StateName;
        }

        public Object getStateSwitchDate() {
            return StateSwitchDate;
        }

        public Object getUserId() {
            return userId;
        }

        /**
         * Setters below accept any Object, including null, and keep it as given.
         */
        public void setAddress(Object Address) {
            this.Address = Address;
        }

        public void setArea(Object Area) {
            this.Area = Area;
        }

        public void setBrand(Object Brand) {
            this.Brand = Brand;
        }

        public void setBusinessContact(Object BusinessContact) {
            this.BusinessContact = BusinessContact;
        }

        public void setConsignee(Object Consignee) {
            this.Consignee = Consignee;
        }

        public void setConsigneeAddress(Object ConsigneeAddress) {
            this.ConsigneeAddress = ConsigneeAddress;
        }

        public void setConsigneeArea(Object ConsigneeArea) {
            this.ConsigneeArea = ConsigneeArea;
        }

        public void setConsigneeNumber(Object ConsigneeNumber) {
            this.ConsigneeNumber = ConsigneeNumber;
        }

        public void setContactNumber(Object ContactNumber) {
            this.ContactNumber = ContactNumber;
        }

        public void setCreateTime(Object CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setEstablishmentDate(Object EstablishmentDate) {
            this.EstablishmentDate = EstablishmentDate;
        }

        public void setID(Object ID) {
            this.ID = ID;
        }

        public void setLegalPerson(Object LegalPerson) {
            this.LegalPerson = LegalPerson;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }

        public void setLevelName(Object LevelName) {
            this.LevelName = LevelName;
        }

        public void setName(Object Name) {
            this.Name = Name;
        }

        public void setNumber(Object Number) {
            this.Number = Number;
        }

        public void setOrderType(Object OrderType) {
            this.OrderType = OrderType;
        }

        public void setOrganizationID(Object OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public void setOtherAction(List<?> OtherAction) {
            this.OtherAction = OtherAction;
        }

        public void setOtherContactNumber(Object OtherContactNumber) {
            this.OtherContactNumber = OtherContactNumber;
        }

        public void setRegisteredCapital(Object RegisteredCapital) {
            this.RegisteredCapital = RegisteredCapital;
        }

        public void setRemark(Object Remark) {
            this.Remark = Remark;
        }

        public void setServiceSpaceID(Object ServiceSpaceID) {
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

        public void setStateName(Object StateName) {
            this.StateName = StateName;
        }

        public void setStateSwitchDate(Object StateSwitchDate) {
            this.StateSwitchDate = StateSwitchDate;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public List<LevelListBean> getLevelList() {
            return LevelList;
        }

        /**
         * The parameter name differs from the field only in case, so the plain assignment reaches
         * the field without this.
         */
        public void setLevelList(List<LevelListBean> levelList) {
            LevelList = levelList;
        }

        /**
         * Entry with an ID, a Name and an IsNext flag that reads false until set. It is a distinct
         * type from the LevelListBean in SupplierFilterBean despite having the same three fields,
         * so entries of one cannot be placed in a list of the other without copying.
         */
        public static class LevelListBean {

            private String ID;
            private boolean IsNext;
            private String Name;

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            /**
             * Boolean getter named in the isX form, so the flag IsNext becomes isIsNext.
             */
            public boolean isIsNext() {
                return IsNext;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
    }
}
