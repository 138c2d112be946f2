/*
 * Models a reply carrying one customer project record together with an error message and an
 * integer result code. The record, ResultValueBean, holds ids, names, contact details, coordinates
 * and warranty dates. Keys that carry values get typed fields, and keys the sample shows only as
 * null get Object fields. Nothing here parses dates, checks ids or fills defaults, so each getter
 * returns exactly what was last stored, and the Object-typed values need a type check before use.
 */
package com.elneto.esh.domain.inventory;

import java.io.Serializable;

/**
 * The outer wrapper does not implement Serializable; only the nested record does.
 */
public class AppCustomerProjectBean {

    /**
     * ErrorMsg :
     * ResultCode : 0
     */

    private ResultValueBean ResultValue;
    private String ErrorMsg;
    private int ResultCode;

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

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    /**
     * Serializable, unlike the outer class. Writing an instance with Java serialization also needs
     * every non-null value in its Object fields to be serializable, or writeObject throws
     * NotSerializableException.
     */
    public static class ResultValueBean implements Serializable {
        /**
         * AcceptanceDate : 2020-10-17 11:11
         * Area : 工业建筑
         * ContactID : 637177272339055329
         * Country : null
         * CreateTime : 2020-10-17 10:42:04
         * CustomFields : null
         * CustomerID : 637116840920452930
         * CustomerNumber : null
         * DeliveryDate : null
         * ID : 640866488110940160
         * Number : P20101700001
         * ProjectDescription : null
         * ProjectName : 项目2
         * ProjectType : null
         * ProjectTypeName : null
         * Remark : 无
         * ServiceNetworkID : null
         * ServiceNetworkIDName : null
         * ServiceSpaceID : 637195575976449449
         * ShowFileds : null
         * WarrantyEnd : 2022-10-17 00:00
         * WarrantyPeriod : null
         * WarrantyPeriodName : 24
         * WarrantyStart : 2020-10-17 00:00
         * WarrantyStatus : null
         * WarrantyType : null
         * WarrantyTypeName : null
         */

        private Object AcceptanceDate;
        /**
         * Address, Contact, CustomerName, Latitude, Longitude and Telephone do not appear in the
         * sample; until something sets them they hold null or 0.0.
         */
        private String Address;
        private String Area;
        private String Contact;
        private String ContactID;
        /**
         * Declared Object, like the other fields the sample shows only as null. A non-null value
         * can be of any runtime type, so test it with instanceof before casting.
         */
        private Object Country;
        /**
         * Creation time kept as text in the sample's date-time layout; nothing here parses it.
         */
        private String CreateTime;
        private Object CustomFields;
        private String CustomerID;
        private String CustomerName;
        private Object CustomerNumber;
        private Object DeliveryDate;
        /**
         * Ids are strings. The sample ids run to 18 digits, more than a double holds exactly
         * (about 15 to 16), so numeric conversion can alter them.
         */
        private String ID;
        /**
         * Primitive double, so an unset coordinate reads as 0.0 and cannot be told apart from a
         * real zero latitude; Longitude behaves the same way.
         */
        private double Latitude;
        private double Longitude;
        private String Number;
        private Object ProjectDescription;
        private String ProjectName;
        private Object ProjectType;
        private Object ProjectTypeName;
        private String Remark;
        private Object ServiceNetworkID;
        private Object ServiceNetworkIDName;
        private String ServiceSpaceID;
        /**
         * Spelled ShowFileds, as in the payload key. It is Object because the sample only shows
         * null.
         */
        private Object ShowFileds;
        private String Telephone;
        /**
         * Warranty start and end are plain strings; no code here checks their format or that the
         * start comes before the end.
         */
        private String WarrantyEnd;
        private Object WarrantyPeriod;
        /**
         * Text even when it holds only digits, as in the sample, while WarrantyPeriod is Object,
         * so the two need not share a type.
         */
        private String WarrantyPeriodName;
        private String WarrantyStart;
        private Object WarrantyStatus;
        private Object WarrantyType;
        private Object WarrantyTypeName;

        /**
         * Returns Object although the sample shows a date-time string here, so callers must check
         * the runtime type before treating it as text.
         */
        public Object getAcceptanceDate() {
            return AcceptanceDate;
        }

        public void setAcceptanceDate(Object AcceptanceDate) {
            this.AcceptanceDate = AcceptanceDate;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public String getContact() {
            return Contact;
        }

        public void setContact(String Contact) {
            this.Contact = Contact;
        }

        public String getContactID() {
            return ContactID;
        }

        public void setContactID(String ContactID) {
            this.ContactID = ContactID;
        }

        public Object getCountry() {
            return Country;
        }

        public void setCountry(Object Country) {
            this.Country = Country;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public Object getCustomFields() {
            return CustomFields;
        }

        public void setCustomFields(Object CustomFields) {
            this.CustomFields = CustomFields;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public Object getCustomerNumber() {
            return CustomerNumber;
        }

        public void setCustomerNumber(Object CustomerNumber) {
            this.CustomerNumber = CustomerNumber;
        }

        public Object getDeliveryDate() {
            return DeliveryDate;
        }

        public void setDeliveryDate(Object DeliveryDate) {
            this.DeliveryDate = DeliveryDate;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        /**
         * Returns 0.0 when no latitude has been set.
         */
        public double getLatitude() {
            return Latitude;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public String getNumber() {
            return Number;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public Object getProjectDescription() {
            return ProjectDescription;
        }

        public void setProjectDescription(Object ProjectDescription) {
            this.ProjectDescription = ProjectDescription;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }

        public Object getProjectType() {
            return ProjectType;
        }

        public void setProjectType(Object ProjectType) {
            this.ProjectType = ProjectType;
        }

        public Object getProjectTypeName() {
            return ProjectTypeName;
        }

        public void setProjectTypeName(Object ProjectTypeName) {
            this.ProjectTypeName = ProjectTypeName;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public Object getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public void setServiceNetworkID(Object ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public Object getServiceNetworkIDName() {
            return ServiceNetworkIDName;
        }

        public void setServiceNetworkIDName(Object ServiceNetworkIDName) {
            this.ServiceNetworkIDName = ServiceNetworkIDName;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public Object getShowFileds() {
            return ShowFileds;
        }

        public void setShowFileds(Object ShowFileds) {
            this.ShowFileds = ShowFileds;
        }

        public String getTelephone() {
            return Telephone;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }

        public String getWarrantyEnd() {
            return WarrantyEnd;
        }

        public void setWarrantyEnd(String WarrantyEnd) {
            this.WarrantyEnd = WarrantyEnd;
        }

        public Object getWarrantyPeriod() {
            return WarrantyPeriod;
        }

        public void setWarrantyPeriod(Object WarrantyPeriod) {
            this.WarrantyPeriod = WarrantyPeriod;
        }

        public String getWarrantyPeriodName() {
            return WarrantyPeriodName;
        }

        public void setWarrantyPeriodName(String WarrantyPeriodName) {
            this.WarrantyPeriodName = WarrantyPeriodName;
        }

        public String getWarrantyStart() {
            return WarrantyStart;
        }

        public void setWarrantyStart(String WarrantyStart) {
            this.WarrantyStart = WarrantyStart;
        }

        public Object getWarrantyStatus() {
            return WarrantyStatus;
        }

        public void setWarrantyStatus(Object WarrantyStatus) {
            this.WarrantyStatus = WarrantyStatus;
        }

        public Object getWarrantyType() {
            return WarrantyType;
        }

        public void setWarrantyType(Object WarrantyType) {
            this.WarrantyType = WarrantyType;
        }

        public Object getWarrantyTypeName() {
            return WarrantyTypeName;
        }

        public void setWarrantyTypeName(Object WarrantyTypeName) {
            this.WarrantyTypeName = WarrantyTypeName;
        }
    }
}
