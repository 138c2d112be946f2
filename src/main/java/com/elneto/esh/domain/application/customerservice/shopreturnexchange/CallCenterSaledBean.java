/*
 * Holds a list result as plain mutable objects: an outer envelope with an error message, an
 * integer result code and a list of ResultValueBean rows, each row able to point at one nested
 * DistBean. Nothing is computed here. Each getter returns its field as stored and each setter
 * overwrites it, so all state lives in the fields and calls may come in any order. Fields that are
 * never set keep Java defaults: null for strings, lists and objects, and zero for int and double,
 * so an unset number reads the same as a real zero.
 */
package com.elneto.esh.domain.application.customerservice.shopreturnexchange;

import java.util.List;

//——————————————————-购物换货——  ↙  列表↓↓↓↓↓↓↓↓↙ ⁀⸜( •﹏• )⸝⁀↙—————————————————–//
public class CallCenterSaledBean {

    /**
     * Free text carried next to ResultCode. Nothing in this class ties the two together, so the
     * caller decides how to act when both are set.
     */
    private String ErrorMsg;
    /**
     * Primitive int, so a response that never sets it reads as 0 rather than null, and a check
     * against a particular code must allow for that default.
     */
    private int ResultCode;
    /**
     * Null until setResultValue runs. getResultValue hands back this same list object, so edits
     * made through the getter's result or through the caller's original list are both seen by the
     * bean.
     */
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    /**
     * The this prefix is needed because the parameter has the field's exact name. Without it the
     * value would be assigned to the parameter and the field would keep its old value. The same
     * holds for every setter below that uses this.
     */
    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    /**
     * Any int is stored as given, negative values included; nothing here checks the range.
     */
    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list appear in this
     * bean. Null is accepted and clears the rows.
     */
    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * One row of the list; it is static, so it can be created without an instance of the enclosing
     * bean. It keeps identifiers, contact text, amounts, numeric state codes next to their display
     * names, and one nested DistBean.
     */
    public static class ResultValueBean {

        /**
         * The int fields of this row default to 0 when never set and have no separate null, so 0
         * must be treated as possibly absent.
         */
        private int AuditState;
        private String SignStateName;
        /**
         * Times are kept as raw strings with no parsing, so their format is whatever was passed to
         * the setter, and comparing them as times is left to the caller.
         */
        private String PaySuccessTime;
        private String CreateTime;
        private int ReasonType;
        /**
         * Display name kept apart from the ReasonType code. No method derives one from the other,
         * and the same goes for StateName with State and TypeName with Type, so each pair can
         * disagree if set separately.
         */
        private String ReasonTypeName;
        private String TradeNo;
        private String AuditMsg;
        /**
         * OrderNumber, OrderID and Number are three independent strings; no code here links them
         * or checks them against each other.
         */
        private String OrderNumber;
        private String OrderID;
        private String Number;
        /**
         * One nested record, null until setDist runs. getDist returns this same instance, so
         * changes made through it alter this row.
         */
        private DistBean Dist;
        private String ID;
        private int State;
        private String StateClass;
        /**
         * Amounts are doubles that default to 0.0. No getter rounds, sums or compares them, so any
         * derived total is left to the caller.
         */
        private double ChargeAmount;
        private double PayAmount;
        private String StateName;
        /**
         * ServiceSpaceID is a String here, while the nested DistBean keeps a field of the same
         * name typed as Object.
         */
        private String ServiceSpaceID;
        private int Type;
        private String TypeName;
        /**
         * Wildcard lists: setters take a List of any element type and getters return elements
         * typed as Object, so readers must check or cast each element.
         */
        private List<?> ButtonList;
        private List<?> Process;
        private List<?> Details;
        /**
         * Contact text is stored exactly as set; nothing checks that the telephone holds digits or
         * that any field is non-empty.
         */
        private String Area;//区域
        private String ContactName;//联系人姓名
        private String ContactTelephone;//联系人电话
        private String Address;//联系人地址
        private int GoodsType;//商品类型
        private String CustomerID;//客户
        private String CustomerName;//客户名字
        private String SignRemark;//签收备注
        /**
         * The abnormal-handling code, message and name are three separate fields and none is
         * derived from another, so updating the code does not refresh AbnormalHandledTypeName.
         */
        private int AbnormalHandledType;//异常处理方式
        private String AbnormalHandledMsg;//异常处理备注
        private String AbnormalHandledTypeName;//异常处理名称
        private String Remark;//退货备注

        /**
         * No method combines this with DiscountAmount. A caller wanting a net figure, for example
         * 100.0 minus 20.0 giving 80.0, must compute it itself.
         */
        private double Amount;//销售单订单金额

        private String ExchangeOrderID;//退货单id
        private String ExchangeOrderNumber;//退货单号
        private double DiscountAmount;//优惠金额

        /**
         * Kept apart from CustomerID; the two are separate strings and no link between them is
         * enforced here.
         */
        private String MemberID;//会员ID

        private List<?> UploadImgs;//异常上传图片

        public String getAbnormalHandledMsg() {
            return AbnormalHandledMsg;
        }

        public int getAbnormalHandledType() {
            return AbnormalHandledType;
        }

        public String getAbnormalHandledTypeName() {
            return AbnormalHandledTypeName;
        }

        public String getSignRemark() {
            return SignRemark;
        }

        public String getRemark() {
            return Remark;
        }

        public String getMemberID() {
            return MemberID;
        }

        /**
         * Returns the stored list itself, or null if setUploadImgs was never called.
         */
        public List<?> getUploadImgs() {
            return UploadImgs;
        }

        public void setUploadImgs(List<?> uploadImgs) {
            // The bare field name works here because the parameter differs in case. Renaming the
            // parameter to UploadImgs would turn this into a self-assignment and leave the field
            // unset.
            UploadImgs = uploadImgs;
        }

        /**
         * Returns 0.0 when never set, which cannot be told apart from a real zero amount.
         */
        public double getAmount() {
            return Amount;
        }

        public String getExchangeOrderID() {
            return ExchangeOrderID;
        }

        public String getExchangeOrderNumber() {
            return ExchangeOrderNumber;
        }

        public double getDiscountAmount() {
            return DiscountAmount;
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

        public String getAddress() {
            return Address;
        }

        public int getGoodsType() {
            return GoodsType;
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

        public String getSignStateName() {
            return SignStateName;
        }

        public String getPaySuccessTime() {
            return PaySuccessTime;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public int getReasonType() {
            return ReasonType;
        }

        public String getReasonTypeName() {
            return ReasonTypeName;
        }

        public String getTradeNo() {
            return TradeNo;
        }

        public String getAuditMsg() {
            return AuditMsg;
        }

        public String getOrderNumber() {
            return OrderNumber;
        }

        public String getOrderID() {
            return OrderID;
        }

        public String getNumber() {
            return Number;
        }

        public DistBean getDist() {
            return Dist;
        }

        public String getID() {
            return ID;
        }

        /**
         * Returns the numeric state code; the matching text comes from getStateName and is not
         * derived from it.
         */
        public int getState() {
            return State;
        }

        public String getStateClass() {
            return StateClass;
        }

        public double getChargeAmount() {
            return ChargeAmount;
        }

        public double getPayAmount() {
            return PayAmount;
        }

        public String getStateName() {
            return StateName;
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

        /**
         * Returns the same list object that was set, so removing from it or clearing it changes
         * this row.
         */
        public List<?> getButtonList() {
            return ButtonList;
        }

        public List<?> getProcess() {
            return Process;
        }

        public List<?> getDetails() {
            return Details;
        }

        public void setAbnormalHandledMsg(String AbnormalHandledMsg) {
            this.AbnormalHandledMsg = AbnormalHandledMsg;
        }

        public void setAbnormalHandledType(int AbnormalHandledType) {
            this.AbnormalHandledType = AbnormalHandledType;
        }

        public void setAbnormalHandledTypeName(String AbnormalHandledTypeName) {
            this.AbnormalHandledTypeName = AbnormalHandledTypeName;
        }

        public void setSignRemark(String SignRemark) {
            this.SignRemark = SignRemark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setMemberID(String MemberID) {
            this.MemberID = MemberID;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public void setExchangeOrderID(String ExchangeOrderID) {
            this.ExchangeOrderID = ExchangeOrderID;
        }

        public void setExchangeOrderNumber(String ExchangeOrderNumber) {
            this.ExchangeOrderNumber = ExchangeOrderNumber;
        }

        public void setDiscountAmount(double DiscountAmount) {
            this.DiscountAmount = DiscountAmount;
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

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setGoodsType(int GoodsType) {
            this.GoodsType = GoodsType;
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

        public void setSignStateName(String SignStateName) {
            this.SignStateName = SignStateName;
        }

        public void setPaySuccessTime(String PaySuccessTime) {
            this.PaySuccessTime = PaySuccessTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setReasonType(int ReasonType) {
            this.ReasonType = ReasonType;
        }

        public void setReasonTypeName(String ReasonTypeName) {
            this.ReasonTypeName = ReasonTypeName;
        }

        public void setTradeNo(String TradeNo) {
            this.TradeNo = TradeNo;
        }

        public void setAuditMsg(String AuditMsg) {
            this.AuditMsg = AuditMsg;
        }

        public void setOrderNumber(String OrderNumber) {
            this.OrderNumber = OrderNumber;
        }

        public void setOrderID(String OrderID) {
            this.OrderID = OrderID;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        /**
         * Replaces the nested reference. Passing null detaches the DistBean, after which getDist
         * returns null.
         */
        public void setDist(DistBean Dist) {
            this.Dist = Dist;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setState(int State) {
            this.State = State;
        }

        public void setStateClass(String StateClass) {
            this.StateClass = StateClass;
        }

        /**
         * Stores the double as given; negative values and NaN are accepted, since nothing here
         * checks the range.
         */
        public void setChargeAmount(double ChargeAmount) {
            this.ChargeAmount = ChargeAmount;
        }

        public void setPayAmount(double PayAmount) {
            this.PayAmount = PayAmount;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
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

        public void setButtonList(List<?> ButtonList) {
            this.ButtonList = ButtonList;
        }

        public void setProcess(List<?> Process) {
            this.Process = Process;
        }

        public void setDetails(List<?> Details) {
            this.Details = Details;
        }

        /**
         * Nested record attached to a row. Most fields are typed Object, so getters return
         * whatever object was set and callers must check its runtime type. Only five int fields
         * and four String fields are typed more narrowly.
         */
        public static class DistBean {

            /**
             * Typed Object here, while the row's CreateTime is a String, so the same name carries
             * different Java types at the two levels.
             */
            private Object CreateTime;
            private int AuditState;
            private Object DeliveryPersonnel;
            private Object RecManName;
            private Object SendManPrintArea;
            private String SignStateName;
            /**
             * Numeric code paired with SignStateName; the two are set separately and nothing keeps
             * them consistent.
             */
            private int SignState;
            private Object ReceiptNetWorkID;
            /**
             * Object here, whereas the row's ID is a String. String.equals returns true only when
             * this object is itself an equal String.
             */
            private Object ID;
            private Object ReturnGoodsRemark;
            private Object ExpressOrderOffLine;
            private Object ExpressOrder;
            private Object ExpressOrderNumber;
            private Object ExpressOrderID;
            private Object DeliveryTypeName_placeholder_unused;
            private String DeliveryTypeName;
            private Object SendManMobile;
            private Object SendManPrintStreet;
            private Object SaledNumber;
            private Object DeliveryPersonnelMobile;
            private Object PickUpTime;
            private Object Remark;
            private Object SignRemark;
            private Object AuditMsg;
            private Object DeliveryNetWorkName;
            private Object SendManName;
            /**
             * Object here, whereas the exception and refund result beans keep SaledID as a String.
             */
            private Object SaledID;
            private Object OrderNumber;
            private Object CustomerID;
            /**
             * DeliveryType and DeliveryTypeName are independent fields; changing one leaves the
             * other as it was.
             */
            private int DeliveryType;
            private Object CustomerName;
            private Object OrderID;
            private int State;
            private String StateName;
            /**
             * Object here but a String on the row, so copying the value across needs a type check.
             */
            private Object ServiceSpaceID;
            private Object RecManMobile;
            private Object RecManPrintArea;
            private Object RecManPrintStreet;
            private Object PickUpPersonnel;
            private int SaledOrderType;
            private Object DeliveryTime;//实际发货时间
            private Object Number;
            private Object ErrorMessage;
            private Object PickUpPersonnelMobile;
            private String SaledOrderTypeName;
            /**
             * A single Object, unlike the row's Process list, so code expecting a list must check
             * the runtime type first.
             */
            private Object Processes;
            /**
             * Also Object, while the row keeps Details as a List, so the two levels cannot be
             * handled by the same typed code.
             */
            private Object Details;

            public Object getExpressOrderOffLine() {
                return ExpressOrderOffLine;
            }

            public Object getDetails() {
                return Details;
            }

            public Object getSaledNumber() {
                return SaledNumber;
            }

            public void setDetails(Object details) {
                // Assigns through the bare field name because the parameter is lower case. A
                // parameter named Details would shadow the field and make this a self-assignment.
                Details = details;
            }

            public Object getCreateTime() {
                return CreateTime;
            }

            public int getAuditState() {
                return AuditState;
            }

            public Object getDeliveryPersonnel() {
                return DeliveryPersonnel;
            }

            public Object getRecManName() {
                return RecManName;
            }

            public Object getSendManPrintArea() {
                return SendManPrintArea;
            }

            public String getSignStateName() {
                return SignStateName;
            }

            public int getSignState() {
                return SignState;
            }

            public Object getReceiptNetWorkID() {
                return ReceiptNetWorkID;
            }

            public Object getID() {
                return ID;
            }

            public Object getReturnGoodsRemark() {
                return ReturnGoodsRemark;
            }

            public Object getExpressOrder() {
                return ExpressOrder;
            }

            public Object getExpressOrderNumber() {
                return ExpressOrderNumber;
            }

            public Object getExpressOrderID() {
                return ExpressOrderID;
            }

            public String getDeliveryTypeName() {
                return DeliveryTypeName;
            }

            public Object getSendManMobile() {
                return SendManMobile;
            }

            public Object getSendManPrintStreet() {
                return SendManPrintStreet;
            }

            public Object getDeliveryPersonnelMobile() {
                return DeliveryPersonnelMobile;
            }

            public Object getPickUpTime() {
                return PickUpTime;
            }

            public Object getRemark() {
                return Remark;
            }

            public Object getSignRemark() {
                return SignRemark;
            }

            public Object getAuditMsg() {
                return AuditMsg;
            }

            public Object getDeliveryNetWorkName() {
                return DeliveryNetWorkName;
            }

            public Object getSendManName() {
                return SendManName;
            }

            public Object getSaledID() {
                return SaledID;
            }

            public Object getOrderNumber() {
                return OrderNumber;
            }

            public Object getCustomerID() {
                return CustomerID;
            }

            public int getDeliveryType() {
                return DeliveryType;
            }

            public Object getCustomerName() {
                return CustomerName;
            }

            public Object getOrderID() {
                return OrderID;
            }

            public int getState() {
                return State;
            }

            public String getStateName() {
                return StateName;
            }

            public Object getServiceSpaceID() {
                return ServiceSpaceID;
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

            public Object getPickUpPersonnel() {
                return PickUpPersonnel;
            }

            public int getSaledOrderType() {
                return SaledOrderType;
            }

            public Object getDeliveryTime() {
                return DeliveryTime;
            }

            public Object getNumber() {
                return Number;
            }

            public Object getErrorMessage() {
                return ErrorMessage;
            }

            public Object getPickUpPersonnelMobile() {
                return PickUpPersonnelMobile;
            }

            public String getSaledOrderTypeName() {
                return SaledOrderTypeName;
            }

            public Object getProcesses() {
                return Processes;
            }

            /**
             * Object setters accept any value, boxed numbers and strings alike, with no
             * conversion, and the matching getter returns that same object.
             */
            public void setCreateTime(Object CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setAuditState(int AuditState) {
                this.AuditState = AuditState;
            }

            public void setDeliveryPersonnel(Object DeliveryPersonnel) {
                this.DeliveryPersonnel = DeliveryPersonnel;
            }

            public void setRecManName(Object RecManName) {
                this.RecManName = RecManName;
            }

            public void setSendManPrintArea(Object SendManPrintArea) {
                this.SendManPrintArea = SendManPrintArea;
            }

            public void setSignStateName(String SignStateName) {
                this.SignStateName = SignStateName;
            }

            public void setSignState(int SignState) {
                this.SignState = SignState;
            }

            public void setReceiptNetWorkID(Object ReceiptNetWorkID) {
                this.ReceiptNetWorkID = ReceiptNetWorkID;
            }

            public void setID(Object ID) {
                this.ID = ID;
            }

            public void setReturnGoodsRemark(Object ReturnGoodsRemark) {
                this.ReturnGoodsRemark = ReturnGoodsRemark;
            }

            public void setExpressOrderOffLine(Object ExpressOrderOffLine) {
                this.ExpressOrderOffLine = ExpressOrderOffLine;
            }

            public void setExpressOrder(Object ExpressOrder) {
                this.ExpressOrder = ExpressOrder;
            }

            public void setExpressOrderNumber(Object ExpressOrderNumber) {
                this.ExpressOrderNumber = ExpressOrderNumber;
            }

            public void setExpressOrderID(Object ExpressOrderID) {
                this.ExpressOrderID = ExpressOrderID;
            }

            public void setDeliveryTypeName(String DeliveryTypeName) {
                this.DeliveryTypeName = DeliveryTypeName;
            }

            public void setSendManMobile(Object SendManMobile) {
                this.SendManMobile = SendManMobile;
            }

            public void setSendManPrintStreet(Object SendManPrintStreet) {
                this.SendManPrintStreet = SendManPrintStreet;
            }

            public void setSaledNumber(Object SaledNumber) {
                this.SaledNumber = SaledNumber;
            }

            public void setDeliveryPersonnelMobile(Object DeliveryPersonnelMobile) {
                this.DeliveryPersonnelMobile = DeliveryPersonnelMobile;
            }

            public void setPickUpTime(Object PickUpTime) {
                this.PickUpTime = PickUpTime;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }

            public void setSignRemark(Object SignRemark) {
                this.SignRemark = SignRemark;
            }

            public void setAuditMsg(Object AuditMsg) {
                this.AuditMsg = AuditMsg;
            }

            public void setDeliveryNetWorkName(Object DeliveryNetWorkName) {
                this.DeliveryNetWorkName = DeliveryNetWorkName;
            }

            public void setSendManName(Object SendManName) {
                this.SendManName = SendManName;
            }

            public void setSaledID(Object SaledID) {
                this.SaledID = SaledID;
            }

            public void setOrderNumber(Object OrderNumber) {
                this.OrderNumber = OrderNumber;
            }

            public void setCustomerID(Object CustomerID) {
                this.CustomerID = CustomerID;
            }

            public void setDeliveryType(int DeliveryType) {
                this.DeliveryType = DeliveryType;
            }

            public void setCustomerName(Object CustomerName) {
                this.CustomerName = CustomerName;
            }

            public void setOrderID(Object OrderID) {
                this.OrderID = OrderID;
            }

            public void setState(int State) {
                this.State = State;
            }

            public void setStateName(String StateName) {
                this.StateName = StateName;
            }

            public void setServiceSpaceID(Object ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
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

            public void setPickUpPersonnel(Object PickUpPersonnel) {
                this.PickUpPersonnel = PickUpPersonnel;
            }

            public void setSaledOrderType(int SaledOrderType) {
                this.SaledOrderType = SaledOrderType;
            }

            public void setDeliveryTime(Object DeliveryTime) {
                this.DeliveryTime = DeliveryTime;
            }

            public void setNumber(Object Number) {
                this.Number = Number;
            }

            public void setErrorMessage(Object ErrorMessage) {
                this.ErrorMessage = ErrorMessage;
            }

            public void setPickUpPersonnelMobile(Object PickUpPersonnelMobile) {
                this.PickUpPersonnelMobile = PickUpPersonnelMobile;
            }

            public void setSaledOrderTypeName(String SaledOrderTypeName) {
                this.SaledOrderTypeName = SaledOrderTypeName;
            }

            public void setProcesses(Object Processes) {
                this.Processes = Processes;
            }
        }
    }
}
