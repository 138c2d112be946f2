/*
 * Holds one product record with its customer, contact, location, warranty and device-installation
 * details, plus a selection flag, as plain getters and setters over private fields. A record can
 * move between Android components as a Parcel or through standard Java serialization. On the
 * parcel path, writeToParcel emits all 48 fields in one fixed order, the Parcel constructor reads
 * them back in that same order, and CREATOR is what the platform calls to run that constructor.
 * The two paths are independent: Java serialization works from the field declarations, while the
 * parcel path depends only on the matching write and read sequences.
 */
package com.elneto.esh.domain.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Implements both Parcelable and Serializable, so an instance can go into an Intent or Bundle
 * either way. A field added here must also be added to writeToParcel and to the Parcel
 * constructor. Otherwise it is silently lost on the parcel path while still surviving Java
 * serialization.
 */
public class ChooseProductInfo implements Parcelable, Serializable {
    /**
     * Every field except GuaranteedState, WarrantyPeriod and isChecked is a String, including
     * dates, coordinates and the purchase price, so this class does no parsing or format checking.
     */
    private String Number;
    private String CustomerContact;
    private String CustomerTelephone;
    private String CustomerMail;
    private String CustomerArea;
    private String CustomerAddress;
    private String SerialNumber2;
    private String ContactID;
    private String Contact;
    private String Telephone;
    private String Area;
    private String Address;
    private String Longitude;
    private String Latitude;
    private String CategoryID;
    private String CreateTime;
    private String CustomerID;
    private String CustomerName;
    /**
     * Stored as an int, so it defaults to 0 when never set and is parcelled with writeInt rather
     * than writeString.
     */
    private int GuaranteedState;
    private String ID;
    private String ManufactureDate;
    private String ProductBrand;
    private String ProductID;
    private String ProductName;
    private String ProductNumber;
    private String ProductType;
    private String PurchaseDate;
    private String PurchasePrice;
    private String Remark;
    private String SerialNumber;
    private String ServiceSpaceID;
    private String WarrantyEnd;
    /**
     * Also an int, while WarrantyPeriodName is kept separately as a String; nothing here keeps the
     * two in step.
     */
    private int WarrantyPeriod;
    private String WarrantyPeriodName;
    private String WarrantyStart;

    /**
     * SerialNumber1, the device fields and the inspection fields below are parcelled after
     * WarrantyStart, in the same order they are declared.
     */
    private String SerialNumber1;
    private String DeviceName;
    private String DeviceDetail;

    private String DeviceInstallPerson;
    private String DebugPerson;
    private String InspectPerson;
    private String InspectFrequency;
    private String ControlCabinetOP;
    private String DeviceDebugRuntime;
    private String CompletedImg;
    private String InspectTransferBillImg;

    private String ProductImgUrl;
    /**
     * Selection flag that travels with the record; it defaults to false and is the last value in
     * the parcel, encoded as one byte.
     */
    private boolean isChecked;

    /**
     * Getters return the stored value directly, so a String field that was never set comes back
     * null.
     */
    public String getAddress() {
        return Address;
    }

    public String getArea() {
        return Area;
    }

    public String getCategoryID() {
        return CategoryID;
    }

    public String getCompletedImg() {
        return CompletedImg;
    }

    public String getContact() {
        return Contact;
    }

    public String getContactID() {
        return ContactID;
    }

    public String getControlCabinetOP() {
        return ControlCabinetOP;
    }

    public String getCreateTime() {
        return CreateTime;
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

    public String getDebugPerson() {
        return DebugPerson;
    }

    public String getDeviceDebugRuntime() {
        return DeviceDebugRuntime;
    }

    public String getDeviceDetail() {
        return DeviceDetail;
    }

    public String getDeviceInstallPerson() {
        return DeviceInstallPerson;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public int getGuaranteedState() {
        return GuaranteedState;
    }

    public String getID() {
        return ID;
    }

    public String getInspectFrequency() {
        return InspectFrequency;
    }

    public String getInspectPerson() {
        return InspectPerson;
    }

    public String getInspectTransferBillImg() {
        return InspectTransferBillImg;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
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

    public String getRemark() {
        return Remark;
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

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Setters assign without validation, so null or empty strings are kept as given and written to
     * the parcel as such.
     */
    public void setAddress(String address) {
        Address = address;
    }

    public void setArea(String area) {
        Area = area;
    }

    public void setCategoryID(String categoryID) {
        CategoryID = categoryID;
    }

    /**
     * Named setChecked to pair with the isChecked getter; it only changes this instance and
     * notifies nothing else.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCompletedImg(String completedImg) {
        CompletedImg = completedImg;
    }

    public void setContact(String contact) {
        Contact = contact;
    }

    public void setContactID(String contactID) {
        ContactID = contactID;
    }

    public void setControlCabinetOP(String controlCabinetOP) {
        ControlCabinetOP = controlCabinetOP;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setCustomerAddress(String customerAddress) {
        CustomerAddress = customerAddress;
    }

    public void setCustomerArea(String customerArea) {
        CustomerArea = customerArea;
    }

    public void setCustomerContact(String customerContact) {
        CustomerContact = customerContact;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public void setCustomerMail(String customerMail) {
        CustomerMail = customerMail;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public void setCustomerTelephone(String customerTelephone) {
        CustomerTelephone = customerTelephone;
    }

    public void setDebugPerson(String debugPerson) {
        DebugPerson = debugPerson;
    }

    public void setDeviceDebugRuntime(String deviceDebugRuntime) {
        DeviceDebugRuntime = deviceDebugRuntime;
    }

    public void setDeviceDetail(String deviceDetail) {
        DeviceDetail = deviceDetail;
    }

    public void setDeviceInstallPerson(String deviceInstallPerson) {
        DeviceInstallPerson = deviceInstallPerson;
    }

    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    public void setGuaranteedState(int guaranteedState) {
        GuaranteedState = guaranteedState;
    }

    /**
     * The parameter shares the field's name, so this.ID is needed to reach the field; a bare ID
     * would only reassign the parameter.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public void setInspectFrequency(String inspectFrequency) {
        InspectFrequency = inspectFrequency;
    }

    public void setInspectPerson(String inspectPerson) {
        InspectPerson = inspectPerson;
    }

    public void setInspectTransferBillImg(String inspectTransferBillImg) {
        InspectTransferBillImg = inspectTransferBillImg;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setManufactureDate(String manufactureDate) {
        ManufactureDate = manufactureDate;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public void setProductBrand(String productBrand) {
        ProductBrand = productBrand;
    }

    public void setProductID(String productID) {
        ProductID = productID;
    }

    public void setProductImgUrl(String productImgUrl) {
        ProductImgUrl = productImgUrl;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public void setProductNumber(String productNumber) {
        ProductNumber = productNumber;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    public void setPurchaseDate(String purchaseDate) {
        PurchaseDate = purchaseDate;
    }

    public void setPurchasePrice(String purchasePrice) {
        PurchasePrice = purchasePrice;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setSerialNumber(String serialNumber) {
        SerialNumber = serialNumber;
    }

    public void setSerialNumber1(String serialNumber1) {
        SerialNumber1 = serialNumber1;
    }

    public void setSerialNumber2(String serialNumber2) {
        SerialNumber2 = serialNumber2;
    }

    public void setServiceSpaceID(String serviceSpaceID) {
        ServiceSpaceID = serviceSpaceID;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public void setWarrantyEnd(String warrantyEnd) {
        WarrantyEnd = warrantyEnd;
    }

    public void setWarrantyPeriod(int warrantyPeriod) {
        WarrantyPeriod = warrantyPeriod;
    }

    public void setWarrantyPeriodName(String warrantyPeriodName) {
        WarrantyPeriodName = warrantyPeriodName;
    }

    /**
     * WarrantyStart is set here and carried through the parcel right after WarrantyPeriodName.
     */
    public void setWarrantyStart(String warrantyStart) {
        WarrantyStart = warrantyStart;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so unset String fields round-trip as null rather than
        // as empty strings.
        dest.writeString(this.Number);
        dest.writeString(this.CustomerContact);
        dest.writeString(this.CustomerTelephone);
        dest.writeString(this.CustomerMail);
        dest.writeString(this.CustomerArea);
        dest.writeString(this.CustomerAddress);
        dest.writeString(this.SerialNumber2);
        dest.writeString(this.ContactID);
        dest.writeString(this.Contact);
        dest.writeString(this.Telephone);
        dest.writeString(this.Area);
        dest.writeString(this.Address);
        dest.writeString(this.Longitude);
        dest.writeString(this.Latitude);
        dest.writeString(this.CategoryID);
        dest.writeString(this.CreateTime);
        dest.writeString(this.CustomerID);
        dest.writeString(this.CustomerName);
        // One of only two int writes. The matching read at the same position must be readInt, or
        // the following string reads will consume the wrong bytes.
        dest.writeInt(this.GuaranteedState);
        dest.writeString(this.ID);
        dest.writeString(this.ManufactureDate);
        dest.writeString(this.ProductBrand);
        dest.writeString(this.ProductID);
        dest.writeString(this.ProductName);
        dest.writeString(this.ProductNumber);
        dest.writeString(this.ProductType);
        dest.writeString(this.PurchaseDate);
        dest.writeString(this.PurchasePrice);
        dest.writeString(this.Remark);
        dest.writeString(this.SerialNumber);
        dest.writeString(this.ServiceSpaceID);
        dest.writeString(this.WarrantyEnd);
        dest.writeInt(this.WarrantyPeriod);
        dest.writeString(this.WarrantyPeriodName);
        dest.writeString(this.WarrantyStart);
        dest.writeString(this.SerialNumber1);
        dest.writeString(this.DeviceName);
        dest.writeString(this.DeviceDetail);
        dest.writeString(this.DeviceInstallPerson);
        dest.writeString(this.DebugPerson);
        dest.writeString(this.InspectPerson);
        dest.writeString(this.InspectFrequency);
        dest.writeString(this.ControlCabinetOP);
        dest.writeString(this.DeviceDebugRuntime);
        dest.writeString(this.CompletedImg);
        dest.writeString(this.InspectTransferBillImg);
        dest.writeString(this.ProductImgUrl);
        // The flag is encoded as a byte, with true written as 1 and false as 0. The constructor
        // turns any non-zero byte back into true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * Empty constructor for building an instance field by field through the setters. Every String
     * starts null, the ints start at 0 and the flag starts false.
     */
    public ChooseProductInfo() {
    }

    /**
     * Rebuilds an instance by reading values in the same sequence writeToParcel wrote them; it is
     * protected and reached through CREATOR. If the two sequences ever differ, values land in the
     * wrong fields or an int read consumes string data, and every later field is garbled.
     */
    protected ChooseProductInfo(Parcel in) {
        this.Number = in.readString();
        this.CustomerContact = in.readString();
        this.CustomerTelephone = in.readString();
        this.CustomerMail = in.readString();
        this.CustomerArea = in.readString();
        this.CustomerAddress = in.readString();
        this.SerialNumber2 = in.readString();
        this.ContactID = in.readString();
        this.Contact = in.readString();
        this.Telephone = in.readString();
        this.Area = in.readString();
        this.Address = in.readString();
        this.Longitude = in.readString();
        this.Latitude = in.readString();
        this.CategoryID = in.readString();
        this.CreateTime = in.readString();
        this.CustomerID = in.readString();
        this.CustomerName = in.readString();
        // Must stay a readInt at this position to match writeInt(GuaranteedState); the
        // WarrantyPeriod read below follows the same rule.
        this.GuaranteedState = in.readInt();
        this.ID = in.readString();
        this.ManufactureDate = in.readString();
        this.ProductBrand = in.readString();
        this.ProductID = in.readString();
        this.ProductName = in.readString();
        this.ProductNumber = in.readString();
        this.ProductType = in.readString();
        this.PurchaseDate = in.readString();
        this.PurchasePrice = in.readString();
        this.Remark = in.readString();
        this.SerialNumber = in.readString();
        this.ServiceSpaceID = in.readString();
        this.WarrantyEnd = in.readString();
        this.WarrantyPeriod = in.readInt();
        this.WarrantyPeriodName = in.readString();
        this.WarrantyStart = in.readString();
        this.SerialNumber1 = in.readString();
        this.DeviceName = in.readString();
        this.DeviceDetail = in.readString();
        this.DeviceInstallPerson = in.readString();
        this.DebugPerson = in.readString();
        this.InspectPerson = in.readString();
        this.InspectFrequency = in.readString();
        this.ControlCabinetOP = in.readString();
        this.DeviceDebugRuntime = in.readString();
        this.CompletedImg = in.readString();
        this.InspectTransferBillImg = in.readString();
        this.ProductImgUrl = in.readString();
        // Any non-zero byte reads back as true, so a written 1 gives true and a written 0 gives
        // false.
        this.isChecked = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling the class,
     * so its name and its static final modifiers must stay as they are.
     */
    public static final Creator<ChooseProductInfo> CREATOR = new Creator<ChooseProductInfo>() {
        @Override
        public ChooseProductInfo createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads the fields in writeToParcel order.
            return new ChooseProductInfo(source);
        }

        @Override
        public ChooseProductInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the platform to fill when
            // unparcelling arrays of this type.
            return new ChooseProductInfo[size];
        }
    };
}
