/*
 * Describes a reply for picked items: an error message, an integer result code and a payload with
 * StockType, Type and two lists, PickingAccessory and PickingProduct. Entries in both lists use
 * the nested Bean class. Each Bean row holds counts, warehouse and network fields, and up to two
 * item records, Accessory and AccessoryProduct, which share one nested item class. Two more nested
 * classes, AccessoryStockBean and ProductStockBean, model stock rows that have their own item
 * records. Every method only stores or returns a field, so nothing is checked, converted or
 * copied, and fields never set keep their Java defaults.
 */
package com.elneto.esh.domain.application.accessory.stafftakesummary;

import com.elneto.esh.domain.common.NetnventoryBean;

import java.io.Serializable;
import java.util.List;

/**
 * The reply class itself does not implement Serializable; only the nested ResultValueBean and the
 * classes below it can go through Java serialization.
 */
public class StaffCollectionPickBean {

    /**
     * ErrorMsg starts as null and ResultCode as 0. No code here ties a given code to whether a
     * message is present.
     */
    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until setResultValue is called, so readers must handle null before they reach either
     * picking list.
     */
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Serializing this payload also serializes every Bean in both lists and each AccessoryBean
     * those rows hold. This works only if the List instances are serializable as well.
     */
    public static class ResultValueBean implements Serializable{

        /**
         * StockType and Type are plain ints with no range check. Any value set is returned
         * unchanged, and both read 0 if never set.
         */
        private int StockType;
        private int Type;
        /**
         * Both picking lists hold the same Bean type, so the element type alone does not tell a
         * row from one list apart from a row from the other.
         */
        private List<Bean> PickingAccessory;
        private List<Bean> PickingProduct;

        public int getStockType() {
            return StockType;
        }

        public void setStockType(int StockType) {
            this.StockType = StockType;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        /**
         * Returns the stored list, not a copy, so changes made through the result also change this
         * payload.
         */
        public List<Bean> getPickingAccessory() {
            return PickingAccessory;
        }

        /**
         * Stores the given reference as is, so a null list is kept as null and later reads must
         * allow for it.
         */
        public void setPickingAccessory(List<Bean> PickingAccessory) {
            this.PickingAccessory = PickingAccessory;
        }

        public List<Bean> getPickingProduct() {
            return PickingProduct;
        }

        public void setPickingProduct(List<Bean> PickingProduct) {
            this.PickingProduct = PickingProduct;
        }


        /**
         * One pick row. It combines several count fields, location names and IDs, and two item
         * records, and it keeps no rule linking any of them.
         */
        public static class Bean implements Serializable{

            /**
             * Count and BackCount are stored separately. For example, Count 5 with BackCount 2
             * reads back as 5 and 2, because no method subtracts one from the other.
             */
            private int BackCount;
            private int Count;
            /**
             * CreateTime is kept as a String with no parsing or format check, so code that sorts
             * or compares times must parse it first.
             */
            private String CreateTime;
            /**
             * LowerLimit sits next to AccessoryCount and ProductCount, but nothing compares them.
             * A count of 1 with a LowerLimit of 3 is stored without any flag.
             */
            private int LowerLimit;
            private int ProductCount;
            /**
             * The network and space IDs are typed Object while their names are Strings. An ID may
             * arrive as a number, a string or null, so check its runtime type before use.
             */
            private Object ServiceNetworkID;
            private String ServiceNetworkName;
            private Object ServiceSpaceID;
            private String StaffName;
            /**
             * WarehouseID is a String here, while AccessoryStockBean below stores WarehouseID as
             * Object, so copying between them needs a conversion.
             */
            private String WarehouseID;
            private String WarehouseName;
            /**
             * Accessory and AccessoryProduct share the nested AccessoryBean type. Each is null
             * until set, so a row may carry one record, both or neither.
             */
            private AccessoryBean Accessory;
            /**
             * AccessoryCount belongs to the row and is separate from the Count inside the
             * AccessoryBean record. Updating one leaves the other as it was.
             */
            private int AccessoryCount;
            private AccessoryBean AccessoryProduct;
            /**
             * Lower-case typeInt, unlike the capitalised fields around it. Its accessors are still
             * named getTypeInt and setTypeInt.
             */
            private int typeInt;

            public int getBackCount() {
                return BackCount;
            }

            public void setBackCount(int BackCount) {
                this.BackCount = BackCount;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public int getLowerLimit() {
                return LowerLimit;
            }

            public void setLowerLimit(int LowerLimit) {
                this.LowerLimit = LowerLimit;
            }

            public int getProductCount() {
                return ProductCount;
            }

            public void setProductCount(int ProductCount) {
                this.ProductCount = ProductCount;
            }

            public Object getServiceNetworkID() {
                return ServiceNetworkID;
            }

            public void setServiceNetworkID(Object ServiceNetworkID) {
                this.ServiceNetworkID = ServiceNetworkID;
            }

            public String getServiceNetworkName() {
                return ServiceNetworkName;
            }

            public void setServiceNetworkName(String ServiceNetworkName) {
                this.ServiceNetworkName = ServiceNetworkName;
            }

            public Object getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public void setServiceSpaceID(Object ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public String getStaffName() {
                return StaffName;
            }

            public void setStaffName(String StaffName) {
                this.StaffName = StaffName;
            }

            public String getWarehouseID() {
                return WarehouseID;
            }

            public void setWarehouseID(String WarehouseID) {
                this.WarehouseID = WarehouseID;
            }

            public String getWarehouseName() {
                return WarehouseName;
            }

            public void setWarehouseName(String WarehouseName) {
                this.WarehouseName = WarehouseName;
            }

            public AccessoryBean getAccessory() {
                return Accessory;
            }

            public void setAccessory(AccessoryBean Accessory) {
                this.Accessory = Accessory;
            }

            public int getAccessoryCount() {
                return AccessoryCount;
            }

            public void setAccessoryCount(int AccessoryCount) {
                this.AccessoryCount = AccessoryCount;
            }

            public AccessoryBean getAccessoryProduct() {
                return AccessoryProduct;
            }

            public void setAccessoryProduct(AccessoryBean AccessoryProduct) {
                this.AccessoryProduct = AccessoryProduct;
            }

            public int getTypeInt() {
                return typeInt;
            }

            /**
             * Assigns whatever int is given, with no set of allowed values enforced here.
             */
            public void setTypeInt(int typeInt) {
                this.typeInt = typeInt;
            }

            /**
             * Item record used by Bean. Its fields match the ProductStockBean item class plus
             * Brand, but the classes are distinct types and cannot be assigned to each other.
             */
            public static class AccessoryBean implements Serializable{

                private int BackCount;
                private String Brand;
                private String Code;
                private int Count;
                private String ID;
                private String ImgUrl;
                /**
                 * IsCharge is an int rather than a boolean, so any integer is accepted, and no
                 * value is given a meaning here.
                 */
                private int IsCharge;
                private String Name;
                /**
                 * The three prices are Object, so arithmetic needs a cast or conversion chosen
                 * from the runtime type. A null price is stored as is.
                 */
                private Object NetworkPrice;
                private Object Price;
                private String Spec;
                private Object StaffPrice;
                /**
                 * The String Type on this item and the int typeInt on the enclosing Bean are
                 * independent and are not kept in step.
                 */
                private String Type;
                private String Unit;
                /**
                 * Both booleans default to false, so a newly built record is unchecked and not new
                 * until a setter says otherwise.
                 */
                private boolean isChecked;
                private boolean IsNew;

                public int getBackCount() {
                    return BackCount;
                }

                public void setBackCount(int BackCount) {
                    this.BackCount = BackCount;
                }

                public String getBrand() {
                    return Brand;
                }

                public void setBrand(String Brand) {
                    this.Brand = Brand;
                }

                public String getCode() {
                    return Code;
                }

                public void setCode(String Code) {
                    this.Code = Code;
                }

                public int getCount() {
                    return Count;
                }

                public void setCount(int Count) {
                    this.Count = Count;
                }

                public String getID() {
                    return ID;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public String getImgUrl() {
                    return ImgUrl;
                }

                public void setImgUrl(String ImgUrl) {
                    this.ImgUrl = ImgUrl;
                }

                public int getIsCharge() {
                    return IsCharge;
                }

                public void setIsCharge(int IsCharge) {
                    this.IsCharge = IsCharge;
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

                public Object getPrice() {
                    return Price;
                }

                public void setPrice(Object Price) {
                    this.Price = Price;
                }

                public String getSpec() {
                    return Spec;
                }

                public void setSpec(String Spec) {
                    this.Spec = Spec;
                }

                public Object getStaffPrice() {
                    return StaffPrice;
                }

                public void setStaffPrice(Object StaffPrice) {
                    this.StaffPrice = StaffPrice;
                }

                public String getType() {
                    return Type;
                }

                public void setType(String Type) {
                    this.Type = Type;
                }

                public String getUnit() {
                    return Unit;
                }

                public void setUnit(String Unit) {
                    this.Unit = Unit;
                }

                public boolean isIsChecked() {
                    return isChecked;
                }

                public void setIsChecked(boolean isChecked) {
                    this.isChecked = isChecked;
                }

                public boolean isIsNew() {
                    return IsNew;
                }

                /**
                 * Assigns the field directly, so a record marked new stays new until this is
                 * called again with false.
                 */
                public void setIsNew(boolean isNew) {
                    IsNew = isNew;
                }
            }
        }

        /**
         * Stock row for accessories: a quantity AccessoryCount, a LowerLimit and location IDs, all
         * stored without any check or comparison.
         */
        public static class AccessoryStockBean implements Serializable{

            private int AccessoryCount;
            private int LowerLimit;
            private Object ServiceNetworkID;
            private Object ServiceSpaceID;
            /**
             * All three location IDs in this class, WarehouseID included, are typed Object, so
             * each needs a runtime type check before being used as a string or number.
             */
            private Object WarehouseID;
            /**
             * Typed as the nested AccessoryBean of NetnventoryBean, so only instances of that
             * class, or null, can be stored here.
             */
            private NetnventoryBean.ResultValueBean.AccessoryStockBean.AccessoryBean Accessory;

            public int getAccessoryCount() {
                return AccessoryCount;
            }

            public void setAccessoryCount(int AccessoryCount) {
                this.AccessoryCount = AccessoryCount;
            }

            public int getLowerLimit() {
                return LowerLimit;
            }

            public void setLowerLimit(int LowerLimit) {
                this.LowerLimit = LowerLimit;
            }

            public Object getServiceNetworkID() {
                return ServiceNetworkID;
            }

            public void setServiceNetworkID(Object ServiceNetworkID) {
                this.ServiceNetworkID = ServiceNetworkID;
            }

            public Object getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public void setServiceSpaceID(Object ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public Object getWarehouseID() {
                return WarehouseID;
            }

            public void setWarehouseID(Object WarehouseID) {
                this.WarehouseID = WarehouseID;
            }

            public NetnventoryBean.ResultValueBean.AccessoryStockBean.AccessoryBean getAccessory() {
                return Accessory;
            }

            public void setAccessory(NetnventoryBean.ResultValueBean.AccessoryStockBean.AccessoryBean Accessory) {
                this.Accessory = Accessory;
            }

            /**
             * Item record without Brand and with an extra CustomerPrice field, otherwise matching
             * the other item classes.
             */
            public static class AccessoryBean implements Serializable{

                private int BackCount;
                private String Code;
                private int Count;
                private String ID;
                private String ImgUrl;
                private int IsCharge;
                private String Name;
                private Object NetworkPrice;
                /**
                 * Price, NetworkPrice and StaffPrice are Object while CustomerPrice below is a
                 * String, so comparing the four prices requires converting each one separately.
                 */
                private Object Price;
                private String Spec;
                private Object StaffPrice;
                private String Type;
                private String Unit;
                private boolean isChecked;
                private boolean IsNew;
                /**
                 * CustomerPrice is a String, so a value such as "12.50" must be parsed before any
                 * arithmetic, and a malformed text is stored unchanged.
                 */
                private String CustomerPrice;

                public int getBackCount() {
                    return BackCount;
                }

                public void setBackCount(int BackCount) {
                    this.BackCount = BackCount;
                }

                public String getCode() {
                    return Code;
                }

                public void setCode(String Code) {
                    this.Code = Code;
                }

                public int getCount() {
                    return Count;
                }

                public void setCount(int Count) {
                    this.Count = Count;
                }

                public String getID() {
                    return ID;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public String getImgUrl() {
                    return ImgUrl;
                }

                public void setImgUrl(String ImgUrl) {
                    this.ImgUrl = ImgUrl;
                }

                public int getIsCharge() {
                    return IsCharge;
                }

                public void setIsCharge(int IsCharge) {
                    this.IsCharge = IsCharge;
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

                public Object getPrice() {
                    return Price;
                }

                public void setPrice(Object Price) {
                    this.Price = Price;
                }

                public String getSpec() {
                    return Spec;
                }

                public void setSpec(String Spec) {
                    this.Spec = Spec;
                }

                public Object getStaffPrice() {
                    return StaffPrice;
                }

                public void setStaffPrice(Object StaffPrice) {
                    this.StaffPrice = StaffPrice;
                }

                public String getType() {
                    return Type;
                }

                public void setType(String Type) {
                    this.Type = Type;
                }

                public String getUnit() {
                    return Unit;
                }

                public void setUnit(String Unit) {
                    this.Unit = Unit;
                }

                public boolean isIsChecked() {
                    return isChecked;
                }

                public void setIsChecked(boolean isChecked) {
                    this.isChecked = isChecked;
                }

                public boolean isIsNew() {
                    return IsNew;
                }

                public void setIsNew(boolean isNew) {
                    IsNew = isNew;
                }

                public String getCustomerPrice() {
                    return CustomerPrice;
                }

                /**
                 * The parameter name is lower case, and the assignment writes the capitalised
                 * field without using this.
                 */
                public void setCustomerPrice(String customerPrice) {
                    CustomerPrice = customerPrice;
                }
            }
        }

        /**
         * Stock row for products: ProductCount against LowerLimit. Unlike AccessoryStockBean, its
         * WarehouseID is a String and its Accessory field uses the nested class declared inside
         * this class.
         */
        public static class ProductStockBean implements Serializable{

            private int LowerLimit;
            private int ProductCount;
            private Object ServiceNetworkID;
            private Object ServiceSpaceID;
            private String WarehouseID;
            /**
             * Null until setAccessory is called, so a stock row read without an item returns null
             * from getAccessory.
             */
            private AccessoryBean Accessory;

            public int getLowerLimit() {
                return LowerLimit;
            }

            public void setLowerLimit(int LowerLimit) {
                this.LowerLimit = LowerLimit;
            }

            public int getProductCount() {
                return ProductCount;
            }

            public void setProductCount(int ProductCount) {
                this.ProductCount = ProductCount;
            }

            public Object getServiceNetworkID() {
                return ServiceNetworkID;
            }

            public void setServiceNetworkID(Object ServiceNetworkID) {
                this.ServiceNetworkID = ServiceNetworkID;
            }

            public Object getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public void setServiceSpaceID(Object ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public String getWarehouseID() {
                return WarehouseID;
            }

            public void setWarehouseID(String WarehouseID) {
                this.WarehouseID = WarehouseID;
            }

            public AccessoryBean getAccessory() {
                return Accessory;
            }

            public void setAccessory(AccessoryBean Accessory) {
                this.Accessory = Accessory;
            }

            /**
             * Has neither Brand nor CustomerPrice. As a separate type, an instance cannot be
             * placed in the Bean or AccessoryStockBean fields without copying its values.
             */
            public static class AccessoryBean implements Serializable{

                private int BackCount;
                private String Code;
                private int Count;
                private String ID;
                private String ImgUrl;
                /**
                 * An int flag with no allowed range, so any integer set here is returned
                 * unchanged.
                 */
                private int IsCharge;
                private String Name;
                /**
                 * Object-typed prices accept any value or null, so callers must decide how to read
                 * each price from its runtime type.
                 */
                private Object NetworkPrice;
                private Object Price;
                private String Spec;
                private Object StaffPrice;
                private String Type;
                private String Unit;
                private boolean isChecked;
                private boolean IsNew;

                public int getBackCount() {
                    return BackCount;
                }

                public void setBackCount(int BackCount) {
                    this.BackCount = BackCount;
                }

                public String getCode() {
                    return Code;
                }

                public void setCode(String Code) {
                    this.Code = Code;
                }

                public int getCount() {
                    return Count;
                }

                public void setCount(int Count) {
                    this.Count = Count;
                }

                public String getID() {
                    return ID;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public String getImgUrl() {
                    return ImgUrl;
                }

                public void setImgUrl(String ImgUrl) {
                    this.ImgUrl = ImgUrl;
                }

                public int getIsCharge() {
                    return IsCharge;
                }

                public void setIsCharge(int IsCharge) {
                    this.IsCharge = IsCharge;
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

                public Object getPrice() {
                    return Price;
                }

                public void setPrice(Object Price) {
                    this.Price = Price;
                }

                public String getSpec() {
                    return Spec;
                }

                public void setSpec(String Spec) {
                    this.Spec = Spec;
                }

                public Object getStaffPrice() {
                    return StaffPrice;
                }

                public void setStaffPrice(Object StaffPrice) {
                    this.StaffPrice = StaffPrice;
                }

                public String getType() {
                    return Type;
                }

                public void setType(String Type) {
                    this.Type = Type;
                }

                public String getUnit() {
                    return Unit;
                }

                public void setUnit(String Unit) {
                    this.Unit = Unit;
                }

                /**
                 * Returns false until setIsChecked(true) runs, since boolean fields start as
                 * false.
                 */
                public boolean isIsChecked() {
                    return isChecked;
                }

                public void setIsChecked(boolean isChecked) {
                    this.isChecked = isChecked;
                }

                public boolean isIsNew() {
                    return IsNew;
                }

                /**
                 * Stores the flag as given, with no link to isChecked or to any count on the
                 * record.
                 */
                public void setIsNew(boolean isNew) {
                    IsNew = isNew;
                }
            }
        }
    }
}
