/*
 * Describes one staff member's position record: a name, coordinates, point and address text, a
 * location time, a head image, a telephone number and two flags. It implements Parcelable so
 * instances can travel between Android components. writeToParcel flattens the ten fields in a
 * fixed order, the Parcel constructor reads them back in that same order, and CREATOR is the
 * factory Android calls to rebuild an instance or an array.
 */
package com.elneto.esh.domain.application.office.staffposition;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc 员工在线和离线公用实体
 */
public class StaffPositionInfo implements Parcelable {

    private String Name;
    private double Longitude;
    private double Latitude;
    private String Point;
    private String LocationText;
    private String LocTime;
    private String HeadImg;
    private boolean NeedLocation;
    private boolean IsOnline;
    private String Telephone;

    public String getName() {
        return Name;
    }

    public double getLongitude() {
        return Longitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public String getPoint() {
        return Point;
    }

    public String getLocationText() {
        return LocationText;
    }

    public String getLocTime() {
        return LocTime;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public boolean isNeedLocation() {
        return NeedLocation;
    }

    public boolean isOnline() {
        return IsOnline;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setLongitude(double Longitude) {
        this.Longitude = Longitude;
    }

    public void setLatitude(double Latitude) {
        this.Latitude = Latitude;
    }

    public void setPoint(String Point) {
        this.Point = Point;
    }

    public void setLocationText(String LocationText) {
        this.LocationText = LocationText;
    }

    public void setLocTime(String LocTime) {
        this.LocTime = LocTime;
    }

    public void setHeadImg(String HeadImg) {
        this.HeadImg = HeadImg;
    }

    public void setNeedLocation(boolean NeedLocation) {
        this.NeedLocation = NeedLocation;
    }

    public void setOnline(boolean Online) {
        this.IsOnline = Online;
    }

    public void setTelephone(String Telephone) {
        this.Telephone = Telephone;
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of fields here is the wire format. The Parcel constructor must read each value
        // in exactly this sequence and with the same type, or every later field receives shifted
        // data.
        dest.writeString(this.Name);
        dest.writeDouble(this.Longitude);
        dest.writeDouble(this.Latitude);
        dest.writeString(this.Point);
        dest.writeString(this.LocationText);
        dest.writeString(this.LocTime);
        dest.writeString(this.HeadImg);
        // The Parcel stores each boolean as one byte, 1 for true and 0 for false; the reader
        // treats any non-zero byte as true.
        dest.writeByte(this.NeedLocation ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsOnline ? (byte) 1 : (byte) 0);
        dest.writeString(this.Telephone);
    }

    /**
     * Needed alongside the Parcel constructor so that code filling fields through setters can
     * still create an empty instance.
     */
    public StaffPositionInfo() {
    }

    protected StaffPositionInfo(Parcel in) {
        this.Name = in.readString();
        this.Longitude = in.readDouble();
        this.Latitude = in.readDouble();
        this.Point = in.readString();
        this.LocationText = in.readString();
        this.LocTime = in.readString();
        this.HeadImg = in.readString();
        this.NeedLocation = in.readByte() != 0;
        this.IsOnline = in.readByte() != 0;
        this.Telephone = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, so it must
     * keep that name and stay static.
     */
    public static final Parcelable.Creator<StaffPositionInfo> CREATOR = new Parcelable.Creator<StaffPositionInfo>() {
        @Override
        public StaffPositionInfo createFromParcel(Parcel source) {
            return new StaffPositionInfo(source);
        }

        @Override
        public StaffPositionInfo[] newArray(int size) {
            return new StaffPositionInfo[size];
        }
    };
}
