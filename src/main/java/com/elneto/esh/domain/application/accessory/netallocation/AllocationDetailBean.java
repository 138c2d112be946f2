/*
 * Holds the reply for one allocation order's details as a plain data holder: an error message and
 * an integer result code beside a single ResultValueBean, which carries the order's header fields
 * and three lists. Callers set values through the setters and read them back through the getters;
 * no method checks, converts or links any values. Every object field starts as null and every int
 * or boolean starts as 0 or false until its setter runs, so a reader must not assume a field was
 * filled.
 */
package com.elneto.esh.domain.application.accessory.netallocation;

import com.elneto.esh.domain.common.CeShiBean;

import java.util.List;

/**
 * 用途: 配件调拨单详情
 */
public class AllocationDetailBean {

    /**
     * Message text paired with ResultCode; it is null until set, and nothing here ties its
     * presence to the code's value.
     */
    private String ErrorMsg;
    /**
     * Primitive int, so an unset code reads as 0 and cannot be told apart from a reply that really
     * carried 0.
     */
    private int ResultCode;
    /**
     * The whole payload; it is null until set, so check getResultValue() before calling any nested
     * getter.
     */
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    /**
     * The parameter has the same name as the field, so the this. qualifier is required; without it
     * the parameter would be assigned to itself and the field would stay unchanged.
     */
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
     * Header fields of one allocation order plus its detail lists; each int code such as State,
     * Type or NextAction is stored beside a separate name string, and setting one never updates
     * the other.
     */
    public static class ResultValueBean {

        /**
         * The amount is held as text, so any arithmetic needs parsing by the caller; the bean
         * keeps whatever string it was given, including null.
         */
        private String AllAmount;
        private String AuditMsg;
        private boolean IsAllowed;
        private String RequestNetworkID;
        private String ServiceNetworkID;
        private String StateClass;
        private String StateName;
        private String TargetNetworkName;
        private String CreateTime;
        private String ID;
        /**
         * IsConfirmed and IsReviewAudit are independent flags; nothing here requires ConfirmedMsg
         * or ReviewAuditMsg to be set when either is true.
         */
        private boolean IsConfirmed;
        private boolean IsReviewAudit;
        private int NextAction;
        private String NextActionName;
        /**
         * Number is a String, unlike the int code fields, so it keeps leading zeros or letters
         * exactly as supplied.
         */
        private String Number;
        private int ProductType;
        private String Remark;
        private String RequestNetworkName;
        private String ReviewAuditMsg;
        private String ServiceSpaceID;
        private int State;
        private String TargetNetworkID;
        private int Type;
        private String TypeName;
        private String UserID;
        private String WarehouseID;
        private String WarehouseName;
        private String WorkOrderID;
        private String ConfirmedMsg;
        /**
         * AccessoryDetails and ProductDetails both hold AccessoryDetailsBean elements, so one
         * element class serves both lists.
         */
        private List<AccessoryDetailsBean> AccessoryDetails;
        private List<AccessoryDetailsBean> ProductDetails;
        /**
         * Elements are CeShiBean objects from the common package; like the other lists, it is kept
         * by reference.
         */
        private List<CeShiBean> OtherAction;

        /**
         * Returns the stored list itself, not a copy, so adding or removing elements through the
         * result changes this bean's contents.
         */
        public List<AccessoryDetailsBean> getAccessoryDetails() {
            return AccessoryDetails;
        }

        public String getAllAmount() {
            return AllAmount;
        }

        public String getAuditMsg() {
            return AuditMsg;
        }

        public String getConfirmedMsg() {
            return ConfirmedMsg;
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

        public String getNextActionName() {
            return NextActionName;
        }

        public String getNumber() {
            return Number;
        }

        public List<CeShiBean> getOtherAction() {
            return OtherAction;
        }

        public List<AccessoryDetailsBean> getProductDetails() {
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

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getServiceSpaceID() {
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

        public String getUserID() {
            return UserID;
        }

        public String getWarehouseID() {
            return WarehouseID;
        }

        public String getWarehouseName() {
            return WarehouseName;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        /**
         * Boolean getters add the is prefix on top of the field's own Is prefix, giving names such
         * as isIsAllowed.
         */
        public boolean isIsAllowed() {
            return IsAllowed;
        }

        public boolean isIsConfirmed() {
            return IsConfirmed;
        }

        public boolean isIsReviewAudit() {
            return IsReviewAudit;
        }

        /**
         * Stores the caller's list reference as is; later changes the caller makes to that list
         * are visible through getAccessoryDetails().
         */
        public void setAccessoryDetails(List<AccessoryDetailsBean> AccessoryDetails) {
            this.AccessoryDetails = AccessoryDetails;
        }

        public void setAllAmount(String AllAmount) {
            this.AllAmount = AllAmount;
        }

        public void setAuditMsg(String AuditMsg) {
            this.AuditMsg = AuditMsg;
        }

        /**
         * The parameter name differs in case from the field, so the bare field name on the left
         * already refers to the field; the other setters with lowercase parameters follow the same
         * pattern.
         */
        public void setConfirmedMsg(String confirmedMsg) {
            ConfirmedMsg = confirmedMsg;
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

        public void setIsConfirmed(boolean isConfirmed) {
            IsConfirmed = isConfirmed;
        }

        public void setIsReviewAudit(boolean isReviewAudit) {
            IsReviewAudit = isReviewAudit;
        }

        /**
         * NextAction is only stored here; NextActionName must be set separately to keep the two in
         * step.
         */
        public void setNextAction(int nextAction) {
            NextAction = nextAction;
        }

        public void setNextActionName(String nextActionName) {
            NextActionName = nextActionName;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setOtherAction(List<CeShiBean> otherAction) {
            OtherAction = otherAction;
        }

        public void setProductDetails(List<AccessoryDetailsBean> ProductDetails) {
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

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        /**
         * Setting State leaves StateName and StateClass unchanged, so all three must be updated
         * together to stay consistent.
         */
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

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public void setWarehouseID(String WarehouseID) {
            this.WarehouseID = WarehouseID;
        }

        public void setWarehouseName(String WarehouseName) {
            this.WarehouseName = WarehouseName;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        /**
         * One accessory or product line inside an allocation order. All its price values are
         * strings, while Count, BackCount and IsCharge are ints that read as 0 when never set.
         */
        public static class AccessoryDetailsBean {

            private String Brand;
            private String Code;
            private String ID;
            private String ImgUrl;
            private String Name;
            private String Spec;
            private String Unit;
            private String Type;
            private String CustomerPrice;
            private String NetworkPrice;
            private String Price;
            private int Count;
            /**
             * IsCharge is an int, not a boolean, so callers compare it against numeric values; its
             * default is 0.
             */
            private int IsCharge;
            /**
             * Unlike the other fields, this name starts with a lowercase letter, so any code that
             * matches fields by name sees isChecked rather than IsChecked.
             */
            private boolean isChecked;
            private boolean IsNew;

            public String getBrand() {
                return Brand;
            }

            public String getCode() {
                return Code;
            }

            public String getID() {
                return ID;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public String getName() {
                return Name;
            }

            public String getNetworkPrice() {
                return NetworkPrice;
            }

            public String getPrice() {
                return Price;
            }

            public String getSpec() {
                return Spec;
            }

            /**
             * Reads StaffPrice, which is declared further down; Java lets a method use any field
             * of its class whatever the declaration order.
             */
            public String getStaffPrice() {
                return StaffPrice;
            }

            public String getUnit() {
                return Unit;
            }

            public int getCount() {
                return Count;
            }

            public int getIsCharge() {
                return IsCharge;
            }

            public boolean isIsChecked() {
                return isChecked;
            }

            public boolean isIsNew() {
                return IsNew;
            }

            private String StaffPrice;

            public String getCustomerPrice() {
                return CustomerPrice;
            }

            public String getType() {
                return Type;
            }

            /**
             * BackCount is likewise declared below its getter; it is a separate number from Count,
             * and nothing here keeps the two related.
             */
            public int getBackCount() {
                return BackCount;
            }

            private int BackCount;

            public void setBrand(String Brand) {
                this.Brand = Brand;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setNetworkPrice(String NetworkPrice) {
                this.NetworkPrice = NetworkPrice;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public void setSpec(String Spec) {
                this.Spec = Spec;
            }

            public void setStaffPrice(String staffPrice) {
                StaffPrice = staffPrice;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public void setIsCharge(int isCharge) {
                IsCharge = isCharge;
            }

            /**
             * Here the parameter and the field share the name isChecked, so this. is required to
             * reach the field.
             */
            public void setIsChecked(boolean isChecked) {
                this.isChecked = isChecked;
            }

            public void setIsNew(boolean isNew) {
                IsNew = isNew;
            }

            public void setCustomerPrice(String customerPrice) {
                CustomerPrice = customerPrice;
            }

            public void setType(String type) {
                Type = type;
            }

            public void setBackCount(int backCount) {
                this.BackCount = backCount;
            }
        }
    }
}
