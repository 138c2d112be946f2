/*
 * Wraps a result code, an error message and a list of items, each holding identifiers, names, a
 * number, a type, area, address, contact details, a creation time and a deleted flag. Items
 * implement Android's Parcelable. writeToParcel writes the thirteen fields in one fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order. The outer
 * wrapper does not implement Parcelable, so it cannot be written to a Parcel as one.
 */
package com.elneto.esh.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ServiceNetWorks {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set, so callers must tell an unset list apart from an empty one.
     */
    private List<ServiceNetWorkItem> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<ServiceNetWorkItem> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<ServiceNetWorkItem> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ServiceNetWorkItem implements Parcelable {

        /**
         * Declared in the same order that writeToParcel writes and the Parcel constructor reads. A
         * new field must be added at the same position in both methods.
         */
        private String OrganizationID;
        private String ServiceSpaceID;
        private String Name;
        private String Number;
        private String ShortName;
        private int Type;
        private String Area;
        private String Address;
        private String Contact;
        private String ContactNumber;
        private String CreateTime;
        private boolean IsDeleted;
        private String ID;

        /**
         * Lets an item be built empty and filled through setters, apart from the Parcel path.
         */
        public ServiceNetWorkItem() {
        }


        public String getAddress() {
            return Address;
        }

        public String getArea() {
            return Area;
        }

        public String getContact() {
            return Contact;
        }

        public String getContactNumber() {
            return ContactNumber;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getID() {
            return ID;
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

        public String getOrganizationID() {
            return OrganizationID;
        }

        /**
         * Returns the String field through an Object return type, so a caller needs a cast or
         * toString to treat it as text.
         */
        public Object getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getShortName() {
            return ShortName;
        }

        public int getType() {
            return Type;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public void setContact(String Contact) {
            this.Contact = Contact;
        }

        public void setContactNumber(String ContactNumber) {
            this.ContactNumber = ContactNumber;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setID(String ID) {
            this.ID = ID;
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

        public void setOrganizationID(String OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setShortName(String ShortName) {
            this.ShortName = ShortName;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        /**
         * Zero means the parcel holds no file descriptors. That is consistent here, since only
         * strings, one int and one byte are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A Parcel carries no field names, so each write must match the read at the same
            // position in the constructor. Swapping two writeString calls would quietly swap those
            // two values on the receiving side.
            dest.writeString(this.OrganizationID);
            dest.writeString(this.ServiceSpaceID);
            dest.writeString(this.Name);
            dest.writeString(this.Number);
            dest.writeString(this.ShortName);
            dest.writeInt(this.Type);
            dest.writeString(this.Area);
            dest.writeString(this.Address);
            dest.writeString(this.Contact);
            dest.writeString(this.ContactNumber);
            dest.writeString(this.CreateTime);
            // The flag travels as one byte: true is written as 1 and false as 0. The constructor
            // maps any non-zero byte back to true.
            dest.writeByte(this.IsDeleted ? (byte) 1 : (byte) 0);
            dest.writeString(this.ID);
        }

        /**
         * Reads the fields in exactly the order writeToParcel wrote them, and null strings written
         * by writeString come back as null.
         */
        protected ServiceNetWorkItem(Parcel in) {
            this.OrganizationID = in.readString();
            this.ServiceSpaceID = in.readString();
            this.Name = in.readString();
            this.Number = in.readString();
            this.ShortName = in.readString();
            this.Type = in.readInt();
            this.Area = in.readString();
            this.Address = in.readString();
            this.Contact = in.readString();
            this.ContactNumber = in.readString();
            this.CreateTime = in.readString();
            this.IsDeleted = in.readByte() != 0;
            this.ID = in.readString();
        }

        /**
         * Android looks up this public static field named CREATOR to rebuild items from a Parcel.
         * createFromParcel hands the Parcel to the constructor above, and newArray allocates a
         * typed array of the given size.
         */
        public static final Creator<ServiceNetWorkItem> CREATOR = new Creator<ServiceNetWorkItem>() {
            @Override
            public ServiceNetWorkItem createFromParcel(Parcel source) {
                return new ServiceNetWorkItem(source);
            }

            @Override
            public ServiceNetWorkItem[] newArray(int size) {
                return new ServiceNetWorkItem[size];
            }
        };
    }
}
