/*
 * Wraps a list of detailed network entries with an error message and an integer result code. Each
 * nested ResultValueBean repeats network fields such as name, short name, number, area, address,
 * contact number and type, and adds consignee name, number, area and address. Accessors store and
 * return values directly, with no checks on format or presence.
 */
package com.elneto.esh.domain.application.settlement.netsettlement;

import java.util.List;

/**
 * Neither this class nor its nested entry type implements Serializable, which differs from the
 * entry types of the other wrappers in this package. Passing either through Java serialization
 * raises NotSerializableException.
 */
public class NetSettlementDetailBean {

    private String ErrorMsg;
    private int ResultCode;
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
     * Fields hold Java defaults until set: Strings are null, IsDeleted is false and Type is 0.
     */
    public static class ResultValueBean {

        private String Area;
        /**
         * The four Consignee fields are kept apart from Address, Area and ContactNumber, and
         * nothing copies values between them or compares them.
         */
        private String Consignee;
        private String OrganizationID;
        private String ShortName;
        private String ConsigneeArea;
        private String ConsigneeNumber;
        private String TypeName;
        private String Address;
        private String CreateTime;
        private String ConsigneeAddress;
        private String ID;
        private String ContactNumber;
        private String Name;
        private String ServiceSpaceID;
        private String Number;
        /**
         * Exposed through isIsDeleted() and setIsDeleted(), which JavaBeans naming reads as a
         * property named isDeleted. NetSettlementChooseNetBean uses isDeleted() and setDeleted()
         * instead, so the two entry types do not share that property name.
         */
        private boolean IsDeleted;
        /**
         * Type is an int beside a TypeName String, and each one is set on its own.
         */
        private int Type;

        public String getArea() {
            return Area;
        }

        public String getConsignee() {
            return Consignee;
        }

        public String getOrganizationID() {
            return OrganizationID;
        }

        public String getShortName() {
            return ShortName;
        }

        public String getConsigneeArea() {
            return ConsigneeArea;
        }

        public String getConsigneeNumber() {
            return ConsigneeNumber;
        }

        public String getTypeName() {
            return TypeName;
        }

        public String getAddress() {
            return Address;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getConsigneeAddress() {
            return ConsigneeAddress;
        }

        public String getID() {
            return ID;
        }

        public String getContactNumber() {
            return ContactNumber;
        }

        public String getName() {
            return Name;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getNumber() {
            return Number;
        }

        public boolean isIsDeleted() {
            return IsDeleted;
        }

        public int getType() {
            return Type;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public void setConsignee(String Consignee) {
            this.Consignee = Consignee;
        }

        public void setOrganizationID(String OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public void setShortName(String ShortName) {
            this.ShortName = ShortName;
        }

        public void setConsigneeArea(String ConsigneeArea) {
            this.ConsigneeArea = ConsigneeArea;
        }

        public void setConsigneeNumber(String ConsigneeNumber) {
            this.ConsigneeNumber = ConsigneeNumber;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setConsigneeAddress(String ConsigneeAddress) {
            this.ConsigneeAddress = ConsigneeAddress;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setContactNumber(String ContactNumber) {
            this.ContactNumber = ContactNumber;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setIsDeleted(boolean IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public void setType(int Type) {
            this.Type = Type;
        }
    }
}
