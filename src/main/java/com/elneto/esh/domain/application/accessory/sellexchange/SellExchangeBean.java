/*
 * Holds a nested record tree as plain mutable data: a status code and error message at the top,
 * then a list of records, each of which carries order, audit, state, sender, receiver, pickup,
 * delivery and customer values plus two nested express-order objects. Values move only through
 * setters and getters. No method checks, converts or copies anything, so each getter returns
 * exactly what the last setter stored, or the Java default (null, 0, 0.0 or false) if that setter
 * never ran. No call order is required, and nothing here is synchronized.
 */
package com.elneto.esh.domain.application.accessory.sellexchange;

import java.util.List;

/**
 * Top level of the tree: a status pair plus the record list. The class keeps no rule linking the
 * code, the message and the list, so a nonzero code with a null message, or the reverse, is stored
 * exactly as given.
 */
public class SellExchangeBean {

    /**
     * Null until setErrorMsg runs. No trimming, length check or default text is applied.
     */
    private String ErrorMsg;
    /**
     * Primitive int, so an instance whose code was never set reads 0. That cannot be told apart
     * from a code that was explicitly set to 0.
     */
    private int ResultCode;
    /**
     * Null until a list is stored, which is different from an empty list. Callers iterating it
     * should check for null first, or a NullPointerException follows.
     */
    private List<ResultValueBean> ResultValue;

    /**
     * Returns the field as stored, so a missing message comes back as null rather than an empty
     * string.
     */
    public String getErrorMsg() {
        return ErrorMsg;
    }

    /**
     * Returns the raw int with no mapping to a meaning; interpreting the value is left entirely to
     * the caller.
     */
    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Hands back the same List object that was stored, not a copy. Adding or removing elements
     * through the returned list therefore changes what every later call sees.
     */
    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is what makes the
     * assignment reach the field. Without it the parameter would be assigned to itself and the
     * field would keep its old value.
     */
    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    /**
     * Accepts any int, negatives included; no range is enforced here.
     */
    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    /**
     * Stores the caller's list by reference. Later changes the caller makes to that list show up
     * through getResultValue, and passing null clears the field.
     */
    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * One record of the result list. It is static, so it can be built without any outer
     * SellExchangeBean instance. Its scalar data is flattened into String and int fields, while
     * the express-order data sits in two nested objects.
     */
    public static class ResultValueBean {

        /**
         * Identifiers such as ID, OrderID and ExpressOrderID are Strings here, but the nested
         * beans hold their own ID and OrderID as Object. Matching a record to its nested order
         * therefore needs an explicit conversion on one side.
         */
        private String ID;
        /**
         * CreateTime, PickUpTime and DeliveryTime are plain strings with no parsed date type. Any
         * sorting or comparison over them works on text unless the caller parses them first.
         */
        private String CreateTime;
        private String AuditMsg;
        /**
         * AuditState, State, SignState, SaledOrderType and DeliveryType are ints that read 0 until
         * set. None is mapped to a name here; StateName and SaledOrderTypeName are filled by their
         * own setters, so a code and its name can disagree.
         */
        private int AuditState;
        private String Number;
        private String OrderID;
        private String OrderNumber;
        private int State;
        private String Remark;
        private String ServiceSpaceID;
        private int SignState;
        /**
         * Sender data is split into name, mobile, area and street, mirroring the receiver group
         * below it. No field in either group is checked for format or presence.
         */
        private String SendManName;
        private String SendManMobile;
        private String SendManPrintArea;
        private String SendManPrintStreet;
        private String RecManName;
        private String RecManMobile;
        private String RecManPrintArea;
        private String RecManPrintStreet;
        /**
         * Pickup and delivery each carry a time, a personnel name and a personnel mobile, all as
         * independent strings with no link enforced between them.
         */
        private String PickUpTime;
        private String PickUpPersonnel;
        private String PickUpPersonnelMobile;
        private String DeliveryTime;
        private String DeliveryPersonnel;
        private String DeliveryPersonnelMobile;
        private String ExpressOrderID;
        private String SignRemark;
        private String StateName;
        private String StateClass;
        private String ExpressOrderNumber;
        /**
         * The two nested objects are independent fields. Either or both may be null, and setting
         * one never clears or updates the other.
         */
        private ExpressOrderBean ExpressOrder;
        private ExpressOrderOffLineBean ExpressOrderOffLine;
        private String ReceiptNetWorkID;
        private String DeliveryTypeName;
        private String ReturnGoodsRemark;
        private int SaledOrderType;
        private String SaledOrderTypeName;
        private int DeliveryType;
        private String DeliveryNetWorkName;
        private String CustomerID;
        private String CustomerName;
        private String SaledNumber;
        private String SaledID;
        /**
         * These five lists are declared with an unbounded wildcard. Reading an element yields
         * Object, and the compiler rejects add() with any argument except null.
         */
        private List<?> ActionList;
        private List<?> ButtonList;
        private List<?> OtherActionList;
        private List<?> Processes;
        private List<?> Details;

        /**
         * Returns the stored list itself. For example, getActionList().get(0) is typed Object and
         * must be cast by the caller before any specific use.
         */
        public List<?> getActionList() {
            return ActionList;
        }

        /**
         * No this. prefix is needed because the parameter differs in case from the field. Java
         * names are case sensitive, so actionList and ActionList are separate variables.
         */
        public void setActionList(List<?> actionList) {
            ActionList = actionList;
        }

        /**
         * Gives back null if setButtonList was never called, since nothing initializes the list.
         */
        public List<?> getButtonList() {
            return ButtonList;
        }

        /**
         * Stores any List, whatever its element type, because List<?> accepts List<String>,
         * List<Object> and so on alike.
         */
        public void setButtonList(List<?> buttonList) {
            ButtonList = buttonList;
        }

        /**
         * Same reference semantics as the other wildcard getters: changes through the returned
         * list reach this record.
         */
        public List<?> getOtherActionList() {
            return OtherActionList;
        }

        /**
         * Replaces the whole list reference; any earlier list is simply dropped from this record.
         */
        public void setOtherActionList(List<?> otherActionList) {
            OtherActionList = otherActionList;
        }

        /**
         * Elements come back as Object, so the caller decides what a process entry is.
         */
        public List<?> getProcesses() {
            return Processes;
        }

        /**
         * The lowercase parameter avoids shadowing the field, which is why the plain assignment
         * works here.
         */
        public void setProcesses(List<?> processes) {
            Processes = processes;
        }

        /**
         * Returns null, an empty list, or whatever list was stored, with no distinction made
         * between the first two by this class.
         */
        public List<?> getDetails() {
            return Details;
        }

        /**
         * Stores the list by reference, so the caller keeps the ability to change it afterwards.
         */
        public void setDetails(List<?> details) {
            Details = details;
        }

        /**
         * Returns the string exactly as stored, or null if it was never set.
         */
        public String getID() {
            return ID;
        }

        /**
         * Parameter and field share the name ID, so this.ID is required to write the field.
         */
        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        /**
         * Free text that is independent of AuditState; setting one does not change the other.
         */
        public String getAuditMsg() {
            return AuditMsg;
        }

        public void setAuditMsg(String AuditMsg) {
            this.AuditMsg = AuditMsg;
        }

        /**
         * Reads 0 on a fresh record.
         */
        public int getAuditState() {
            return AuditState;
        }

        public void setAuditState(int AuditState) {
            this.AuditState = AuditState;
        }

        /**
         * Number is a String, so leading zeros or letters are kept as given.
         */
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

        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String OrderNumber) {
            this.OrderNumber = OrderNumber;
        }

        /**
         * Only the int code; the display text lives separately in StateName.
         */
        public int getState() {
            return State;
        }

        /**
         * Any int is accepted, and StateName and StateClass are left untouched.
         */
        public void setState(int State) {
            this.State = State;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        /**
         * Int code that defaults to 0, with SignRemark kept as separate free text.
         */
        public int getSignState() {
            return SignState;
        }

        public void setSignState(int SignState) {
            this.SignState = SignState;
        }

        public String getSendManName() {
            return SendManName;
        }

        public void setSendManName(String SendManName) {
            this.SendManName = SendManName;
        }

        public String getSendManMobile() {
            return SendManMobile;
        }

        public void setSendManMobile(String SendManMobile) {
            this.SendManMobile = SendManMobile;
        }

        public String getSendManPrintArea() {
            return SendManPrintArea;
        }

        public void setSendManPrintArea(String SendManPrintArea) {
            this.SendManPrintArea = SendManPrintArea;
        }

        public String getSendManPrintStreet() {
            return SendManPrintStreet;
        }

        public void setSendManPrintStreet(String SendManPrintStreet) {
            this.SendManPrintStreet = SendManPrintStreet;
        }

        public String getRecManName() {
            return RecManName;
        }

        public void setRecManName(String RecManName) {
            this.RecManName = RecManName;
        }

        public String getRecManMobile() {
            return RecManMobile;
        }

        public void setRecManMobile(String RecManMobile) {
            this.RecManMobile = RecManMobile;
        }

        public String getRecManPrintArea() {
            return RecManPrintArea;
        }

        public void setRecManPrintArea(String RecManPrintArea) {
            this.RecManPrintArea = RecManPrintArea;
        }

        public String getRecManPrintStreet() {
            return RecManPrintStreet;
        }

        public void setRecManPrintStreet(String RecManPrintStreet) {
            this.RecManPrintStreet = RecManPrintStreet;
        }

        public String getPickUpTime() {
            return PickUpTime;
        }

        public void setPickUpTime(String PickUpTime) {
            this.PickUpTime = PickUpTime;
        }

        public String getPickUpPersonnel() {
            return PickUpPersonnel;
        }

        public void setPickUpPersonnel(String PickUpPersonnel) {
            this.PickUpPersonnel = PickUpPersonnel;
        }

        public String getPickUpPersonnelMobile() {
            return PickUpPersonnelMobile;
        }

        public void setPickUpPersonnelMobile(String PickUpPersonnelMobile) {
            this.PickUpPersonnelMobile = PickUpPersonnelMobile;
        }

        /**
         * A raw string with no check that it falls after PickUpTime.
         */
        public String getDeliveryTime() {
            return DeliveryTime;
        }

        public void setDeliveryTime(String DeliveryTime) {
            this.DeliveryTime = DeliveryTime;
        }

        public String getDeliveryPersonnel() {
            return DeliveryPersonnel;
        }

        public void setDeliveryPersonnel(String DeliveryPersonnel) {
            this.DeliveryPersonnel = DeliveryPersonnel;
        }

        public String getDeliveryPersonnelMobile() {
            return DeliveryPersonnelMobile;
        }

        public void setDeliveryPersonnelMobile(String DeliveryPersonnelMobile) {
            this.DeliveryPersonnelMobile = DeliveryPersonnelMobile;
        }

        /**
         * A String id here, while the nested ExpressOrder holds its own ID as Object, so the two
         * are not kept equal by this class.
         */
        public String getExpressOrderID() {
            return ExpressOrderID;
        }

        public void setExpressOrderID(String ExpressOrderID) {
            this.ExpressOrderID = ExpressOrderID;
        }

        public String getSignRemark() {
            return SignRemark;
        }

        public void setSignRemark(String SignRemark) {
            this.SignRemark = SignRemark;
        }

        /**
         * Set independently of State, so nothing guarantees it matches the numeric code.
         */
        public String getStateName() {
            return StateName;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        /**
         * Another display-side string that is stored without interpretation.
         */
        public String getStateClass() {
            return StateClass;
        }

        public void setStateClass(String StateClass) {
            this.StateClass = StateClass;
        }

        /**
         * Separate from any number held inside the nested beans.
         */
        public String getExpressOrderNumber() {
            return ExpressOrderNumber;
        }

        public void setExpressOrderNumber(String ExpressOrderNumber) {
            this.ExpressOrderNumber = ExpressOrderNumber;
        }

        /**
         * Returns the nested object itself, not a copy. Setting fields on the returned
         * ExpressOrderBean changes this record's data directly.
         */
        public ExpressOrderBean getExpressOrder() {
            return ExpressOrder;
        }

        /**
         * Passing null detaches the nested object from this record; the object that was replaced
         * is left unchanged.
         */
        public void setExpressOrder(ExpressOrderBean ExpressOrder) {
            this.ExpressOrder = ExpressOrder;
        }

        /**
         * Same behavior as getExpressOrder but for the second nested object, which is a distinct
         * class and a distinct field.
         */
        public ExpressOrderOffLineBean getExpressOrderOffLine() {
            return ExpressOrderOffLine;
        }

        /**
         * Only an ExpressOrderOffLineBean fits here. An ExpressOrderBean cannot be passed even
         * though it has the same fields, because the two classes share no type.
         */
        public void setExpressOrderOffLine(ExpressOrderOffLineBean ExpressOrderOffLine) {
            this.ExpressOrderOffLine = ExpressOrderOffLine;
        }

        public String getReceiptNetWorkID() {
            return ReceiptNetWorkID;
        }

        public void setReceiptNetWorkID(String ReceiptNetWorkID) {
            this.ReceiptNetWorkID = ReceiptNetWorkID;
        }

        public String getDeliveryTypeName() {
            return DeliveryTypeName;
        }

        public void setDeliveryTypeName(String DeliveryTypeName) {
            this.DeliveryTypeName = DeliveryTypeName;
        }

        public String getReturnGoodsRemark() {
            return ReturnGoodsRemark;
        }

        public void setReturnGoodsRemark(String ReturnGoodsRemark) {
            this.ReturnGoodsRemark = ReturnGoodsRemark;
        }

        /**
         * An int code whose name is carried separately in SaledOrderTypeName.
         */
        public int getSaledOrderType() {
            return SaledOrderType;
        }

        public void setSaledOrderType(int SaledOrderType) {
            this.SaledOrderType = SaledOrderType;
        }

        public String getSaledOrderTypeName() {
            return SaledOrderTypeName;
        }

        public void setSaledOrderTypeName(String SaledOrderTypeName) {
            this.SaledOrderTypeName = SaledOrderTypeName;
        }

        /**
         * Reads 0 until set, and it is not tied to DeliveryTypeName.
         */
        public int getDeliveryType() {
            return DeliveryType;
        }

        public void setDeliveryType(int DeliveryType) {
            this.DeliveryType = DeliveryType;
        }

        public String getDeliveryNetWorkName() {
            return DeliveryNetWorkName;
        }

        public void setDeliveryNetWorkName(String DeliveryNetWorkName) {
            this.DeliveryNetWorkName = DeliveryNetWorkName;
        }

        /**
         * Returned as stored; no lookup of CustomerName is made from it.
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

        public String getSaledNumber() {
            return SaledNumber;
        }

        public void setSaledNumber(String SaledNumber) {
            this.SaledNumber = SaledNumber;
        }

        /**
         * A string id kept apart from SaledNumber; neither is derived from the other.
         */
        public String getSaledID() {
            return SaledID;
        }

        public void setSaledID(String SaledID) {
            this.SaledID = SaledID;
        }

        /**
         * Nested express-order record. It is static, so instances exist on their own without a
         * ResultValueBean. Its fields and types match ExpressOrderOffLineBean one for one but with
         * no shared parent, so code handling both must treat them separately or go through Object.
         */
        public static class ExpressOrderBean {

            /**
             * Most fields here are typed Object, so any value can be stored: a String, a Number, a
             * Map or null. Getters give no type guarantee, and callers need instanceof before
             * casting.
             */
            private Object ID;
            private Object OrderID;
            /**
             * OrderType, PaymentType, State, PickupDayType, GoodsCategoryType, ExpressType,
             * MonitorStatus, SubscribeStatus and DeliveryStatus are primitive ints that read 0
             * until set.
             */
            private int OrderType;
            private Object ServiceSpaceID;
            private Object CreateTime;
            private int PaymentType;
            /**
             * Freight is a binary double, so sums can be inexact. For example, 0.1 + 0.2 gives
             * 0.30000000000000004, and an equality test against 0.3 is false.
             */
            private double Freight;
            private Object SendManID;
            private Object SendManName;
            private Object SendManMobile;
            private Object SendManPrintArea;
            private Object SendManPrintStreet;
            private Object RecManID;
            private Object RecManName;
            private Object RecManMobile;
            private Object RecManPrintArea;
            private Object RecManPrintStreet;
            private int State;
            private Object Remark;
            private Object CreateID;
            private int PickupDayType;
            /**
             * The pickup date, start, end and slot are four separate Object fields. No relation
             * between them, such as start before end, is checked.
             */
            private Object PickupDate;
            private Object PickupStartTime;
            private Object PickupEndTime;
            private Object PickupDateSlot;
            /**
             * GoodsWeight is Object, not a number type. Arithmetic on it needs the caller to know
             * and cast the stored type.
             */
            private Object GoodsWeight;
            private int GoodsCategoryType;
            private Object GoodsCategoryTypeName;
            private int ExpressType;
            private int MonitorStatus;
            private Object Monitormessage;
            private int SubscribeStatus;
            /**
             * IsSubscribe is a primitive boolean that reads false until set. SubscribeStatus is a
             * separate int, and nothing keeps the two in step.
             */
            private boolean IsSubscribe;
            private Object SubscribeMessage;
            private Object Com;
            private Object ComName;
            private Object ExpressNumber;
            private Object Salt;
            private Object TaskID;
            /**
             * UploadImgPaths is a single Object, so whether it holds one path, a collection or a
             * joined string depends only on what was stored.
             */
            private Object UploadImgPaths;
            private int DeliveryStatus;
            /**
             * TrackList is declared Object rather than a List, so any collection stored here loses
             * its type at the getter.
             */
            private Object TrackList;
            private Object CancelMsg;
            private Object CourierName;
            private Object CourierMobile;

            /**
             * Returns the Object as stored. Comparing it with a String id needs equals on matching
             * types, because a Number and a String are never equal.
             */
            public Object getID() {
                return ID;
            }

            public void setID(Object ID) {
                this.ID = ID;
            }

            public Object getOrderID() {
                return OrderID;
            }

            public void setOrderID(Object OrderID) {
                this.OrderID = OrderID;
            }

            /**
             * An int that reads 0 on a fresh instance.
             */
            public int getOrderType() {
                return OrderType;
            }

            public void setOrderType(int OrderType) {
                this.OrderType = OrderType;
            }

            public Object getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public void setServiceSpaceID(Object ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public Object getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(Object CreateTime) {
                this.CreateTime = CreateTime;
            }

            /**
             * The raw int code; no payment meaning is attached to it here.
             */
            public int getPaymentType() {
                return PaymentType;
            }

            public void setPaymentType(int PaymentType) {
                this.PaymentType = PaymentType;
            }

            /**
             * Returns the double unchanged, including 0.0 when never set.
             */
            public double getFreight() {
                return Freight;
            }

            /**
             * Any double is accepted, including negatives, NaN and infinities; no bound is
             * checked.
             */
            public void setFreight(double Freight) {
                this.Freight = Freight;
            }

            public Object getSendManID() {
                return SendManID;
            }

            public void setSendManID(Object SendManID) {
                this.SendManID = SendManID;
            }

            public Object getSendManName() {
                return SendManName;
            }

            public void setSendManName(Object SendManName) {
                this.SendManName = SendManName;
            }

            public Object getSendManMobile() {
                return SendManMobile;
            }

            public void setSendManMobile(Object SendManMobile) {
                this.SendManMobile = SendManMobile;
            }

            public Object getSendManPrintArea() {
                return SendManPrintArea;
            }

            public void setSendManPrintArea(Object SendManPrintArea) {
                this.SendManPrintArea = SendManPrintArea;
            }

            public Object getSendManPrintStreet() {
                return SendManPrintStreet;
            }

            public void setSendManPrintStreet(Object SendManPrintStreet) {
                this.SendManPrintStreet = SendManPrintStreet;
            }

            public Object getRecManID() {
                return RecManID;
            }

            public void setRecManID(Object RecManID) {
                this.RecManID = RecManID;
            }

            public Object getRecManName() {
                return RecManName;
            }

            public void setRecManName(Object RecManName) {
                this.RecManName = RecManName;
            }

            public Object getRecManMobile() {
                return RecManMobile;
            }

            public void setRecManMobile(Object RecManMobile) {
                this.RecManMobile = RecManMobile;
            }

            public Object getRecManPrintArea() {
                return RecManPrintArea;
            }

            public void setRecManPrintArea(Object RecManPrintArea) {
                this.RecManPrintArea = RecManPrintArea;
            }

            public Object getRecManPrintStreet() {
                return RecManPrintStreet;
            }

            public void setRecManPrintStreet(Object RecManPrintStreet) {
                this.RecManPrintStreet = RecManPrintStreet;
            }

            /**
             * Separate from the outer record's State int; the two objects are never synchronized.
             */
            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public Object getRemark() {
                return Remark;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }

            public Object getCreateID() {
                return CreateID;
            }

            public void setCreateID(Object CreateID) {
                this.CreateID = CreateID;
            }

            /**
             * The int type code; the actual date stays in the Object PickupDate field.
             */
            public int getPickupDayType() {
                return PickupDayType;
            }

            public void setPickupDayType(int PickupDayType) {
                this.PickupDayType = PickupDayType;
            }

            public Object getPickupDate() {
                return PickupDate;
            }

            public void setPickupDate(Object PickupDate) {
                this.PickupDate = PickupDate;
            }

            public Object getPickupStartTime() {
                return PickupStartTime;
            }

            public void setPickupStartTime(Object PickupStartTime) {
                this.PickupStartTime = PickupStartTime;
            }

            public Object getPickupEndTime() {
                return PickupEndTime;
            }

            public void setPickupEndTime(Object PickupEndTime) {
                this.PickupEndTime = PickupEndTime;
            }

            public Object getPickupDateSlot() {
                return PickupDateSlot;
            }

            public void setPickupDateSlot(Object PickupDateSlot) {
                this.PickupDateSlot = PickupDateSlot;
            }

            public Object getGoodsWeight() {
                return GoodsWeight;
            }

            public void setGoodsWeight(Object GoodsWeight) {
                this.GoodsWeight = GoodsWeight;
            }

            public int getGoodsCategoryType() {
                return GoodsCategoryType;
            }

            public void setGoodsCategoryType(int GoodsCategoryType) {
                this.GoodsCategoryType = GoodsCategoryType;
            }

            public Object getGoodsCategoryTypeName() {
                return GoodsCategoryTypeName;
            }

            public void setGoodsCategoryTypeName(Object GoodsCategoryTypeName) {
                this.GoodsCategoryTypeName = GoodsCategoryTypeName;
            }

            /**
             * Stored as given and defaulting to 0, with no check against any set of allowed
             * values.
             */
            public int getExpressType() {
                return ExpressType;
            }

            public void setExpressType(int ExpressType) {
                this.ExpressType = ExpressType;
            }

            public int getMonitorStatus() {
                return MonitorStatus;
            }

            public void setMonitorStatus(int MonitorStatus) {
                this.MonitorStatus = MonitorStatus;
            }

            /**
             * Object typed, so a message may be text or any other value that was stored.
             */
            public Object getMonitormessage() {
                return Monitormessage;
            }

            public void setMonitormessage(Object Monitormessage) {
                this.Monitormessage = Monitormessage;
            }

            public int getSubscribeStatus() {
                return SubscribeStatus;
            }

            public void setSubscribeStatus(int SubscribeStatus) {
                this.SubscribeStatus = SubscribeStatus;
            }

            /**
             * Boolean getters use the is prefix, and joined to the field name this gives
             * isIsSubscribe. The setter keeps the plain set prefix.
             */
            public boolean isIsSubscribe() {
                return IsSubscribe;
            }

            /**
             * Overwrites the flag only; SubscribeStatus and SubscribeMessage are left as they
             * were.
             */
            public void setIsSubscribe(boolean IsSubscribe) {
                this.IsSubscribe = IsSubscribe;
            }

            public Object getSubscribeMessage() {
                return SubscribeMessage;
            }

            public void setSubscribeMessage(Object SubscribeMessage) {
                this.SubscribeMessage = SubscribeMessage;
            }

            public Object getCom() {
                return Com;
            }

            public void setCom(Object Com) {
                this.Com = Com;
            }

            public Object getComName() {
                return ComName;
            }

            public void setComName(Object ComName) {
                this.ComName = ComName;
            }

            public Object getExpressNumber() {
                return ExpressNumber;
            }

            public void setExpressNumber(Object ExpressNumber) {
                this.ExpressNumber = ExpressNumber;
            }

            /**
             * Held as an opaque Object and never read or used by any code in this class.
             */
            public Object getSalt() {
                return Salt;
            }

            public void setSalt(Object Salt) {
                this.Salt = Salt;
            }

            public Object getTaskID() {
                return TaskID;
            }

            public void setTaskID(Object TaskID) {
                this.TaskID = TaskID;
            }

            public Object getUploadImgPaths() {
                return UploadImgPaths;
            }

            public void setUploadImgPaths(Object UploadImgPaths) {
                this.UploadImgPaths = UploadImgPaths;
            }

            public int getDeliveryStatus() {
                return DeliveryStatus;
            }

            public void setDeliveryStatus(int DeliveryStatus) {
                this.DeliveryStatus = DeliveryStatus;
            }

            /**
             * A cast such as (List<?>) getTrackList() throws ClassCastException if something other
             * than a List was stored, and it yields null if nothing was stored.
             */
            public Object getTrackList() {
                return TrackList;
            }

            public void setTrackList(Object TrackList) {
                this.TrackList = TrackList;
            }

            public Object getCancelMsg() {
                return CancelMsg;
            }

            public void setCancelMsg(Object CancelMsg) {
                this.CancelMsg = CancelMsg;
            }

            /**
             * Object typed, so a name may arrive as any value; toString on it throws if the field
             * is null.
             */
            public Object getCourierName() {
                return CourierName;
            }

            public void setCourierName(Object CourierName) {
                this.CourierName = CourierName;
            }

            public Object getCourierMobile() {
                return CourierMobile;
            }

            public void setCourierMobile(Object CourierMobile) {
                this.CourierMobile = CourierMobile;
            }
        }

        /**
         * Same fields, types and accessors as ExpressOrderBean, declared as its own class. A
         * ResultValueBean holds one of each in separate fields, and data is never copied between
         * them here.
         */
        public static class ExpressOrderOffLineBean {

            /**
             * Defaults follow Java's rules here as well: Object fields start null, ints 0, Freight
             * 0.0 and IsSubscribe false.
             */
            private Object ID;
            private Object OrderID;
            private int OrderType;
            private Object ServiceSpaceID;
            private Object CreateTime;
            private int PaymentType;
            /**
             * The same double caveats apply: 0.1 + 0.2 does not equal 0.3 exactly, so totals built
             * from this field may need rounding at display time.
             */
            private double Freight;
            private Object SendManID;
            private Object SendManName;
            private Object SendManMobile;
            private Object SendManPrintArea;
            private Object SendManPrintStreet;
            private Object RecManID;
            private Object RecManName;
            private Object RecManMobile;
            private Object RecManPrintArea;
            private Object RecManPrintStreet;
            private int State;
            private Object Remark;
            private Object CreateID;
            private int PickupDayType;
            private Object PickupDate;
            private Object PickupStartTime;
            private Object PickupEndTime;
            private Object PickupDateSlot;
            private Object GoodsWeight;
            private int GoodsCategoryType;
            private Object GoodsCategoryTypeName;
            private int ExpressType;
            private int MonitorStatus;
            private Object Monitormessage;
            private int SubscribeStatus;
            /**
             * A primitive flag that is never null and reads false until setIsSubscribe(true) runs.
             */
            private boolean IsSubscribe;
            private Object SubscribeMessage;
            private Object Com;
            private Object ComName;
            private Object ExpressNumber;
            private Object Salt;
            private Object TaskID;
            private Object UploadImgPaths;
            private int DeliveryStatus;
            /**
             * Declared Object, so a caller casting it to a collection must first confirm the
             * stored type.
             */
            private Object TrackList;
            private Object CancelMsg;
            private Object CourierName;
            private Object CourierMobile;

            /**
             * Returns whatever Object was stored, with no conversion to the outer record's String
             * ID.
             */
            public Object getID() {
                return ID;
            }

            public void setID(Object ID) {
                this.ID = ID;
            }

            public Object getOrderID() {
                return OrderID;
            }

            public void setOrderID(Object OrderID) {
                this.OrderID = OrderID;
            }

            public int getOrderType() {
                return OrderType;
            }

            public void setOrderType(int OrderType) {
                this.OrderType = OrderType;
            }

            public Object getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public void setServiceSpaceID(Object ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public Object getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(Object CreateTime) {
                this.CreateTime = CreateTime;
            }

            public int getPaymentType() {
                return PaymentType;
            }

            public void setPaymentType(int PaymentType) {
                this.PaymentType = PaymentType;
            }

            /**
             * Reads 0.0 on a fresh instance, the same value as an explicit zero freight.
             */
            public double getFreight() {
                return Freight;
            }

            /**
             * No rounding or range check happens on store.
             */
            public void setFreight(double Freight) {
                this.Freight = Freight;
            }

            public Object getSendManID() {
                return SendManID;
            }

            public void setSendManID(Object SendManID) {
                this.SendManID = SendManID;
            }

            public Object getSendManName() {
                return SendManName;
            }

            public void setSendManName(Object SendManName) {
                this.SendManName = SendManName;
            }

            public Object getSendManMobile() {
                return SendManMobile;
            }

            public void setSendManMobile(Object SendManMobile) {
                this.SendManMobile = SendManMobile;
            }

            public Object getSendManPrintArea() {
                return SendManPrintArea;
            }

            public void setSendManPrintArea(Object SendManPrintArea) {
                this.SendManPrintArea = SendManPrintArea;
            }

            public Object getSendManPrintStreet() {
                return SendManPrintStreet;
            }

            public void setSendManPrintStreet(Object SendManPrintStreet) {
                this.SendManPrintStreet = SendManPrintStreet;
            }

            public Object getRecManID() {
                return RecManID;
            }

            public void setRecManID(Object RecManID) {
                this.RecManID = RecManID;
            }

            public Object getRecManName() {
                return RecManName;
            }

            public void setRecManName(Object RecManName) {
                this.RecManName = RecManName;
            }

            public Object getRecManMobile() {
                return RecManMobile;
            }

            public void setRecManMobile(Object RecManMobile) {
                this.RecManMobile = RecManMobile;
            }

            public Object getRecManPrintArea() {
                return RecManPrintArea;
            }

            public void setRecManPrintArea(Object RecManPrintArea) {
                this.RecManPrintArea = RecManPrintArea;
            }

            public Object getRecManPrintStreet() {
                return RecManPrintStreet;
            }

            public void setRecManPrintStreet(Object RecManPrintStreet) {
                this.RecManPrintStreet = RecManPrintStreet;
            }

            /**
             * An int code independent of both the outer record's State and ExpressOrderBean's
             * State.
             */
            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public Object getRemark() {
                return Remark;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }

            public Object getCreateID() {
                return CreateID;
            }

            public void setCreateID(Object CreateID) {
                this.CreateID = CreateID;
            }

            public int getPickupDayType() {
                return PickupDayType;
            }

            public void setPickupDayType(int PickupDayType) {
                this.PickupDayType = PickupDayType;
            }

            public Object getPickupDate() {
                return PickupDate;
            }

            public void setPickupDate(Object PickupDate) {
                this.PickupDate = PickupDate;
            }

            public Object getPickupStartTime() {
                return PickupStartTime;
            }

            public void setPickupStartTime(Object PickupStartTime) {
                this.PickupStartTime = PickupStartTime;
            }

            public Object getPickupEndTime() {
                return PickupEndTime;
            }

            public void setPickupEndTime(Object PickupEndTime) {
                this.PickupEndTime = PickupEndTime;
            }

            public Object getPickupDateSlot() {
                return PickupDateSlot;
            }

            public void setPickupDateSlot(Object PickupDateSlot) {
                this.PickupDateSlot = PickupDateSlot;
            }

            public Object getGoodsWeight() {
                return GoodsWeight;
            }

            public void setGoodsWeight(Object GoodsWeight) {
                this.GoodsWeight = GoodsWeight;
            }

            public int getGoodsCategoryType() {
                return GoodsCategoryType;
            }

            public void setGoodsCategoryType(int GoodsCategoryType) {
                this.GoodsCategoryType = GoodsCategoryType;
            }

            public Object getGoodsCategoryTypeName() {
                return GoodsCategoryTypeName;
            }

            public void setGoodsCategoryTypeName(Object GoodsCategoryTypeName) {
                this.GoodsCategoryTypeName = GoodsCategoryTypeName;
            }

            public int getExpressType() {
                return ExpressType;
            }

            public void setExpressType(int ExpressType) {
                this.ExpressType = ExpressType;
            }

            public int getMonitorStatus() {
                return MonitorStatus;
            }

            public void setMonitorStatus(int MonitorStatus) {
                this.MonitorStatus = MonitorStatus;
            }

            public Object getMonitormessage() {
                return Monitormessage;
            }

            public void setMonitormessage(Object Monitormessage) {
                this.Monitormessage = Monitormessage;
            }

            public int getSubscribeStatus() {
                return SubscribeStatus;
            }

            public void setSubscribeStatus(int SubscribeStatus) {
                this.SubscribeStatus = SubscribeStatus;
            }

            /**
             * Named with the is prefix as for any boolean property, which doubles the word Is.
             */
            public boolean isIsSubscribe() {
                return IsSubscribe;
            }

            public void setIsSubscribe(boolean IsSubscribe) {
                this.IsSubscribe = IsSubscribe;
            }

            public Object getSubscribeMessage() {
                return SubscribeMessage;
            }

            public void setSubscribeMessage(Object SubscribeMessage) {
                this.SubscribeMessage = SubscribeMessage;
            }

            public Object getCom() {
                return Com;
            }

            public void setCom(Object Com) {
                this.Com = Com;
            }

            public Object getComName() {
                return ComName;
            }

            public void setComName(Object ComName) {
                this.ComName = ComName;
            }

            public Object getExpressNumber() {
                return ExpressNumber;
            }

            public void setExpressNumber(Object ExpressNumber) {
                this.ExpressNumber = ExpressNumber;
            }

            public Object getSalt() {
                return Salt;
            }

            public void setSalt(Object Salt) {
                this.Salt = Salt;
            }

            public Object getTaskID() {
                return TaskID;
            }

            public void setTaskID(Object TaskID) {
                this.TaskID = TaskID;
            }

            public Object getUploadImgPaths() {
                return UploadImgPaths;
            }

            public void setUploadImgPaths(Object UploadImgPaths) {
                this.UploadImgPaths = UploadImgPaths;
            }

            public int getDeliveryStatus() {
                return DeliveryStatus;
            }

            public void setDeliveryStatus(int DeliveryStatus) {
                this.DeliveryStatus = DeliveryStatus;
            }

            /**
             * Returns the stored Object or null; any list-like use requires a cast.
             */
            public Object getTrackList() {
                return TrackList;
            }

            public void setTrackList(Object TrackList) {
                this.TrackList = TrackList;
            }

            public Object getCancelMsg() {
                return CancelMsg;
            }

            public void setCancelMsg(Object CancelMsg) {
                this.CancelMsg = CancelMsg;
            }

            public Object getCourierName() {
                return CourierName;
            }

            public void setCourierName(Object CourierName) {
                this.CourierName = CourierName;
            }

            public Object getCourierMobile() {
                return CourierMobile;
            }

            /**
             * Stores any Object by reference, so a mutable value passed in stays shared with the
             * caller.
             */
            public void setCourierMobile(Object CourierMobile) {
                this.CourierMobile = CourierMobile;
            }
        }
    }
}
