/*
 * Makes a list response Parcelable so it can travel through Android Parcels: the outer class holds
 * ResultCode, ErrorMsg and a list of ServiceSpaceItem, and each item holds twenty values.
 * writeToParcel writes values in a fixed sequence, and the protected Parcel constructor, reached
 * through CREATOR, reads them back in exactly that sequence. The outer class delegates each item
 * to ServiceSpaceItem's own writeToParcel and CREATOR. A Parcel carries no field names, so
 * reordering, adding or dropping a write without the matching read shifts every later value.
 * Several item booleans have two getters, and IsDeleted and IsDefaulted also two setters, all
 * touching one field.
 */
package com.elneto.esh.domain.application.organization.servicespace;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 服务空间列表实体
 */

public class ServiceSpsce implements Parcelable {

    private String ErrorMsg;
    private int ResultCode;
    private List<ServiceSpaceItem> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<ServiceSpaceItem> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<ServiceSpaceItem> ResultValue) {
        this.ResultValue = ResultValue;
    }

    @Override
    public int describeContents() {
        // Returns 0 because neither class writes file descriptors or other special objects into
        // the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order ResultCode, ErrorMsg, ResultValue must match the reads in the Parcel
        // constructor below; swapping the first two would misread both values.
        dest.writeInt(this.ResultCode);
        dest.writeString(this.ErrorMsg);
        // Each item is written through its own writeToParcel; a null list is written as a length
        // of -1, which createTypedArrayList turns back into null.
        dest.writeTypedList(this.ResultValue);
    }

    /**
     * Leaves ErrorMsg and ResultValue null and ResultCode 0 until the setters run.
     */
    public ServiceSpsce() {
    }

    protected ServiceSpsce(Parcel in) {
        this.ResultCode = in.readInt();
        this.ErrorMsg = in.readString();
        // Builds an ArrayList by calling ServiceSpaceItem.CREATOR once per stored entry, so the
        // list class after unparceling may differ from the one that was written.
        this.ResultValue = in.createTypedArrayList(ServiceSpaceItem.CREATOR);
    }

    /**
     * The Android framework looks up this public static CREATOR field by name to rebuild
     * instances, so it must keep this name and these modifiers.
     */
    public static final Parcelable.Creator<ServiceSpsce> CREATOR = new Parcelable.Creator<ServiceSpsce>() {
        @Override
        public ServiceSpsce createFromParcel(Parcel source) {
            return new ServiceSpsce(source);
        }

        @Override
        public ServiceSpsce[] newArray(int size) {
            // Returns an array of the requested size whose slots all start null.
            return new ServiceSpsce[size];
        }
    };

    /**
     * Each item carries its own CREATOR and writeToParcel, so the outer list can be parceled item
     * by item.
     */
    public static class ServiceSpaceItem implements Parcelable {

        private String CreateTime;
        private String Description;
        private int EditionType;
        private String EffectiveDate;
        private String FailureDate;
        private boolean HasAccessory;
        private boolean HasStatemented;
        private String ID;
        private boolean IsDefaulted;
        private boolean IsDeleted;
        private String Logo;
        private String Name;
        private String OrganizationID;
        private String OrganizationName;
        private String ServiceSpaceID;
        private String ServiceSpaceName;
        private String UserID;

        public String getServiceSpaceName() {
            return ServiceSpaceName;
        }

        public void setServiceSpaceName(String serviceSpaceName) {
            ServiceSpaceName = serviceSpaceName;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }

        public boolean isDeleted() {
            return IsDeleted;
        }

        /**
         * setDeleted and setIsDeleted both write IsDeleted, and isDeleted and getIsDeleted both
         * read it; either pair can be used.
         */
        public void setDeleted(boolean deleted) {
            IsDeleted = deleted;
        }

        public boolean isDefaulted() {
            return IsDefaulted;
        }

        /**
         * Same for IsDefaulted: setDefaulted and setIsDefaulted write one field, and isDefaulted
         * and getIsDefaulted read it.
         */
        public void setDefaulted(boolean defaulted) {
            IsDefaulted = defaulted;
        }

        public boolean isDisable() {
            return IsDisable;
        }

        public void setDisable(boolean disable) {
            IsDisable = disable;
        }

        /**
         * Declared here among the accessors but parceled near the end of the sequence, after
         * UserID.
         */
        private boolean IsDisable;

        public boolean isExpire() {
            return IsExpire;
        }

        public void setExpire(boolean expire) {
            IsExpire = expire;
        }

        private boolean IsExpire;

        public int getMessageCount() {
            return MessageCount;
        }

        public void setMessageCount(int messageCount) {
            MessageCount = messageCount;
        }

        /**
         * Defaults to 0; parceled as the final int of the item sequence.
         */
        private int MessageCount;

        public String getCreateTime() {
            return CreateTime;
        }

        public String getDescription() {
            return Description;
        }

        public int getEditionType() {
            return EditionType;
        }

        public String getEffectiveDate() {
            return EffectiveDate;
        }

        public String getFailureDate() {
            return FailureDate;
        }

        /**
         * getHasAccessory and isHasAccessory return the same field, as do getHasStatemented and
         * isHasStatemented; setHasAccessory and setHasStatemented are their only writers.
         */
        public boolean getHasAccessory() {
            return HasAccessory;
        }

        public boolean getHasStatemented() {
            return HasStatemented;
        }

        public boolean isHasAccessory() {
            return HasAccessory;
        }

        public boolean isHasStatemented() {
            return HasStatemented;
        }

        public String getID() {
            return ID;
        }

        public boolean getIsDefaulted() {
            return IsDefaulted;
        }

        public boolean getIsDeleted() {
            return IsDeleted;
        }

        public String getLogo() {
            return Logo;
        }

        public String getName() {
            return Name;
        }

        public String getOrganizationID() {
            return OrganizationID;
        }

        public String getOrganizationName() {
            return OrganizationName;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setEditionType(int EditionType) {
            this.EditionType = EditionType;
        }

        public void setEffectiveDate(String EffectiveDate) {
            this.EffectiveDate = EffectiveDate;
        }

        public void setFailureDate(String FailureDate) {
            this.FailureDate = FailureDate;
        }

        public void setHasAccessory(boolean HasAccessory) {
            this.HasAccessory = HasAccessory;
        }

        public void setHasStatemented(boolean HasStatemented) {
            this.HasStatemented = HasStatemented;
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

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setOrganizationID(String OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public void setOrganizationName(String OrganizationName) {
            this.OrganizationName = OrganizationName;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes twenty values in this order: five strings, the EditionType int, three
            // strings, four boolean bytes, four strings, two boolean bytes and the MessageCount
            // int; the Parcel constructor must read the same types in the same order.
            dest.writeString(this.OrganizationID);
            dest.writeString(this.OrganizationName);
            dest.writeString(this.Name);
            dest.writeString(this.Logo);
            dest.writeString(this.Description);
            dest.writeInt(this.EditionType);
            dest.writeString(this.EffectiveDate);
            dest.writeString(this.FailureDate);
            dest.writeString(this.CreateTime);
            // Each flag is written as one byte: true writes 1 and false writes 0, and the
            // constructor maps any nonzero byte back to true.
            dest.writeByte(this.IsDeleted ? (byte) 1 : (byte) 0);
            dest.writeByte(this.IsDefaulted ? (byte) 1 : (byte) 0);
            dest.writeByte(this.HasAccessory ? (byte) 1 : (byte) 0);
            dest.writeByte(this.HasStatemented ? (byte) 1 : (byte) 0);
            dest.writeString(this.ID);
            dest.writeString(this.ServiceSpaceID);
            dest.writeString(this.ServiceSpaceName);
            dest.writeString(this.UserID);
            // IsDisable, IsExpire and MessageCount follow UserID; the constructor reads them in
            // this same trailing position.
            dest.writeByte(this.IsDisable ? (byte) 1 : (byte) 0);
            dest.writeByte(this.IsExpire ? (byte) 1 : (byte) 0);
            dest.writeInt(this.MessageCount);
        }

        public ServiceSpaceItem() {
        }

        /**
         * Reads with the same methods in the same order as writeToParcel; for example, the four
         * readByte calls after CreateTime yield IsDeleted, IsDefaulted, HasAccessory and
         * HasStatemented, so swapping two reads would swap those flags.
         */
        protected ServiceSpaceItem(Parcel in) {
            this.OrganizationID = in.readString();
            this.OrganizationName = in.readString();
            this.Name = in.readString();
            this.Logo = in.readString();
            this.Description = in.readString();
            // readInt matches the writeInt of EditionType; reading it with readString instead
            // would misalign every later value.
            this.EditionType = in.readInt();
            this.EffectiveDate = in.readString();
            this.FailureDate = in.readString();
            this.CreateTime = in.readString();
            this.IsDeleted = in.readByte() != 0;
            this.IsDefaulted = in.readByte() != 0;
            this.HasAccessory = in.readByte() != 0;
            this.HasStatemented = in.readByte() != 0;
            // A new value must be appended to both writeToParcel and this constructor at the
            // same position.
            this.ID = in.readString();
            this.ServiceSpaceID = in.readString();
            this.ServiceSpaceName = in.readString();
            this.UserID = in.readString();
            // A byte of 1 gives true and 0 gives false through the != 0 test.
            this.IsDisable = in.readByte() != 0;
            this.IsExpire = in.readByte() != 0;
            this.MessageCount = in.readInt();
        }

        /**
         * Rebuilds each item through the protected constructor; ServiceSpsce passes this CREATOR
         * to createTypedArrayList.
         */
        public static final Parcelable.Creator<ServiceSpaceItem> CREATOR = new Parcelable.Creator<ServiceSpaceItem>() {
            @Override
            public ServiceSpaceItem createFromParcel(Parcel source) {
                return new ServiceSpaceItem(source);
            }

            @Override
            public ServiceSpaceItem[] newArray(int size) {
                return new ServiceSpaceItem[size];
            }
        };
    }
}
