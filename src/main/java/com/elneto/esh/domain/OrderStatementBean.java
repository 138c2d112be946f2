/*
 * Holds one response whose payload, a JieSuanInfo, gathers the figures, line items and flags for a
 * single work order. These are the accessory, fee and other-fee amounts with their lists, the
 * customer and total amounts, a type with its option list, state codes and three flags. Fee and
 * other-fee lines reuse OtherServiceItem.ServiceItem, so that class's fields and parcel layout
 * apply to them too. Every method only stores or returns a value. No total is computed or checked
 * against its parts, so keeping the figures consistent is left to whoever fills the object.
 */
package com.elneto.esh.domain;

import java.util.List;

public class OrderStatementBean {
    /**
     * Fields are declared beside their accessors instead of at the top; their order has no effect
     * on behaviour.
     */
    private String ErrorMsg;

    public String getErrorMsg() { return ErrorMsg; }

    public void setErrorMsg(String ErrorMsg) { this.ErrorMsg = ErrorMsg; }

    private int ResultCode;

    public int getResultCode() { return ResultCode; }

    public void setResultCode(int ResultCode) { this.ResultCode = ResultCode; }

    /**
     * Null until setResultValue runs, so callers must check it before reading any field of it.
     */
    private JieSuanInfo ResultValue;

    public JieSuanInfo getResultValue() { return ResultValue; }

    public void setResultValue(JieSuanInfo ResultValue) { this.ResultValue = ResultValue; }

    public static class JieSuanInfo {
        /**
         * This and the other part amounts are floats, while CustomerAmount and TotalAmount are
         * strings, so combining them needs parsing on the caller's side.
         */
        private float AccessoryAmount;
        private List<AccessoryItemDetail> Accessorys;
        private int Action;
        private String CustomerAmount;
        private float FeeItemAmount;
        /**
         * FeeItems and OtherFeeItems share the element type OtherServiceItem.ServiceItem yet are
         * kept as separate lists, each with its own float amount.
         */
        private List<OtherServiceItem.ServiceItem> FeeItems;
        private String GuaranteedName;
        private String OperatorID;
        private float OtherFeeItemAmount;
        private List<OtherServiceItem.ServiceItem> OtherFeeItems;
        private String Remark;
        private String serviceNetworkId;
        /**
         * StatementState, Action and Type are bare ints defaulting to 0; no allowed values are
         * defined here.
         */
        private int StatementState;
        private String TotalAmount;
        private int Type;
        /**
         * TypeList, TypeName and Type are set independently; nothing here keeps them in step with
         * one another.
         */
        private List<KeyValueBean> TypeList;
        private String TypeName;
        private String WorkOrderID;
        private String WorkOrderNumber;
        /**
         * These three flags default to false and have accessors without the Is prefix, such as
         * isOnlinePay and setOnlinePay.
         */
        private boolean IsCollection;
        private boolean IsStatementPay;
        private boolean IsOnlinePay;

        public boolean isOnlinePay() {
            return IsOnlinePay;
        }

        public void setOnlinePay(boolean onlinePay) {
            IsOnlinePay = onlinePay;
        }

        public boolean isStatementPay() {
            return IsStatementPay;
        }

        public void setStatementPay(boolean statementPay) {
            IsStatementPay = statementPay;
        }
        public boolean isCollection() {
            return IsCollection;
        }

        public void setCollection(boolean collection) {
            IsCollection = collection;
        }
        public String getGuaranteedName() {
            return GuaranteedName;
        }

        public void setGuaranteedName(String guaranteedName) {
            GuaranteedName = guaranteedName;
        }

        public float getAccessoryAmount() { return AccessoryAmount; }

        public void setAccessoryAmount(float AccessoryAmount) { this.AccessoryAmount = AccessoryAmount; }

        public List<AccessoryItemDetail> getAccessorys() { return Accessorys; }

        public void setAccessorys(List<AccessoryItemDetail> Accessorys) { this.Accessorys = Accessorys; }

        public int getAction() { return Action; }

        public void setAction(int Action) { this.Action = Action; }

        public String getCustomerAmount() { return CustomerAmount; }

        public void setCustomerAmount(String CustomerAmount) { this.CustomerAmount = CustomerAmount; }

        public float getFeeItemAmount() { return FeeItemAmount; }

        public void setFeeItemAmount(float FeeItemAmount) { this.FeeItemAmount = FeeItemAmount; }

        public List<OtherServiceItem.ServiceItem> getFeeItems() { return FeeItems; }

        public void setFeeItems(List<OtherServiceItem.ServiceItem> FeeItems) { this.FeeItems = FeeItems; }

        public String getOperatorID() { return OperatorID; }

        public void setOperatorID(String OperatorID) { this.OperatorID = OperatorID; }

        public float getOtherFeeItemAmount() { return OtherFeeItemAmount; }

        public void setOtherFeeItemAmount(float OtherFeeItemAmount) { this.OtherFeeItemAmount = OtherFeeItemAmount; }

        public List<OtherServiceItem.ServiceItem> getOtherFeeItems() { return OtherFeeItems; }

        public void setOtherFeeItems(List<OtherServiceItem.ServiceItem> OtherFeeItems) { this.OtherFeeItems = OtherFeeItems; }

        public String getRemark() { return Remark; }

        public void setRemark(String Remark) { this.Remark = Remark; }

        public String getServiceNetworkId() {
            return serviceNetworkId;
        }

        public void setServiceNetworkId(String serviceNetworkId) {
            this.serviceNetworkId = serviceNetworkId;
        }

        public int getStatementState() { return StatementState; }

        public void setStatementState(int StatementState) { this.StatementState = StatementState; }

        public String getTotalAmount() { return TotalAmount; }

        public void setTotalAmount(String TotalAmount) { this.TotalAmount = TotalAmount; }

        public int getType() { return Type; }

        public void setType(int Type) { this.Type = Type; }

        public List<KeyValueBean> getTypeList() { return TypeList; }

        public void setTypeList(List<KeyValueBean> TypeList) { this.TypeList = TypeList; }

        public String getTypeName() { return TypeName; }

        public void setTypeName(String TypeName) { this.TypeName = TypeName; }

        public String getWorkOrderID() { return WorkOrderID; }

        public void setWorkOrderID(String WorkOrderID) { this.WorkOrderID = WorkOrderID; }

        /**
         * Declared to return Object although the stored value is a String, so callers need a cast
         * to use it as text.
         */
        public Object getWorkOrderNumber() { return WorkOrderNumber; }

        public void setWorkOrderNumber(String WorkOrderNumber) { this.WorkOrderNumber = WorkOrderNumber; }

        /**
         * A standalone record type nested here; JieSuanInfo's accessory list is typed as
         * AccessoryItemDetail, not as this class, so the two are not interchangeable.
         */
        public static class AccessorysBean {
            private String Code;

            public String getCode() { return Code; }

            public void setCode(String Code) { this.Code = Code; }

            private int Count;

            public int getCount() { return Count; }

            public void setCount(int Count) { this.Count = Count; }

            private String ID;

            public String getID() { return ID; }

            public void setID(String ID) { this.ID = ID; }

            /**
             * Its accessor is named isIsCharge; the flag defaults to false.
             */
            private boolean IsCharge;

            public boolean isIsCharge() { return IsCharge; }

            public void setIsCharge(boolean IsCharge) { this.IsCharge = IsCharge; }

            private String Name;

            public String getName() { return Name; }

            public void setName(String Name) { this.Name = Name; }

            /**
             * NetworkPrice, Price and StaffPrice are strings here, unlike the float prices in
             * OtherServiceItem.ServiceItem, so moving values between the two needs parsing or
             * formatting.
             */
            private String NetworkPrice;

            public String getNetworkPrice() { return NetworkPrice; }

            public void setNetworkPrice(String NetworkPrice) { this.NetworkPrice = NetworkPrice; }

            private String Price;

            public String getPrice() { return Price; }

            public void setPrice(String Price) { this.Price = Price; }

            private String Spec;

            public String getSpec() { return Spec; }

            public void setSpec(String Spec) { this.Spec = Spec; }

            private String StaffPrice;

            public String getStaffPrice() { return StaffPrice; }

            public void setStaffPrice(String StaffPrice) { this.StaffPrice = StaffPrice; }

            /**
             * Type is a String in this class but an int in JieSuanInfo.
             */
            private String Type;

            public String getType() { return Type; }

            public void setType(String Type) { this.Type = Type; }

            private String Unit;

            public String getUnit() { return Unit; }

            public void setUnit(String Unit) { this.Unit = Unit; }
        }
    }
}
