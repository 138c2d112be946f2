/*
 * Holds one response whose payload is an ArrayList of ServiceItem records, and makes each
 * ServiceItem an Android Parcelable. Single items, or lists of them, can then be written to and
 * rebuilt from a Parcel. writeToParcel and the Parcel constructor form a pair through the CREATOR
 * field, whose createFromParcel reads the fields back. Each item also carries an isChecked flag
 * that travels with it through the parcel.
 */
package com.elneto.esh.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OtherServiceItem {
    private String ErrorMsg;

    public String getErrorMsg() { return ErrorMsg; }

    public void setErrorMsg(String ErrorMsg) { this.ErrorMsg = ErrorMsg; }

    private int ResultCode;

    public int getResultCode() { return ResultCode; }

    public void setResultCode(int ResultCode) { this.ResultCode = ResultCode; }

    /**
     * Declared as ArrayList, so it can be put into an Intent or Bundle as a parcelable array list
     * without conversion.
     */
    private ArrayList<ServiceItem> ResultValue;

    public ArrayList<ServiceItem> getResultValue() { return ResultValue; }

    public void setResultValue(ArrayList<ServiceItem> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ServiceItem implements Parcelable {
        private String ID;
        private String Name;
        private String Type;
        private float Price;
        private int IsCharged;
        private String TypeId;
        private float StaffPrice ;
        private float NetworkPrice;
        private boolean isChecked;
        private int Count;

        public int getCount() {
            return Count;
        }

        // never returns null; a missing ID comes back as an empty string
        public String getID(){
            return ID==null?"":ID;
        }
        public void setCount(int Count) {
            this.Count = Count;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        /**
         * setCharged and setIsCharged both write IsCharged, and isCharged and getIsCharged both
         * read it, with isCharged returning an int.
         */
        public void setCharged(int charged) {
            IsCharged = charged;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public int isCharged() {
            return IsCharged;
        }

        public String getName() { return Name; }

        public int getIsCharged() { return IsCharged; }

        public void setIsCharged(int IsCharged) { this.IsCharged = IsCharged; }

        public void setName(String Name) { this.Name = Name; }

        public float getPrice() { return Price; }

        public void setPrice(float Price) { this.Price = Price; }

        public String getType() { return Type; }

        public void setType(String Type) { this.Type = Type; }

        public String getTypeId() { return TypeId; }

        public void setTypeId(String TypeId) { this.TypeId = TypeId; }

        public float getStaffPrice() { return StaffPrice; }

        public void setStaffPrice(float StaffPrice) { this.StaffPrice = StaffPrice; }

        public void setNetworkPrice(float networkPrice) {
            NetworkPrice = networkPrice;
        }

        public float getNetworkPrice() {
            return NetworkPrice;
        }
        /**
         * Android uses this static field, which must be named CREATOR, to rebuild items; newArray
         * only allocates an array of nulls of the requested size.
         */
        public static final Parcelable.Creator<ServiceItem> CREATOR = new Creator<ServiceItem>() {
            @Override
            public ServiceItem createFromParcel(Parcel in) {
                return new ServiceItem(in);
            }

            @Override
            public ServiceItem[] newArray(int size) {
                return new ServiceItem[size];
            }
        };

        /**
         * Declaring the Parcel constructor removes Java's implicit default constructor, so this
         * empty one keeps new ServiceItem() available with every field at its default.
         */
        public ServiceItem() {
        }

        /**
         * Returns 0 because none of the written fields are file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Any field added here must be written and read at the same position in the Parcel
         * constructor; one missing or swapped entry makes every later read return the wrong value.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.ID);
            parcel.writeString(this.Name);
            parcel.writeString(this.Type);
            parcel.writeFloat(this.Price);
            parcel.writeInt(this.IsCharged);
            parcel.writeString(this.TypeId);
            parcel.writeFloat(this.StaffPrice);
            parcel.writeFloat(this.NetworkPrice);
            // The boolean goes out as one byte, 1 for true and 0 for false.
            parcel.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
            parcel.writeInt(this.Count);
        }

        // reads fields in the same order writeToParcel writes them
        protected ServiceItem(Parcel in) {
            this.ID = in.readString();
            this.Name = in.readString();
            this.Type = in.readString();
            this.Price = in.readFloat();
            this.IsCharged = in.readInt();
            this.TypeId = in.readString();
            this.StaffPrice = in.readFloat();
            this.NetworkPrice = in.readFloat();
            // Any nonzero byte reads back as true, so a written 1 restores isChecked as true.
            this.isChecked = in.readByte() != 0;
            this.Count = in.readInt();
        }
    }
}
