/*
 * Holds a result envelope as plain mutable data: an error message, an integer result code and a
 * ResultValueBean. The ResultValueBean carries scalar order fields plus lists of nested beans:
 * DetailsBean with AccessoryListBean, ButtonListBean, DistsBean, ProcessesBean with
 * ProcessesBean1, and SaledOrdersBean with ProcessBean. No method computes, validates or converts
 * anything. Each getter returns its field as stored and each setter overwrites it, so any
 * consistency between fields, such as a code and its matching name, must be kept by whoever fills
 * and reads these objects. The nested classes are static and Serializable, while the envelope
 * class is not.
 */
package com.elneto.esh.domain.application.customerservice.shoporder;

import com.elneto.esh.domain.base.BaseActionBean;

import java.io.Serializable;
import java.util.List;

/**
 * Has only the implicit no-arg constructor, so a new instance has ErrorMsg and ResultValue null
 * and ResultCode 0 until the setters run. It overrides neither equals nor hashCode, so two
 * envelopes with identical contents still compare unequal and hash by identity. It does not
 * implement Serializable, so passing an instance to ObjectOutputStream.writeObject throws
 * NotSerializableException even though ResultValueBean can be written on its own.
 */
public class CallCenterOrderDetailBean {
    /**
     * Only a String slot; nothing here sets it, clears it or checks it against ResultCode, so a
     * caller can see a message together with any code value, or null with any code value.
     */
    private String ErrorMsg;

    /**
     * A primitive int, so an envelope whose setter was never called reports 0, and a reader cannot
     * tell that apart from an explicit 0.
     */
    private int ResultCode;

    /**
     * Stays null until setResultValue is called, so code that walks into the nested lists, for
     * example getResultValue().getDetails(), must check this first or it will hit a
     * NullPointerException.
     */
    private ResultValueBean ResultValue;

    /**
     * Under the JavaBean rules used by java.beans.Introspector, this getter yields the property
     * name errorMsg with a lowercase e, although the field is spelled ErrorMsg. A tool that binds
     * by property sees errorMsg, and one that binds by field name sees ErrorMsg.
     */
    public String getErrorMsg() {
        return ErrorMsg;
    }

    /**
     * Returns the stored int unchanged; no mapping from codes to meanings exists in this class.
     */
    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    /**
     * The parameter has the same name as the field, so the this. qualifier is what makes the
     * assignment reach the field. Without it, the parameter would be assigned to itself and the
     * field would keep its old value. The same pattern holds in almost every setter below.
     */
    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    /**
     * Stores the reference it is given, null included, and the envelope then shares that object
     * with the caller, so later changes made through either reference are seen by both.
     */
    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Static, so it can be created as new CallCenterOrderDetailBean.ResultValueBean() and holds no
     * hidden link to an envelope. Default serialization writes every field, but fields declared
     * List or Object serialize only if the object they hold at runtime is itself Serializable,
     * otherwise writeObject throws NotSerializableException. No serialVersionUID is declared, so
     * the JVM derives one from the class shape, and adding, removing or retyping a member makes
     * earlier serialized forms unreadable.
     */
    public static class ResultValueBean implements Serializable {

        private String Address;
        /**
         * Money-like values here are binary doubles. For example, 0.1 + 0.2 evaluates to
         * 0.30000000000000004, so any check that the amount fields add up must allow for rounding.
         */
        private double Amount;
        private String Area;
        /**
         * The int Channel and the String ChannelName are set by separate setters, and nothing
         * keeps them consistent; the same holds for the PayType, InvoiceState and State pairs
         * below.
         */
        private int Channel;
        private String ChannelName;
        private double ChargeAmount;
        private String ContactID;
        private String ContactName;
        private String ContactTelephone;
        /**
         * Declared Object, so it accepts any reference, and readers must test the runtime type
         * before casting or risk a ClassCastException. CouponsJson, DetailsJson, Invoice,
         * PayOrder, RefundOrder and ServiceNetworkID follow the same rule.
         */
        private Object Coupons;
        private Object CouponsJson;
        private String CreateID;
        private String CreateName;
        private String CreateTime;
        private String CustomerID;
        private String CustomerName;
        /**
         * Independent of the typed Details list: setting one never updates the other, so the two
         * can disagree or one can be null while the other is filled.
         */
        private Object DetailsJson;
        private double DiscountAmount;
        private int GoodsCount;
        private String GoodsTypeName;
        private String ID;
        private Object Invoice;
        /**
         * Unlike CouponsJson and DetailsJson, which are Object, this one is typed String, so a
         * reader gets a String without a cast.
         */
        private String InvoiceJson;
        private int InvoiceRequestState;
        private int InvoiceState;
        private String InvoiceStateName;
        /**
         * The getter is named isIsCustomerVisible and the setter setIsCustomerVisible.
         * Introspector derives the property name isCustomerVisible from both, so they pair as one
         * read-write property, and the field still defaults to false when it is never set.
         */
        private boolean IsCustomerVisible;
        private boolean IsHasSub;
        private boolean IsOnlinePay;
        private String IsOnlinePayName;
        private boolean IsSaled;
        private String MemberID;
        /**
         * A field named Number is a String. Inside this class a qualified name such as Number.x
         * resolves to this field rather than to java.lang.Number, because Java prefers a variable
         * over a type with the same simple name.
         */
        private String Number;
        private String OperatorID;
        private String OrderID;
        private String ParentID;
        private double PayAmount;
        private Object PayOrder;
        private String PaySuccessTime;
        private int PayType;
        private String PayTypeName;
        private Object RefundOrder;
        private String Remark;
        private String SaledID;
        private String SaledName;
        /**
         * Typed Object, whereas ServiceSpaceID just below is String, so the two ID-like fields
         * need different handling by readers.
         */
        private Object ServiceNetworkID;
        private String ServiceSpaceID;
        /**
         * An int code alongside two free-text Strings, StateClass and StateName; this class stores
         * all three as given and derives none from another.
         */
        private int State;
        private String StateClass;
        private String StateName;
        private String TradeNo;
        private int Type;
        /**
         * Holds the same element type as OtherActionList and as DetailsBean.ButtonList, so code
         * written for BaseActionBean can process all three lists.
         */
        private List<BaseActionBean> ActionList;
        private List<DetailsBean> Details;
        /**
         * Its element type is the nested ButtonListBean, unlike the ButtonList fields in
         * DetailsBean (List<BaseActionBean>) and SaledOrdersBean (Object), which share the name
         * but not the type.
         */
        private List<ButtonListBean> ButtonList;
        private List<DistsBean> Dists;
        private List<BaseActionBean> OtherActionList;
        /**
         * A two-level structure: each ProcessesBean entry carries its own Action and ActionName,
         * and has a further list of ProcessesBean1 entries.
         */
        private List<ProcessesBean> Processes;
        /**
         * Null until setSaledOrders is called; each element is a SaledOrdersBean, which has its
         * own amount, state and Process fields, separate from the ones on this object.
         */
        private List<SaledOrdersBean> SaledOrders;

        /**
         * Returns the stored list itself, so adding or removing elements through the result
         * changes what this bean holds; it may also be null.
         */
        public List<BaseActionBean> getActionList() {
            return ActionList;
        }

        public String getAddress() {
            return Address;
        }

        /**
         * Returns 0.0 when setAmount was never called, which cannot be told apart from an explicit
         * zero amount.
         */
        public double getAmount() {
            return Amount;
        }

        public String getArea() {
            return Area;
        }

        public List<ButtonListBean> getButtonList() {
            return ButtonList;
        }

        public int getChannel() {
            return Channel;
        }

        public String getChannelName() {
            return ChannelName;
        }

        public double getChargeAmount() {
            return ChargeAmount;
        }

        public String getContactID() {
            return ContactID;
        }

        public String getContactName() {
            return ContactName;
        }

        public String getContactTelephone() {
            return ContactTelephone;
        }

        /**
         * The result is typed Object; for example, if a Map was stored, the caller must cast it to
         * Map before reading entries.
         */
        public Object getCoupons() {
            return Coupons;
        }

        public Object getCouponsJson() {
            return CouponsJson;
        }

        public String getCreateID() {
            return CreateID;
        }

        public String getCreateName() {
            return CreateName;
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

        public List<DetailsBean> getDetails() {
            return Details;
        }

        public Object getDetailsJson() {
            return DetailsJson;
        }

        public double getDiscountAmount() {
            return DiscountAmount;
        }

        public List<DistsBean> getDists() {
            return Dists;
        }

        public int getGoodsCount() {
            return GoodsCount;
        }

        public String getGoodsTypeName() {
            return GoodsTypeName;
        }

        /**
         * Introspector keeps the property name as ID rather than iD, because a name whose first
         * two letters are both uppercase is not decapitalized. Compare getErrorMsg, which becomes
         * errorMsg.
         */
        public String getID() {
            return ID;
        }

        public Object getInvoice() {
            return Invoice;
        }

        public String getInvoiceJson() {
            return InvoiceJson;
        }

        public int getInvoiceRequestState() {
            return InvoiceRequestState;
        }

        public int getInvoiceState() {
            return InvoiceState;
        }

        public String getInvoiceStateName() {
            return InvoiceStateName;
        }

        /**
         * Because the field is a primitive boolean, this returns false both when the flag was set
         * false and when it was never set.
         */
        public boolean isIsCustomerVisible() {
            return IsCustomerVisible;
        }

        public boolean isIsHasSub() {
            return IsHasSub;
        }

        public boolean isIsOnlinePay() {
            return IsOnlinePay;
        }

        public String getIsOnlinePayName() {
            return IsOnlinePayName;
        }

        public boolean isIsSaled() {
            return IsSaled;
        }

        public String getMemberID() {
            return MemberID;
        }

        /**
         * Returns the String field Number and has nothing to do with java.lang.Number.
         */
        public String getNumber() {
            return Number;
        }

        public String getOperatorID() {
            return OperatorID;
        }

        public String getOrderID() {
            return OrderID;
        }

        public List<BaseActionBean> getOtherActionList() {
            return OtherActionList;
        }

        public String getParentID() {
            return ParentID;
        }

        public double getPayAmount() {
            return PayAmount;
        }

        /**
         * Hands back whatever object was stored by setPayOrder, with no copy or conversion.
         */
        public Object getPayOrder() {
            return PayOrder;
        }

        public String getPaySuccessTime() {
            return PaySuccessTime;
        }

        public int getPayType() {
            return PayType;
        }

        public String getPayTypeName() {
            return PayTypeName;
        }

        public List<ProcessesBean> getProcesses() {
            return Processes;
        }

        public Object getRefundOrder() {
            return RefundOrder;
        }

        public String getRemark() {
            return Remark;
        }

        public String getSaledID() {
            return SaledID;
        }

        public String getSaledName() {
            return SaledName;
        }

        /**
         * As with the other list getters, the live list is returned, so sorting or filtering it in
         * place alters this bean's contents.
         */
        public List<SaledOrdersBean> getSaledOrders() {
            return SaledOrders;
        }

        public Object getServiceNetworkID() {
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

        public String getTradeNo() {
            return TradeNo;
        }

        public int getType() {
            return Type;
        }

        /**
         * Stores the caller's list reference without copying, so the caller and this bean share
         * one list after the call; passing null resets the field to null.
         */
        public void setActionList(List<BaseActionBean> ActionList) {
            this.ActionList = ActionList;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        /**
         * Stores any double exactly as given, including negative values, NaN or infinity, since no
         * range check is made here.
         */
        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public void setButtonList(List<ButtonListBean> ButtonList) {
            this.ButtonList = ButtonList;
        }

        public void setChannel(int Channel) {
            this.Channel = Channel;
        }

        public void setChannelName(String ChannelName) {
            this.ChannelName = ChannelName;
        }

        public void setChargeAmount(double ChargeAmount) {
            this.ChargeAmount = ChargeAmount;
        }

        public void setContactID(String ContactID) {
            this.ContactID = ContactID;
        }

        public void setContactName(String ContactName) {
            this.ContactName = ContactName;
        }

        public void setContactTelephone(String ContactTelephone) {
            this.ContactTelephone = ContactTelephone;
        }

        public void setCoupons(Object Coupons) {
            this.Coupons = Coupons;
        }

        public void setCouponsJson(Object CouponsJson) {
            this.CouponsJson = CouponsJson;
        }

        public void setCreateID(String CreateID) {
            this.CreateID = CreateID;
        }

        public void setCreateName(String CreateName) {
            this.CreateName = CreateName;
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

        public void setDetails(List<DetailsBean> Details) {
            this.Details = Details;
        }

        public void setDetailsJson(Object DetailsJson) {
            this.DetailsJson = DetailsJson;
        }

        public void setDiscountAmount(double DiscountAmount) {
            this.DiscountAmount = DiscountAmount;
        }

        /**
         * Replaces the whole Dists list reference; there is no method that appends a single
         * DistsBean.
         */
        public void setDists(List<DistsBean> Dists) {
            this.Dists = Dists;
        }

        public void setGoodsCount(int GoodsCount) {
            this.GoodsCount = GoodsCount;
        }

        public void setGoodsTypeName(String GoodsTypeName) {
            this.GoodsTypeName = GoodsTypeName;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setInvoice(Object Invoice) {
            this.Invoice = Invoice;
        }

        public void setInvoiceJson(String InvoiceJson) {
            this.InvoiceJson = InvoiceJson;
        }

        public void setInvoiceRequestState(int InvoiceRequestState) {
            this.InvoiceRequestState = InvoiceRequestState;
        }

        public void setInvoiceState(int InvoiceState) {
            this.InvoiceState = InvoiceState;
        }

        public void setInvoiceStateName(String InvoiceStateName) {
            this.InvoiceStateName = InvoiceStateName;
        }

        /**
         * Pairs with isIsCustomerVisible through the property name isCustomerVisible; renaming
         * either method alone would split them into separate read-only and write-only properties.
         */
        public void setIsCustomerVisible(boolean IsCustomerVisible) {
            this.IsCustomerVisible = IsCustomerVisible;
        }

        public void setIsHasSub(boolean IsHasSub) {
            this.IsHasSub = IsHasSub;
        }

        public void setIsOnlinePay(boolean IsOnlinePay) {
            this.IsOnlinePay = IsOnlinePay;
        }

        public void setIsOnlinePayName(String IsOnlinePayName) {
            this.IsOnlinePayName = IsOnlinePayName;
        }

        public void setIsSaled(boolean IsSaled) {
            this.IsSaled = IsSaled;
        }

        public void setMemberID(String MemberID) {
            this.MemberID = MemberID;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setOperatorID(String OperatorID) {
            this.OperatorID = OperatorID;
        }

        public void setOrderID(String OrderID) {
            this.OrderID = OrderID;
        }

        public void setOtherActionList(List<BaseActionBean> OtherActionList) {
            this.OtherActionList = OtherActionList;
        }

        public void setParentID(String ParentID) {
            this.ParentID = ParentID;
        }

        /**
         * Nothing relates PayAmount to Amount, DiscountAmount or ChargeAmount; each is stored
         * independently, and no sum is checked or derived.
         */
        public void setPayAmount(double PayAmount) {
            this.PayAmount = PayAmount;
        }

        public void setPayOrder(Object PayOrder) {
            this.PayOrder = PayOrder;
        }

        public void setPaySuccessTime(String PaySuccessTime) {
            this.PaySuccessTime = PaySuccessTime;
        }

        public void setPayType(int PayType) {
            this.PayType = PayType;
        }

        public void setPayTypeName(String PayTypeName) {
            this.PayTypeName = PayTypeName;
        }

        public void setProcesses(List<ProcessesBean> Processes) {
            this.Processes = Processes;
        }

        public void setRefundOrder(Object RefundOrder) {
            this.RefundOrder = RefundOrder;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setSaledID(String SaledID) {
            this.SaledID = SaledID;
        }

        public void setSaledName(String SaledName) {
            this.SaledName = SaledName;
        }

        public void setSaledOrders(List<SaledOrdersBean> SaledOrders) {
            this.SaledOrders = SaledOrders;
        }

        public void setServiceNetworkID(Object ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        /**
         * Sets only the int State; StateName and StateClass keep their previous values unless set
         * separately.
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

        public void setTradeNo(String TradeNo) {
            this.TradeNo = TradeNo;
        }

        /**
         * Sets the int Type field; within this class the simple name Type refers only to this
         * field, because no type of that name is imported.
         */
        public void setType(int Type) {
            this.Type = Type;
        }

        /**
         * Static and Serializable, holding strings, ints, a boolean and a wildcard list. ObjList
         * serializes only when its runtime list and every element in it are Serializable.
         */
        public static class ButtonListBean implements Serializable  {

            private String Key;
            private String Value;
            private String Icon;
            /**
             * The spelling FiledType is part of the accessor names getFiledType and setFiledType,
             * so any binding by property name must use filedType exactly.
             */
            private int FiledType;
            /**
             * A boolean field named Exception. Inside this class, a qualified use such as
             * Exception.x resolves to this field, so java.lang.Exception would need its full name
             * in such a position.
             */
            private boolean Exception;
            private int TableType;

            /**
             * A List<?> whose element type is not fixed, so elements read from it come back as
             * Object. The compiler rejects adding anything but null through this reference.
             */
            private List<?> ObjList;

            public String getKey() {
                return Key;
            }

            public String getValue() {
                return Value;
            }

            public String getIcon() {
                return Icon;
            }

            public int getFiledType() {
                return FiledType;
            }

            /**
             * Introspector reads this getter as the boolean property exception; it returns false
             * when the field was never set.
             */
            public boolean isException() {
                return Exception;
            }

            /**
             * Returns the same list that was stored, typed List<?>, so callers cast each element
             * after checking its type.
             */
            public List<?> getObjList() {
                return ObjList;
            }

            public int getTableType() {
                return TableType;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public void setIcon(String Icon) {
                this.Icon = Icon;
            }

            public void setFiledType(int FiledType) {
                this.FiledType = FiledType;
            }

            public void setException(boolean Exception) {
                this.Exception = Exception;
            }

            /**
             * Accepts a list of any element type, for example a List<String> or a List<Map>, and
             * stores that reference directly.
             */
            public void setObjList(List<?> ObjList) {
                this.ObjList = ObjList;
            }

            /**
             * The parameter is tableType in lowercase, so it differs from the field TableType and
             * the assignment needs no this. qualifier. Renaming the parameter to TableType would
             * turn this line into self-assignment.
             */
            public void setTableType(int tableType) {
                TableType = tableType;
            }

        }

        /**
         * Static and Serializable. AccessoryList holds further nested beans, while FeeItemList is
         * typed Object. ButtonList here holds BaseActionBean elements, matching ResultValueBean's
         * ActionList rather than its ButtonList.
         */
        public static class DetailsBean implements Serializable  {

            /**
             * An int that defaults to 0; nothing here ties it to the number of entries in
             * AccessoryList.
             */
            private int Count;
            private String Description;
            /**
             * Typed Object although named as a list, so a reader must check whether the stored
             * value is a List before iterating.
             */
            private Object FeeItemList;
            private String GoodsID;
            private String ID;
            private int LimitTime;
            private String Name;
            private String Number;
            private String OrderID;
            private String PreImg;
            /**
             * Price is a double and Count an int; no method multiplies them, so any line total is
             * computed by callers and carries double rounding.
             */
            private double Price;
            private String ServiceSpaceID;
            /**
             * An int code with a separate TypeName String, set independently and not checked
             * against each other.
             */
            private int Type;
            private String TypeName;
            /**
             * Its element type AccessoryListBean is nested inside DetailsBean, so outside code
             * names it as CallCenterOrderDetailBean.ResultValueBean.DetailsBean.AccessoryListBean.
             */
            private List<AccessoryListBean> AccessoryList;
            /**
             * Shares its name with ResultValueBean.ButtonList but holds BaseActionBean elements,
             * so code that reads both lists cannot treat them as the same type.
             */
            private List<BaseActionBean> ButtonList;

            public int getCount() {
                return Count;
            }

            public String getDescription() {
                return Description;
            }

            public Object getFeeItemList() {
                return FeeItemList;
            }

            public String getGoodsID() {
                return GoodsID;
            }

            public String getID() {
                return ID;
            }

            public int getLimitTime() {
                return LimitTime;
            }

            public String getName() {
                return Name;
            }

            public String getNumber() {
                return Number;
            }

            public String getOrderID() {
                return OrderID;
            }

            public String getPreImg() {
                return PreImg;
            }

            public double getPrice() {
                return Price;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public int getType() {
                return Type;
            }

            public String getTypeName() {
                return TypeName;
            }

            public List<AccessoryListBean> getAccessoryList() {
                return AccessoryList;
            }

            public List<BaseActionBean> getButtonList() {
                return ButtonList;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setFeeItemList(Object FeeItemList) {
                this.FeeItemList = FeeItemList;
            }

            public void setGoodsID(String GoodsID) {
                this.GoodsID = GoodsID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setLimitTime(int LimitTime) {
                this.LimitTime = LimitTime;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setNumber(String Number) {
                this.Number = Number;
            }

            public void setOrderID(String OrderID) {
                this.OrderID = OrderID;
            }

            public void setPreImg(String PreImg) {
                this.PreImg = PreImg;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public void setTypeName(String TypeName) {
                this.TypeName = TypeName;
            }

            public void setAccessoryList(List<AccessoryListBean> AccessoryList) {
                this.AccessoryList = AccessoryList;
            }

            public void setButtonList(List<BaseActionBean> ButtonList) {
                this.ButtonList = ButtonList;
            }

            /**
             * Static and Serializable. Many fields are typed Object, including every price field,
             * so serialization and arithmetic both depend on the runtime class of what was stored.
             */
            public static class AccessoryListBean implements Serializable  {

                private String ID;
                private Object ServiceSpaceID;
                private String Name;
                /**
                 * A String here, whereas Type in DetailsBean, SaledOrdersBean and ResultValueBean
                 * is an int.
                 */
                private String Type;
                private String Spec;
                private Object CategoryID;
                private Object CategoryName;
                private Object Unit;
                private Object Brand;
                /**
                 * NetworkPrice, StaffPrice, CustomerPrice and Price are all Object. Doing
                 * arithmetic means checking for a Number, or a String to parse, and then
                 * converting, and a null stored value must be handled before unboxing.
                 */
                private Object NetworkPrice;
                private Object StaffPrice;
                private Object CustomerPrice;
                private Object ImgUrl;
                private Object WarrantyPeriod;
                private Object WarrantyPeriodName;
                private Object Barcode;
                /**
                 * A primitive int, unlike most other fields of this class, so it reads as 0 when
                 * never set.
                 */
                private int Count;
                private String Code;
                private boolean IsCharged;
                private Object ServiceSpaceName;
                private Object Price;
                /**
                 * Only a flag: an entry with IsDeleted true still sits in AccessoryList, since no
                 * code here removes or filters such entries.
                 */
                private boolean IsDeleted;

                public String getID() {
                    return ID;
                }

                public Object getServiceSpaceID() {
                    return ServiceSpaceID;
                }

                public String getName() {
                    return Name;
                }

                public String getType() {
                    return Type;
                }

                public String getSpec() {
                    return Spec;
                }

                public Object getCategoryID() {
                    return CategoryID;
                }

                public Object getCategoryName() {
                    return CategoryName;
                }

                public Object getUnit() {
                    return Unit;
                }

                public Object getBrand() {
                    return Brand;
                }

                public Object getNetworkPrice() {
                    return NetworkPrice;
                }

                public Object getStaffPrice() {
                    return StaffPrice;
                }

                public Object getCustomerPrice() {
                    return CustomerPrice;
                }

                public Object getImgUrl() {
                    return ImgUrl;
                }

                public Object getWarrantyPeriod() {
                    return WarrantyPeriod;
                }

                public Object getWarrantyPeriodName() {
                    return WarrantyPeriodName;
                }

                public Object getBarcode() {
                    return Barcode;
                }

                public int getCount() {
                    return Count;
                }

                public String getCode() {
                    return Code;
                }

                /**
                 * The property name under Introspector is isCharged, matching setIsCharged.
                 */
                public boolean isIsCharged() {
                    return IsCharged;
                }

                public Object getServiceSpaceName() {
                    return ServiceSpaceName;
                }

                public Object getPrice() {
                    return Price;
                }

                /**
                 * Returns the stored flag, and false when it was never set; readers who want only
                 * live entries must test it themselves.
                 */
                public boolean isIsDeleted() {
                    return IsDeleted;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public void setServiceSpaceID(Object ServiceSpaceID) {
                    this.ServiceSpaceID = ServiceSpaceID;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public void setType(String Type) {
                    this.Type = Type;
                }

                public void setSpec(String Spec) {
                    this.Spec = Spec;
                }

                public void setCategoryID(Object CategoryID) {
                    this.CategoryID = CategoryID;
                }

                public void setCategoryName(Object CategoryName) {
                    this.CategoryName = CategoryName;
                }

                public void setUnit(Object Unit) {
                    this.Unit = Unit;
                }

                public void setBrand(Object Brand) {
                    this.Brand = Brand;
                }

                public void setNetworkPrice(Object NetworkPrice) {
                    this.NetworkPrice = NetworkPrice;
                }

                public void setStaffPrice(Object StaffPrice) {
                    this.StaffPrice = StaffPrice;
                }

                public void setCustomerPrice(Object CustomerPrice) {
                    this.CustomerPrice = CustomerPrice;
                }

                public void setImgUrl(Object ImgUrl) {
                    this.ImgUrl = ImgUrl;
                }

                public void setWarrantyPeriod(Object WarrantyPeriod) {
                    this.WarrantyPeriod = WarrantyPeriod;
                }

                public void setWarrantyPeriodName(Object WarrantyPeriodName) {
                    this.WarrantyPeriodName = WarrantyPeriodName;
                }

                public void setBarcode(Object Barcode) {
                    this.Barcode = Barcode;
                }

                public void setCount(int Count) {
                    this.Count = Count;
                }

                public void setCode(String Code) {
                    this.Code = Code;
                }

                public void setIsCharged(boolean IsCharged) {
                    this.IsCharged = IsCharged;
                }

                public void setServiceSpaceName(Object ServiceSpaceName) {
                    this.ServiceSpaceName = ServiceSpaceName;
                }

                /**
                 * Accepts any object, for example a Double or a String, and stores it unchanged,
                 * so two entries may hold prices of different runtime types.
                 */
                public void setPrice(Object Price) {
                    this.Price = Price;
                }

                public void setIsDeleted(boolean IsDeleted) {
                    this.IsDeleted = IsDeleted;
                }
            }
        }

        /**
         * Static and Serializable. It repeats several order-level fields, such as amounts,
         * addresses, contact data and state, but they are stored independently of
         * ResultValueBean's fields with the same names. Its step history is the list Process,
         * singular, of ProcessBean.
         */
        public static class SaledOrdersBean implements Serializable  {

            private String ID;
            private String ServiceSpaceID;
            private String Number;
            private int Type;
            private String TypeName;
            private String MemberID;
            private String OrderID;
            private String OrderNumber;
            private String CustomerID;
            private String CustomerName;
            /**
             * An int code plus a separate AuditMsg String; neither is derived from the other.
             */
            private int AuditState;
            private String AuditMsg;
            private int State;
            private String StateName;
            private int GoodsType;
            private int ReasonType;
            private String ReasonTypeName;
            private String Remark;
            /**
             * PayAmount, DiscountAmount, ChargeAmount and Amount are independent doubles. No
             * relationship among them is computed or checked.
             */
            private double PayAmount;
            private String TradeNo;
            private String PaySuccessTime;
            private double DiscountAmount;
            private double ChargeAmount;
            private double Amount;
            private String CreateTime;
            /**
             * Typed Object here, although ResultValueBean.Details is a List<DetailsBean>; the two
             * same-named fields need different reading code.
             */
            private Object Details;
            private int AbnormalHandledType;
            private String AbnormalHandledTypeName;
            private String AbnormalHandledMsg;
            /**
             * SignRemark is Object here but String in DistsBean, so a value moved between the two
             * classes may need a cast or conversion.
             */
            private Object SignRemark;
            private Object SignStateName;
            private Object UploadImgs;
            private Object UploadImgsJson;
            private Object Dist;
            private Object DetailsJson;
            /**
             * ExchangeOrderID is a String while ExchangeOrderNumber just below is Object, so
             * readers handle the two differently.
             */
            private String ExchangeOrderID;
            private Object ExchangeOrderNumber;
            private String Address;
            private String Area;
            private String ContactName;
            private String ContactTelephone;
            private Object NavProcess;
            /**
             * Typed Object, unlike the List-typed ButtonList fields in ResultValueBean and
             * DetailsBean.
             */
            private Object ButtonList;
            /**
             * Holds ProcessBean entries, which differ from ProcessesBean1. ProcessBean has SaledID
             * and IsActive and an Object ActionName, where ProcessesBean1 has OrderID and a String
             * ActionName.
             */
            private List<ProcessBean> Process;

            public String getID() {
                return ID;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public String getNumber() {
                return Number;
            }

            public int getType() {
                return Type;
            }

            public String getTypeName() {
                return TypeName;
            }

            public String getMemberID() {
                return MemberID;
            }

            public String getOrderID() {
                return OrderID;
            }

            public String getOrderNumber() {
                return OrderNumber;
            }

            public String getCustomerID() {
                return CustomerID;
            }

            public String getCustomerName() {
                return CustomerName;
            }

            public int getAuditState() {
                return AuditState;
            }

            public String getAuditMsg() {
                return AuditMsg;
            }

            public int getState() {
                return State;
            }

            public String getStateName() {
                return StateName;
            }

            public int getGoodsType() {
                return GoodsType;
            }

            public int getReasonType() {
                return ReasonType;
            }

            public String getReasonTypeName() {
                return ReasonTypeName;
            }

            public String getRemark() {
                return Remark;
            }

            public double getPayAmount() {
                return PayAmount;
            }

            public String getTradeNo() {
                return TradeNo;
            }

            public String getPaySuccessTime() {
                return PaySuccessTime;
            }

            public double getDiscountAmount() {
                return DiscountAmount;
            }

            public double getChargeAmount() {
                return ChargeAmount;
            }

            public double getAmount() {
                return Amount;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public Object getDetails() {
                return Details;
            }

            public int getAbnormalHandledType() {
                return AbnormalHandledType;
            }

            public String getAbnormalHandledTypeName() {
                return AbnormalHandledTypeName;
            }

            public String getAbnormalHandledMsg() {
                return AbnormalHandledMsg;
            }

            public Object getSignRemark() {
                return SignRemark;
            }

            public Object getSignStateName() {
                return SignStateName;
            }

            public Object getUploadImgs() {
                return UploadImgs;
            }

            public Object getUploadImgsJson() {
                return UploadImgsJson;
            }

            public Object getDist() {
                return Dist;
            }

            public Object getDetailsJson() {
                return DetailsJson;
            }

            public String getExchangeOrderID() {
                return ExchangeOrderID;
            }

            public Object getExchangeOrderNumber() {
                return ExchangeOrderNumber;
            }

            public String getAddress() {
                return Address;
            }

            public String getArea() {
                return Area;
            }

            public String getContactName() {
                return ContactName;
            }

            public String getContactTelephone() {
                return ContactTelephone;
            }

            public Object getNavProcess() {
                return NavProcess;
            }

            /**
             * Same name as ResultValueBean.getButtonList but returns Object. Because no shared
             * interface exists, generic code cannot call one method for both classes.
             */
            public Object getButtonList() {
                return ButtonList;
            }

            /**
             * Introspector names this property process, matching setProcess; it returns the live
             * list or null.
             */
            public List<ProcessBean> getProcess() {
                return Process;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setNumber(String Number) {
                this.Number = Number;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public void setTypeName(String TypeName) {
                this.TypeName = TypeName;
            }

            public void setMemberID(String MemberID) {
                this.MemberID = MemberID;
            }

            public void setOrderID(String OrderID) {
                this.OrderID = OrderID;
            }

            public void setOrderNumber(String OrderNumber) {
                this.OrderNumber = OrderNumber;
            }

            public void setCustomerID(String CustomerID) {
                this.CustomerID = CustomerID;
            }

            public void setCustomerName(String CustomerName) {
                this.CustomerName = CustomerName;
            }

            public void setAuditState(int AuditState) {
                this.AuditState = AuditState;
            }

            public void setAuditMsg(String AuditMsg) {
                this.AuditMsg = AuditMsg;
            }

            public void setState(int State) {
                this.State = State;
            }

            public void setStateName(String StateName) {
                this.StateName = StateName;
            }

            public void setGoodsType(int GoodsType) {
                this.GoodsType = GoodsType;
            }

            public void setReasonType(int ReasonType) {
                this.ReasonType = ReasonType;
            }

            public void setReasonTypeName(String ReasonTypeName) {
                this.ReasonTypeName = ReasonTypeName;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public void setPayAmount(double PayAmount) {
                this.PayAmount = PayAmount;
            }

            public void setTradeNo(String TradeNo) {
                this.TradeNo = TradeNo;
            }

            public void setPaySuccessTime(String PaySuccessTime) {
                this.PaySuccessTime = PaySuccessTime;
            }

            public void setDiscountAmount(double DiscountAmount) {
                this.DiscountAmount = DiscountAmount;
            }

            public void setChargeAmount(double ChargeAmount) {
                this.ChargeAmount = ChargeAmount;
            }

            public void setAmount(double Amount) {
                this.Amount = Amount;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setDetails(Object Details) {
                this.Details = Details;
            }

            public void setAbnormalHandledType(int AbnormalHandledType) {
                this.AbnormalHandledType = AbnormalHandledType;
            }

            public void setAbnormalHandledTypeName(String AbnormalHandledTypeName) {
                this.AbnormalHandledTypeName = AbnormalHandledTypeName;
            }

            public void setAbnormalHandledMsg(String AbnormalHandledMsg) {
                this.AbnormalHandledMsg = AbnormalHandledMsg;
            }

            public void setSignRemark(Object SignRemark) {
                this.SignRemark = SignRemark;
            }

            public void setSignStateName(Object SignStateName) {
                this.SignStateName = SignStateName;
            }

            public void setUploadImgs(Object UploadImgs) {
                this.UploadImgs = UploadImgs;
            }

            public void setUploadImgsJson(Object UploadImgsJson) {
                this.UploadImgsJson = UploadImgsJson;
            }

            public void setDist(Object Dist) {
                this.Dist = Dist;
            }

            public void setDetailsJson(Object DetailsJson) {
                this.DetailsJson = DetailsJson;
            }

            public void setExchangeOrderID(String ExchangeOrderID) {
                this.ExchangeOrderID = ExchangeOrderID;
            }

            public void setExchangeOrderNumber(Object ExchangeOrderNumber) {
                this.ExchangeOrderNumber = ExchangeOrderNumber;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public void setArea(String Area) {
                this.Area = Area;
            }

            public void setContactName(String ContactName) {
                this.ContactName = ContactName;
            }

            public void setContactTelephone(String ContactTelephone) {
                this.ContactTelephone = ContactTelephone;
            }

            public void setNavProcess(Object NavProcess) {
                this.NavProcess = NavProcess;
            }

            public void setButtonList(Object ButtonList) {
                this.ButtonList = ButtonList;
            }

            /**
             * Stores the given list reference directly, with no copy, so later edits by the caller
             * show through getProcess.
             */
            public void setProcess(List<ProcessBean> Process) {
                this.Process = Process;
            }

            /**
             * Static and Serializable, nested inside SaledOrdersBean, so its full name runs
             * through four class levels.
             */
            public static class ProcessBean implements Serializable  {

                private String ID;
                private String SaledID;
                private String ServiceSpaceID;
                private String StaffID;
                private String StaffName;
                private String ServiceNetworkID;
                private String ServiceNetworkName;
                /**
                 * Action is an int and ActionName is Object here, whereas ProcessesBean1 types
                 * ActionName as String.
                 */
                private int Action;
                private Object ActionName;
                /**
                 * A plain String; no parsing or ordering is done here, so sorting steps by
                 * HandedTime depends entirely on the text format callers receive.
                 */
                private String HandedTime;
                private String Description;
                /**
                 * Defaults to false; the name gives the boolean getter isIsActive, which
                 * Introspector maps to the property isActive.
                 */
                private boolean IsActive;

                public String getID() {
                    return ID;
                }

                public String getSaledID() {
                    return SaledID;
                }

                public String getServiceSpaceID() {
                    return ServiceSpaceID;
                }

                public String getStaffID() {
                    return StaffID;
                }

                public String getStaffName() {
                    return StaffName;
                }

                public String getServiceNetworkID() {
                    return ServiceNetworkID;
                }

                public String getServiceNetworkName() {
                    return ServiceNetworkName;
                }

                public int getAction() {
                    return Action;
                }

                public Object getActionName() {
                    return ActionName;
                }

                public String getHandedTime() {
                    return HandedTime;
                }

                public String getDescription() {
                    return Description;
                }

                /**
                 * Returns the stored flag unchanged; nothing here makes sure that only one entry
                 * in a Process list is true.
                 */
                public boolean isIsActive() {
                    return IsActive;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public void setSaledID(String SaledID) {
                    this.SaledID = SaledID;
                }

                public void setServiceSpaceID(String ServiceSpaceID) {
                    this.ServiceSpaceID = ServiceSpaceID;
                }

                public void setStaffID(String StaffID) {
                    this.StaffID = StaffID;
                }

                public void setStaffName(String StaffName) {
                    this.StaffName = StaffName;
                }

                public void setServiceNetworkID(String ServiceNetworkID) {
                    this.ServiceNetworkID = ServiceNetworkID;
                }

                public void setServiceNetworkName(String ServiceNetworkName) {
                    this.ServiceNetworkName = ServiceNetworkName;
                }

                public void setAction(int Action) {
                    this.Action = Action;
                }

                public void setActionName(Object ActionName) {
                    this.ActionName = ActionName;
                }

                public void setHandedTime(String HandedTime) {
                    this.HandedTime = HandedTime;
                }

                public void setDescription(String Description) {
                    this.Description = Description;
                }

                public void setIsActive(boolean IsActive) {
                    this.IsActive = IsActive;
                }
            }
        }

        /**
         * Static and Serializable. It pairs an int Action and a String ActionName with a nested
         * list of ProcessesBean1 entries, which each carry their own Action and ActionName.
         */
        public static class ProcessesBean implements Serializable  {

            private int Action;
            private String ActionName;
            /**
             * Shares its name with ResultValueBean.Processes, but holds ProcessesBean1 entries
             * rather than ProcessesBean, so the two levels have distinct element types.
             */
            private List<ProcessesBean1> Processes;

            public int getAction() {
                return Action;
            }

            public String getActionName() {
                return ActionName;
            }

            public List<ProcessesBean1> getProcesses() {
                return Processes;
            }

            public void setAction(int Action) {
                this.Action = Action;
            }

            public void setActionName(String ActionName) {
                this.ActionName = ActionName;
            }

            /**
             * Replaces the inner list reference in one step; the Action and ActionName of this
             * group are left as they were.
             */
            public void setProcesses(List<ProcessesBean1> Processes) {
                this.Processes = Processes;
            }

            /**
             * Static and Serializable. All fields except Action are Strings, including the IDs and
             * HandedTime, and it has no nested lists.
             */
            public static class ProcessesBean1 implements Serializable  {

                private String ID;
                private String OrderID;
                private String Description;
                /**
                 * An int Action on each entry, held apart from the enclosing ProcessesBean's
                 * Action; nothing checks that they match.
                 */
                private int Action;
                private String ActionName;
                private String ServiceNetworkID;
                private String ServiceNetworkName;
                private String StaffID;
                private String StaffName;
                /**
                 * Stored as text; comparing two entries by time requires the caller to parse it.
                 */
                private String HandedTime;
                private String ServiceSpaceID;

                public String getID() {
                    return ID;
                }

                public String getOrderID() {
                    return OrderID;
                }

                public String getDescription() {
                    return Description;
                }

                public int getAction() {
                    return Action;
                }

                public String getActionName() {
                    return ActionName;
                }

                public String getServiceNetworkID() {
                    return ServiceNetworkID;
                }

                public String getServiceNetworkName() {
                    return ServiceNetworkName;
                }

                public String getStaffID() {
                    return StaffID;
                }

                public String getStaffName() {
                    return StaffName;
                }

                public String getHandedTime() {
                    return HandedTime;
                }

                public String getServiceSpaceID() {
                    return ServiceSpaceID;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public void setOrderID(String OrderID) {
                    this.OrderID = OrderID;
                }

                public void setDescription(String Description) {
                    this.Description = Description;
                }

                public void setAction(int Action) {
                    this.Action = Action;
                }

                public void setActionName(String ActionName) {
                    this.ActionName = ActionName;
                }

                public void setServiceNetworkID(String ServiceNetworkID) {
                    this.ServiceNetworkID = ServiceNetworkID;
                }

                public void setServiceNetworkName(String ServiceNetworkName) {
                    this.ServiceNetworkName = ServiceNetworkName;
                }

                public void setStaffID(String StaffID) {
                    this.StaffID = StaffID;
                }

                public void setStaffName(String StaffName) {
                    this.StaffName = StaffName;
                }

                public void setHandedTime(String HandedTime) {
                    this.HandedTime = HandedTime;
                }

                public void setServiceSpaceID(String ServiceSpaceID) {
                    this.ServiceSpaceID = ServiceSpaceID;
                }
            }
        }

        /**
         * Static and Serializable. Besides String and int fields it has Object-typed Details,
         * ExpressOrder, ExpressOrderOffLine, ErrorMessage and Processes. Its accessors for
         * Processes come after the other setters rather than in field order.
         */
        public static class DistsBean implements Serializable {

            private String ID;
            private String OrderID;
            private String Number;
            private String OrderNumber;
            /**
             * SendMan and RecMan fields come as four String groups: name, mobile, print area and
             * print street. Each group is stored separately, and nothing joins them into one
             * address.
             */
            private String SendManName;
            private String SendManMobile;
            private String SendManPrintArea;
            private String SendManPrintStreet;
            private String RecManName;
            private String RecManMobile;
            private String RecManPrintArea;
            private String RecManPrintStreet;
            private String CreateTime;
            private String DeliveryPersonnel;
            private String DeliveryPersonnelMobile;
            private String DeliveryTime;
            private String DeliveryNetWorkID;
            private String DeliveryNetWorkName;
            private String CustomerID;
            private String CustomerName;
            private String Remark;
            /**
             * An int code with a separate DeliveryTypeName String; setting one leaves the other
             * unchanged.
             */
            private int DeliveryType;
            private String DeliveryTypeName;
            private int State;
            private String StateName;
            private String ExpressOrderNumber;
            /**
             * Typed Object, as in SaledOrdersBean, and not the List<DetailsBean> used at the
             * ResultValueBean level.
             */
            private Object Details;
            private String ExpressOrderID;
            /**
             * ExpressOrder and ExpressOrderOffLine are both Object, while ExpressOrderID and
             * ExpressOrderNumber are Strings, so only the latter pair can be read without a cast.
             */
            private Object ExpressOrder;
            private Object ExpressOrderOffLine;
            private String ServiceSpaceID;
            private String PickUpPersonnel;
            private String PickUpPersonnelMobile;
            private String PickUpTime;
            /**
             * SignState is an int and SignRemark a String here, whereas SaledOrdersBean keeps
             * SignRemark as Object.
             */
            private int SignState;
            private String SignRemark;
            private int AuditState;
            private String AuditMsg;
            /**
             * Typed Object, unlike the envelope's String ErrorMsg, so code that reports errors
             * from both levels must handle the two types separately.
             */
            private Object ErrorMessage;
            /**
             * Typed Object here, while ResultValueBean.Processes is a List<ProcessesBean>, so the
             * same name maps to different shapes.
             */
            private Object Processes;

            public String getID() {
                return ID;
            }

            public String getOrderID() {
                return OrderID;
            }

            public String getNumber() {
                return Number;
            }

            public String getOrderNumber() {
                return OrderNumber;
            }

            public String getSendManName() {
                return SendManName;
            }

            public String getSendManMobile() {
                return SendManMobile;
            }

            public String getSendManPrintArea() {
                return SendManPrintArea;
            }

            public String getSendManPrintStreet() {
                return SendManPrintStreet;
            }

            public String getRecManName() {
                return RecManName;
            }

            public String getRecManMobile() {
                return RecManMobile;
            }

            public String getRecManPrintArea() {
                return RecManPrintArea;
            }

            public String getRecManPrintStreet() {
                return RecManPrintStreet;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getDeliveryPersonnel() {
                return DeliveryPersonnel;
            }

            public String getDeliveryPersonnelMobile() {
                return DeliveryPersonnelMobile;
            }

            public String getDeliveryTime() {
                return DeliveryTime;
            }

            public String getDeliveryNetWorkID() {
                return DeliveryNetWorkID;
            }

            public String getDeliveryNetWorkName() {
                return DeliveryNetWorkName;
            }

            public String getCustomerID() {
                return CustomerID;
            }

            public String getCustomerName() {
                return CustomerName;
            }

            public String getRemark() {
                return Remark;
            }

            public int getDeliveryType() {
                return DeliveryType;
            }

            public String getDeliveryTypeName() {
                return DeliveryTypeName;
            }

            public int getState() {
                return State;
            }

            public String getStateName() {
                return StateName;
            }

            public String getExpressOrderNumber() {
                return ExpressOrderNumber;
            }

            public Object getDetails() {
                return Details;
            }

            public String getExpressOrderID() {
                return ExpressOrderID;
            }

            public Object getExpressOrder() {
                return ExpressOrder;
            }

            public Object getExpressOrderOffLine() {
                return ExpressOrderOffLine;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public String getPickUpPersonnel() {
                return PickUpPersonnel;
            }

            public String getPickUpPersonnelMobile() {
                return PickUpPersonnelMobile;
            }

            public String getPickUpTime() {
                return PickUpTime;
            }

            public int getSignState() {
                return SignState;
            }

            public String getSignRemark() {
                return SignRemark;
            }

            public int getAuditState() {
                return AuditState;
            }

            public String getAuditMsg() {
                return AuditMsg;
            }

            /**
             * Returns whatever was stored, with no conversion to String; callers must check the
             * type before displaying it.
             */
            public Object getErrorMessage() {
                return ErrorMessage;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setOrderID(String OrderID) {
                this.OrderID = OrderID;
            }

            public void setNumber(String Number) {
                this.Number = Number;
            }

            public void setOrderNumber(String OrderNumber) {
                this.OrderNumber = OrderNumber;
            }

            public void setSendManName(String SendManName) {
                this.SendManName = SendManName;
            }

            public void setSendManMobile(String SendManMobile) {
                this.SendManMobile = SendManMobile;
            }

            public void setSendManPrintArea(String SendManPrintArea) {
                this.SendManPrintArea = SendManPrintArea;
            }

            public void setSendManPrintStreet(String SendManPrintStreet) {
                this.SendManPrintStreet = SendManPrintStreet;
            }

            public void setRecManName(String RecManName) {
                this.RecManName = RecManName;
            }

            public void setRecManMobile(String RecManMobile) {
                this.RecManMobile = RecManMobile;
            }

            public void setRecManPrintArea(String RecManPrintArea) {
                this.RecManPrintArea = RecManPrintArea;
            }

            public void setRecManPrintStreet(String RecManPrintStreet) {
                this.RecManPrintStreet = RecManPrintStreet;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setDeliveryPersonnel(String DeliveryPersonnel) {
                this.DeliveryPersonnel = DeliveryPersonnel;
            }

            public void setDeliveryPersonnelMobile(String DeliveryPersonnelMobile) {
                this.DeliveryPersonnelMobile = DeliveryPersonnelMobile;
            }

            public void setDeliveryTime(String DeliveryTime) {
                this.DeliveryTime = DeliveryTime;
            }

            public void setDeliveryNetWorkID(String DeliveryNetWorkID) {
                this.DeliveryNetWorkID = DeliveryNetWorkID;
            }

            public void setDeliveryNetWorkName(String DeliveryNetWorkName) {
                this.DeliveryNetWorkName = DeliveryNetWorkName;
            }

            public void setCustomerID(String CustomerID) {
                this.CustomerID = CustomerID;
            }

            public void setCustomerName(String CustomerName) {
                this.CustomerName = CustomerName;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public void setDeliveryType(int DeliveryType) {
                this.DeliveryType = DeliveryType;
            }

            public void setDeliveryTypeName(String DeliveryTypeName) {
                this.DeliveryTypeName = DeliveryTypeName;
            }

            public void setState(int State) {
                this.State = State;
            }

            public void setStateName(String StateName) {
                this.StateName = StateName;
            }

            public void setExpressOrderNumber(String ExpressOrderNumber) {
                this.ExpressOrderNumber = ExpressOrderNumber;
            }

            public void setDetails(Object Details) {
                this.Details = Details;
            }

            public void setExpressOrderID(String ExpressOrderID) {
                this.ExpressOrderID = ExpressOrderID;
            }

            public void setExpressOrder(Object ExpressOrder) {
                this.ExpressOrder = ExpressOrder;
            }

            public void setExpressOrderOffLine(Object ExpressOrderOffLine) {
                this.ExpressOrderOffLine = ExpressOrderOffLine;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setPickUpPersonnel(String PickUpPersonnel) {
                this.PickUpPersonnel = PickUpPersonnel;
            }

            public void setPickUpPersonnelMobile(String PickUpPersonnelMobile) {
                this.PickUpPersonnelMobile = PickUpPersonnelMobile;
            }

            public void setPickUpTime(String PickUpTime) {
                this.PickUpTime = PickUpTime;
            }

            public void setSignState(int SignState) {
                this.SignState = SignState;
            }

            public void setSignRemark(String SignRemark) {
                this.SignRemark = SignRemark;
            }

            public void setAuditState(int AuditState) {
                this.AuditState = AuditState;
            }

            public void setAuditMsg(String AuditMsg) {
                this.AuditMsg = AuditMsg;
            }

            public void setErrorMessage(Object ErrorMessage) {
                this.ErrorMessage = ErrorMessage;
            }

            /**
             * Introspector pairs this with setProcesses as the read-write property processes, even
             * though the two methods sit after all the other setters.
             */
            public Object getProcesses() {
                return Processes;
            }

            /**
             * The parameter is lowercase processes, so the assignment reaches the field Processes
             * without this. qualification. Any object, including null, is accepted and stored as
             * given.
             */
            public void setProcesses(Object processes) {
                Processes = processes;
            }
        }

    }
}
