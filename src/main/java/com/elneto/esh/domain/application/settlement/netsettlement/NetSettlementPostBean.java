/*
 * Collects the values for a network settlement request, all as Strings: caption, operator, rule,
 * price and coefficient figures, date range, remark, and network and staff identifiers. Every
 * field is stored as given, with no parsing or checks, so a caller must turn numbers and dates
 * into text before setting them.
 */
package com.elneto.esh.domain.application.settlement.netsettlement;

public class NetSettlementPostBean {
    /**
     * setUserID takes userID and assigns the field without this.; that works because the parameter
     * name differs from the field in case.
     */
    private String UserID;

    private String Caption;
    private String OperatorID;
    private String OperatorName;
    private String ServiceSpaceID;
    private String StatementRuleID;
    /**
     * SubsidyPrice, DeductionPrice and Coefficient are Strings here, while NetSettlementBean
     * returns the same-named values as Object. A value read from there must be converted before it
     * is set here.
     */
    private String SubsidyPrice;
    private String DeductionPrice;
    private String Coefficient;
    /**
     * ServiceNetworkID and ServiceNetworkIDs are separate fields. Setting one leaves the other as
     * it was, which may be null.
     */
    private String ServiceNetworkID;
    private String StartDate;
    private String EndDate;
    private String Remark;
    private String ServiceNetworkIDs;
    /**
     * The only field whose name starts in lower case, so a mapper that binds by field name would
     * use serviceNetworkType exactly as written.
     */
    private String serviceNetworkType;
    /**
     * StaffIDs is one String, and no splitting or checking of the IDs it holds happens here.
     */
    private String StaffIDs;

    public String getServiceNetworkType() {
        return serviceNetworkType;
    }

    public void setServiceNetworkType(String serviceNetworkType) {
        this.serviceNetworkType = serviceNetworkType;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getCaption() {
        return Caption;
    }

    public String getOperatorID() {
        return OperatorID;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public String getServiceSpaceID() {
        return ServiceSpaceID;
    }

    public String getStaffIDs() {
        return StaffIDs;
    }

    public String getStatementRuleID() {
        return StatementRuleID;
    }

    public String getSubsidyPrice() {
        return SubsidyPrice;
    }

    public String getDeductionPrice() {
        return DeductionPrice;
    }

    public String getCoefficient() {
        return Coefficient;
    }

    public String getServiceNetworkID() {
        return ServiceNetworkID;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getRemark() {
        return Remark;
    }

    public String getServiceNetworkIDs() {
        return ServiceNetworkIDs;
    }

    public void setCaption(String Caption) {
        this.Caption = Caption;
    }

    public void setOperatorID(String OperatorID) {
        this.OperatorID = OperatorID;
    }

    public void setOperatorName(String OperatorName) {
        this.OperatorName = OperatorName;
    }

    public void setServiceSpaceID(String ServiceSpaceID) {
        this.ServiceSpaceID = ServiceSpaceID;
    }

    public void setStaffIDs(String staffIDs) {
        StaffIDs = staffIDs;
    }

    public void setStatementRuleID(String StatementRuleID) {
        this.StatementRuleID = StatementRuleID;
    }

    public void setSubsidyPrice(String SubsidyPrice) {
        this.SubsidyPrice = SubsidyPrice;
    }

    public void setDeductionPrice(String DeductionPrice) {
        this.DeductionPrice = DeductionPrice;
    }

    public void setCoefficient(String Coefficient) {
        this.Coefficient = Coefficient;
    }

    public void setServiceNetworkID(String ServiceNetworkID) {
        this.ServiceNetworkID = ServiceNetworkID;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setServiceNetworkIDs(String ServiceNetworkIDs) {
        this.ServiceNetworkIDs = ServiceNetworkIDs;
    }
}
