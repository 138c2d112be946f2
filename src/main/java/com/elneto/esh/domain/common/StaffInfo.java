/*
 * Carries one staff member's details: name, certificate and skill text, status and distance text,
 * last known longitude and latitude, phone, head image, a work order count and a list of key-value
 * order counts, plus a checked flag. It implements Parcelable so an instance can pass through an
 * Android Parcel. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The nested OrderDesc is Parcelable
 * in the same way and is written as a typed list inside the parent.
 */
package com.elneto.esh.domain.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 地图人员类
 */

public class StaffInfo implements Parcelable {

    private String StaffID;
    private String Name;
    private String CertNames;
    private String IsWorkingTxt;
    /**
     * Held as a String while WorkOrderCount is an int; the two are set separately, and nothing
     * keeps them in step.
     */
    private String AllWorkOrderCount;
    private String SkillTagsName;
    private String DistanceTxt;
    private String LastLocTimeTxt;
    /**
     * Longitude and latitude are doubles and are zero when never set; the parcel writes LastLng
     * before LastLat.
     */
    private double LastLng;
    private double LastLat;
    private String Telephone;
    private String HeadImg;
    private int WorkOrderCount;

    /**
     * Declared apart from the other text fields but parcelled right after LastLocTimeTxt, so its
     * place in the stream follows writeToParcel, not field order.
     */
    private String IsOnlineTxt;

    private List<OrderDesc> WorkOrderDesc;

    public String getStaffID() {
        return StaffID;
    }

    public void setStaffID(String StaffID) {
        this.StaffID = StaffID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getCertNames() {
        return CertNames;
    }

    public void setCertNames(String CertNames) {
        this.CertNames = CertNames;
    }


    public String getIsOnlineTxt() {
        return IsOnlineTxt;
    }

    public void setIsOnlineTxt(String IsOnlineTxt) {
        this.IsOnlineTxt = IsOnlineTxt;
    }

    public String getIsWorkingTxt() {
        return IsWorkingTxt;
    }

    public void setIsWorkingTxt(String IsWorkingTxt) {
        this.IsWorkingTxt = IsWorkingTxt;
    }

    public String getAllWorkOrderCount() {
        return AllWorkOrderCount;
    }

    public void setAllWorkOrderCount(String AllWorkOrderCount) {
        this.AllWorkOrderCount = AllWorkOrderCount;
    }

    public String getSkillTagsName() {
        return SkillTagsName;
    }

    public void setSkillTagsName(String SkillTagsName) {
        this.SkillTagsName = SkillTagsName;
    }

    public String getDistanceTxt() {
        return DistanceTxt;
    }

    public void setDistanceTxt(String DistanceTxt) {
        this.DistanceTxt = DistanceTxt;
    }

    public String getLastLocTimeTxt() {
        return LastLocTimeTxt;
    }

    public void setLastLocTimeTxt(String LastLocTimeTxt) {
        this.LastLocTimeTxt = LastLocTimeTxt;
    }

    public double getLastLng() {
        return LastLng;
    }

    public void setLastLng(double LastLng) {
        this.LastLng = LastLng;
    }

    public double getLastLat() {
        return LastLat;
    }

    public void setLastLat(double LastLat) {
        this.LastLat = LastLat;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String Telephone) {
        this.Telephone = Telephone;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String HeadImg) {
        this.HeadImg = HeadImg;
    }

    public List<OrderDesc> getWorkOrderDesc() {
        return WorkOrderDesc;
    }

    public void setWorkOrderDesc(List<OrderDesc> WorkOrderDesc) {
        this.WorkOrderDesc = WorkOrderDesc;
    }

    public int getWorkOrderCount() {
        return WorkOrderCount;
    }

    public void setWorkOrderCount(int workOrderCount) {
        WorkOrderCount = workOrderCount;
    }

    /**
     * Not one of the staff data fields above, but it is still parcelled as the last byte, so a
     * checked state survives being passed through a Parcel.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Leaves every field at its default, so the strings and the list are null until set.
     */
    public StaffInfo() {
    }

    /**
     * Writes eleven strings, two doubles, one int, the typed list and one byte, in that order. Any
     * field added here must be read at the same position in the Parcel constructor; otherwise
     * every later value is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.StaffID);
        dest.writeString(this.Name);
        dest.writeString(this.CertNames);
        dest.writeString(this.IsWorkingTxt);
        dest.writeString(this.AllWorkOrderCount);
        dest.writeString(this.SkillTagsName);
        dest.writeString(this.DistanceTxt);
        dest.writeString(this.LastLocTimeTxt);
        dest.writeString(this.IsOnlineTxt);
        dest.writeString(this.Telephone);
        dest.writeString(this.HeadImg);
        dest.writeDouble(this.LastLng);
        dest.writeDouble(this.LastLat);
        dest.writeInt(this.WorkOrderCount);
        // writeTypedList writes the size and then each OrderDesc through its own writeToParcel; a
        // null list is written as size -1.
        dest.writeTypedList(this.WorkOrderDesc);
        // The boolean is stored as one byte: true becomes 1 and false becomes 0.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. It is
     * protected, so creation goes through CREATOR or a subclass.
     */
    protected StaffInfo(Parcel in) {
        this.StaffID = in.readString();
        this.Name = in.readString();
        this.CertNames = in.readString();
        this.IsWorkingTxt = in.readString();
        this.AllWorkOrderCount = in.readString();
        this.SkillTagsName = in.readString();
        this.DistanceTxt = in.readString();
        this.LastLocTimeTxt = in.readString();
        this.IsOnlineTxt = in.readString();
        this.Telephone = in.readString();
        this.HeadImg = in.readString();
        this.LastLng = in.readDouble();
        this.LastLat = in.readDouble();
        this.WorkOrderCount = in.readInt();
        // createTypedArrayList reads the size and rebuilds each element with OrderDesc.CREATOR; a
        // size of -1 gives back null, so a null list stays null.
        this.WorkOrderDesc = in.createTypedArrayList(OrderDesc.CREATOR);
        // Any non-zero byte reads as true, so the 1 written for a checked item comes back as true.
        this.isChecked = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Zero reports that no file descriptors are among the written contents.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild StaffInfo objects and arrays from a
     * Parcel. newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<StaffInfo> CREATOR = new Parcelable.Creator<StaffInfo>() {
        @Override
        public StaffInfo createFromParcel(Parcel source) {
            return new StaffInfo(source);
        }

        @Override
        public StaffInfo[] newArray(int size) {
            return new StaffInfo[size];
        }
    };

    /**
     * Holds one key with an int value. It is parcelled as a string and then an int, and its
     * constructor reads them back in that order.
     */
    public static class OrderDesc implements Parcelable {

        private String Key;
        private int Value;

        public String getKey() {
            return Key;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public int getValue() {
            return Value;
        }

        public void setValue(int Value) {
            this.Value = Value;
        }

        public OrderDesc() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Key);
            dest.writeInt(this.Value);
        }

        protected OrderDesc(Parcel in) {
            this.Key = in.readString();
            this.Value = in.readInt();
        }

        /**
         * Used by the parent's createTypedArrayList to rebuild each element of WorkOrderDesc.
         */
        public static final Creator<OrderDesc> CREATOR = new Creator<OrderDesc>() {
            @Override
            public OrderDesc createFromParcel(Parcel source) {
                return new OrderDesc(source);
            }

            @Override
            public OrderDesc[] newArray(int size) {
                return new OrderDesc[size];
            }
        };
    }
}
