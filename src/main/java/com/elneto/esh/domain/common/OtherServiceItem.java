/*
 * Holds a result code, an error message and an ArrayList of ServiceItem entries; the holder itself
 * is plain data, while each ServiceItem can be written to and rebuilt from an Android Parcel.
 * writeToParcel and the Parcel constructor move all twelve item fields in one fixed order, and
 * CREATOR lets the platform rebuild single items and arrays from that stream.
 */
package com.elneto.esh.domain.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OtherServiceItem {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * ResultValue is null until set, and the getter returns the same ArrayList, so callers share
     * it and can modify it.
     */
    private ArrayList<ServiceItem> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ArrayList<ServiceItem> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(ArrayList<ServiceItem> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ServiceItem  implements Parcelable {

        private boolean isChecked;
        private String ID;
        private String Name;
        private float Price;
        private float NetworkPrice;//服务网点价格
        private float StaffPrice;//员工价格

        private String Type;
        private int IsCharged;//是否收费

        private String CategoryName;//服务项目类别
        private int StaffMethod;//加价方式
        private int Count;//数量

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String categoryName) {
            CategoryName = categoryName;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int count) {
            this.Count = count;
        }

        /**
         * Maps a null ID to an empty string. writeToParcel writes the raw field, however, so a
         * null ID is parcelled as null and still reads back through here as an empty string.
         */
        public String getID() {
            return ID == null?"":ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        /**
         * setCharged and setIsCharged both write IsCharged, and isCharged and getIsCharged both
         * return it as an int, so each pair is interchangeable.
         */
        public void setCharged(int charged) {
            IsCharged = charged;
        }

        public float getNetworkPrice() {
            return NetworkPrice;
        }

        public void setNetworkPrice(float networkPrice) {
            NetworkPrice = networkPrice;
        }

        public float getPrice() {
            return Price;
        }

        public void setPrice(float price) {
            Price = price;
        }

        public int getIsCharged() {
            return IsCharged;
        }

        public void setIsCharged(int isCharged) {
            IsCharged = isCharged;
        }

        public int isCharged() {
            return IsCharged;
        }

        public int getStaffMethod() {
            return StaffMethod;
        }

        public void setStaffMethod(int staffMethod) {
            StaffMethod = staffMethod;
        }

        public float getStaffPrice() {
            return StaffPrice;
        }

        public void setStaffPrice(float staffPrice) {
            StaffPrice = staffPrice;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        /**
         * Although declared among the methods, TypeId is still parcelled, seventh in the order
         * between IsCharged and StaffPrice.
         */
        private String TypeId;

        public String getTypeId() {
            return TypeId;
        }

        public void setTypeId(String typeId) {
            TypeId = typeId;
        }

        @Override
        public int describeContents() {
            // Zero reports that the flattened item holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ID);
            dest.writeString(this.Name);
            dest.writeString(this.Type);
            dest.writeString(this.CategoryName);
            dest.writeFloat(this.Price);
            dest.writeInt(this.IsCharged);
            dest.writeString(this.TypeId);
            dest.writeFloat(this.StaffPrice);
            dest.writeFloat(this.NetworkPrice);
            // The boolean goes out as one byte, 1 or 0, and the reader takes any nonzero byte as
            // true.
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
            dest.writeInt(this.Count);
            dest.writeInt(this.StaffMethod);
        }

        /**
         * Leaves every field at its default, so getID on a fresh item returns an empty string and
         * the prices read 0.
         */
        public ServiceItem() {
        }

        /**
         * CREATOR uses this to rebuild an item; the caller must pass a Parcel positioned at data
         * written by writeToParcel.
         */
        protected ServiceItem(Parcel in) {
            this.ID = in.readString();
            this.Name = in.readString();
            this.Type = in.readString();
            this.CategoryName = in.readString();
            this.Price = in.readFloat();
            this.IsCharged = in.readInt();
            this.TypeId = in.readString();
            this.StaffPrice = in.readFloat();
            this.NetworkPrice = in.readFloat();
            this.isChecked = in.readByte() != 0;
            this.Count = in.readInt();
            this.StaffMethod = in.readInt();
        }

        /**
         * Android looks up this field by the name CREATOR on a Parcelable class to unparcel it, so
         * it must stay public static final.
         */
        public static final Creator<ServiceItem> CREATOR = new Creator<ServiceItem>() {
            @Override
            public ServiceItem createFromParcel(Parcel source) {
                return new ServiceItem(source);
            }

            @Override
            public ServiceItem[] newArray(int size) {
                // Returns an array of nulls of the requested size for the platform to fill.
                return new ServiceItem[size];
            }
        };
    }
}
