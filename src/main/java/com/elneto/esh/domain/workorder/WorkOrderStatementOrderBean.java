/*
 * Holds one statement-order result as plain mutable state: an outer envelope with a result code,
 * an error message and a ResultValueBean. The ResultValueBean carries the statement's amounts,
 * states, flags and three item lists. No method here computes or validates anything. Each setter
 * stores its argument and the matching getter returns that same reference, so lists handed in or
 * out stay shared with whoever else holds them. Two nested row types, FeeItemsBean and
 * OtherFeeItemsBean, describe per-item rows with price, count and charge fields.
 */
package com.elneto.esh.domain.workorder;

import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.OtherServiceItem;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderStatementOrderBean {

    /**
     * Null until setResultValue is called, so callers reading getResultValue must check for null
     * before dereferencing it.
     */
    private ResultValueBean ResultValue;
    private String ErrorMsg;
    /**
     * Primitive int, so an envelope that was never given a code reports 0; a stored 0 and an unset
     * code cannot be told apart.
     */
    private int ResultCode;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Static nested class, so it can be created without an outer envelope instance; it holds the
     * statement body.
     */
    public static class ResultValueBean {
        /**
         * Object-typed fields such as this one accept any value, including null, so readers must
         * check the runtime type before casting.
         */
        private Object CustomerName;
        private String ID;
        private String TypeName;
        /**
         * Type and TypeName are stored independently; nothing here keeps the number and its
         * display name in step.
         */
        private int Type;
        /**
         * Money values are kept as strings with no parsing or format check. DeductionAmount,
         * CustomerAmount, ChargeAmount, AccessoryAmount, FeeItemAmount, OtherFeeItemAmount and
         * TotalAmount are never summed or compared here, so any total is only as consistent as
         * whatever set it.
         */
        private String DeductionAmount;
        private String CustomerAmount;
        private String Remark;
        private String StatementStateName;
        /**
         * StatementState, StatementStateName and StatementStateClass are three separate fields,
         * and no link between them is enforced.
         */
        private int StatementState;
        private Object StatementTime;
        private String WorkOrderID;
        private Object ProductName;
        private Object TypeList;
        private Object OperatorID;
        private Object OperatorName;
        private Object ServiceCategory;
        private Object ProductType;
        private Object WorkOrderNumber;
        private String StatementStateClass;
        private Object GuaranteedName;
        private int Action;
        private String ChargeAmount;
        private String AccessoryAmount;
        private String FeeItemAmount;
        /**
         * Both booleans default to false when never set.
         */
        private boolean IsOnlinePay;
        private boolean IsCollection;
        private String TotalAmount;
        private String OtherFeeItemAmount;
        /**
         * The lists stay null until set, so for callers an empty list and a missing one are
         * different states.
         */
        private ArrayList<AccessoryItemDetail> Accessorys;
        /**
         * Elements are OtherServiceItem.ServiceItem, not the FeeItemsBean declared further down;
         * the two are separate types.
         */
        private ArrayList<OtherServiceItem.ServiceItem>  FeeItems;
        private ArrayList<OtherServiceItem.ServiceItem> OtherFeeItems;
        /**
         * The wildcard element type means callers can read items only as Object and cannot add
         * anything but null through this reference.
         */
        private List<?> DeductionFeeItems;

        public void setCustomerName(Object CustomerName) {
            this.CustomerName = CustomerName;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setDeductionAmount(String DeductionAmount) {
            this.DeductionAmount = DeductionAmount;
        }

        public void setCustomerAmount(String CustomerAmount) {
            this.CustomerAmount = CustomerAmount;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setStatementStateName(String StatementStateName) {
            this.StatementStateName = StatementStateName;
        }

        public void setStatementState(int StatementState) {
            this.StatementState = StatementState;
        }

        public void setStatementTime(Object StatementTime) {
            this.StatementTime = StatementTime;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public void setProductName(Object ProductName) {
            this.ProductName = ProductName;
        }

        public void setTypeList(Object TypeList) {
            this.TypeList = TypeList;
        }

        public void setOperatorID(Object OperatorID) {
            this.OperatorID = OperatorID;
        }

        public void setOperatorName(Object OperatorName) {
            this.OperatorName = OperatorName;
        }

        public void setServiceCategory(Object ServiceCategory) {
            this.ServiceCategory = ServiceCategory;
        }

        public void setProductType(Object ProductType) {
            this.ProductType = ProductType;
        }

        public void setWorkOrderNumber(Object WorkOrderNumber) {
            this.WorkOrderNumber = WorkOrderNumber;
        }

        public void setStatementStateClass(String StatementStateClass) {
            this.StatementStateClass = StatementStateClass;
        }

        public void setGuaranteedName(Object GuaranteedName) {
            this.GuaranteedName = GuaranteedName;
        }

        public void setAction(int Action) {
            this.Action = Action;
        }

        public void setChargeAmount(String ChargeAmount) {
            this.ChargeAmount = ChargeAmount;
        }

        public void setAccessoryAmount(String AccessoryAmount) {
            this.AccessoryAmount = AccessoryAmount;
        }

        public void setFeeItemAmount(String FeeItemAmount) {
            this.FeeItemAmount = FeeItemAmount;
        }

        public void setIsOnlinePay(boolean IsOnlinePay) {
            this.IsOnlinePay = IsOnlinePay;
        }

        public void setIsCollection(boolean IsCollection) {
            this.IsCollection = IsCollection;
        }

        public void setTotalAmount(String TotalAmount) {
            this.TotalAmount = TotalAmount;
        }

        public void setOtherFeeItemAmount(String OtherFeeItemAmount) {
            this.OtherFeeItemAmount = OtherFeeItemAmount;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show through
         * getAccessorys; the same holds for the other list setters.
         */
        public void setAccessorys(ArrayList<AccessoryItemDetail> Accessorys) {
            this.Accessorys = Accessorys;
        }

        public void setFeeItems(ArrayList<OtherServiceItem.ServiceItem> FeeItems) {
            this.FeeItems = FeeItems;
        }

        public void setOtherFeeItems(ArrayList<OtherServiceItem.ServiceItem> OtherFeeItems) {
            this.OtherFeeItems = OtherFeeItems;
        }

        public void setDeductionFeeItems(List<?> DeductionFeeItems) {
            this.DeductionFeeItems = DeductionFeeItems;
        }

        public Object getCustomerName() {
            return CustomerName;
        }

        public String getID() {
            return ID;
        }

        public String getTypeName() {
            return TypeName;
        }

        public int getType() {
            return Type;
        }

        public String getDeductionAmount() {
            return DeductionAmount;
        }

        public String getCustomerAmount() {
            return CustomerAmount;
        }

        public String getRemark() {
            return Remark;
        }

        public String getStatementStateName() {
            return StatementStateName;
        }

        public int getStatementState() {
            return StatementState;
        }

        public Object getStatementTime() {
            return StatementTime;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public Object getProductName() {
            return ProductName;
        }

        public Object getTypeList() {
            return TypeList;
        }

        public Object getOperatorID() {
            return OperatorID;
        }

        public Object getOperatorName() {
            return OperatorName;
        }

        public Object getServiceCategory() {
            return ServiceCategory;
        }

        public Object getProductType() {
            return ProductType;
        }

        public Object getWorkOrderNumber() {
            return WorkOrderNumber;
        }

        public String getStatementStateClass() {
            return StatementStateClass;
        }

        public Object getGuaranteedName() {
            return GuaranteedName;
        }

        public int getAction() {
            return Action;
        }

        public String getChargeAmount() {
            return ChargeAmount;
        }

        public String getAccessoryAmount() {
            return AccessoryAmount;
        }

        public String getFeeItemAmount() {
            return FeeItemAmount;
        }

        /**
         * The is-prefix getter pattern sits on field names that already start with Is, which gives
         * isIsOnlinePay and isIsCollection.
         */
        public boolean isIsOnlinePay() {
            return IsOnlinePay;
        }

        public boolean isIsCollection() {
            return IsCollection;
        }

        public String getTotalAmount() {
            return TotalAmount;
        }

        public String getOtherFeeItemAmount() {
            return OtherFeeItemAmount;
        }

        /**
         * Returns the live list, not a copy, so mutating it changes this bean's state.
         */
        public ArrayList<AccessoryItemDetail> getAccessorys() {
            return Accessorys;
        }

        public ArrayList<OtherServiceItem.ServiceItem> getFeeItems() {
            return FeeItems;
        }

        public ArrayList<OtherServiceItem.ServiceItem> getOtherFeeItems() {
            return OtherFeeItems;
        }

        public List<?> getDeductionFeeItems() {
            return DeductionFeeItems;
        }

        /**
         * Row type with price, amount and count fields. Like its parent, it does no arithmetic
         * linking Price, Count and Amount.
         */
        public static class FeeItemsBean {

            /**
             * The only lower-case field; its accessors are isIsChecked and setIsChecked, and it
             * defaults to false.
             */
            private boolean isChecked;

            private String ID;
            private String Name;
            private String Price;
            private String Type;
            /**
             * TypeId is Object while Type is String, so the two can hold unrelated values.
             */
            private Object TypeId;
            private String Amount;
            /**
             * IsCharged and the three counts are ints that default to 0. No range is enforced, so
             * negative values are stored as given.
             */
            private int IsCharged;
            private int Count;
            private int EnabledCount;
            private int HasCount;
            /**
             * NetworkPrice and StaffPrice are untyped, unlike Price, which is a String.
             */
            private Object NetworkPrice;
            private Object StaffPrice;

            public boolean isIsChecked() {
                return isChecked;
            }

            public void setIsChecked(boolean isChecked) {
                this.isChecked = isChecked;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public void setTypeId(Object TypeId) {
                this.TypeId = TypeId;
            }

            public void setAmount(String Amount) {
                this.Amount = Amount;
            }

            public void setIsCharged(int IsCharged) {
                this.IsCharged = IsCharged;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public void setEnabledCount(int EnabledCount) {
                this.EnabledCount = EnabledCount;
            }

            public void setHasCount(int HasCount) {
                this.HasCount = HasCount;
            }

            public void setNetworkPrice(Object NetworkPrice) {
                this.NetworkPrice = NetworkPrice;
            }

            public void setStaffPrice(Object StaffPrice) {
                this.StaffPrice = StaffPrice;
            }

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public String getPrice() {
                return Price;
            }

            public String getType() {
                return Type;
            }

            public Object getTypeId() {
                return TypeId;
            }

            public String getAmount() {
                return Amount;
            }

            public int getIsCharged() {
                return IsCharged;
            }

            public int getCount() {
                return Count;
            }

            public int getEnabledCount() {
                return EnabledCount;
            }

            public int getHasCount() {
                return HasCount;
            }

            public Object getNetworkPrice() {
                return NetworkPrice;
            }

            public Object getStaffPrice() {
                return StaffPrice;
            }
        }

        /**
         * Leaner row type whose ID and Type are Object rather than String, so code moving values
         * between this and FeeItemsBean must convert them.
         */
        public static class OtherFeeItemsBean {

            private Object ID;
            private String Name;
            private String Amount;
            private String Price;
            private Object Type;
            private int Count;
            /**
             * Defaults to 0 when unset; any int is kept unchanged.
             */
            private int IsCharged;
            private Object NetworkPrice;
            private Object StaffPrice;

            public void setID(Object ID) {
                this.ID = ID;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setAmount(String Amount) {
                this.Amount = Amount;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public void setType(Object Type) {
                this.Type = Type;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public void setIsCharged(int IsCharged) {
                this.IsCharged = IsCharged;
            }

            public void setNetworkPrice(Object NetworkPrice) {
                this.NetworkPrice = NetworkPrice;
            }

            public void setStaffPrice(Object StaffPrice) {
                this.StaffPrice = StaffPrice;
            }

            public Object getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public String getAmount() {
                return Amount;
            }

            public String getPrice() {
                return Price;
            }

            public Object getType() {
                return Type;
            }

            public int getCount() {
                return Count;
            }

            public int getIsCharged() {
                return IsCharged;
            }

            public Object getNetworkPrice() {
                return NetworkPrice;
            }

            public Object getStaffPrice() {
                return StaffPrice;
            }
        }
    }
}
