/*
 * Models a list response: an error message, an integer result code and a list of ResultValueBean
 * entries. Each entry is a flat record of strings plus an int Type and an untyped OtherAction.
 * Every member is a plain getter or setter with no checks or conversion, so a value reads back
 * exactly as it was stored. Until set, reference fields stay null and int fields stay 0, so a
 * reader cannot tell an unset ResultCode or Type from one set to 0.
 */
package com.elneto.esh.domain.application.organization.servicenet;

import java.util.List;

/**
 * 服务网列表数据模型
 */

public class ServiceNetListBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until setResultValue is called; a caller iterating the list must check for null first.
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

    /**
     * Stores the caller's list reference itself, so later changes to that list are seen through
     * getResultValue.
     */
    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Static nested, so entries can be created without an outer ServiceNetListBean instance; the
     * outer class only holds them in its list.
     */
    public static class ResultValueBean {

        private String Address;
        private String Area;
        private String Consignee;
        private String ConsigneeAddress;
        private String ConsigneeArea;
        /**
         * Area and ConsigneeArea, and Address and ConsigneeAddress, are separate fields set
         * independently; filling one of a pair does not fill the other.
         */
        private String ConsigneeNumber;
        private String ContactNumber;
        private String CreateTime;
        private String ID;
        private String Name;
        private String Number;
        private String OrganizationID;
        /**
         * Declared as Object, so any value can be stored here and a reader must check its runtime
         * type before casting.
         */
        private Object OtherAction;
        private String ServiceSpaceID;
        private String ShortName;
        /**
         * Kept next to TypeName with nothing tying the two together, so setting one does not
         * update the other.
         */
        private int Type;
        private String TypeName;

        public String getAddress() {
            return Address;
        }

        public String getArea() {
            return Area;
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

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public String getNumber() {
            return Number;
        }

        public String getOrganizationID() {
            return OrganizationID;
        }

        public Object getOtherAction() {
            return OtherAction;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getShortName() {
            return ShortName;
        }

        public int getType() {
            return Type;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setArea(String Area) {
            this.Area = Area;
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

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setOrganizationID(String OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public void setOtherAction(Object OtherAction) {
            this.OtherAction = OtherAction;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setShortName(String ShortName) {
            this.ShortName = ShortName;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }
    }
}
