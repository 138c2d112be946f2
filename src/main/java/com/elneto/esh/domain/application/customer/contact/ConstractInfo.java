/*
 * Holds one record of customer, name, address, telephone, mail and location fields as plain
 * mutable state and lets it cross Android component boundaries as a Parcelable. Getters and
 * setters read and write the fields directly, with no checks. writeToParcel flattens the fields
 * into a Parcel in a fixed sequence. The protected Parcel constructor, reached through CREATOR,
 * reads them back in that same sequence, so both lists must change together when a field is added,
 * removed or reordered.
 */
package com.elneto.esh.domain.application.customer.contact;

import android.os.Parcel;
import android.os.Parcelable;

public class ConstractInfo implements Parcelable{

    private String Address;
    private String Area;
    private String CustomerID;
    private String CustomerName;
    private int Gender;
    private String ID;
    private String Mail;
    private String Name;
    private String Remark;
    private String Telephone;
    private String Title;
    /**
     * Sent through the parcel as one byte: 1 for true and 0 for false.
     */
    private boolean IsMain;
    private String CreateTime;
    private String ServiceSpaceID;
    /**
     * Longitude and Latitude are kept as text, so any numeric use needs the caller to parse them.
     */
    private String Longitude;//东经
    private String Latitude;


    public String getAddress() {
        return Address;
    }

    public String getArea() {
        return Area;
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

    public String getDial() {
        return Dial;
    }

    public int getGender() {
        return Gender;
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

    public String getMail() {
        return Mail;
    }

    public String getName() {
        return Name;
    }

    public String getRemark() {
        return Remark;
    }

    public String getServiceSpaceID() {
        return ServiceSpaceID;
    }

    public String getTelephone() {
        return Telephone;
    }

    public String getTitle() {
        return Title;
    }

    public boolean isMain() {
        return IsMain;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setArea(String area) {
        Area = area;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public void setDial(String dial) {
        Dial = dial;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setMail(String mail) {
        Mail = mail;
    }

    public void setMain(boolean main) {
        IsMain = main;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setServiceSpaceID(String serviceSpaceID) {
        ServiceSpaceID = serviceSpaceID;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * Declared after the accessors but still part of the parcel; it is written last and must stay
     * last in both writeToParcel and the Parcel constructor.
     */
    private String Dial;//拨号



    /**
     * Leaves every string null, Gender 0 and IsMain false until setters fill them.
     */
    public ConstractInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel carries no field names, only positions. Swapping Address and Area here
        // without swapping the reads would make every restored record show each value in the
        // other's place. Null strings pass through, because Parcel.writeString records null and
        // readString gives it back.
        dest.writeString(this.Address);
        dest.writeString(this.Area);
        dest.writeString(this.CustomerID);
        dest.writeString(this.CustomerName);
        dest.writeInt(this.Gender);
        dest.writeString(this.ID);
        dest.writeString(this.Mail);
        dest.writeString(this.Name);
        dest.writeString(this.Remark);
        dest.writeString(this.Telephone);
        dest.writeString(this.Title);
        dest.writeByte(this.IsMain ? (byte) 1 : (byte) 0);
        dest.writeString(this.CreateTime);
        dest.writeString(this.ServiceSpaceID);
        dest.writeString(this.Longitude);
        dest.writeString(this.Latitude);
        dest.writeString(this.Dial);
    }

    /**
     * Called by CREATOR.createFromParcel; it expects the Parcel to be positioned at the start of
     * data that writeToParcel wrote.
     */
    protected ConstractInfo(Parcel in) {
        this.Address = in.readString();
        this.Area = in.readString();
        this.CustomerID = in.readString();
        this.CustomerName = in.readString();
        this.Gender = in.readInt();
        this.ID = in.readString();
        this.Mail = in.readString();
        this.Name = in.readString();
        this.Remark = in.readString();
        this.Telephone = in.readString();
        this.Title = in.readString();
        // Any nonzero byte counts as true, so the 1 written for true reads back as true and the 0
        // as false.
        this.IsMain = in.readByte() != 0;
        this.CreateTime = in.readString();
        this.ServiceSpaceID = in.readString();
        this.Longitude = in.readString();
        this.Latitude = in.readString();
        this.Dial = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which fits because only strings, one
        // int and one byte are written.
        return 0;
    }

    /**
     * Android needs this public static field to rebuild instances; newArray returns an array of
     * the requested size with every slot null.
     */
    public static final Creator<ConstractInfo> CREATOR = new Creator<ConstractInfo>() {
        @Override
        public ConstractInfo createFromParcel(Parcel source) {
            return new ConstractInfo(source);
        }

        @Override
        public ConstractInfo[] newArray(int size) {
            return new ConstractInfo[size];
        }
    };
}
