/*
 * Describes one staff member's track: identity, organization and service-space ids, contact
 * details, two int durations, a distance and a list of TrackPointInfo sections. It is Parcelable,
 * and the section list is parceled through TrackPointInfo's own writeToParcel and CREATOR. A
 * change to TrackPointInfo's parcel layout therefore carries into this one. The writer and the
 * Parcel constructor must keep the same field order.
 */
package com.elneto.esh.domain.track;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StaffTrackData implements Parcelable {
    private String StaffId;//工程师Id
    private String StaffName;//工程师姓名
    private String OrganizationId;//组织架构ID
    private String ServiceSpaceId;//服务空间ID
    private String Telephone;//电话号码
    private String HeadImg;//头像
    private int StayTime;//停留时间
    private int OffLineTime;//离线时长
    private double Distance;//行驶距离
    /**
     * The getter and setter share this list object rather than copying it, so callers see each
     * other's changes.
     */
    private List<TrackPointInfo> TrackSections;//跟踪片断


    public double getDistance() {
        return Distance;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public int getOffLineTime() {
        return OffLineTime;
    }

    public String getOrganizationId() {
        return OrganizationId;
    }

    public String getServiceSpaceId() {
        return ServiceSpaceId;
    }

    public String getStaffId() {
        return StaffId;
    }

    public String getStaffName() {
        return StaffName;
    }

    public int getStayTime() {
        return StayTime;
    }

    public String getTelephone() {
        return Telephone;
    }

    public List<TrackPointInfo> getTrackSections() {
        return TrackSections;
    }

    public void setDistance(double distance) {
        Distance = distance;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public void setOffLineTime(int offLineTime) {
        OffLineTime = offLineTime;
    }

    public void setOrganizationId(String organizationId) {
        OrganizationId = organizationId;
    }

    public void setServiceSpaceId(String serviceSpaceId) {
        ServiceSpaceId = serviceSpaceId;
    }

    public void setStaffId(String staffId) {
        StaffId = staffId;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }

    public void setStayTime(int stayTime) {
        StayTime = stayTime;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public void setTrackSections(List<TrackPointInfo> trackSections) {
        TrackSections = trackSections;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.StaffId);
        dest.writeString(this.StaffName);
        dest.writeString(this.OrganizationId);
        dest.writeString(this.ServiceSpaceId);
        dest.writeString(this.Telephone);
        dest.writeString(this.HeadImg);
        // Both durations go out as ints and Distance as a double; no units are fixed here, so
        // readers must agree with whatever the setters were given.
        dest.writeInt(this.StayTime);
        dest.writeInt(this.OffLineTime);
        dest.writeDouble(this.Distance);
        // writeTypedList writes the size, then each element's fields without class names, which is
        // why the reader must name TrackPointInfo.CREATOR; a null list is marked with a size of
        // -1.
        dest.writeTypedList(this.TrackSections);
    }

    public StaffTrackData() {
    }

    protected StaffTrackData(Parcel in) {
        this.StaffId = in.readString();
        this.StaffName = in.readString();
        this.OrganizationId = in.readString();
        this.ServiceSpaceId = in.readString();
        this.Telephone = in.readString();
        this.HeadImg = in.readString();
        this.StayTime = in.readInt();
        this.OffLineTime = in.readInt();
        this.Distance = in.readDouble();
        // Yields null when the written list was null and a new list otherwise, so an empty list
        // stays empty rather than becoming null.
        this.TrackSections = in.createTypedArrayList(TrackPointInfo.CREATOR);
    }

    public static final Creator<StaffTrackData> CREATOR = new Creator<StaffTrackData>() {
        @Override
        public StaffTrackData createFromParcel(Parcel source) {
            return new StaffTrackData(source);
        }

        @Override
        public StaffTrackData[] newArray(int size) {
            return new StaffTrackData[size];
        }
    };
}
