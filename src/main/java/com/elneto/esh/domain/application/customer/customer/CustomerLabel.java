/*
 * Represents a selectable label with an ID, a name, a service-space ID and a checked flag, made
 * Parcelable so Android can pass it between components. writeToParcel and the protected Parcel
 * constructor must handle the fields in the same order (ID, Name, ServiceSpaceID, then the flag),
 * or values land in the wrong fields. CREATOR is the hook Android uses to rebuild instances and
 * arrays.
 */
package com.elneto.esh.domain.application.customer.customer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 标签
 */
public class CustomerLabel implements Parcelable {

    /**
     * 标签ID
     */

    private String ID;
    /**
     * 标签名称
     */

    private String Name;
    private String ServiceSpaceID;
    private boolean isChecked;   //是否选中

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public CustomerLabel() {
    }

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getServiceSpaceID() {
        return ServiceSpaceID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setServiceSpaceID(String ServiceSpaceID) {
        this.ServiceSpaceID = ServiceSpaceID;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ID);
        dest.writeString(this.Name);
        dest.writeString(this.ServiceSpaceID);
        // The flag is written as one byte, 1 for true and 0 for false, and read back as true for
        // any nonzero byte.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    protected CustomerLabel(Parcel in) {
        this.ID = in.readString();
        this.Name = in.readString();
        this.ServiceSpaceID = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CustomerLabel> CREATOR = new Parcelable.Creator<CustomerLabel>() {
        @Override
        public CustomerLabel createFromParcel(Parcel source) {

            return new CustomerLabel(source);
        }

        @Override
        public CustomerLabel[] newArray(int size) {

            return new CustomerLabel[size];
        }
    };
}
