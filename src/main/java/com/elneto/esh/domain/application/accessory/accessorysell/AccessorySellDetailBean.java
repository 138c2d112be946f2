/*
 * Holds the data of one accessory-sell detail as nested plain objects. An outer envelope carries
 * an error message, a result code and a ResultValueBean payload. The payload holds order,
 * delivery, sender, receiver and pickup fields, plus lists of actions, process steps and item
 * details, and two express-order objects. No method computes anything: each getter returns its
 * field and each setter overwrites it, so the fields are the only state and nothing checks values
 * or call order. The nested types are static, so each can be created without an outer instance and
 * attached afterwards with a setter.
 */
package com.elneto.esh.domain.application.accessory.accessorysell;

import com.elneto.esh.domain.base.BaseActionBean;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope around the payload. Nothing here ties ResultCode or ErrorMsg to whether ResultValue is
 * present, so a caller must null-check getResultValue() on its own rather than infer presence from
 * the code or message.
 */
public class AccessorySellDetailBean {

    /**
     * Field names in this class and its nested types are capitalized and used exactly as written.
     * Any reflection-based mapping that binds by field name sees these spellings, so renaming a
     * field, even only its case, changes which key it binds to.
     */
    private String ErrorMsg;
    /**
     * A primitive int, so an instance that was never given a code reads 0. Code that treats one
     * value as success cannot tell an explicit 0 from an unset field.
     */
    private int ResultCode;
    /**
     * Stays null until setResultValue is called; there is no default empty payload.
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

    /**
     * Stores the passed reference itself, so later changes made through the caller's object show
     * through getResultValue(); passing null clears the payload.
     */
    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Main payload for one record. Flat fields describe the order, audit, delivery, pickup, sender
     * and receiver; three lists hold BaseActionBean entries; Processes holds step records; Details
     * and ProductDetails both use DetailsBean. ExpressOrder and ExpressOrderOffLine are two
     * separate objects with the same field layout but different classes.
     */
    public static class ResultValueBean {

        /**
         * AuditState and AuditMsg are set independently; nothing keeps the message in step with
         * the state, and an unset state reads 0.
         */
        private int AuditState;
        private String AuditMsg;
        /**
         * Held as a String here, but ExpressOrderBean and ExpressOrderOffLineBean type their
         * ServiceSpaceID as Object, so comparing the two needs a conversion such as String.valueOf
         * first.
         */
        private String ServiceSpaceID;
        private String DeliveryNetWorkName;
        private String DeliveryNetWorkID;
        /**
         * DeliveryType and DeliveryTypeName are separate fields; setting the number does not
         * update the name, so both must be set together to stay consistent.
         */
        private int DeliveryType;
        private String DeliveryTypeName;
        /**
         * Personnel name and mobile are plain strings with no format or presence check; either may
         * be null.
         */
        private String DeliveryPersonnel;
        private String DeliveryPersonnelMobile;
        /**
         * ExpressOrderID and ExpressOrderNumber are kept apart from the ExpressOrder object below;
         * nothing checks that they describe the same express order.
         */
        private String ExpressOrderID;
        private String ExpressOrderNumber;
        private String CustomerID;
        private String CustomerName;
        /**
         * A primitive int like the other state codes, so an unset sign state reads 0, and
         * SignRemark stays null.
         */
        private int SignState;
        private String SignRemark;
        /**
         * State, StateName and StateClass are three independent values; changing State through
         * setState leaves the name and class as they were.
         */
        private int State;
        private String StateName;
        private String StateClass;
        private String OrderID;
        private String OrderNumber;
        /**
         * Times here are kept as text and never parsed. Any ordering or arithmetic on them needs
         * the caller to parse first, and a null time stays null.
         */
        private String CreateTime;
        /**
         * ID and Number are separate strings; nothing here makes either unique or non-null.
         */
        private String ID;
        private String Number;
        /**
         * Receiver data is split into name, mobile, print area and print street; a full address
         * has to be joined by the caller, and any part may be null.
         */
        private String RecManName;
        private String RecManMobile;
        private String RecManPrintArea;
        private String RecManPrintStreet;
        /**
         * Sender fields mirror the receiver fields one for one; they are separate fields, so
         * copying one party to the other needs each field set.
         */
        private String SendManName;
        private String SendManMobile;
        private String SendManPrintArea;
        private String SendManPrintStreet;
        /**
         * Pickup personnel, mobile and time are independent strings and may be set in any order.
         */
        private String PickUpPersonnel;
        private String PickUpPersonnelMobile;
        private String PickUpTime;
        private String DeliveryTime;
        private String Remark;
        /**
         * ActionList, ButtonList and OtherActionList all hold BaseActionBean. Each is null, not
         * empty, until set, so iterating without a null check throws NullPointerException.
         */
        private List<BaseActionBean> ActionList;
        private List<BaseActionBean> ButtonList;
        private List<BaseActionBean> OtherActionList;
        /**
         * Ordered as supplied; nothing here sorts the steps or checks them against State.
         */
        private List<ProcessesBean> Processes;
        private List<DetailsBean> Details;
        /**
         * Same element type as Details, so code written for one list works on the other. The two
         * lists are separate fields, so filling one does not fill the other.
         */
        private List<DetailsBean> ProductDetails;
        /**
         * ExpressOrder and ExpressOrderOffLine are independent; either, both or neither may be
         * set, and nothing here chooses between them.
         */
        private ExpressOrderBean ExpressOrder;
        private ExpressOrderOffLineBean ExpressOrderOffLine;

        /**
         * Returns the stored list itself rather than a copy, so adding or removing through the
         * result changes this bean's content.
         */
        public List<BaseActionBean> getActionList() {
            return ActionList;
        }

        public String getAuditMsg() {
            return AuditMsg;
        }

        public int getAuditState() {
            return AuditState;
        }

        public List<BaseActionBean> getButtonList() {
            return ButtonList;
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

        public int getDeliveryType() {
            return DeliveryType;
        }

        public String getDeliveryTypeName() {
            return DeliveryTypeName;
        }

        public List<DetailsBean> getDetails() {
            return Details;
        }

        public ExpressOrderBean getExpressOrder() {
            return ExpressOrder;
        }

        public String getExpressOrderID() {
            return ExpressOrderID;
        }

        public String getExpressOrderNumber() {
            return ExpressOrderNumber;
        }

        public ExpressOrderOffLineBean getExpressOrderOffLine() {
            return ExpressOrderOffLine;
        }

        public String getID() {
            return ID;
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

        public String getPickUpPersonnel() {
            return PickUpPersonnel;
        }

        public String getPickUpPersonnelMobile() {
            return PickUpPersonnelMobile;
        }

        public String getPickUpTime() {
            return PickUpTime;
        }

        public List<ProcessesBean> getProcesses() {
            return Processes;
        }

        public List<DetailsBean> getProductDetails() {
            return ProductDetails;
        }

        public String getRecManMobile() {
            return RecManMobile;
        }

        public String getRecManName() {
            return RecManName;
        }

        public String getRecManPrintArea() {
            return RecManPrintArea;
        }

        public String getRecManPrintStreet() {
            return RecManPrintStreet;
        }

        public String getRemark() {
            return Remark;
        }

        public String getSendManMobile() {
            return SendManMobile;
        }

        public String getSendManName() {
            return SendManName;
        }

        public String getSendManPrintArea() {
            return SendManPrintArea;
        }

        public String getSendManPrintStreet() {
            return SendManPrintStreet;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getSignRemark() {
            return SignRemark;
        }

        public int getSignState() {
            return SignState;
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

        /**
         * Keeps the caller's list reference; passing null makes getActionList() return null again.
         */
        public void setActionList(List<BaseActionBean> ActionList) {
            this.ActionList = ActionList;
        }

        public void setAuditMsg(String AuditMsg) {
            this.AuditMsg = AuditMsg;
        }

        public void setAuditState(int AuditState) {
            this.AuditState = AuditState;
        }

        public void setButtonList(List<BaseActionBean> ButtonList) {
            this.ButtonList = ButtonList;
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

        public void setDeliveryType(int DeliveryType) {
            this.DeliveryType = DeliveryType;
        }

        public void setDeliveryTypeName(String DeliveryTypeName) {
            this.DeliveryTypeName = DeliveryTypeName;
        }

        /**
         * Stores the reference as given. If the same list is passed to setProductDetails too, both
         * fields share one list and a change through either shows in both.
         */
        public void setDetails(List<DetailsBean> Details) {
            this.Details = Details;
        }

        public void setExpressOrder(ExpressOrderBean ExpressOrder) {
            this.ExpressOrder = ExpressOrder;
        }

        public void setExpressOrderID(String ExpressOrderID) {
            this.ExpressOrderID = ExpressOrderID;
        }

        public void setExpressOrderNumber(String ExpressOrderNumber) {
            this.ExpressOrderNumber = ExpressOrderNumber;
        }

        public void setExpressOrderOffLine(ExpressOrderOffLineBean ExpressOrderOffLine) {
            this.ExpressOrderOffLine = ExpressOrderOffLine;
        }

        public void setID(String ID) {
            this.ID = ID;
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

        public void setPickUpPersonnel(String PickUpPersonnel) {
            this.PickUpPersonnel = PickUpPersonnel;
        }

        public void setPickUpPersonnelMobile(String PickUpPersonnelMobile) {
            this.PickUpPersonnelMobile = PickUpPersonnelMobile;
        }

        public void setPickUpTime(String PickUpTime) {
            this.PickUpTime = PickUpTime;
        }

        public void setProcesses(List<ProcessesBean> Processes) {
            this.Processes = Processes;
        }

        public void setProductDetails(List<DetailsBean> ProductDetails) {
            this.ProductDetails = ProductDetails;
        }

        public void setRecManMobile(String RecManMobile) {
            this.RecManMobile = RecManMobile;
        }

        public void setRecManName(String RecManName) {
            this.RecManName = RecManName;
        }

        public void setRecManPrintArea(String RecManPrintArea) {
            this.RecManPrintArea = RecManPrintArea;
        }

        public void setRecManPrintStreet(String RecManPrintStreet) {
            this.RecManPrintStreet = RecManPrintStreet;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setSendManMobile(String SendManMobile) {
            this.SendManMobile = SendManMobile;
        }

        public void setSendManName(String SendManName) {
            this.SendManName = SendManName;
        }

        public void setSendManPrintArea(String SendManPrintArea) {
            this.SendManPrintArea = SendManPrintArea;
        }

        public void setSendManPrintStreet(String SendManPrintStreet) {
            this.SendManPrintStreet = SendManPrintStreet;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setSignRemark(String SignRemark) {
            this.SignRemark = SignRemark;
        }

        public void setSignState(int SignState) {
            this.SignState = SignState;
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

        /**
         * Key/value record with an icon, two int type codes, an exception flag and an untyped
         * object list. Its fields are filled and read only through the accessors below.
         */
        public static class OtherActionListBean {

            /**
             * The boolean field named Exception lives in a different namespace from the type
             * java.lang.Exception, so the name compiles. Its accessor uses the boolean form
             * isException rather than getException.
             */
            private boolean Exception;
            /**
             * FiledType and TableType are plain int codes that read 0 when unset; nothing here
             * limits their range.
             */
            private int FiledType;
            private String Icon;
            private String Key;
            /**
             * A wildcard list: elements can be read only as Object, and the compiler rejects
             * adding any element except null through this type.
             */
            private List<?> ObjList;
            private int TableType;
            private String Value;

            public int getFiledType() {
                return FiledType;
            }

            public String getIcon() {
                return Icon;
            }

            public String getKey() {
                return Key;
            }

            /**
             * Returns the same List<?> reference that was set, so a caller must cast each element
             * to use it beyond Object.
             */
            public List<?> getObjList() {
                return ObjList;
            }

            public int getTableType() {
                return TableType;
            }

            public String getValue() {
                return Value;
            }

            public boolean isException() {
                return Exception;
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

            public void setObjList(List<?> ObjList) {
                this.ObjList = ObjList;
            }

            public void setTableType(int TableType) {
                this.TableType = TableType;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }
        }

        /**
         * Process step record and the only nested type that implements Serializable. Its fields
         * are an int and Strings, all serializable, so an instance can be written by Java
         * serialization by itself. The other nested types do not declare the interface.
         */
        public static class ProcessesBean implements Serializable {

            /**
             * Action is an int code held beside ActionName; nothing keeps the two consistent, and
             * an unset code reads 0.
             */
            private int Action;
            private String ActionName;
            private String Description;
            /**
             * Kept as text and not parsed; ordering steps by this time needs the caller to parse
             * it.
             */
            private String HandedTime;
            private String ID;
            /**
             * Links the step to another record by ID; the link is a plain string, and nothing here
             * looks it up or checks it.
             */
            private String OrderDistributionID;
            /**
             * Network ID and name are separate strings; either may be null independently.
             */
            private String ServiceNetworkID;
            private String ServiceNetworkName;
            private String ServiceSpaceID;
            /**
             * Staff ID and name are set separately, with no check that they belong together.
             */
            private String StaffID;
            private String StaffName;

            public int getAction() {
                return Action;
            }

            public String getActionName() {
                return ActionName;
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

            public String getOrderDistributionID() {
                return OrderDistributionID;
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

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setHandedTime(String HandedTime) {
                this.HandedTime = HandedTime;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setOrderDistributionID(String OrderDistributionID) {
                this.OrderDistributionID = OrderDistributionID;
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
         * Express order record. Most fields are declared Object, so their runtime type is whatever
         * the filler stores. Readers must use instanceof and a cast, or String.valueOf: for
         * example, String.valueOf on an unset field gives the text "null", not an empty string.
         */
        public static class ExpressOrderBean {

            private Object CancelMsg;
            private Object Com;
            private Object ComName;
            private Object CourierMobile;
            private Object CourierName;
            private Object CreateID;
            private Object CreateTime;
            /**
             * DeliveryStatus, ExpressType, GoodsCategoryType, MonitorStatus, OrderType,
             * PaymentType, PickupDayType, State and SubscribeStatus are primitive ints, so each
             * reads 0 when never set.
             */
            private int DeliveryStatus;
            private Object ExpressNumber;
            private int ExpressType;
            /**
             * A binary double, so decimal amounts are not exact: 0.1 + 0.2 evaluates to
             * 0.30000000000000004. Totals that must match to the cent should be summed with
             * BigDecimal.
             */
            private double Freight;
            private int GoodsCategoryType;
            private Object GoodsCategoryTypeName;
            private Object GoodsWeight;
            private Object ID;
            /**
             * Boolean named IsSubscribe, read through isIsSubscribe(). JavaBeans introspection
             * strips the is prefix and lowercases the next letter, so the property name it reports
             * is isSubscribe.
             */
            private boolean IsSubscribe;
            private int MonitorStatus;
            /**
             * The lower-case m carries into the accessors getMonitormessage and setMonitormessage,
             * so callers must use that exact spelling.
             */
            private Object Monitormessage;
            private Object OrderID;
            private int OrderType;
            private int PaymentType;
            /**
             * Pickup date, slot, start and end are all Object, while PickupDayType is an int;
             * reading any of the four as a date needs a type check and a parse.
             */
            private Object PickupDate;
            private Object PickupDateSlot;
            private int PickupDayType;
            private Object PickupEndTime;
            private Object PickupStartTime;
            /**
             * Receiver and sender fields are Object here but String in ResultValueBean; copying
             * between the two needs String.valueOf or a cast, and a cast of a non-String value
             * throws ClassCastException.
             */
            private Object RecManID;
            private Object RecManMobile;
            private Object RecManName;
            private Object RecManPrintArea;
            private Object RecManPrintStreet;
            private Object Remark;
            /**
             * Untyped like the surrounding fields; it is stored and returned with no processing in
             * this class.
             */
            private Object Salt;
            private Object SendManID;
            private Object SendManMobile;
            private Object SendManName;
            private Object SendManPrintArea;
            private Object SendManPrintStreet;
            private Object ServiceSpaceID;
            private int State;
            private Object SubscribeMessage;
            /**
             * SubscribeStatus is an int and SubscribeMessage an Object; nothing links the message
             * to the status.
             */
            private int SubscribeStatus;
            private Object TaskID;
            /**
             * Declared as Object, so a list-shaped value is untyped here; a caller must check
             * instanceof List and cast before iterating.
             */
            private Object TrackList;
            /**
             * Also untyped; what it holds depends entirely on what was stored with
             * setUploadImgPaths.
             */
            private Object UploadImgPaths;

            public Object getCancelMsg() {
                return CancelMsg;
            }

            public Object getCom() {
                return Com;
            }

            public Object getComName() {
                return ComName;
            }

            public Object getCourierMobile() {
                return CourierMobile;
            }

            public Object getCourierName() {
                return CourierName;
            }

            public Object getCreateID() {
                return CreateID;
            }

            public Object getCreateTime() {
                return CreateTime;
            }

            public int getDeliveryStatus() {
                return DeliveryStatus;
            }

            public Object getExpressNumber() {
                return ExpressNumber;
            }

            public int getExpressType() {
                return ExpressType;
            }

            /**
             * Returns the raw double with no rounding, so callers formatting it for display must
             * choose their own scale.
             */
            public double getFreight() {
                return Freight;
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

            public Object getID() {
                return ID;
            }

            public int getMonitorStatus() {
                return MonitorStatus;
            }

            public Object getMonitormessage() {
                return Monitormessage;
            }

            public Object getOrderID() {
                return OrderID;
            }

            public int getOrderType() {
                return OrderType;
            }

            public int getPaymentType() {
                return PaymentType;
            }

            public Object getPickupDate() {
                return PickupDate;
            }

            public Object getPickupDateSlot() {
                return PickupDateSlot;
            }

            public int getPickupDayType() {
                return PickupDayType;
            }

            public Object getPickupEndTime() {
                return PickupEndTime;
            }

            public Object getPickupStartTime() {
                return PickupStartTime;
            }

            public Object getRecManID() {
                return RecManID;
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

            public Object getRemark() {
                return Remark;
            }

            public Object getSalt() {
                return Salt;
            }

            public Object getSendManID() {
                return SendManID;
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

            public int getState() {
                return State;
            }

            public Object getSubscribeMessage() {
                return SubscribeMessage;
            }

            public int getSubscribeStatus() {
                return SubscribeStatus;
            }

            public Object getTaskID() {
                return TaskID;
            }

            public Object getTrackList() {
                return TrackList;
            }

            public Object getUploadImgPaths() {
                return UploadImgPaths;
            }

            /**
             * The doubled prefix comes from the field name; this is the boolean read accessor for
             * IsSubscribe.
             */
            public boolean isIsSubscribe() {
                return IsSubscribe;
            }

            public void setCancelMsg(Object CancelMsg) {
                this.CancelMsg = CancelMsg;
            }

            public void setCom(Object Com) {
                this.Com = Com;
            }

            public void setComName(Object ComName) {
                this.ComName = ComName;
            }

            public void setCourierMobile(Object CourierMobile) {
                this.CourierMobile = CourierMobile;
            }

            public void setCourierName(Object CourierName) {
                this.CourierName = CourierName;
            }

            public void setCreateID(Object CreateID) {
                this.CreateID = CreateID;
            }

            public void setCreateTime(Object CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setDeliveryStatus(int DeliveryStatus) {
                this.DeliveryStatus = DeliveryStatus;
            }

            public void setExpressNumber(Object ExpressNumber) {
                this.ExpressNumber = ExpressNumber;
            }

            public void setExpressType(int ExpressType) {
                this.ExpressType = ExpressType;
            }

            /**
             * Accepts any double, including negative values and NaN; nothing checks range here.
             */
            public void setFreight(double Freight) {
                this.Freight = Freight;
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

            public void setID(Object ID) {
                this.ID = ID;
            }

            public void setIsSubscribe(boolean IsSubscribe) {
                this.IsSubscribe = IsSubscribe;
            }

            public void setMonitorStatus(int MonitorStatus) {
                this.MonitorStatus = MonitorStatus;
            }

            public void setMonitormessage(Object Monitormessage) {
                this.Monitormessage = Monitormessage;
            }

            public void setOrderID(Object OrderID) {
                this.OrderID = OrderID;
            }

            public void setOrderType(int OrderType) {
                this.OrderType = OrderType;
            }

            public void setPaymentType(int PaymentType) {
                this.PaymentType = PaymentType;
            }

            public void setPickupDate(Object PickupDate) {
                this.PickupDate = PickupDate;
            }

            public void setPickupDateSlot(Object PickupDateSlot) {
                this.PickupDateSlot = PickupDateSlot;
            }

            public void setPickupDayType(int PickupDayType) {
                this.PickupDayType = PickupDayType;
            }

            public void setPickupEndTime(Object PickupEndTime) {
                this.PickupEndTime = PickupEndTime;
            }

            public void setPickupStartTime(Object PickupStartTime) {
                this.PickupStartTime = PickupStartTime;
            }

            public void setRecManID(Object RecManID) {
                this.RecManID = RecManID;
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

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }

            public void setSalt(Object Salt) {
                this.Salt = Salt;
            }

            public void setSendManID(Object SendManID) {
                this.SendManID = SendManID;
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

            public void setState(int State) {
                this.State = State;
            }

            public void setSubscribeMessage(Object SubscribeMessage) {
                this.SubscribeMessage = SubscribeMessage;
            }

            public void setSubscribeStatus(int SubscribeStatus) {
                this.SubscribeStatus = SubscribeStatus;
            }

            public void setTaskID(Object TaskID) {
                this.TaskID = TaskID;
            }

            public void setTrackList(Object TrackList) {
                this.TrackList = TrackList;
            }

            public void setUploadImgPaths(Object UploadImgPaths) {
                this.UploadImgPaths = UploadImgPaths;
            }
        }

        /**
         * Same field names, types and accessors as ExpressOrderBean, but a separate class with no
         * shared supertype. An instance of one cannot be assigned to the other, code handling both
         * needs two paths or a field-by-field copy, and a change to one layout is not reflected in
         * the other.
         */
        public static class ExpressOrderOffLineBean {

            private Object CancelMsg;
            private Object Com;
            private Object ComName;
            private Object CourierMobile;
            private Object CourierName;
            private Object CreateID;
            private Object CreateTime;
            /**
             * As in ExpressOrderBean, the int status and type fields here read 0 when unset.
             */
            private int DeliveryStatus;
            private Object ExpressNumber;
            private int ExpressType;
            /**
             * A binary double with the same rounding behaviour as the other Freight: 0.1 + 0.2
             * gives 0.30000000000000004, so exact sums need BigDecimal.
             */
            private double Freight;
            private int GoodsCategoryType;
            private Object GoodsCategoryTypeName;
            private Object GoodsWeight;
            private Object ID;
            /**
             * Read through isIsSubscribe(); introspection reports the property as isSubscribe, as
             * in ExpressOrderBean.
             */
            private boolean IsSubscribe;
            private int MonitorStatus;
            private Object Monitormessage;
            private Object OrderID;
            private int OrderType;
            private int PaymentType;
            private Object PickupDate;
            private Object PickupDateSlot;
            private int PickupDayType;
            private Object PickupEndTime;
            private Object PickupStartTime;
            private Object RecManID;
            private Object RecManMobile;
            private Object RecManName;
            private Object RecManPrintArea;
            private Object RecManPrintStreet;
            private Object Remark;
            private Object Salt;
            private Object SendManID;
            private Object SendManMobile;
            private Object SendManName;
            private Object SendManPrintArea;
            private Object SendManPrintStreet;
            private Object ServiceSpaceID;
            private int State;
            private Object SubscribeMessage;
            private int SubscribeStatus;
            private Object TaskID;
            /**
             * Object-typed; a caller must check and cast before treating it as a list.
             */
            private Object TrackList;
            private Object UploadImgPaths;

            public Object getCancelMsg() {
                return CancelMsg;
            }

            public Object getCom() {
                return Com;
            }

            public Object getComName() {
                return ComName;
            }

            public Object getCourierMobile() {
                return CourierMobile;
            }

            public Object getCourierName() {
                return CourierName;
            }

            public Object getCreateID() {
                return CreateID;
            }

            public Object getCreateTime() {
                return CreateTime;
            }

            public int getDeliveryStatus() {
                return DeliveryStatus;
            }

            public Object getExpressNumber() {
                return ExpressNumber;
            }

            public int getExpressType() {
                return ExpressType;
            }

            /**
             * Returns the stored double unchanged, with no rounding or scale applied.
             */
            public double getFreight() {
                return Freight;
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

            public Object getID() {
                return ID;
            }

            public int getMonitorStatus() {
                return MonitorStatus;
            }

            public Object getMonitormessage() {
                return Monitormessage;
            }

            public Object getOrderID() {
                return OrderID;
            }

            public int getOrderType() {
                return OrderType;
            }

            public int getPaymentType() {
                return PaymentType;
            }

            public Object getPickupDate() {
                return PickupDate;
            }

            public Object getPickupDateSlot() {
                return PickupDateSlot;
            }

            public int getPickupDayType() {
                return PickupDayType;
            }

            public Object getPickupEndTime() {
                return PickupEndTime;
            }

            public Object getPickupStartTime() {
                return PickupStartTime;
            }

            public Object getRecManID() {
                return RecManID;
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

            public Object getRemark() {
                return Remark;
            }

            public Object getSalt() {
                return Salt;
            }

            public Object getSendManID() {
                return SendManID;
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

            public int getState() {
                return State;
            }

            public Object getSubscribeMessage() {
                return SubscribeMessage;
            }

            public int getSubscribeStatus() {
                return SubscribeStatus;
            }

            public Object getTaskID() {
                return TaskID;
            }

            public Object getTrackList() {
                return TrackList;
            }

            public Object getUploadImgPaths() {
                return UploadImgPaths;
            }

            /**
             * Boolean read accessor for IsSubscribe; false until set.
             */
            public boolean isIsSubscribe() {
                return IsSubscribe;
            }

            public void setCancelMsg(Object CancelMsg) {
                this.CancelMsg = CancelMsg;
            }

            public void setCom(Object Com) {
                this.Com = Com;
            }

            public void setComName(Object ComName) {
                this.ComName = ComName;
            }

            public void setCourierMobile(Object CourierMobile) {
                this.CourierMobile = CourierMobile;
            }

            public void setCourierName(Object CourierName) {
                this.CourierName = CourierName;
            }

            public void setCreateID(Object CreateID) {
                this.CreateID = CreateID;
            }

            public void setCreateTime(Object CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setDeliveryStatus(int DeliveryStatus) {
                this.DeliveryStatus = DeliveryStatus;
            }

            public void setExpressNumber(Object ExpressNumber) {
                this.ExpressNumber = ExpressNumber;
            }

            public void setExpressType(int ExpressType) {
                this.ExpressType = ExpressType;
            }

            /**
             * Accepts any double, negative or NaN included, without checking.
             */
            public void setFreight(double Freight) {
                this.Freight = Freight;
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

            public void setID(Object ID) {
                this.ID = ID;
            }

            public void setIsSubscribe(boolean IsSubscribe) {
                this.IsSubscribe = IsSubscribe;
            }

            public void setMonitorStatus(int MonitorStatus) {
                this.MonitorStatus = MonitorStatus;
            }

            public void setMonitormessage(Object Monitormessage) {
                this.Monitormessage = Monitormessage;
            }

            public void setOrderID(Object OrderID) {
                this.OrderID = OrderID;
            }

            public void setOrderType(int OrderType) {
                this.OrderType = OrderType;
            }

            public void setPaymentType(int PaymentType) {
                this.PaymentType = PaymentType;
            }

            public void setPickupDate(Object PickupDate) {
                this.PickupDate = PickupDate;
            }

            public void setPickupDateSlot(Object PickupDateSlot) {
                this.PickupDateSlot = PickupDateSlot;
            }

            public void setPickupDayType(int PickupDayType) {
                this.PickupDayType = PickupDayType;
            }

            public void setPickupEndTime(Object PickupEndTime) {
                this.PickupEndTime = PickupEndTime;
            }

            public void setPickupStartTime(Object PickupStartTime) {
                this.PickupStartTime = PickupStartTime;
            }

            public void setRecManID(Object RecManID) {
                this.RecManID = RecManID;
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

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }

            public void setSalt(Object Salt) {
                this.Salt = Salt;
            }

            public void setSendManID(Object SendManID) {
                this.SendManID = SendManID;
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

            public void setState(int State) {
                this.State = State;
            }

            public void setSubscribeMessage(Object SubscribeMessage) {
                this.SubscribeMessage = SubscribeMessage;
            }

            public void setSubscribeStatus(int SubscribeStatus) {
                this.SubscribeStatus = SubscribeStatus;
            }

            public void setTaskID(Object TaskID) {
                this.TaskID = TaskID;
            }

            public void setTrackList(Object TrackList) {
                this.TrackList = TrackList;
            }

            public void setUploadImgPaths(Object UploadImgPaths) {
                this.UploadImgPaths = UploadImgPaths;
            }
        }

        /**
         * Item line shared by the Details and ProductDetails lists. Counts are ints, three prices
         * are Strings, Price and Unit are untyped Objects, and isChecked holds selection state on
         * the object itself.
         */
        public static class DetailsBean {

            /**
             * BackCount and Count are set separately; nothing here keeps BackCount at or below
             * Count, and both read 0 when unset.
             */
            private int BackCount;
            private String Brand;
            private String Code;
            /**
             * A line total needs a parse first, because the prices are text. For example, Count 3
             * with CustomerPrice "12.50" gives 3 × 12.50 = 37.50 after new BigDecimal. A
             * non-numeric price makes that parse throw NumberFormatException.
             */
            private int Count;
            /**
             * CustomerPrice, NetworkPrice and StaffPrice are independent strings; none is derived
             * from another or from Price.
             */
            private String CustomerPrice;
            private String ID;
            private String ImgUrl;
            /**
             * An int flag rather than a boolean, so any value other than the ones callers test for
             * passes through unchanged; unset reads 0.
             */
            private int IsCharge;
            /**
             * Boolean read through isIsNew(); introspection reports the property as isNew.
             */
            private boolean IsNew;
            private String Name;
            private String NetworkPrice;
            /**
             * Price and Unit are Object, unlike the String prices above; their runtime type
             * depends on what was stored.
             */
            private Object Price;
            private String Spec;
            private String StaffPrice;
            private String Type;
            private Object Unit;
            // Whether this item is selected in the list
            private boolean isChecked;


            public int getBackCount() {
                return BackCount;
            }

            public String getBrand() {
                return Brand;
            }

            public String getCode() {
                return Code;
            }

            public int getCount() {
                return Count;
            }

            public String getCustomerPrice() {
                return CustomerPrice;
            }

            public String getID() {
                return ID;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public int getIsCharge() {
                return IsCharge;
            }

            public String getName() {
                return Name;
            }

            public String getNetworkPrice() {
                return NetworkPrice;
            }

            public Object getPrice() {
                return Price;
            }

            public String getSpec() {
                return Spec;
            }

            public String getStaffPrice() {
                return StaffPrice;
            }

            public String getType() {
                return Type;
            }

            public Object getUnit() {
                return Unit;
            }

            /**
             * The field is lower-case isChecked, unlike its capitalized neighbours, but the
             * accessor pair isIsChecked and setIsChecked still gives the introspected property
             * name isChecked.
             */
            public boolean isIsChecked() {
                return isChecked;
            }

            public boolean isIsNew() {
                return IsNew;
            }

            public void setBackCount(int BackCount) {
                this.BackCount = BackCount;
            }

            public void setBrand(String Brand) {
                this.Brand = Brand;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            /**
             * Accepts any int, zero and negatives included; nothing here checks that the count is
             * positive.
             */
            public void setCount(int Count) {
                this.Count = Count;
            }

            public void setCustomerPrice(String CustomerPrice) {
                this.CustomerPrice = CustomerPrice;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public void setIsCharge(int IsCharge) {
                this.IsCharge = IsCharge;
            }

            /**
             * Only changes this one item; checking an item in Details does not touch the same-ID
             * item in ProductDetails, since they are separate objects unless the caller shares
             * them.
             */
            public void setIsChecked(boolean isChecked) {
                this.isChecked = isChecked;
            }


            public void setIsNew(boolean IsNew) {
                this.IsNew = IsNew;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setNetworkPrice(String NetworkPrice) {
                this.NetworkPrice = NetworkPrice;
            }

            public void setPrice(Object Price) {
                this.Price = Price;
            }

            public void setSpec(String Spec) {
                this.Spec = Spec;
            }

            public void setStaffPrice(String StaffPrice) {
                this.StaffPrice = StaffPrice;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public void setUnit(Object Unit) {
                this.Unit = Unit;
            }
        }
}
}
