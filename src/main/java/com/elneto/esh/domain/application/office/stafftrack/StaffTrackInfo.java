/*
 * Holds one entry of a staff track query result: service space and network identifiers, a
 * telephone number, a head image, a location flag, track time text, staff and organization
 * identifiers, BaiduMapCorrelationID, stay time, offline time and distance. Implementing
 * Parcelable lets an entry be passed to another Android component. writeToParcel and the Parcel
 * constructor handle the fourteen values in one shared order, and CREATOR is the entry point
 * Android uses to rebuild them. There is no list or nested object, so the round trip copies only
 * strings and primitives.
 */
package com.elneto.esh.domain.application.office.stafftrack;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc 得到员工轨迹数据结果的实体类
 */
public class StaffTrackInfo implements Parcelable {

    /**
     * ServiceSpaceID and ServiceSpaceId further down are two distinct fields with separate
     * accessors, because Java names are case sensitive. Each is parcelled separately, so setting
     * one leaves the other unchanged.
     */
    private String ServiceSpaceID;
    private String ServiceNetworkID;
    private String TelNumber;
    private String HeadImg;
    private boolean NeedLocation;
    /**
     * Uses a lower-case name and is accessed through getTrackTime and setTrackTime, whose
     * parameter is spelled TrackTime.
     */
    private String trackTime;
    private String StaffId;
    private String StaffName;
    private String OrganizationId;
    private String ServiceSpaceId;
    private String BaiduMapCorrelationID;
    private int StayTime;
    private int OffLineTime;
    private double Distance;

    public String getServiceSpaceID() {
        return ServiceSpaceID;
    }

    public void setServiceSpaceID(String ServiceSpaceID) {
        this.ServiceSpaceID = ServiceSpaceID;
    }

    public String getServiceNetworkID() {
        return ServiceNetworkID;
    }

    public void setServiceNetworkID(String ServiceNetworkID) {
        this.ServiceNetworkID = ServiceNetworkID;
    }

    public String getTelNumber() {
        return TelNumber;
    }

    public void setTelNumber(String TelNumber) {
        this.TelNumber = TelNumber;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String HeadImg) {
        this.HeadImg = HeadImg;
    }

    public boolean isNeedLocation() {
        return NeedLocation;
    }

    public void setNeedLocation(boolean NeedLocation) {
        this.NeedLocation = NeedLocation;
    }

    public String getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(String TrackTime) {
        this.trackTime = TrackTime;
    }

    public String getStaffId() {
        return StaffId;
    }

    public void setStaffId(String StaffId) {
        this.StaffId = StaffId;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String StaffName) {
        this.StaffName = StaffName;
    }

    public String getOrganizationId() {
        return OrganizationId;
    }

    public void setOrganizationId(String OrganizationId) {
        this.OrganizationId = OrganizationId;
    }

    public String getServiceSpaceId() {
        return ServiceSpaceId;
    }

    public void setServiceSpaceId(String ServiceSpaceId) {
        this.ServiceSpaceId = ServiceSpaceId;
    }

    public String getBaiduMapCorrelationID() {
        return BaiduMapCorrelationID;
    }

    public void setBaiduMapCorrelationID(String BaiduMapCorrelationID) {
        this.BaiduMapCorrelationID = BaiduMapCorrelationID;
    }

    public int getStayTime() {
        return StayTime;
    }

    public void setStayTime(int StayTime) {
        this.StayTime = StayTime;
    }

    public int getOffLineTime() {
        return OffLineTime;
    }

    public void setOffLineTime(int OffLineTime) {
        this.OffLineTime = OffLineTime;
    }

    public double getDistance() {
        return Distance;
    }

    public void setDistance(double Distance) {
        this.Distance = Distance;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ServiceSpaceID);
        dest.writeString(this.ServiceNetworkID);
        dest.writeString(this.TelNumber);
        dest.writeString(this.HeadImg);
        // NeedLocation is sent as one byte, 1 or 0, and restored as true for any non-zero byte.
        dest.writeByte(this.NeedLocation ? (byte) 1 : (byte) 0);
        dest.writeString(this.trackTime);
        dest.writeString(this.StaffId);
        dest.writeString(this.StaffName);
        dest.writeString(this.OrganizationId);
        dest.writeString(this.ServiceSpaceId);
        dest.writeString(this.BaiduMapCorrelationID);
        dest.writeInt(this.StayTime);
        dest.writeInt(this.OffLineTime);
        dest.writeDouble(this.Distance);
    }

    public StaffTrackInfo() {
    }

    /**
     * Mirrors writeToParcel step by step; reading an int where a string was written would throw
     * the rest of the Parcel out of step.
     */
    protected StaffTrackInfo(Parcel in) {
        this.ServiceSpaceID = in.readString();
        this.ServiceNetworkID = in.readString();
        this.TelNumber = in.readString();
        this.HeadImg = in.readString();
        this.NeedLocation = in.readByte() != 0;
        this.trackTime = in.readString();
        this.StaffId = in.readString();
        this.StaffName = in.readString();
        this.OrganizationId = in.readString();
        this.ServiceSpaceId = in.readString();
        this.BaiduMapCorrelationID = in.readString();
        this.StayTime = in.readInt();
        this.OffLineTime = in.readInt();
        this.Distance = in.readDouble();
    }

    /**
     * Android finds this factory through the static field named CREATOR; newArray only allocates
     * the array and leaves every slot null.
     */
    public static final Parcelable.Creator<StaffTrackInfo> CREATOR = new Parcelable.Creator<StaffTrackInfo>() {
        @Override
        public StaffTrackInfo createFromParcel(Parcel source) {
            return new StaffTrackInfo(source);
        }

        @Override
        public StaffTrackInfo[] newArray(int size) {
            return new StaffTrackInfo[size];
        }
    };
}
