/*
 * Holds the reply of a single lookup as a plain object graph: an outer envelope with a result code
 * and error text wraps one main record, and that record in turn holds contact, delivery, pickup,
 * audit and state fields, several action lists, a list of process steps, two item lists and two
 * express-order records. No method here computes anything; each one only reads or writes a single
 * field, so every rule about values lives in the code that fills or reads these objects. Readers
 * walk the graph from getResultValue down into the nested beans and lists. Getters hand back the
 * stored references, so a list or nested bean obtained from one holder is the same object every
 * other holder sees. No call order is enforced, and a field never set reads as null, 0 or false.
 */
package com.elneto.esh.domain.application.accessory.sellexchange;

import com.elneto.esh.domain.base.BaseActionBean;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope holding a result code, an error message and one ResultValueBean. The three are
 * independent: setting ErrorMsg leaves ResultCode untouched, and neither is checked against the
 * presence of ResultValue. Because ResultCode is a primitive int, it reads 0 both after
 * setResultCode(0) and when it was never set, so it cannot tell the two cases apart. ResultValue
 * starts null and stays null until setResultValue is called, so a chain such as
 * getResultValue().getOrderID() needs a null check on the first step.
 */
public class SaledExchangeDetailBean {

    /**
     * Field names begin with a capital and each setter's parameter reuses the exact same name.
     * That is why every setter writes this.ErrorMsg = ErrorMsg and so on: without the this. prefix
     * the parameter would shadow the field, and the assignment would copy the parameter onto
     * itself, leaving the field unchanged.
     */
    private String ErrorMsg;
    private int ResultCode;
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored ResultValueBean itself, not a copy, so edits made through the returned
     * object, such as replacing its Details list, are seen by every other reader of this envelope.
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
     * Stores the reference exactly as given, with no copy and no check. Passing null is accepted
     * and detaches the main record, after which getResultValue returns null again.
     */
    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Main record of the reply. Because it is a static nested class, it can be built on its own
     * and carries no hidden reference to an outer SaledExchangeDetailBean. It groups identifiers,
     * sender and receiver strings, delivery and pickup people and times, coded states with their
     * display strings, five lists and two nested express-order records. No field is derived from
     * another: each setter writes only its own field, so related pairs such as a code and its name
     * stay consistent only if callers set both.
     */
    public static class ResultValueBean {

        /**
         * The delivery group (network name, personnel, personnel mobile, DeliveryTime) consists of
         * plain strings that are stored verbatim. Nothing here validates a mobile number or parses
         * a time, so any format rule has to be enforced where the values are produced or shown.
         */
        private String DeliveryNetWorkName;
        private String DeliveryPersonnel;
        private String DeliveryPersonnelMobile;
        private String OrderNumber;
        /**
         * These RecMan and SendMan strings are separate from the same-named Object fields inside
         * ExpressOrderBean and ExpressOrderOffLineBean. Setting one never updates the others, so
         * code that displays a sender or receiver has to pick the copy it means, and code that
         * changes one has to change the others itself if they must agree.
         */
        private String RecManMobile;
        private String SendManMobile;
        /**
         * Typed as a list of BaseActionBean. OtherActionListBean, declared further down, does not
         * extend BaseActionBean, so instances of that nested type cannot be put into this list
         * without the compiler rejecting it.
         */
        private List<BaseActionBean> OtherActionList;
        /**
         * DeliveryType is an int code, and its display text sits apart in DeliveryTypeName. The
         * two are written by separate setters, so changing only one leaves the code and its text
         * out of step. Left unset, the code reads 0.
         */
        private int DeliveryType;
        private String CustomerID;
        private String ReturnGoodsRemark;
        private String SendManName;
        private String SendManPrintStreet;
        private String ServiceSpaceID;
        private String Number;
        private String SaledID;
        private String SaledNumber;
        /**
         * AuditState and AuditMsg form a pair, as do SignState with SignRemark, and State with
         * StateName and StateClass. In each pair the int is a primitive, so it defaults to 0 and
         * cannot be null, while its strings default to null. A reader therefore cannot use the int
         * alone to tell an unset state from a real state 0.
         */
        private String AuditMsg;
        private int AuditState;
        private String ExpressOrderID;
        private String ExpressOrderNumber;
        private String RecManName;
        private String CustomerName;
        /**
         * Both nested express-order records start null and stay null until their setters are
         * called. They share no field with this record or with each other, so one may be present
         * while the other is null.
         */
        private ExpressOrderOffLineBean ExpressOrderOffLine;
        /**
         * PickUpTime, DeliveryTime and CreateTime are held as raw strings. Any ordering or
         * arithmetic on them needs the caller to parse them first; compared as strings, they order
         * character by character, not by time value.
         */
        private String PickUpTime;
        private String ID;
        private String DeliveryTypeName;
        private String DeliveryTime;
        private String SendManPrintArea;
        private String CreateTime;
        private String ReceiptNetWorkID;
        private String OrderID;
        private ExpressOrderBean ExpressOrder;
        private String RecManPrintArea;
        private String RecManPrintStreet;
        private String Remark;
        private String SaledOrderTypeName;
        private int SignState;
        private int State;
        private String SignRemark;
        private String StateClass;
        private String StateName;
        private String PickUpPersonnelMobile;
        private String PickUpPersonnel;
        private int SaledOrderType;
        /**
         * Process steps are kept in the order the list was given to setProcesses. Nothing in this
         * class sorts them by HandedTime or by any other field.
         */
        private List<ProcessesBean> Processes;
        /**
         * ActionList, ButtonList and OtherActionList are three independent lists of the same
         * element type. An element can appear in more than one of them, and since the lists hold
         * references, a change made to that element through one list shows up through the others.
         */
        private List<BaseActionBean> ActionList;
        private List<BaseActionBean> ButtonList;

        /**
         * Details and ProductDetails share the DetailsBean element type but are separate fields
         * with separate setters. Filling one leaves the other null. A DetailsBean object placed in
         * both lists is a single shared instance, so toggling its isChecked flag through either
         * list changes what both lists report.
         */
        private List<DetailsBean> Details;
        private List<DetailsBean> ProductDetails;

        public String getDeliveryNetWorkName() {
            return DeliveryNetWorkName;
        }

        public String getDeliveryPersonnel() {
            return DeliveryPersonnel;
        }

        public String getDeliveryPersonnelMobile() {
            return DeliveryPersonnelMobile;
        }

        public String getOrderNumber() {
            return OrderNumber;
        }

        public String getRecManMobile() {
            return RecManMobile;
        }

        public String getSendManMobile() {
            return SendManMobile;
        }

        /**
         * Returns the list object held by this record. Adding to it or removing from it through
         * the returned reference changes this record's contents directly.
         */
        public List<BaseActionBean> getOtherActionList() {
            return OtherActionList;
        }

        /**
         * Returns null until setProductDetails has been called, so iterating over the result
         * without a check throws NullPointerException when the record came back without product
         * lines.
         */
        public List<DetailsBean> getProductDetails() {
            return ProductDetails;
        }

        /**
         * The value is a primitive, so it returns 0 when setDeliveryType was never called; this is
         * indistinguishable from a real code 0.
         */
        public int getDeliveryType() {
            return DeliveryType;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public String getReturnGoodsRemark() {
            return ReturnGoodsRemark;
        }

        public String getSendManName() {
            return SendManName;
        }

        public String getSendManPrintStreet() {
            return SendManPrintStreet;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getNumber() {
            return Number;
        }

        public String getSaledID() {
            return SaledID;
        }

        public String getSaledNumber() {
            return SaledNumber;
        }

        public String getAuditMsg() {
            return AuditMsg;
        }

        public int getAuditState() {
            return AuditState;
        }

        public String getExpressOrderID() {
            return ExpressOrderID;
        }

        public String getExpressOrderNumber() {
            return ExpressOrderNumber;
        }

        public String getRecManName() {
            return RecManName;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        /**
         * Returns the nested offline express record, or null if none was set. Callers reading its
         * fields must check for null first.
         */
        public ExpressOrderOffLineBean getExpressOrderOffLine() {
            return ExpressOrderOffLine;
        }

        public String getPickUpTime() {
            return PickUpTime;
        }

        public String getID() {
            return ID;
        }

        public String getDeliveryTypeName() {
            return DeliveryTypeName;
        }

        public String getDeliveryTime() {
            return DeliveryTime;
        }

        public String getSendManPrintArea() {
            return SendManPrintArea;
        }

        public List<DetailsBean> getDetails() {
            return Details;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getReceiptNetWorkID() {
            return ReceiptNetWorkID;
        }

        /**
         * Returns the process-step list in whatever order it was stored, or null if it was never
         * set.
         */
        public List<ProcessesBean> getProcesses() {
            return Processes;
        }

        public List<BaseActionBean> getActionList() {
            return ActionList;
        }

        public String getOrderID() {
            return OrderID;
        }

        public ExpressOrderBean getExpressOrder() {
            return ExpressOrder;
        }

        public String getRecManPrintArea() {
            return RecManPrintArea;
        }

        public String getRecManPrintStreet() {
            return RecManPrintStreet;
        }

        /**
         * The return type is List<?> even though setButtonList accepts only List<BaseActionBean>.
         * Through this reference, elements come back typed as Object and need a cast before
         * BaseActionBean methods can be called. The compiler also refuses to add any element other
         * than null through it.
         */
        public List<?> getButtonList() {
            return ButtonList;
        }

        public String getRemark() {
            return Remark;
        }

        public String getSaledOrderTypeName() {
            return SaledOrderTypeName;
        }

        public int getSignState() {
            return SignState;
        }

        /**
         * Returns the primitive state code, with 0 when unset. The matching StateName and
         * StateClass strings are not updated alongside it and have to be read separately.
         */
        public int getState() {
            return State;
        }

        public String getSignRemark() {
            return SignRemark;
        }

        public String getStateClass() {
            return StateClass;
        }

        public String getStateName() {
            return StateName;
        }

        public String getPickUpPersonnelMobile() {
            return PickUpPersonnelMobile;
        }

        public String getPickUpPersonnel() {
            return PickUpPersonnel;
        }

        public int getSaledOrderType() {
            return SaledOrderType;
        }

        public void setDeliveryNetWorkName(String DeliveryNetWorkName) {
            this.DeliveryNetWorkName = DeliveryNetWorkName;
        }

        public void setDeliveryPersonnel(String DeliveryPersonnel) {
            this.DeliveryPersonnel = DeliveryPersonnel;
        }

        public void setDeliveryPersonnelMobile(String DeliveryPersonnelMobile) {
            this.DeliveryPersonnelMobile = DeliveryPersonnelMobile;
        }

        public void setOrderNumber(String OrderNumber) {
            this.OrderNumber = OrderNumber;
        }

        public void setRecManMobile(String RecManMobile) {
            this.RecManMobile = RecManMobile;
        }

        public void setSendManMobile(String SendManMobile) {
            this.SendManMobile = SendManMobile;
        }

        /**
         * Stores the caller's list itself. Later changes that the caller makes to that same list
         * object are therefore visible through getOtherActionList.
         */
        public void setOtherActionList(List<BaseActionBean> OtherActionList) {
            this.OtherActionList = OtherActionList;
        }

        /**
         * The parameter here is lower-case productDetails while the field is ProductDetails.
         * Because Java names are case-sensitive, the two do not clash, so the assignment needs no
         * this. prefix to reach the field.
         */
        public void setProductDetails(List<DetailsBean> productDetails) {
            ProductDetails = productDetails;
        }

        public void setDeliveryType(int DeliveryType) {
            this.DeliveryType = DeliveryType;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public void setReturnGoodsRemark(String ReturnGoodsRemark) {
            this.ReturnGoodsRemark = ReturnGoodsRemark;
        }

        public void setSendManName(String SendManName) {
            this.SendManName = SendManName;
        }

        public void setSendManPrintStreet(String SendManPrintStreet) {
            this.SendManPrintStreet = SendManPrintStreet;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setSaledID(String SaledID) {
            this.SaledID = SaledID;
        }

        public void setSaledNumber(String SaledNumber) {
            this.SaledNumber = SaledNumber;
        }

        public void setAuditMsg(String AuditMsg) {
            this.AuditMsg = AuditMsg;
        }

        public void setAuditState(int AuditState) {
            this.AuditState = AuditState;
        }

        public void setExpressOrderID(String ExpressOrderID) {
            this.ExpressOrderID = ExpressOrderID;
        }

        public void setExpressOrderNumber(String ExpressOrderNumber) {
            this.ExpressOrderNumber = ExpressOrderNumber;
        }

        public void setRecManName(String RecManName) {
            this.RecManName = RecManName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public void setExpressOrderOffLine(ExpressOrderOffLineBean ExpressOrderOffLine) {
            this.ExpressOrderOffLine = ExpressOrderOffLine;
        }

        public void setPickUpTime(String PickUpTime) {
            this.PickUpTime = PickUpTime;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setDeliveryTypeName(String DeliveryTypeName) {
            this.DeliveryTypeName = DeliveryTypeName;
        }

        public void setDeliveryTime(String DeliveryTime) {
            this.DeliveryTime = DeliveryTime;
        }

        public void setSendManPrintArea(String SendManPrintArea) {
            this.SendManPrintArea = SendManPrintArea;
        }

        /**
         * Same pattern as setProductDetails: the parameter details and the field Details differ
         * only in case, so they are distinct names and the plain assignment writes the field.
         */
        public void setDetails(List<DetailsBean> details) {
            Details = details;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setReceiptNetWorkID(String ReceiptNetWorkID) {
            this.ReceiptNetWorkID = ReceiptNetWorkID;
        }

        public void setProcesses(List<ProcessesBean> Processes) {
            this.Processes = Processes;
        }

        public void setActionList(List<BaseActionBean> ActionList) {
            this.ActionList = ActionList;
        }

        public void setOrderID(String OrderID) {
            this.OrderID = OrderID;
        }

        public void setExpressOrder(ExpressOrderBean ExpressOrder) {
            this.ExpressOrder = ExpressOrder;
        }

        public void setRecManPrintArea(String RecManPrintArea) {
            this.RecManPrintArea = RecManPrintArea;
        }

        public void setRecManPrintStreet(String RecManPrintStreet) {
            this.RecManPrintStreet = RecManPrintStreet;
        }

        /**
         * This setter accepts only List<BaseActionBean>, which is narrower than the List<?> that
         * getButtonList returns. Every list stored through this setter therefore holds
         * BaseActionBean elements.
         */
        public void setButtonList(List<BaseActionBean> ButtonList) {
            this.ButtonList = ButtonList;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setSaledOrderTypeName(String SaledOrderTypeName) {
            this.SaledOrderTypeName = SaledOrderTypeName;
        }

        public void setSignState(int SignState) {
            this.SignState = SignState;
        }

        /**
         * Writes any int, negatives included, with no range check. StateName and StateClass are
         * left as they were, so setting only the code can leave stale display text beside it.
         */
        public void setState(int State) {
            this.State = State;
        }

        public void setSignRemark(String SignRemark) {
            this.SignRemark = SignRemark;
        }

        public void setStateClass(String StateClass) {
            this.StateClass = StateClass;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }


        public void setPickUpPersonnelMobile(String PickUpPersonnelMobile) {
            this.PickUpPersonnelMobile = PickUpPersonnelMobile;
        }

        public void setPickUpPersonnel(String PickUpPersonnel) {
            this.PickUpPersonnel = PickUpPersonnel;
        }

        /**
         * Stores the code only; SaledOrderTypeName keeps its previous value until
         * setSaledOrderTypeName is called too.
         */
        public void setSaledOrderType(int SaledOrderType) {
            this.SaledOrderType = SaledOrderType;
        }

        /**
         * Small record with two int codes, three strings, a flag and an untyped list. Like the
         * other nested types, it is static and holds no reference to an enclosing ResultValueBean.
         * None of the fields declared in this file uses this type.
         */
        public static class OtherActionListBean {

            private int FiledType;
            private int TableType;
            private String Icon;
            private String Key;
            private String Value;
            /**
             * A primitive boolean that defaults to false. Its reader is isException, following the
             * JavaBeans is-prefix form for booleans.
             */
            private boolean Exception;
            /**
             * Because the list is typed List<?>, its elements read back as Object. Through this
             * type nothing but null can be added, so a caller that builds the list must do so
             * before passing it to setObjList.
             */
            private List<?> ObjList;

            public int getFiledType() {
                return FiledType;
            }

            public int getTableType() {
                return TableType;
            }

            public String getIcon() {
                return Icon;
            }

            public String getKey() {
                return Key;
            }

            public String getValue() {
                return Value;
            }

            public boolean isException() {
                return Exception;
            }

            public List<?> getObjList() {
                return ObjList;
            }

            public void setFiledType(int FiledType) {
                this.FiledType = FiledType;
            }

            public void setTableType(int TableType) {
                this.TableType = TableType;
            }

            public void setIcon(String Icon) {
                this.Icon = Icon;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public void setException(boolean Exception) {
                this.Exception = Exception;
            }

            public void setObjList(List<?> ObjList) {
                this.ObjList = ObjList;
            }
        }

        /**
         * Express record whose fields are mostly typed Object, with a handful of int codes, one
         * double and one boolean. Its fields have the same names and types as those of
         * ExpressOrderBean below, but the two are distinct classes: a value of one type cannot be
         * stored in a field of the other.
         */
        public static class ExpressOrderOffLineBean {

            /**
             * Object-typed fields hold whatever value was set and return it unchanged. A caller
             * that needs a String or a number must check its runtime type first, since a cast to
             * the wrong type throws ClassCastException.
             */
            private Object CancelMsg;
            /**
             * Freight is a binary double. For example, 0.1 + 0.2 evaluates to 0.30000000000000004,
             * so freight totals built by repeated addition can drift. Converting with
             * BigDecimal.valueOf before summing keeps the cents exact.
             */
            private double Freight;
            private Object RecManMobile;
            private Object Monitormessage;
            private Object PickupDate;
            private Object PickupStartTime;
            private Object ServiceSpaceID;
            private Object RecManName;
            private Object SendManPrintStreet;
            /**
             * The int codes here (State, DeliveryStatus, SubscribeStatus, OrderType,
             * MonitorStatus, PaymentType, ExpressType, GoodsCategoryType, PickupDayType) are
             * primitives. Each one reads 0 when never set, and no setter checks its range.
             */
            private int State;
            private Object RecManID;
            private int DeliveryStatus;
            private Object PickupEndTime;
            private Object Salt;
            private Object GoodsWeight;
            private boolean IsSubscribe;
            private int SubscribeStatus;
            private Object SendManName;
            private int OrderType;
            private int MonitorStatus;
            private Object ExpressNumber;
            private Object SendManPrintArea;
            private Object RecManPrintStreet;
            private int PaymentType;
            private Object CreateID;
            private Object TrackList;
            private Object PickupDateSlot;
            private Object SendManMobile;
            private Object TaskID;
            private int ExpressType;
            private Object Com;
            private Object RecManPrintArea;
            private Object ComName;
            private Object CourierName;
            private Object CreateTime;
            private Object Remark;
            private Object CourierMobile;
            private Object OrderID;
            private int GoodsCategoryType;
            private Object SubscribeMessage;
            private int PickupDayType;
            private Object ID;
            private Object GoodsCategoryTypeName;
            private Object SendManID;
            private Object UploadImgPaths;

            public Object getCancelMsg() {
                return CancelMsg;
            }

            public double getFreight() {
                return Freight;
            }

            public Object getRecManMobile() {
                return RecManMobile;
            }

            public Object getMonitormessage() {
                return Monitormessage;
            }

            public Object getPickupDate() {
                return PickupDate;
            }

            public Object getPickupStartTime() {
                return PickupStartTime;
            }

            public Object getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public Object getRecManName() {
                return RecManName;
            }

            public Object getSendManPrintStreet() {
                return SendManPrintStreet;
            }

            public int getState() {
                return State;
            }

            public Object getRecManID() {
                return RecManID;
            }

            public int getDeliveryStatus() {
                return DeliveryStatus;
            }

            public Object getPickupEndTime() {
                return PickupEndTime;
            }

            public Object getSalt() {
                return Salt;
            }

            public Object getGoodsWeight() {
                return GoodsWeight;
            }

            /**
             * The field IsSubscribe yields the accessor pair isIsSubscribe and setIsSubscribe.
             * JavaBeans introspection strips the is or set prefix and reports both under the
             * single property name isSubscribe.
             */
            public boolean isIsSubscribe() {
                return IsSubscribe;
            }

            public int getSubscribeStatus() {
                return SubscribeStatus;
            }

            public Object getSendManName() {
                return SendManName;
            }

            public int getOrderType() {
                return OrderType;
            }

            public int getMonitorStatus() {
                return MonitorStatus;
            }

            public Object getExpressNumber() {
                return ExpressNumber;
            }

            public Object getSendManPrintArea() {
                return SendManPrintArea;
            }

            public Object getRecManPrintStreet() {
                return RecManPrintStreet;
            }

            public int getPaymentType() {
                return PaymentType;
            }

            public Object getCreateID() {
                return CreateID;
            }

            public Object getTrackList() {
                return TrackList;
            }

            public Object getPickupDateSlot() {
                return PickupDateSlot;
            }

            public Object getSendManMobile() {
                return SendManMobile;
            }

            public Object getTaskID() {
                return TaskID;
            }

            public int getExpressType() {
                return ExpressType;
            }

            public Object getCom() {
                return Com;
            }

            public Object getRecManPrintArea() {
                return RecManPrintArea;
            }

            public Object getComName() {
                return ComName;
            }

            public Object getCourierName() {
                return CourierName;
            }

            public Object getCreateTime() {
                return CreateTime;
            }

            public Object getRemark() {
                return Remark;
            }

            public Object getCourierMobile() {
                return CourierMobile;
            }

            public Object getOrderID() {
                return OrderID;
            }

            public int getGoodsCategoryType() {
                return GoodsCategoryType;
            }

            public Object getSubscribeMessage() {
                return SubscribeMessage;
            }

            public int getPickupDayType() {
                return PickupDayType;
            }

            public Object getID() {
                return ID;
            }

            public Object getGoodsCategoryTypeName() {
                return GoodsCategoryTypeName;
            }

            public Object getSendManID() {
                return SendManID;
            }

            public Object getUploadImgPaths() {
                return UploadImgPaths;
            }

            /**
             * Like every setter in this class, this stores the given reference without copying or
             * type checking. Passing null clears the field.
             */
            public void setCancelMsg(Object CancelMsg) {
                this.CancelMsg = CancelMsg;
            }

            public void setFreight(double Freight) {
                this.Freight = Freight;
            }

            public void setRecManMobile(Object RecManMobile) {
                this.RecManMobile = RecManMobile;
            }

            public void setMonitormessage(Object Monitormessage) {
                this.Monitormessage = Monitormessage;
            }

            public void setPickupDate(Object PickupDate) {
                this.PickupDate = PickupDate;
            }

            public void setPickupStartTime(Object PickupStartTime) {
                this.PickupStartTime = PickupStartTime;
            }

            public void setServiceSpaceID(Object ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setRecManName(Object RecManName) {
                this.RecManName = RecManName;
            }

            public void setSendManPrintStreet(Object SendManPrintStreet) {
                this.SendManPrintStreet = SendManPrintStreet;
            }

            public void setState(int State) {
                this.State = State;
            }

            public void setRecManID(Object RecManID) {
                this.RecManID = RecManID;
            }

            public void setDeliveryStatus(int DeliveryStatus) {
                this.DeliveryStatus = DeliveryStatus;
            }

            public void setPickupEndTime(Object PickupEndTime) {
                this.PickupEndTime = PickupEndTime;
            }

            public void setSalt(Object Salt) {
                this.Salt = Salt;
            }

            public void setGoodsWeight(Object GoodsWeight) {
                this.GoodsWeight = GoodsWeight;
            }

            public void setIsSubscribe(boolean IsSubscribe) {
                this.IsSubscribe = IsSubscribe;
            }

            public void setSubscribeStatus(int SubscribeStatus) {
                this.SubscribeStatus = SubscribeStatus;
            }

            public void setSendManName(Object SendManName) {
                this.SendManName = SendManName;
            }

            public void setOrderType(int OrderType) {
                this.OrderType = OrderType;
            }

            public void setMonitorStatus(int MonitorStatus) {
                this.MonitorStatus = MonitorStatus;
            }

            public void setExpressNumber(Object ExpressNumber) {
                this.ExpressNumber = ExpressNumber;
            }

            public void setSendManPrintArea(Object SendManPrintArea) {
                this.SendManPrintArea = SendManPrintArea;
            }

            public void setRecManPrintStreet(Object RecManPrintStreet) {
                this.RecManPrintStreet = RecManPrintStreet;
            }

            public void setPaymentType(int PaymentType) {
                this.PaymentType = PaymentType;
            }

            public void setCreateID(Object CreateID) {
                this.CreateID = CreateID;
            }

            public void setTrackList(Object TrackList) {
                this.TrackList = TrackList;
            }

            public void setPickupDateSlot(Object PickupDateSlot) {
                this.PickupDateSlot = PickupDateSlot;
            }

            public void setSendManMobile(Object SendManMobile) {
                this.SendManMobile = SendManMobile;
            }

            public void setTaskID(Object TaskID) {
                this.TaskID = TaskID;
            }

            public void setExpressType(int ExpressType) {
                this.ExpressType = ExpressType;
            }

            public void setCom(Object Com) {
                this.Com = Com;
            }

            public void setRecManPrintArea(Object RecManPrintArea) {
                this.RecManPrintArea = RecManPrintArea;
            }

            public void setComName(Object ComName) {
                this.ComName = ComName;
            }

            public void setCourierName(Object CourierName) {
                this.CourierName = CourierName;
            }

            public void setCreateTime(Object CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }

            public void setCourierMobile(Object CourierMobile) {
                this.CourierMobile = CourierMobile;
            }

            public void setOrderID(Object OrderID) {
                this.OrderID = OrderID;
            }

            public void setGoodsCategoryType(int GoodsCategoryType) {
                this.GoodsCategoryType = GoodsCategoryType;
            }

            public void setSubscribeMessage(Object SubscribeMessage) {
                this.SubscribeMessage = SubscribeMessage;
            }

            public void setPickupDayType(int PickupDayType) {
                this.PickupDayType = PickupDayType;
            }

            public void setID(Object ID) {
                this.ID = ID;
            }

            public void setGoodsCategoryTypeName(Object GoodsCategoryTypeName) {
                this.GoodsCategoryTypeName = GoodsCategoryTypeName;
            }

            public void setSendManID(Object SendManID) {
                this.SendManID = SendManID;
            }

            public void setUploadImgPaths(Object UploadImgPaths) {
                this.UploadImgPaths = UploadImgPaths;
            }
        }

        /**
         * One item line, used by both Details and ProductDetails. It holds identity strings (ID,
         * Code, Type, Spec, Name, Brand, ImgUrl), three string prices plus an untyped Price, two
         * counts and two flags. The one field named in lower case, isChecked, is used only through
         * its own accessors.
         */
        public static class DetailsBean {

            /**
             * Price is typed Object while NetworkPrice, CustomerPrice and StaffPrice are Strings.
             * To do arithmetic, a caller must parse the strings, for example Double.parseDouble on
             * "12.50" gives 12.5, and must inspect Price's runtime type before use. A non-numeric
             * string makes the parse throw NumberFormatException.
             */
            private Object Price;
            private String ID;
            private int IsCharge;
            private String NetworkPrice;
            private String CustomerPrice;
            private String StaffPrice;
            private String Code;
            private String Type;
            private String Spec;
            private String Name;
            /**
             * Count and BackCount are separate ints, and no relation between them is checked here.
             * Any int, negatives included, is stored as given, so a bound such as BackCount not
             * exceeding Count has to be kept by the caller.
             */
            private int Count;
            private int BackCount;
            private String Brand;
            private String ImgUrl;
            private Object Unit;
            /**
             * Unlike its neighbours, this field name starts in lower case. It defaults to false,
             * and since it is a primitive it can never be null.
             */
            private boolean isChecked;
            private boolean IsNew;

            public Object getPrice() {
                return Price;
            }

            public String getID() {
                return ID;
            }

            public int getIsCharge() {
                return IsCharge;
            }

            public String getNetworkPrice() {
                return NetworkPrice;
            }

            public String getCustomerPrice() {
                return CustomerPrice;
            }

            public String getStaffPrice() {
                return StaffPrice;
            }

            public String getCode() {
                return Code;
            }

            public String getType() {
                return Type;
            }

            public String getSpec() {
                return Spec;
            }

            public String getName() {
                return Name;
            }

            public int getCount() {
                return Count;
            }

            public int getBackCount() {
                return BackCount;
            }

            public String getBrand() {
                return Brand;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public Object getUnit() {
                return Unit;
            }

            /**
             * The accessor name isIsChecked with setIsChecked gives the JavaBeans property
             * isChecked. Likewise, isIsNew with setIsNew gives the property isNew.
             */
            public boolean isIsChecked() {
                return isChecked;
            }

            public boolean isIsNew() {
                return IsNew;
            }

            public void setPrice(Object Price) {
                this.Price = Price;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            /**
             * IsCharge is an int, not a boolean, so it can hold values other than 0 and 1. Nothing
             * here restricts its range.
             */
            public void setIsCharge(int IsCharge) {
                this.IsCharge = IsCharge;
            }

            public void setNetworkPrice(String NetworkPrice) {
                this.NetworkPrice = NetworkPrice;
            }

            public void setCustomerPrice(String CustomerPrice) {
                this.CustomerPrice = CustomerPrice;
            }

            public void setStaffPrice(String StaffPrice) {
                this.StaffPrice = StaffPrice;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public void setSpec(String Spec) {
                this.Spec = Spec;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public void setBackCount(int BackCount) {
                this.BackCount = BackCount;
            }

            public void setBrand(String Brand) {
                this.Brand = Brand;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public void setUnit(Object Unit) {
                this.Unit = Unit;
            }

            public void setIsChecked(boolean isChecked) {
                this.isChecked = isChecked;
            }

            public void setIsNew(boolean IsNew) {
                this.IsNew = IsNew;
            }
        }

        /**
         * Implements Serializable, and every field is a String or an int, so Java serialization
         * can write an instance directly. It is static and holds no reference to an enclosing
         * object, so serializing it does not pull in ResultValueBean, which is not Serializable.
         */
        public static class ProcessesBean implements Serializable {

            private String ActionName;
            private String Description;
            private String StaffID;
            private String ID;
            private String HandedTime;
            /**
             * Action is a primitive int code, and ActionName is its separately stored text. The
             * two are written by different setters and are not kept in step here.
             */
            private int Action;
            private String ServiceNetworkID;
            private String ServiceSpaceID;
            private String SaledDistributionID;
            private String ServiceNetworkName;
            private String StaffName;

            public String getActionName() {
                return ActionName;
            }

            public String getDescription() {
                return Description;
            }

            public String getStaffID() {
                return StaffID;
            }

            public String getID() {
                return ID;
            }

            public String getHandedTime() {
                return HandedTime;
            }

            public int getAction() {
                return Action;
            }

            public String getServiceNetworkID() {
                return ServiceNetworkID;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public String getSaledDistributionID() {
                return SaledDistributionID;
            }

            public String getServiceNetworkName() {
                return ServiceNetworkName;
            }

            public String getStaffName() {
                return StaffName;
            }

            public void setActionName(String ActionName) {
                this.ActionName = ActionName;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setStaffID(String StaffID) {
                this.StaffID = StaffID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setHandedTime(String HandedTime) {
                this.HandedTime = HandedTime;
            }

            public void setAction(int Action) {
                this.Action = Action;
            }

            public void setServiceNetworkID(String ServiceNetworkID) {
                this.ServiceNetworkID = ServiceNetworkID;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setSaledDistributionID(String SaledDistributionID) {
                this.SaledDistributionID = SaledDistributionID;
            }

            public void setServiceNetworkName(String ServiceNetworkName) {
                this.ServiceNetworkName = ServiceNetworkName;
            }

            public void setStaffName(String StaffName) {
                this.StaffName = StaffName;
            }
        }

        /**
         * Declares the same 45 fields with the same types as ExpressOrderOffLineBean, only in a
         * different order. Because the two classes are unrelated, code that copies data between
         * them must copy each field explicitly. A field added to one is not present in the other
         * unless it is added there too.
         */
        public static class ExpressOrderBean {

            /**
             * This Freight is independent of ExpressOrderOffLineBean's Freight. The same
             * floating-point caution applies: sum through BigDecimal.valueOf to keep exact cents.
             */
            private double Freight;
            private Object PickupStartTime;
            private Object ServiceSpaceID;
            private Object SendManPrintStreet;
            private int State;
            private Object PickupEndTime;
            private Object Salt;
            private Object GoodsWeight;
            private boolean IsSubscribe;
            private int SubscribeStatus;
            private Object SendManName;
            private int MonitorStatus;
            private Object ExpressNumber;
            private Object SendManPrintArea;
            private Object RecManPrintStreet;
            private int PaymentType;
            private Object CreateID;
            private Object TrackList;
            private Object PickupDateSlot;
            private Object SendManMobile;
            private Object TaskID;
            private int ExpressType;
            private Object CancelMsg;
            private Object Com;
            private Object RecManPrintArea;
            private Object ComName;
            private Object CourierName;
            private Object CreateTime;
            private Object Remark;
            private Object CourierMobile;
            private Object OrderID;
            private int GoodsCategoryType;
            private Object SubscribeMessage;
            private int PickupDayType;
            private Object ID;
            private Object GoodsCategoryTypeName;
            private Object SendManID;
            private int DeliveryStatus;
            private Object Monitormessage;
            private Object PickupDate;
            private Object RecManID;
            private Object RecManMobile;
            private int OrderType;
            private Object RecManName;
            private Object UploadImgPaths;

            public double getFreight() {
                return Freight;
            }

            public Object getPickupStartTime() {
                return PickupStartTime;
            }

            public Object getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public Object getSendManPrintStreet() {
                return SendManPrintStreet;
            }

            public int getState() {
                return State;
            }

            public Object getPickupEndTime() {
                return PickupEndTime;
            }

            public Object getSalt() {
                return Salt;
            }

            public Object getGoodsWeight() {
                return GoodsWeight;
            }

            /**
             * The accessor pair isIsSubscribe and setIsSubscribe gives the JavaBeans property
             * isSubscribe, matching the offline record's pair.
             */
            public boolean isIsSubscribe() {
                return IsSubscribe;
            }

            public int getSubscribeStatus() {
                return SubscribeStatus;
            }

            public Object getSendManName() {
                return SendManName;
            }

            public int getMonitorStatus() {
                return MonitorStatus;
            }

            public Object getExpressNumber() {
                return ExpressNumber;
            }

            public Object getSendManPrintArea() {
                return SendManPrintArea;
            }

            public Object getRecManPrintStreet() {
                return RecManPrintStreet;
            }

            public int getPaymentType() {
                return PaymentType;
            }

            public Object getCreateID() {
                return CreateID;
            }

            public Object getTrackList() {
                return TrackList;
            }

            public Object getPickupDateSlot() {
                return PickupDateSlot;
            }

            public Object getSendManMobile() {
                return SendManMobile;
            }

            public Object getTaskID() {
                return TaskID;
            }

            public int getExpressType() {
                return ExpressType;
            }

            public Object getCancelMsg() {
                return CancelMsg;
            }

            public Object getCom() {
                return Com;
            }

            public Object getRecManPrintArea() {
                return RecManPrintArea;
            }

            public Object getComName() {
                return ComName;
            }

            public Object getCourierName() {
                return CourierName;
            }

            public Object getCreateTime() {
                return CreateTime;
            }

            public Object getRemark() {
                return Remark;
            }

            public Object getCourierMobile() {
                return CourierMobile;
            }

            public Object getOrderID() {
                return OrderID;
            }

            public int getGoodsCategoryType() {
                return GoodsCategoryType;
            }

            public Object getSubscribeMessage() {
                return SubscribeMessage;
            }

            public int getPickupDayType() {
                return PickupDayType;
            }

            public Object getID() {
                return ID;
            }

            public Object getGoodsCategoryTypeName() {
                return GoodsCategoryTypeName;
            }

            public Object getSendManID() {
                return SendManID;
            }

            /**
             * Returns the primitive code, which is 0 when never set. It is not linked to the
             * DeliveryStatus of ExpressOrderOffLineBean.
             */
            public int getDeliveryStatus() {
                return DeliveryStatus;
            }

            public Object getMonitormessage() {
                return Monitormessage;
            }

            public Object getPickupDate() {
                return PickupDate;
            }

            public Object getRecManID() {
                return RecManID;
            }

            public Object getRecManMobile() {
                return RecManMobile;
            }

            public int getOrderType() {
                return OrderType;
            }

            public Object getRecManName() {
                return RecManName;
            }

            public Object getUploadImgPaths() {
                return UploadImgPaths;
            }

            public void setFreight(double Freight) {
                this.Freight = Freight;
            }

            public void setPickupStartTime(Object PickupStartTime) {
                this.PickupStartTime = PickupStartTime;
            }

            public void setServiceSpaceID(Object ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setSendManPrintStreet(Object SendManPrintStreet) {
                this.SendManPrintStreet = SendManPrintStreet;
            }

            public void setState(int State) {
                this.State = State;
            }

            public void setPickupEndTime(Object PickupEndTime) {
                this.PickupEndTime = PickupEndTime;
            }

            public void setSalt(Object Salt) {
                this.Salt = Salt;
            }

            public void setGoodsWeight(Object GoodsWeight) {
                this.GoodsWeight = GoodsWeight;
            }

            public void setIsSubscribe(boolean IsSubscribe) {
                this.IsSubscribe = IsSubscribe;
            }

            public void setSubscribeStatus(int SubscribeStatus) {
                this.SubscribeStatus = SubscribeStatus;
            }

            public void setSendManName(Object SendManName) {
                this.SendManName = SendManName;
            }

            public void setMonitorStatus(int MonitorStatus) {
                this.MonitorStatus = MonitorStatus;
            }

            public void setExpressNumber(Object ExpressNumber) {
                this.ExpressNumber = ExpressNumber;
            }

            public void setSendManPrintArea(Object SendManPrintArea) {
                this.SendManPrintArea = SendManPrintArea;
            }

            public void setRecManPrintStreet(Object RecManPrintStreet) {
                this.RecManPrintStreet = RecManPrintStreet;
            }

            public void setPaymentType(int PaymentType) {
                this.PaymentType = PaymentType;
            }

            public void setCreateID(Object CreateID) {
                this.CreateID = CreateID;
            }

            public void setTrackList(Object TrackList) {
                this.TrackList = TrackList;
            }

            public void setPickupDateSlot(Object PickupDateSlot) {
                this.PickupDateSlot = PickupDateSlot;
            }

            public void setSendManMobile(Object SendManMobile) {
                this.SendManMobile = SendManMobile;
            }

            public void setTaskID(Object TaskID) {
                this.TaskID = TaskID;
            }

            public void setExpressType(int ExpressType) {
                this.ExpressType = ExpressType;
            }

            public void setCancelMsg(Object CancelMsg) {
                this.CancelMsg = CancelMsg;
            }

            public void setCom(Object Com) {
                this.Com = Com;
            }

            public void setRecManPrintArea(Object RecManPrintArea) {
                this.RecManPrintArea = RecManPrintArea;
            }

            public void setComName(Object ComName) {
                this.ComName = ComName;
            }

            public void setCourierName(Object CourierName) {
                this.CourierName = CourierName;
            }

            public void setCreateTime(Object CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }

            public void setCourierMobile(Object CourierMobile) {
                this.CourierMobile = CourierMobile;
            }

            public void setOrderID(Object OrderID) {
                this.OrderID = OrderID;
            }

            public void setGoodsCategoryType(int GoodsCategoryType) {
                this.GoodsCategoryType = GoodsCategoryType;
            }

            public void setSubscribeMessage(Object SubscribeMessage) {
                this.SubscribeMessage = SubscribeMessage;
            }

            public void setPickupDayType(int PickupDayType) {
                this.PickupDayType = PickupDayType;
            }

            /**
             * ID is typed Object here, whereas ResultValueBean's ID and its ExpressOrderID are
             * Strings. A caller comparing the two should compare their string forms, because
             * String.equals returns false for an argument that is not a String.
             */
            public void setID(Object ID) {
                this.ID = ID;
            }

            public void setGoodsCategoryTypeName(Object GoodsCategoryTypeName) {
                this.GoodsCategoryTypeName = GoodsCategoryTypeName;
            }

            public void setSendManID(Object SendManID) {
                this.SendManID = SendManID;
            }

            public void setDeliveryStatus(int DeliveryStatus) {
                this.DeliveryStatus = DeliveryStatus;
            }

            public void setMonitormessage(Object Monitormessage) {
                this.Monitormessage = Monitormessage;
            }

            public void setPickupDate(Object PickupDate) {
                this.PickupDate = PickupDate;
            }

            public void setRecManID(Object RecManID) {
                this.RecManID = RecManID;
            }

            public void setRecManMobile(Object RecManMobile) {
                this.RecManMobile = RecManMobile;
            }

            public void setOrderType(int OrderType) {
                this.OrderType = OrderType;
            }

            public void setRecManName(Object RecManName) {
                this.RecManName = RecManName;
            }

            /**
             * Stores the value unchanged. Despite the plural name, the field is typed Object, so a
             * caller expecting a list must check its runtime type before casting.
             */
            public void setUploadImgPaths(Object UploadImgPaths) {
                this.UploadImgPaths = UploadImgPaths;
            }
        }
    }
}
