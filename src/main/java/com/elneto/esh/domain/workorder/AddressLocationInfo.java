/*
 * Carries a customer name and address, a destination name, an integer map type, longitude and
 * latitude as strings, and a city, and lets Android pass them between components through a Parcel.
 * writeToParcel flattens the seven fields in a fixed order, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two must always change
 * together.
 */
package com.elneto.esh.domain.workorder;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressLocationInfo implements Parcelable {
    private String CustomerName;
    private String customerAddress;
    private String destinationName;
    private int mapType;
    /**
     * Coordinates are kept as text and never parsed here, so no numeric check is made on them.
     */
    private String Longitude;
    private String Latitude;
    private String city;

    public String getCity() {
        return city;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public int getMapType() {
        return mapType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }


    /**
     * Leaves every string null and mapType 0 until the setters are called.
     */
    public AddressLocationInfo() {

    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is string, string, string, int, string, string, string; a new field must go in
        // at the same position in the constructor below, or every later read gets the wrong value.
        dest.writeString(this.CustomerName);
        dest.writeString(this.customerAddress);
        dest.writeString(this.destinationName);
        dest.writeInt(this.mapType);
        dest.writeString(this.Longitude);
        dest.writeString(this.Latitude);
        dest.writeString(this.city);
    }

    protected AddressLocationInfo(Parcel in) {
        this.CustomerName = in.readString();
        this.customerAddress = in.readString();
        this.destinationName = in.readString();
        this.mapType = in.readInt();
        this.Longitude = in.readString();
        this.Latitude = in.readString();
        this.city = in.readString();
    }

    /**
     * Android finds this creator by the field name CREATOR when it rebuilds the object from a
     * Parcel.
     */
    public static final Parcelable.Creator<AddressLocationInfo> CREATOR = new Parcelable.Creator<AddressLocationInfo>() {
        @Override
        public AddressLocationInfo createFromParcel(Parcel source) {
            return new AddressLocationInfo(source);
        }

        @Override
        public AddressLocationInfo[] newArray(int size) {
            return new AddressLocationInfo[size];
        }
    };
}
