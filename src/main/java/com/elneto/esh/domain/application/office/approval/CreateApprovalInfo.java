/*
 * Gathers what a new approval request carries: template, originator, network and space IDs, a
 * remark, approver and CC lists and custom field values. It reuses ApprovalStaff and FieldValue
 * from ApprovalInfo but implements neither Parcelable nor Serializable, so it cannot go into a
 * Bundle or Intent as it is. Its fields are set one at a time through setters.
 */
package com.elneto.esh.domain.application.office.approval;

import java.util.List;

/**
 * Describe: 审批创建后返回的信息
 */

public class CreateApprovalInfo  {
    private String TemplateID;
    private String OriginatorID;
    private String ServiceNetworkID;
    private String ServiceSpaceID;
    private String Remark;

    /**
     * The setters store the caller's list references directly; no copy is made, and nothing checks
     * for null or empty lists.
     */
    private List<ApprovalStaff> ApprovalCCList;
    private List<ApprovalStaff> ApproverList;
    private List<FieldValue> FieldValues;

    /**
     * Every field starts null.
     */
    public CreateApprovalInfo() {
    }

    public List<ApprovalStaff> getApprovalCCList() {
        return ApprovalCCList;
    }

    public List<ApprovalStaff> getApproverList() {
        return ApproverList;
    }

    public List<FieldValue> getFieldValues() {
        return FieldValues;
    }

    public String getOriginatorID() {
        return OriginatorID;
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

    public void setApprovalCCList(List<ApprovalStaff> approvalCCList) {
        ApprovalCCList = approvalCCList;
    }

    public void setApproverList(List<ApprovalStaff> approverList) {
        ApproverList = approverList;
    }

    public void setFieldValues(List<FieldValue> fieldValues) {
        FieldValues = fieldValues;
    }

    public void setOriginatorID(String originatorID) {
        OriginatorID = originatorID;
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
}
