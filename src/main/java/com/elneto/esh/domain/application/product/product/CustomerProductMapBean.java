/*
 * Wraps a response envelope whose ResultValue is a list of ProductInfo, next to an error text and
 * an integer code; ProductInfo has no import, so it resolves from this same package. The nested
 * ResultValueBean is a flat, serializable record of one product entry: identity and serial
 * numbers, purchase, storage and warranty dates, customer and contact details, and a position as
 * latitude and longitude. All state sits in private fields reached only through getter and setter
 * pairs. These pairs store and return values unchanged, and no method validates, converts or
 * derives anything, so dates, prices and distances stay as text exactly as set.
 */
package com.elneto.esh.domain.application.product.product;

import java.io.Serializable;
import java.util.List;

public class CustomerProductMapBean {

    private String ErrorMsg;
    /**
     * ResultCode defaults to 0 as a primitive, so an unset code cannot be told apart from a stored
     * 0.
     */
    private int ResultCode;
    /**
     * Declared as a list of ProductInfo, so, because Java generics are invariant, a List of the
     * nested ResultValueBean cannot be assigned to this field.
     */
    private List<ProductInfo> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Hands back the stored list reference itself, so mutations through it are visible to every
     * holder of this bean; it is null if the setter was never called.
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
     * Implements Serializable while the enclosing CustomerProductMapBean does not, so one entry
     * can be written with Java serialization but the envelope itself would fail with
     * NotSerializableException. No serialVersionUID is declared, so the JVM derives one from the
     * class shape, and adding, removing or retyping a field makes previously serialized entries
     * unreadable.
     */
    public static class ResultValueBean implements Serializable {
        private String Address;
        private String Area;
        private String CategoryID;
        private String Contact;
        private String ContactID;
        private String CreateTime;
        /**
         * CustomFields is typed Object, so serializing the entry succeeds only when the value
         * stored here is null or itself serializable, and readers must check its runtime type
         * before casting.
         */
        private Object CustomFields;
        private String CustomerAddress;
        private String CustomerArea;
        private String CustomerContact;
        private String CustomerID;
        private String CustomerMail;
        private String CustomerName;
        private String CustomerTelephone;
        /**
         * Distance and DistanceTxt are independent strings; nothing in this class computes either
         * of them from Latitude and Longitude, so all four can disagree if set from different
         * sources.
         */
        private String Distance;
        private String DistanceTxt;
        private String ExStorageDate;
        private String ExStorageUnit;
        /**
         * GuaranteedState reads 0 when never set and is not linked to the string WarrantyStatus or
         * WarrantyStatusClass; each is stored separately.
         */
        private int GuaranteedState;
        private String ID;
        /**
         * Latitude and Longitude are primitive doubles, so an entry whose position was never set
         * reads as 0.0, 0.0 rather than null, and callers cannot detect a missing position from
         * these fields alone.
         */
        private double Latitude;
        private double Longitude;
        private String ManufactureDate;
        private String Number;
        private String ProductBrand;
        private String ProductID;
        private String ProductImgUrl;
        private String ProductName;
        private String ProductNumber;
        private String ProductType;
        private String PurchaseDate;
        /**
         * The price is kept as text, so comparing two prices with String ordering compares
         * characters: "9".compareTo("10") is positive, ranking 9 above 10. Parse the value before
         * any arithmetic or numeric sort.
         */
        private String PurchasePrice;
        private String PurchaseUnit;
        private String Remark;
        private String ScrapDate;
        /**
         * Three serial-number slots are stored side by side; no method here chooses between them
         * or checks whether they differ.
         */
        private String SerialNumber;
        private String SerialNumber1;
        private String SerialNumber2;
        private String ServiceSpaceID;
        private String Telephone;
        private String WarrantyEnd;
        /**
         * WarrantyPeriod is an int defaulting to 0, while WarrantyPeriodName is a separate string
         * that no code here derives from the number.
         */
        private int WarrantyPeriod;
        private String WarrantyPeriodName;
        /**
         * Warranty start and end are plain strings, so nothing here parses them, checks that the
         * start comes before the end, or recomputes WarrantyStatus from them.
         */
        private String WarrantyStart;
        private String WarrantyStatus;
        private String WarrantyStatusClass;

        public String getAddress() {
            return Address;
        }

        public String getArea() {
            return Area;
        }

        public String getCategoryID() {
            return CategoryID;
        }

        public String getContact() {
            return Contact;
        }

        public String getContactID() {
            return ContactID;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        /**
         * Returns the stored object itself, whatever its runtime type, or null when unset.
         */
        public Object getCustomFields() {
            return CustomFields;
        }

        public String getCustomerAddress() {
            return CustomerAddress;
        }

        public String getCustomerArea() {
            return CustomerArea;
        }

        public String getCustomerContact() {
            return CustomerContact;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public String getCustomerMail() {
            return CustomerMail;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getCustomerTelephone() {
            return CustomerTelephone;
        }

        public String getDistance() {
            return Distance;
        }

        public String getDistanceTxt() {
            return DistanceTxt;
        }

        public String getExStorageDate() {
            return ExStorageDate;
        }

        public String getExStorageUnit() {
            return ExStorageUnit;
        }

        public int getGuaranteedState() {
            return GuaranteedState;
        }

        /**
         * Under JavaBeans naming, getID and setID form a property named "ID" because the name
         * begins with two capitals, whereas getAddress yields "address"; tools that look up
         * properties by name see that difference.
         */
        public String getID() {
            return ID;
        }

        public double getLatitude() {
            return Latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

        public String getManufactureDate() {
            return ManufactureDate;
        }

        public String getNumber() {
            return Number;
        }

        public String getProductBrand() {
            return ProductBrand;
        }

        public String getProductID() {
            return ProductID;
        }

        public String getProductImgUrl() {
            return ProductImgUrl;
        }

        public String getProductName() {
            return ProductName;
        }

        public String getProductNumber() {
            return ProductNumber;
        }

        public String getProductType() {
            return ProductType;
        }

        public String getPurchaseDate() {
            return PurchaseDate;
        }

        public String getPurchasePrice() {
            return PurchasePrice;
        }

        public String getPurchaseUnit() {
            return PurchaseUnit;
        }

        public String getRemark() {
            return Remark;
        }

        public String getScrapDate() {
            return ScrapDate;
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

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getTelephone() {
            return Telephone;
        }

        public String getWarrantyEnd() {
            return WarrantyEnd;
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

        public String getWarrantyStatus() {
            return WarrantyStatus;
        }

        public String getWarrantyStatusClass() {
            return WarrantyStatusClass;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public void setCategoryID(String CategoryID) {
            this.CategoryID = CategoryID;
        }

        public void setContact(String Contact) {
            this.Contact = Contact;
        }

        public void setContactID(String ContactID) {
            this.ContactID = ContactID;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setCustomFields(Object CustomFields) {
            this.CustomFields = CustomFields;
        }

        public void setCustomerAddress(String CustomerAddress) {
            this.CustomerAddress = CustomerAddress;
        }

        public void setCustomerArea(String CustomerArea) {
            this.CustomerArea = CustomerArea;
        }

        public void setCustomerContact(String CustomerContact) {
            this.CustomerContact = CustomerContact;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public void setCustomerMail(String CustomerMail) {
            this.CustomerMail = CustomerMail;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public void setCustomerTelephone(String CustomerTelephone) {
            this.CustomerTelephone = CustomerTelephone;
        }

        public void setDistance(String Distance) {
            this.Distance = Distance;
        }

        public void setDistanceTxt(String DistanceTxt) {
            this.DistanceTxt = DistanceTxt;
        }

        public void setExStorageDate(String ExStorageDate) {
            this.ExStorageDate = ExStorageDate;
        }

        public void setExStorageUnit(String ExStorageUnit) {
            this.ExStorageUnit = ExStorageUnit;
        }

        public void setGuaranteedState(int GuaranteedState) {
            this.GuaranteedState = GuaranteedState;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        /**
         * Stores the value with no range check, so numbers outside -90 to 90, or NaN, are kept
         * exactly as given.
         */
        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        /**
         * Like the latitude setter, accepts any double, including values beyond -180 to 180.
         */
        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public void setManufactureDate(String ManufactureDate) {
            this.ManufactureDate = ManufactureDate;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setProductBrand(String ProductBrand) {
            this.ProductBrand = ProductBrand;
        }

        public void setProductID(String ProductID) {
            this.ProductID = ProductID;
        }

        public void setProductImgUrl(String ProductImgUrl) {
            this.ProductImgUrl = ProductImgUrl;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public void setProductNumber(String ProductNumber) {
            this.ProductNumber = ProductNumber;
        }

        public void setProductType(String ProductType) {
            this.ProductType = ProductType;
        }

        public void setPurchaseDate(String PurchaseDate) {
            this.PurchaseDate = PurchaseDate;
        }

        public void setPurchasePrice(String PurchasePrice) {
            this.PurchasePrice = PurchasePrice;
        }

        public void setPurchaseUnit(String PurchaseUnit) {
            this.PurchaseUnit = PurchaseUnit;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setScrapDate(String ScrapDate) {
            this.ScrapDate = ScrapDate;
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

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }

        public void setWarrantyEnd(String WarrantyEnd) {
            this.WarrantyEnd = WarrantyEnd;
        }

        public void setWarrantyPeriod(int WarrantyPeriod) {
            this.WarrantyPeriod = WarrantyPeriod;
        }

        public void setWarrantyPeriodName(String WarrantyPeriodName) {
            this.WarrantyPeriodName = WarrantyPeriodName;
        }

        public void setWarrantyStart(String WarrantyStart) {
            this.WarrantyStart = WarrantyStart;
        }

        public void setWarrantyStatus(String WarrantyStatus) {
            this.WarrantyStatus = WarrantyStatus;
        }

        public void setWarrantyStatusClass(String WarrantyStatusClass) {
            this.WarrantyStatusClass = WarrantyStatusClass;
        }
    }
}
