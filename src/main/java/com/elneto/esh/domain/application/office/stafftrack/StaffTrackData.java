/*
 * Bundles one staff member's track: identifiers, contact data, a head image, stay and offline
 * times, a distance, and two lists, TrackSections of TrackPointInfo and TrackLines of
 * TrackLineInfo. It implements Parcelable, so a whole track, including both lists, can be handed
 * to another Android component. writeToParcel and the Parcel constructor share one fixed field
 * order. Both element types must themselves be Parcelable and expose a CREATOR for the lists to
 * make the round trip.
 */
package com.elneto.esh.domain.application.office.stafftrack;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StaffTrackData implements Parcelable {

    private String StaffId;
    private String StaffName;
    private String OrganizationId;
    private String ServiceSpaceId;
    private String Telephone;
    private String HeadImg;
    /**
     * StayTime and OffLineTime are plain ints with no unit enforced here; they travel through the
     * Parcel as 4-byte ints.
     */
    private int StayTime;
    private int OffLineTime;
    private double Distance;
    private List<TrackPointInfo> TrackSections;
    private List<TrackLineInfo> TrackLines;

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

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String Telephone) {
        this.Telephone = Telephone;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String HeadImg) {
        this.HeadImg = HeadImg;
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

    public List<TrackPointInfo> getTrackSections() {
        return TrackSections;
    }

    public void setTrackSections(List<TrackPointInfo> TrackSections) {
        this.TrackSections = TrackSections;
    }

    public List<TrackLineInfo> getTrackLines() {
        return TrackLines;
    }

    public void setTrackLines(List<TrackLineInfo> TrackLines) {
        this.TrackLines = TrackLines;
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
        dest.writeInt(this.StayTime);
        dest.writeInt(this.OffLineTime);
        dest.writeDouble(this.Distance);
        // writeTypedList writes the element count and then each element in order. For a null list
        // it writes -1, which createTypedArrayList turns back into null, while an empty list comes
        // back as an empty ArrayList.
        dest.writeTypedList(this.TrackSections);
        dest.writeTypedList(this.TrackLines);
    }

    public StaffTrackData() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them. The two lists must be read last, with
     * TrackSections before TrackLines, to match the write side.
     */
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
        // createTypedArrayList calls the given CREATOR for each element, so the list read back is
        // a new ArrayList of new objects, not the sender's instances.
        this.TrackSections = in.createTypedArrayList(TrackPointInfo.CREATOR);
        this.TrackLines = in.createTypedArrayList(TrackLineInfo.CREATOR);
    }

    public static final Parcelable.Creator<StaffTrackData> CREATOR = new Parcelable.Creator<StaffTrackData>() {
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
