/*
 * Holds one project's detail inside a result envelope: an error message, an integer result code
 * and one nested ResultValueBean that carries the project's fields. Every member is a plain field
 * whose getter and setter store and return the value as given, with no validation, defaults or
 * copying. Unlike the list item bean in the same package, many nested fields here are typed Object
 * rather than String, so readers must check the runtime type before use; the detail also carries a
 * list of components.
 */
package com.elneto.esh.domain.application.customer.project;

import com.elneto.esh.domain.common.ComponentsListBean;

import java.io.Serializable;
import java.util.List;

/**
 * 项目详情bean
 */
public class AppCustomerProjectBean {

    private String ErrorMsg;
    /**
     * An int, so an unset code reads as 0 rather than null; callers cannot tell a missing code
     * from an explicit 0.
     */
    private int ResultCode;
    /**
     * A single object, not a list; it stays null until set, so readers must guard before calling
     * its getters.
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
     * Serializable while the enclosing envelope is not; Java serialization of an instance succeeds
     * only if every non-transient field's value at that moment is itself serializable, which for
     * the Object fields and the component list with its elements depends on what was put in them.
     */
    public static class ResultValueBean implements Serializable {

        private String ID;
        private String Number;
        private String CreateTime;
        private String CustomerID;
        private String CustomerName;
        private String Contact;
        private String Telephone;
        private String ContactID;
        private String ServiceSpaceID;
        private String ProjectName;
        /**
         * Typed Object, so whatever value is supplied is kept as is; a caller that expects text
         * needs an instanceof check or toString, and a cast to the wrong type fails with
         * ClassCastException at runtime.
         */
        private Object ProjectTypeName;
        private Object ProjectType;
        private Object Country;
        private String Area;
        private String Address;
        private Object AcceptanceDate;
        private String WarrantyPeriodName;
        private Object WarrantyPeriod;
        private Object DeliveryDate;
        private String Remark;
        private Object CustomFields;
        /**
         * Primitive doubles default to 0.0, so a bean whose coordinates were never set reports 0.0
         * and 0.0, which cannot be told apart from real zero values.
         */
        private double Longitude;
        private double Latitude;
        private Object ProjectDescription;
        private Object WarrantyType;
        private Object WarrantyTypeName;
        /**
         * Warranty start and end are plain Strings with no parsing here; comparing them or
         * checking that start comes before end is up to the reader.
         */
        private String WarrantyStart;
        private String WarrantyEnd;
        private Object WarrantyStatus;
        private Object ShowFileds;
        private Object ServiceNetworkID;
        private Object ServiceNetworkIDName;
        private Object CustomerNumber;
        /**
         * Held by reference: the setter keeps the caller's list and the getter returns it, so
         * edits made through either side show on the other; null if never set.
         */
        private List<ComponentsListBean> ComponentsList;

        /**
         * These accessors take and return Object to match the field; a String passed in comes back
         * as that same String object, not as a copy.
         */
        public Object getProjectTypeName() {
            return ProjectTypeName;
        }

        public void setProjectTypeName(Object projectTypeName) {
            ProjectTypeName = projectTypeName;
        }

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

        public Object getProjectType() {
            return ProjectType;
        }

        public Object getCountry() {
            return Country;
        }

        public String getArea() {
            return Area;
        }

        public String getAddress() {
            return Address;
        }

        public Object getAcceptanceDate() {
            return AcceptanceDate;
        }

        public String getWarrantyPeriodName() {
            return WarrantyPeriodName;
        }

        public Object getWarrantyPeriod() {
            return WarrantyPeriod;
        }

        public Object getDeliveryDate() {
            return DeliveryDate;
        }

        public String getRemark() {
            return Remark;
        }

        public Object getCustomFields() {
            return CustomFields;
        }

        public double getLongitude() {
            return Longitude;
        }

        public double getLatitude() {
            return Latitude;
        }

        public Object getProjectDescription() {
            return ProjectDescription;
        }

        public Object getWarrantyType() {
            return WarrantyType;
        }

        public Object getWarrantyTypeName() {
            return WarrantyTypeName;
        }

        public String getWarrantyStart() {
            return WarrantyStart;
        }

        public String getWarrantyEnd() {
            return WarrantyEnd;
        }

        public Object getWarrantyStatus() {
            return WarrantyStatus;
        }

        public Object getShowFileds() {
            return ShowFileds;
        }

        public Object getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public Object getServiceNetworkIDName() {
            return ServiceNetworkIDName;
        }

        public Object getCustomerNumber() {
            return CustomerNumber;
        }

        /**
         * CustomerNumber is Object both here and in the list item bean, so this value can be
         * passed between the two beans without conversion.
         */
        public void setCustomerNumber(Object customerNumber) {
            CustomerNumber = customerNumber;
        }

        public List<ComponentsListBean> getComponentsList() {
            return ComponentsList;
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

        /**
         * ProjectType is Object here but String in the list item bean, as are country, dates,
         * warranty and network fields, so copying them into that bean needs a cast or a toString
         * call.
         */
        public void setProjectType(Object ProjectType) {
            this.ProjectType = ProjectType;
        }

        public void setCountry(Object Country) {
            this.Country = Country;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setAcceptanceDate(Object AcceptanceDate) {
            this.AcceptanceDate = AcceptanceDate;
        }

        public void setWarrantyPeriodName(String WarrantyPeriodName) {
            this.WarrantyPeriodName = WarrantyPeriodName;
        }

        public void setWarrantyPeriod(Object WarrantyPeriod) {
            this.WarrantyPeriod = WarrantyPeriod;
        }

        public void setDeliveryDate(Object DeliveryDate) {
            this.DeliveryDate = DeliveryDate;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setCustomFields(Object CustomFields) {
            this.CustomFields = CustomFields;
        }

        /**
         * Accepts any double, NaN and values outside the usual coordinate ranges included; nothing
         * here checks them.
         */
        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public void setProjectDescription(Object ProjectDescription) {
            this.ProjectDescription = ProjectDescription;
        }

        public void setWarrantyType(Object WarrantyType) {
            this.WarrantyType = WarrantyType;
        }

        public void setWarrantyTypeName(Object WarrantyTypeName) {
            this.WarrantyTypeName = WarrantyTypeName;
        }

        public void setWarrantyStart(String WarrantyStart) {
            this.WarrantyStart = WarrantyStart;
        }

        public void setWarrantyEnd(String WarrantyEnd) {
            this.WarrantyEnd = WarrantyEnd;
        }

        public void setWarrantyStatus(Object WarrantyStatus) {
            this.WarrantyStatus = WarrantyStatus;
        }

        public void setShowFileds(Object ShowFileds) {
            this.ShowFileds = ShowFileds;
        }

        public void setServiceNetworkID(Object ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceNetworkIDName(Object ServiceNetworkIDName) {
            this.ServiceNetworkIDName = ServiceNetworkIDName;
        }

        /**
         * Replaces the stored reference outright; the previous list is not merged with or copied
         * into the new one.
         */
        public void setComponentsList(List<ComponentsListBean> ComponentsList) {
            this.ComponentsList = ComponentsList;
        }
    }
}
