/*
 * Flat record for one network allocation order: ids, number, creation info, a state with its name
 * and style class, request and target networks, type, three yes/no flags, and audit and
 * confirmation messages. The detail lists, next-action name, other actions, and the network, space
 * and user ids are typed Object. The class therefore accepts any value for those fields, and
 * callers must check the runtime type. Each accessor is a plain get or set with no validation.
 */
package com.elneto.esh.domain.application.accessory.netallocation;

/**
 * 网点调拨
 */
public class AllocationBean {

    /**
     * Typed Object rather than a list, unlike AllocationCreateBean.ResultValueBean, where
     * AccessoryDetails is ArrayList<AccessoryItemDetail>. A reader has to test with instanceof and
     * cast before iterating.
     */
    private Object AccessoryDetails;
    private String AuditMsg;
    private String ConfirmedMsg;
    private String CreateName;
    /**
     * A string with no parsing, so comparing two values compares text, not points in time.
     */
    private String CreateTime;
    private String ID;
    /**
     * IsAllowed, IsConfirmed and IsReviewAudit are primitive booleans read through isIsAllowed,
     * isIsConfirmed and isIsReviewAudit; unset, they read false.
     */
    private boolean IsAllowed;
    private boolean IsConfirmed;
    private boolean IsReviewAudit;
    /**
     * An int code whose display name sits apart in the Object field NextActionName. Nothing here
     * keeps the two in step.
     */
    private int NextAction;
    private Object NextActionName;
    private String Number;
    private Object OtherAction;
    private Object ProductDetails;
    private int ProductType;
    private String Remark;
    private String RequestNetworkID;
    private String RequestNetworkName;
    private String ReviewAuditMsg;
    /**
     * ServiceNetworkID, ServiceSpaceID and UserID are Object, while the request and target network
     * ids are String. Comparing one against a string needs a null check and then equals or
     * toString on the held value.
     */
    private Object ServiceNetworkID;
    private Object ServiceSpaceID;
    /**
     * The numeric state; StateName and StateClass are separate strings. Setting one does not
     * update the others, so all three must be set together to stay consistent.
     */
    private int State;
    private String StateClass;
    private String StateName;
    private String TargetNetworkID;
    private String TargetNetworkName;
    /**
     * Type and TypeName follow the same pattern: an int code and a string label with no link
     * between them.
     */
    private int Type;
    private String TypeName;
    private Object UserID;

    public Object getAccessoryDetails() {
        return AccessoryDetails;
    }

    public String getAuditMsg() {
        return AuditMsg;
    }

    public String getConfirmedMsg() {
        return ConfirmedMsg;
    }

    public String getCreateName() {
        return CreateName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getID() {
        return ID;
    }

    public int getNextAction() {
        return NextAction;
    }

    public Object getNextActionName() {
        return NextActionName;
    }

    public String getNumber() {
        return Number;
    }

    public Object getOtherAction() {
        return OtherAction;
    }

    public Object getProductDetails() {
        return ProductDetails;
    }

    public int getProductType() {
        return ProductType;
    }

    public String getRemark() {
        return Remark;
    }

    public String getRequestNetworkID() {
        return RequestNetworkID;
    }

    public String getRequestNetworkName() {
        return RequestNetworkName;
    }

    public String getReviewAuditMsg() {
        return ReviewAuditMsg;
    }

    public Object getServiceNetworkID() {
        return ServiceNetworkID;
    }

    public Object getServiceSpaceID() {
        return ServiceSpaceID;
    }

    public int getState() {
        return State;
    }

    public String getStateClass() {
        return StateClass;
    }

    public String getStateName() {
        return StateName;
    }

    public String getTargetNetworkID() {
        return TargetNetworkID;
    }

    public String getTargetNetworkName() {
        return TargetNetworkName;
    }

    public int getType() {
        return Type;
    }

    public String getTypeName() {
        return TypeName;
    }

    public Object getUserID() {
        return UserID;
    }

    public boolean isIsAllowed() {
        return IsAllowed;
    }

    public boolean isIsConfirmed() {
        return IsConfirmed;
    }

    public boolean isIsReviewAudit() {
        return IsReviewAudit;
    }

    public void setAccessoryDetails(Object AccessoryDetails) {
        this.AccessoryDetails = AccessoryDetails;
    }

    public void setAuditMsg(String AuditMsg) {
        this.AuditMsg = AuditMsg;
    }

    public void setConfirmedMsg(String ConfirmedMsg) {
        this.ConfirmedMsg = ConfirmedMsg;
    }

    public void setCreateName(String CreateName) {
        this.CreateName = CreateName;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setIsAllowed(boolean IsAllowed) {
        this.IsAllowed = IsAllowed;
    }

    public void setIsConfirmed(boolean IsConfirmed) {
        this.IsConfirmed = IsConfirmed;
    }

    public void setIsReviewAudit(boolean IsReviewAudit) {
        this.IsReviewAudit = IsReviewAudit;
    }

    public void setNextAction(int NextAction) {
        this.NextAction = NextAction;
    }

    public void setNextActionName(Object NextActionName) {
        this.NextActionName = NextActionName;
    }

    public void setNumber(String Number) {
        this.Number = Number;
    }

    public void setOtherAction(Object OtherAction) {
        this.OtherAction = OtherAction;
    }

    public void setProductDetails(Object ProductDetails) {
        this.ProductDetails = ProductDetails;
    }

    public void setProductType(int ProductType) {
        this.ProductType = ProductType;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setRequestNetworkID(String RequestNetworkID) {
        this.RequestNetworkID = RequestNetworkID;
    }

    public void setRequestNetworkName(String RequestNetworkName) {
        this.RequestNetworkName = RequestNetworkName;
    }

    public void setReviewAuditMsg(String ReviewAuditMsg) {
        this.ReviewAuditMsg = ReviewAuditMsg;
    }

    public void setServiceNetworkID(Object ServiceNetworkID) {
        this.ServiceNetworkID = ServiceNetworkID;
    }

    public void setServiceSpaceID(Object ServiceSpaceID) {
        this.ServiceSpaceID = ServiceSpaceID;
    }

    public void setState(int State) {
        this.State = State;
    }

    public void setStateClass(String StateClass) {
        this.StateClass = StateClass;
    }

    public void setStateName(String StateName) {
        this.StateName = StateName;
    }

    public void setTargetNetworkID(String TargetNetworkID) {
        this.TargetNetworkID = TargetNetworkID;
    }

    public void setTargetNetworkName(String TargetNetworkName) {
        this.TargetNetworkName = TargetNetworkName;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public void setUserID(Object UserID) {
        this.UserID = UserID;
    }
}
