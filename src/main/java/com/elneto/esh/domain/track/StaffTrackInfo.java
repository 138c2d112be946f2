/*
 * Carries summary figures for one staff member's track and makes them Parcelable: ids, contact
 * fields, a location flag, a time string, stay and offline durations and a distance. Unlike
 * StaffTrackData it holds no section list. Values come in through setters or the Parcel
 * constructor. The writer and reader must walk the thirteen fields in one order, because a Parcel
 * keeps no field names.
 */
package com.elneto.esh.domain.track;

import android.os.Parcel;
import android.os.Parcelable;

public class StaffTrackInfo implements Parcelable {
    /**
     * ServiceSpaceID and ServiceSpaceId below are two separate fields, each with its own getter,
     * setter and parcel slot; setting one leaves the other as it was.
     */
    private String ServiceSpaceID;//工程师ServiceSpaceID

    private String ServiceNetworkID;

    private String TelNumber;//电话
    private String HeadImg;//头像
    /**
     * Defaults to false until set, and travels over a Parcel as one byte.
     */
    private boolean NeedLocation;
    /**
     * Lowercase unlike its neighbours, with getTrackTime and setTrackTime as accessors; it is held
     * as an unparsed string.
     */
    private String trackTime;//时间
    private String StaffId;//工程师Id
    private String StaffName;//工程师姓名
    private String OrganizationId;//组织架构ID
    private String ServiceSpaceId;//服务空间ID
    private int StayTime;//停留时间
    private int OffLineTime;//离线时长
    private double Distance;//行驶距离

    public double getDistance(){
	    return Distance;
    }

    public String getHeadImg(){
	    return HeadImg;
    }

    public int getOffLineTime(){
	    return OffLineTime;
    }

    public String getOrganizationId(){
	    return OrganizationId;
    }

    public String getServiceNetworkID(){
	    return ServiceNetworkID;
    }

    public String getServiceSpaceID(){
	    return ServiceSpaceID;
    }

    public String getServiceSpaceId(){
	    return ServiceSpaceId;
    }

    public String getStaffId(){
	    return StaffId;
    }

    public String getStaffName(){
	    return StaffName;
    }

    public int getStayTime(){
	    return StayTime;
    }

    public String getTelNumber(){
	    return TelNumber;
    }

    public String getTrackTime(){
	    return trackTime;
    }

    public boolean isNeedLocation(){
	    return NeedLocation;
    }

    public void setDistance(double distance){
        Distance = distance;
    }

    public void setHeadImg(String headImg){
        HeadImg = headImg;
    }

    public void setNeedLocation(boolean needLocation){
        NeedLocation = needLocation;
    }

    public void setOffLineTime(int offLineTime){
        OffLineTime = offLineTime;
    }

    public void setOrganizationId(String organizationId){
        OrganizationId = organizationId;
    }

    public void setServiceNetworkID(String serviceNetworkID){
        ServiceNetworkID = serviceNetworkID;
    }

    public void setServiceSpaceID(String serviceSpaceID){
        ServiceSpaceID = serviceSpaceID;
    }

    public void setServiceSpaceId(String serviceSpaceId){
        ServiceSpaceId = serviceSpaceId;
    }

    public void setStaffId(String staffId){
        StaffId = staffId;
    }

    public void setStaffName(String staffName){
        StaffName = staffName;
    }

    public void setStayTime(int stayTime){
        StayTime = stayTime;
    }

    public void setTelNumber(String telNumber){
        TelNumber = telNumber;
    }

    public void setTrackTime(String trackTime){
        this.trackTime = trackTime;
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
        dest.writeByte(this.NeedLocation ? (byte) 1 : (byte) 0);
        dest.writeString(this.trackTime);
        dest.writeString(this.StaffId);
        dest.writeString(this.StaffName);
        dest.writeString(this.OrganizationId);
        // This is the second of the two service-space fields, written after OrganizationId; the
        // first one went out at the very start.
        dest.writeString(this.ServiceSpaceId);
        dest.writeInt(this.StayTime);
        dest.writeInt(this.OffLineTime);
        dest.writeDouble(this.Distance);
    }

    public StaffTrackInfo() {
    }

    protected StaffTrackInfo(Parcel in) {
        this.ServiceSpaceID = in.readString();
        this.ServiceNetworkID = in.readString();
        this.TelNumber = in.readString();
        this.HeadImg = in.readString();
        // Reads 1 back as true and 0 as false, matching the byte written for NeedLocation.
        this.NeedLocation = in.readByte() != 0;
        this.trackTime = in.readString();
        this.StaffId = in.readString();
        this.StaffName = in.readString();
        this.OrganizationId = in.readString();
        this.ServiceSpaceId = in.readString();
        this.StayTime = in.readInt();
        this.OffLineTime = in.readInt();
        this.Distance = in.readDouble();
    }

    /**
     * The platform finds this field by the name CREATOR to rebuild single instances and arrays
     * from a Parcel.
     */
    public static final Creator<StaffTrackInfo> CREATOR = new Creator<StaffTrackInfo>() {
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
