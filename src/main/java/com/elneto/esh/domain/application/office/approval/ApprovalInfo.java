/*
 * Models one approval record and lets Android pass it between components as a Parcelable. Scalar
 * fields hold identity, template, originator, status, timestamps and int flags. Four lists hold
 * the approvers, the CC recipients and the process trail as ApprovalStaff entries, and the custom
 * field values as FieldValue entries. writeToParcel and the Parcel constructor must visit the
 * fields in the same order with the same types. CREATOR routes unparcelling to that constructor,
 * which rebuilds the nested lists through ApprovalStaff.CREATOR and FieldValue.CREATOR.
 */
package com.elneto.esh.domain.application.office.approval;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Describe: 审批的实体对象
 */

public class ApprovalInfo implements Parcelable {
    private String ID ;
    private String ServiceSpaceID ;
    private String ServiceNetworkID ;
    /**
     * 审批编号
     */
    private String Number ;
    private String TemplateID ;
    private String TemplateName ;
    /**
     * 发起人ID
     */
    private String OriginatorID ;
    private String OriginatorName ;
    private String OriginatorHeadImg ;
    /**
     * Status is kept as a raw int; nothing in this class gives its values a meaning, and it is
     * copied through the parcel unchanged.
     */
    private int ApprovalStatus;
    /**
     * CreateTime and FinishedTime are plain strings, carried as they are with no parsing or format
     * check.
     */
    private String CreateTime ;
    private String FinishedTime ;
    private String Remark ;
    /**
     * 是否已读
     */
    private int IsReaded ;
    /**
     * 是否可以审批
     */
    private int CanApproval ;
    /**
     * 是否可撤回
     */
    private int CanCancel ;
    /**
     * 是否可删除
     */
    private int CanDelete ;
    /**
     * 审批中的审批人
     */
    private List<ApprovalStaff> ApproverList ;
    /**
     * 抄送人列表
     */
    private List<ApprovalStaff> ApprovalCCList ;
    /**
     * 审批流转列表
     */
    private List<ApprovalStaff> ApprovalProcessList ;
    /**
     * 自定义字段列表
     */
    private List<FieldValue> FieldValues ;


    /**
     * The no-argument constructor leaves every reference field null and every int 0, so the four
     * lists stay null until a setter or the Parcel constructor fills them.
     */
    public ApprovalInfo() {
    }

    /**
     * Returns the stored list reference itself, not a copy, so a caller that edits the list
     * changes this object.
     */
    public List<ApprovalStaff> getApprovalCCList() {
        return ApprovalCCList;
    }

    public List<ApprovalStaff> getApprovalProcessList() {
        return ApprovalProcessList;
    }

    public int getApprovalStatus() {
        return ApprovalStatus;
    }

    public List<ApprovalStaff> getApproverList() {
        return ApproverList;
    }

    public int getCanApproval() {
        return CanApproval;
    }

    public int getCanCancel() {
        return CanCancel;
    }

    public int getCanDelete() {
        return CanDelete;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public List<FieldValue> getFieldValues() {
        return FieldValues;
    }

    public String getFinishedTime() {
        return FinishedTime;
    }

    public String getID() {
        return ID;
    }

    public int getIsReaded() {
        return IsReaded;
    }

    public String getNumber() {
        return Number;
    }

    public String getOriginatorHeadImg() {
        return OriginatorHeadImg;
    }

    public String getOriginatorID() {
        return OriginatorID;
    }

    public String getOriginatorName() {
        return OriginatorName;
    }

    public String getRemark() {
        return Remark;
    }

    public String getServiceNetworkID() {
        return ServiceNetworkID;
    }

    public String getServiceSpaceID() {
        return ServiceSpaceID;
    }

    public String getTemplateID() {
        return TemplateID;
    }

    public String getTemplateName() {
        return TemplateName;
    }

    /**
     * Stores the given list reference as it is and accepts null; later changes to the caller's
     * list show up here.
     */
    public void setApprovalCCList(List<ApprovalStaff> approvalCCList) {
        ApprovalCCList = approvalCCList;
    }

    public void setApprovalProcessList(List<ApprovalStaff> approvalProcessList) {
        ApprovalProcessList = approvalProcessList;
    }

    public void setApprovalStatus(int approvalStatus) {
        ApprovalStatus = approvalStatus;
    }

    public void setApproverList(List<ApprovalStaff> approverList) {
        ApproverList = approverList;
    }

    public void setCanApproval(int canApproval) {
        CanApproval = canApproval;
    }

    public void setCanCancel(int canCancel) {
        CanCancel = canCancel;
    }

    public void setCanDelete(int canDelete) {
        CanDelete = canDelete;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setFieldValues(List<FieldValue> fieldValues) {
        FieldValues = fieldValues;
    }

    public void setFinishedTime(String finishedTime) {
        FinishedTime = finishedTime;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setIsReaded(int isReaded) {
        IsReaded = isReaded;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public void setOriginatorHeadImg(String originatorHeadImg) {
        OriginatorHeadImg = originatorHeadImg;
    }

    public void setOriginatorID(String originatorID) {
        OriginatorID = originatorID;
    }

    public void setOriginatorName(String originatorName) {
        OriginatorName = originatorName;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setServiceNetworkID(String serviceNetworkID) {
        ServiceNetworkID = serviceNetworkID;
    }

    public void setServiceSpaceID(String serviceSpaceID) {
        ServiceSpaceID = serviceSpaceID;
    }

    public void setTemplateID(String templateID) {
        TemplateID = templateID;
    }

    public void setTemplateName(String templateName) {
        TemplateName = templateName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor or other special object that the
        // content flags would need to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ID);
        dest.writeString(this.ServiceSpaceID);
        dest.writeString(this.ServiceNetworkID);
        dest.writeString(this.Number);
        dest.writeString(this.TemplateID);
        dest.writeString(this.TemplateName);
        dest.writeString(this.OriginatorID);
        dest.writeString(this.OriginatorName);
        dest.writeString(this.OriginatorHeadImg);
        dest.writeInt(this.ApprovalStatus);
        dest.writeString(this.CreateTime);
        dest.writeString(this.FinishedTime);
        dest.writeString(this.Remark);
        dest.writeInt(this.IsReaded);
        dest.writeInt(this.CanApproval);
        dest.writeInt(this.CanCancel);
        dest.writeInt(this.CanDelete);
        // writeTypedList writes each element through that element's own writeToParcel, so
        // ApprovalStaff and FieldValue must also keep their own write and read orders matched.
        dest.writeTypedList(this.ApproverList);
        dest.writeTypedList(this.ApprovalCCList);
        dest.writeTypedList(this.ApprovalProcessList);
        dest.writeTypedList(this.FieldValues);
    }

    /**
     * Rebuilds an instance by reading the parcel in exactly the order writeToParcel wrote it; it
     * is protected, so outside code unparcels through CREATOR.
     */
    protected ApprovalInfo(Parcel in) {
        this.ID = in.readString();
        this.ServiceSpaceID = in.readString();
        this.ServiceNetworkID = in.readString();
        this.Number = in.readString();
        this.TemplateID = in.readString();
        this.TemplateName = in.readString();
        this.OriginatorID = in.readString();
        this.OriginatorName = in.readString();
        this.OriginatorHeadImg = in.readString();
        this.ApprovalStatus = in.readInt();
        this.CreateTime = in.readString();
        this.FinishedTime = in.readString();
        this.Remark = in.readString();
        this.IsReaded = in.readInt();
        this.CanApproval = in.readInt();
        this.CanCancel = in.readInt();
        this.CanDelete = in.readInt();
        // createTypedArrayList rebuilds each entry with the element type's CREATOR and returns
        // null when a null list was written, so these fields can still be null after unparcelling.
        this.ApproverList = in.createTypedArrayList(ApprovalStaff.CREATOR);
        this.ApprovalCCList = in.createTypedArrayList(ApprovalStaff.CREATOR);
        this.ApprovalProcessList = in.createTypedArrayList(ApprovalStaff.CREATOR);
        this.FieldValues = in.createTypedArrayList(FieldValue.CREATOR);
    }

    /**
     * Parcelable requires this public static field named CREATOR; Android looks it up by that name
     * to unparcel ApprovalInfo objects and arrays.
     */
    public static final Creator<ApprovalInfo> CREATOR = new Creator<ApprovalInfo>() {
        @Override
        public ApprovalInfo createFromParcel(Parcel source) {
            return new ApprovalInfo(source);
        }

        @Override
        public ApprovalInfo[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new ApprovalInfo[size];
        }
    };
}
