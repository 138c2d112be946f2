/*
 * Holds one warehouse record (identity, address, flags, type, a count and a selection flag) and
 * makes it Parcelable so it can be passed between Android components. Callers fill it with
 * setters. writeToParcel writes each field in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The three booleans travel as single bytes.
 */
package com.elneto.esh.domain.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 仓库信息类
 */
public class Warehouses implements Parcelable {

    private String Address;
    private String ID;
    private boolean IsDefaulted;
    private boolean IsDeleted;
    private String Name;
    private String Number;
    private String ServiceNetworkID;
    private String ServiceSpaceID;
    private int Type;
    private int Count;
    /**
     * A selection flag kept with the record; it is parcelled like the other fields, so the
     * selected state survives the transfer.
     */
    private boolean isSelected;
    private int ProductType;

    public Warehouses() {
    }

    public String getAddress() {
        return Address;
    }

    public int getCount() {
        return Count;
    }

    public String getID() {
        return ID;
    }

    /**
     * The two stored flags use the getIs prefix, while isSelected uses the is prefix.
     */
    public boolean getIsDefaulted() {
        return IsDefaulted;
    }

    public boolean getIsDeleted() {
        return IsDeleted;
    }

    public String getName() {
        return Name;
    }

    public String getNumber() {
        return Number;
    }

    public int getProductType() {
        return ProductType;
    }

    public String getServiceNetworkID() {
        return ServiceNetworkID;
    }

    public String getServiceSpaceID() {
        return ServiceSpaceID;
    }

    public int getType() {
        return Type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setIsDefaulted(boolean IsDefaulted) {
        this.IsDefaulted = IsDefaulted;
    }

    public void setIsDeleted(boolean IsDeleted) {
        this.IsDeleted = IsDeleted;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setNumber(String Number) {
        this.Number = Number;
    }

    public void setProductType(int ProductType) {
        this.ProductType = ProductType;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setServiceNetworkID(String ServiceNetworkID) {
        this.ServiceNetworkID = ServiceNetworkID;
    }

    public void setServiceSpaceID(String ServiceSpaceID) {
        this.ServiceSpaceID = ServiceSpaceID;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly; each boolean is written as a
        // single byte, 1 or 0.
        dest.writeString(this.Address);
        dest.writeString(this.ID);
        dest.writeByte(this.IsDefaulted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsDeleted ? (byte) 1 : (byte) 0);
        dest.writeString(this.Name);
        dest.writeString(this.Number);
        dest.writeString(this.ServiceNetworkID);
        dest.writeString(this.ServiceSpaceID);
        dest.writeInt(this.Type);
        dest.writeInt(this.Count);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.ProductType);
    }

    /**
     * Reads by position, so a new field needs its write and its read inserted at the same point in
     * both methods.
     */
    protected Warehouses(Parcel in) {
        this.Address = in.readString();
        this.ID = in.readString();
        // Any nonzero byte restores as true.
        this.IsDefaulted = in.readByte() != 0;
        this.IsDeleted = in.readByte() != 0;
        this.Name = in.readString();
        this.Number = in.readString();
        this.ServiceNetworkID = in.readString();
        this.ServiceSpaceID = in.readString();
        this.Type = in.readInt();
        this.Count = in.readInt();
        this.isSelected = in.readByte() != 0;
        this.ProductType = in.readInt();
    }

    /**
     * The Parcelable contract needs this public static final CREATOR field to rebuild instances
     * and to allocate typed arrays.
     */
    public static final Creator<Warehouses> CREATOR = new Creator<Warehouses>() {
        @Override
        public Warehouses createFromParcel(Parcel source) {
            return new Warehouses(source);
        }

        @Override
        public Warehouses[] newArray(int size) {
            return new Warehouses[size];
        }
    };
}
