/*
 * Models a reply listing service networks: the outer class carries an error message, a result code
 * and a list of ServiceNetWorkItem. Only the nested item class is Parcelable, so single items can
 * be written to an Android Parcel while the envelope itself cannot. Each item writes its thirteen
 * values in writeToParcel and reads them back in the same order in its Parcel constructor, and
 * CREATOR links the two. The item parcels the same values in the same order as ServiceNetInfo,
 * without that class's trailing isChecked flag.
 */
package com.elneto.esh.domain.workorder;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ServiceNetWorks {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set; the getter returns this same list reference rather than a copy.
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

    /**
     * The field declaration order differs from the Parcel order; only the order in writeToParcel
     * and the Parcel constructor matters for the round trip.
     */
    public static class ServiceNetWorkItem implements Parcelable{

        private String Address;
        private String Area;
        private String Contact;
        private String ContactNumber;
        private String CreateTime;
        private String ID;
        /**
         * Defaults to false when unset and is parcelled as a single byte.
         */
        private boolean IsDeleted;
        private String Name;
        private String Number;
        private String OrganizationID;
        private String ServiceSpaceID;
        private String ShortName;
        private int Type;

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
         * Declared to return Object though the field is a String, so callers need a cast to treat
         * it as text.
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

        @Override
        public int describeContents() {
            // Zero: the parcelled form holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes start with OrganizationID and ServiceSpaceID, not with Address as declared;
            // the Parcel constructor must read in this same sequence.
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
            // True becomes byte 1 and false becomes byte 0; the reader treats any nonzero byte as
            // true.
            dest.writeByte(this.IsDeleted ? (byte) 1 : (byte) 0);
            // ID is the last value written, so anything appended after it needs a matching read
            // appended after the ID read.
            dest.writeString(this.ID);
        }

        /**
         * Leaves every field at its Java default: null for strings, 0 for Type and false for
         * IsDeleted.
         */
        public ServiceNetWorkItem() {
        }

        /**
         * Each read mirrors the write at the same position; for example, the sixth value is the
         * Type int, so swapping two reads of different types would misread everything after them.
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
         * Android uses this static field to rebuild items from a Parcel; newArray returns an array
         * of the requested size filled with null.
         */
        public static final Parcelable.Creator<ServiceNetWorkItem> CREATOR = new Parcelable.Creator<ServiceNetWorkItem>() {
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
