/*
 * Holds a nested, mutable data model for one call-center order invoice record. An outer wrapper
 * carries a result code, an error message and a ResultValueBean payload. The payload holds the
 * invoice fields, an InvoiceSubjectBean, an OrderBean and a list of ProcessesBean steps. OrderBean
 * nests its own InvoiceBean, which has a second, separate InvoiceSubjectBean, and a list of
 * DetailsBean lines, each with FeeItemListBean charges. No method computes or checks anything:
 * every getter returns the field as stored and every setter overwrites it, so values move only
 * between the code that fills the tree and the code that reads it, in any order.
 */
package com.elneto.esh.domain.application.customerservice.shoporder;

import java.util.List;

/**
 * Declares no constructor, so Java supplies a public no-argument one. A fresh instance has
 * ResultCode 0 and a null ErrorMsg and ResultValue until the setters run. The class overrides
 * neither equals nor hashCode, so two instances holding the same values still compare unequal with
 * equals.
 */
public class CallCenterOrderInvoiceDetailBean {

    /**
     * Primitive int, so it can never be null. An instance never given a code reports 0, which
     * reads the same as a received 0; callers who must tell the two apart have to track that
     * outside this field.
     */
    private int ResultCode;
    /**
     * Plain reference that stays null until setErrorMsg is called; nothing here ties whether it is
     * present to the value of ResultCode.
     */
    private String ErrorMsg;
    /**
     * Root of the payload tree and null until set. Check it before chaining calls such as
     * getResultValue().getOrder(), which would otherwise throw NullPointerException.
     */
    private ResultValueBean ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Overwrites the code with no range check, so a negative value or any other int is stored as
     * given.
     */
    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    /**
     * Stores the reference unchanged; passing null clears a previous message.
     */
    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    /**
     * Returns the same ResultValueBean object held in the field, not a copy, so changes made
     * through the returned object are seen by every later call.
     */
    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    /**
     * Replaces the whole payload subtree at once; the previous ResultValueBean is then no longer
     * reachable from this wrapper.
     */
    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Static nested class, so it can be created as new
     * CallCenterOrderInvoiceDetailBean.ResultValueBean() with no outer instance, and it has no
     * link back to the wrapper that holds it. Many fields are typed Object rather than a concrete
     * type, so readers must test them with instanceof and cast before use.
     */
    public static class ResultValueBean {

        private String ID;
        /**
         * Typed Object, while OrderBean.Number is a String, so moving a number between the two
         * needs an explicit conversion. For example, String.valueOf yields the text null for a
         * null reference rather than a null String.
         */
        private Object Number;
        private String Subject;
        private String ContactName;
        private String ContactTelephone;
        private String ContactMail;
        /**
         * ContactAddress and ContactArea are Object here, while OrderBean keeps Address and Area
         * as String, so neither pair can be assigned to the other without a cast or conversion.
         */
        private Object ContactAddress;
        private Object ContactArea;
        /**
         * Held as text, so any arithmetic needs parsing first, for example new
         * java.math.BigDecimal("12.50"). OrderBean keeps its amounts as double, so comparing the
         * two means converting one side.
         */
        private String Amount;
        /**
         * String here, while OrderBean.Type and OrderBean.InvoiceBean.Type are int, so the
         * accessor getType returns a different type depending on which nested class is read.
         */
        private String Type;
        private String TypeName;
        private String Remark;
        private String OrderID;
        private Object OrderNumber;
        /**
         * Refers to ResultValueBean.InvoiceSubjectBean, which is a different class from
         * OrderBean.InvoiceBean.InvoiceSubjectBean even though both share a simple name. An
         * instance of one cannot be passed where the other is expected.
         */
        private InvoiceSubjectBean InvoiceSubject;
        /**
         * Holds a fully typed OrderBean, whereas OrderBean.InvoiceBean.Order is plain Object, so
         * typed navigation of the tree ends one level below this field.
         */
        private OrderBean Order;
        private Object IssueID;
        private Object IssueName;
        /**
         * IssueTime and CreateTime are String here but Object in InvoiceBean; this class never
         * parses or compares them as times.
         */
        private String IssueTime;
        private Object CreateName;
        private String CreateTime;
        /**
         * CustomerID and CustomerName are Object here but String in OrderBean, so copying them
         * across needs a cast or String.valueOf.
         */
        private Object CustomerID;
        private Object CustomerName;
        /**
         * Primitive int with default 0, so an unset state and a received 0 look identical.
         * StateName is a separate field and is not derived from this number, so the two can
         * disagree if they are set independently.
         */
        private int State;
        private String StateName;
        /**
         * Wildcard list: the setter accepts a List of any element type, and readers see each
         * element only as Object. On the returned list, add calls compile only with a null
         * argument.
         */
        private List<?> ButtonList;
        /**
         * Typed list of ProcessesBean, unlike OrderBean.Processes and InvoiceBean.Processes, which
         * are plain Object. It stays null until set rather than starting as an empty list, so a
         * loop over it needs a null check first.
         */
        private List<ProcessesBean> Processes;
        /**
         * String here and in OrderBean, InvoiceBean and DetailsBean, but Object in both
         * InvoiceSubjectBean classes and in FeeItemListBean, so matching these values across the
         * tree needs conversion.
         */
        private String ServiceSpaceID;
        /**
         * UploadImg and UploadImgJson are separate Object fields; setting either one does not
         * update the other.
         */
        private Object UploadImg;
        private Object UploadImgJson;


        public Object getUploadImg() {
            return UploadImg;
        }

        /**
         * The parameter name differs from the field only in case. Java is case-sensitive, so the
         * unqualified assignment targets the field without needing this.
         */
        public void setUploadImg(Object uploadImg) {
            UploadImg = uploadImg;
        }

        public Object getUploadImgJson() {
            return UploadImgJson;
        }

        public void setUploadImgJson(Object uploadImgJson) {
            UploadImgJson = uploadImgJson;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String serviceSpaceID) {
            ServiceSpaceID = serviceSpaceID;
        }


        /**
         * Returns the stored list itself, so adding or removing ProcessesBean entries through it
         * changes this bean's state directly.
         */
        public List<ProcessesBean> getProcesses() {
            return Processes;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list also
         * show up through getProcesses.
         */
        public void setProcesses(List<ProcessesBean> processes) {
            Processes = processes;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public Object getNumber() {
            return Number;
        }

        public void setNumber(Object Number) {
            this.Number = Number;
        }

        public String getSubject() {
            return Subject;
        }

        public void setSubject(String Subject) {
            this.Subject = Subject;
        }

        public String getContactName() {
            return ContactName;
        }

        public void setContactName(String ContactName) {
            this.ContactName = ContactName;
        }

        public String getContactTelephone() {
            return ContactTelephone;
        }

        public void setContactTelephone(String ContactTelephone) {
            this.ContactTelephone = ContactTelephone;
        }

        public String getContactMail() {
            return ContactMail;
        }

        public void setContactMail(String ContactMail) {
            this.ContactMail = ContactMail;
        }

        public Object getContactAddress() {
            return ContactAddress;
        }

        public void setContactAddress(Object ContactAddress) {
            this.ContactAddress = ContactAddress;
        }

        public Object getContactArea() {
            return ContactArea;
        }

        public void setContactArea(Object ContactArea) {
            this.ContactArea = ContactArea;
        }

        public String getAmount() {
            return Amount;
        }

        /**
         * Accepts any string, including empty or non-numeric text; nothing is parsed when the
         * value is stored.
         */
        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getOrderID() {
            return OrderID;
        }

        public void setOrderID(String OrderID) {
            this.OrderID = OrderID;
        }

        public Object getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(Object OrderNumber) {
            this.OrderNumber = OrderNumber;
        }

        /**
         * Returns the nested subject object itself, so edits made to it are edits to this bean.
         */
        public InvoiceSubjectBean getInvoiceSubject() {
            return InvoiceSubject;
        }

        public void setInvoiceSubject(InvoiceSubjectBean InvoiceSubject) {
            this.InvoiceSubject = InvoiceSubject;
        }

        public OrderBean getOrder() {
            return Order;
        }

        /**
         * Attaches the given OrderBean by reference. The same OrderBean can be attached to more
         * than one ResultValueBean, and a change made through one is then visible through the
         * others.
         */
        public void setOrder(OrderBean Order) {
            this.Order = Order;
        }

        public Object getIssueID() {
            return IssueID;
        }

        public void setIssueID(Object IssueID) {
            this.IssueID = IssueID;
        }

        public Object getIssueName() {
            return IssueName;
        }

        public void setIssueName(Object IssueName) {
            this.IssueName = IssueName;
        }

        public String getIssueTime() {
            return IssueTime;
        }

        public void setIssueTime(String IssueTime) {
            this.IssueTime = IssueTime;
        }

        public Object getCreateName() {
            return CreateName;
        }

        public void setCreateName(Object CreateName) {
            this.CreateName = CreateName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public Object getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(Object CustomerID) {
            this.CustomerID = CustomerID;
        }

        public Object getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(Object CustomerName) {
            this.CustomerName = CustomerName;
        }

        public int getState() {
            return State;
        }

        /**
         * Stores any int without a range check, and StateName is left unchanged.
         */
        public void setState(int State) {
            this.State = State;
        }

        public String getStateName() {
            return StateName;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        /**
         * Returns the stored wildcard list; because its element type is unknown, the caller gets
         * each element as Object.
         */
        public List<?> getButtonList() {
            return ButtonList;
        }

        public void setButtonList(List<?> ButtonList) {
            this.ButtonList = ButtonList;
        }

        /**
         * Static nested holder for one entry of ResultValueBean.Processes. Entries carry no index
         * or sequence field of their own, so their position in the list is the only order kept.
         */
        public static class ProcessesBean {

            private String ActionName;
            /**
             * Time is kept as text, so any ordering by it requires parsing first; string
             * comparison is lexicographic and does not compare instants.
             */
            private String DateTime;
            private Object StaffName;
            private Object ServiceNetworkName;
            /**
             * Action and ActionName are independent strings; setting one does not update the
             * other.
             */
            private String Action;
            /**
             * Primitive boolean, so it reads false until set, which is the same as an explicit
             * false.
             */
            private boolean IsActive;
            /**
             * Typed Object, so it may hold a value of any runtime type and needs a type check
             * before use as text.
             */
            private Object Description;

            public String getActionName() {
                return ActionName;
            }

            public void setActionName(String ActionName) {
                this.ActionName = ActionName;
            }

            public String getDateTime() {
                return DateTime;
            }

            public void setDateTime(String DateTime) {
                this.DateTime = DateTime;
            }

            public Object getStaffName() {
                return StaffName;
            }

            public void setStaffName(Object StaffName) {
                this.StaffName = StaffName;
            }

            public Object getServiceNetworkName() {
                return ServiceNetworkName;
            }

            public void setServiceNetworkName(Object ServiceNetworkName) {
                this.ServiceNetworkName = ServiceNetworkName;
            }

            public String getAction() {
                return Action;
            }

            public void setAction(String Action) {
                this.Action = Action;
            }

            /**
             * Follows the JavaBeans is-prefix pattern for the property IsActive, which pairs this
             * getter with setIsActive. Renaming only one of the two breaks that pairing for bean
             * introspection.
             */
            public boolean isIsActive() {
                return IsActive;
            }

            public void setIsActive(boolean IsActive) {
                this.IsActive = IsActive;
            }

            public Object getDescription() {
                return Description;
            }

            public void setDescription(Object Description) {
                this.Description = Description;
            }
        }

        /**
         * Static nested holder for the invoice subject attached to a ResultValueBean. Its Type is
         * a String, while the class with the same name under OrderBean.InvoiceBean stores Type as
         * int.
         */
        public static class InvoiceSubjectBean {

            /**
             * Object here, although ResultValueBean.ID is a String, so comparing the two needs a
             * conversion. Calling equals between a String and a non-String object returns false.
             */
            private Object ID;
            private String Title;
            private String Type;
            private String TypeName;
            private String USCI;
            private String Address;
            private String FixedPhone;
            private String BankName;
            private String BankAccount;
            /**
             * Primitive boolean defaulting to false; nothing here stops more than one subject from
             * having it set.
             */
            private boolean IsDefault;
            private Object CustomerID;
            private Object CustomerNumber;
            private Object CustomerName;
            private Object CreateTime;
            private Object CreateName;
            private Object ServiceSpaceID;

            public Object getID() {
                return ID;
            }

            public void setID(Object ID) {
                this.ID = ID;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public String getTypeName() {
                return TypeName;
            }

            public void setTypeName(String TypeName) {
                this.TypeName = TypeName;
            }

            public String getUSCI() {
                return USCI;
            }

            public void setUSCI(String USCI) {
                this.USCI = USCI;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getFixedPhone() {
                return FixedPhone;
            }

            public void setFixedPhone(String FixedPhone) {
                this.FixedPhone = FixedPhone;
            }

            public String getBankName() {
                return BankName;
            }

            public void setBankName(String BankName) {
                this.BankName = BankName;
            }

            public String getBankAccount() {
                return BankAccount;
            }

            public void setBankAccount(String BankAccount) {
                this.BankAccount = BankAccount;
            }

            public boolean isIsDefault() {
                return IsDefault;
            }

            public void setIsDefault(boolean IsDefault) {
                this.IsDefault = IsDefault;
            }

            public Object getCustomerID() {
                return CustomerID;
            }

            public void setCustomerID(Object CustomerID) {
                this.CustomerID = CustomerID;
            }

            public Object getCustomerNumber() {
                return CustomerNumber;
            }

            public void setCustomerNumber(Object CustomerNumber) {
                this.CustomerNumber = CustomerNumber;
            }

            public Object getCustomerName() {
                return CustomerName;
            }

            public void setCustomerName(Object CustomerName) {
                this.CustomerName = CustomerName;
            }

            public Object getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(Object CreateTime) {
                this.CreateTime = CreateTime;
            }

            public Object getCreateName() {
                return CreateName;
            }

            public void setCreateName(Object CreateName) {
                this.CreateName = CreateName;
            }

            public Object getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public void setServiceSpaceID(Object ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }
        }

        /**
         * Static nested holder for the order attached to a ResultValueBean. It nests InvoiceBean
         * and DetailsBean, keeps amounts as double and several codes as int. No method links the
         * amounts, counts or states, so keeping them consistent is up to whoever fills the bean.
         */
        public static class OrderBean {

            private String ID;
            private String Number;
            private String CreateID;
            private String CreateName;
            private String CreateTime;
            private String GoodsTypeName;
            private String FinishTime;
            /**
             * Primitive boolean, so it is false both when unset and when received as false.
             */
            private boolean IsHasSub;
            /**
             * Type and PayType are int codes with default 0. PayTypeName is a separate string and
             * is not looked up from PayType here.
             */
            private int Type;
            private int PayType;
            /**
             * ChargeAmount, DiscountAmount, Amount and PayAmount are independent doubles, and no
             * method derives one from the others. A bean with Amount 100.0 and DiscountAmount 10.0
             * keeps whatever PayAmount was set, not 90.0.
             */
            private double ChargeAmount;
            private double DiscountAmount;
            private double Amount;
            private double PayAmount;
            /**
             * OriginalOrderID and ParentID are plain strings; nothing here resolves them to
             * another OrderBean, so following them needs a separate lookup.
             */
            private String OriginalOrderID;
            private String CustomerID;
            private String CustomerName;
            private String SaledID;
            private String SaledName;
            /**
             * SaledOrders, Coupons, CouponsJson, PayOrder, RefundOrder and Processes are held as
             * Object, so readers must inspect the runtime type before using any of them.
             */
            private Object SaledOrders;
            /**
             * IsSaled is stored separately from SaledID and SaledOrders; setting one does not
             * change the others.
             */
            private boolean IsSaled;
            private Object Coupons;
            private Object CouponsJson;
            private Object ContactID;
            private String ContactName;
            private String ContactTelephone;
            private String Address;
            private String Area;
            private String Remark;
            private int State;
            private String StateName;
            /**
             * InvoiceState and InvoiceRequestState are two independent int codes, and
             * InvoiceStateName is not derived from either of them.
             */
            private int InvoiceState;
            private String InvoiceStateName;
            private int InvoiceRequestState;
            /**
             * InvoiceJson is a String and Invoice is a typed InvoiceBean. Nothing here parses one
             * into the other, so they can describe different invoices if set separately.
             */
            private String InvoiceJson;
            private InvoiceBean Invoice;
            /**
             * Stored as set and never recomputed from Details, so an order with three DetailsBean
             * entries may still report 0.
             */
            private int GoodsCount;
            private String PaySuccessTime;
            private Object PayOrder;
            private String PayTypeName;
            /**
             * IsOnlinePay and IsOnlinePayName are set independently; the text is not produced from
             * the boolean.
             */
            private boolean IsOnlinePay;
            private String IsOnlinePayName;
            private String MemberID;
            private Object ServiceNetworkID;
            private String ServiceSpaceID;
            private String ParentID;
            private boolean IsCustomerVisible;
            private String TradeNo;
            /**
             * Channel is an int code with default 0, and ChannelName is a separate string that is
             * not derived from it.
             */
            private int Channel;
            private String ChannelName;
            private Object RefundOrder;
            /**
             * Object here, unlike the typed List of ProcessesBean on ResultValueBean, so
             * ProcessesBean entries cannot be read from it without a cast.
             */
            private Object Processes;

            private List<?> ButtonList;
            /**
             * Details is a typed list of DetailsBean and DetailsJson is a separate Object field;
             * neither is filled from the other.
             */
            private List<DetailsBean> Details;
            private Object DetailsJson;
            private Object Dists;

            public Object getDists() {
                return Dists;
            }

            public void setDists(Object dists) {
                Dists = dists;
            }

            public Object getDetailsJson() {
                return DetailsJson;
            }

            public void setDetailsJson(Object detailsJson) {
                DetailsJson = detailsJson;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getNumber() {
                return Number;
            }

            public void setNumber(String Number) {
                this.Number = Number;
            }

            public String getCreateID() {
                return CreateID;
            }

            public void setCreateID(String CreateID) {
                this.CreateID = CreateID;
            }

            public String getCreateName() {
                return CreateName;
            }

            public void setCreateName(String CreateName) {
                this.CreateName = CreateName;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getGoodsTypeName() {
                return GoodsTypeName;
            }

            public void setGoodsTypeName(String GoodsTypeName) {
                this.GoodsTypeName = GoodsTypeName;
            }

            public String getFinishTime() {
                return FinishTime;
            }

            public void setFinishTime(String FinishTime) {
                this.FinishTime = FinishTime;
            }

            public boolean isIsHasSub() {
                return IsHasSub;
            }

            public void setIsHasSub(boolean IsHasSub) {
                this.IsHasSub = IsHasSub;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public int getPayType() {
                return PayType;
            }

            public void setPayType(int PayType) {
                this.PayType = PayType;
            }

            public double getChargeAmount() {
                return ChargeAmount;
            }

            public void setChargeAmount(double ChargeAmount) {
                this.ChargeAmount = ChargeAmount;
            }

            public double getDiscountAmount() {
                return DiscountAmount;
            }

            public void setDiscountAmount(double DiscountAmount) {
                this.DiscountAmount = DiscountAmount;
            }

            public double getAmount() {
                return Amount;
            }

            public void setAmount(double Amount) {
                this.Amount = Amount;
            }

            public double getPayAmount() {
                return PayAmount;
            }

            public void setPayAmount(double PayAmount) {
                this.PayAmount = PayAmount;
            }

            public String getOriginalOrderID() {
                return OriginalOrderID;
            }

            public void setOriginalOrderID(String OriginalOrderID) {
                this.OriginalOrderID = OriginalOrderID;
            }

            public String getCustomerID() {
                return CustomerID;
            }

            public void setCustomerID(String CustomerID) {
                this.CustomerID = CustomerID;
            }

            public String getCustomerName() {
                return CustomerName;
            }

            public void setCustomerName(String CustomerName) {
                this.CustomerName = CustomerName;
            }

            public String getSaledID() {
                return SaledID;
            }

            public void setSaledID(String SaledID) {
                this.SaledID = SaledID;
            }

            public String getSaledName() {
                return SaledName;
            }

            public void setSaledName(String SaledName) {
                this.SaledName = SaledName;
            }

            public Object getSaledOrders() {
                return SaledOrders;
            }

            public void setSaledOrders(Object SaledOrders) {
                this.SaledOrders = SaledOrders;
            }

            public boolean isIsSaled() {
                return IsSaled;
            }

            public void setIsSaled(boolean IsSaled) {
                this.IsSaled = IsSaled;
            }

            public Object getCoupons() {
                return Coupons;
            }

            public void setCoupons(Object Coupons) {
                this.Coupons = Coupons;
            }

            public Object getCouponsJson() {
                return CouponsJson;
            }

            public void setCouponsJson(Object CouponsJson) {
                this.CouponsJson = CouponsJson;
            }

            public Object getContactID() {
                return ContactID;
            }

            public void setContactID(Object ContactID) {
                this.ContactID = ContactID;
            }

            public String getContactName() {
                return ContactName;
            }

            public void setContactName(String ContactName) {
                this.ContactName = ContactName;
            }

            public String getContactTelephone() {
                return ContactTelephone;
            }

            public void setContactTelephone(String ContactTelephone) {
                this.ContactTelephone = ContactTelephone;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getArea() {
                return Area;
            }

            public void setArea(String Area) {
                this.Area = Area;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public String getStateName() {
                return StateName;
            }

            public void setStateName(String StateName) {
                this.StateName = StateName;
            }

            public int getInvoiceState() {
                return InvoiceState;
            }

            public void setInvoiceState(int InvoiceState) {
                this.InvoiceState = InvoiceState;
            }

            public String getInvoiceStateName() {
                return InvoiceStateName;
            }

            public void setInvoiceStateName(String InvoiceStateName) {
                this.InvoiceStateName = InvoiceStateName;
            }

            public int getInvoiceRequestState() {
                return InvoiceRequestState;
            }

            public void setInvoiceRequestState(int InvoiceRequestState) {
                this.InvoiceRequestState = InvoiceRequestState;
            }

            public String getInvoiceJson() {
                return InvoiceJson;
            }

            public void setInvoiceJson(String InvoiceJson) {
                this.InvoiceJson = InvoiceJson;
            }

            /**
             * Returns the nested InvoiceBean object itself, not a copy; it is null until
             * setInvoice is called.
             */
            public InvoiceBean getInvoice() {
                return Invoice;
            }

            public void setInvoice(InvoiceBean Invoice) {
                this.Invoice = Invoice;
            }

            public int getGoodsCount() {
                return GoodsCount;
            }

            public void setGoodsCount(int GoodsCount) {
                this.GoodsCount = GoodsCount;
            }

            public String getPaySuccessTime() {
                return PaySuccessTime;
            }

            public void setPaySuccessTime(String PaySuccessTime) {
                this.PaySuccessTime = PaySuccessTime;
            }

            public Object getPayOrder() {
                return PayOrder;
            }

            public void setPayOrder(Object PayOrder) {
                this.PayOrder = PayOrder;
            }

            public String getPayTypeName() {
                return PayTypeName;
            }

            public void setPayTypeName(String PayTypeName) {
                this.PayTypeName = PayTypeName;
            }

            public boolean isIsOnlinePay() {
                return IsOnlinePay;
            }

            public void setIsOnlinePay(boolean IsOnlinePay) {
                this.IsOnlinePay = IsOnlinePay;
            }

            public String getIsOnlinePayName() {
                return IsOnlinePayName;
            }

            public void setIsOnlinePayName(String IsOnlinePayName) {
                this.IsOnlinePayName = IsOnlinePayName;
            }

            public String getMemberID() {
                return MemberID;
            }

            public void setMemberID(String MemberID) {
                this.MemberID = MemberID;
            }

            public Object getServiceNetworkID() {
                return ServiceNetworkID;
            }

            public void setServiceNetworkID(Object ServiceNetworkID) {
                this.ServiceNetworkID = ServiceNetworkID;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public String getParentID() {
                return ParentID;
            }

            public void setParentID(String ParentID) {
                this.ParentID = ParentID;
            }

            public boolean isIsCustomerVisible() {
                return IsCustomerVisible;
            }

            public void setIsCustomerVisible(boolean IsCustomerVisible) {
                this.IsCustomerVisible = IsCustomerVisible;
            }

            public String getTradeNo() {
                return TradeNo;
            }

            public void setTradeNo(String TradeNo) {
                this.TradeNo = TradeNo;
            }

            public int getChannel() {
                return Channel;
            }

            public void setChannel(int Channel) {
                this.Channel = Channel;
            }

            public String getChannelName() {
                return ChannelName;
            }

            public void setChannelName(String ChannelName) {
                this.ChannelName = ChannelName;
            }

            public Object getRefundOrder() {
                return RefundOrder;
            }

            public void setRefundOrder(Object RefundOrder) {
                this.RefundOrder = RefundOrder;
            }

            public Object getProcesses() {
                return Processes;
            }

            public void setProcesses(Object Processes) {
                this.Processes = Processes;
            }

            public List<?> getButtonList() {
                return ButtonList;
            }

            public void setButtonList(List<?> ButtonList) {
                this.ButtonList = ButtonList;
            }

            /**
             * Returns the live list, so appending a DetailsBean through it does not update
             * GoodsCount or any amount field.
             */
            public List<DetailsBean> getDetails() {
                return Details;
            }

            /**
             * Stores the caller's list by reference; passing null clears the field rather than
             * setting an empty list.
             */
            public void setDetails(List<DetailsBean> Details) {
                this.Details = Details;
            }

            /**
             * Static nested holder for the invoice carried inside an OrderBean. It repeats many
             * ResultValueBean field names with different types: Type is int, Processes and Order
             * are Object, and IssueTime and CreateTime are Object. Values therefore cannot be
             * moved between the two classes by plain assignment.
             */
            public static class InvoiceBean {

                private String ID;
                private String ContactName;
                private String ContactTelephone;
                private String ContactMail;
                private Object ContactAddress;
                private Object ContactArea;
                /**
                 * Text here, while the enclosing OrderBean.Amount is a double; nothing copies or
                 * checks one against the other.
                 */
                private String Amount;
                /**
                 * int here but String in ResultValueBean. TypeName is kept separately and is not
                 * looked up from this code.
                 */
                private int Type;
                private String TypeName;
                private String Subject;
                private String Remark;
                private Object Processes;
                private String OrderID;
                private Object OrderNumber;
                /**
                 * Resolves to InvoiceBean.InvoiceSubjectBean, because the innermost member class
                 * declaration shadows the one declared in ResultValueBean, which is also in scope
                 * here.
                 */
                private InvoiceSubjectBean InvoiceSubject;
                /**
                 * Typed Object, so any reference to an owning order has to be cast. Nothing in the
                 * class sets this field automatically when the InvoiceBean is attached to an
                 * OrderBean.
                 */
                private Object Order;
                private Object IssueID;
                private Object IssueName;
                private Object IssueTime;
                private Object CustomerID;
                private Object CustomerName;
                private Object CreateTime;
                private Object CreateName;
                private String ServiceSpaceID;
                private int State;
                private String StateName;
                private List<?> ButtonList;
                private Object UploadImg;
                private Object UploadImgJson;
                /**
                 * Object here, as in ResultValueBean, but String in OrderBean, so copying a number
                 * across needs conversion.
                 */
                private Object Number;

                public Object getIssueID() {
                    return IssueID;
                }

                public void setIssueID(Object issueID) {
                    IssueID = issueID;
                }

                public Object getIssueName() {
                    return IssueName;
                }

                public void setIssueName(Object issueName) {
                    IssueName = issueName;
                }

                public Object getIssueTime() {
                    return IssueTime;
                }

                public void setIssueTime(Object issueTime) {
                    IssueTime = issueTime;
                }

                public Object getNumber() {
                    return Number;
                }

                public void setNumber(Object number) {
                    Number = number;
                }

                public String getID() {
                    return ID;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public String getContactName() {
                    return ContactName;
                }

                public void setContactName(String ContactName) {
                    this.ContactName = ContactName;
                }

                public String getContactTelephone() {
                    return ContactTelephone;
                }

                public void setContactTelephone(String ContactTelephone) {
                    this.ContactTelephone = ContactTelephone;
                }

                public String getContactMail() {
                    return ContactMail;
                }

                public void setContactMail(String ContactMail) {
                    this.ContactMail = ContactMail;
                }

                public Object getContactAddress() {
                    return ContactAddress;
                }

                public void setContactAddress(Object ContactAddress) {
                    this.ContactAddress = ContactAddress;
                }

                public Object getContactArea() {
                    return ContactArea;
                }

                public void setContactArea(Object ContactArea) {
                    this.ContactArea = ContactArea;
                }

                public String getAmount() {
                    return Amount;
                }

                public void setAmount(String Amount) {
                    this.Amount = Amount;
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

                public String getSubject() {
                    return Subject;
                }

                public void setSubject(String Subject) {
                    this.Subject = Subject;
                }

                public String getRemark() {
                    return Remark;
                }

                public void setRemark(String Remark) {
                    this.Remark = Remark;
                }

                public Object getProcesses() {
                    return Processes;
                }

                public void setProcesses(Object Processes) {
                    this.Processes = Processes;
                }

                public String getOrderID() {
                    return OrderID;
                }

                public void setOrderID(String OrderID) {
                    this.OrderID = OrderID;
                }

                public Object getOrderNumber() {
                    return OrderNumber;
                }

                public void setOrderNumber(Object OrderNumber) {
                    this.OrderNumber = OrderNumber;
                }

                public InvoiceSubjectBean getInvoiceSubject() {
                    return InvoiceSubject;
                }

                public void setInvoiceSubject(InvoiceSubjectBean InvoiceSubject) {
                    this.InvoiceSubject = InvoiceSubject;
                }

                public Object getOrder() {
                    return Order;
                }

                public void setOrder(Object Order) {
                    this.Order = Order;
                }


                public Object getCustomerID() {
                    return CustomerID;
                }

                public void setCustomerID(Object CustomerID) {
                    this.CustomerID = CustomerID;
                }

                public Object getCustomerName() {
                    return CustomerName;
                }

                public void setCustomerName(Object CustomerName) {
                    this.CustomerName = CustomerName;
                }

                public Object getCreateTime() {
                    return CreateTime;
                }

                public void setCreateTime(Object CreateTime) {
                    this.CreateTime = CreateTime;
                }

                public Object getCreateName() {
                    return CreateName;
                }

                public void setCreateName(Object CreateName) {
                    this.CreateName = CreateName;
                }

                public String getServiceSpaceID() {
                    return ServiceSpaceID;
                }

                public void setServiceSpaceID(String ServiceSpaceID) {
                    this.ServiceSpaceID = ServiceSpaceID;
                }

                public int getState() {
                    return State;
                }

                public void setState(int State) {
                    this.State = State;
                }

                public String getStateName() {
                    return StateName;
                }

                public void setStateName(String StateName) {
                    this.StateName = StateName;
                }

                public List<?> getButtonList() {
                    return ButtonList;
                }

                public void setButtonList(List<?> ButtonList) {
                    this.ButtonList = ButtonList;
                }

                public Object getUploadImg() {
                    return UploadImg;
                }

                public void setUploadImg(Object UploadImg) {
                    this.UploadImg = UploadImg;
                }

                public Object getUploadImgJson() {
                    return UploadImgJson;
                }

                public void setUploadImgJson(Object UploadImgJson) {
                    this.UploadImgJson = UploadImgJson;
                }

                /**
                 * A second class with the simple name InvoiceSubjectBean. It differs from
                 * ResultValueBean.InvoiceSubjectBean by holding Type as int, so a string type such
                 * as "1" must be parsed, for example Integer.parseInt("1") giving 1, before it
                 * fits here.
                 */
                public static class InvoiceSubjectBean {

                    private Object ID;
                    private String Title;
                    private int Type;
                    private String TypeName;
                    private String USCI;
                    private String Address;
                    private String FixedPhone;
                    private String BankName;
                    private String BankAccount;
                    private boolean IsDefault;
                    private Object CustomerID;
                    private Object CustomerName;
                    private Object CustomerNumber;
                    private Object CreateTime;
                    private Object CreateName;
                    private Object ServiceSpaceID;

                    public Object getCustomerNumber() {
                        return CustomerNumber;
                    }

                    /**
                     * Like the other lowercase-parameter setters, this assigns the field without
                     * this, relying on Java's case sensitivity to keep the names distinct.
                     */
                    public void setCustomerNumber(Object customerNumber) {
                        CustomerNumber = customerNumber;
                    }

                    public String getTypeName() {
                        return TypeName;
                    }

                    public void setTypeName(String typeName) {
                        TypeName = typeName;
                    }

                    public Object getID() {
                        return ID;
                    }

                    public void setID(Object ID) {
                        this.ID = ID;
                    }

                    public String getTitle() {
                        return Title;
                    }

                    public void setTitle(String Title) {
                        this.Title = Title;
                    }

                    public int getType() {
                        return Type;
                    }

                    public void setType(int Type) {
                        this.Type = Type;
                    }

                    public String getUSCI() {
                        return USCI;
                    }

                    public void setUSCI(String USCI) {
                        this.USCI = USCI;
                    }

                    public String getAddress() {
                        return Address;
                    }

                    public void setAddress(String Address) {
                        this.Address = Address;
                    }

                    public String getFixedPhone() {
                        return FixedPhone;
                    }

                    public void setFixedPhone(String FixedPhone) {
                        this.FixedPhone = FixedPhone;
                    }

                    public String getBankName() {
                        return BankName;
                    }

                    public void setBankName(String BankName) {
                        this.BankName = BankName;
                    }

                    public String getBankAccount() {
                        return BankAccount;
                    }

                    public void setBankAccount(String BankAccount) {
                        this.BankAccount = BankAccount;
                    }

                    public boolean isIsDefault() {
                        return IsDefault;
                    }

                    public void setIsDefault(boolean IsDefault) {
                        this.IsDefault = IsDefault;
                    }

                    public Object getCustomerID() {
                        return CustomerID;
                    }

                    public void setCustomerID(Object CustomerID) {
                        this.CustomerID = CustomerID;
                    }

                    public Object getCustomerName() {
                        return CustomerName;
                    }

                    public void setCustomerName(Object CustomerName) {
                        this.CustomerName = CustomerName;
                    }

                    public Object getCreateTime() {
                        return CreateTime;
                    }

                    public void setCreateTime(Object CreateTime) {
                        this.CreateTime = CreateTime;
                    }

                    public Object getCreateName() {
                        return CreateName;
                    }

                    public void setCreateName(Object CreateName) {
                        this.CreateName = CreateName;
                    }

                    public Object getServiceSpaceID() {
                        return ServiceSpaceID;
                    }

                    public void setServiceSpaceID(Object ServiceSpaceID) {
                        this.ServiceSpaceID = ServiceSpaceID;
                    }
                }
            }

            /**
             * Static nested holder for one entry of OrderBean.Details. Each entry carries its own
             * OrderID, which is not checked against the owning OrderBean.ID, and its own
             * FeeItemList of charges.
             */
            public static class DetailsBean {

                private String ID;
                private List<?> ButtonList;
                /**
                 * Count and Price are stored independently and no line total is computed; with
                 * Count 2 and Price 15.0, no field in this class holds 30.0.
                 */
                private int Count;
                private String Description;
                private String GoodsID;
                private int LimitTime;
                private String Name;
                private String Number;
                private String OrderID;
                private String PreImg;
                private double Price;
                /**
                 * Typed Object, not List, so iterating it needs an instanceof List check and a
                 * cast first.
                 */
                private Object AccessoryList;
                /**
                 * Typed list of FeeItemListBean that stays null until set, so loops over it need a
                 * null check.
                 */
                private List<FeeItemListBean> FeeItemList;
                private int Type;
                private String TypeName;
                private String ServiceSpaceID;

                public String getID() {
                    return ID;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public List<?> getButtonList() {
                    return ButtonList;
                }

                public void setButtonList(List<?> ButtonList) {
                    this.ButtonList = ButtonList;
                }

                public int getCount() {
                    return Count;
                }

                public void setCount(int Count) {
                    this.Count = Count;
                }

                public String getDescription() {
                    return Description;
                }

                public void setDescription(String Description) {
                    this.Description = Description;
                }

                public String getGoodsID() {
                    return GoodsID;
                }

                public void setGoodsID(String GoodsID) {
                    this.GoodsID = GoodsID;
                }

                public int getLimitTime() {
                    return LimitTime;
                }

                public void setLimitTime(int LimitTime) {
                    this.LimitTime = LimitTime;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public String getNumber() {
                    return Number;
                }

                public void setNumber(String Number) {
                    this.Number = Number;
                }

                public String getOrderID() {
                    return OrderID;
                }

                public void setOrderID(String OrderID) {
                    this.OrderID = OrderID;
                }

                public String getPreImg() {
                    return PreImg;
                }

                public void setPreImg(String PreImg) {
                    this.PreImg = PreImg;
                }

                public double getPrice() {
                    return Price;
                }

                public void setPrice(double Price) {
                    this.Price = Price;
                }

                public Object getAccessoryList() {
                    return AccessoryList;
                }

                public void setAccessoryList(Object AccessoryList) {
                    this.AccessoryList = AccessoryList;
                }

                /**
                 * Returns the stored list, so changes made through it alter this entry's charges
                 * directly.
                 */
                public List<FeeItemListBean> getFeeItemList() {
                    return FeeItemList;
                }

                public void setFeeItemList(List<FeeItemListBean> FeeItemList) {
                    this.FeeItemList = FeeItemList;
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

                public String getServiceSpaceID() {
                    return ServiceSpaceID;
                }

                public void setServiceSpaceID(String ServiceSpaceID) {
                    this.ServiceSpaceID = ServiceSpaceID;
                }

                /**
                 * Static nested holder for one charge line under a DetailsBean. Amount, Count and
                 * EnabledCount sit side by side with no relation enforced: nothing keeps
                 * EnabledCount at or below Count, and Amount is not computed as Count times any
                 * price field.
                 */
                public static class FeeItemListBean {

                    private double Amount;
                    private Object CategoryID;
                    private Object CategoryName;
                    private int Count;
                    /**
                     * CustomerPrice, NetworkPrice and StaffPrice are Object rather than double, so
                     * unlike Amount they need a type check and conversion before any arithmetic.
                     */
                    private Object CustomerPrice;
                    private Object Description;
                    private int EnabledCount;
                    private String ID;
                    /**
                     * Primitive boolean defaulting to false; this class does not use it to include
                     * or exclude the charge from Amount.
                     */
                    private boolean IsCharged;
                    private String Name;
                    private Object NetworkPrice;
                    private Object ServiceSpaceID;
                    private Object StaffPrice;

                    public double getAmount() {
                        return Amount;
                    }

                    public void setAmount(double Amount) {
                        this.Amount = Amount;
                    }

                    public Object getCategoryID() {
                        return CategoryID;
                    }

                    public void setCategoryID(Object CategoryID) {
                        this.CategoryID = CategoryID;
                    }

                    public Object getCategoryName() {
                        return CategoryName;
                    }

                    public void setCategoryName(Object CategoryName) {
                        this.CategoryName = CategoryName;
                    }

                    public int getCount() {
                        return Count;
                    }

                    public void setCount(int Count) {
                        this.Count = Count;
                    }

                    public Object getCustomerPrice() {
                        return CustomerPrice;
                    }

                    public void setCustomerPrice(Object CustomerPrice) {
                        this.CustomerPrice = CustomerPrice;
                    }

                    public Object getDescription() {
                        return Description;
                    }

                    public void setDescription(Object Description) {
                        this.Description = Description;
                    }

                    public int getEnabledCount() {
                        return EnabledCount;
                    }

                    public void setEnabledCount(int EnabledCount) {
                        this.EnabledCount = EnabledCount;
                    }

                    public String getID() {
                        return ID;
                    }

                    public void setID(String ID) {
                        this.ID = ID;
                    }

                    public boolean isIsCharged() {
                        return IsCharged;
                    }

                    public void setIsCharged(boolean IsCharged) {
                        this.IsCharged = IsCharged;
                    }

                    public String getName() {
                        return Name;
                    }

                    public void setName(String Name) {
                        this.Name = Name;
                    }

                    public Object getNetworkPrice() {
                        return NetworkPrice;
                    }

                    public void setNetworkPrice(Object NetworkPrice) {
                        this.NetworkPrice = NetworkPrice;
                    }

                    public Object getServiceSpaceID() {
                        return ServiceSpaceID;
                    }

                    public void setServiceSpaceID(Object ServiceSpaceID) {
                        this.ServiceSpaceID = ServiceSpaceID;
                    }

                    public Object getStaffPrice() {
                        return StaffPrice;
                    }

                    public void setStaffPrice(Object StaffPrice) {
                        this.StaffPrice = StaffPrice;
                    }
                }
            }
        }
    }

}
