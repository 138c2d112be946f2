/*
 * Describes one track record for a staff member: a name, coordinates, a numeric location time and
 * its string form SLocTime, an integer type and duration, and address text. It implements
 * Parcelable so that lists of these can be passed between Android components, for example inside
 * StaffTrackData. writeToParcel and the Parcel constructor share one field order, and CREATOR
 * rebuilds instances.
 */
package com.elneto.esh.domain.application.office.stafftrack;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe:轨迹信息
 */

public class TrackLineInfo implements Parcelable {

    private String StaffName;
    private double Longitude;
    private double Latitude;
    /**
     * LocTime and SLocTime are kept as separate fields, and nothing here derives one from the
     * other, so both must be set if both are read.
     */
    private long LocTime;
    private int Type;
    private int Duration;
    private String SLocTime;
    private String LocationText;//地址

    public String getLocationText() {
        return LocationText;
    }

    public void setLocationText(String locationText) {
        LocationText = locationText;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String StaffName) {
        this.StaffName = StaffName;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double Longitude) {
        this.Longitude = Longitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double Latitude) {
        this.Latitude = Latitude;
    }

    public long getLocTime() {
        return LocTime;
    }

    public void setLocTime(long LocTime) {
        this.LocTime = LocTime;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public int getDuration() {
        return Duration;
    }

    public void setDuration(int Duration) {
        this.Duration = Duration;
    }

    public String getSLocTime() {
        return SLocTime;
    }

    public void setSLocTime(String SLocTime) {
        this.SLocTime = SLocTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.StaffName);
        dest.writeDouble(this.Longitude);
        dest.writeDouble(this.Latitude);
        dest.writeLong(this.LocTime);
        dest.writeInt(this.Type);
        dest.writeInt(this.Duration);
        dest.writeString(this.SLocTime);
        dest.writeString(this.LocationText);
    }

    public TrackLineInfo() {
    }

    protected TrackLineInfo(Parcel in) {
        this.StaffName = in.readString();
        this.Longitude = in.readDouble();
        this.Latitude = in.readDouble();
        this.LocTime = in.readLong();
        this.Type = in.readInt();
        this.Duration = in.readInt();
        this.SLocTime = in.readString();
        this.LocationText = in.readString();
    }

    /**
     * createTypedArrayList in StaffTrackData calls this CREATOR once for each list element.
     */
    public static final Parcelable.Creator<TrackLineInfo> CREATOR = new Parcelable.Creator<TrackLineInfo>() {
        @Override
        public TrackLineInfo createFromParcel(Parcel source) {
            return new TrackLineInfo(source);
        }

        @Override
        public TrackLineInfo[] newArray(int size) {
            return new TrackLineInfo[size];
        }
    };
}
