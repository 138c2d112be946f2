/*
 * Holds a result envelope whose ResultValueBean gathers a logistics record. It includes sender and
 * receiver contact strings, delivery and pickup people and times, customer and service network
 * IDs, presence flags, and lists of accessories, products, goods types and express companies. The
 * nested ExpressOrderBean carries order-level pickup, freight, payment, status and express number
 * fields, plus a second set of sender and receiver fields typed Object. The outer class and each
 * nested class implement Serializable, and every method is a getter or setter for one field.
 */
package com.elneto.esh.domain.workorder;

import com.elneto.esh.domain.common.AccessoryItemDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives one from the class layout;
 * changing fields breaks reading objects serialized under the earlier layout. Serializing also
 * walks into ResultValue and everything it holds.
 */
public class LogisticsBean implements Serializable {

    private String ErrorMsg;
    /**
     * Reads 0 until set, the same as a stored 0.
     */
    private int ResultCode;
    /**
     * Null until set; readers must check it before reaching into the record.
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
     * Serializing this record also serializes every list and Object-typed value it holds. It
     * succeeds only if the runtime classes of those values, including AccessoryItemDetail and
     * ProductNewBean.ResultValueBean.Bean elements, are serializable; otherwise a
     * NotSerializableException is thrown.
     */
    public static class ResultValueBean implements Serializable {

        /**
         * HasAccessory is a boolean, while IsExistAccessory and IsExistProduct below are ints. The
         * three are stored independently, and setting one never updates another.
         */
        private boolean HasAccessory;
        private String Remark;
        private String ServiceSpaceID;
        private String UserID;
        /**
         * Typed Object, as are CreateTime, AllocationProcessID, WorkProcessID and ExpressOrderID.
         * Whatever is set comes back unconverted, so callers must check the runtime type before
         * casting, and a non-serializable value there makes serializing the record fail.
         */
        private Object ID;
        private String AllocationID;
        private String WorkOrderID;
        /**
         * These String sender fields and the RecMan strings below are separate from the
         * Object-typed fields of the same names in ExpressOrderBean; nothing copies values between
         * the two.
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
         * Int option that defaults to 0 until set; no method here reads it other than its getter.
         */
        private int LogisticsOption;
        private Object CreateTime;
        private Object AllocationProcessID;
        private Object WorkProcessID;
        /**
         * Delivery and pickup people are stored as separate name and mobile strings, and no method
         * checks that a name and its mobile are set together.
         */
        private String DeliveryPersonnel;
        private String DeliveryPersonnelMobile;
        private String PickUpPersonnel;
        private String PickUpPersonnelMobile;
        /**
         * DeliveryType and DeliveryTypeName are stored independently, so changing the code does
         * not refresh the name; a caller must set both.
         */
        private int DeliveryType;
        private String DeliveryTypeName;
        /**
         * Times are kept as raw strings; no parsing or format check happens here, so any text set
         * is returned unchanged.
         */
        private String DeliveryTime;
        private String DistributionID;
        private String PickUpTime;
        /**
         * Ints, not booleans, so any int value can be stored and each reads 0 until set.
         */
        private int IsExistAccessory;
        private int IsExistProduct;
        private String ReceivingNetWorkID;
        private String CustomerID;
        private String CustomerName;
        private String ServiceNetworkID;
        /**
         * Defaults to 0, the same as a stored 0.
         */
        private int ServiceNetworkType;
        /**
         * Null until set; serializing the record also serializes this nested order.
         */
        private ExpressOrderBean ExpressOrder;
        /**
         * Declared as ArrayList rather than List, so setAccessorys accepts only an ArrayList or a
         * subclass, and getAccessorys hands back that same list object.
         */
        private ArrayList<AccessoryItemDetail> Accessorys;
        /**
         * Int that defaults to 0; it is stored apart from GoodsTypeList, and no method links the
         * chosen type to an entry in that list.
         */
        private int GoodsType;
        private List<GoodsTypeListBean> GoodsTypeList;
        /**
         * Declared as List, unlike Accessorys and Products, so any List implementation can be set;
         * its element type is also the element type of KeyValueBean's result list.
         */
        private List<ExpressCompanyListBean> ExpressCompanyList;
        /**
         * Elements come from ProductNewBean, so serializing a record with products needs that
         * element class to be serializable as well.
         */
        private ArrayList<ProductNewBean.ResultValueBean.Bean> Products;
        private Object ExpressOrderID;
        private int ProductType;
        /**
         * Lowercase field that starts false and is exposed through isModify/setModify.
         */
        private boolean isModify;

        public boolean isModify() {
            return isModify;
        }

        /**
         * Assigns without this. because the parameter name modify differs from the field name.
         */
        public void setModify(boolean modify) {
            isModify = modify;
        }

        public int getProductType() {
            return ProductType;
        }

        /**
         * Assigns without this. because the parameter name differs from the field name only in the
         * case of its first letter.
         */
        public void setProductType(int productType) {
            ProductType = productType;
        }

        public Object getExpressOrderID() {
            return ExpressOrderID;
        }

        public void setExpressOrderID(Object expressOrderID) {
            ExpressOrderID = expressOrderID;
        }

        public boolean isHasAccessory() {
            return HasAccessory;
        }

        public void setHasAccessory(boolean HasAccessory) {
            this.HasAccessory = HasAccessory;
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

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        /**
         * Returns the stored list itself, so adding or removing products through it changes this
         * record directly.
         */
        public ArrayList<ProductNewBean.ResultValueBean.Bean> getProducts() {
            return Products;
        }

        /**
         * Stores the given reference without copying; later changes to that list by the caller
         * show up here.
         */
        public void setProducts(ArrayList<ProductNewBean.ResultValueBean.Bean> Products) {
            this.Products = Products;
        }

        public Object getID() {
            return ID;
        }

        public void setID(Object ID) {
            this.ID = ID;
        }

        public String getAllocationID() {
            return AllocationID;
        }

        public void setAllocationID(String AllocationID) {
            this.AllocationID = AllocationID;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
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

        public int getLogisticsOption() {
            return LogisticsOption;
        }

        public void setLogisticsOption(int LogisticsOption) {
            this.LogisticsOption = LogisticsOption;
        }

        public Object getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Object CreateTime) {
            this.CreateTime = CreateTime;
        }

        public Object getAllocationProcessID() {
            return AllocationProcessID;
        }

        public void setAllocationProcessID(Object AllocationProcessID) {
            this.AllocationProcessID = AllocationProcessID;
        }

        public Object getWorkProcessID() {
            return WorkProcessID;
        }

        public void setWorkProcessID(Object WorkProcessID) {
            this.WorkProcessID = WorkProcessID;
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

        public int getDeliveryType() {
            return DeliveryType;
        }

        public void setDeliveryType(int DeliveryType) {
            this.DeliveryType = DeliveryType;
        }

        public String getDeliveryTypeName() {
            return DeliveryTypeName;
        }

        public void setDeliveryTypeName(String DeliveryTypeName) {
            this.DeliveryTypeName = DeliveryTypeName;
        }

        public String getDeliveryTime() {
            return DeliveryTime;
        }

        public void setDeliveryTime(String DeliveryTime) {
            this.DeliveryTime = DeliveryTime;
        }

        public String getDistributionID() {
            return DistributionID;
        }

        public void setDistributionID(String DistributionID) {
            this.DistributionID = DistributionID;
        }

        public String getPickUpTime() {
            return PickUpTime;
        }

        public void setPickUpTime(String PickUpTime) {
            this.PickUpTime = PickUpTime;
        }

        public int getIsExistAccessory() {
            return IsExistAccessory;
        }

        public void setIsExistAccessory(int IsExistAccessory) {
            this.IsExistAccessory = IsExistAccessory;
        }

        public int getIsExistProduct() {
            return IsExistProduct;
        }

        public void setIsExistProduct(int IsExistProduct) {
            this.IsExistProduct = IsExistProduct;
        }

        public String getReceivingNetWorkID() {
            return ReceivingNetWorkID;
        }

        public void setReceivingNetWorkID(String ReceivingNetWorkID) {
            this.ReceivingNetWorkID = ReceivingNetWorkID;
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

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public int getServiceNetworkType() {
            return ServiceNetworkType;
        }

        public void setServiceNetworkType(int ServiceNetworkType) {
            this.ServiceNetworkType = ServiceNetworkType;
        }

        public ExpressOrderBean getExpressOrder() {
            return ExpressOrder;
        }

        public void setExpressOrder(ExpressOrderBean ExpressOrder) {
            this.ExpressOrder = ExpressOrder;
        }

        /**
         * Returns the stored list itself; null is returned until setAccessorys is called.
         */
        public ArrayList<AccessoryItemDetail> getAccessorys() {
            return Accessorys;
        }

        public void setAccessorys(ArrayList<AccessoryItemDetail> Accessorys) {
            this.Accessorys = Accessorys;
        }

        public int getGoodsType() {
            return GoodsType;
        }

        public void setGoodsType(int GoodsType) {
            this.GoodsType = GoodsType;
        }

        public List<GoodsTypeListBean> getGoodsTypeList() {
            return GoodsTypeList;
        }

        public void setGoodsTypeList(List<GoodsTypeListBean> GoodsTypeList) {
            this.GoodsTypeList = GoodsTypeList;
        }

        public List<ExpressCompanyListBean> getExpressCompanyList() {
            return ExpressCompanyList;
        }

        public void setExpressCompanyList(List<ExpressCompanyListBean> ExpressCompanyList) {
            this.ExpressCompanyList = ExpressCompanyList;
        }

        /**
         * Key/value entry whose Value is an int, unlike ExpressCompanyListBean where Value is a
         * String, plus a selection flag.
         */
        public static class GoodsTypeListBean implements Serializable {

            private String Key;
            private int Value;
            /**
             * Typed List<?>, so elements come out as Object and no element can be added through
             * this reference except null; serializing needs the elements to be serializable.
             */
            private List<?> ObjArray;
            private boolean isChecked;

            /**
             * Exposed as isIsChecked/setIsChecked, while the Bean class in FaultWithCatrgoryBean
             * exposes its isChecked field as isChecked/setChecked.
             */
            public boolean isIsChecked() {
                return isChecked;
            }

            public void setIsChecked(boolean checked) {
                isChecked = checked;
            }

            public String getKey() {
                return Key;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public int getValue() {
                return Value;
            }

            public void setValue(int Value) {
                this.Value = Value;
            }

            public List<?> getObjArray() {
                return ObjArray;
            }

            public void setObjArray(List<?> ObjArray) {
                this.ObjArray = ObjArray;
            }
        }

        /**
         * Key/value entry with String Value, an online flag, a selection flag and a wildcard list.
         * It is the element type of this record's ExpressCompanyList and of KeyValueBean's result
         * list.
         */
        public static class ExpressCompanyListBean implements Serializable {

            private String Key;
            private String Value;
            /**
             * Both flags start false, so a fresh entry reads as offline and unchecked.
             */
            private boolean isOnline;
            private List<?> ObjArray;
            private boolean isChecked;

            public boolean isIsChecked() {
                return isChecked;
            }

            public void setIsChecked(boolean checked) {
                isChecked = checked;
            }

            public String getKey() {
                return Key;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            /**
             * Accessor pair isOnline/setOnline, named for a property online, unlike the
             * isIsChecked/setIsChecked pair in the same class.
             */
            public boolean isOnline() {
                return isOnline;
            }

            public void setOnline(boolean online) {
                isOnline = online;
            }

            public List<?> getObjArray() {
                return ObjArray;
            }

            public void setObjArray(List<?> ObjArray) {
                this.ObjArray = ObjArray;
            }
        }

        /**
         * Order-level details nested in the record; many fields are typed Object, so their runtime
         * values decide whether serializing the enclosing LogisticsBean succeeds.
         */
        public static class ExpressOrderBean implements Serializable {

            /**
             * Object-typed fields here, such as CancelMsg, ID, PickupEndTime, GoodsWeight and
             * Salt, are returned exactly as set, with no conversion.
             */
            private Object CancelMsg;
            private Object ID;
            private String ServiceSpaceID;
            /**
             * PickupDate, PickupDateSlot and PickupStartTime are Strings while PickupEndTime is an
             * Object, so start and end times cannot be compared without the caller converting
             * them.
             */
            private String PickupDate;
            /**
             * Ints that default to 0, as do every other int field in this class.
             */
            private int PickupDayType;
            private String PickupDateSlot;
            private String PickupStartTime;
            private Object PickupEndTime;
            /**
             * GoodsCategoryType and GoodsCategoryTypeName are stored independently, as are
             * PaymentType and PaymentTypeName below; changing a code does not refresh its name.
             */
            private int GoodsCategoryType;
            private String GoodsCategoryTypeName;
            private Object GoodsWeight;
            /**
             * A binary double, so decimal amounts are not exact; adding 0.1 and 0.2 gives
             * 0.30000000000000004, which matters if freight values are summed or compared for
             * equality.
             */
            private double Freight;
            /**
             * Com and ComName are two separate strings; neither is derived from the other.
             */
            private String Com;
            private String ComName;
            private int PaymentType;
            private String PaymentTypeName;
            private String Remark;
            private Object Salt;
            /**
             * Defaults to 0 until set, the same as a stored 0.
             */
            private int State;
            private Object CreateID;
            private Object CreateTime;
            private Object CourierName;
            private Object CourierMobile;
            /**
             * DeliveryStatus, MonitorStatus and SubscribeStatus are ints, each stored apart from
             * its Object-typed message field, so a status and its message are set independently.
             */
            private int DeliveryStatus;
            private int MonitorStatus;
            private Object Monitormessage;
            private int SubscribeStatus;
            private Object SubscribeMessage;
            private Object OrderID;
            /**
             * Sender and receiver fields here are typed Object, unlike the String fields of the
             * same names in ResultValueBean, so values moved between the two need a cast or
             * conversion.
             */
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
            /**
             * ExpressType and OrderType default to 0; ExpressNumber is a String held as given.
             */
            private int ExpressType;
            private String ExpressNumber;
            private int OrderType;
            private Object TaskID;
            /**
             * Typed List<?>, so paths read back as Object and only null can be added through this
             * reference.
             */
            private List<?> UploadImgPaths;

            public Object getCancelMsg() {
                return CancelMsg;
            }

            public void setCancelMsg(Object CancelMsg) {
                this.CancelMsg = CancelMsg;
            }

            public Object getID() {
                return ID;
            }

            public void setID(Object ID) {
                this.ID = ID;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public String getPickupDate() {
                return PickupDate;
            }

            public void setPickupDate(String PickupDate) {
                this.PickupDate = PickupDate;
            }

            public int getPickupDayType() {
                return PickupDayType;
            }

            public void setPickupDayType(int PickupDayType) {
                this.PickupDayType = PickupDayType;
            }

            public String getPickupDateSlot() {
                return PickupDateSlot;
            }

            public void setPickupDateSlot(String PickupDateSlot) {
                this.PickupDateSlot = PickupDateSlot;
            }

            public String getPickupStartTime() {
                return PickupStartTime;
            }

            public void setPickupStartTime(String PickupStartTime) {
                this.PickupStartTime = PickupStartTime;
            }

            public Object getPickupEndTime() {
                return PickupEndTime;
            }

            public void setPickupEndTime(Object PickupEndTime) {
                this.PickupEndTime = PickupEndTime;
            }

            public int getGoodsCategoryType() {
                return GoodsCategoryType;
            }

            public void setGoodsCategoryType(int GoodsCategoryType) {
                this.GoodsCategoryType = GoodsCategoryType;
            }

            public String getGoodsCategoryTypeName() {
                return GoodsCategoryTypeName;
            }

            public void setGoodsCategoryTypeName(String GoodsCategoryTypeName) {
                this.GoodsCategoryTypeName = GoodsCategoryTypeName;
            }

            public Object getGoodsWeight() {
                return GoodsWeight;
            }

            public void setGoodsWeight(Object GoodsWeight) {
                this.GoodsWeight = GoodsWeight;
            }

            public double getFreight() {
                return Freight;
            }

            public void setFreight(double Freight) {
                this.Freight = Freight;
            }

            public String getCom() {
                return Com;
            }

            public void setCom(String Com) {
                this.Com = Com;
            }

            public String getComName() {
                return ComName;
            }

            public void setComName(String ComName) {
                this.ComName = ComName;
            }

            public int getPaymentType() {
                return PaymentType;
            }

            public void setPaymentType(int PaymentType) {
                this.PaymentType = PaymentType;
            }

            public String getPaymentTypeName() {
                return PaymentTypeName;
            }

            public void setPaymentTypeName(String PaymentTypeName) {
                this.PaymentTypeName = PaymentTypeName;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public Object getSalt() {
                return Salt;
            }

            public void setSalt(Object Salt) {
                this.Salt = Salt;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public Object getCreateID() {
                return CreateID;
            }

            public void setCreateID(Object CreateID) {
                this.CreateID = CreateID;
            }

            public Object getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(Object CreateTime) {
                this.CreateTime = CreateTime;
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

            public void setCourierMobile(Object CourierMobile) {
                this.CourierMobile = CourierMobile;
            }

            public int getDeliveryStatus() {
                return DeliveryStatus;
            }

            public void setDeliveryStatus(int DeliveryStatus) {
                this.DeliveryStatus = DeliveryStatus;
            }

            public int getMonitorStatus() {
                return MonitorStatus;
            }

            public void setMonitorStatus(int MonitorStatus) {
                this.MonitorStatus = MonitorStatus;
            }

            /**
             * The getter keeps the lowercase m of the field name Monitormessage, unlike
             * getSubscribeMessage.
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

            public Object getSubscribeMessage() {
                return SubscribeMessage;
            }

            public void setSubscribeMessage(Object SubscribeMessage) {
                this.SubscribeMessage = SubscribeMessage;
            }

            public Object getOrderID() {
                return OrderID;
            }

            public void setOrderID(Object OrderID) {
                this.OrderID = OrderID;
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

            public int getExpressType() {
                return ExpressType;
            }

            public void setExpressType(int ExpressType) {
                this.ExpressType = ExpressType;
            }

            public String getExpressNumber() {
                return ExpressNumber;
            }

            public void setExpressNumber(String ExpressNumber) {
                this.ExpressNumber = ExpressNumber;
            }

            public int getOrderType() {
                return OrderType;
            }

            public void setOrderType(int OrderType) {
                this.OrderType = OrderType;
            }

            public Object getTaskID() {
                return TaskID;
            }

            /**
             * Assigns without this. because the parameter name taskID differs from the field name
             * in case.
             */
            public void setTaskID(Object taskID) {
                TaskID = taskID;
            }

            public List<?> getUploadImgPaths() {
                return UploadImgPaths;
            }

            /**
             * Stores the given list reference without copying, so later changes by the caller are
             * visible through getUploadImgPaths.
             */
            public void setUploadImgPaths(List<?> UploadImgPaths) {
                this.UploadImgPaths = UploadImgPaths;
            }
        }
    }
}
