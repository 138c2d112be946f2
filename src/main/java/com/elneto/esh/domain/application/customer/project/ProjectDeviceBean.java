/*
 * Holds one response for a project's device list: an integer result code, an error message and a
 * list of ProductInfo items. The nested ResultValueBean is a flat record that puts product,
 * customer, purchase, warranty and location fields in one object. Every member is plain storage:
 * setters keep what they are given and getters return it unchanged, so the order of calls does not
 * matter. Nothing converts or validates values, and the nested type is the only one here that
 * implements Serializable.
 */
package com.elneto.esh.domain.application.customer.project;

import com.elneto.esh.domain.application.product.product.ProductInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 项目设备列表
 */
public class ProjectDeviceBean {

    /**
     * Null until setErrorMsg is called.
     */
    private String ErrorMsg;
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int ResultCode;
    /**
     * The element type is ProductInfo, so each item's fields come from that class. The list is
     * null until set.
     */
    private List<ProductInfo> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this bean.
     */
    public List<ProductInfo> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<ProductInfo> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Flat device record. All reference fields start as null and the primitive ones start at 0 or
     * 0.0 until set. Serializing it also writes CustomFields, which must then hold a serializable
     * value.
     */
    public static class ResultValueBean implements Serializable{

        private String ServiceSpaceID;
        private String CreateTime;
        /**
         * Declared as Object, so readers must check its runtime type before casting it.
         */
        private Object CustomFields;
        private String CategoryID;
        private String ProductName;
        private String ProductType;
        private String Contact;
        /**
         * Primitive double like Longitude below, so an unset position reads 0.0, 0.0. Neither
         * setter checks the range.
         */
        private double Latitude;
        private String Area;
        private double Longitude;
        private String PurchaseUnit;
        private String ProductBrand;
        private String Remark;
        /**
         * CustomerTelephone, CustomerMail, CustomerArea, CustomerAddress and CustomerContact sit
         * alongside the record's own Telephone, Area, Address and Contact. The two sets are
         * separate fields, and nothing copies one into the other.
         */
        private String CustomerTelephone;
        private String Address;
        /**
         * WarrantyStart, WarrantyEnd, ManufactureDate, PurchaseDate, ScrapDate and ExStorageDate
         * are all kept as text. Nothing here orders or compares them, so a start later than its
         * end is stored as is.
         */
        private String WarrantyStart;
        private String WarrantyEnd;
        private String ManufactureDate;
        /**
         * SerialNumber, SerialNumber1 and SerialNumber2 are independent strings. Setting one does
         * not change the others, and none is checked for uniqueness or format.
         */
        private String SerialNumber;
        private String SerialNumber1;
        private String SerialNumber2;
        /**
         * The price is stored as text, so any arithmetic must parse it first, and a non-numeric
         * value passes through untouched.
         */
        private String PurchasePrice;
        /**
         * Primitive int, so an unset state reads 0, the same as an explicit 0.
         */
        private int GuaranteedState;
        private String CustomerName;
        private String CustomerMail;
        private String PurchaseDate;
        /**
         * WarrantyPeriodName and the int WarrantyPeriod are set separately; for example, setting
         * WarrantyPeriod to 12 leaves WarrantyPeriodName as it was.
         */
        private String WarrantyPeriodName;
        private int WarrantyPeriod;
        private String ScrapDate;
        private String ID;
        private String CustomerArea;
        private String CustomerContact;
        private String ProductImgUrl;
        private String Number;
        /**
         * Number, ProductNumber, ProductID, CategoryID and ID are separate text identifiers;
         * nothing here links or checks them against each other.
         */
        private String ProductNumber;
        private String ExStorageDate;
        private String CustomerID;
        private String CustomerAddress;
        private String ProductID;
        private String ContactID;
        private String ExStorageUnit;
        private String Telephone;

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public Object getCustomFields() {
            return CustomFields;
        }

        public String getCategoryID() {
            return CategoryID;
        }

        public String getProductName() {
            return ProductName;
        }

        public String getProductType() {
            return ProductType;
        }

        public String getContact() {
            return Contact;
        }

        public double getLatitude() {
            return Latitude;
        }

        public String getArea() {
            return Area;
        }

        public double getLongitude() {
            return Longitude;
        }

        public String getPurchaseUnit() {
            return PurchaseUnit;
        }

        public String getProductBrand() {
            return ProductBrand;
        }

        public String getRemark() {
            return Remark;
        }

        public String getCustomerTelephone() {
            return CustomerTelephone;
        }

        public String getAddress() {
            return Address;
        }

        public String getWarrantyStart() {
            return WarrantyStart;
        }

        public String getWarrantyEnd() {
            return WarrantyEnd;
        }

        public String getManufactureDate() {
            return ManufactureDate;
        }

        public String getSerialNumber() {
            return SerialNumber;
        }

        public String getSerialNumber1() {
            return SerialNumber1;
        }

        public String getSerialNumber2() {
            return SerialNumber2;
        }

        public String getPurchasePrice() {
            return PurchasePrice;
        }

        public int getGuaranteedState() {
            return GuaranteedState;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getCustomerMail() {
            return CustomerMail;
        }

        public String getPurchaseDate() {
            return PurchaseDate;
        }

        public String getWarrantyPeriodName() {
            return WarrantyPeriodName;
        }

        public int getWarrantyPeriod() {
            return WarrantyPeriod;
        }

        public String getScrapDate() {
            return ScrapDate;
        }

        public String getID() {
            return ID;
        }

        public String getCustomerArea() {
            return CustomerArea;
        }

        public String getCustomerContact() {
            return CustomerContact;
        }

        public String getProductImgUrl() {
            return ProductImgUrl;
        }

        public String getNumber() {
            return Number;
        }

        public String getProductNumber() {
            return ProductNumber;
        }

        public String getExStorageDate() {
            return ExStorageDate;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public String getCustomerAddress() {
            return CustomerAddress;
        }

        public String getProductID() {
            return ProductID;
        }

        public String getContactID() {
            return ContactID;
        }

        public String getExStorageUnit() {
            return ExStorageUnit;
        }

        public String getTelephone() {
            return Telephone;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setCustomFields(Object CustomFields) {
            this.CustomFields = CustomFields;
        }

        public void setCategoryID(String CategoryID) {
            this.CategoryID = CategoryID;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public void setProductType(String ProductType) {
            this.ProductType = ProductType;
        }

        public void setContact(String Contact) {
            this.Contact = Contact;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public void setPurchaseUnit(String PurchaseUnit) {
            this.PurchaseUnit = PurchaseUnit;
        }

        public void setProductBrand(String ProductBrand) {
            this.ProductBrand = ProductBrand;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setCustomerTelephone(String CustomerTelephone) {
            this.CustomerTelephone = CustomerTelephone;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setWarrantyStart(String WarrantyStart) {
            this.WarrantyStart = WarrantyStart;
        }

        public void setWarrantyEnd(String WarrantyEnd) {
            this.WarrantyEnd = WarrantyEnd;
        }

        public void setManufactureDate(String ManufactureDate) {
            this.ManufactureDate = ManufactureDate;
        }

        public void setSerialNumber(String SerialNumber) {
            this.SerialNumber = SerialNumber;
        }

        public void setSerialNumber1(String SerialNumber1) {
            this.SerialNumber1 = SerialNumber1;
        }

        public void setSerialNumber2(String SerialNumber2) {
            this.SerialNumber2 = SerialNumber2;
        }

        public void setPurchasePrice(String PurchasePrice) {
            this.PurchasePrice = PurchasePrice;
        }

        /**
         * Stores any int without a range check; negative values are kept.
         */
        public void setGuaranteedState(int GuaranteedState) {
            this.GuaranteedState = GuaranteedState;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public void setCustomerMail(String CustomerMail) {
            this.CustomerMail = CustomerMail;
        }

        public void setPurchaseDate(String PurchaseDate) {
            this.PurchaseDate = PurchaseDate;
        }

        public void setWarrantyPeriodName(String WarrantyPeriodName) {
            this.WarrantyPeriodName = WarrantyPeriodName;
        }

        /**
         * Stores any int; nothing recomputes WarrantyEnd from WarrantyStart and this period.
         */
        public void setWarrantyPeriod(int WarrantyPeriod) {
            this.WarrantyPeriod = WarrantyPeriod;
        }

        public void setScrapDate(String ScrapDate) {
            this.ScrapDate = ScrapDate;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setCustomerArea(String CustomerArea) {
            this.CustomerArea = CustomerArea;
        }

        public void setCustomerContact(String CustomerContact) {
            this.CustomerContact = CustomerContact;
        }

        public void setProductImgUrl(String ProductImgUrl) {
            this.ProductImgUrl = ProductImgUrl;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setProductNumber(String ProductNumber) {
            this.ProductNumber = ProductNumber;
        }

        public void setExStorageDate(String ExStorageDate) {
            this.ExStorageDate = ExStorageDate;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public void setCustomerAddress(String CustomerAddress) {
            this.CustomerAddress = CustomerAddress;
        }

        public void setProductID(String ProductID) {
            this.ProductID = ProductID;
        }

        public void setContactID(String ContactID) {
            this.ContactID = ContactID;
        }

        public void setExStorageUnit(String ExStorageUnit) {
            this.ExStorageUnit = ExStorageUnit;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }
    }
}
