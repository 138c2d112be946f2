/*
 * Parcelable record of a name, two coordinates, several time and text fields, a staff ID, a
 * telephone and a need-location flag. writeToParcel and the Parcel constructor move all ten fields
 * in one fixed order, and CREATOR lets Android rebuild an instance from a parcel.
 */
package com.elneto.esh.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationEntity implements Parcelable {
    private String name;
    /**
     * latitude and longitude are public as well as having getters and setters, so code can change
     * them without going through setLatitude or setLongitude. Both read 0.0 when never set, which
     * is a valid coordinate rather than a marker for a missing value.
     */
    public double latitude;
    public double longitude;
    private String modifyTime;
    private String lastPosition;
    private String headImage;
    private String trackTime;
    private String staffId;
    private String telephone;
    /**
     * The accessors are isNeedLocation and setNeedLocation, so the derived bean property is
     * needLocation while the field is isNeedLocation.
     */
    private boolean isNeedLocation;

    public String getHeadImage() {
        return this.headImage;
    }

    public String getLastPosition() {
        return this.lastPosition;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public String getModifyTime() {
        return this.modifyTime;
    }

    public String getName() {
        return this.name;
    }

    public String getStaffId() {
        return this.staffId;
    }

    public String getTelephone() {
        return this.telephone;
    }

    public String getTrackTime() {
        return this.trackTime;
    }

    public boolean isNeedLocation() {
        return this.isNeedLocation;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setLastPosition(String lastPosition) {
        this.lastPosition = lastPosition;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedLocation(boolean isNeedLocation) {
        this.isNeedLocation = isNeedLocation;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTrackTime(String trackTime) {
        this.trackTime = trackTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ten values go in this order: name, latitude, longitude, modifyTime, lastPosition,
        // headImage, trackTime, staffId, telephone, isNeedLocation. The Parcel constructor reads
        // them in the same order, so a field inserted here must take the same position there.
        dest.writeString(this.name);
        // writeDouble keeps full double precision, so the coordinates come back exactly as
        // written.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.modifyTime);
        dest.writeString(this.lastPosition);
        dest.writeString(this.headImage);
        dest.writeString(this.trackTime);
        dest.writeString(this.staffId);
        dest.writeString(this.telephone);
        // The flag goes as one byte, 1 or 0, and reads back as true for any non-zero byte.
        dest.writeByte(this.isNeedLocation ? (byte) 1 : (byte) 0);
    }

    public LocationEntity() {
    }

    /**
     * A Parcel is read sequentially, so each read here consumes the value written at the same
     * position; reading out of order would misinterpret every later value.
     */
    protected LocationEntity(Parcel in) {
        this.name = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.modifyTime = in.readString();
        this.lastPosition = in.readString();
        this.headImage = in.readString();
        this.trackTime = in.readString();
        this.staffId = in.readString();
        this.telephone = in.readString();
        this.isNeedLocation = in.readByte() != 0;
    }

    /**
     * Android looks up this public static CREATOR to rebuild instances. createFromParcel delegates
     * to the Parcel constructor, and newArray allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<LocationEntity> CREATOR = new Parcelable.Creator<LocationEntity>() {
        @Override
        public LocationEntity createFromParcel(Parcel source) {
            return new LocationEntity(source);
        }

        @Override
        public LocationEntity[] newArray(int size) {
            return new LocationEntity[size];
        }
    };
}
