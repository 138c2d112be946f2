/*
 * Holds one customer product record as a flat, mutable bean. It covers customer contact details,
 * product and device identity, the staff for install, debug and inspection, image references, and
 * purchase and warranty data. Every field is private and is reached only through its own getter
 * and setter. These store and return the value as given, with no checks, no conversion and no link
 * between fields. CustomerProductFileResult carries a list of these records together with a result
 * code and an error message.
 */
package com.elneto.esh.domain.accessory;

/**
 * Only the implicit no-argument constructor exists, so a new instance has every String field null
 * and every int field 0 until its setters run.
 */
public class CustomerProductFile {

    private String CategoryID;
    /**
     * Held as a plain String. The class does not load, check or resolve what it refers to, and the
     * same holds for InspectTransferBillImg.
     */
    private String CompletedImg;
    private String ControlCabinetOP;
    private String CreateTime;
    private String CustomerAddress;
    private String CustomerArea;
    private String CustomerContact;
    private String CustomerID;
    private String CustomerMail;
    private String CustomerName;
    private String CustomerTelephone;
    private String DebugPerson;
    private String DeviceDebugRuntime;
    private String DeviceDetail;
    private String DeviceInstallPerson;
    private String DeviceName;
    /**
     * One of only three int fields. An unset value reads as 0, so a caller cannot tell an unset
     * state from an explicit 0.
     */
    private int GuaranteedState;
    private String ID;
    /**
     * No range check applies, so zero or negative values are stored as given.
     */
    private int InspectFrequency;
    private String InspectPerson;
    private String InspectTransferBillImg;
    /**
     * This date and CreateTime, PurchaseDate, WarrantyStart and WarrantyEnd are all plain Strings.
     * No format is enforced, and any ordering or comparison has to parse them first.
     */
    private String ManufactureDate;
    private String ProductBrand;
    private String ProductID;
    private String ProductName;
    private String ProductNumber;
    private String ProductType;
    private String PurchaseDate;
    /**
     * Held as a String rather than a number, so a caller must parse it before doing arithmetic,
     * and a non-numeric value is stored without error.
     */
    private String PurchasePrice;
    private String Remark;
    /**
     * SerialNumber, SerialNumber1 and SerialNumber2 are three independent slots. Setting one does
     * not copy into or clear the others.
     */
    private String SerialNumber;
    private String SerialNumber1;
    private String SerialNumber2;
    private String ServiceSpaceID;
    /**
     * Nothing here derives WarrantyEnd from WarrantyStart and WarrantyPeriod. All three are set
     * separately, so they can disagree unless the caller keeps them consistent.
     */
    private String WarrantyEnd;
    private int WarrantyPeriod;
    private String WarrantyPeriodName;
    private String WarrantyStart;

    /**
     * Each getter returns the stored reference directly. Strings are immutable, so a caller cannot
     * alter the record through a returned value.
     */
    public String getCategoryID() {
        return CategoryID;
    }

    /**
     * Each setter assigns its argument unchanged, so null is stored as null and no setter throws.
     */
    public void setCategoryID(String CategoryID) {
        this.CategoryID = CategoryID;
    }

    public String getCompletedImg() {
        return CompletedImg;
    }

    public void setCompletedImg(String CompletedImg) {
        this.CompletedImg = CompletedImg;
    }

    public String getControlCabinetOP() {
        return ControlCabinetOP;
    }

    public void setControlCabinetOP(String ControlCabinetOP) {
        this.ControlCabinetOP = ControlCabinetOP;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getCustomerAddress() {
        return CustomerAddress;
    }

    public void setCustomerAddress(String CustomerAddress) {
        this.CustomerAddress = CustomerAddress;
    }

    public String getCustomerArea() {
        return CustomerArea;
    }

    public void setCustomerArea(String CustomerArea) {
        this.CustomerArea = CustomerArea;
    }

    public String getCustomerContact() {
        return CustomerContact;
    }

    public void setCustomerContact(String CustomerContact) {
        this.CustomerContact = CustomerContact;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String CustomerID) {
        this.CustomerID = CustomerID;
    }

    public String getCustomerMail() {
        return CustomerMail;
    }

    public void setCustomerMail(String CustomerMail) {
        this.CustomerMail = CustomerMail;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public String getCustomerTelephone() {
        return CustomerTelephone;
    }

    public void setCustomerTelephone(String CustomerTelephone) {
        this.CustomerTelephone = CustomerTelephone;
    }

    public String getDebugPerson() {
        return DebugPerson;
    }

    public void setDebugPerson(String DebugPerson) {
        this.DebugPerson = DebugPerson;
    }

    public String getDeviceDebugRuntime() {
        return DeviceDebugRuntime;
    }

    public void setDeviceDebugRuntime(String DeviceDebugRuntime) {
        this.DeviceDebugRuntime = DeviceDebugRuntime;
    }

    public String getDeviceDetail() {
        return DeviceDetail;
    }

    public void setDeviceDetail(String DeviceDetail) {
        this.DeviceDetail = DeviceDetail;
    }

    public String getDeviceInstallPerson() {
        return DeviceInstallPerson;
    }

    public void setDeviceInstallPerson(String DeviceInstallPerson) {
        this.DeviceInstallPerson = DeviceInstallPerson;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String DeviceName) {
        this.DeviceName = DeviceName;
    }

    public int getGuaranteedState() {
        return GuaranteedState;
    }

    public void setGuaranteedState(int GuaranteedState) {
        this.GuaranteedState = GuaranteedState;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getInspectFrequency() {
        return InspectFrequency;
    }

    public void setInspectFrequency(int InspectFrequency) {
        this.InspectFrequency = InspectFrequency;
    }

    public String getInspectPerson() {
        return InspectPerson;
    }

    public void setInspectPerson(String InspectPerson) {
        this.InspectPerson = InspectPerson;
    }

    public String getInspectTransferBillImg() {
        return InspectTransferBillImg;
    }

    public void setInspectTransferBillImg(String InspectTransferBillImg) {
        this.InspectTransferBillImg = InspectTransferBillImg;
    }

    public String getManufactureDate() {
        return ManufactureDate;
    }

    public void setManufactureDate(String ManufactureDate) {
        this.ManufactureDate = ManufactureDate;
    }

    public String getProductBrand() {
        return ProductBrand;
    }

    public void setProductBrand(String ProductBrand) {
        this.ProductBrand = ProductBrand;
    }

    public String getProductID() {
        return ProductID;
    }

    public void setProductID(String ProductID) {
        this.ProductID = ProductID;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public String getProductNumber() {
        return ProductNumber;
    }

    public void setProductNumber(String ProductNumber) {
        this.ProductNumber = ProductNumber;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String ProductType) {
        this.ProductType = ProductType;
    }

    public String getPurchaseDate() {
        return PurchaseDate;
    }

    public void setPurchaseDate(String PurchaseDate) {
        this.PurchaseDate = PurchaseDate;
    }

    public String getPurchasePrice() {
        return PurchasePrice;
    }

    public void setPurchasePrice(String PurchasePrice) {
        this.PurchasePrice = PurchasePrice;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String SerialNumber) {
        this.SerialNumber = SerialNumber;
    }

    public String getSerialNumber1() {
        return SerialNumber1;
    }

    public void setSerialNumber1(String SerialNumber1) {
        this.SerialNumber1 = SerialNumber1;
    }

    public String getSerialNumber2() {
        return SerialNumber2;
    }

    public void setSerialNumber2(String SerialNumber2) {
        this.SerialNumber2 = SerialNumber2;
    }

    public String getServiceSpaceID() {
        return ServiceSpaceID;
    }

    public void setServiceSpaceID(String ServiceSpaceID) {
        this.ServiceSpaceID = ServiceSpaceID;
    }

    public String getWarrantyEnd() {
        return WarrantyEnd;
    }

    public void setWarrantyEnd(String WarrantyEnd) {
        this.WarrantyEnd = WarrantyEnd;
    }

    public int getWarrantyPeriod() {
        return WarrantyPeriod;
    }

    /**
     * Replaces only the numeric period. WarrantyPeriodName and WarrantyEnd do not follow
     * automatically, so a caller that changes the period must set them too.
     */
    public void setWarrantyPeriod(int WarrantyPeriod) {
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

    /**
     * Stores the string as given. For example, a start later than WarrantyEnd is accepted, because
     * no code here compares the two.
     */
    public void setWarrantyStart(String WarrantyStart) {
        this.WarrantyStart = WarrantyStart;
    }
}
