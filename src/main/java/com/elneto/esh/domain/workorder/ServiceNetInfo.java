/*
 * Holds one network record's identifiers, names, contact details, type and deleted flag, plus an
 * isChecked flag, and implements Parcelable so it can be written to and rebuilt from an Android
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order and
 * with the same types, because a Parcel is read back by position. CREATOR calls that constructor
 * when an instance is rebuilt. ServiceNetWorks.ServiceNetWorkItem writes the same first thirteen
 * values; this class also parcels isChecked at the end.
 */
package com.elneto.esh.domain.workorder;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceNetInfo implements Parcelable{
    private String OrganizationID;
    private String ServiceSpaceID;
    private String Name;
    private String Number;
    private String ShortName;
    private int Type;
    private String Area;
    private String Address;
    private String Contact;
    private String ContactNumber;
    private String CreateTime;
    private boolean IsDeleted;
    private String ID;

    /**
     * Lowercase unlike the other fields and set through setChecked; it is written last into the
     * Parcel, so it survives a round trip.
     */
    private boolean isChecked;

    public String getAddress() {
        return Address;
    }

    public String getArea() {
        return Area;
    }

    public String getContact() {
        return Contact;
    }

    public String getContactNumber() {
        return ContactNumber;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getID() {
        return ID;
    }

    public boolean getIsDeleted() {
        return IsDeleted;
    }

    public String getName() {
        return Name;
    }

    public String getNumber() {
        return Number;
    }

    public String getOrganizationID() {
        return OrganizationID;
    }

    /**
     * Returns Object although the field is a String, so callers must cast to use String methods.
     */
    public Object getServiceSpaceID() {
        return ServiceSpaceID;
    }

    public String getShortName() {
        return ShortName;
    }

    public int getType() {
        return Type;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setArea(String area) {
        Area = area;
    }

    public void setContact(String contact) {
        Contact = contact;
    }

    public void setContactNumber(String contactNumber) {
        ContactNumber = contactNumber;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setIsDeleted(boolean isDeleted) {
        IsDeleted = isDeleted;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public void setOrganizationID(String organizationID) {
        OrganizationID = organizationID;
    }

    public void setServiceSpaceID(String serviceSpaceID) {
        ServiceSpaceID = serviceSpaceID;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    public void setType(int type) {
        Type = type;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public int describeContents() {
        // Zero signals that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: OrganizationID, ServiceSpaceID, Name, Number,
        // ShortName, Type, Area, Address, Contact, ContactNumber, CreateTime, IsDeleted, ID,
        // isChecked. Inserting or moving a write without the matching read in the Parcel
        // constructor shifts every later value.
        dest.writeString(this.OrganizationID);
        dest.writeString(this.ServiceSpaceID);
        dest.writeString(this.Name);
        dest.writeString(this.Number);
        dest.writeString(this.ShortName);
        dest.writeInt(this.Type);
        dest.writeString(this.Area);
        dest.writeString(this.Address);
        dest.writeString(this.Contact);
        dest.writeString(this.ContactNumber);
        dest.writeString(this.CreateTime);
        // Booleans go out as one byte, 1 for true and 0 for false.
        dest.writeByte(this.IsDeleted ? (byte) 1 : (byte) 0);
        dest.writeString(this.ID);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * No-arg constructor for building an instance in code; every field starts at its Java default
     * (null, 0 or false).
     */
    public ServiceNetInfo() {
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them; for example, the sixth read
     * is readInt for Type because the sixth write was writeInt.
     */
    protected ServiceNetInfo(Parcel in) {
        this.OrganizationID = in.readString();
        this.ServiceSpaceID = in.readString();
        this.Name = in.readString();
        this.Number = in.readString();
        this.ShortName = in.readString();
        this.Type = in.readInt();
        this.Area = in.readString();
        this.Address = in.readString();
        this.Contact = in.readString();
        this.ContactNumber = in.readString();
        this.CreateTime = in.readString();
        // Any nonzero byte reads as true, so the 1 written for true restores true and the 0
        // restores false.
        this.IsDeleted = in.readByte() != 0;
        this.ID = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    /**
     * Android looks up this static field to rebuild instances: createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates a null-filled array of the given size.
     */
    public static final Creator<ServiceNetInfo> CREATOR = new Creator<ServiceNetInfo>() {
        @Override
        public ServiceNetInfo createFromParcel(Parcel source) {
            return new ServiceNetInfo(source);
        }

        @Override
        public ServiceNetInfo[] newArray(int size) {
            return new ServiceNetInfo[size];
        }
    };
}
