/*
 * Holds a three-level tree of mutable values: an outer envelope with an error message, an int
 * result code and one ResultValueBean. That value carries an email record as strings, an int
 * Status, two lists of BaseActionBean and a list of WorkOrdersBean. Each work order is a flat
 * record of Object, String, int, double and boolean fields. Every accessor reads or writes its
 * field directly, with no check, copy or derived value, so a getter returns what the last setter
 * stored or the field's default (null, 0, 0.0 or false).
 */
package com.elneto.esh.domain.application.customerservice.customeremail;

import com.elneto.esh.domain.base.BaseActionBean;

import java.util.List;

/**
 * Has no explicit constructor, so the implicit public no-arg constructor builds an envelope with
 * ErrorMsg null, ResultCode 0 and ResultValue null. It inherits equals and hashCode from Object,
 * so two envelopes holding equal values still compare unequal unless they are the same instance.
 */
public class CallCenterEmailDetailBean {

    /**
     * Null until setErrorMsg runs. The field name starts with a capital, so field-level reflection
     * sees "ErrorMsg", while JavaBeans introspection of getErrorMsg and setErrorMsg gives the
     * property "errorMsg".
     */
    private String ErrorMsg;
    /**
     * A primitive int reads 0 until set, so a caller cannot tell a code that was never stored from
     * a stored 0. Any int, negative ones included, is kept as given.
     */
    private int ResultCode;
    /**
     * Holds a single nested record, not a list. It stays null until setResultValue runs, so
     * callers that chain getResultValue().getSubject() get a NullPointerException on an envelope
     * that was never filled.
     */
    private ResultValueBean ResultValue;

    /**
     * Returns the stored reference unchanged, and null before any set.
     */
    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the same ResultValueBean instance that the envelope holds. Setters called on the
     * returned object therefore change what later calls to this getter expose.
     */
    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    /**
     * Accepts null and overwrites any earlier message without a check.
     */
    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    /**
     * Stores the value with no range check. Each call replaces the previous code.
     */
    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    /**
     * Keeps the caller's reference rather than a copy, so the envelope and the caller share one
     * ResultValueBean afterwards. Passing null clears it.
     */
    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Being a static nested class, it can be created as new
     * CallCenterEmailDetailBean.ResultValueBean() without an envelope. It holds no link back to an
     * enclosing instance, so one value object can be attached to several envelopes at once. All
     * String, Object and List fields start null and Status starts 0.
     */
    public static class ResultValueBean {

        /**
         * Typed Object, so any value fits. A reader has to check the runtime type before casting,
         * because a wrong cast throws ClassCastException.
         */
        private Object Attaattachments;
        /**
         * BodyContent and BodyText are independent strings. No code here derives one from the
         * other, so setting one leaves the other as it was.
         */
        private String BodyContent;
        private String BodyText;
        /**
         * Contact name and telephone are free strings with no format or length check.
         */
        private String ContactName;
        private String ContactTelephone;
        /**
         * Kept as a String with no parsing, so any text is accepted. Comparing two values orders
         * them by characters, not by time.
         */
        private String CreateTime;
        /**
         * CustomerContactID, CustomerID and CustomerName are set separately. Nothing checks that
         * the name matches the ID.
         */
        private String CustomerContactID;
        private String CustomerID;
        private String CustomerName;
        private String DisplayName;
        /**
         * HandledID, HandledName and HandledTime are three separate strings that can be set in any
         * order, or only some of them.
         */
        private String HandledID;
        private String HandledName;
        private String HandledTime;
        /**
         * ID and MailID are two separate identifier strings. Neither is required to be non-null or
         * unique by this class.
         */
        private String ID;
        private String MailID;
        /**
         * ReceivedTime and ReceivedTimeFormat are independent. If only one is updated the two can
         * disagree, because no code here keeps them in step.
         */
        private String ReceivedTime;
        private String ReceivedTimeFormat;
        /**
         * RecipientAddress and SenderAddress take any string, with no address syntax check.
         */
        private String RecipientAddress;
        private String Remark;
        /**
         * Typed Object like Attaattachments, so readers must cast it after a type check.
         */
        private Object Replys;
        private String SenderAddress;
        /**
         * This String field has the same name and type as WorkOrdersBean.ServiceSpaceID, but no
         * code copies a value between the two.
         */
        private String ServiceSpaceID;
        /**
         * A primitive int that reads 0 until set. StatusText is a separate field, and this class
         * maps neither one to the other, so changing Status leaves StatusText unchanged.
         */
        private int Status;
        private String StatusText;
        private String Subject;
        /**
         * Null until set, not an empty list. A for-each over getActionList() on an unfilled bean
         * throws NullPointerException, so callers need a null check first.
         */
        private List<BaseActionBean> ActionList;
        /**
         * Shares its element type with ActionList. If the same List object is passed to both
         * setters, the two fields alias it and a change through one shows in the other.
         */
        private List<BaseActionBean> OtherActionList;
        /**
         * Holds the nested work-order records. As with the action lists, it is null until set.
         */
        private List<WorkOrdersBean> WorkOrders;

        /**
         * Returns whatever object was stored, with no conversion.
         */
        public Object getAttaattachments() {
            return Attaattachments;
        }

        /**
         * Accepts any object, null included.
         */
        public void setAttaattachments(Object Attaattachments) {
            this.Attaattachments = Attaattachments;
        }

        /**
         * Returns the stored string as it is.
         */
        public String getBodyContent() {
            return BodyContent;
        }

        public void setBodyContent(String BodyContent) {
            this.BodyContent = BodyContent;
        }

        /**
         * Separate from getBodyContent. Each returns only its own field.
         */
        public String getBodyText() {
            return BodyText;
        }

        public void setBodyText(String BodyText) {
            this.BodyText = BodyText;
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

        /**
         * Returns the raw text exactly as it was stored.
         */
        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getCustomerContactID() {
            return CustomerContactID;
        }

        public void setCustomerContactID(String CustomerContactID) {
            this.CustomerContactID = CustomerContactID;
        }

        /**
         * Null until setCustomerID runs.
         */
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

        public String getDisplayName() {
            return DisplayName;
        }

        public void setDisplayName(String DisplayName) {
            this.DisplayName = DisplayName;
        }

        public String getHandledID() {
            return HandledID;
        }

        public void setHandledID(String HandledID) {
            this.HandledID = HandledID;
        }

        public String getHandledName() {
            return HandledName;
        }

        public void setHandledName(String HandledName) {
            this.HandledName = HandledName;
        }

        public String getHandledTime() {
            return HandledTime;
        }

        public void setHandledTime(String HandledTime) {
            this.HandledTime = HandledTime;
        }

        /**
         * JavaBeans introspection keeps a name whose first two letters are capitals unchanged, so
         * getID maps to the property "ID". By the same rule getMailID maps to "mailID".
         */
        public String getID() {
            return ID;
        }

        /**
         * Overwrites without checking for null or an empty value.
         */
        public void setID(String ID) {
            this.ID = ID;
        }

        public String getMailID() {
            return MailID;
        }

        public void setMailID(String MailID) {
            this.MailID = MailID;
        }

        /**
         * Returns the raw string. Nothing here parses it with ReceivedTimeFormat.
         */
        public String getReceivedTime() {
            return ReceivedTime;
        }

        public void setReceivedTime(String ReceivedTime) {
            this.ReceivedTime = ReceivedTime;
        }

        public String getReceivedTimeFormat() {
            return ReceivedTimeFormat;
        }

        public void setReceivedTimeFormat(String ReceivedTimeFormat) {
            this.ReceivedTimeFormat = ReceivedTimeFormat;
        }

        public String getRecipientAddress() {
            return RecipientAddress;
        }

        public void setRecipientAddress(String RecipientAddress) {
            this.RecipientAddress = RecipientAddress;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        /**
         * Returns the stored Object, and null when nothing was set.
         */
        public Object getReplys() {
            return Replys;
        }

        /**
         * Stores any object, null included.
         */
        public void setReplys(Object Replys) {
            this.Replys = Replys;
        }

        public String getSenderAddress() {
            return SenderAddress;
        }

        public void setSenderAddress(String SenderAddress) {
            this.SenderAddress = SenderAddress;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        /**
         * Returns 0 when setStatus was never called.
         */
        public int getStatus() {
            return Status;
        }

        /**
         * Takes any int. No range check and no update of StatusText.
         */
        public void setStatus(int Status) {
            this.Status = Status;
        }

        /**
         * Returns only what setStatusText stored. It is not computed from Status.
         */
        public String getStatusText() {
            return StatusText;
        }

        public void setStatusText(String StatusText) {
            this.StatusText = StatusText;
        }

        public String getSubject() {
            return Subject;
        }

        public void setSubject(String Subject) {
            this.Subject = Subject;
        }

        /**
         * Returns the live list held by the bean, so adding to it changes the bean's contents.
         * Whether it can be modified at all depends on the list passed to setActionList.
         */
        public List<BaseActionBean> getActionList() {
            return ActionList;
        }

        /**
         * Stores the caller's list reference, not a copy. Later changes the caller makes to that
         * list show through getActionList.
         */
        public void setActionList(List<BaseActionBean> ActionList) {
            this.ActionList = ActionList;
        }

        /**
         * Behaves like getActionList but for the second list: it returns the live reference, or
         * null.
         */
        public List<BaseActionBean> getOtherActionList() {
            return OtherActionList;
        }

        public void setOtherActionList(List<BaseActionBean> OtherActionList) {
            this.OtherActionList = OtherActionList;
        }

        /**
         * Returns the live list, or null. Elements can be read without a cast because the element
         * type is declared as WorkOrdersBean.
         */
        public List<WorkOrdersBean> getWorkOrders() {
            return WorkOrders;
        }

        /**
         * Keeps the reference. Each WorkOrdersBean inside stays shared with the caller.
         */
        public void setWorkOrders(List<WorkOrdersBean> WorkOrders) {
            this.WorkOrders = WorkOrders;
        }

        /**
         * Nested static inside ResultValueBean, so its full name is
         * CallCenterEmailDetailBean.ResultValueBean.WorkOrdersBean and it needs no enclosing
         * instance. Most fields are Object and start null, ints start 0, doubles 0.0 and booleans
         * false, so every unset flag reads as false.
         */
        public static class WorkOrdersBean {

            /**
             * AbnormalMsg, AbnormalTime and the IsAbnormal flag are independent. Setting the
             * message does not raise the flag.
             */
            private Object AbnormalMsg;
            private Object AbnormalTime;
            /**
             * AcceptTime, AssignTime, CancelTime and most other time fields here are typed Object,
             * while CreateTime is a String. Readers must cast these before use.
             */
            private Object AcceptTime;
            private Object Address;
            private Object AssignTime;
            /**
             * Reads 0 until set. No mapping from number to meaning exists in this class.
             */
            private int AuditStatus;
            /**
             * Changed only through setCallCount. No method increments it, so a caller counting
             * calls must read, add and set.
             */
            private int CallCount;
            private Object CancelTime;
            private Object Caption;
            /**
             * A plain int with no range check.
             */
            private int Channel;
            /**
             * The contact fields are all Object, so their runtime types are whatever the filling
             * code stored.
             */
            private Object Contact;
            private Object ContactAddress;
            private Object ContactArea;
            private Object ContactID;
            private Object ContactMail;
            private Object ContactNumber;
            private Object CostApprovalTime;
            /**
             * A String, unlike the Object-typed time fields around it. getCreateTime needs no
             * cast, but no date parsing happens here either.
             */
            private String CreateTime;
            /**
             * CurrentFlowNodeID, CurrentFlowNodeModel and the other flow-node fields are Object
             * and independent. Moving between nodes means setting each one separately.
             */
            private Object CurrentFlowNodeID;
            private Object CurrentFlowNodeModel;
            private Object CurrentHandlerID;
            private Object CurrentHandlerName;
            private Object CurrentHandlerServiceNetWorkID;
            private Object CurrentHandlerServiceNetWorkName;
            /**
             * A primitive int next to Object-typed handler ID and name fields. It reads 0 even
             * when the other handler fields are null.
             */
            private int CurrentHandlerType;
            private Object CustomFields;
            private Object CustomerAddress;
            private Object CustomerArea;
            private Object CustomerCountry;
            private Object CustomerDial;
            /**
             * CustomerID and CustomerName are Strings, while CustomerNetworkID and the other
             * customer fields are Object.
             */
            private String CustomerID;
            private Object CustomerMail;
            private String CustomerName;
            private Object CustomerNetworkID;
            /**
             * Reads 0 until set, with no range check.
             */
            private int CustomerPaymentAction;
            private Object CustomerPhone;
            private Object CustomerProductID;
            private Object CustomerWeChat;
            private Object Description;
            private Object DispatchTime;
            private Object ExpressCompany;
            private Object FaultAnalysisTime;
            private Object FaultCategoryID;
            private Object FaultCategoryName;
            private Object FinishTime;
            /**
             * A primitive int that reads 0 until set.
             */
            private int GuaranteedState;
            /**
             * Has the same name as ResultValueBean.ID, but the two are separate fields in separate
             * objects.
             */
            private String ID;
            /**
             * Every Is* boolean below defaults to false. A work order built without setting them
             * reports false for all of them, which cannot be told apart from an explicit false.
             */
            private boolean IsAbnormal;
            private boolean IsAfterTimeout;
            private boolean IsAssigned;
            private boolean IsBeforeTimeout;
            private boolean IsCustomerEvaluate;
            private boolean IsDeleted;
            private boolean IsEvaluated;
            private boolean IsHasReport;
            private boolean IsImport;
            private boolean IsReaded;
            private boolean IsServiceEnd;
            private boolean IsSubmitImg;
            private boolean IsSubscribeBeforeTimeout;
            private boolean IsSuspend;
            private boolean IsTempStorageReport;
            private boolean IsTimeLimit;
            private boolean IsTimeOut;
            private boolean IsWarned;
            /**
             * Latitude and Longitude are doubles that start at 0.0, which is itself a valid
             * coordinate, so an unset location cannot be told from a real one. Any double, NaN
             * included, is stored without a check.
             */
            private double Latitude;
            private double Longitude;
            /**
             * Unlike the Is* flags, this boolean has no Is prefix, so isNeedStatemented maps to
             * the property "needStatemented".
             */
            private boolean NeedStatemented;
            private Object NextFlowNodeID;
            private Object NextHandlerID;
            private Object NextHandlerName;
            private Object NodeUpdateTime;
            /**
             * A field named Number. In expressions inside this class a bare Number resolves to
             * this String field rather than java.lang.Number, by the language's obscuring rule,
             * while in type positions it still names java.lang.Number.
             */
            private String Number;
            private Object OriginalNetworkID;
            private Object OriginalNetworkName;
            /**
             * A double that reads 0.0 until set. No code here computes it from the time fields.
             */
            private double OverMinute;
            private Object PayTypeName;
            /**
             * PendState is an int, while PendStateClass and PendStateName are Object. The three
             * are set independently and are never cross-checked.
             */
            private int PendState;
            private Object PendStateClass;
            private Object PendStateName;
            private Object PreFlowNodeID;
            private Object PreNodeUpdateTime;
            private Object PrevOperation;
            /**
             * A primitive int that reads 0 until set. Nothing here sorts work orders by it.
             */
            private int Priority;
            private Object ProcessDesc;
            private Object ProductBrand;
            private Object ProductCategoryID;
            private Object ProductCategoryName;
            private Object ProductCode;
            private Object ProductID;
            private Object ProductImgUrl;
            /**
             * ProductName and ProductType are Strings, while the other product fields are Object
             * and need a cast after reading.
             */
            private String ProductName;
            private Object ProductNetworkID;
            private Object ProductPrice;
            private Object ProductServiceCapacityID;
            private String ProductType;
            private Object ProductUnit;
            private Object ProjectID;
            private Object ProjectName;
            private Object ProjectNetworkID;
            private Object QualityCheckTime;
            private Object QuotePriceTime;
            /**
             * Like CallCount, it changes only through its setter.
             */
            private int ReServiceCount;
            /**
             * Typed Object here but String in ResultValueBean, so copying between the two needs a
             * conversion.
             */
            private Object ReceivedTime;
            /**
             * Typed Object here, while ResultValueBean.Remark is a String.
             */
            private Object Remark;
            private Object ReportCustomFields;
            private Object ReportTime;
            private Object ReturnVisitTime;
            private Object SerialNumber;
            /**
             * ServiceCategoryID and ServiceCategoryName are Strings that are set separately, with
             * no lookup tying them together.
             */
            private String ServiceCategoryID;
            private String ServiceCategoryName;
            private Object ServiceHours;
            private Object ServiceModeID;
            private Object ServiceModeName;
            private Object ServiceNetworkAddress;
            private Object ServiceNetworkArea;
            private Object ServiceNetworkConsignee;
            private Object ServiceNetworkConsigneeAddress;
            private Object ServiceNetworkConsigneeNumber;
            /**
             * ServiceNetworkID, ServiceNetworkName and ServiceSpaceID are Strings, but
             * ServiceSpaceName is Object, so reading the name needs a cast.
             */
            private String ServiceNetworkID;
            private String ServiceNetworkName;
            private String ServiceSpaceID;
            private Object ServiceSpaceName;
            private Object ServiceStaffID;
            private Object ServiceStaffName;
            private Object ServiceStaffTelPhone;
            private Object Signature;
            private Object SnatchWorkEndTime;
            /**
             * Source, State and StatementState are primitive ints that read 0 until set. This
             * class gives none of their values a meaning.
             */
            private int Source;
            private Object StartServiceTime;
            private int State;
            private Object StatementFlowNodeID;
            private int StatementState;
            private Object StatementTime;
            private Object SubscribeServiceTime;
            private Object SubscribeTime;
            /**
             * Typed Object, so its runtime type, whether a single value or a collection, is
             * whatever the filling code stored.
             */
            private Object SynergeticPersons;
            private Object TargetNetworkID;
            private Object TargetNetworkName;
            private Object TimeLimitEndTime;
            /**
             * UploadImgPaths, WorkFlowID and WorkProcessID close the field list. All three are
             * Object and null by default.
             */
            private Object UploadImgPaths;
            private Object WorkFlowID;
            private Object WorkProcessID;

            /**
             * Returns the raw Object. It is null when nothing was set, even if IsAbnormal is true.
             */
            public Object getAbnormalMsg() {
                return AbnormalMsg;
            }

            public void setAbnormalMsg(Object AbnormalMsg) {
                this.AbnormalMsg = AbnormalMsg;
            }

            public Object getAbnormalTime() {
                return AbnormalTime;
            }

            public void setAbnormalTime(Object AbnormalTime) {
                this.AbnormalTime = AbnormalTime;
            }

            public Object getAcceptTime() {
                return AcceptTime;
            }

            public void setAcceptTime(Object AcceptTime) {
                this.AcceptTime = AcceptTime;
            }

            public Object getAddress() {
                return Address;
            }

            public void setAddress(Object Address) {
                this.Address = Address;
            }

            public Object getAssignTime() {
                return AssignTime;
            }

            public void setAssignTime(Object AssignTime) {
                this.AssignTime = AssignTime;
            }

            /**
             * Returns 0 when setAuditStatus was never called.
             */
            public int getAuditStatus() {
                return AuditStatus;
            }

            public void setAuditStatus(int AuditStatus) {
                this.AuditStatus = AuditStatus;
            }

            public int getCallCount() {
                return CallCount;
            }

            /**
             * Takes any int, negative values included.
             */
            public void setCallCount(int CallCount) {
                this.CallCount = CallCount;
            }

            public Object getCancelTime() {
                return CancelTime;
            }

            public void setCancelTime(Object CancelTime) {
                this.CancelTime = CancelTime;
            }

            public Object getCaption() {
                return Caption;
            }

            public void setCaption(Object Caption) {
                this.Caption = Caption;
            }

            public int getChannel() {
                return Channel;
            }

            public void setChannel(int Channel) {
                this.Channel = Channel;
            }

            public Object getContact() {
                return Contact;
            }

            public void setContact(Object Contact) {
                this.Contact = Contact;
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

            public Object getContactID() {
                return ContactID;
            }

            public void setContactID(Object ContactID) {
                this.ContactID = ContactID;
            }

            public Object getContactMail() {
                return ContactMail;
            }

            public void setContactMail(Object ContactMail) {
                this.ContactMail = ContactMail;
            }

            public Object getContactNumber() {
                return ContactNumber;
            }

            public void setContactNumber(Object ContactNumber) {
                this.ContactNumber = ContactNumber;
            }

            public Object getCostApprovalTime() {
                return CostApprovalTime;
            }

            public void setCostApprovalTime(Object CostApprovalTime) {
                this.CostApprovalTime = CostApprovalTime;
            }

            /**
             * Returns a String directly, unlike the Object-returning time getters around it.
             */
            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public Object getCurrentFlowNodeID() {
                return CurrentFlowNodeID;
            }

            public void setCurrentFlowNodeID(Object CurrentFlowNodeID) {
                this.CurrentFlowNodeID = CurrentFlowNodeID;
            }

            public Object getCurrentFlowNodeModel() {
                return CurrentFlowNodeModel;
            }

            public void setCurrentFlowNodeModel(Object CurrentFlowNodeModel) {
                this.CurrentFlowNodeModel = CurrentFlowNodeModel;
            }

            public Object getCurrentHandlerID() {
                return CurrentHandlerID;
            }

            public void setCurrentHandlerID(Object CurrentHandlerID) {
                this.CurrentHandlerID = CurrentHandlerID;
            }

            public Object getCurrentHandlerName() {
                return CurrentHandlerName;
            }

            public void setCurrentHandlerName(Object CurrentHandlerName) {
                this.CurrentHandlerName = CurrentHandlerName;
            }

            public Object getCurrentHandlerServiceNetWorkID() {
                return CurrentHandlerServiceNetWorkID;
            }

            public void setCurrentHandlerServiceNetWorkID(Object CurrentHandlerServiceNetWorkID) {
                this.CurrentHandlerServiceNetWorkID = CurrentHandlerServiceNetWorkID;
            }

            public Object getCurrentHandlerServiceNetWorkName() {
                return CurrentHandlerServiceNetWorkName;
            }

            public void setCurrentHandlerServiceNetWorkName(Object CurrentHandlerServiceNetWorkName) {
                this.CurrentHandlerServiceNetWorkName = CurrentHandlerServiceNetWorkName;
            }

            /**
             * Returns 0 on a new instance.
             */
            public int getCurrentHandlerType() {
                return CurrentHandlerType;
            }

            public void setCurrentHandlerType(int CurrentHandlerType) {
                this.CurrentHandlerType = CurrentHandlerType;
            }

            public Object getCustomFields() {
                return CustomFields;
            }

            public void setCustomFields(Object CustomFields) {
                this.CustomFields = CustomFields;
            }

            public Object getCustomerAddress() {
                return CustomerAddress;
            }

            public void setCustomerAddress(Object CustomerAddress) {
                this.CustomerAddress = CustomerAddress;
            }

            public Object getCustomerArea() {
                return CustomerArea;
            }

            public void setCustomerArea(Object CustomerArea) {
                this.CustomerArea = CustomerArea;
            }

            public Object getCustomerCountry() {
                return CustomerCountry;
            }

            public void setCustomerCountry(Object CustomerCountry) {
                this.CustomerCountry = CustomerCountry;
            }

            public Object getCustomerDial() {
                return CustomerDial;
            }

            public void setCustomerDial(Object CustomerDial) {
                this.CustomerDial = CustomerDial;
            }

            /**
             * Null until set. It is separate from the ResultValueBean field with the same name.
             */
            public String getCustomerID() {
                return CustomerID;
            }

            public void setCustomerID(String CustomerID) {
                this.CustomerID = CustomerID;
            }

            public Object getCustomerMail() {
                return CustomerMail;
            }

            public void setCustomerMail(Object CustomerMail) {
                this.CustomerMail = CustomerMail;
            }

            public String getCustomerName() {
                return CustomerName;
            }

            public void setCustomerName(String CustomerName) {
                this.CustomerName = CustomerName;
            }

            public Object getCustomerNetworkID() {
                return CustomerNetworkID;
            }

            public void setCustomerNetworkID(Object CustomerNetworkID) {
                this.CustomerNetworkID = CustomerNetworkID;
            }

            public int getCustomerPaymentAction() {
                return CustomerPaymentAction;
            }

            public void setCustomerPaymentAction(int CustomerPaymentAction) {
                this.CustomerPaymentAction = CustomerPaymentAction;
            }

            public Object getCustomerPhone() {
                return CustomerPhone;
            }

            public void setCustomerPhone(Object CustomerPhone) {
                this.CustomerPhone = CustomerPhone;
            }

            public Object getCustomerProductID() {
                return CustomerProductID;
            }

            public void setCustomerProductID(Object CustomerProductID) {
                this.CustomerProductID = CustomerProductID;
            }

            public Object getCustomerWeChat() {
                return CustomerWeChat;
            }

            public void setCustomerWeChat(Object CustomerWeChat) {
                this.CustomerWeChat = CustomerWeChat;
            }

            public Object getDescription() {
                return Description;
            }

            public void setDescription(Object Description) {
                this.Description = Description;
            }

            public Object getDispatchTime() {
                return DispatchTime;
            }

            public void setDispatchTime(Object DispatchTime) {
                this.DispatchTime = DispatchTime;
            }

            public Object getExpressCompany() {
                return ExpressCompany;
            }

            public void setExpressCompany(Object ExpressCompany) {
                this.ExpressCompany = ExpressCompany;
            }

            public Object getFaultAnalysisTime() {
                return FaultAnalysisTime;
            }

            public void setFaultAnalysisTime(Object FaultAnalysisTime) {
                this.FaultAnalysisTime = FaultAnalysisTime;
            }

            public Object getFaultCategoryID() {
                return FaultCategoryID;
            }

            public void setFaultCategoryID(Object FaultCategoryID) {
                this.FaultCategoryID = FaultCategoryID;
            }

            public Object getFaultCategoryName() {
                return FaultCategoryName;
            }

            public void setFaultCategoryName(Object FaultCategoryName) {
                this.FaultCategoryName = FaultCategoryName;
            }

            public Object getFinishTime() {
                return FinishTime;
            }

            public void setFinishTime(Object FinishTime) {
                this.FinishTime = FinishTime;
            }

            public int getGuaranteedState() {
                return GuaranteedState;
            }

            public void setGuaranteedState(int GuaranteedState) {
                this.GuaranteedState = GuaranteedState;
            }

            /**
             * Introspection keeps "ID" as the property name, the same as in ResultValueBean.
             */
            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public boolean isIsAbnormal() {
                return IsAbnormal;
            }

            /**
             * Stores the flag only. It does not touch AbnormalMsg or AbnormalTime.
             */
            public void setIsAbnormal(boolean IsAbnormal) {
                this.IsAbnormal = IsAbnormal;
            }

            public boolean isIsAfterTimeout() {
                return IsAfterTimeout;
            }

            public void setIsAfterTimeout(boolean IsAfterTimeout) {
                this.IsAfterTimeout = IsAfterTimeout;
            }

            public boolean isIsAssigned() {
                return IsAssigned;
            }

            public void setIsAssigned(boolean IsAssigned) {
                this.IsAssigned = IsAssigned;
            }

            public boolean isIsBeforeTimeout() {
                return IsBeforeTimeout;
            }

            public void setIsBeforeTimeout(boolean IsBeforeTimeout) {
                this.IsBeforeTimeout = IsBeforeTimeout;
            }

            public boolean isIsCustomerEvaluate() {
                return IsCustomerEvaluate;
            }

            public void setIsCustomerEvaluate(boolean IsCustomerEvaluate) {
                this.IsCustomerEvaluate = IsCustomerEvaluate;
            }

            public boolean isIsDeleted() {
                return IsDeleted;
            }

            public void setIsDeleted(boolean IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            public boolean isIsEvaluated() {
                return IsEvaluated;
            }

            public void setIsEvaluated(boolean IsEvaluated) {
                this.IsEvaluated = IsEvaluated;
            }

            public boolean isIsHasReport() {
                return IsHasReport;
            }

            public void setIsHasReport(boolean IsHasReport) {
                this.IsHasReport = IsHasReport;
            }

            public boolean isIsImport() {
                return IsImport;
            }

            public void setIsImport(boolean IsImport) {
                this.IsImport = IsImport;
            }

            public boolean isIsReaded() {
                return IsReaded;
            }

            public void setIsReaded(boolean IsReaded) {
                this.IsReaded = IsReaded;
            }

            public boolean isIsServiceEnd() {
                return IsServiceEnd;
            }

            public void setIsServiceEnd(boolean IsServiceEnd) {
                this.IsServiceEnd = IsServiceEnd;
            }

            public boolean isIsSubmitImg() {
                return IsSubmitImg;
            }

            public void setIsSubmitImg(boolean IsSubmitImg) {
                this.IsSubmitImg = IsSubmitImg;
            }

            public boolean isIsSubscribeBeforeTimeout() {
                return IsSubscribeBeforeTimeout;
            }

            public void setIsSubscribeBeforeTimeout(boolean IsSubscribeBeforeTimeout) {
                this.IsSubscribeBeforeTimeout = IsSubscribeBeforeTimeout;
            }

            public boolean isIsSuspend() {
                return IsSuspend;
            }

            public void setIsSuspend(boolean IsSuspend) {
                this.IsSuspend = IsSuspend;
            }

            public boolean isIsTempStorageReport() {
                return IsTempStorageReport;
            }

            public void setIsTempStorageReport(boolean IsTempStorageReport) {
                this.IsTempStorageReport = IsTempStorageReport;
            }

            public boolean isIsTimeLimit() {
                return IsTimeLimit;
            }

            public void setIsTimeLimit(boolean IsTimeLimit) {
                this.IsTimeLimit = IsTimeLimit;
            }

            /**
             * Independent of IsAfterTimeout, IsBeforeTimeout and OverMinute. No code here keeps
             * the timeout flags consistent with one another.
             */
            public boolean isIsTimeOut() {
                return IsTimeOut;
            }

            public void setIsTimeOut(boolean IsTimeOut) {
                this.IsTimeOut = IsTimeOut;
            }

            public boolean isIsWarned() {
                return IsWarned;
            }

            public void setIsWarned(boolean IsWarned) {
                this.IsWarned = IsWarned;
            }

            /**
             * Returns 0.0 when no latitude was stored.
             */
            public double getLatitude() {
                return Latitude;
            }

            public void setLatitude(double Latitude) {
                this.Latitude = Latitude;
            }

            public double getLongitude() {
                return Longitude;
            }

            /**
             * Accepts any double without a range check.
             */
            public void setLongitude(double Longitude) {
                this.Longitude = Longitude;
            }

            /**
             * Pairs with setNeedStatemented under the property "needStatemented".
             */
            public boolean isNeedStatemented() {
                return NeedStatemented;
            }

            public void setNeedStatemented(boolean NeedStatemented) {
                this.NeedStatemented = NeedStatemented;
            }

            public Object getNextFlowNodeID() {
                return NextFlowNodeID;
            }

            public void setNextFlowNodeID(Object NextFlowNodeID) {
                this.NextFlowNodeID = NextFlowNodeID;
            }

            public Object getNextHandlerID() {
                return NextHandlerID;
            }

            public void setNextHandlerID(Object NextHandlerID) {
                this.NextHandlerID = NextHandlerID;
            }

            public Object getNextHandlerName() {
                return NextHandlerName;
            }

            public void setNextHandlerName(Object NextHandlerName) {
                this.NextHandlerName = NextHandlerName;
            }

            public Object getNodeUpdateTime() {
                return NodeUpdateTime;
            }

            public void setNodeUpdateTime(Object NodeUpdateTime) {
                this.NodeUpdateTime = NodeUpdateTime;
            }

            /**
             * Returns the String field, not a java.lang.Number.
             */
            public String getNumber() {
                return Number;
            }

            public void setNumber(String Number) {
                this.Number = Number;
            }

            public Object getOriginalNetworkID() {
                return OriginalNetworkID;
            }

            public void setOriginalNetworkID(Object OriginalNetworkID) {
                this.OriginalNetworkID = OriginalNetworkID;
            }

            public Object getOriginalNetworkName() {
                return OriginalNetworkName;
            }

            public void setOriginalNetworkName(Object OriginalNetworkName) {
                this.OriginalNetworkName = OriginalNetworkName;
            }

            /**
             * Returns 0.0 on a new instance.
             */
            public double getOverMinute() {
                return OverMinute;
            }

            public void setOverMinute(double OverMinute) {
                this.OverMinute = OverMinute;
            }

            public Object getPayTypeName() {
                return PayTypeName;
            }

            public void setPayTypeName(Object PayTypeName) {
                this.PayTypeName = PayTypeName;
            }

            /**
             * Returns only the int. PendStateName is read separately.
             */
            public int getPendState() {
                return PendState;
            }

            public void setPendState(int PendState) {
                this.PendState = PendState;
            }

            public Object getPendStateClass() {
                return PendStateClass;
            }

            public void setPendStateClass(Object PendStateClass) {
                this.PendStateClass = PendStateClass;
            }

            public Object getPendStateName() {
                return PendStateName;
            }

            public void setPendStateName(Object PendStateName) {
                this.PendStateName = PendStateName;
            }

            public Object getPreFlowNodeID() {
                return PreFlowNodeID;
            }

            public void setPreFlowNodeID(Object PreFlowNodeID) {
                this.PreFlowNodeID = PreFlowNodeID;
            }

            public Object getPreNodeUpdateTime() {
                return PreNodeUpdateTime;
            }

            public void setPreNodeUpdateTime(Object PreNodeUpdateTime) {
                this.PreNodeUpdateTime = PreNodeUpdateTime;
            }

            public Object getPrevOperation() {
                return PrevOperation;
            }

            public void setPrevOperation(Object PrevOperation) {
                this.PrevOperation = PrevOperation;
            }

            /**
             * Returns 0 when setPriority was never called.
             */
            public int getPriority() {
                return Priority;
            }

            public void setPriority(int Priority) {
                this.Priority = Priority;
            }

            public Object getProcessDesc() {
                return ProcessDesc;
            }

            public void setProcessDesc(Object ProcessDesc) {
                this.ProcessDesc = ProcessDesc;
            }

            public Object getProductBrand() {
                return ProductBrand;
            }

            public void setProductBrand(Object ProductBrand) {
                this.ProductBrand = ProductBrand;
            }

            public Object getProductCategoryID() {
                return ProductCategoryID;
            }

            public void setProductCategoryID(Object ProductCategoryID) {
                this.ProductCategoryID = ProductCategoryID;
            }

            public Object getProductCategoryName() {
                return ProductCategoryName;
            }

            public void setProductCategoryName(Object ProductCategoryName) {
                this.ProductCategoryName = ProductCategoryName;
            }

            public Object getProductCode() {
                return ProductCode;
            }

            public void setProductCode(Object ProductCode) {
                this.ProductCode = ProductCode;
            }

            public Object getProductID() {
                return ProductID;
            }

            public void setProductID(Object ProductID) {
                this.ProductID = ProductID;
            }

            public Object getProductImgUrl() {
                return ProductImgUrl;
            }

            public void setProductImgUrl(Object ProductImgUrl) {
                this.ProductImgUrl = ProductImgUrl;
            }

            /**
             * Returns a String with no cast needed.
             */
            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public Object getProductNetworkID() {
                return ProductNetworkID;
            }

            public void setProductNetworkID(Object ProductNetworkID) {
                this.ProductNetworkID = ProductNetworkID;
            }

            public Object getProductPrice() {
                return ProductPrice;
            }

            public void setProductPrice(Object ProductPrice) {
                this.ProductPrice = ProductPrice;
            }

            public Object getProductServiceCapacityID() {
                return ProductServiceCapacityID;
            }

            public void setProductServiceCapacityID(Object ProductServiceCapacityID) {
                this.ProductServiceCapacityID = ProductServiceCapacityID;
            }

            public String getProductType() {
                return ProductType;
            }

            public void setProductType(String ProductType) {
                this.ProductType = ProductType;
            }

            public Object getProductUnit() {
                return ProductUnit;
            }

            public void setProductUnit(Object ProductUnit) {
                this.ProductUnit = ProductUnit;
            }

            public Object getProjectID() {
                return ProjectID;
            }

            public void setProjectID(Object ProjectID) {
                this.ProjectID = ProjectID;
            }

            public Object getProjectName() {
                return ProjectName;
            }

            public void setProjectName(Object ProjectName) {
                this.ProjectName = ProjectName;
            }

            public Object getProjectNetworkID() {
                return ProjectNetworkID;
            }

            public void setProjectNetworkID(Object ProjectNetworkID) {
                this.ProjectNetworkID = ProjectNetworkID;
            }

            public Object getQualityCheckTime() {
                return QualityCheckTime;
            }

            public void setQualityCheckTime(Object QualityCheckTime) {
                this.QualityCheckTime = QualityCheckTime;
            }

            public Object getQuotePriceTime() {
                return QuotePriceTime;
            }

            public void setQuotePriceTime(Object QuotePriceTime) {
                this.QuotePriceTime = QuotePriceTime;
            }

            public int getReServiceCount() {
                return ReServiceCount;
            }

            public void setReServiceCount(int ReServiceCount) {
                this.ReServiceCount = ReServiceCount;
            }

            /**
             * Returns Object, so a caller needs a cast here but not with
             * ResultValueBean.getReceivedTime.
             */
            public Object getReceivedTime() {
                return ReceivedTime;
            }

            public void setReceivedTime(Object ReceivedTime) {
                this.ReceivedTime = ReceivedTime;
            }

            public Object getRemark() {
                return Remark;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }

            public Object getReportCustomFields() {
                return ReportCustomFields;
            }

            public void setReportCustomFields(Object ReportCustomFields) {
                this.ReportCustomFields = ReportCustomFields;
            }

            public Object getReportTime() {
                return ReportTime;
            }

            public void setReportTime(Object ReportTime) {
                this.ReportTime = ReportTime;
            }

            public Object getReturnVisitTime() {
                return ReturnVisitTime;
            }

            public void setReturnVisitTime(Object ReturnVisitTime) {
                this.ReturnVisitTime = ReturnVisitTime;
            }

            public Object getSerialNumber() {
                return SerialNumber;
            }

            public void setSerialNumber(Object SerialNumber) {
                this.SerialNumber = SerialNumber;
            }

            public String getServiceCategoryID() {
                return ServiceCategoryID;
            }

            public void setServiceCategoryID(String ServiceCategoryID) {
                this.ServiceCategoryID = ServiceCategoryID;
            }

            /**
             * Returns only the stored name and does no lookup by ServiceCategoryID.
             */
            public String getServiceCategoryName() {
                return ServiceCategoryName;
            }

            public void setServiceCategoryName(String ServiceCategoryName) {
                this.ServiceCategoryName = ServiceCategoryName;
            }

            public Object getServiceHours() {
                return ServiceHours;
            }

            public void setServiceHours(Object ServiceHours) {
                this.ServiceHours = ServiceHours;
            }

            public Object getServiceModeID() {
                return ServiceModeID;
            }

            public void setServiceModeID(Object ServiceModeID) {
                this.ServiceModeID = ServiceModeID;
            }

            public Object getServiceModeName() {
                return ServiceModeName;
            }

            public void setServiceModeName(Object ServiceModeName) {
                this.ServiceModeName = ServiceModeName;
            }

            public Object getServiceNetworkAddress() {
                return ServiceNetworkAddress;
            }

            public void setServiceNetworkAddress(Object ServiceNetworkAddress) {
                this.ServiceNetworkAddress = ServiceNetworkAddress;
            }

            public Object getServiceNetworkArea() {
                return ServiceNetworkArea;
            }

            public void setServiceNetworkArea(Object ServiceNetworkArea) {
                this.ServiceNetworkArea = ServiceNetworkArea;
            }

            public Object getServiceNetworkConsignee() {
                return ServiceNetworkConsignee;
            }

            public void setServiceNetworkConsignee(Object ServiceNetworkConsignee) {
                this.ServiceNetworkConsignee = ServiceNetworkConsignee;
            }

            public Object getServiceNetworkConsigneeAddress() {
                return ServiceNetworkConsigneeAddress;
            }

            public void setServiceNetworkConsigneeAddress(Object ServiceNetworkConsigneeAddress) {
                this.ServiceNetworkConsigneeAddress = ServiceNetworkConsigneeAddress;
            }

            public Object getServiceNetworkConsigneeNumber() {
                return ServiceNetworkConsigneeNumber;
            }

            public void setServiceNetworkConsigneeNumber(Object ServiceNetworkConsigneeNumber) {
                this.ServiceNetworkConsigneeNumber = ServiceNetworkConsigneeNumber;
            }

            public String getServiceNetworkID() {
                return ServiceNetworkID;
            }

            public void setServiceNetworkID(String ServiceNetworkID) {
                this.ServiceNetworkID = ServiceNetworkID;
            }

            public String getServiceNetworkName() {
                return ServiceNetworkName;
            }

            public void setServiceNetworkName(String ServiceNetworkName) {
                this.ServiceNetworkName = ServiceNetworkName;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            /**
             * Returns Object even though the matching ID getter returns String.
             */
            public Object getServiceSpaceName() {
                return ServiceSpaceName;
            }

            public void setServiceSpaceName(Object ServiceSpaceName) {
                this.ServiceSpaceName = ServiceSpaceName;
            }

            public Object getServiceStaffID() {
                return ServiceStaffID;
            }

            public void setServiceStaffID(Object ServiceStaffID) {
                this.ServiceStaffID = ServiceStaffID;
            }

            public Object getServiceStaffName() {
                return ServiceStaffName;
            }

            public void setServiceStaffName(Object ServiceStaffName) {
                this.ServiceStaffName = ServiceStaffName;
            }

            public Object getServiceStaffTelPhone() {
                return ServiceStaffTelPhone;
            }

            public void setServiceStaffTelPhone(Object ServiceStaffTelPhone) {
                this.ServiceStaffTelPhone = ServiceStaffTelPhone;
            }

            public Object getSignature() {
                return Signature;
            }

            public void setSignature(Object Signature) {
                this.Signature = Signature;
            }

            public Object getSnatchWorkEndTime() {
                return SnatchWorkEndTime;
            }

            public void setSnatchWorkEndTime(Object SnatchWorkEndTime) {
                this.SnatchWorkEndTime = SnatchWorkEndTime;
            }

            public int getSource() {
                return Source;
            }

            public void setSource(int Source) {
                this.Source = Source;
            }

            public Object getStartServiceTime() {
                return StartServiceTime;
            }

            public void setStartServiceTime(Object StartServiceTime) {
                this.StartServiceTime = StartServiceTime;
            }

            /**
             * Returns 0 until setState runs.
             */
            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public Object getStatementFlowNodeID() {
                return StatementFlowNodeID;
            }

            public void setStatementFlowNodeID(Object StatementFlowNodeID) {
                this.StatementFlowNodeID = StatementFlowNodeID;
            }

            /**
             * Separate from getState. Each reads only its own field.
             */
            public int getStatementState() {
                return StatementState;
            }

            public void setStatementState(int StatementState) {
                this.StatementState = StatementState;
            }

            public Object getStatementTime() {
                return StatementTime;
            }

            public void setStatementTime(Object StatementTime) {
                this.StatementTime = StatementTime;
            }

            public Object getSubscribeServiceTime() {
                return SubscribeServiceTime;
            }

            public void setSubscribeServiceTime(Object SubscribeServiceTime) {
                this.SubscribeServiceTime = SubscribeServiceTime;
            }

            public Object getSubscribeTime() {
                return SubscribeTime;
            }

            public void setSubscribeTime(Object SubscribeTime) {
                this.SubscribeTime = SubscribeTime;
            }

            /**
             * Returns the stored Object, which callers must cast to whatever type was set.
             */
            public Object getSynergeticPersons() {
                return SynergeticPersons;
            }

            public void setSynergeticPersons(Object SynergeticPersons) {
                this.SynergeticPersons = SynergeticPersons;
            }

            public Object getTargetNetworkID() {
                return TargetNetworkID;
            }

            public void setTargetNetworkID(Object TargetNetworkID) {
                this.TargetNetworkID = TargetNetworkID;
            }

            public Object getTargetNetworkName() {
                return TargetNetworkName;
            }

            public void setTargetNetworkName(Object TargetNetworkName) {
                this.TargetNetworkName = TargetNetworkName;
            }

            public Object getTimeLimitEndTime() {
                return TimeLimitEndTime;
            }

            public void setTimeLimitEndTime(Object TimeLimitEndTime) {
                this.TimeLimitEndTime = TimeLimitEndTime;
            }

            /**
             * Returns Object. Callers check its type before iterating or casting.
             */
            public Object getUploadImgPaths() {
                return UploadImgPaths;
            }

            public void setUploadImgPaths(Object UploadImgPaths) {
                this.UploadImgPaths = UploadImgPaths;
            }

            public Object getWorkFlowID() {
                return WorkFlowID;
            }

            public void setWorkFlowID(Object WorkFlowID) {
                this.WorkFlowID = WorkFlowID;
            }

            /**
             * The last accessor, which like the rest returns the field unchanged, or null if it
             * was never set.
             */
            public Object getWorkProcessID() {
                return WorkProcessID;
            }

            public void setWorkProcessID(Object WorkProcessID) {
                this.WorkProcessID = WorkProcessID;
            }
        }
    }
}
