/*
 * Defines a tree of plain data holders with no behaviour of their own: every method in it reads or
 * writes exactly one field, with no checks, conversion or copying. The outer object carries an
 * error message, an integer result code and one ResultValueBean. That bean holds the scalar fields
 * of the record and links to the rest of the tree: one DistBean, lists of BaseActionBean,
 * ButtonListBean, DetailsBean (each with its own AccessoryListBean list), ProcessesBean and
 * UploadImgsBean. Every nested class is static and declares no constructor, so each can be created
 * on its own with the implicit no-argument constructor and filled in through its setters in any
 * order. Any field never set keeps the Java default: null, 0, 0.0 or false.
 */
package com.elneto.esh.domain.application.customerservice.shopreturnexchange;

import com.elneto.esh.domain.base.BaseActionBean;

import java.io.Serializable;
import java.util.List;

/**
 * Top of the tree and the object callers receive first; it holds a status pair plus the payload,
 * and a caller has to go through getResultValue before reaching any of the nested data.
 */
public class CallCenterSaledDetailBean {

    /**
     * Null until setErrorMsg is called. Nothing in this class ties it to ResultCode, so a non-null
     * message and any code value can exist together.
     */
    private String ErrorMsg;
    /**
     * A primitive int, so an object whose code was never set reads back 0, the same as an explicit
     * 0. A caller cannot use this field alone to tell "absent" from "zero".
     */
    private int ResultCode;
    /**
     * Stays null until setResultValue runs, for example on an error result that carries no
     * payload, so every caller that walks into the nested beans must test it for null first.
     */
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored reference itself rather than a copy, so setters called on the returned
     * bean change the data this object holds as well.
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
     * Keeps the caller's reference as is; a ResultValueBean shared between two outer objects is
     * one object, and a change through either is seen by both.
     */
    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Payload of the outer object. It mixes scalar fields such as amounts, states and contact text
     * with references to the other nested types, and nothing here checks that those references are
     * non-null or non-empty.
     */
    public static class ResultValueBean {

        /**
         * This message, the numeric type below and the type name below it are stored separately.
         * Setting the type to 2 does not change the name, so keeping the code and its label in
         * step is the caller's job.
         */
        private String AbnormalHandledMsg;
        private int AbnormalHandledType;
        private String AbnormalHandledTypeName;
        private String Address;
        /**
         * Held as a double like the other amounts here, so a decimal such as 0.1 has no exact
         * binary value and sums of several amounts can drift in the last digits.
         */
        private double Amount;
        private String Area;
        private String AuditMsg;
        private int AuditState;
        /**
         * Stored independently of Amount, DiscountAmount and PayAmount; nothing here derives one
         * from another. For example, after setAmount(100.0) and setDiscountAmount(20.0),
         * getPayAmount still returns 0.0 until setPayAmount is called.
         */
        private double ChargeAmount;
        private String ContactName;
        private String ContactTelephone;
        /**
         * A plain string with no parsing or format check; any date arithmetic or ordering has to
         * parse it first, and text in an unexpected format is returned as it was given.
         */
        private String CreateTime;
        private String CustomerID;
        private String CustomerName;
        private double DiscountAmount;
        /**
         * Single nested DistBean, null until set; unlike the list fields below, it holds at most
         * one such object per ResultValueBean.
         */
        private DistBean Dist;
        /**
         * The ID and Number pair here stands apart from OrderID and OrderNumber. No field forces
         * either pair to be filled, so both may be null together.
         */
        private String ExchangeOrderID;
        private String ExchangeOrderNumber;
        private int GoodsType;
        private String ID;
        private String MemberID;
        private String Number;
        private String OrderID;
        private String OrderNumber;
        private double PayAmount;
        private String PaySuccessTime;
        /**
         * The integer code, the untyped list below it and the name string are three independent
         * fields; choosing a code does not look anything up in ReasonTypeList.
         */
        private int ReasonType;
        /**
         * Declared with a wildcard, so elements read from it are typed only as Object, and only
         * null can be added through this reference.
         */
        private List<?> ReasonTypeList;
        private String ReasonTypeName;
        private String Remark;
        private String ServiceSpaceID;
        private String SignRemark;
        private String SignStateName;
        /**
         * State, StateClass and StateName are again stored side by side with no mapping between
         * them; a state of 0 can mean either unset or an actual zero.
         */
        private int State;
        private String StateClass;
        private String StateName;
        private String TradeNo;
        private int Type;
        private String TypeName;
        /**
         * Both action lists hold BaseActionBean, a type from another package, not the nested
         * OtherActionListBean declared below, so objects of that nested type cannot be put into
         * either list.
         */
        private List<BaseActionBean> ActionList;
        private List<BaseActionBean> OtherActionList;
        /**
         * Elements are ButtonListBean, which has the same fields as OtherActionListBean but is a
         * separate type; one cannot be assigned to a variable of the other.
         */
        private List<ButtonListBean> ButtonList;
        private List<DetailsBean> Details;
        /**
         * Elements are ProcessesBean, the only type in this tree that implements Serializable, so
         * this list's elements can be written with Java serialization on their own even though the
         * bean holding the list cannot.
         */
        private List<ProcessesBean> Process;
        /**
         * Each element wraps one URL string; an empty list and a null list are both possible, and
         * callers should handle both.
         */
        private List<UploadImgsBean> UploadImgs;


        public String getAbnormalHandledMsg() {
            return AbnormalHandledMsg;
        }

        public int getAbnormalHandledType() {
            return AbnormalHandledType;
        }

        public String getAbnormalHandledTypeName() {
            return AbnormalHandledTypeName;
        }

        /**
         * Returns the live list, so adding or removing elements through the result changes what
         * later calls to this getter return.
         */
        public List<BaseActionBean> getActionList() {
            return ActionList;
        }

        public String getAddress() {
            return Address;
        }

        public double getAmount() {
            return Amount;
        }

        public String getArea() {
            return Area;
        }

        public String getAuditMsg() {
            return AuditMsg;
        }

        public int getAuditState() {
            return AuditState;
        }

        public List<ButtonListBean> getButtonList() {
            return ButtonList;
        }

        public double getChargeAmount() {
            return ChargeAmount;
        }

        public String getContactName() {
            return ContactName;
        }

        public String getContactTelephone() {
            return ContactTelephone;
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

        public double getDiscountAmount() {
            return DiscountAmount;
        }

        public DistBean getDist() {
            return Dist;
        }

        public String getExchangeOrderID() {
            return ExchangeOrderID;
        }

        public String getExchangeOrderNumber() {
            return ExchangeOrderNumber;
        }

        public int getGoodsType() {
            return GoodsType;
        }

        public String getID() {
            return ID;
        }

        public String getMemberID() {
            return MemberID;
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

        public List<BaseActionBean> getOtherActionList() {
            return OtherActionList;
        }

        public double getPayAmount() {
            return PayAmount;
        }

        public String getPaySuccessTime() {
            return PaySuccessTime;
        }

        public List<ProcessesBean> getProcess() {
            return Process;
        }

        public int getReasonType() {
            return ReasonType;
        }

        /**
         * The wildcard type carries over to callers, who have to test and cast each element
         * themselves because the element type is not recorded anywhere.
         */
        public List<?> getReasonTypeList() {
            return ReasonTypeList;
        }

        public String getReasonTypeName() {
            return ReasonTypeName;
        }

        public String getRemark() {
            return Remark;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getSignRemark() {
            return SignRemark;
        }

        public String getSignStateName() {
            return SignStateName;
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

        public String getTypeName() {
            return TypeName;
        }

        public List<UploadImgsBean> getUploadImgs() {
            return UploadImgs;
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

        /**
         * Stores the given list reference without copying it; a list changed later by the code
         * that passed it in is changed here too.
         */
        public void setActionList(List<BaseActionBean> ActionList) {
            this.ActionList = ActionList;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public void setAuditMsg(String AuditMsg) {
            this.AuditMsg = AuditMsg;
        }

        public void setAuditState(int AuditState) {
            this.AuditState = AuditState;
        }

        public void setButtonList(List<ButtonListBean> ButtonList) {
            this.ButtonList = ButtonList;
        }

        public void setChargeAmount(double ChargeAmount) {
            this.ChargeAmount = ChargeAmount;
        }

        public void setContactName(String ContactName) {
            this.ContactName = ContactName;
        }

        public void setContactTelephone(String ContactTelephone) {
            this.ContactTelephone = ContactTelephone;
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

        public void setDiscountAmount(double DiscountAmount) {
            this.DiscountAmount = DiscountAmount;
        }

        public void setDist(DistBean Dist) {
            this.Dist = Dist;
        }

        public void setExchangeOrderID(String ExchangeOrderID) {
            this.ExchangeOrderID = ExchangeOrderID;
        }

        public void setExchangeOrderNumber(String ExchangeOrderNumber) {
            this.ExchangeOrderNumber = ExchangeOrderNumber;
        }

        public void setGoodsType(int GoodsType) {
            this.GoodsType = GoodsType;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setMemberID(String MemberID) {
            this.MemberID = MemberID;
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

        public void setOtherActionList(List<BaseActionBean> OtherActionList) {
            this.OtherActionList = OtherActionList;
        }

        public void setPayAmount(double PayAmount) {
            this.PayAmount = PayAmount;
        }

        public void setPaySuccessTime(String PaySuccessTime) {
            this.PaySuccessTime = PaySuccessTime;
        }

        public void setProcess(List<ProcessesBean> Process) {
            this.Process = Process;
        }

        public void setReasonType(int ReasonType) {
            this.ReasonType = ReasonType;
        }

        /**
         * Accepts a list of any element type because of the wildcard, so a list of strings and a
         * list of numbers are both taken without complaint.
         */
        public void setReasonTypeList(List<?> ReasonTypeList) {
            this.ReasonTypeList = ReasonTypeList;
        }

        public void setReasonTypeName(String ReasonTypeName) {
            this.ReasonTypeName = ReasonTypeName;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setSignRemark(String SignRemark) {
            this.SignRemark = SignRemark;
        }

        public void setSignStateName(String SignStateName) {
            this.SignStateName = SignStateName;
        }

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

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public void setUploadImgs(List<UploadImgsBean> UploadImgs) {
            this.UploadImgs = UploadImgs;
        }

        /**
         * Nested holder in which most fields are typed Object. Whatever is passed to a setter
         * comes back from the matching getter unchanged, with no conversion to text or numbers.
         */
        public static class DistBean {

            /**
             * Typed Object, unlike the String AuditMsg in ResultValueBean; a caller has to check
             * the runtime type with instanceof before casting, or it risks a ClassCastException.
             */
            private Object AuditMsg;
            /**
             * Primitive int defaulting to 0, while the text fields around it default to null; a
             * bean that was never filled therefore reports state 0 but no message.
             */
            private int AuditState;
            private Object CreateTime;
            private Object CustomerID;
            private Object CustomerName;
            private Object DeliveryNetWorkName;
            private Object DeliveryPersonnel;
            private Object DeliveryPersonnelMobile;
            private Object DeliveryTime;
            /**
             * The int code and DeliveryTypeName below are set separately, so the name does not
             * follow the code automatically.
             */
            private int DeliveryType;
            private String DeliveryTypeName;
            /**
             * An Object here, although ResultValueBean keeps its own details as List<DetailsBean>;
             * the two are unrelated fields, and this one may hold any value, including a list of
             * some other type.
             */
            private Object Details;
            private Object ErrorMessage;
            private Object ExpressOrder;
            private Object ExpressOrderID;
            private Object ExpressOrderNumber;
            private Object ExpressOrderOffLine;
            private String ID;
            private String Number;
            private Object OrderID;
            private Object OrderNumber;
            private Object PickUpPersonnel;
            private Object PickUpPersonnelMobile;
            private Object PickUpTime;
            /**
             * Also Object, separate from ResultValueBean.Process; nothing copies entries between
             * the two.
             */
            private Object Processes;
            private Object RecManMobile;
            private Object RecManName;
            private Object RecManPrintArea;
            private Object RecManPrintStreet;
            private Object ReceiptNetWorkID;
            private Object Remark;
            private Object ReturnGoodsRemark;
            private Object SaledID;
            private Object SaledNumber;
            /**
             * The int code and the SaledOrderTypeName string below it are independent, as with the
             * other code and name pairs in this class.
             */
            private int SaledOrderType;
            private String SaledOrderTypeName;
            private Object SendManMobile;
            private Object SendManName;
            private Object SendManPrintArea;
            private Object SendManPrintStreet;
            private Object ServiceSpaceID;
            private Object SignRemark;
            /**
             * SignState, SignStateName, State and StateName are two code and label pairs; the
             * defaults for an unfilled bean are 0 and null.
             */
            private int SignState;
            private String SignStateName;
            private int State;
            private String StateName;

            /**
             * Returns the stored Object as is; if a String was set it comes back as a String,
             * otherwise as whatever type was given.
             */
            public Object getAuditMsg() {
                return AuditMsg;
            }

            public int getAuditState() {
                return AuditState;
            }

            public Object getCreateTime() {
                return CreateTime;
            }

            public Object getCustomerID() {
                return CustomerID;
            }

            public Object getCustomerName() {
                return CustomerName;
            }

            public Object getDeliveryNetWorkName() {
                return DeliveryNetWorkName;
            }

            public Object getDeliveryPersonnel() {
                return DeliveryPersonnel;
            }

            public Object getDeliveryPersonnelMobile() {
                return DeliveryPersonnelMobile;
            }

            public Object getDeliveryTime() {
                return DeliveryTime;
            }

            public int getDeliveryType() {
                return DeliveryType;
            }

            public String getDeliveryTypeName() {
                return DeliveryTypeName;
            }

            public Object getDetails() {
                return Details;
            }

            public Object getErrorMessage() {
                return ErrorMessage;
            }

            public Object getExpressOrder() {
                return ExpressOrder;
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

            public String getID() {
                return ID;
            }

            public String getNumber() {
                return Number;
            }

            public Object getOrderID() {
                return OrderID;
            }

            public Object getOrderNumber() {
                return OrderNumber;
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

            public Object getProcesses() {
                return Processes;
            }

            public Object getRecManMobile() {
                return RecManMobile;
            }

            public Object getRecManName() {
                return RecManName;
            }

            public Object getRecManPrintArea() {
                return RecManPrintArea;
            }

            public Object getRecManPrintStreet() {
                return RecManPrintStreet;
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

            public Object getSaledID() {
                return SaledID;
            }

            public Object getSaledNumber() {
                return SaledNumber;
            }

            public int getSaledOrderType() {
                return SaledOrderType;
            }

            public String getSaledOrderTypeName() {
                return SaledOrderTypeName;
            }

            public Object getSendManMobile() {
                return SendManMobile;
            }

            public Object getSendManName() {
                return SendManName;
            }

            public Object getSendManPrintArea() {
                return SendManPrintArea;
            }

            public Object getSendManPrintStreet() {
                return SendManPrintStreet;
            }

            public Object getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public Object getSignRemark() {
                return SignRemark;
            }

            public int getSignState() {
                return SignState;
            }

            public String getSignStateName() {
                return SignStateName;
            }

            public int getState() {
                return State;
            }

            public String getStateName() {
                return StateName;
            }

            /**
             * Accepts any object, including null, and keeps the reference without copying it.
             */
            public void setAuditMsg(Object AuditMsg) {
                this.AuditMsg = AuditMsg;
            }

            public void setAuditState(int AuditState) {
                this.AuditState = AuditState;
            }

            public void setCreateTime(Object CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setCustomerID(Object CustomerID) {
                this.CustomerID = CustomerID;
            }

            public void setCustomerName(Object CustomerName) {
                this.CustomerName = CustomerName;
            }

            public void setDeliveryNetWorkName(Object DeliveryNetWorkName) {
                this.DeliveryNetWorkName = DeliveryNetWorkName;
            }

            public void setDeliveryPersonnel(Object DeliveryPersonnel) {
                this.DeliveryPersonnel = DeliveryPersonnel;
            }

            public void setDeliveryPersonnelMobile(Object DeliveryPersonnelMobile) {
                this.DeliveryPersonnelMobile = DeliveryPersonnelMobile;
            }

            public void setDeliveryTime(Object DeliveryTime) {
                this.DeliveryTime = DeliveryTime;
            }

            public void setDeliveryType(int DeliveryType) {
                this.DeliveryType = DeliveryType;
            }

            public void setDeliveryTypeName(String DeliveryTypeName) {
                this.DeliveryTypeName = DeliveryTypeName;
            }

            public void setDetails(Object Details) {
                this.Details = Details;
            }

            public void setErrorMessage(Object ErrorMessage) {
                this.ErrorMessage = ErrorMessage;
            }

            public void setExpressOrder(Object ExpressOrder) {
                this.ExpressOrder = ExpressOrder;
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

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setNumber(String Number) {
                this.Number = Number;
            }

            public void setOrderID(Object OrderID) {
                this.OrderID = OrderID;
            }

            public void setOrderNumber(Object OrderNumber) {
                this.OrderNumber = OrderNumber;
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

            public void setProcesses(Object Processes) {
                this.Processes = Processes;
            }

            public void setRecManMobile(Object RecManMobile) {
                this.RecManMobile = RecManMobile;
            }

            public void setRecManName(Object RecManName) {
                this.RecManName = RecManName;
            }

            public void setRecManPrintArea(Object RecManPrintArea) {
                this.RecManPrintArea = RecManPrintArea;
            }

            public void setRecManPrintStreet(Object RecManPrintStreet) {
                this.RecManPrintStreet = RecManPrintStreet;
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

            public void setSaledID(Object SaledID) {
                this.SaledID = SaledID;
            }

            public void setSaledNumber(Object SaledNumber) {
                this.SaledNumber = SaledNumber;
            }

            public void setSaledOrderType(int SaledOrderType) {
                this.SaledOrderType = SaledOrderType;
            }

            public void setSaledOrderTypeName(String SaledOrderTypeName) {
                this.SaledOrderTypeName = SaledOrderTypeName;
            }

            public void setSendManMobile(Object SendManMobile) {
                this.SendManMobile = SendManMobile;
            }

            public void setSendManName(Object SendManName) {
                this.SendManName = SendManName;
            }

            public void setSendManPrintArea(Object SendManPrintArea) {
                this.SendManPrintArea = SendManPrintArea;
            }

            public void setSendManPrintStreet(Object SendManPrintStreet) {
                this.SendManPrintStreet = SendManPrintStreet;
            }

            public void setServiceSpaceID(Object ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setSignRemark(Object SignRemark) {
                this.SignRemark = SignRemark;
            }

            public void setSignState(int SignState) {
                this.SignState = SignState;
            }

            public void setSignStateName(String SignStateName) {
                this.SignStateName = SignStateName;
            }

            public void setState(int State) {
                this.State = State;
            }

            public void setStateName(String StateName) {
                this.StateName = StateName;
            }
        }

        /**
         * Row with a key, a value, an icon string, two int type codes, a flag and an untyped list.
         * No field in this file declares this type, while ButtonListBean has the same fields.
         */
        public static class OtherActionListBean {

            /**
             * The field name Exception hides the type name where Java reads a simple name as a
             * variable, so any code in this class that needs java.lang.Exception as an expression
             * should write it fully qualified.
             */
            private boolean Exception;
            /**
             * Primitive int, 0 when unset; TableType below behaves the same way, and neither code
             * is checked against a range here.
             */
            private int FiledType;
            private String Icon;
            private String Key;
            private int TableType;
            private String Value;
            /**
             * Wildcard list again: elements come out as Object, and the list reference is stored
             * without copying.
             */
            private List<?> ObjList;

            /**
             * Uses the boolean "is" prefix, so under JavaBeans naming the property is "exception",
             * and an unset bean reports false.
             */
            public boolean isException() {
                return Exception;
            }

            public int getFiledType() {
                return FiledType;
            }

            public String getIcon() {
                return Icon;
            }

            public String getKey() {
                return Key;
            }

            public int getTableType() {
                return TableType;
            }

            public String getValue() {
                return Value;
            }

            public List<?> getObjList() {
                return ObjList;
            }

            public void setException(boolean Exception) {
                this.Exception = Exception;
            }

            public void setFiledType(int FiledType) {
                this.FiledType = FiledType;
            }

            public void setIcon(String Icon) {
                this.Icon = Icon;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public void setTableType(int TableType) {
                this.TableType = TableType;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public void setObjList(List<?> ObjList) {
                this.ObjList = ObjList;
            }
        }

        /**
         * Same fields and accessors as OtherActionListBean but a separate type, and the one
         * ResultValueBean.ButtonList actually holds.
         */
        public static class ButtonListBean {

            private boolean Exception;
            private int FiledType;
            private String Icon;
            private String Key;
            private int TableType;
            private String Value;
            private List<?> ObjList;

            public boolean isException() {
                return Exception;
            }

            public int getFiledType() {
                return FiledType;
            }

            public String getIcon() {
                return Icon;
            }

            public String getKey() {
                return Key;
            }

            public int getTableType() {
                return TableType;
            }

            public String getValue() {
                return Value;
            }

            public List<?> getObjList() {
                return ObjList;
            }

            public void setException(boolean Exception) {
                this.Exception = Exception;
            }

            public void setFiledType(int FiledType) {
                this.FiledType = FiledType;
            }

            public void setIcon(String Icon) {
                this.Icon = Icon;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public void setTableType(int TableType) {
                this.TableType = TableType;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public void setObjList(List<?> ObjList) {
                this.ObjList = ObjList;
            }
        }

        /**
         * One line of the record's detail list; it carries its own ID, a SaledID and a
         * ServiceSpaceID as separate strings, and nothing checks them against the parent bean's
         * fields.
         */
        public static class DetailsBean {

            /**
             * Primitive int, 0 when unset. No total is computed here: a Count of 3 and a Price of
             * 10.0 do not produce 30.0 anywhere in this class.
             */
            private int Count;
            private String Description;
            /**
             * Typed Object, so any list or value may be stored; callers must check its runtime
             * type before using it.
             */
            private Object FeeItemList;
            private String GoodsID;
            private String ID;
            /**
             * A single String, not a collection, despite holding "items"; any splitting into parts
             * has to happen outside this class.
             */
            private String Items;
            private String Name;
            private String Number;
            private String PreImg;
            /**
             * Double here, while AccessoryListBean.Price is an Object; code moving a price between
             * the two cannot assign one field to the other without a check and a cast.
             */
            private double Price;
            private String SaledID;
            private String ServiceSpaceID;
            private int Type;
            private String TypeName;
            /**
             * Each element is the nested AccessoryListBean; null until set, and stored and
             * returned by reference.
             */
            private List<AccessoryListBean> AccessoryList;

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

            public String getItems() {
                return Items;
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

            public double getPrice() {
                return Price;
            }

            public String getSaledID() {
                return SaledID;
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

            public void setItems(String Items) {
                this.Items = Items;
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

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public void setSaledID(String SaledID) {
                this.SaledID = SaledID;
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

            /**
             * Attached to a single DetailsBean. Many of its fields are Object, so barcode, brand,
             * prices and warranty values come back as whatever was set, and only Code, ID, Name,
             * Spec and Type are typed as String.
             */
            public static class AccessoryListBean {

                private Object Barcode;
                private Object Brand;
                private Object CategoryID;
                private Object CategoryName;
                private String Code;
                private int Count;
                private Object CustomerPrice;
                private String ID;
                private Object ImgUrl;
                /**
                 * Both flags default to false, so a bean built without calling the setters reads
                 * as not charged and not deleted.
                 */
                private boolean IsCharged;
                private boolean IsDeleted;
                private String Name;
                private Object NetworkPrice;
                /**
                 * Typed Object, like CustomerPrice, NetworkPrice and StaffPrice; a numeric read
                 * requires an instanceof check or a parse, and there is no default value other
                 * than null.
                 */
                private Object Price;
                private Object ServiceSpaceID;
                private Object ServiceSpaceName;
                private String Spec;
                private Object StaffPrice;
                /**
                 * A String, whereas DetailsBean.Type is an int; the two type fields cannot be
                 * compared directly without a conversion.
                 */
                private String Type;
                private Object Unit;
                private Object WarrantyPeriod;
                private Object WarrantyPeriodName;

                public Object getBarcode() {
                    return Barcode;
                }

                public Object getBrand() {
                    return Brand;
                }

                public Object getCategoryID() {
                    return CategoryID;
                }

                public Object getCategoryName() {
                    return CategoryName;
                }

                public String getCode() {
                    return Code;
                }

                public int getCount() {
                    return Count;
                }

                public Object getCustomerPrice() {
                    return CustomerPrice;
                }

                public String getID() {
                    return ID;
                }

                public Object getImgUrl() {
                    return ImgUrl;
                }

                /**
                 * Because the field is named IsCharged, this getter becomes isIsCharged, and under
                 * JavaBeans naming the property is "isCharged", not "charged".
                 */
                public boolean isIsCharged() {
                    return IsCharged;
                }

                public boolean isIsDeleted() {
                    return IsDeleted;
                }

                public String getName() {
                    return Name;
                }

                public Object getNetworkPrice() {
                    return NetworkPrice;
                }

                public Object getPrice() {
                    return Price;
                }

                public Object getServiceSpaceID() {
                    return ServiceSpaceID;
                }

                public Object getServiceSpaceName() {
                    return ServiceSpaceName;
                }

                public String getSpec() {
                    return Spec;
                }

                public Object getStaffPrice() {
                    return StaffPrice;
                }

                public String getType() {
                    return Type;
                }

                public Object getUnit() {
                    return Unit;
                }

                public Object getWarrantyPeriod() {
                    return WarrantyPeriod;
                }

                public Object getWarrantyPeriodName() {
                    return WarrantyPeriodName;
                }

                public void setBarcode(Object Barcode) {
                    this.Barcode = Barcode;
                }

                public void setBrand(Object Brand) {
                    this.Brand = Brand;
                }

                public void setCategoryID(Object CategoryID) {
                    this.CategoryID = CategoryID;
                }

                public void setCategoryName(Object CategoryName) {
                    this.CategoryName = CategoryName;
                }

                public void setCode(String Code) {
                    this.Code = Code;
                }

                public void setCount(int Count) {
                    this.Count = Count;
                }

                public void setCustomerPrice(Object CustomerPrice) {
                    this.CustomerPrice = CustomerPrice;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public void setImgUrl(Object ImgUrl) {
                    this.ImgUrl = ImgUrl;
                }

                /**
                 * Pairs with isIsCharged above; JavaBeans naming matches the getter and setter to
                 * each other by the "IsCharged" part that follows the prefix.
                 */
                public void setIsCharged(boolean IsCharged) {
                    this.IsCharged = IsCharged;
                }

                public void setIsDeleted(boolean IsDeleted) {
                    this.IsDeleted = IsDeleted;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public void setNetworkPrice(Object NetworkPrice) {
                    this.NetworkPrice = NetworkPrice;
                }

                public void setPrice(Object Price) {
                    this.Price = Price;
                }

                public void setServiceSpaceID(Object ServiceSpaceID) {
                    this.ServiceSpaceID = ServiceSpaceID;
                }

                public void setServiceSpaceName(Object ServiceSpaceName) {
                    this.ServiceSpaceName = ServiceSpaceName;
                }

                public void setSpec(String Spec) {
                    this.Spec = Spec;
                }

                public void setStaffPrice(Object StaffPrice) {
                    this.StaffPrice = StaffPrice;
                }

                public void setType(String Type) {
                    this.Type = Type;
                }

                public void setUnit(Object Unit) {
                    this.Unit = Unit;
                }

                public void setWarrantyPeriod(Object WarrantyPeriod) {
                    this.WarrantyPeriod = WarrantyPeriod;
                }

                public void setWarrantyPeriodName(Object WarrantyPeriodName) {
                    this.WarrantyPeriodName = WarrantyPeriodName;
                }
            }
        }

        /**
         * The only class here that implements Serializable; with no serialVersionUID declared, the
         * runtime derives one from the class structure, so adding or changing fields makes earlier
         * serialized copies unreadable.
         */
        public static class ProcessesBean implements Serializable{

            /**
             * The int code and the ActionName string next to it are stored separately; setting one
             * leaves the other unchanged.
             */
            private int Action;
            private String ActionName;
            private String ClientDescription;
            private String Description;
            /**
             * Plain text with no parsing, like the other time fields in this file; ordering
             * entries by it works only if the stored format sorts as text.
             */
            private String HandedTime;
            private String ID;
            /**
             * Defaults to false; only the accessors below can change it.
             */
            private boolean IsActive;
            private String SaledID;
            private String ServiceNetworkID;
            private String ServiceNetworkName;
            private String ServiceSpaceID;
            private String StaffID;
            private String StaffName;

            public int getAction() {
                return Action;
            }

            public String getActionName() {
                return ActionName;
            }

            public String getClientDescription() {
                return ClientDescription;
            }

            public String getDescription() {
                return Description;
            }

            public String getHandedTime() {
                return HandedTime;
            }

            public String getID() {
                return ID;
            }

            /**
             * Unlike isIsCharged in AccessoryListBean, this drops the "Is" from the field name, so
             * under JavaBeans naming the property is "active", not "isActive".
             */
            public boolean isActive() {
                return IsActive;
            }

            public String getSaledID() {
                return SaledID;
            }

            public String getServiceNetworkID() {
                return ServiceNetworkID;
            }

            public String getServiceNetworkName() {
                return ServiceNetworkName;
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

            public void setAction(int Action) {
                this.Action = Action;
            }

            public void setActionName(String ActionName) {
                this.ActionName = ActionName;
            }

            public void setClientDescription(String ClientDescription) {
                this.ClientDescription = ClientDescription;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setHandedTime(String HandedTime) {
                this.HandedTime = HandedTime;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            /**
             * The parameter name differs from the field, so the assignment needs no "this."
             * qualifier to reach IsActive.
             */
            public void setActive(boolean active) {
                IsActive = active;
            }

            public void setSaledID(String SaledID) {
                this.SaledID = SaledID;
            }

            public void setServiceNetworkID(String ServiceNetworkID) {
                this.ServiceNetworkID = ServiceNetworkID;
            }

            public void setServiceNetworkName(String ServiceNetworkName) {
                this.ServiceNetworkName = ServiceNetworkName;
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
        }

        /**
         * Wrapper around one string so it can sit in ResultValueBean.UploadImgs; it has no other
         * fields or checks.
         */
        public static class UploadImgsBean {

            /**
             * Null until set; the string is stored as given, with no check that it is well-formed.
             */
            private String FileUrl;

            public String getFileUrl() {
                return FileUrl;
            }

            public void setFileUrl(String FileUrl) {
                this.FileUrl = FileUrl;
            }
        }
    }
}
