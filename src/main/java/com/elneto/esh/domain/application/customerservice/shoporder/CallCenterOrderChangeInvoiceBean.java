/*
 * Holds the reply to an invoice change on a call-center order as plain mutable objects. An outer
 * envelope carries an error message, a numeric result code and one ResultValueBean payload. That
 * payload nests an OrderBean, the order's DetailsBean lines and each line's FeeItemListBean
 * charges. No method computes or validates anything: every getter returns its field as stored and
 * every setter overwrites it, so the tree holds only what the code that fills it supplies. The
 * nested types are static and have the implicit no-argument constructor, so they can be built
 * alone and attached in any order, with lists and Object values kept by reference.
 */
package com.elneto.esh.domain.application.customerservice.shoporder;

import java.util.List;

/**
 * Envelope for one reply. A freshly built instance has ErrorMsg null, ResultCode 0 and no payload,
 * so an unset instance looks like a reply with code 0. The getters follow JavaBeans naming while
 * the fields are capitalized, so getErrorMsg exposes the property errorMsg, not ErrorMsg. A mapper
 * that binds by field name and one that binds by property name therefore look for differently
 * cased keys.
 */
public class CallCenterOrderChangeInvoiceBean {

    /**
     * Stays null unless setErrorMsg runs. Nothing here ties it to ResultCode, so a message and a
     * code can be set or left out independently.
     */
    private String ErrorMsg;
    /**
     * Primitive int, so it is never null: a missing value reads as 0 and cannot be told apart from
     * a 0 that was actually set.
     */
    private int ResultCode;
    /**
     * A single payload object, not a list. It is null until setResultValue runs, so a chain such
     * as getResultValue().getOrder() needs a null check at each step.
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
     * Invoice change record. Fields typed Object accept any value the filler gives them; readers
     * must test with instanceof or cast, and a wrong cast fails only at run time with
     * ClassCastException. Amount here is a String while OrderBean.Amount is a double, so comparing
     * them needs a parse, for example Double.parseDouble("99.00") gives 99.0, and non-numeric text
     * throws NumberFormatException.
     */
    public static class ResultValueBean {

        /**
         * CreateName, CreateTime, CustomerName and ID are Object here, while the same-named fields
         * in OrderBean are Strings. Copying from this level into an OrderBean therefore needs a
         * cast or a String.valueOf, and String.valueOf(null) yields the text "null".
         */
        private Object CreateName;
        private Object CreateTime;
        private String CustomerID;
        private Object CustomerName;
        private Object ID;
        private String ContactName;
        private String ContactTelephone;
        /**
         * Kept as text, so no rounding happens here. The value is returned exactly as set,
         * including any formatting such as trailing zeros.
         */
        private String Amount;
        private Object IssueID;
        private Object IssueName;
        private Object IssueTime;
        /**
         * Typed with the package-level CallCenterOrderCreateInvoiceSubjectBean, not with the
         * nested InvoiceSubjectBean declared below. An InvoiceSubjectBean instance therefore
         * cannot be stored here, and changing the type means changing the field, getter and setter
         * together.
         */
        private CallCenterOrderCreateInvoiceSubjectBean InvoiceSubject;
        private String ContactAddress;
        private Object UploadImg;
        private Object UploadImgJson;
        private String OrderID;
        private String Type;
        private String TypeName;
        /**
         * Default 0. StateName next to it is a separate String, and no setter keeps the two in
         * step, so setting one leaves the other as it was.
         */
        private int State;
        private String StateName;
        private String Number;
        private String Remark;
        private String Subject;
        private String ContactArea;
        private String ContactMail;
        /**
         * Nested order snapshot, null until setOrder. OrderBean has its own ButtonList,
         * ServiceSpaceID and Processes, which are independent of the same-named fields on this
         * bean.
         */
        private OrderBean Order;
        /**
         * Wildcard list: elements read back only as Object, and through this reference nothing but
         * null can be added. The getter returns the stored list itself, so changes made through it
         * show up in this bean.
         */
        private List<?> ButtonList;
        private String ServiceSpaceID;
        private Object Processes;

        public Object getCreateName() {
            return CreateName;
        }

        public Object getCreateTime() {
            return CreateTime;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public Object getCustomerName() {
            return CustomerName;
        }

        /**
         * JavaBeans decapitalization leaves a name whose first two letters are capitals unchanged,
         * so this getter exposes the property ID, not iD.
         */
        public Object getID() {
            return ID;
        }

        public String getContactName() {
            return ContactName;
        }

        public String getContactTelephone() {
            return ContactTelephone;
        }

        public String getAmount() {
            return Amount;
        }

        public Object getIssueID() {
            return IssueID;
        }

        public Object getIssueName() {
            return IssueName;
        }

        public Object getIssueTime() {
            return IssueTime;
        }

        public CallCenterOrderCreateInvoiceSubjectBean getInvoiceSubject() {
            return InvoiceSubject;
        }

        public String getContactAddress() {
            return ContactAddress;
        }

        public Object getUploadImg() {
            return UploadImg;
        }

        public Object getUploadImgJson() {
            return UploadImgJson;
        }

        public String getOrderID() {
            return OrderID;
        }

        public String getType() {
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

        public String getNumber() {
            return Number;
        }

        public String getSubject() {
            return Subject;
        }

        public String getContactArea() {
            return ContactArea;
        }

        public String getContactMail() {
            return ContactMail;
        }

        public OrderBean getOrder() {
            return Order;
        }

        public List<?> getButtonList() {
            return ButtonList;
        }

        public void setCreateName(Object CreateName) {
            this.CreateName = CreateName;
        }

        public void setCreateTime(Object CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public void setCustomerName(Object CustomerName) {
            this.CustomerName = CustomerName;
        }

        public void setID(Object ID) {
            this.ID = ID;
        }

        public void setContactName(String ContactName) {
            this.ContactName = ContactName;
        }

        public void setContactTelephone(String ContactTelephone) {
            this.ContactTelephone = ContactTelephone;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public void setIssueID(Object IssueID) {
            this.IssueID = IssueID;
        }

        public void setIssueName(Object IssueName) {
            this.IssueName = IssueName;
        }

        public void setIssueTime(Object IssueTime) {
            this.IssueTime = IssueTime;
        }

        public void setInvoiceSubject(CallCenterOrderCreateInvoiceSubjectBean InvoiceSubject) {
            this.InvoiceSubject = InvoiceSubject;
        }

        public void setContactAddress(String ContactAddress) {
            this.ContactAddress = ContactAddress;
        }

        public void setUploadImg(Object UploadImg) {
            this.UploadImg = UploadImg;
        }

        public void setUploadImgJson(Object UploadImgJson) {
            this.UploadImgJson = UploadImgJson;
        }

        public void setOrderID(String OrderID) {
            this.OrderID = OrderID;
        }

        public void setType(String Type) {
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

        public void setNumber(String Number) {
            this.Number = Number;
        }

        /**
         * Remark and its accessors sit among the setters rather than with the other getters; the
         * order of declarations has no effect on behaviour.
         */
        public String getRemark() {
            return Remark;
        }

        /**
         * The parameter is lowercase, so the plain assignment reaches the capitalized field
         * without a this prefix. setServiceSpaceID and setProcesses below rely on the same case
         * difference.
         */
        public void setRemark(String remark) {
            Remark = remark;
        }

        public void setSubject(String Subject) {
            this.Subject = Subject;
        }

        public void setContactArea(String ContactArea) {
            this.ContactArea = ContactArea;
        }

        public void setContactMail(String ContactMail) {
            this.ContactMail = ContactMail;
        }

        public void setOrder(OrderBean Order) {
            this.Order = Order;
        }

        public void setButtonList(List<?> ButtonList) {
            this.ButtonList = ButtonList;
        }

        /**
         * ServiceSpaceID also exists on InvoiceSubjectBean, OrderBean, DetailsBean and
         * FeeItemListBean as separate fields. Setting one never updates the others, and the
         * FeeItemListBean one is Object rather than String.
         */
        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String serviceSpaceID) {
            ServiceSpaceID = serviceSpaceID;
        }

        /**
         * Typed Object, so whatever structure was stored comes back unchanged and untyped; the
         * caller decides how to cast it.
         */
        public Object getProcesses() {
            return Processes;
        }

        public void setProcesses(Object processes) {
            Processes = processes;
        }

        /**
         * Invoice title details. Every field is a String except IsDefault. Type is a String here,
         * while CallCenterOrderChooseTitleBean.ResultValueBean keeps Type as an int, so copying
         * between the two needs conversion: Integer.parseInt("1") gives 1, and non-numeric text
         * throws NumberFormatException.
         */
        public static class InvoiceSubjectBean {

            private String CustomerID;
            private String ID;
            private String CreateTime;
            private String CreateName;
            private String Title;
            private String Type;
            private String TypeName;
            private String USCI;
            private String Address;
            private String FixedPhone;
            private String BankName;
            private String BankAccount;
            private String ServiceSpaceID;
            /**
             * Defaults to false, so a subject never marked reads as not default. The accessors
             * isIsDefault and setIsDefault name the JavaBeans property isDefault, while the field
             * is IsDefault.
             */
            private boolean IsDefault;
            private String CustomerNumber;
            private String CustomerName;

            public String getCustomerID() {
                return CustomerID;
            }

            public String getID() {
                return ID;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getCreateName() {
                return CreateName;
            }

            public String getTitle() {
                return Title;
            }

            public String getType() {
                return Type;
            }

            public String getTypeName() {
                return TypeName;
            }

            /**
             * Like getID, this exposes the property USCI unchanged, because its first two letters
             * are capitals.
             */
            public String getUSCI() {
                return USCI;
            }

            public String getAddress() {
                return Address;
            }

            public String getFixedPhone() {
                return FixedPhone;
            }

            public String getBankName() {
                return BankName;
            }

            public String getBankAccount() {
                return BankAccount;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public boolean isIsDefault() {
                return IsDefault;
            }

            public String getCustomerNumber() {
                return CustomerNumber;
            }

            public String getCustomerName() {
                return CustomerName;
            }

            public void setCustomerID(String CustomerID) {
                this.CustomerID = CustomerID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setCreateName(String CreateName) {
                this.CreateName = CreateName;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public void setTypeName(String TypeName) {
                this.TypeName = TypeName;
            }

            public void setUSCI(String USCI) {
                this.USCI = USCI;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public void setFixedPhone(String FixedPhone) {
                this.FixedPhone = FixedPhone;
            }

            public void setBankName(String BankName) {
                this.BankName = BankName;
            }

            public void setBankAccount(String BankAccount) {
                this.BankAccount = BankAccount;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setIsDefault(boolean IsDefault) {
                this.IsDefault = IsDefault;
            }

            public void setCustomerNumber(String CustomerNumber) {
                this.CustomerNumber = CustomerNumber;
            }

            public void setCustomerName(String CustomerName) {
                this.CustomerName = CustomerName;
            }
        }

        /**
         * Order as embedded in the reply. Money values are doubles, so arithmetic on them follows
         * binary floating point; for example 0.1 + 0.2 evaluates to 0.30000000000000004. No field
         * is derived from another. PayAmount, ChargeAmount and DiscountAmount are stored as given
         * and are never checked against Amount.
         */
        public static class OrderBean {

            private String CreateID;
            private String CreateName;
            private String MemberID;
            private String CreateTime;
            private String CustomerID;
            private String CustomerName;
            private String ID;
            /**
             * Holds only an identifier. No field here refers to a parent OrderBean object, and
             * IsHasSub further down is a separate flag that is not computed from any ID.
             */
            private String ParentID;
            private String Number;
            private String SaledID;
            private String SaledName;
            /**
             * Type, State, Channel and PayType are raw ints that read 0 when unset. StateName,
             * ChannelName and PayTypeName are Strings stored separately, and nothing cross-checks
             * a code against its name.
             */
            private int Type;
            private int State;
            private String StateName;
            private String ChannelName;
            private String TradeNo;
            private String PayTypeName;
            private int Channel;
            private int PayType;
            /**
             * PayOrder, ContactID, Coupons, CouponsJson and DetailsJson are typed Object, so their
             * contents pass through untouched and need a cast before use.
             */
            private Object PayOrder;
            private Object ContactID;
            private String ContactTelephone;
            private String ContactName;
            private Object Coupons;
            private Object CouponsJson;
            private Object DetailsJson;
            /**
             * Primitive boolean, defaulting to false; its accessor isIsCustomerVisible names the
             * JavaBeans property isCustomerVisible.
             */
            private boolean IsCustomerVisible;
            /**
             * SaledOrders and RefundOrder are plain Object values. Nothing links them to IsSaled
             * or SaledID, so each must be set on its own.
             */
            private Object SaledOrders;
            private Object RefundOrder;
            private Object Processes;
            /**
             * A time kept as text. Nothing parses or orders it, so comparisons on it are string
             * comparisons unless the caller converts it.
             */
            private String PaySuccessTime;
            /**
             * IsOnlinePay and IsOnlinePayName are independent: setIsOnlinePay does not change the
             * name, so the two can disagree if only one is set.
             */
            private boolean IsOnlinePay;
            private String IsOnlinePayName;
            private boolean IsSaled;
            /**
             * Raw text that nothing here parses. The Invoice field below is a separate Object, so
             * the two are not kept consistent by this class.
             */
            private String InvoiceJson;
            private String Address;
            private String Area;
            private String Remark;
            /**
             * Not computed from Details. An order with three detail lines still reports whatever
             * GoodsCount was set, or 0 if it never was.
             */
            private int GoodsCount;
            private String GoodsTypeName;
            /**
             * Read with getAmount, it returns exactly the double that was set. An unset Amount
             * reads 0.0 and cannot be told apart from a zero-value order.
             */
            private double Amount;
            private double PayAmount;
            private double ChargeAmount;
            private double DiscountAmount;
            private boolean IsHasSub;
            private String ServiceSpaceID;
            private String InvoiceStateName;
            /**
             * InvoiceState and InvoiceRequestState are two separate ints, both defaulting to 0.
             * InvoiceStateName is a String set on its own and is paired with neither by the code.
             */
            private int InvoiceState;
            private int InvoiceRequestState;
            private Object Dists;
            private Object Invoice;
            private Object ServiceNetworkID;
            private List<?> ButtonList;
            /**
             * Element type is fixed, unlike the wildcard ButtonList. The list is null rather than
             * empty when never set, so a loop over getDetails() needs a null guard.
             */
            private List<DetailsBean> Details;

            public String getCreateID() {
                return CreateID;
            }

            public String getCreateName() {
                return CreateName;
            }

            public String getMemberID() {
                return MemberID;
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

            public String getID() {
                return ID;
            }

            public String getParentID() {
                return ParentID;
            }

            public String getNumber() {
                return Number;
            }

            public String getSaledID() {
                return SaledID;
            }

            public String getSaledName() {
                return SaledName;
            }

            public int getType() {
                return Type;
            }

            public int getState() {
                return State;
            }

            public String getStateName() {
                return StateName;
            }

            public String getChannelName() {
                return ChannelName;
            }

            public String getTradeNo() {
                return TradeNo;
            }

            public String getPayTypeName() {
                return PayTypeName;
            }

            public int getChannel() {
                return Channel;
            }

            public int getPayType() {
                return PayType;
            }

            public Object getPayOrder() {
                return PayOrder;
            }

            public Object getContactID() {
                return ContactID;
            }

            public String getContactTelephone() {
                return ContactTelephone;
            }

            public String getContactName() {
                return ContactName;
            }

            public Object getCoupons() {
                return Coupons;
            }

            public Object getCouponsJson() {
                return CouponsJson;
            }

            public Object getDetailsJson() {
                return DetailsJson;
            }

            /**
             * Each isIs accessor, such as isIsOnlinePay, isIsSaled and isIsHasSub, names a
             * JavaBeans property that starts with "is" (for example isSaled), while the field
             * keeps the capital Is.
             */
            public boolean isIsCustomerVisible() {
                return IsCustomerVisible;
            }

            public Object getSaledOrders() {
                return SaledOrders;
            }

            public Object getRefundOrder() {
                return RefundOrder;
            }

            public Object getProcesses() {
                return Processes;
            }

            public String getPaySuccessTime() {
                return PaySuccessTime;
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

            public String getInvoiceJson() {
                return InvoiceJson;
            }

            public String getAddress() {
                return Address;
            }

            public String getArea() {
                return Area;
            }

            public String getRemark() {
                return Remark;
            }

            public int getGoodsCount() {
                return GoodsCount;
            }

            public String getGoodsTypeName() {
                return GoodsTypeName;
            }

            public double getAmount() {
                return Amount;
            }

            public double getPayAmount() {
                return PayAmount;
            }

            public double getChargeAmount() {
                return ChargeAmount;
            }

            public double getDiscountAmount() {
                return DiscountAmount;
            }

            public boolean isIsHasSub() {
                return IsHasSub;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public String getInvoiceStateName() {
                return InvoiceStateName;
            }

            public int getInvoiceState() {
                return InvoiceState;
            }

            public int getInvoiceRequestState() {
                return InvoiceRequestState;
            }

            public Object getDists() {
                return Dists;
            }

            public Object getInvoice() {
                return Invoice;
            }

            public Object getServiceNetworkID() {
                return ServiceNetworkID;
            }

            /**
             * Returns the stored list itself, not a copy, so a caller that modifies it modifies
             * this order.
             */
            public List<?> getButtonList() {
                return ButtonList;
            }

            public List<DetailsBean> getDetails() {
                return Details;
            }

            public void setCreateID(String CreateID) {
                this.CreateID = CreateID;
            }

            public void setCreateName(String CreateName) {
                this.CreateName = CreateName;
            }

            public void setMemberID(String MemberID) {
                this.MemberID = MemberID;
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

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setParentID(String ParentID) {
                this.ParentID = ParentID;
            }

            public void setNumber(String Number) {
                this.Number = Number;
            }

            public void setSaledID(String SaledID) {
                this.SaledID = SaledID;
            }

            public void setSaledName(String SaledName) {
                this.SaledName = SaledName;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public void setState(int State) {
                this.State = State;
            }

            public void setStateName(String StateName) {
                this.StateName = StateName;
            }

            public void setChannelName(String ChannelName) {
                this.ChannelName = ChannelName;
            }

            public void setTradeNo(String TradeNo) {
                this.TradeNo = TradeNo;
            }

            public void setPayTypeName(String PayTypeName) {
                this.PayTypeName = PayTypeName;
            }

            public void setChannel(int Channel) {
                this.Channel = Channel;
            }

            public void setPayType(int PayType) {
                this.PayType = PayType;
            }

            public void setPayOrder(Object PayOrder) {
                this.PayOrder = PayOrder;
            }

            public void setContactID(Object ContactID) {
                this.ContactID = ContactID;
            }

            public void setContactTelephone(String ContactTelephone) {
                this.ContactTelephone = ContactTelephone;
            }

            public void setContactName(String ContactName) {
                this.ContactName = ContactName;
            }

            public void setCoupons(Object Coupons) {
                this.Coupons = Coupons;
            }

            public void setCouponsJson(Object CouponsJson) {
                this.CouponsJson = CouponsJson;
            }

            public void setDetailsJson(Object DetailsJson) {
                this.DetailsJson = DetailsJson;
            }

            public void setIsCustomerVisible(boolean IsCustomerVisible) {
                this.IsCustomerVisible = IsCustomerVisible;
            }

            public void setSaledOrders(Object SaledOrders) {
                this.SaledOrders = SaledOrders;
            }

            public void setRefundOrder(Object RefundOrder) {
                this.RefundOrder = RefundOrder;
            }

            public void setProcesses(Object Processes) {
                this.Processes = Processes;
            }

            public void setPaySuccessTime(String PaySuccessTime) {
                this.PaySuccessTime = PaySuccessTime;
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

            public void setInvoiceJson(String InvoiceJson) {
                this.InvoiceJson = InvoiceJson;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public void setArea(String Area) {
                this.Area = Area;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public void setGoodsCount(int GoodsCount) {
                this.GoodsCount = GoodsCount;
            }

            public void setGoodsTypeName(String GoodsTypeName) {
                this.GoodsTypeName = GoodsTypeName;
            }

            public void setAmount(double Amount) {
                this.Amount = Amount;
            }

            public void setPayAmount(double PayAmount) {
                this.PayAmount = PayAmount;
            }

            public void setChargeAmount(double ChargeAmount) {
                this.ChargeAmount = ChargeAmount;
            }

            public void setDiscountAmount(double DiscountAmount) {
                this.DiscountAmount = DiscountAmount;
            }

            public void setIsHasSub(boolean IsHasSub) {
                this.IsHasSub = IsHasSub;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setInvoiceStateName(String InvoiceStateName) {
                this.InvoiceStateName = InvoiceStateName;
            }

            public void setInvoiceState(int InvoiceState) {
                this.InvoiceState = InvoiceState;
            }

            public void setInvoiceRequestState(int InvoiceRequestState) {
                this.InvoiceRequestState = InvoiceRequestState;
            }

            public void setDists(Object Dists) {
                this.Dists = Dists;
            }

            public void setInvoice(Object Invoice) {
                this.Invoice = Invoice;
            }

            public void setServiceNetworkID(Object ServiceNetworkID) {
                this.ServiceNetworkID = ServiceNetworkID;
            }

            public void setButtonList(List<?> ButtonList) {
                this.ButtonList = ButtonList;
            }

            public void setDetails(List<DetailsBean> Details) {
                this.Details = Details;
            }

            /**
             * One line of the order. Price and Count are stored separately and no line total is
             * kept. A caller computing one with Price 49.5 and Count 2 gets 49.5 * 2 = 99.0.
             * OrderID is a String identifier, not a reference to the enclosing OrderBean, and
             * nothing checks that it matches.
             */
            public static class DetailsBean {

                private String GoodsID;
                /**
                 * Typed Object despite the name, so it cannot be iterated without a cast to a
                 * collection type.
                 */
                private Object AccessoryList;
                private int LimitTime;
                /**
                 * Primitive double, so an unset price reads 0.0, the same as a free item.
                 */
                private double Price;
                private int Type;
                private String PreImg;
                private String Name;
                private String Number;
                private String OrderID;
                private String Description;
                private String ID;
                /**
                 * Primitive int: it can be 0 or negative, because the setter stores any int
                 * without a range check.
                 */
                private int Count;
                private String TypeName;
                private String ServiceSpaceID;
                /**
                 * Each entry is a fee item for this line. The list may be null when never set, and
                 * the getter returns the stored reference.
                 */
                private List<FeeItemListBean> FeeItemList;
                private List<?> ButtonList;

                public String getGoodsID() {
                    return GoodsID;
                }

                public Object getAccessoryList() {
                    return AccessoryList;
                }

                public int getLimitTime() {
                    return LimitTime;
                }

                public double getPrice() {
                    return Price;
                }

                public int getType() {
                    return Type;
                }

                public String getPreImg() {
                    return PreImg;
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

                public String getDescription() {
                    return Description;
                }

                public String getID() {
                    return ID;
                }

                public int getCount() {
                    return Count;
                }

                public String getTypeName() {
                    return TypeName;
                }

                public String getServiceSpaceID() {
                    return ServiceSpaceID;
                }

                public List<FeeItemListBean> getFeeItemList() {
                    return FeeItemList;
                }

                public List<?> getButtonList() {
                    return ButtonList;
                }

                public void setGoodsID(String GoodsID) {
                    this.GoodsID = GoodsID;
                }

                public void setAccessoryList(Object AccessoryList) {
                    this.AccessoryList = AccessoryList;
                }

                public void setLimitTime(int LimitTime) {
                    this.LimitTime = LimitTime;
                }

                public void setPrice(double Price) {
                    this.Price = Price;
                }

                public void setType(int Type) {
                    this.Type = Type;
                }

                public void setPreImg(String PreImg) {
                    this.PreImg = PreImg;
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

                public void setDescription(String Description) {
                    this.Description = Description;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public void setCount(int Count) {
                    this.Count = Count;
                }

                public void setTypeName(String TypeName) {
                    this.TypeName = TypeName;
                }

                public void setServiceSpaceID(String ServiceSpaceID) {
                    this.ServiceSpaceID = ServiceSpaceID;
                }

                public void setFeeItemList(List<FeeItemListBean> FeeItemList) {
                    this.FeeItemList = FeeItemList;
                }

                public void setButtonList(List<?> ButtonList) {
                    this.ButtonList = ButtonList;
                }

                /**
                 * One chargeable item of a detail line. Amount, Count and EnabledCount are three
                 * independent ints or doubles; none is recomputed from another. CustomerPrice,
                 * NetworkPrice and StaffPrice are Object, so they can stay null and need a cast
                 * before arithmetic, unlike Amount.
                 */
                public static class FeeItemListBean {
                    /**
                     * IsCharged : true
                     * Amount : 99.0
                     * Count : 1
                     * CategoryName : null
                     * CustomerPrice : null
                     * ID : d93cfdb0-279c-42b6-ae84-b91fbcc4c883
                     * NetworkPrice : null
                     * StaffPrice : null
                     * CategoryID : null
                     * Name : 显卡插槽清洗
                     * Description : null
                     * ServiceSpaceID : null
                     * EnabledCount : 1
                     */

                    private boolean IsCharged;
                    /**
                     * Primitive double, so an item without an amount reads 0.0, and IsCharged
                     * above defaults to false. An unset item therefore looks like a free,
                     * uncharged item of zero value.
                     */
                    private double Amount;
                    private int Count;
                    /**
                     * CategoryName, CategoryID, Description and ServiceSpaceID are Object here,
                     * although the matching fields elsewhere in this file are Strings; a caller
                     * expecting text must cast or convert.
                     */
                    private Object CategoryName;
                    private Object CustomerPrice;
                    /**
                     * Unlike most Object fields in this class, ID and Name are Strings and can be
                     * used as text directly.
                     */
                    private String ID;
                    private Object NetworkPrice;
                    private Object StaffPrice;
                    private Object CategoryID;
                    private String Name;
                    private Object Description;
                    private Object ServiceSpaceID;
                    /**
                     * Stored apart from Count. With Count 1 and EnabledCount 1, as in the sample
                     * above, neither setter would change the other if one were updated.
                     */
                    private int EnabledCount;

                    /**
                     * Names the JavaBeans property isCharged, while the field keeps the capital
                     * IsCharged.
                     */
                    public boolean isIsCharged() {
                        return IsCharged;
                    }

                    public double getAmount() {
                        return Amount;
                    }

                    public int getCount() {
                        return Count;
                    }

                    public Object getCategoryName() {
                        return CategoryName;
                    }

                    public Object getCustomerPrice() {
                        return CustomerPrice;
                    }

                    public String getID() {
                        return ID;
                    }

                    public Object getNetworkPrice() {
                        return NetworkPrice;
                    }

                    public Object getStaffPrice() {
                        return StaffPrice;
                    }

                    public Object getCategoryID() {
                        return CategoryID;
                    }

                    public String getName() {
                        return Name;
                    }

                    public Object getDescription() {
                        return Description;
                    }

                    public Object getServiceSpaceID() {
                        return ServiceSpaceID;
                    }

                    public int getEnabledCount() {
                        return EnabledCount;
                    }

                    public void setIsCharged(boolean IsCharged) {
                        this.IsCharged = IsCharged;
                    }

                    public void setAmount(double Amount) {
                        this.Amount = Amount;
                    }

                    public void setCount(int Count) {
                        this.Count = Count;
                    }

                    public void setCategoryName(Object CategoryName) {
                        this.CategoryName = CategoryName;
                    }

                    public void setCustomerPrice(Object CustomerPrice) {
                        this.CustomerPrice = CustomerPrice;
                    }

                    public void setID(String ID) {
                        this.ID = ID;
                    }

                    public void setNetworkPrice(Object NetworkPrice) {
                        this.NetworkPrice = NetworkPrice;
                    }

                    public void setStaffPrice(Object StaffPrice) {
                        this.StaffPrice = StaffPrice;
                    }

                    public void setCategoryID(Object CategoryID) {
                        this.CategoryID = CategoryID;
                    }

                    public void setName(String Name) {
                        this.Name = Name;
                    }

                    public void setDescription(Object Description) {
                        this.Description = Description;
                    }

                    public void setServiceSpaceID(Object ServiceSpaceID) {
                        this.ServiceSpaceID = ServiceSpaceID;
                    }

                    public void setEnabledCount(int EnabledCount) {
                        this.EnabledCount = EnabledCount;
                    }
                }
            }
        }
    }
}
