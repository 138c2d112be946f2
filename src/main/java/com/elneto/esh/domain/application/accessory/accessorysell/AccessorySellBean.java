/*
 * Holds a result envelope and the records inside it as plain mutable data: a numeric result code,
 * an error message, and a list of ResultValueBean records, each of which may carry two nested
 * express order objects. Values enter only through setters and leave through getters, and no
 * method computes, validates or converts anything, so whatever one caller stores is exactly what
 * later callers read. The nested classes are static, so each can be built and filled on its own
 * before it is attached to its parent with a setter. Reference fields stay null and numeric fields
 * stay zero until set, and readers must allow for that.
 */
package com.elneto.esh.domain.application.accessory.accessorysell;

import java.util.List;

/**
 * The three fields are independent of each other. Setting ResultCode neither clears nor fills
 * ErrorMsg or ResultValue, so a caller can populate them in any order and in any combination.
 */
public class AccessorySellBean {

    /**
     * Null until setErrorMsg is called. An empty string and null are kept as different values, and
     * no method turns one into the other.
     */
    private String ErrorMsg;
    /**
     * This is a primitive int, so it reads 0 before setResultCode runs. A reader cannot tell an
     * unset code from one that was explicitly set to 0.
     */
    private int ResultCode;
    /**
     * Null until it is set, which is not the same as an empty list. A reader that iterates it must
     * check for null first.
     */
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing elements through the returned
     * reference changes what every other holder of this bean sees.
     */
    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    /**
     * Keeps the caller's reference without copying it, so later changes the caller makes to that
     * list show up here. Passing null is accepted and puts the field back to its initial state.
     */
    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Declared static, so instances need no enclosing AccessorySellBean. They can be created and
     * filled first, then put into a list that is handed to setResultValue.
     */
    public static class ResultValueBean {

        /**
         * Every String field in this class starts as null, and none of the setters trims, checks
         * or rejects a value.
         */
        private String ID;
        private String ServiceSpaceID;
        private String Number;
        /**
         * Kept as text with no parsing or format check. Comparing two such strings orders them as
         * text, not as points in time: for example "9:00" sorts after "10:00" because '9' is
         * greater than '1'.
         */
        private String CreateTime;
        private String CustomerID;
        private String CustomerName;
        private String OrderID;
        private String OrderNumber;
        /**
         * State, StateName and StateClass are stored separately. Changing one through its setter
         * leaves the other two untouched, so it is up to the caller to keep all three describing
         * the same state.
         */
        private int State;
        private String StateName;
        private String StateClass;
        private String Remark;
        /**
         * The sender and receiver name, mobile, area and street values are eight separate strings.
         * Nothing here groups them or checks them as an address, so any subset may be null.
         */
        private String SendManName;
        private String SendManMobile;
        private String RecManName;
        private String RecManMobile;
        private String RecManPrintArea;
        private String RecManPrintStreet;
        private String SendManPrintArea;
        private String SendManPrintStreet;
        /**
         * Follows the same pattern as State: the int and its name are independent fields, and the
         * int reads 0 when it was never set.
         */
        private int DeliveryType;
        private String DeliveryTypeName;
        private String DeliveryNetWorkID;
        private String DeliveryNetWorkName;
        /**
         * The delivery and pick-up person fields are plain strings like the rest, each set on its
         * own. DeliveryTime and PickUpTime are text, not parsed times.
         */
        private String DeliveryPersonnel;
        private String DeliveryPersonnelMobile;
        private String DeliveryTime;
        private String PickUpPersonnel;
        private String PickUpPersonnelMobile;
        private String PickUpTime;
        private String SignRemark;
        /**
         * Reads 0 until it is set, like every int field in this class.
         */
        private int SignState;
        /**
         * ExpressOrderID and ExpressOrderNumber are separate from the ExpressOrder object below.
         * Nothing copies values between them, so they can disagree if they are set from different
         * sources.
         */
        private String ExpressOrderID;
        private String ExpressOrderNumber;
        /**
         * AuditState and AuditMsg are independent, so an AuditMsg may be present whatever value
         * AuditState holds.
         */
        private int AuditState;
        private String AuditMsg;
        /**
         * Null until setExpressOrder runs. A caller that chains getExpressOrder().getState() must
         * check for null first.
         */
        private ExpressOrderBean ExpressOrder;
        /**
         * Has the same fields as ExpressOrder but is a distinct type in a distinct slot, so both,
         * one or neither of the two may be set.
         */
        private ExpressOrderOffLineBean ExpressOrderOffLine;
        /**
         * The five List<?> fields accept a list of any element type. Readers get elements typed as
         * Object and must cast them, and code that holds only a List<?> can add nothing but null.
         */
        private List<?> ActionList;
        private List<?> Processes;
        private List<?> OtherActionList;
        private List<?> Details;
        private List<?> ButtonList;

        public String getID() {
            return ID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getNumber() {
            return Number;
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

        public String getOrderID() {
            return OrderID;
        }

        public String getOrderNumber() {
            return OrderNumber;
        }

        /**
         * Returns 0 when setState was never called.
         */
        public int getState() {
            return State;
        }

        public String getStateName() {
            return StateName;
        }

        public String getStateClass() {
            return StateClass;
        }

        public String getRemark() {
            return Remark;
        }

        public String getSendManName() {
            return SendManName;
        }

        public String getSendManMobile() {
            return SendManMobile;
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

        public String getSendManPrintArea() {
            return SendManPrintArea;
        }

        public String getSendManPrintStreet() {
            return SendManPrintStreet;
        }

        public int getDeliveryType() {
            return DeliveryType;
        }

        public String getDeliveryTypeName() {
            return DeliveryTypeName;
        }

        public String getDeliveryNetWorkID() {
            return DeliveryNetWorkID;
        }

        public String getDeliveryNetWorkName() {
            return DeliveryNetWorkName;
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

        public String getPickUpPersonnel() {
            return PickUpPersonnel;
        }

        public String getPickUpPersonnelMobile() {
            return PickUpPersonnelMobile;
        }

        public String getPickUpTime() {
            return PickUpTime;
        }

        public String getSignRemark() {
            return SignRemark;
        }

        public int getSignState() {
            return SignState;
        }

        public String getExpressOrderID() {
            return ExpressOrderID;
        }

        public String getExpressOrderNumber() {
            return ExpressOrderNumber;
        }

        public int getAuditState() {
            return AuditState;
        }

        public String getAuditMsg() {
            return AuditMsg;
        }

        /**
         * Returns the stored object itself. Changes made through it are visible to every holder of
         * this record.
         */
        public ExpressOrderBean getExpressOrder() {
            return ExpressOrder;
        }

        public ExpressOrderOffLineBean getExpressOrderOffLine() {
            return ExpressOrderOffLine;
        }

        /**
         * Returns the stored list unchanged, which may be null. The element type cannot be known
         * from this signature.
         */
        public List<?> getActionList() {
            return ActionList;
        }

        public List<?> getProcesses() {
            return Processes;
        }

        public List<?> getOtherActionList() {
            return OtherActionList;
        }

        public List<?> getDetails() {
            return Details;
        }

        public List<?> getButtonList() {
            return ButtonList;
        }

        /**
         * Only stores the value. Uniqueness is not checked, so two records in one ResultValue list
         * may carry the same ID.
         */
        public void setID(String ID) {
            this.ID = ID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setNumber(String Number) {
            this.Number = Number;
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

        public void setOrderID(String OrderID) {
            this.OrderID = OrderID;
        }

        public void setOrderNumber(String OrderNumber) {
            this.OrderNumber = OrderNumber;
        }

        /**
         * There is no range check: any int, including a negative one, is stored as given.
         */
        public void setState(int State) {
            this.State = State;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        public void setStateClass(String StateClass) {
            this.StateClass = StateClass;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setSendManName(String SendManName) {
            this.SendManName = SendManName;
        }

        public void setSendManMobile(String SendManMobile) {
            this.SendManMobile = SendManMobile;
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

        public void setSendManPrintArea(String SendManPrintArea) {
            this.SendManPrintArea = SendManPrintArea;
        }

        public void setSendManPrintStreet(String SendManPrintStreet) {
            this.SendManPrintStreet = SendManPrintStreet;
        }

        public void setDeliveryType(int DeliveryType) {
            this.DeliveryType = DeliveryType;
        }

        public void setDeliveryTypeName(String DeliveryTypeName) {
            this.DeliveryTypeName = DeliveryTypeName;
        }

        public void setDeliveryNetWorkID(String DeliveryNetWorkID) {
            this.DeliveryNetWorkID = DeliveryNetWorkID;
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

        public void setDeliveryTime(String DeliveryTime) {
            this.DeliveryTime = DeliveryTime;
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

        public void setSignRemark(String SignRemark) {
            this.SignRemark = SignRemark;
        }

        /**
         * Stores the int as given and changes no other field. SignRemark, for example, keeps its
         * earlier value.
         */
        public void setSignState(int SignState) {
            this.SignState = SignState;
        }

        public void setExpressOrderID(String ExpressOrderID) {
            this.ExpressOrderID = ExpressOrderID;
        }

        public void setExpressOrderNumber(String ExpressOrderNumber) {
            this.ExpressOrderNumber = ExpressOrderNumber;
        }

        /**
         * Plain assignment. AuditMsg is not updated to match the new state.
         */
        public void setAuditState(int AuditState) {
            this.AuditState = AuditState;
        }

        public void setAuditMsg(String AuditMsg) {
            this.AuditMsg = AuditMsg;
        }

        /**
         * Stores the reference, so the same ExpressOrderBean can end up shared by several records,
         * and an edit made through one of them is seen by all.
         */
        public void setExpressOrder(ExpressOrderBean ExpressOrder) {
            this.ExpressOrder = ExpressOrder;
        }

        public void setExpressOrderOffLine(ExpressOrderOffLineBean ExpressOrderOffLine) {
            this.ExpressOrderOffLine = ExpressOrderOffLine;
        }

        /**
         * Because the parameter is List<?>, a List<String>, a List<Integer> or any other list is
         * accepted here without conversion.
         */
        public void setActionList(List<?> ActionList) {
            this.ActionList = ActionList;
        }

        public void setProcesses(List<?> Processes) {
            this.Processes = Processes;
        }

        public void setOtherActionList(List<?> OtherActionList) {
            this.OtherActionList = OtherActionList;
        }

        public void setDetails(List<?> Details) {
            this.Details = Details;
        }

        public void setButtonList(List<?> ButtonList) {
            this.ButtonList = ButtonList;
        }

        /**
         * Most fields are typed Object, so each one holds whatever value a caller supplies, of any
         * type. Readers must check with instanceof before using a value as a String or a number.
         */
        public static class ExpressOrderBean {

            /**
             * Object-typed fields start as null and int fields start at 0.
             */
            private Object ID;
            private Object TaskID;
            private Object OrderID;
            private Object ExpressNumber;
            /**
             * A primitive boolean, false until it is set, so an unset value and an explicit false
             * look the same.
             */
            private boolean IsSubscribe;
            private int ExpressType;
            private int MonitorStatus;
            private Object Salt;
            /**
             * This State belongs to the nested order and is independent of ResultValueBean's
             * State. Setting one never changes the other.
             */
            private int State;
            private Object CreateID;
            private Object SubscribeMessage;
            private int SubscribeStatus;
            private Object CourierMobile;
            private Object CourierName;
            private Object Com;
            private Object ComName;
            private Object CreateTime;
            /**
             * A double that starts at 0.0. Binary floating point cannot hold most decimal
             * fractions exactly: 0.1 + 0.2 yields 0.30000000000000004, so sums built from this
             * value may carry that kind of rounding.
             */
            private double Freight;
            private Object SendManMobile;
            private Object SendManName;
            private Object SendManID;
            private Object SendManPrintArea;
            private Object SendManPrintStreet;
            private Object RecManName;
            private Object RecManMobile;
            private Object RecManID;
            private Object RecManPrintArea;
            private Object RecManPrintStreet;
            private Object Remark;
            private int GoodsCategoryType;
            private Object GoodsCategoryTypeName;
            /**
             * Typed Object, unlike Freight, so it is not guaranteed to be numeric.
             */
            private Object GoodsWeight;
            private int PaymentType;
            private int OrderType;
            private Object PickupStartTime;
            private Object PickupEndTime;
            private int PickupDayType;
            private Object PickupDate;
            private Object PickupDateSlot;
            /**
             * Reads 0 until it is set. It is not linked to the outer record's DeliveryType.
             */
            private int DeliveryStatus;
            private Object Monitormessage;
            private Object ServiceSpaceID;

            /**
             * Typed as plain Object rather than List, so a reader must test its type before
             * iterating.
             */
            private Object TrackList;
            private Object UploadImgPaths;
            private Object CancelMsg;

            public Object getID() {
                return ID;
            }

            public Object getTaskID() {
                return TaskID;
            }

            public Object getOrderID() {
                return OrderID;
            }

            public Object getExpressNumber() {
                return ExpressNumber;
            }

            /**
             * Under the JavaBeans naming convention, this getter and setIsSubscribe define a
             * property named isSubscribe, not IsSubscribe.
             */
            public boolean isIsSubscribe() {
                return IsSubscribe;
            }

            public int getExpressType() {
                return ExpressType;
            }

            public int getMonitorStatus() {
                return MonitorStatus;
            }

            public Object getSalt() {
                return Salt;
            }

            public int getState() {
                return State;
            }

            public Object getCreateID() {
                return CreateID;
            }

            public Object getSubscribeMessage() {
                return SubscribeMessage;
            }

            public int getSubscribeStatus() {
                return SubscribeStatus;
            }

            public Object getCourierMobile() {
                return CourierMobile;
            }

            public Object getCourierName() {
                return CourierName;
            }

            public Object getCom() {
                return Com;
            }

            public Object getComName() {
                return ComName;
            }

            public Object getCreateTime() {
                return CreateTime;
            }

            /**
             * Returns 0.0 when setFreight was never called.
             */
            public double getFreight() {
                return Freight;
            }

            public Object getSendManMobile() {
                return SendManMobile;
            }

            public Object getSendManName() {
                return SendManName;
            }

            public Object getSendManID() {
                return SendManID;
            }

            public Object getSendManPrintArea() {
                return SendManPrintArea;
            }

            public Object getSendManPrintStreet() {
                return SendManPrintStreet;
            }

            public Object getRecManName() {
                return RecManName;
            }

            public Object getRecManMobile() {
                return RecManMobile;
            }

            public Object getRecManID() {
                return RecManID;
            }

            public Object getRecManPrintArea() {
                return RecManPrintArea;
            }

            public Object getRecManPrintStreet() {
                return RecManPrintStreet;
            }

            public Object getRemark() {
                return Remark;
            }

            public int getGoodsCategoryType() {
                return GoodsCategoryType;
            }

            public Object getGoodsCategoryTypeName() {
                return GoodsCategoryTypeName;
            }

            /**
             * Returns the raw stored value with no conversion.
             */
            public Object getGoodsWeight() {
                return GoodsWeight;
            }

            public int getPaymentType() {
                return PaymentType;
            }

            public int getOrderType() {
                return OrderType;
            }

            public Object getPickupStartTime() {
                return PickupStartTime;
            }

            public Object getPickupEndTime() {
                return PickupEndTime;
            }

            public int getPickupDayType() {
                return PickupDayType;
            }

            public Object getPickupDate() {
                return PickupDate;
            }

            public Object getPickupDateSlot() {
                return PickupDateSlot;
            }

            public int getDeliveryStatus() {
                return DeliveryStatus;
            }

            public Object getMonitormessage() {
                return Monitormessage;
            }

            public Object getServiceSpaceID() {
                return ServiceSpaceID;
            }

            /**
             * Returns whatever object was stored, or null.
             */
            public Object getTrackList() {
                return TrackList;
            }

            public Object getUploadImgPaths() {
                return UploadImgPaths;
            }

            public Object getCancelMsg() {
                return CancelMsg;
            }

            /**
             * Any object is accepted. A String ID stored by one caller and an Integer ID stored by
             * another are both kept, and they are not equal under equals.
             */
            public void setID(Object ID) {
                this.ID = ID;
            }

            public void setTaskID(Object TaskID) {
                this.TaskID = TaskID;
            }

            public void setOrderID(Object OrderID) {
                this.OrderID = OrderID;
            }

            public void setExpressNumber(Object ExpressNumber) {
                this.ExpressNumber = ExpressNumber;
            }

            /**
             * Plain assignment, and nothing else in the bean changes; SubscribeStatus, for
             * example, keeps its value.
             */
            public void setIsSubscribe(boolean IsSubscribe) {
                this.IsSubscribe = IsSubscribe;
            }

            public void setExpressType(int ExpressType) {
                this.ExpressType = ExpressType;
            }

            public void setMonitorStatus(int MonitorStatus) {
                this.MonitorStatus = MonitorStatus;
            }

            public void setSalt(Object Salt) {
                this.Salt = Salt;
            }

            public void setState(int State) {
                this.State = State;
            }

            public void setCreateID(Object CreateID) {
                this.CreateID = CreateID;
            }

            public void setSubscribeMessage(Object SubscribeMessage) {
                this.SubscribeMessage = SubscribeMessage;
            }

            public void setSubscribeStatus(int SubscribeStatus) {
                this.SubscribeStatus = SubscribeStatus;
            }

            public void setCourierMobile(Object CourierMobile) {
                this.CourierMobile = CourierMobile;
            }

            public void setCourierName(Object CourierName) {
                this.CourierName = CourierName;
            }

            public void setCom(Object Com) {
                this.Com = Com;
            }

            public void setComName(Object ComName) {
                this.ComName = ComName;
            }

            public void setCreateTime(Object CreateTime) {
                this.CreateTime = CreateTime;
            }

            /**
             * There is no check, so negative values, NaN and infinity are all stored as given.
             */
            public void setFreight(double Freight) {
                this.Freight = Freight;
            }

            public void setSendManMobile(Object SendManMobile) {
                this.SendManMobile = SendManMobile;
            }

            public void setSendManName(Object SendManName) {
                this.SendManName = SendManName;
            }

            public void setSendManID(Object SendManID) {
                this.SendManID = SendManID;
            }

            public void setSendManPrintArea(Object SendManPrintArea) {
                this.SendManPrintArea = SendManPrintArea;
            }

            public void setSendManPrintStreet(Object SendManPrintStreet) {
                this.SendManPrintStreet = SendManPrintStreet;
            }

            public void setRecManName(Object RecManName) {
                this.RecManName = RecManName;
            }

            public void setRecManMobile(Object RecManMobile) {
                this.RecManMobile = RecManMobile;
            }

            public void setRecManID(Object RecManID) {
                this.RecManID = RecManID;
            }

            public void setRecManPrintArea(Object RecManPrintArea) {
                this.RecManPrintArea = RecManPrintArea;
            }

            public void setRecManPrintStreet(Object RecManPrintStreet) {
                this.RecManPrintStreet = RecManPrintStreet;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }

            public void setGoodsCategoryType(int GoodsCategoryType) {
                this.GoodsCategoryType = GoodsCategoryType;
            }

            public void setGoodsCategoryTypeName(Object GoodsCategoryTypeName) {
                this.GoodsCategoryTypeName = GoodsCategoryTypeName;
            }

            public void setGoodsWeight(Object GoodsWeight) {
                this.GoodsWeight = GoodsWeight;
            }

            public void setPaymentType(int PaymentType) {
                this.PaymentType = PaymentType;
            }

            public void setOrderType(int OrderType) {
                this.OrderType = OrderType;
            }

            public void setPickupStartTime(Object PickupStartTime) {
                this.PickupStartTime = PickupStartTime;
            }

            public void setPickupEndTime(Object PickupEndTime) {
                this.PickupEndTime = PickupEndTime;
            }

            public void setPickupDayType(int PickupDayType) {
                this.PickupDayType = PickupDayType;
            }

            public void setPickupDate(Object PickupDate) {
                this.PickupDate = PickupDate;
            }

            public void setPickupDateSlot(Object PickupDateSlot) {
                this.PickupDateSlot = PickupDateSlot;
            }

            public void setDeliveryStatus(int DeliveryStatus) {
                this.DeliveryStatus = DeliveryStatus;
            }

            public void setMonitormessage(Object Monitormessage) {
                this.Monitormessage = Monitormessage;
            }

            public void setServiceSpaceID(Object ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            /**
             * Accepts any object, so a list, an array or a string are all stored the same way.
             */
            public void setTrackList(Object TrackList) {
                this.TrackList = TrackList;
            }

            public void setUploadImgPaths(Object UploadImgPaths) {
                this.UploadImgPaths = UploadImgPaths;
            }

            public void setCancelMsg(Object CancelMsg) {
                this.CancelMsg = CancelMsg;
            }
        }

        /**
         * Declares the same fields, with the same types and accessor names, as ExpressOrderBean
         * but shares no supertype with it. An instance of one cannot be passed where the other is
         * expected, and values must be copied field by field. A field added to one class is absent
         * from the other unless it is added there too.
         */
        public static class ExpressOrderOffLineBean {

            /**
             * As in ExpressOrderBean, Object fields start as null and int fields start at 0.
             */
            private Object ID;
            private Object TaskID;
            private Object OrderID;
            private Object ExpressNumber;
            /**
             * False until it is set.
             */
            private boolean IsSubscribe;
            private int ExpressType;
            private int MonitorStatus;
            private Object Salt;
            private int State;
            private Object CreateID;
            private Object SubscribeMessage;
            private int SubscribeStatus;
            private Object CourierMobile;
            private Object CourierName;
            private Object Com;
            private Object ComName;
            private Object CreateTime;
            /**
             * Starts at 0.0 and carries the same binary rounding as Freight in ExpressOrderBean.
             */
            private double Freight;
            private Object SendManMobile;
            private Object SendManName;
            private Object SendManID;
            private Object SendManPrintArea;
            private Object SendManPrintStreet;
            private Object RecManName;
            private Object RecManMobile;
            private Object RecManID;
            private Object RecManPrintArea;
            private Object RecManPrintStreet;
            private Object Remark;
            private int GoodsCategoryType;
            private Object GoodsCategoryTypeName;
            private Object GoodsWeight;
            private int PaymentType;
            private int OrderType;
            private Object PickupStartTime;
            private Object PickupEndTime;
            private int PickupDayType;
            private Object PickupDate;
            private Object PickupDateSlot;
            private int DeliveryStatus;
            private Object Monitormessage;
            private Object ServiceSpaceID;

            /**
             * Typed Object, so its contents need a type check before use.
             */
            private Object TrackList;
            private Object UploadImgPaths;
            private Object CancelMsg;

            public Object getID() {
                return ID;
            }

            public Object getTaskID() {
                return TaskID;
            }

            public Object getOrderID() {
                return OrderID;
            }

            public Object getExpressNumber() {
                return ExpressNumber;
            }

            /**
             * Defines the same JavaBeans property name as in ExpressOrderBean: isSubscribe.
             */
            public boolean isIsSubscribe() {
                return IsSubscribe;
            }

            public int getExpressType() {
                return ExpressType;
            }

            public int getMonitorStatus() {
                return MonitorStatus;
            }

            public Object getSalt() {
                return Salt;
            }

            public int getState() {
                return State;
            }

            public Object getCreateID() {
                return CreateID;
            }

            public Object getSubscribeMessage() {
                return SubscribeMessage;
            }

            public int getSubscribeStatus() {
                return SubscribeStatus;
            }

            public Object getCourierMobile() {
                return CourierMobile;
            }

            public Object getCourierName() {
                return CourierName;
            }

            public Object getCom() {
                return Com;
            }

            public Object getComName() {
                return ComName;
            }

            public Object getCreateTime() {
                return CreateTime;
            }

            /**
             * Returns 0.0 when it was never set.
             */
            public double getFreight() {
                return Freight;
            }

            public Object getSendManMobile() {
                return SendManMobile;
            }

            public Object getSendManName() {
                return SendManName;
            }

            public Object getSendManID() {
                return SendManID;
            }

            public Object getSendManPrintArea() {
                return SendManPrintArea;
            }

            public Object getSendManPrintStreet() {
                return SendManPrintStreet;
            }

            public Object getRecManName() {
                return RecManName;
            }

            public Object getRecManMobile() {
                return RecManMobile;
            }

            public Object getRecManID() {
                return RecManID;
            }

            public Object getRecManPrintArea() {
                return RecManPrintArea;
            }

            public Object getRecManPrintStreet() {
                return RecManPrintStreet;
            }

            public Object getRemark() {
                return Remark;
            }

            public int getGoodsCategoryType() {
                return GoodsCategoryType;
            }

            public Object getGoodsCategoryTypeName() {
                return GoodsCategoryTypeName;
            }

            public Object getGoodsWeight() {
                return GoodsWeight;
            }

            public int getPaymentType() {
                return PaymentType;
            }

            public int getOrderType() {
                return OrderType;
            }

            public Object getPickupStartTime() {
                return PickupStartTime;
            }

            public Object getPickupEndTime() {
                return PickupEndTime;
            }

            public int getPickupDayType() {
                return PickupDayType;
            }

            public Object getPickupDate() {
                return PickupDate;
            }

            public Object getPickupDateSlot() {
                return PickupDateSlot;
            }

            public int getDeliveryStatus() {
                return DeliveryStatus;
            }

            public Object getMonitormessage() {
                return Monitormessage;
            }

            public Object getServiceSpaceID() {
                return ServiceSpaceID;
            }

            /**
             * May return null or an object of any type.
             */
            public Object getTrackList() {
                return TrackList;
            }

            public Object getUploadImgPaths() {
                return UploadImgPaths;
            }

            public Object getCancelMsg() {
                return CancelMsg;
            }

            /**
             * Accepts an ID of any type, exactly as ExpressOrderBean does.
             */
            public void setID(Object ID) {
                this.ID = ID;
            }

            public void setTaskID(Object TaskID) {
                this.TaskID = TaskID;
            }

            public void setOrderID(Object OrderID) {
                this.OrderID = OrderID;
            }

            public void setExpressNumber(Object ExpressNumber) {
                this.ExpressNumber = ExpressNumber;
            }

            public void setIsSubscribe(boolean IsSubscribe) {
                this.IsSubscribe = IsSubscribe;
            }

            public void setExpressType(int ExpressType) {
                this.ExpressType = ExpressType;
            }

            public void setMonitorStatus(int MonitorStatus) {
                this.MonitorStatus = MonitorStatus;
            }

            public void setSalt(Object Salt) {
                this.Salt = Salt;
            }

            /**
             * Stores any int and affects no other field.
             */
            public void setState(int State) {
                this.State = State;
            }

            public void setCreateID(Object CreateID) {
                this.CreateID = CreateID;
            }

            public void setSubscribeMessage(Object SubscribeMessage) {
                this.SubscribeMessage = SubscribeMessage;
            }

            public void setSubscribeStatus(int SubscribeStatus) {
                this.SubscribeStatus = SubscribeStatus;
            }

            public void setCourierMobile(Object CourierMobile) {
                this.CourierMobile = CourierMobile;
            }

            public void setCourierName(Object CourierName) {
                this.CourierName = CourierName;
            }

            public void setCom(Object Com) {
                this.Com = Com;
            }

            public void setComName(Object ComName) {
                this.ComName = ComName;
            }

            public void setCreateTime(Object CreateTime) {
                this.CreateTime = CreateTime;
            }

            /**
             * Stores any double without a range check.
             */
            public void setFreight(double Freight) {
                this.Freight = Freight;
            }

            public void setSendManMobile(Object SendManMobile) {
                this.SendManMobile = SendManMobile;
            }

            public void setSendManName(Object SendManName) {
                this.SendManName = SendManName;
            }

            public void setSendManID(Object SendManID) {
                this.SendManID = SendManID;
            }

            public void setSendManPrintArea(Object SendManPrintArea) {
                this.SendManPrintArea = SendManPrintArea;
            }

            public void setSendManPrintStreet(Object SendManPrintStreet) {
                this.SendManPrintStreet = SendManPrintStreet;
            }

            public void setRecManName(Object RecManName) {
                this.RecManName = RecManName;
            }

            public void setRecManMobile(Object RecManMobile) {
                this.RecManMobile = RecManMobile;
            }

            public void setRecManID(Object RecManID) {
                this.RecManID = RecManID;
            }

            public void setRecManPrintArea(Object RecManPrintArea) {
                this.RecManPrintArea = RecManPrintArea;
            }

            public void setRecManPrintStreet(Object RecManPrintStreet) {
                this.RecManPrintStreet = RecManPrintStreet;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }

            public void setGoodsCategoryType(int GoodsCategoryType) {
                this.GoodsCategoryType = GoodsCategoryType;
            }

            public void setGoodsCategoryTypeName(Object GoodsCategoryTypeName) {
                this.GoodsCategoryTypeName = GoodsCategoryTypeName;
            }

            public void setGoodsWeight(Object GoodsWeight) {
                this.GoodsWeight = GoodsWeight;
            }

            public void setPaymentType(int PaymentType) {
                this.PaymentType = PaymentType;
            }

            public void setOrderType(int OrderType) {
                this.OrderType = OrderType;
            }

            public void setPickupStartTime(Object PickupStartTime) {
                this.PickupStartTime = PickupStartTime;
            }

            public void setPickupEndTime(Object PickupEndTime) {
                this.PickupEndTime = PickupEndTime;
            }

            public void setPickupDayType(int PickupDayType) {
                this.PickupDayType = PickupDayType;
            }

            public void setPickupDate(Object PickupDate) {
                this.PickupDate = PickupDate;
            }

            public void setPickupDateSlot(Object PickupDateSlot) {
                this.PickupDateSlot = PickupDateSlot;
            }

            public void setDeliveryStatus(int DeliveryStatus) {
                this.DeliveryStatus = DeliveryStatus;
            }

            public void setMonitormessage(Object Monitormessage) {
                this.Monitormessage = Monitormessage;
            }

            public void setServiceSpaceID(Object ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            /**
             * Stores the reference, and no copy of a list or array is made.
             */
            public void setTrackList(Object TrackList) {
                this.TrackList = TrackList;
            }

            public void setUploadImgPaths(Object UploadImgPaths) {
                this.UploadImgPaths = UploadImgPaths;
            }

            /**
             * Plain assignment, and passing null clears the field.
             */
            public void setCancelMsg(Object CancelMsg) {
                this.CancelMsg = CancelMsg;
            }
        }
    }
}
