/*
 * Holds one point as two public doubles and makes it Parcelable, writing latitude then longitude
 * and reading them back in that same order.
 */
package com.elneto.esh.domain.workorder;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A map point in degrees, kept inside MapGeoResultInfo ("location": {"longitude", "latitude"}).
 */
public class LocLatLng implements Parcelable {

    public double latitude;
    public double longitude;

    /**
     * Takes latitude first, the reverse of the longitude-then-latitude order in the JSON shown
     * above.
     */
    public LocLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    /**
     * Must read in writeToParcel's order; swapping either side swaps the two coordinates.
     */
    protected LocLatLng(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    public static final Parcelable.Creator<LocLatLng> CREATOR = new Parcelable.Creator<LocLatLng>() {
        @Override
        public LocLatLng createFromParcel(Parcel source) {
            return new LocLatLng(source);
        }

        @Override
        public LocLatLng[] newArray(int size) {
            return new LocLatLng[size];
        }
    };
}
