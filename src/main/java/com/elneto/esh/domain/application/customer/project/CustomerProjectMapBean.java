/*
 * Holds one response of a project query: an integer result code, an error message and a list of
 * project records, each a ResultValueBean. Nothing here fetches, parses or checks data. Callers
 * fill the fields through the setters and read them back through the getters, in any order. The
 * wrapper keeps the list reference it was given, and each record keeps address, coordinate,
 * customer, warranty and display fields side by side. Only the nested record type implements
 * Serializable; the wrapper does not.
 */
package com.elneto.esh.domain.application.customer.project;

import java.io.Serializable;
import java.util.List;

/**
 * Wrapper whose three fields start as null, 0 and null and change only through their setters.
 */
public class CustomerProjectMapBean {

    /**
     * Null until setErrorMsg is called; nothing here fills it from ResultCode or the reverse.
     */
    private String ErrorMsg;
    /**
     * Primitive int, so it reads 0 until setResultCode is called, and an unset code cannot be told
     * apart from an explicit 0.
     */
    private int ResultCode;
    /**
     * Null until setResultValue is called, and an empty list is stored as given, so callers should
     * check for both null and empty before iterating.
     */
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing items through the
     * returned list changes this bean.
     */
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
     * One project record. Because it implements Serializable, Java serialization writes every
     * field, and any value placed in an Object-typed field must itself be serializable or writing
     * fails with NotSerializableException.
     */
    public static class ResultValueBean implements Serializable{

        private String ProjectTypeName;
        private String Telephone;
        /**
         * Dates are stored in mixed types: CreateTime, WarrantyStart and WarrantyEnd are Strings,
         * while AcceptanceDate and DeliveryDate are Object. None is parsed or checked, so the
         * format is whatever the setter received.
         */
        private String CreateTime;
        private Object AcceptanceDate;
        private Object DeliveryDate;
        /**
         * Declared as Object, so it can hold any value; readers must check its runtime type before
         * casting, since a wrong cast throws ClassCastException.
         */
        private Object CustomFields;
        /**
         * AreaAddress, Area, AreaFormat and Address are four separate strings; setting one leaves
         * the others unchanged, and nothing here builds one from the rest.
         */
        private String AreaAddress;
        private String Area;
        /**
         * Distance and DistanceTxt are both plain text and are set independently; nothing here
         * computes either of them from Latitude and Longitude.
         */
        private String Distance;
        private String Address;
        private String Number;
        private Object CustomerNumber;
        private String Remark;
        private String ProjectType;
        private String ID;
        /**
         * Primitive double, so an unset coordinate reads 0.0. The same holds for Longitude, so a
         * record with no location reads as the point 0.0, 0.0 and cannot be told apart from one
         * really placed there.
         */
        private double Latitude;
        private String DistanceTxt;
        private double Longitude;
        private String ContactID;
        private String WarrantyStart;
        private String Name;
        private String CustomerID;
        /**
         * Content1 and Content2 are independent strings; setting one never touches the other.
         */
        private String Content2;
        private String AreaFormat;
        private String CustomerName;
        /**
         * Defaults to false when setInfoWindow is never called.
         */
        private boolean IsInfoWindow;
        private Object ServiceNetworkID;
        private Object WarrantyStatus;
        /**
         * Object-typed like CustomFields, with the same rule about checking the runtime type
         * before a cast.
         */
        private Object ShowFileds;
        private String Contact;
        private Object WarrantyType;
        private Object Country;
        private String WarrantyEnd;
        private Object ServiceNetworkIDName;
        /**
         * WarrantyPeriod (Object) and WarrantyPeriodName (String) are separate fields; setting one
         * leaves the other as it was, so the two can disagree.
         */
        private Object WarrantyPeriod;
        private String WarrantyPeriodName;
        private Object WarrantyTypeName;
        private Object ProjectDescription;
        private String Title;
        private String ProjectName;
        private String ServiceSpaceID;
        private String ImgUrl;
        private String Content1;

        public String getProjectTypeName() {
            return ProjectTypeName;
        }

        public String getTelephone() {
            return Telephone;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public Object getAcceptanceDate() {
            return AcceptanceDate;
        }

        public Object getDeliveryDate() {
            return DeliveryDate;
        }

        public Object getCustomFields() {
            return CustomFields;
        }

        public String getAreaAddress() {
            return AreaAddress;
        }

        public String getArea() {
            return Area;
        }

        public String getDistance() {
            return Distance;
        }

        public String getAddress() {
            return Address;
        }

        public String getNumber() {
            return Number;
        }

        public Object getCustomerNumber() {
            return CustomerNumber;
        }

        public String getRemark() {
            return Remark;
        }

        public String getProjectType() {
            return ProjectType;
        }

        public String getID() {
            return ID;
        }

        public double getLatitude() {
            return Latitude;
        }


        public String getDistanceTxt() {
            return DistanceTxt;
        }

        public double getLongitude() {
            return Longitude;
        }

        public String getContactID() {
            return ContactID;
        }

        public String getWarrantyStart() {
            return WarrantyStart;
        }

        public String getName() {
            return Name;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public String getContent2() {
            return Content2;
        }

        public String getAreaFormat() {
            return AreaFormat;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        /**
         * The accessors are named isInfoWindow and setInfoWindow, so under JavaBeans naming the
         * property is infoWindow while the field is IsInfoWindow; code that binds by field name
         * and code that binds by accessor see different names.
         */
        public boolean isInfoWindow() {
            return IsInfoWindow;
        }

        public Object getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public Object getWarrantyStatus() {
            return WarrantyStatus;
        }

        public Object getShowFileds() {
            return ShowFileds;
        }

        public String getContact() {
            return Contact;
        }

        public Object getWarrantyType() {
            return WarrantyType;
        }

        public Object getCountry() {
            return Country;
        }

        public String getWarrantyEnd() {
            return WarrantyEnd;
        }

        public Object getServiceNetworkIDName() {
            return ServiceNetworkIDName;
        }



        public Object getWarrantyPeriod() {
            return WarrantyPeriod;
        }

        public String getWarrantyPeriodName() {
            return WarrantyPeriodName;
        }

        public Object getWarrantyTypeName() {
            return WarrantyTypeName;
        }


        public Object getProjectDescription() {
            return ProjectDescription;
        }

        public String getTitle() {
            return Title;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public String getContent1() {
            return Content1;
        }



        public void setProjectTypeName(String ProjectTypeName) {
            this.ProjectTypeName = ProjectTypeName;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        /**
         * Accepts any object, including null, and stores it without conversion.
         */
        public void setAcceptanceDate(Object AcceptanceDate) {
            this.AcceptanceDate = AcceptanceDate;
        }



        public void setCustomFields(Object CustomFields) {
            this.CustomFields = CustomFields;
        }

        public void setAreaAddress(String AreaAddress) {
            this.AreaAddress = AreaAddress;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public void setDistance(String Distance) {
            this.Distance = Distance;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }


        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setProjectType(String ProjectType) {
            this.ProjectType = ProjectType;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        /**
         * Stores the value as given with no range check, so a latitude outside -90 to 90 is kept
         * unchanged; setLongitude behaves the same way.
         */
        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }



        public void setDistanceTxt(String DistanceTxt) {
            this.DistanceTxt = DistanceTxt;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public void setContactID(String ContactID) {
            this.ContactID = ContactID;
        }

        public void setWarrantyStart(String WarrantyStart) {
            this.WarrantyStart = WarrantyStart;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public void setContent2(String Content2) {
            this.Content2 = Content2;
        }

        public void setAreaFormat(String AreaFormat) {
            this.AreaFormat = AreaFormat;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        /**
         * The parameter name infoWindow differs from the field name IsInfoWindow, so the bare name
         * on the left refers to the field and no this. is needed.
         */
        public void setInfoWindow(boolean infoWindow) {
            IsInfoWindow = infoWindow;
        }

        public void setServiceNetworkID(Object ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setWarrantyStatus(Object WarrantyStatus) {
            this.WarrantyStatus = WarrantyStatus;
        }

        public void setShowFileds(Object ShowFileds) {
            this.ShowFileds = ShowFileds;
        }

        public void setContact(String Contact) {
            this.Contact = Contact;
        }

        public void setWarrantyType(Object WarrantyType) {
            this.WarrantyType = WarrantyType;
        }

        public void setCountry(Object Country) {
            this.Country = Country;
        }

        public void setWarrantyEnd(String WarrantyEnd) {
            this.WarrantyEnd = WarrantyEnd;
        }

        public void setServiceNetworkIDName(Object ServiceNetworkIDName) {
            this.ServiceNetworkIDName = ServiceNetworkIDName;
        }



        public void setWarrantyPeriod(Object WarrantyPeriod) {
            this.WarrantyPeriod = WarrantyPeriod;
        }

        public void setWarrantyPeriodName(String WarrantyPeriodName) {
            this.WarrantyPeriodName = WarrantyPeriodName;
        }

        public void setWarrantyTypeName(Object WarrantyTypeName) {
            this.WarrantyTypeName = WarrantyTypeName;
        }


        public void setProjectDescription(Object ProjectDescription) {
            this.ProjectDescription = ProjectDescription;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }



        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public void setContent1(String Content1) {
            this.Content1 = Content1;
        }


        /**
         * Same pattern as setInfoWindow: the lower-case parameter name differs from the field, so
         * the bare capitalised name is the field; setDeliveryDate and setServiceSpaceID below work
         * the same way.
         */
        public void setCustomerNumber(Object customerNumber) {
            CustomerNumber = customerNumber;
        }

        public void setDeliveryDate(Object deliveryDate) {
            DeliveryDate = deliveryDate;
        }

        public void setServiceSpaceID(String serviceSpaceID) {
            ServiceSpaceID = serviceSpaceID;
        }
    }
}
