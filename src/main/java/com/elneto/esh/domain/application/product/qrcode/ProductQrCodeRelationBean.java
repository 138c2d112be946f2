/*
 * Wraps a response as an error message, an integer result code and a list of ResultValueBean
 * records. Each record is a wide, flat set of product, warranty, purchase, customer, contact and
 * location values. All accessors only read or write their own field. Nothing converts text to
 * dates or numbers, checks one field against another, or fills defaults, so each value is exactly
 * what the last setter received.
 */
package com.elneto.esh.domain.application.product.qrcode;

import java.util.List;

public class ProductQrCodeRelationBean {


    /**
     * Null until setErrorMsg is called.
     */
    private String ErrorMsg;
    /**
     * Primitive int, reading 0 when never set, with no separate unset state.
     */
    private int ResultCode;
    /**
     * Null until set, which differs from an empty list. getResultValue returns this same list
     * object, so edits made through it change the wrapper.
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
     * Stores the caller's list reference; null is accepted, and later changes to that list show
     * through the getter.
     */
    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Static nested class holding one record. It shares names such as ID, Number, ProductNumber
     * and CustomerName with ProductQrCodeBean.ResultValueBean, but it is a separate type with no
     * RelationState fields, so values move between them only field by field.
     */
    public static class ResultValueBean {

        /**
         * String fields here are stored exactly as given, including null and empty text.
         */
        private String ID;
        private String Number;
        private String CategoryID;
        private String ProductType;
        private String ProductBrand;
        private String ProductNumber;
        private String ProductName;
        /**
         * A primitive int defaulting to 0. WarrantyPeriodName, WarrantyStart and WarrantyEnd are
         * separate fields that no code here derives from it.
         */
        private int WarrantyPeriod;
        private String WarrantyPeriodName;
        /**
         * Kept as text; nothing checks that WarrantyStart comes before WarrantyEnd or parses
         * either as a date.
         */
        private String WarrantyStart;
        private String WarrantyEnd;
        /**
         * WarrantyStatus and WarrantyStatusClass are independent strings, each set on its own.
         */
        private String WarrantyStatus;
        private String WarrantyStatusClass;
        private String CreateTime;
        private String SerialNumber;
        private String PurchaseDate;
        private String PurchaseUnit;
        private String ProductID;
        private String ServiceSpaceID;
        /**
         * A String, so a price is never parsed or rounded here. For example, the text 12.50 comes
         * back as those same five characters.
         */
        private String PurchasePrice;
        private String Remark;
        /**
         * CustomerAddress and CustomerArea are held apart from Area and Address below, and no code
         * copies one pair into the other.
         */
        private String CustomerAddress;
        private String CustomerArea;
        private String Area;
        private String Address;
        /**
         * SerialNumber1 and SerialNumber2 sit beside SerialNumber as three independent strings;
         * setting one leaves the others as they were.
         */
        private String SerialNumber1;
        private String SerialNumber2;
        private String ManufactureDate;
        private String ExStorageUnit;
        private String ExStorageDate;
        private String ScrapDate;
        /**
         * Primitive int defaulting to 0 when never set.
         */
        private int GuaranteedState;
        /**
         * MaintenanceID and MaintenanceIDName are set separately, so nothing keeps the name
         * matched to the ID.
         */
        private String MaintenanceID;
        private String MaintenanceIDName;
        private String ProductImgUrl;
        private String CustomerID;
        private String CustomerNumber;
        private String CustomerName;
        /**
         * Contact, ContactID, CustomerContact, CustomerTelephone and Telephone are five separate
         * strings with no link between them in this class.
         */
        private String Contact;
        private String ContactID;
        private String CustomerContact;
        private String CustomerTelephone;
        private String Telephone;
        private String CustomerMail;
        /**
         * Typed Object, so it can hold a value of any type, or null. Readers need a cast or an
         * instanceof test to use it as anything specific.
         */
        private Object DistanceTxt;
        /**
         * Primitive int defaulting to 0. It is set apart from DistanceTxt, and neither is computed
         * from the other.
         */
        private int Distance;
        /**
         * Longitude and Latitude are ints, so they hold whole numbers only. A caller with 120.7
         * must convert it before calling setLongitude, and an int cast would store 120.
         */
        private int Longitude;
        private int Latitude;
        /**
         * Typed Object like DistanceTxt, so its shape is whatever the setter received; nothing
         * here inspects it.
         */
        private Object CustomFields;
        /**
         * A wildcard list: elements read back as Object, and the compiler allows adding only null
         * through this type.
         */
        private List<?> ComponentsList;

        /**
         * Returns the field as stored, or null when setID was never called; the other String
         * getters behave the same way.
         */
        public String getID() {
            return ID;
        }

        public String getNumber() {
            return Number;
        }

        public String getCategoryID() {
            return CategoryID;
        }

        public String getProductType() {
            return ProductType;
        }

        public String getProductBrand() {
            return ProductBrand;
        }

        public String getProductNumber() {
            return ProductNumber;
        }

        public String getProductName() {
            return ProductName;
        }

        public int getWarrantyPeriod() {
            return WarrantyPeriod;
        }

        public String getWarrantyPeriodName() {
            return WarrantyPeriodName;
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

        public String getWarrantyStatusClass() {
            return WarrantyStatusClass;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getSerialNumber() {
            return SerialNumber;
        }

        public String getPurchaseDate() {
            return PurchaseDate;
        }

        public String getPurchaseUnit() {
            return PurchaseUnit;
        }

        public String getProductID() {
            return ProductID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getPurchasePrice() {
            return PurchasePrice;
        }

        public String getRemark() {
            return Remark;
        }

        public String getCustomerAddress() {
            return CustomerAddress;
        }

        public String getCustomerArea() {
            return CustomerArea;
        }

        public String getArea() {
            return Area;
        }

        public String getAddress() {
            return Address;
        }

        public String getSerialNumber1() {
            return SerialNumber1;
        }

        public String getSerialNumber2() {
            return SerialNumber2;
        }

        public String getManufactureDate() {
            return ManufactureDate;
        }

        public String getExStorageUnit() {
            return ExStorageUnit;
        }

        public String getExStorageDate() {
            return ExStorageDate;
        }

        public String getScrapDate() {
            return ScrapDate;
        }

        public int getGuaranteedState() {
            return GuaranteedState;
        }

        public String getMaintenanceID() {
            return MaintenanceID;
        }

        public String getMaintenanceIDName() {
            return MaintenanceIDName;
        }

        public String getProductImgUrl() {
            return ProductImgUrl;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public String getCustomerNumber() {
            return CustomerNumber;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getContact() {
            return Contact;
        }

        public String getContactID() {
            return ContactID;
        }

        public String getCustomerContact() {
            return CustomerContact;
        }

        public String getCustomerTelephone() {
            return CustomerTelephone;
        }

        public String getTelephone() {
            return Telephone;
        }

        public String getCustomerMail() {
            return CustomerMail;
        }

        /**
         * Returns the stored Object without a cast; the caller decides what type to treat it as.
         */
        public Object getDistanceTxt() {
            return DistanceTxt;
        }

        public int getDistance() {
            return Distance;
        }

        public int getLongitude() {
            return Longitude;
        }

        public int getLatitude() {
            return Latitude;
        }

        public Object getCustomFields() {
            return CustomFields;
        }

        /**
         * Returns the same list held in the field, typed List<?>, so callers can read and remove
         * elements but not add non-null ones.
         */
        public List<?> getComponentsList() {
            return ComponentsList;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setCategoryID(String CategoryID) {
            this.CategoryID = CategoryID;
        }

        public void setProductType(String ProductType) {
            this.ProductType = ProductType;
        }

        public void setProductBrand(String ProductBrand) {
            this.ProductBrand = ProductBrand;
        }

        public void setProductNumber(String ProductNumber) {
            this.ProductNumber = ProductNumber;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        /**
         * Updates only the int; WarrantyPeriodName, WarrantyStart and WarrantyEnd keep their old
         * values.
         */
        public void setWarrantyPeriod(int WarrantyPeriod) {
            this.WarrantyPeriod = WarrantyPeriod;
        }

        public void setWarrantyPeriodName(String WarrantyPeriodName) {
            this.WarrantyPeriodName = WarrantyPeriodName;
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

        public void setWarrantyStatusClass(String WarrantyStatusClass) {
            this.WarrantyStatusClass = WarrantyStatusClass;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setSerialNumber(String SerialNumber) {
            this.SerialNumber = SerialNumber;
        }

        public void setPurchaseDate(String PurchaseDate) {
            this.PurchaseDate = PurchaseDate;
        }

        public void setPurchaseUnit(String PurchaseUnit) {
            this.PurchaseUnit = PurchaseUnit;
        }

        public void setProductID(String ProductID) {
            this.ProductID = ProductID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setPurchasePrice(String PurchasePrice) {
            this.PurchasePrice = PurchasePrice;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setCustomerAddress(String CustomerAddress) {
            this.CustomerAddress = CustomerAddress;
        }

        public void setCustomerArea(String CustomerArea) {
            this.CustomerArea = CustomerArea;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setSerialNumber1(String SerialNumber1) {
            this.SerialNumber1 = SerialNumber1;
        }

        public void setSerialNumber2(String SerialNumber2) {
            this.SerialNumber2 = SerialNumber2;
        }

        public void setManufactureDate(String ManufactureDate) {
            this.ManufactureDate = ManufactureDate;
        }

        public void setExStorageUnit(String ExStorageUnit) {
            this.ExStorageUnit = ExStorageUnit;
        }

        public void setExStorageDate(String ExStorageDate) {
            this.ExStorageDate = ExStorageDate;
        }

        public void setScrapDate(String ScrapDate) {
            this.ScrapDate = ScrapDate;
        }

        public void setGuaranteedState(int GuaranteedState) {
            this.GuaranteedState = GuaranteedState;
        }

        public void setMaintenanceID(String MaintenanceID) {
            this.MaintenanceID = MaintenanceID;
        }

        public void setMaintenanceIDName(String MaintenanceIDName) {
            this.MaintenanceIDName = MaintenanceIDName;
        }

        public void setProductImgUrl(String ProductImgUrl) {
            this.ProductImgUrl = ProductImgUrl;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public void setCustomerNumber(String CustomerNumber) {
            this.CustomerNumber = CustomerNumber;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public void setContact(String Contact) {
            this.Contact = Contact;
        }

        public void setContactID(String ContactID) {
            this.ContactID = ContactID;
        }

        public void setCustomerContact(String CustomerContact) {
            this.CustomerContact = CustomerContact;
        }

        public void setCustomerTelephone(String CustomerTelephone) {
            this.CustomerTelephone = CustomerTelephone;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }

        public void setCustomerMail(String CustomerMail) {
            this.CustomerMail = CustomerMail;
        }

        public void setDistanceTxt(Object DistanceTxt) {
            this.DistanceTxt = DistanceTxt;
        }

        public void setDistance(int Distance) {
            this.Distance = Distance;
        }

        public void setLongitude(int Longitude) {
            this.Longitude = Longitude;
        }

        public void setLatitude(int Latitude) {
            this.Latitude = Latitude;
        }

        /**
         * Accepts any object, including null, and keeps the reference without copying.
         */
        public void setCustomFields(Object CustomFields) {
            this.CustomFields = CustomFields;
        }

        /**
         * Accepts a list of any element type and keeps the reference itself, so later changes by
         * the caller are seen through getComponentsList.
         */
        public void setComponentsList(List<?> ComponentsList) {
            this.ComponentsList = ComponentsList;
        }
    }

}
