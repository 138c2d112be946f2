/*
 * Holds the same staff fields as StaffInfo and makes them Parcelable, with two differences:
 * WorkOrderDesc is a single String instead of a list of per-status entries, and there is no
 * selection flag. The six fields are written and read in one fixed order. Any new field must go
 * into both writeToParcel and the Parcel constructor at the same position.
 */
package com.elneto.esh.domain.dispatch;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkerInfo implements Parcelable {

    private String StaffID;
    private String Name;
    private String Telephone;
    private String HeadImg;
    private int WorkOrderCount;
    /**
     * Plain text here, so StaffInfo's list of status counts can't be stored in it without
     * converting it first.
     */
    private String WorkOrderDesc;

    public String getHeadImg() {
        return HeadImg;
    }

    public String getName() {
        return Name;
    }

    public String getStaffID() {
        return StaffID;
    }

    public String getTelephone() {
        return Telephone;
    }

    public int getWorkOrderCount() {
        return WorkOrderCount;
    }

    public String getWorkOrderDesc() {
        return WorkOrderDesc;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setStaffID(String staffID) {
        StaffID = staffID;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public void setWorkOrderCount(int workOrderCount) {
        WorkOrderCount = workOrderCount;
    }

    public void setWorkOrderDesc(String workOrderDesc) {
        WorkOrderDesc = workOrderDesc;
    }

    public WorkerInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.StaffID);
        dest.writeString(this.Name);
        dest.writeString(this.Telephone);
        dest.writeString(this.HeadImg);
        dest.writeInt(this.WorkOrderCount);
        // Written last with writeString; the constructor reads it last with readString, which
        // keeps the two sides aligned.
        dest.writeString(this.WorkOrderDesc);
    }

    protected WorkerInfo(Parcel in) {
        this.StaffID = in.readString();
        this.Name = in.readString();
        this.Telephone = in.readString();
        this.HeadImg = in.readString();
        this.WorkOrderCount = in.readInt();
        this.WorkOrderDesc = in.readString();
    }

    /**
     * Rebuilds a WorkerInfo through the protected Parcel constructor; newArray returns an array
     * filled with nulls.
     */
    public static final Parcelable.Creator<WorkerInfo> CREATOR = new Parcelable.Creator<WorkerInfo>() {
        @Override
        public WorkerInfo createFromParcel(Parcel source) {
            return new WorkerInfo(source);
        }

        @Override
        public WorkerInfo[] newArray(int size) {
            return new WorkerInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
