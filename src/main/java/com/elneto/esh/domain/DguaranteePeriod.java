/*
 * Pairs an int period value with a display name and implements Android Parcelable so instances can
 * be written into and rebuilt from a Parcel. writeToParcel and the Parcel constructor must handle
 * the two fields in the same order.
 */
package com.elneto.esh.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class DguaranteePeriod implements Parcelable {
    private int dguaranteePeriod;
    private String dguaranteePeriodName;

    public int getDguaranteePeriod() {
        return dguaranteePeriod;
    }

    public void setDguaranteePeriod(int dguaranteePeriod) {
        this.dguaranteePeriod = dguaranteePeriod;
    }

    public String getDguaranteePeriodName() {
        return dguaranteePeriodName;
    }

    public void setDguaranteePeriodName(String dguaranteePeriodName) {
        this.dguaranteePeriodName = dguaranteePeriodName;
    }

    public DguaranteePeriod(int dguaranteePeriod, String dguaranteePeriodName) {
        this.dguaranteePeriod = dguaranteePeriod;
        this.dguaranteePeriodName = dguaranteePeriodName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int goes in before the string, and the Parcel constructor reads them back in this
        // order; reordering one side without the other mixes up the values.
        dest.writeInt(this.dguaranteePeriod);
        dest.writeString(this.dguaranteePeriodName);
    }

    public DguaranteePeriod() {
    }

    protected DguaranteePeriod(Parcel in) {
        this.dguaranteePeriod = in.readInt();
        this.dguaranteePeriodName = in.readString();
    }

    /**
     * Android finds the rebuild logic through a public static final field named CREATOR, so its
     * name and modifiers must stay; createFromParcel delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<DguaranteePeriod> CREATOR = new Creator<DguaranteePeriod>() {
        @Override
        public DguaranteePeriod createFromParcel(Parcel source) {
            return new DguaranteePeriod(source);
        }

        @Override
        public DguaranteePeriod[] newArray(int size) {
            return new DguaranteePeriod[size];
        }
    };
}
