/*
 * Describes one allocation record as a mutable bean. It holds an id, request and target network
 * ids and names, audit, confirmation and review messages with their flags, state and type codes
 * with display names, and next-action fields. Several fields are typed Object, so whatever is
 * stored comes back unchanged and callers must check its type and cast it. Compared with
 * AllocationCreateBean.ResultValueBean, this class adds StateClass and StateName, has no
 * WorkOrderID, and leaves the detail and action fields untyped.
 */
package com.elneto.esh.domain.allocation;

public class AllocationBean {

    /**
     * Typed Object, unlike the ArrayList of AccessoryItemDetail in
     * AllocationCreateBean.ResultValueBean. A caller must test the runtime type before casting,
     * and a wrong cast fails with ClassCastException.
     */
    private Object AccessoryDetails;
    private String AuditMsg;
    private String ConfirmedMsg;
    private String CreateTime;
    private String ID;
    /**
     * The three boolean flags default to false, so reading false cannot tell an explicit false
     * from a value that was never set.
     */
    private boolean IsAllowed;
    private boolean IsConfirmed;
    private boolean IsReviewAudit;
    /**
     * NextAction is an int code while NextActionName is an Object. Nothing here keeps the two in
     * step.
     */
    private int NextAction;
    private Object NextActionName;
    private String Number;
    private Object OtherAction;
    private Object ProductDetails;
    /**
     * An int here, while the field of the same name in CustomerProductFile is a String.
     */
    private int ProductType;
    private String Remark;
    private String RequestNetworkID;
    private String RequestNetworkName;
    private String ReviewAuditMsg;
    private Object ServiceNetworkID;
    private Object ServiceSpaceID;
    /**
     * State is a numeric code. StateClass and StateName are separate Strings set on their own and
     * are not derived from it.
     */
    private int State;
    private String StateClass;
    private String StateName;
    private String TargetNetworkID;
    private String TargetNetworkName;
    /**
     * Like State, Type and TypeName are independent, so changing Type leaves TypeName as it was.
     */
    private int Type;
    private String TypeName;
    private Object UserID;

    public Object getAccessoryDetails() {
        return AccessoryDetails;
    }

    public void setAccessoryDetails(Object AccessoryDetails) {
        this.AccessoryDetails = AccessoryDetails;
    }

    public String getAuditMsg() {
        return AuditMsg;
    }

    public void setAuditMsg(String AuditMsg) {
        this.AuditMsg = AuditMsg;
    }

    public String getConfirmedMsg() {
        return ConfirmedMsg;
    }

    public void setConfirmedMsg(String ConfirmedMsg) {
        this.ConfirmedMsg = ConfirmedMsg;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * The boolean accessors take the isIs and setIs form because the field names already begin
     * with Is.
     */
    public boolean isIsAllowed() {
        return IsAllowed;
    }

    public void setIsAllowed(boolean IsAllowed) {
        this.IsAllowed = IsAllowed;
    }

    public boolean isIsConfirmed() {
        return IsConfirmed;
    }

    public void setIsConfirmed(boolean IsConfirmed) {
        this.IsConfirmed = IsConfirmed;
    }

    public boolean isIsReviewAudit() {
        return IsReviewAudit;
    }

    public void setIsReviewAudit(boolean IsReviewAudit) {
        this.IsReviewAudit = IsReviewAudit;
    }

    public int getNextAction() {
        return NextAction;
    }

    public void setNextAction(int NextAction) {
        this.NextAction = NextAction;
    }

    public Object getNextActionName() {
        return NextActionName;
    }

    public void setNextActionName(Object NextActionName) {
        this.NextActionName = NextActionName;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String Number) {
        this.Number = Number;
    }

    public Object getOtherAction() {
        return OtherAction;
    }

    public void setOtherAction(Object OtherAction) {
        this.OtherAction = OtherAction;
    }


    public Object getProductDetails() {
        return ProductDetails;
    }

    public void setProductDetails(Object ProductDetails) {
        this.ProductDetails = ProductDetails;
    }

    public int getProductType() {
        return ProductType;
    }

    public void setProductType(int ProductType) {
        this.ProductType = ProductType;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getRequestNetworkID() {
        return RequestNetworkID;
    }

    public void setRequestNetworkID(String RequestNetworkID) {
        this.RequestNetworkID = RequestNetworkID;
    }

    public String getRequestNetworkName() {
        return RequestNetworkName;
    }

    public void setRequestNetworkName(String RequestNetworkName) {
        this.RequestNetworkName = RequestNetworkName;
    }

    public String getReviewAuditMsg() {
        return ReviewAuditMsg;
    }

    public void setReviewAuditMsg(String ReviewAuditMsg) {
        this.ReviewAuditMsg = ReviewAuditMsg;
    }

    /**
     * Returns the stored Object as is. ServiceNetworkID, ServiceSpaceID and UserID are Object
     * here, while the request and target network ids are String.
     */
    public Object getServiceNetworkID() {
        return ServiceNetworkID;
    }

    public void setServiceNetworkID(Object ServiceNetworkID) {
        this.ServiceNetworkID = ServiceNetworkID;
    }

    public Object getServiceSpaceID() {
        return ServiceSpaceID;
    }

    public void setServiceSpaceID(Object ServiceSpaceID) {
        this.ServiceSpaceID = ServiceSpaceID;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public String getStateClass() {
        return StateClass;
    }

    public void setStateClass(String StateClass) {
        this.StateClass = StateClass;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String StateName) {
        this.StateName = StateName;
    }

    public String getTargetNetworkID() {
        return TargetNetworkID;
    }

    public void setTargetNetworkID(String TargetNetworkID) {
        this.TargetNetworkID = TargetNetworkID;
    }

    public String getTargetNetworkName() {
        return TargetNetworkName;
    }

    public void setTargetNetworkName(String TargetNetworkName) {
        this.TargetNetworkName = TargetNetworkName;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public Object getUserID() {
        return UserID;
    }

    /**
     * Accepts any Object, including null, with no type check.
     */
    public void setUserID(Object UserID) {
        this.UserID = UserID;
    }

}
