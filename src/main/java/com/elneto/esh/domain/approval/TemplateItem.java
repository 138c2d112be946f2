/*
 * Holds one approval record as a mutable bean with template and originator details, a status code,
 * flags, text times, form field values and two lists of ApprovalStaff. Every field is read and
 * written through plain getter and setter pairs with no validation, defaults or derived values, so
 * whatever a caller sets comes back unchanged. List setters keep the caller's list, and getters
 * return that same list, so changes to a returned list are seen by every holder of the item.
 */
package com.elneto.esh.domain.approval;

import com.elneto.esh.domain.application.office.approval.ApprovalStaff;

import java.util.List;

public class TemplateItem {

    private String OriginatorHeadImg;
    private String TemplateName;
    private String TemplateID;
    private String OriginatorName;
    /**
     * Defaults to 0 until set; this class gives no meaning to particular codes and performs no
     * range check.
     */
    private int ApprovalStatus;
    private String ID;
    private String Number;
    private boolean IsReaded;
    private String OriginatorID;
    /**
     * CreateTime and FinishedTime are stored as text; nothing here parses them or checks that one
     * comes before the other.
     */
    private String CreateTime;
    /**
     * CanDelete, CanApproval and CanCancel are independent flags set by the caller; none is
     * derived from ApprovalStatus or from the others, and each defaults to false.
     */
    private boolean CanDelete;
    private String Remark;
    private boolean CanApproval;
    private String ServiceNetworkID;
    private boolean CanCancel;
    private String FinishedTime;
    private String ServiceSpaceID;
    /**
     * The three lists start as null rather than empty, so code that iterates FieldValues,
     * ApproverList or ApprovalCCList must check for null first.
     */
    private List<Field> FieldValues;
    private List<ApprovalStaff> ApproverList;
    private List<ApprovalStaff> ApprovalCCList;

    public String getOriginatorHeadImg() {
        return OriginatorHeadImg;
    }

    public void setOriginatorHeadImg(String OriginatorHeadImg) {
        this.OriginatorHeadImg = OriginatorHeadImg;
    }

    public String getTemplateName() {
        return TemplateName;
    }

    public void setTemplateName(String TemplateName) {
        this.TemplateName = TemplateName;
    }

    public String getTemplateID() {
        return TemplateID;
    }

    public void setTemplateID(String TemplateID) {
        this.TemplateID = TemplateID;
    }

    public String getOriginatorName() {
        return OriginatorName;
    }

    public void setOriginatorName(String OriginatorName) {
        this.OriginatorName = OriginatorName;
    }

    public int getApprovalStatus() {
        return ApprovalStatus;
    }

    public void setApprovalStatus(int ApprovalStatus) {
        this.ApprovalStatus = ApprovalStatus;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String Number) {
        this.Number = Number;
    }

    public boolean isIsReaded() {
        return IsReaded;
    }

    public void setIsReaded(boolean IsReaded) {
        this.IsReaded = IsReaded;
    }

    public String getOriginatorID() {
        return OriginatorID;
    }

    public void setOriginatorID(String OriginatorID) {
        this.OriginatorID = OriginatorID;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public boolean isCanDelete() {
        return CanDelete;
    }

    public void setCanDelete(boolean CanDelete) {
        this.CanDelete = CanDelete;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public boolean isCanApproval() {
        return CanApproval;
    }

    public void setCanApproval(boolean CanApproval) {
        this.CanApproval = CanApproval;
    }

    public String getServiceNetworkID() {
        return ServiceNetworkID;
    }

    public void setServiceNetworkID(String ServiceNetworkID) {
        this.ServiceNetworkID = ServiceNetworkID;
    }

    public boolean isCanCancel() {
        return CanCancel;
    }

    public void setCanCancel(boolean CanCancel) {
        this.CanCancel = CanCancel;
    }

    public String getFinishedTime() {
        return FinishedTime;
    }

    public void setFinishedTime(String FinishedTime) {
        this.FinishedTime = FinishedTime;
    }

    public String getServiceSpaceID() {
        return ServiceSpaceID;
    }

    public void setServiceSpaceID(String ServiceSpaceID) {
        this.ServiceSpaceID = ServiceSpaceID;
    }

    public List<Field> getFieldValues() {
        return FieldValues;
    }

    /**
     * Stores the given list itself, not a copy; passing null puts the field back to its initial
     * state.
     */
    public void setFieldValues(List<Field> FieldValues) {
        this.FieldValues = FieldValues;
    }

    public List<ApprovalStaff> getApproverList() {
        return ApproverList;
    }

    public void setApproverList(List<ApprovalStaff> ApproverList) {
        this.ApproverList = ApproverList;
    }

    public List<ApprovalStaff> getApprovalCCList() {
        return ApprovalCCList;
    }

    public void setApprovalCCList(List<ApprovalStaff> ApprovalCCList) {
        this.ApprovalCCList = ApprovalCCList;
    }


    /**
     * isReaded and setReaded read and write the same IsReaded field as isIsReaded and setIsReaded,
     * so a value set through one pair is returned by the other.
     */
    public boolean isReaded() {
        return  IsReaded;
    }

    public void setReaded(boolean readed) {
        IsReaded = readed;
    }


    /**
     * One form entry inside FieldValues: Caption names it, FiledType is an int code left
     * uninterpreted here, and Value is always held as text whatever the type code is.
     */
    public static class Field {

        private String Caption;
        private int FiledType;
        private String Value;

        public String getCaption() {
            return Caption;
        }

        public void setCaption(String Caption) {
            this.Caption = Caption;
        }

        public int getFiledType() {
            return FiledType;
        }

        public void setFiledType(int FiledType) {
            this.FiledType = FiledType;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }

}
