/*
 * Holds a list response for customer projects: an error message, an integer result code and a list
 * of ResultValueBean items, one per project. Each item carries the project fields, almost all as
 * Strings, plus a mutable boolean flag that is false by default and is changed through setChecked.
 * All accessors store and return values as given, with no validation or copying, so lists and
 * items are shared with whoever holds them.
 */
package com.elneto.esh.domain.application.customer.project;

import java.io.Serializable;
import java.util.List;

/**
 * 客户项目bean
 */
public class CustomerProjectBean {

    private String ErrorMsg;
    /**
     * An int, so it reads 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int ResultCode;
    /**
     * A list of items held by reference; it is null until set, so readers must check for null
     * before iterating.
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
     * Serializable while the outer class is not; writing an instance with Java serialization works
     * only if the CustomerNumber value and the ShowFileds list with its elements are serializable
     * at that time, since the other fields are Strings, doubles and a boolean.
     */
    public static class ResultValueBean implements Serializable {

        /**
         * Defaults to false; its accessors are setChecked and isChecked rather than a get method,
         * and because the item is Serializable the flag is written along with the project fields.
         */
        private boolean isChecked;
        private String ID;
        private String Number;
        private String CreateTime;
        private String CustomerID;
        private String CustomerName;
        /**
         * The only project field typed Object among mostly Strings, so readers need a type check
         * before treating it as text; the detail bean also uses Object for this field.
         */
        private Object CustomerNumber;
        private String Contact;
        private String Telephone;
        private String ContactID;
        private String ServiceSpaceID;
        private String ProjectName;
        private String ProjectTypeName;
        /**
         * Unlike the detail bean, where project type, country, dates, warranty and network fields
         * are Object, here they are Strings, so values taken from the detail bean need converting
         * first.
         */
        private String ProjectType;
        private String Country;
        private String Area;
        private String Address;
        /**
         * Acceptance and delivery dates are kept as unparsed Strings; their format is whatever was
         * set, and nothing here checks it.
         */
        private String AcceptanceDate;
        private String WarrantyPeriodName;
        private String WarrantyPeriod;
        private String DeliveryDate;
        private String Remark;
        private String CustomFields;
        /**
         * Primitive doubles default to 0.0 when never set, so a missing coordinate reads as 0.0.
         */
        private double Longitude;
        private double Latitude;
        private String ProjectDescription;
        private String WarrantyType;
        private String WarrantyTypeName;
        private String WarrantyStart;
        private String WarrantyEnd;
        private String WarrantyStatus;
        private String ServiceNetworkID;
        private String ServiceNetworkIDName;
        /**
         * A wildcard list: elements come back as Object, and the compiler lets nothing but null be
         * added through this reference, so new entries need a list of a concrete type passed to
         * the setter.
         */
        private List<?> ShowFileds;

        public String getID() {
            return ID;
        }

        public String getNumber() {
            return Number;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public Object getCustomerNumber() {
            return CustomerNumber;
        }

        public String getContact() {
            return Contact;
        }

        public String getTelephone() {
            return Telephone;
        }

        public String getContactID() {
            return ContactID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public String getProjectTypeName() {
            return ProjectTypeName;
        }

        public String getProjectType() {
            return ProjectType;
        }

        public String getCountry() {
            return Country;
        }

        public String getArea() {
            return Area;
        }

        public String getAddress() {
            return Address;
        }

        public String getAcceptanceDate() {
            return AcceptanceDate;
        }

        public String getWarrantyPeriodName() {
            return WarrantyPeriodName;
        }

        public String getWarrantyPeriod() {
            return WarrantyPeriod;
        }

        public String getDeliveryDate() {
            return DeliveryDate;
        }

        public String getRemark() {
            return Remark;
        }

        public String getCustomFields() {
            return CustomFields;
        }

        public double getLongitude() {
            return Longitude;
        }

        public double getLatitude() {
            return Latitude;
        }

        public String getProjectDescription() {
            return ProjectDescription;
        }

        public String getWarrantyType() {
            return WarrantyType;
        }

        public String getWarrantyTypeName() {
            return WarrantyTypeName;
        }

        public String getWarrantyStart() {
            return WarrantyStart;
        }

        public String getWarrantyEnd() {
            return WarrantyEnd;
        }

        public String getWarrantyStatus() {
            return WarrantyStatus;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getServiceNetworkIDName() {
            return ServiceNetworkIDName;
        }

        public List<?> getShowFileds() {
            return ShowFileds;
        }

        /**
         * Changes the flag in place on this item; since the list holds the same item objects, the
         * change is seen by every holder of the list.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public void setCustomerNumber(Object CustomerNumber) {
            this.CustomerNumber = CustomerNumber;
        }

        public void setContact(String Contact) {
            this.Contact = Contact;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }

        public void setContactID(String ContactID) {
            this.ContactID = ContactID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }

        public void setProjectTypeName(String ProjectTypeName) {
            this.ProjectTypeName = ProjectTypeName;
        }

        public void setProjectType(String ProjectType) {
            this.ProjectType = ProjectType;
        }

        public void setCountry(String Country) {
            this.Country = Country;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setAcceptanceDate(String AcceptanceDate) {
            this.AcceptanceDate = AcceptanceDate;
        }

        public void setWarrantyPeriodName(String WarrantyPeriodName) {
            this.WarrantyPeriodName = WarrantyPeriodName;
        }

        public void setWarrantyPeriod(String WarrantyPeriod) {
            this.WarrantyPeriod = WarrantyPeriod;
        }

        public void setDeliveryDate(String DeliveryDate) {
            this.DeliveryDate = DeliveryDate;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setCustomFields(String CustomFields) {
            this.CustomFields = CustomFields;
        }

        public void setLongitude(double Longitude) {
            // Any double is accepted, NaN included; no range check is made.
            this.Longitude = Longitude;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public void setProjectDescription(String ProjectDescription) {
            this.ProjectDescription = ProjectDescription;
        }

        public void setWarrantyType(String WarrantyType) {
            this.WarrantyType = WarrantyType;
        }

        public void setWarrantyTypeName(String WarrantyTypeName) {
            this.WarrantyTypeName = WarrantyTypeName;
        }

        public void setWarrantyStart(String WarrantyStart) {
            this.WarrantyStart = WarrantyStart;
        }

        public void setWarrantyEnd(String WarrantyEnd) {
            this.WarrantyEnd = WarrantyEnd;
        }

        public void setWarrantyStatus(String WarrantyStatus) {
            this.WarrantyStatus = WarrantyStatus;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceNetworkIDName(String ServiceNetworkIDName) {
            this.ServiceNetworkIDName = ServiceNetworkIDName;
        }

        /**
         * Stores the given list as is; any List of any element type is accepted.
         */
        public void setShowFileds(List<?> ShowFileds) {
            this.ShowFileds = ShowFileds;
        }
    }
}
