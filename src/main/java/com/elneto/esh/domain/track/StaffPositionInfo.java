/*
 * Carries one staff member's location snapshot (name, coordinates, point and location text, a time
 * string, avatar, two flags and a phone) and makes it Parcelable. Fields are filled through
 * setters or restored from a Parcel. writeToParcel and the protected Parcel constructor must list
 * the ten fields in the same order, since values are read back by position only.
 */
package com.elneto.esh.domain.track;

import android.os.Parcel;
import android.os.Parcelable;

public class StaffPositionInfo implements Parcelable {
    private String Name;//名称
    private double Longitude;//经度
    private double Latitude;//纬度
    /**
     * Stored as text alongside the separate Longitude and Latitude doubles; nothing here derives
     * one from the other.
     */
    private String Point;//位置点
    private String LocationText;//位置点文本信息
    /**
     * Kept as a string; this class does no parsing or format check on it.
     */
    private String LocTime;//位置时间
    private String HeadImg;//头像
    private boolean NeedLocation;//定位开关
    private boolean IsOnline;//是否在线
    private String Telephone;//电话

    public String getHeadImg() {
        return HeadImg;
    }

    public double getLatitude(){
	    return Latitude;
    }

    public String getLocTime(){
	    return LocTime;
    }

    public String getLocationText(){
	    return LocationText;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getName() {
        return Name;
    }

    public String getPoint(){
	    return Point;
    }

    public String getTelephone() {
        return Telephone;
    }

    public boolean isNeedLocation() {
        return NeedLocation;
    }

    public boolean isOnline() {
        return IsOnline;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLocTime(String locTime) {
        LocTime = locTime;
    }

    public void setLocationText(String locationText) {
        LocationText = locationText;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNeedLocation(boolean needLocation) {
        NeedLocation = needLocation;
    }

    public void setOnline(boolean online) {
        IsOnline = online;
    }

    public void setPoint(String point) {
        Point = point;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Name);
        dest.writeDouble(this.Longitude);
        dest.writeDouble(this.Latitude);
        dest.writeString(this.Point);
        dest.writeString(this.LocationText);
        dest.writeString(this.LocTime);
        dest.writeString(this.HeadImg);
        dest.writeByte(this.NeedLocation ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsOnline ? (byte) 1 : (byte) 0);
        dest.writeString(this.Telephone);
    }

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
        // Any non-zero byte reads as true, matching the 1 or 0 byte written for each flag.
        this.NeedLocation = in.readByte() != 0;
        this.IsOnline = in.readByte() != 0;
        this.Telephone = in.readString();
    }

    /**
     * Parcel unmarshalling looks up this public static field by the name CREATOR; newArray lets
     * the platform allocate typed arrays when it rebuilds lists.
     */
    public static final Creator<StaffPositionInfo> CREATOR = new Creator<StaffPositionInfo>() {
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
