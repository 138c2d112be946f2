/*
 * Represents one customer project record as 32 String fields plus a UI selection flag, and lets it
 * move between Android components through the Parcelable contract. writeToParcel writes the 32
 * Strings in one fixed order and then isChecked as a single byte. The protected Parcel constructor
 * reads them back in that same order, and CREATOR hands that constructor to the platform when
 * unparceling. Parcel data carries no field names, so the write and read sequences must stay in
 * lockstep. Adding, removing or reordering a field on one side without the other shifts every
 * later value into the wrong field.
 */
package com.elneto.esh.domain.workorder;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerProject implements Parcelable {

    /**
     * Declaration order matches the write and read order below, which helps keep the parcel layout
     * aligned when a field is added.
     */
    private String ID;
    private String Number;
    private String ServiceSpaceID;
    private String ProjectName;
    /**
     * Several values come as code/name pairs, such as ProjectType/ProjectTypeName,
     * WarrantyType/WarrantyTypeName and WarrantyPeriod/WarrantyPeriodName. Each half has its own
     * setter, so the pair can diverge.
     */
    private String ProjectType;
    private String ProjectTypeName;
    private String CustomerID;
    private String CustomerName;
    private String CustomerNumber;
    private String Contact;
    private String ContactID;
    private String Country;
    private String Telephone;
    private String Area;
    private String Address;
    /**
     * Longitude and Latitude are Strings, so a coordinate such as "121.47" is stored and parcelled
     * as text with no numeric check here.
     */
    private String Longitude;
    private String Latitude;
    /**
     * DeliveryDate, AcceptanceDate, WarrantyStart, WarrantyEnd and CreateTime are all Strings, so
     * this class does no date parsing, time-zone handling or format checking.
     */
    private String DeliveryDate;
    private String AcceptanceDate;
    private String WarrantyType;
    private String WarrantyTypeName;
    private String WarrantyPeriod;
    private String WarrantyPeriodName;
    /**
     * WarrantyStatus is stored as given, not computed from WarrantyStart and WarrantyEnd.
     */
    private String WarrantyStatus;
    private String WarrantyStart;
    private String WarrantyEnd;
    private String ProjectDescription;
    private String ServiceNetworkID;
    private String ServiceNetworkIDName;
    private String Remark;
    private String CreateTime;
    /**
     * A single String, not a structured list. Whatever structure it encodes is opaque to this
     * class and is parcelled as-is.
     */
    private String CustomFields;
    /**
     * This selection flag is also parcelled, as the final byte, so a checked item stays checked
     * after a parcel round trip.
     */
    private boolean isChecked; //是否选中
    /**
     * The no-arg constructor leaves every String null and isChecked false, unlike the Parcel
     * constructor, which fills every field.
     */
    public CustomerProject(){

    }

    public String getAcceptanceDate() {
        return AcceptanceDate;
    }

    public String getAddress() {
        return Address;
    }

    public String getArea() {
        return Area;
    }

    public String getContact() {
        return Contact;
    }

    public String getContactID() {
        return ContactID;
    }

    public String getCountry() {
        return Country;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getCustomFields() {
        return CustomFields;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getCustomerNumber() {
        return CustomerNumber;
    }

    public String getDeliveryDate() {
        return DeliveryDate;
    }

    public String getID() {
        return ID;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getNumber() {
        return Number;
    }

    public String getProjectDescription() {
        return ProjectDescription;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public String getProjectType() {
        return ProjectType;
    }

    public String getProjectTypeName() {
        return ProjectTypeName;
    }

    public String getRemark() {
        return Remark;
    }

    public String getServiceNetworkID() {
        return ServiceNetworkID;
    }

    public String getServiceNetworkIDName() {
        return ServiceNetworkIDName;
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

    public String getWarrantyPeriod() {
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

    public String getWarrantyType() {
        return WarrantyType;
    }

    public String getWarrantyTypeName() {
        return WarrantyTypeName;
    }

    /**
     * The isChecked/setChecked pair exposes the field as a bean property named checked.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setAcceptanceDate(String AcceptanceDate) {
        this.AcceptanceDate = AcceptanceDate;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    /**
     * Assigns without this. because the parameter is named checked and does not shadow the field
     * isChecked.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setContact(String Contact) {
        this.Contact = Contact;
    }

    public void setContactID(String ContactID) {
        this.ContactID = ContactID;
    }

    public void setCountry(String Country) {
        this.Country = Country;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setCustomFields(String CustomFields) {
        this.CustomFields = CustomFields;
    }

    public void setCustomerID(String CustomerID) {
        this.CustomerID = CustomerID;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public void setCustomerNumber(String CustomerNumber) {
        this.CustomerNumber = CustomerNumber;
    }

    public void setDeliveryDate(String DeliveryDate) {
        this.DeliveryDate = DeliveryDate;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setLatitude(String Latitude) {
        this.Latitude = Latitude;
    }

    public void setLongitude(String Longitude) {
        this.Longitude = Longitude;
    }

    public void setNumber(String Number) {
        this.Number = Number;
    }

    public void setProjectDescription(String ProjectDescription) {
        this.ProjectDescription = ProjectDescription;
    }

    public void setProjectName(String ProjectName) {
        this.ProjectName = ProjectName;
    }

    public void setProjectType(String ProjectType) {
        this.ProjectType = ProjectType;
    }

    public void setProjectTypeName(String ProjectTypeName) {
        this.ProjectTypeName = ProjectTypeName;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setServiceNetworkID(String ServiceNetworkID) {
        this.ServiceNetworkID = ServiceNetworkID;
    }

    public void setServiceNetworkIDName(String ServiceNetworkIDName) {
        this.ServiceNetworkIDName = ServiceNetworkIDName;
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

    public void setWarrantyPeriod(String WarrantyPeriod) {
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

    public void setWarrantyType(String WarrantyType) {
        this.WarrantyType = WarrantyType;
    }

    public void setWarrantyTypeName(String WarrantyTypeName) {
        this.WarrantyTypeName = WarrantyTypeName;
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object the platform must be
     * told about.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in declaration order. writeString accepts null and the matching readString
     * returns null, so unset fields survive the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ID);
        dest.writeString(this.Number);
        dest.writeString(this.ServiceSpaceID);
        dest.writeString(this.ProjectName);
        dest.writeString(this.ProjectType);
        dest.writeString(this.ProjectTypeName);
        dest.writeString(this.CustomerID);
        dest.writeString(this.CustomerName);
        dest.writeString(this.CustomerNumber);
        dest.writeString(this.Contact);
        dest.writeString(this.ContactID);
        dest.writeString(this.Country);
        dest.writeString(this.Telephone);
        dest.writeString(this.Area);
        dest.writeString(this.Address);
        dest.writeString(this.Longitude);
        dest.writeString(this.Latitude);
        dest.writeString(this.DeliveryDate);
        dest.writeString(this.AcceptanceDate);
        dest.writeString(this.WarrantyType);
        dest.writeString(this.WarrantyTypeName);
        dest.writeString(this.WarrantyPeriod);
        dest.writeString(this.WarrantyPeriodName);
        dest.writeString(this.WarrantyStatus);
        dest.writeString(this.WarrantyStart);
        dest.writeString(this.WarrantyEnd);
        dest.writeString(this.ProjectDescription);
        dest.writeString(this.ServiceNetworkID);
        dest.writeString(this.ServiceNetworkIDName);
        dest.writeString(this.Remark);
        dest.writeString(this.CreateTime);
        dest.writeString(this.CustomFields);
        // The flag is encoded as byte 1 for true and 0 for false so it fits writeByte; the read
        // side turns it back into a boolean.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them: the first readString yields ID
     * and the 32nd yields CustomFields. Reading one String too few or too many would, for example,
     * put Number into ID and misread the trailing byte.
     */
    protected CustomerProject(Parcel in) {
        this.ID = in.readString();
        this.Number = in.readString();
        this.ServiceSpaceID = in.readString();
        this.ProjectName = in.readString();
        this.ProjectType = in.readString();
        this.ProjectTypeName = in.readString();
        this.CustomerID = in.readString();
        this.CustomerName = in.readString();
        this.CustomerNumber = in.readString();
        this.Contact = in.readString();
        this.ContactID = in.readString();
        this.Country = in.readString();
        this.Telephone = in.readString();
        this.Area = in.readString();
        this.Address = in.readString();
        this.Longitude = in.readString();
        this.Latitude = in.readString();
        this.DeliveryDate = in.readString();
        this.AcceptanceDate = in.readString();
        this.WarrantyType = in.readString();
        this.WarrantyTypeName = in.readString();
        this.WarrantyPeriod = in.readString();
        this.WarrantyPeriodName = in.readString();
        this.WarrantyStatus = in.readString();
        this.WarrantyStart = in.readString();
        this.WarrantyEnd = in.readString();
        this.ProjectDescription = in.readString();
        this.ServiceNetworkID = in.readString();
        this.ServiceNetworkIDName = in.readString();
        this.Remark = in.readString();
        this.CreateTime = in.readString();
        this.CustomFields = in.readString();
        // Decodes the trailing byte: 0 becomes false and any non-zero value, including 1, becomes
        // true.
        this.isChecked = in.readByte() != 0;
    }

    /**
     * The platform looks up this field by the exact name CREATOR when unparceling, so it must stay
     * public static final under that name.
     */
    public static final Parcelable.Creator<CustomerProject> CREATOR = new Parcelable.Creator<CustomerProject>() {
        @Override
        public CustomerProject createFromParcel(Parcel source) {
            return new CustomerProject(source);
        }

        @Override
        public CustomerProject[] newArray(int size) {
            // Allocates an array of the requested size with every slot null; the platform uses it
            // when reading a typed array of this class from a parcel.
            return new CustomerProject[size];
        }
    };
}
