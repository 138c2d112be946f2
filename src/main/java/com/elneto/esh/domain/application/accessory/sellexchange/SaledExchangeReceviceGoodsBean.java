/*
 * Holds a response-shaped tree of plain mutable data: an outer envelope with an error message, an
 * int result code and one ResultValueBean, which in turn carries people, times, state codes, an
 * accessory list, a product list and two nested express-order records. No method computes,
 * validates or converts anything. Each getter hands back exactly the primitive or reference last
 * stored by its setter, and each setter overwrites without checks. The nested classes are static,
 * so they can be built first and attached later through setResultValue, setExpressOrder,
 * setExpressOrderOffLine and the list setters. Until a setter runs, references read as null, ints
 * as 0, doubles as 0.0 and booleans as false.
 */
package com.elneto.esh.domain.application.accessory.sellexchange;

import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.workorder.ProductNewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only Java's implicit no-argument constructor, so every new instance starts with ErrorMsg and
 * ResultValue null and ResultCode 0. It is filled solely through the setters below, and nothing
 * stops a caller from reading it half-filled.
 */
public class SaledExchangeReceviceGoodsBean {

    /**
     * Field names begin with an uppercase letter and pair with their accessors by name: ErrorMsg
     * goes with getErrorMsg and setErrorMsg. Renaming a field here without its accessors, or the
     * reverse, breaks that one-to-one naming that the rest of the class keeps.
     */
    private String ErrorMsg;
    /**
     * A primitive int, so it can never be null. An envelope whose setResultCode was never called
     * reports 0, and this class gives no way to tell that apart from a stored 0.
     */
    private int ResultCode;
    /**
     * A single nested reference that stays null until setResultValue runs. Readers of
     * getResultValue need a null check before touching any of its fields, or a
     * NullPointerException follows.
     */
    private ResultValueBean ResultValue;
    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Hands out the stored object itself, not a copy. Changes a caller makes through the returned
     * ResultValueBean are therefore seen by every other code path holding this envelope.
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
     * Keeps the given reference as is. Passing null clears the result value, and later edits to
     * the passed object remain visible here because nothing is copied.
     */
    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Static nested class with no hidden link to an outer envelope. It can be created on its own
     * with new SaledExchangeReceviceGoodsBean.ResultValueBean(), filled, and attached afterwards
     * with setResultValue. The same instance attached to two envelopes would be shared by both.
     */
    public static class ResultValueBean {
        /**
         * Declared through the List interface with element type AccessoryItemDetail from the
         * common package, so any List implementation may be stored. Products below is instead
         * fixed to the concrete ArrayList type.
         */
        private List<AccessoryItemDetail> Accessorys;
        private String ComName;
        /**
         * CreateTime, DeliveryTime and PickUpTime are all plain Strings. No parsing, time-zone
         * handling or format check happens in this class, so comparing or ordering them as times
         * needs conversion by the caller first.
         */
        private String CreateTime;
        private String CurrentHandlerID;
        /**
         * Typed as Object while the neighbouring CurrentHandlerID is a String. It may hold any
         * runtime type or null. Code that needs text should check with instanceof before casting,
         * since a wrong cast throws ClassCastException. String.valueOf on a null value yields the
         * four letters "null".
         */
        private Object CurrentHandlerName;
        private String CustomerID;
        private String CustomerName;
        private String DeliveryPersonnel;
        private String DeliveryPersonnelMobile;
        private String DeliveryTime;
        /**
         * DeliveryType is an int code and DeliveryTypeName a separate String. They are set
         * independently, and nothing here keeps the two in agreement or limits the int to any
         * range.
         */
        private int DeliveryType;
        private String DeliveryTypeName;
        private String DistributionID;
        /**
         * ExpressOrder and ExpressOrderOffLine use two distinct nested classes that declare the
         * same field list. An ExpressOrderBean therefore cannot be passed to
         * setExpressOrderOffLine, or the other way round, even though their contents line up one
         * for one.
         */
        private ExpressOrderBean ExpressOrder;
        private String ExpressOrderID;
        private ExpressOrderOffLineBean ExpressOrderOffLine;
        /**
         * GoodsType is a bare int with no companion name field. Any int, including negatives, is
         * accepted by its setter.
         */
        private int GoodsType;
        private String ID;
        /**
         * A primitive boolean that defaults to false. It is read through isIsModify rather than a
         * get-prefixed accessor, because the is-prefix is joined to the field name as it stands.
         */
        private boolean IsModify;
        /**
         * LogisticsOption is an int code. Unlike DeliveryType and SignState, it has no matching
         * name string beside it in this class.
         */
        private int LogisticsOption;
        private String PickUpPersonnel;
        private String PickUpPersonnelMobile;
        private String PickUpTime;
        /**
         * Declared as the concrete ArrayList of ProductNewBean.ResultValueBean.Bean, a type nested
         * in the workorder package. setProducts therefore rejects other List kinds at compile
         * time. For example, a list from Arrays.asList must first be wrapped as new
         * ArrayList<>(thatList).
         */
        private ArrayList<ProductNewBean.ResultValueBean.Bean> Products;
        /**
         * The receiving side is spread over several separate Strings: RecMan, RecManMobile,
         * RecManName, RecManPrintArea and RecManPrintStreet. The SendMan fields below mirror them
         * for the sending side. None are combined, trimmed or checked here, so any mix of null and
         * filled values can coexist.
         */
        private String RecMan;
        private String RecManMobile;
        private String RecManName;
        private String RecManPrintArea;
        private String RecManPrintStreet;
        private String ReceivingNetWorkID;
        private String Remark;
        private String SendMan;
        private String SendManMobile;
        private String SendManName;
        private String SendManPrintArea;
        private String SendManPrintStreet;
        private String ServiceNetworkID;
        private String ServiceSpaceID;
        private String SignRemark;
        /**
         * SignState is an int code stored beside the SignStateName string. As with DeliveryType,
         * each is set on its own and this class never derives one from the other.
         */
        private int SignState;
        private String SignStateName;
        private String UserID;

        /**
         * Gives back the stored list instance, null until setAccessorys runs. Adding or removing
         * items through the returned list changes this bean's contents directly.
         */
        public List<AccessoryItemDetail> getAccessorys() {
            return Accessorys;
        }

        public String getComName() {
            return ComName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getCurrentHandlerID() {
            return CurrentHandlerID;
        }

        /**
         * The return type is Object, so callers receive whatever runtime type was stored. They
         * must check the type before casting it to String or anything else.
         */
        public Object getCurrentHandlerName() {
            return CurrentHandlerName;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public String getCustomerName() {
            return CustomerName;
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

        public String getDistributionID() {
            return DistributionID;
        }

        /**
         * Returns the attached ExpressOrderBean by reference, or null when none was set. Edits
         * made through it change the nested record held here.
         */
        public ExpressOrderBean getExpressOrder() {
            return ExpressOrder;
        }

        public String getExpressOrderID() {
            return ExpressOrderID;
        }

        public ExpressOrderOffLineBean getExpressOrderOffLine() {
            return ExpressOrderOffLine;
        }

        public int getGoodsType() {
            return GoodsType;
        }

        public String getID() {
            return ID;
        }

        public int getLogisticsOption() {
            return LogisticsOption;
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

        /**
         * Returns the same ArrayList that was stored, not a copy. The class adds no
         * synchronization, so coordinating reads and writes across threads is left to the caller.
         */
        public ArrayList<ProductNewBean.ResultValueBean.Bean> getProducts() {
            return Products;
        }

        public String getRecMan() {
            return RecMan;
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

        public String getReceivingNetWorkID() {
            return ReceivingNetWorkID;
        }

        public String getRemark() {
            return Remark;
        }

        public String getSendMan() {
            return SendMan;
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

        public String getServiceNetworkID() {
            return ServiceNetworkID;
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

        public String getSignStateName() {
            return SignStateName;
        }

        public String getUserID() {
            return UserID;
        }

        /**
         * The doubled prefix comes from adding is to the field name IsModify. It pairs with
         * setIsModify below, while the other accessors of this class use get.
         */
        public  boolean isIsModify() {
            return IsModify;
        }

        /**
         * Keeps the caller's list instance rather than copying it. A null argument leaves
         * getAccessorys returning null, not an empty list, so readers iterating it need a null
         * check.
         */
        public void setAccessorys(List<AccessoryItemDetail> Accessorys) {
            this.Accessorys = Accessorys;
        }

        public void setComName(String ComName) {
            this.ComName = ComName;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setCurrentHandlerID(String CurrentHandlerID) {
            this.CurrentHandlerID = CurrentHandlerID;
        }

        /**
         * Accepts any Object, so a String, a number or null can all be stored. The matching getter
         * returns it untyped.
         */
        public void setCurrentHandlerName(Object CurrentHandlerName) {
            this.CurrentHandlerName = CurrentHandlerName;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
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

        /**
         * Accepts any int, including negatives, with no range check and no update to
         * DeliveryTypeName.
         */
        public void setDeliveryType(int DeliveryType) {
            this.DeliveryType = DeliveryType;
        }

        public void setDeliveryTypeName(String DeliveryTypeName) {
            this.DeliveryTypeName = DeliveryTypeName;
        }

        public void setDistributionID(String DistributionID) {
            this.DistributionID = DistributionID;
        }

        /**
         * Attaches the ExpressOrderBean by reference. Attaching one instance to two
         * ResultValueBeans makes both share and see each other's changes to it.
         */
        public void setExpressOrder(ExpressOrderBean ExpressOrder) {
            this.ExpressOrder = ExpressOrder;
        }

        public void setExpressOrderID(String ExpressOrderID) {
            this.ExpressOrderID = ExpressOrderID;
        }

        /**
         * Takes only an ExpressOrderOffLineBean, not the look-alike ExpressOrderBean. Passing null
         * detaches any earlier value.
         */
        public void setExpressOrderOffLine(ExpressOrderOffLineBean ExpressOrderOffLine) {
            this.ExpressOrderOffLine = ExpressOrderOffLine;
        }

        public void setGoodsType(int GoodsType) {
            this.GoodsType = GoodsType;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIsModify(boolean IsModify) {
            this.IsModify = IsModify;
        }

        public void setLogisticsOption(int LogisticsOption) {
            this.LogisticsOption = LogisticsOption;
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

        /**
         * Stores the given ArrayList as is. Later additions the caller makes to that list show up
         * through getProducts, and passing null clears the field.
         */
        public void setProducts(ArrayList<ProductNewBean.ResultValueBean.Bean> Products) {
            this.Products = Products;
        }

        public void setRecMan(String RecMan) {
            this.RecMan = RecMan;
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

        public void setReceivingNetWorkID(String ReceivingNetWorkID) {
            this.ReceivingNetWorkID = ReceivingNetWorkID;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setSendMan(String SendMan) {
            this.SendMan = SendMan;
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

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setSignRemark(String SignRemark) {
            this.SignRemark = SignRemark;
        }

        /**
         * Stores any int without checking it against SignStateName, so the code and its name can
         * disagree if only one is updated.
         */
        public void setSignState(int SignState) {
            this.SignState = SignState;
        }

        public void setSignStateName(String SignStateName) {
            this.SignStateName = SignStateName;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        /**
         * Static nested class describing one accessory line with counts, prices, flags and
         * descriptive text. Most prices are Strings and Price is Object, so any arithmetic needs
         * the caller to parse first. For example, new BigDecimal(getCustomerPrice()) throws
         * NumberFormatException when the stored text is not a number, and NullPointerException
         * when it is null.
         */
        public static class AccessorysBean {
            /**
             * Count and BackCount are independent ints. Nothing here keeps BackCount at or below
             * Count, or either one non-negative. For example, setCount(2) followed by
             * setBackCount(5) is stored without complaint.
             */
            private int BackCount;
            private String Code;
            private int Count;
            private String CustomerPrice;
            private String ID;
            private String ImgUrl;
            /**
             * An int rather than a boolean, so it can hold any code value. Its flag-like name does
             * not limit it to 0 and 1.
             */
            private int IsCharge;
            /**
             * The only field in these classes that starts lowercase. It is still written by
             * setIsChecked and read by isIsChecked, and defaults to false.
             */
            private boolean isChecked;
            private boolean IsNew;
            private String Name;
            private String NetworkPrice;
            /**
             * Price and Unit are typed Object while the other price fields are Strings. Code
             * reading them must check the runtime type before casting or formatting.
             */
            private Object Price;
            private String Spec;
            private String StaffPrice;
            private String Type;
            private Object Unit;

            public int getBackCount() {
                return BackCount;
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

            /**
             * Reads the lowercase field isChecked. The accessor name follows the same
             * is-plus-uppercase pattern as isIsNew below.
             */
            public boolean isIsChecked() {
                return isChecked;
            }

            public boolean isIsNew() {
                return IsNew;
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

            public void setBackCount(int BackCount) {
                this.BackCount = BackCount;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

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
             * The parameter IsChecked differs only in case from the field isChecked. Java names
             * are case-sensitive, so they are two distinct variables, and the assignment writes
             * the field.
             */
            public void setIsChecked(boolean IsChecked) {
                this.isChecked = IsChecked;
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
        /**
         * Declares the same field names and types as ExpressOrderBean further down, but as a
         * separate class. A field added or retyped in one is not reflected in the other unless it
         * is repeated there by hand.
         */
        public static class ExpressOrderOffLineBean {
            /**
             * Most fields here are Object, so the bean accepts any runtime type for them. Only the
             * int state and type codes, the double Freight, the boolean IsSubscribe and the two
             * PickupDate strings have fixed types.
             */
            private Object CancelMsg;
            private Object Com;
            private Object ComName;
            private Object CourierMobile;
            private Object CourierName;
            private Object CreateID;
            private Object CreateTime;
            /**
             * DeliveryStatus, MonitorStatus, State and SubscribeStatus are separate int codes with
             * no name strings or links between them in this class. Each defaults to 0.
             */
            private int DeliveryStatus;
            private Object ExpressNumber;
            private int ExpressType;
            /**
             * A binary double, so decimal amounts are held as the nearest binary fraction. Sums
             * can show tiny differences: 0.1 + 0.2 gives 0.30000000000000004.
             */
            private double Freight;
            private int GoodsCategoryType;
            private Object GoodsCategoryTypeName;
            private Object GoodsWeight;
            private Object ID;
            private boolean IsSubscribe;
            private int MonitorStatus;
            private Object Monitormessage;
            private Object OrderID;
            private int OrderType;
            private int PaymentType;
            /**
             * PickupDate and PickupDateSlot are Strings, while PickupStartTime and PickupEndTime
             * just below are Object. Code that combines them must handle the two kinds separately.
             */
            private String PickupDate;
            private String PickupDateSlot;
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

            /**
             * Returns the primitive code directly, 0 when setDeliveryStatus was never called.
             */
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
             * Returns 0.0 for an instance whose setFreight was never called, which cannot be told
             * apart from a stored zero freight.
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

            /**
             * Returns Object, unlike ResultValueBean.getID, which returns a String. Comparing the
             * two IDs needs a conversion on this side.
             */
            public Object getID() {
                return ID;
            }

            /**
             * Accessor for the boolean IsSubscribe. It follows the same doubled is-prefix pattern
             * as isIsModify in ResultValueBean.
             */
            public boolean isIsSubscribe() {
                return IsSubscribe;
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

            public String getPickupDate() {
                return PickupDate;
            }

            public String getPickupDateSlot() {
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
             * Accepts any double, including negatives, NaN and infinities, with no rounding or
             * range check.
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

            /**
             * Stores the text as given. No date format is checked, and null is allowed.
             */
            public void setPickupDate(String PickupDate) {
                this.PickupDate = PickupDate;
            }

            public void setPickupDateSlot(String PickupDateSlot) {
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
         * Carries the same fields and types as ExpressOrderOffLineBean. ResultValueBean holds this
         * type in ExpressOrder and the other in ExpressOrderOffLine, so the two records are filled
         * and read through different accessors.
         */
        public static class ExpressOrderBean {
            private Object CancelMsg;
            private Object Com;
            private Object ComName;
            private Object CourierMobile;
            private Object CourierName;
            private Object CreateID;
            private Object CreateTime;
            private int DeliveryStatus;
            private Object ExpressNumber;
            private int ExpressType;
            /**
             * The same double as in ExpressOrderOffLineBean, with the same binary rounding.
             * Summing it with the off-line record's freight inherits that rounding as well.
             */
            private double Freight;
            private int GoodsCategoryType;
            private Object GoodsCategoryTypeName;
            private Object GoodsWeight;
            private Object ID;
            private boolean IsSubscribe;
            private int MonitorStatus;
            private Object Monitormessage;
            private Object OrderID;
            private int OrderType;
            private int PaymentType;
            private String PickupDate;
            private String PickupDateSlot;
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
             * Primitive double return, 0.0 by default. Nothing here ties this value to the
             * off-line record's freight.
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

            /**
             * Reads IsSubscribe and returns false until setIsSubscribe(true) is called.
             */
            public boolean isIsSubscribe() {
                return IsSubscribe;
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

            public String getPickupDate() {
                return PickupDate;
            }

            public String getPickupDateSlot() {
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
             * Any double is accepted unchanged. Negative or non-finite values are stored as
             * passed.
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

            public void setPickupDate(String PickupDate) {
                this.PickupDate = PickupDate;
            }

            public void setPickupDateSlot(String PickupDateSlot) {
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

            /**
             * TaskID is Object, so an id of any type may be stored. Callers comparing ids should
             * use equals on matching types.
             */
            public void setTaskID(Object TaskID) {
                this.TaskID = TaskID;
            }

            public void setTrackList(Object TrackList) {
                this.TrackList = TrackList;
            }

            /**
             * Stores any Object, including null. The getter returns it untyped, so readers must
             * check what kind of value it holds before use.
             */
            public void setUploadImgPaths(Object UploadImgPaths) {
                this.UploadImgPaths = UploadImgPaths;
            }
        }


    }
}
