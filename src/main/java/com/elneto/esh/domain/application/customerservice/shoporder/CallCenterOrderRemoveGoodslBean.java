/*
 * Carries a nested, mutable result record: an outer object with an error message, an integer
 * result code and one ResultValueBean, which holds order, payment, contact, reason and audit
 * fields, a DistBean, and lists of DetailsBean, UploadImgsBean and key-value items. Each method
 * here only reads or writes one field, with no validation, copying or derived values, so what a
 * getter returns is exactly what was last stored. Data goes in through setters and comes out
 * through getters, and no order of calls is required. Until a field is set it keeps the Java
 * default: null for references, 0 for int, 0.0 for double, false for boolean.
 */
package com.elneto.esh.domain.application.customerservice.shoporder;

import com.elneto.esh.domain.base.BaseKeyValueBean;

import java.util.List;

/**
 * Outer result wrapper holding one error text, one result code and one payload object; it has no
 * constructor, so a new instance starts with ErrorMsg and ResultValue null and ResultCode 0.
 */
public class CallCenterOrderRemoveGoodslBean {

    /**
     * Plain text with no format rule enforced here; it stays null if never set, so callers that
     * print or compare it must handle null.
     */
    private String ErrorMsg;
    /**
     * A primitive int, so an unset code and an explicit code of 0 read back the same; callers
     * cannot tell "absent" from "zero" through this field alone.
     */
    private int ResultCode;
    /**
     * Single nested payload rather than a list; it is null until setResultValue is called, and
     * getResultValue then returns that same object, so edits made through it are visible through
     * this wrapper.
     */
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored reference itself, not a copy, and may return null; chained calls such as
     * getResultValue().getDetails() need a null check first.
     */
    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    /**
     * Stores the given reference as is, so the caller and this wrapper share one ResultValueBean;
     * passing null clears the payload.
     */
    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Static nested payload type, usable without an outer instance; it groups identifiers, names,
     * amounts, states, contact data, reason lists, a DistBean and detail lists, and performs no
     * calculation among them, so Amount, PayAmount and DiscountAmount are never reconciled here.
     */
    public static class ResultValueBean {

        /**
         * Identifiers and times in this class are kept as String, so no parsing or format check
         * happens; a time such as CreateTime is returned exactly as the text it was set to.
         */
        private String ID;
        private String CreateTime;
        private String CustomerID;
        private String CustomerName;
        private String Number;
        private String OrderID;
        private String OrderNumber;
        /**
         * Type, State, OrderState, AuditState, ReasonType, GoodsType and AbnormalHandledType are
         * primitive ints that default to 0, so an unset code is indistinguishable from code 0;
         * each int sits beside a String name field that is stored separately and never derived
         * from it.
         */
        private int Type;
        private String TypeName;
        /**
         * State and StateName are independent fields; setting State to a new number leaves
         * StateName unchanged, so both must be updated together to stay consistent.
         */
        private int State;
        private String StateName;
        private String StateClass;
        /**
         * Amount, PayAmount, DiscountAmount and ChargeAmount are binary doubles; any sum a caller
         * builds follows floating-point rounding, for example 0.1 plus 0.2 yields
         * 0.30000000000000004 rather than 0.3, so compare totals with a tolerance.
         */
        private double Amount;
        private double PayAmount;
        private double DiscountAmount;
        private String Remark;
        private String TradeNo;
        private String PaySuccessTime;
        private String SignRemark;
        private String UserID;
        /**
         * OrderState is a separate int from State; the two are stored and returned independently
         * and nothing here links one to the other.
         */
        private int OrderState;
        private String Area;
        private String Address;
        private String MemberID;
        private String ContactName;
        private String ContactTelephone;
        private String ServiceSpaceID;
        private double ChargeAmount;
        private String ExchangeOrderID;
        private String ExchangeOrderNumber;
        private String SignStateName;
        /**
         * AuditState is an int defaulting to 0 and AuditMsg is a String defaulting to null;
         * neither is derived from the other.
         */
        private int AuditState;
        private String AuditMsg;
        /**
         * The three reason-type lists use BaseKeyValueBean elements and start null, not empty;
         * iterate only after a null check.
         */
        private List<BaseKeyValueBean> ServiceReturnReasonTypeList;
        private List<BaseKeyValueBean> AccessoryExchangeReasonTypeList;
        private String AbnormalHandledMsg;
        /**
         * Nested delivery record, null until setDist is called; its own fields are mostly typed
         * Object, see DistBean.
         */
        private DistBean Dist;
        /**
         * ActionList and OtherActionList are typed Object, so any value can be stored; a reader
         * must check the runtime type with instanceof before casting, or a ClassCastException
         * follows.
         */
        private Object ActionList;
        private Object OtherActionList;
        private int ReasonType;
        private String ReasonTypeName;
        private int GoodsType;
        private int AbnormalHandledType;
        private String AbnormalHandledTypeName;
        /**
         * Details and UploadImgs are typed lists of the nested bean classes; the list objects are
         * shared with whoever set them.
         */
        private List<DetailsBean> Details;
        private List<UploadImgsBean> UploadImgs;
        private List<BaseKeyValueBean> AccessoryReturnReasonTypeList;
        /**
         * ButtonList and Process are List<?>, so elements can only be read as Object and nothing
         * but null can be added through this type; they start null.
         */
        private List<?> ButtonList;
        private List<?> Process;

        public String getID() {
            return ID;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getNumber() {
            return Number;
        }

        public String getOrderID() {
            return OrderID;
        }

        public String getOrderNumber() {
            return OrderNumber;
        }

        public int getType() {
            return Type;
        }

        public String getTypeName() {
            return TypeName;
        }

        public int getState() {
            return State;
        }

        public String getStateName() {
            return StateName;
        }

        public String getStateClass() {
            return StateClass;
        }

        public double getAmount() {
            return Amount;
        }

        public double getPayAmount() {
            return PayAmount;
        }

        public double getDiscountAmount() {
            return DiscountAmount;
        }

        public String getRemark() {
            return Remark;
        }

        public String getTradeNo() {
            return TradeNo;
        }

        public String getPaySuccessTime() {
            return PaySuccessTime;
        }

        public String getSignRemark() {
            return SignRemark;
        }

        public String getUserID() {
            return UserID;
        }

        public int getOrderState() {
            return OrderState;
        }

        public String getArea() {
            return Area;
        }

        public String getAddress() {
            return Address;
        }

        public String getMemberID() {
            return MemberID;
        }

        public String getContactName() {
            return ContactName;
        }

        public String getContactTelephone() {
            return ContactTelephone;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public double getChargeAmount() {
            return ChargeAmount;
        }

        public String getExchangeOrderID() {
            return ExchangeOrderID;
        }

        public String getExchangeOrderNumber() {
            return ExchangeOrderNumber;
        }

        public String getSignStateName() {
            return SignStateName;
        }

        public int getAuditState() {
            return AuditState;
        }

        public String getAuditMsg() {
            return AuditMsg;
        }

        /**
         * Returns the live list, not a copy, so adding or removing elements through the returned
         * list changes what this bean holds.
         */
        public List<BaseKeyValueBean> getServiceReturnReasonTypeList() {
            return ServiceReturnReasonTypeList;
        }

        public List<BaseKeyValueBean> getAccessoryExchangeReasonTypeList() {
            return AccessoryExchangeReasonTypeList;
        }

        public String getAbnormalHandledMsg() {
            return AbnormalHandledMsg;
        }

        /**
         * May return null when no DistBean was set; guard before calling its getters.
         */
        public DistBean getDist() {
            return Dist;
        }

        /**
         * Returns whatever Object was stored, with no type guarantee; the caller decides how to
         * interpret it.
         */
        public Object getActionList() {
            return ActionList;
        }

        public Object getOtherActionList() {
            return OtherActionList;
        }

        public int getReasonType() {
            return ReasonType;
        }

        public String getReasonTypeName() {
            return ReasonTypeName;
        }

        public int getGoodsType() {
            return GoodsType;
        }

        public int getAbnormalHandledType() {
            return AbnormalHandledType;
        }

        public String getAbnormalHandledTypeName() {
            return AbnormalHandledTypeName;
        }

        /**
         * Returns the stored list reference or null; an order with no details set yields null, not
         * an empty list.
         */
        public List<DetailsBean> getDetails() {
            return Details;
        }

        public List<UploadImgsBean> getUploadImgs() {
            return UploadImgs;
        }

        public List<BaseKeyValueBean> getAccessoryReturnReasonTypeList() {
            return AccessoryReturnReasonTypeList;
        }

        /**
         * Element type is unknown to the compiler, so reads give Object and each element needs a
         * runtime type check before use.
         */
        public List<?> getButtonList() {
            return ButtonList;
        }

        public List<?> getProcess() {
            return Process;
        }

        /**
         * Setters in this class assign the argument directly, with no trimming, null check or
         * range check, so an empty string or negative number is stored as given.
         */
        public void setID(String ID) {
            this.ID = ID;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setOrderID(String OrderID) {
            this.OrderID = OrderID;
        }

        public void setOrderNumber(String OrderNumber) {
            this.OrderNumber = OrderNumber;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public void setState(int State) {
            this.State = State;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        public void setStateClass(String StateClass) {
            this.StateClass = StateClass;
        }

        /**
         * No check that the amount is non-negative or matches any other amount field; the value is
         * stored exactly.
         */
        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public void setPayAmount(double PayAmount) {
            this.PayAmount = PayAmount;
        }

        public void setDiscountAmount(double DiscountAmount) {
            this.DiscountAmount = DiscountAmount;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setTradeNo(String TradeNo) {
            this.TradeNo = TradeNo;
        }

        public void setPaySuccessTime(String PaySuccessTime) {
            this.PaySuccessTime = PaySuccessTime;
        }

        public void setSignRemark(String SignRemark) {
            this.SignRemark = SignRemark;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public void setOrderState(int OrderState) {
            this.OrderState = OrderState;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setMemberID(String MemberID) {
            this.MemberID = MemberID;
        }

        public void setContactName(String ContactName) {
            this.ContactName = ContactName;
        }

        public void setContactTelephone(String ContactTelephone) {
            this.ContactTelephone = ContactTelephone;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setChargeAmount(double ChargeAmount) {
            this.ChargeAmount = ChargeAmount;
        }

        public void setExchangeOrderID(String ExchangeOrderID) {
            this.ExchangeOrderID = ExchangeOrderID;
        }

        public void setExchangeOrderNumber(String ExchangeOrderNumber) {
            this.ExchangeOrderNumber = ExchangeOrderNumber;
        }

        public void setSignStateName(String SignStateName) {
            this.SignStateName = SignStateName;
        }

        public void setAuditState(int AuditState) {
            this.AuditState = AuditState;
        }

        public void setAuditMsg(String AuditMsg) {
            this.AuditMsg = AuditMsg;
        }

        /**
         * Keeps the caller's list object, so later changes the caller makes to that list also
         * appear through getServiceReturnReasonTypeList.
         */
        public void setServiceReturnReasonTypeList(List<BaseKeyValueBean> ServiceReturnReasonTypeList) {
            this.ServiceReturnReasonTypeList = ServiceReturnReasonTypeList;
        }

        public void setAccessoryExchangeReasonTypeList(List<BaseKeyValueBean> AccessoryExchangeReasonTypeList) {
            this.AccessoryExchangeReasonTypeList = AccessoryExchangeReasonTypeList;
        }

        public void setAbnormalHandledMsg(String AbnormalHandledMsg) {
            this.AbnormalHandledMsg = AbnormalHandledMsg;
        }

        /**
         * Shares the given DistBean with the caller; passing null removes it.
         */
        public void setDist(DistBean Dist) {
            this.Dist = Dist;
        }

        public void setActionList(Object ActionList) {
            this.ActionList = ActionList;
        }

        public void setOtherActionList(Object OtherActionList) {
            this.OtherActionList = OtherActionList;
        }

        public void setReasonType(int ReasonType) {
            this.ReasonType = ReasonType;
        }

        public void setReasonTypeName(String ReasonTypeName) {
            this.ReasonTypeName = ReasonTypeName;
        }

        public void setGoodsType(int GoodsType) {
            this.GoodsType = GoodsType;
        }

        public void setAbnormalHandledType(int AbnormalHandledType) {
            this.AbnormalHandledType = AbnormalHandledType;
        }

        public void setAbnormalHandledTypeName(String AbnormalHandledTypeName) {
            this.AbnormalHandledTypeName = AbnormalHandledTypeName;
        }

        /**
         * Stores the caller's list by reference; replacing the list replaces all details at once,
         * while mutating it changes them in place.
         */
        public void setDetails(List<DetailsBean> Details) {
            this.Details = Details;
        }

        public void setUploadImgs(List<UploadImgsBean> UploadImgs) {
            this.UploadImgs = UploadImgs;
        }

        public void setAccessoryReturnReasonTypeList(List<BaseKeyValueBean> AccessoryReturnReasonTypeList) {
            this.AccessoryReturnReasonTypeList = AccessoryReturnReasonTypeList;
        }

        /**
         * Accepts a list of any element type; the wildcard means the bean keeps no knowledge of
         * what the elements are.
         */
        public void setButtonList(List<?> ButtonList) {
            this.ButtonList = ButtonList;
        }

        public void setProcess(List<?> Process) {
            this.Process = Process;
        }

        /**
         * Key-value item with an extra ObjArray list and a checked flag; Key and Value are Strings
         * and isChecked defaults to false.
         */
        public static class AccessoryExchangeReasonTypeListBean {

            private String Key;
            private String Value;
            private List<?> ObjArray;
            /**
             * The boolean field is named isChecked, so its accessor pair is isIsChecked and
             * setIsChecked rather than isChecked and setChecked; renaming either side changes the
             * property name seen by name-based tools.
             */
            private boolean isChecked;

            public String getKey() {
                return Key;
            }

            public String getValue() {
                return Value;
            }

            public List<?> getObjArray() {
                return ObjArray;
            }

            /**
             * Returns false until setIsChecked(true) is called, since a boolean field starts
             * false.
             */
            public boolean isIsChecked() {
                return isChecked;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public void setObjArray(List<?> ObjArray) {
                this.ObjArray = ObjArray;
            }

            /**
             * The parameter is named checked, so the plain assignment reaches the field without
             * this; a parameter named isChecked would shadow it and need this.isChecked.
             */
            public void setIsChecked(boolean checked) {
                isChecked = checked;
            }
        }

        /**
         * Holds one uploaded image entry as two Strings, a file location and a name, both null
         * until set and never validated here.
         */
        public static class UploadImgsBean {

            private String FileUrl;
            private String Name;

            /**
             * Returns the location text exactly as stored; no URL parsing or encoding happens in
             * this class.
             */
            public String getFileUrl() {
                return FileUrl;
            }

            public String getName() {
                return Name;
            }

            public void setFileUrl(String FileUrl) {
                this.FileUrl = FileUrl;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }

        /**
         * Same shape as AccessoryExchangeReasonTypeListBean: Key, Value, an ObjArray of unknown
         * element type and an isChecked flag with isIsChecked and setIsChecked accessors.
         */
        public static class AccessoryReturnReasonTypeListBean {

            private String Key;
            private String Value;
            private List<?> ObjArray;
            /**
             * Defaults to false, so a newly created item reads as unchecked.
             */
            private boolean isChecked;

            public String getKey() {
                return Key;
            }

            public String getValue() {
                return Value;
            }

            public List<?> getObjArray() {
                return ObjArray;
            }

            public boolean isIsChecked() {
                return isChecked;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public void setObjArray(List<?> ObjArray) {
                this.ObjArray = ObjArray;
            }

            /**
             * Assigns the field without this because the parameter name differs from the field
             * name.
             */
            public void setIsChecked(boolean checked) {
                isChecked = checked;
            }
        }

        /**
         * Delivery record whose fields are mostly typed Object; only SaledOrderType, DeliveryType,
         * SignState, AuditState and State are ints and SaledOrderTypeName, DeliveryTypeName,
         * SignStateName and StateName are Strings.
         */
        public static class DistBean {

            /**
             * Typed Object, unlike the String ID in ResultValueBean, so the stored value can be
             * any type; a reader must check with instanceof before casting.
             */
            private Object ID;
            private Object CreateTime;
            private Object ServiceSpaceID;
            private Object Number;
            private Object OrderID;
            private Object OrderNumber;
            /**
             * SaledOrderType and its name are stored separately; the int defaults to 0 and the
             * name to null, and nothing keeps them in step.
             */
            private int SaledOrderType;
            private String SaledOrderTypeName;
            private Object SaledNumber;
            private Object SaledID;
            private Object CustomerID;
            private Object CustomerName;
            /**
             * DeliveryType is an int defaulting to 0, paired with DeliveryTypeName, which is not
             * derived from it.
             */
            private int DeliveryType;
            private String DeliveryTypeName;
            private Object DeliveryPersonnel;
            private Object DeliveryPersonnelMobile;
            private Object DeliveryNetWorkName;
            /**
             * Times and contact values in this class are Object, so a time may arrive as a String,
             * a number or anything else assigned; the getter hands back that same object.
             */
            private Object DeliveryTime;
            private Object RecManName;
            private Object RecManMobile;
            private Object RecManPrintArea;
            private Object RecManPrintStreet;
            private Object SendManName;
            private Object SendManMobile;
            private Object SendManPrintArea;
            private Object SendManPrintStreet;
            private Object PickUpPersonnel;
            private Object PickUpPersonnelMobile;
            private Object PickUpTime;
            /**
             * SignState is an int while SignRemark is Object and SignStateName is String; each of
             * the three is set and read on its own.
             */
            private int SignState;
            private Object SignRemark;
            private String SignStateName;
            private Object ReceiptNetWorkID;
            private Object Remark;
            private Object ReturnGoodsRemark;
            /**
             * Processes, ExpressOrder and Details are plain Object fields, not lists; a caller
             * expecting a collection must check the type first.
             */
            private Object Processes;
            private Object ExpressOrderID;
            private Object ExpressOrderNumber;
            private Object ExpressOrderOffLine;
            private Object ExpressOrder;
            private Object ErrorMessage;
            private Object Details;
            private Object AuditMsg;
            /**
             * AuditState and State are ints defaulting to 0; AuditMsg beside them is Object,
             * unlike the String AuditMsg in ResultValueBean.
             */
            private int AuditState;
            private int State;
            private String StateName;

            /**
             * Getters in DistBean return the stored object or null with no conversion; a
             * String-typed caller must cast or call toString after a null check.
             */
            public Object getID() {
                return ID;
            }

            public Object getCreateTime() {
                return CreateTime;
            }

            public Object getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public Object getNumber() {
                return Number;
            }

            public Object getOrderID() {
                return OrderID;
            }

            public Object getOrderNumber() {
                return OrderNumber;
            }

            public int getSaledOrderType() {
                return SaledOrderType;
            }

            public String getSaledOrderTypeName() {
                return SaledOrderTypeName;
            }

            public Object getSaledNumber() {
                return SaledNumber;
            }

            public Object getSaledID() {
                return SaledID;
            }

            public Object getCustomerID() {
                return CustomerID;
            }

            public Object getCustomerName() {
                return CustomerName;
            }

            public int getDeliveryType() {
                return DeliveryType;
            }

            public String getDeliveryTypeName() {
                return DeliveryTypeName;
            }

            public Object getDeliveryPersonnel() {
                return DeliveryPersonnel;
            }

            public Object getDeliveryPersonnelMobile() {
                return DeliveryPersonnelMobile;
            }

            public Object getDeliveryNetWorkName() {
                return DeliveryNetWorkName;
            }

            public Object getDeliveryTime() {
                return DeliveryTime;
            }

            public Object getRecManName() {
                return RecManName;
            }

            public Object getRecManMobile() {
                return RecManMobile;
            }

            public Object getRecManPrintArea() {
                return RecManPrintArea;
            }

            public Object getRecManPrintStreet() {
                return RecManPrintStreet;
            }

            public Object getSendManName() {
                return SendManName;
            }

            public Object getSendManMobile() {
                return SendManMobile;
            }

            public Object getSendManPrintArea() {
                return SendManPrintArea;
            }

            public Object getSendManPrintStreet() {
                return SendManPrintStreet;
            }

            public Object getPickUpPersonnel() {
                return PickUpPersonnel;
            }

            public Object getPickUpPersonnelMobile() {
                return PickUpPersonnelMobile;
            }

            public Object getPickUpTime() {
                return PickUpTime;
            }

            public int getSignState() {
                return SignState;
            }

            public Object getSignRemark() {
                return SignRemark;
            }

            public String getSignStateName() {
                return SignStateName;
            }

            public Object getReceiptNetWorkID() {
                return ReceiptNetWorkID;
            }

            public Object getRemark() {
                return Remark;
            }

            public Object getReturnGoodsRemark() {
                return ReturnGoodsRemark;
            }

            public Object getProcesses() {
                return Processes;
            }

            public Object getExpressOrderID() {
                return ExpressOrderID;
            }

            public Object getExpressOrderNumber() {
                return ExpressOrderNumber;
            }

            public Object getExpressOrderOffLine() {
                return ExpressOrderOffLine;
            }

            public Object getExpressOrder() {
                return ExpressOrder;
            }

            public Object getErrorMessage() {
                return ErrorMessage;
            }

            /**
             * Returns an Object, not a typed list; iterating it needs an instanceof check against
             * a collection type first.
             */
            public Object getDetails() {
                return Details;
            }

            public Object getAuditMsg() {
                return AuditMsg;
            }

            public int getAuditState() {
                return AuditState;
            }

            public int getState() {
                return State;
            }

            public String getStateName() {
                return StateName;
            }

            /**
             * Setters in DistBean accept any Object and store the reference, so mismatched types
             * are only discovered by whoever reads the value later.
             */
            public void setID(Object ID) {
                this.ID = ID;
            }

            public void setCreateTime(Object CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setServiceSpaceID(Object ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setNumber(Object Number) {
                this.Number = Number;
            }

            public void setOrderID(Object OrderID) {
                this.OrderID = OrderID;
            }

            public void setOrderNumber(Object OrderNumber) {
                this.OrderNumber = OrderNumber;
            }

            public void setSaledOrderType(int SaledOrderType) {
                this.SaledOrderType = SaledOrderType;
            }

            public void setSaledOrderTypeName(String SaledOrderTypeName) {
                this.SaledOrderTypeName = SaledOrderTypeName;
            }

            public void setSaledNumber(Object SaledNumber) {
                this.SaledNumber = SaledNumber;
            }

            public void setSaledID(Object SaledID) {
                this.SaledID = SaledID;
            }

            public void setCustomerID(Object CustomerID) {
                this.CustomerID = CustomerID;
            }

            public void setCustomerName(Object CustomerName) {
                this.CustomerName = CustomerName;
            }

            public void setDeliveryType(int DeliveryType) {
                this.DeliveryType = DeliveryType;
            }

            public void setDeliveryTypeName(String DeliveryTypeName) {
                this.DeliveryTypeName = DeliveryTypeName;
            }

            public void setDeliveryPersonnel(Object DeliveryPersonnel) {
                this.DeliveryPersonnel = DeliveryPersonnel;
            }

            public void setDeliveryPersonnelMobile(Object DeliveryPersonnelMobile) {
                this.DeliveryPersonnelMobile = DeliveryPersonnelMobile;
            }

            public void setDeliveryNetWorkName(Object DeliveryNetWorkName) {
                this.DeliveryNetWorkName = DeliveryNetWorkName;
            }

            public void setDeliveryTime(Object DeliveryTime) {
                this.DeliveryTime = DeliveryTime;
            }

            public void setRecManName(Object RecManName) {
                this.RecManName = RecManName;
            }

            public void setRecManMobile(Object RecManMobile) {
                this.RecManMobile = RecManMobile;
            }

            public void setRecManPrintArea(Object RecManPrintArea) {
                this.RecManPrintArea = RecManPrintArea;
            }

            public void setRecManPrintStreet(Object RecManPrintStreet) {
                this.RecManPrintStreet = RecManPrintStreet;
            }

            public void setSendManName(Object SendManName) {
                this.SendManName = SendManName;
            }

            public void setSendManMobile(Object SendManMobile) {
                this.SendManMobile = SendManMobile;
            }

            public void setSendManPrintArea(Object SendManPrintArea) {
                this.SendManPrintArea = SendManPrintArea;
            }

            public void setSendManPrintStreet(Object SendManPrintStreet) {
                this.SendManPrintStreet = SendManPrintStreet;
            }

            public void setPickUpPersonnel(Object PickUpPersonnel) {
                this.PickUpPersonnel = PickUpPersonnel;
            }

            public void setPickUpPersonnelMobile(Object PickUpPersonnelMobile) {
                this.PickUpPersonnelMobile = PickUpPersonnelMobile;
            }

            public void setPickUpTime(Object PickUpTime) {
                this.PickUpTime = PickUpTime;
            }

            /**
             * Stores the int as given; no range check ties it to SignStateName.
             */
            public void setSignState(int SignState) {
                this.SignState = SignState;
            }

            public void setSignRemark(Object SignRemark) {
                this.SignRemark = SignRemark;
            }

            public void setSignStateName(String SignStateName) {
                this.SignStateName = SignStateName;
            }

            public void setReceiptNetWorkID(Object ReceiptNetWorkID) {
                this.ReceiptNetWorkID = ReceiptNetWorkID;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }

            public void setReturnGoodsRemark(Object ReturnGoodsRemark) {
                this.ReturnGoodsRemark = ReturnGoodsRemark;
            }

            public void setProcesses(Object Processes) {
                this.Processes = Processes;
            }

            public void setExpressOrderID(Object ExpressOrderID) {
                this.ExpressOrderID = ExpressOrderID;
            }

            public void setExpressOrderNumber(Object ExpressOrderNumber) {
                this.ExpressOrderNumber = ExpressOrderNumber;
            }

            public void setExpressOrderOffLine(Object ExpressOrderOffLine) {
                this.ExpressOrderOffLine = ExpressOrderOffLine;
            }

            public void setExpressOrder(Object ExpressOrder) {
                this.ExpressOrder = ExpressOrder;
            }

            public void setErrorMessage(Object ErrorMessage) {
                this.ErrorMessage = ErrorMessage;
            }

            /**
             * Accepts any value, including a list, map or string, and keeps the same reference.
             */
            public void setDetails(Object Details) {
                this.Details = Details;
            }

            public void setAuditMsg(Object AuditMsg) {
                this.AuditMsg = AuditMsg;
            }

            public void setAuditState(int AuditState) {
                this.AuditState = AuditState;
            }

            /**
             * Sets only the numeric state; StateName must be set separately to match it.
             */
            public void setState(int State) {
                this.State = State;
            }

            public void setStateName(String StateName) {
                this.StateName = StateName;
            }
        }

        /**
         * One line item: identifiers and text as String, Count and HoldenCount as int, Price as
         * double, and FeeItemList, Items and AccessoryList as untyped Object.
         */
        public static class DetailsBean {

            private String ID;
            private String SaledID;
            private String GoodsID;
            private String Name;
            private String Number;
            private String PreImg;
            /**
             * Count is an int defaulting to 0, so an unset count reads as zero; any total a caller
             * builds from Count and Price is a double, for example 3 times 0.1 gives
             * 0.30000000000000004.
             */
            private int Count;
            /**
             * Price is a binary double stored unchanged; it is never multiplied by Count inside
             * this class.
             */
            private double Price;
            private int Type;
            private String TypeName;
            private String Description;
            /**
             * FeeItemList, Items and AccessoryList are Object, so they may hold a list or any
             * other value; read them with an instanceof check.
             */
            private Object FeeItemList;
            private String ServiceSpaceID;
            /**
             * HoldenCount is a separate int from Count and defaults to 0; no relation between the
             * two is checked here.
             */
            private int HoldenCount;
            private Object Items;
            private Object AccessoryList;

            public String getID() {
                return ID;
            }

            public String getSaledID() {
                return SaledID;
            }

            public String getGoodsID() {
                return GoodsID;
            }

            public String getName() {
                return Name;
            }

            public String getNumber() {
                return Number;
            }

            public String getPreImg() {
                return PreImg;
            }

            /**
             * Returns the raw int with no lower bound, so a negative value set earlier comes back
             * negative.
             */
            public int getCount() {
                return Count;
            }

            public double getPrice() {
                return Price;
            }

            public int getType() {
                return Type;
            }

            public String getTypeName() {
                return TypeName;
            }

            public String getDescription() {
                return Description;
            }

            public Object getFeeItemList() {
                return FeeItemList;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public int getHoldenCount() {
                return HoldenCount;
            }

            public Object getItems() {
                return Items;
            }

            public Object getAccessoryList() {
                return AccessoryList;
            }

            /**
             * The parameter is lower-case, so the field is assigned without this; this setter
             * appears before the others but behaves like them.
             */
            public void setAccessoryList(Object accessoryList) {
                AccessoryList = accessoryList;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setSaledID(String SaledID) {
                this.SaledID = SaledID;
            }

            public void setGoodsID(String GoodsID) {
                this.GoodsID = GoodsID;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setNumber(String Number) {
                this.Number = Number;
            }

            public void setPreImg(String PreImg) {
                this.PreImg = PreImg;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            /**
             * Stores the price exactly as given, including negative values or NaN, since no check
             * runs here.
             */
            public void setPrice(double Price) {
                this.Price = Price;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public void setTypeName(String TypeName) {
                this.TypeName = TypeName;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setFeeItemList(Object FeeItemList) {
                this.FeeItemList = FeeItemList;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            /**
             * Accepts any int, including values larger than Count.
             */
            public void setHoldenCount(int HoldenCount) {
                this.HoldenCount = HoldenCount;
            }

            /**
             * Stores any Object by reference; the caller and the bean then share that value.
             */
            public void setItems(Object Items) {
                this.Items = Items;
            }
        }
    }
}
