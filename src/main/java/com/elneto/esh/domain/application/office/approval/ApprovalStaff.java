/*
 * Holds one person entry used in the approver, CC and process lists, and lets it cross Android
 * component boundaries as a Parcelable. It carries two groups of identity strings, StaffID,
 * StaffName and StaffHeadImg, and ID, Name and HeadImg, plus contact, date, opinion, process and
 * role strings and a boolean selection flag. writeToParcel and the Parcel constructor share one
 * field order. ApprovalInfo nests lists of this type through CREATOR, so this order is also part
 * of ApprovalInfo's parcel layout.
 */
package com.elneto.esh.domain.application.office.approval;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe: 集审批人及抄送人于一身
 */

public class ApprovalStaff implements Parcelable {
    /**
     * StaffID, StaffName and StaffHeadImg are separate from ID, Name and HeadImg; no accessor maps
     * one group onto the other, so each group must be set on its own.
     */
    private String StaffID ;
    private String StaffName ;
    private String StaffHeadImg ;
    // 是否被勾选
    private boolean isChecked ;

    private String ID ;
    private String Name ;
    private String HeadImg ;
    private String TelNumber ;
    private String Mail ;
    private String ApprovalDate ;
    private String ProcessDesc ;
    private String ProcessTime ;
    private String ApprovalOpinion ;
    /**
     * ProcessStatus is a String, unlike the int ApprovalStatus in ApprovalInfo, and is carried
     * through as text.
     */
    private String ProcessStatus ;
    private String RoleName ;

    /**
     * Every string starts null and isChecked starts false.
     */
    public ApprovalStaff() {
    }

    public String getApprovalDate() {
        return ApprovalDate;
    }

    public String getApprovalOpinion() {
        return ApprovalOpinion;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public String getID() {
        return ID;
    }

    public String getMail() {
        return Mail;
    }

    public String getName() {
        return Name;
    }

    public String getProcessDesc() {
        return ProcessDesc;
    }

    public String getProcessStatus() {
        return ProcessStatus;
    }

    public String getProcessTime() {
        return ProcessTime;
    }

    public String getRoleName() {
        return RoleName;
    }

    public String getStaffHeadImg() {
        return StaffHeadImg;
    }

    public String getStaffID() {
        return StaffID;
    }

    public String getStaffName() {
        return StaffName;
    }

    public String getTelNumber() {
        return TelNumber;
    }

    /**
     * isChecked and setChecked read and write the selection flag, which also travels through the
     * parcel as a single byte.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setApprovalDate(String approvalDate) {
        ApprovalDate = approvalDate;
    }

    public void setApprovalOpinion(String approvalOpinion) {
        ApprovalOpinion = approvalOpinion;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setMail(String mail) {
        Mail = mail;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setProcessDesc(String processDesc) {
        ProcessDesc = processDesc;
    }

    public void setProcessStatus(String processStatus) {
        ProcessStatus = processStatus;
    }

    public void setProcessTime(String processTime) {
        ProcessTime = processTime;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
    }

    public void setStaffHeadImg(String staffHeadImg) {
        StaffHeadImg = staffHeadImg;
    }

    public void setStaffID(String staffID) {
        StaffID = staffID;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }

    public void setTelNumber(String telNumber) {
        TelNumber = telNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.StaffID);
        dest.writeString(this.StaffName);
        dest.writeString(this.StaffHeadImg);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeString(this.ID);
        dest.writeString(this.Name);
        dest.writeString(this.HeadImg);
        dest.writeString(this.TelNumber);
        dest.writeString(this.Mail);
        dest.writeString(this.ApprovalDate);
        dest.writeString(this.ProcessDesc);
        dest.writeString(this.ProcessTime);
        dest.writeString(this.ApprovalOpinion);
        dest.writeString(this.ProcessStatus);
        dest.writeString(this.RoleName);
    }

    /**
     * Reads the parcel in write order; it is protected, so outside code unparcels through CREATOR.
     */
    protected ApprovalStaff(Parcel in) {
        this.StaffID = in.readString();
        this.StaffName = in.readString();
        this.StaffHeadImg = in.readString();
        // Any nonzero byte reads back as true, so the 1 written for true gives true and the 0
        // gives false.
        this.isChecked = in.readByte() != 0;
        this.ID = in.readString();
        this.Name = in.readString();
        this.HeadImg = in.readString();
        this.TelNumber = in.readString();
        this.Mail = in.readString();
        this.ApprovalDate = in.readString();
        this.ProcessDesc = in.readString();
        this.ProcessTime = in.readString();
        this.ApprovalOpinion = in.readString();
        this.ProcessStatus = in.readString();
        this.RoleName = in.readString();
    }

    /**
     * ApprovalInfo passes this to createTypedArrayList to rebuild each staff entry, so changing
     * this class's parcel layout changes every ApprovalInfo parcel too.
     */
    public static final Creator<ApprovalStaff> CREATOR = new Creator<ApprovalStaff>() {
        @Override
        public ApprovalStaff createFromParcel(Parcel source) {
            return new ApprovalStaff(source);
        }

        @Override
        public ApprovalStaff[] newArray(int size) {
            return new ApprovalStaff[size];
        }
    };
}
