/*
 * Represents one track point. It stores the coordinates both as two doubles and as a Baidu map
 * LatLng, along with a dash flag, a duration, a location time, a creation time string and address
 * text. It implements Parcelable: writeToParcel and the Parcel constructor must keep the same
 * order, and CREATOR rebuilds instances from a Parcel.
 */
package com.elneto.esh.domain.application.office.stafftrack;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

public class FormatTrackPoint implements Parcelable {

    /**
     * latitude and longitude are public and also have accessors. They are stored separately from
     * point, and nothing keeps the two copies of the coordinates in agreement.
     */
    public double latitude;
    public double longitude;
    private boolean isDash;
    private long duration;
    private long locTime;
    private String LocationTxt;

    private LatLng point;

    private String createTime;

    public String getLocationTxt() {
        return LocationTxt;
    }

    public void setLocationTxt(String locationTxt) {
        LocationTxt = locationTxt;
    }

    public boolean isDash() {
        return isDash;
    }

    public void setDash(boolean dash) {
        isDash = dash;
    }

    public double getLatitude() {

        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getLocTime() {
        return locTime;
    }

    public void setLocTime(long locTime) {
        this.locTime = locTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public LatLng getPoint() {
        return point;
    }

    public void setPoint(LatLng point) {
        this.point = point;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeByte(this.isDash ? (byte) 1 : (byte) 0);
        dest.writeLong(this.duration);
        dest.writeLong(this.locTime);
        // writeParcelable records the LatLng's class name before its data, or writes a null marker
        // when point is null, so readParcelable below can restore either case.
        dest.writeParcelable(this.point, flags);
        dest.writeString(this.createTime);
        dest.writeString(this.LocationTxt);
    }

    public FormatTrackPoint() {
    }

    protected FormatTrackPoint(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.isDash = in.readByte() != 0;
        this.duration = in.readLong();
        this.locTime = in.readLong();
        // Passing the LatLng class loader lets the Parcel find the map library class when it
        // rebuilds point.
        this.point = in.readParcelable(LatLng.class.getClassLoader());
        this.createTime = in.readString();
        // LocationTxt comes last on both sides even though it is declared before point and
        // createTime; a new field must be appended at the same position in both methods.
        this.LocationTxt = in.readString();
    }

    public static final Parcelable.Creator<FormatTrackPoint> CREATOR = new Parcelable.Creator<FormatTrackPoint>() {
        @Override
        public FormatTrackPoint createFromParcel(Parcel source) {
            return new FormatTrackPoint(source);
        }

        @Override
        public FormatTrackPoint[] newArray(int size) {
            return new FormatTrackPoint[size];
        }
    };
}
