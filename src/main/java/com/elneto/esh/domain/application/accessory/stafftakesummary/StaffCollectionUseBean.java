/*
 * Models a nested result record as plain mutable beans. A top-level result code and message wrap
 * one ResultValueBean, which holds two lists of Bean rows, and each row points to accessory detail
 * objects. Every class only stores and returns values: no accessor checks, converts or copies, so
 * the next get returns exactly what was last set. All nested classes are static, so each can be
 * created without an outer instance, and no call has to come before another. Three different
 * nested types share the simple name AccessoryBean, so code outside must name them through their
 * enclosing classes.
 */
package com.elneto.esh.domain.application.accessory.stafftakesummary;

import com.elneto.esh.domain.common.NetnventoryBean;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps one ResultValueBean with a numeric code and a message. The three fields are independent:
 * nothing here ties the code's value to whether ResultValue or ErrorMsg is set, so readers must
 * check each one themselves.
 */
public class StaffCollectionUseBean {

    /**
     * Field names start with a capital letter, while the accessors follow the getX/setX form.
     * Under JavaBeans naming, the property seen through getErrorMsg is errorMsg, so mapping by
     * field and mapping by accessor see different names.
     */
    private String ErrorMsg;
    /**
     * Reads 0 when never set, so a wrapper whose code was never assigned cannot be told apart from
     * one explicitly set to 0.
     */
    private int ResultCode;
    /**
     * Null until setResultValue is called. getResultValue hands back this same object, so changes
     * made through it are seen by everyone holding this wrapper.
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

    /**
     * Setters store what they are given without checks, so passing null for ErrorMsg or
     * ResultValue simply clears it.
     */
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
     * A static nested type, so new StaffCollectionUseBean.ResultValueBean() works without an outer
     * instance. ProductStockBean and AccessoryStockBean are declared inside it, but none of its
     * fields holds them.
     */
    public static class ResultValueBean implements Serializable{

        /**
         * StockType and Type are plain ints with no range check, and both read 0 when unset. Type
         * here is an int, while the AccessoryBean classes below have a field of the same name
         * typed String.
         */
        private int StockType;
        private int Type;
        /**
         * UseAccessory and UseProduct share the element type Bean, so rows in either list have the
         * same fields. Which of Accessory or AccessoryProduct a row fills is decided by whoever
         * builds it, not by this class.
         */
        private List<Bean> UseAccessory;
        private List<Bean> UseProduct;

        public int getStockType() {
            return StockType;
        }

        public int getType() {
            return Type;
        }

        /**
         * Returns the stored list itself, not a copy, and returns null if the setter was never
         * called. Callers should check for null before iterating, and adding to the returned list
         * changes this bean's contents.
         */
        public List<Bean> getUseAccessory() {
            return UseAccessory;
        }

        public List<Bean> getUseProduct() {
            return UseProduct;
        }

        public void setStockType(int StockType) {
            this.StockType = StockType;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        /**
         * Keeps the caller's list object, so later changes the caller makes to that list also show
         * up here.
         */
        public void setUseAccessory(List<Bean> UseAccessory) {
            this.UseAccessory = UseAccessory;
        }

        public void setUseProduct(List<Bean> UseProduct) {
            this.UseProduct = UseProduct;
        }

        /**
         * One row of either list. It defines no equals or hashCode, so two rows with the same
         * values compare unequal, and duplicates in a list are kept as separate entries.
         */
        public static class Bean implements Serializable{

            /**
             * Inside Bean, the simple name AccessoryBean resolves to Bean's own nested class, so
             * Accessory and AccessoryProduct both use Bean.AccessoryBean and not the variants
             * declared further down.
             */
            private AccessoryBean Accessory;
            /**
             * AccessoryCount, BackCount, Count, LowerLimit and ProductCount are stored
             * independently. Nothing computes one from another or keeps them in step, and negative
             * values are kept as set.
             */
            private int AccessoryCount;
            /**
             * A second, separate reference of the same type as Accessory. Setting one of the two
             * neither fills nor clears the other.
             */
            private AccessoryBean AccessoryProduct;
            private int AccessoryType;
            private int BackCount;
            private int Count;
            /**
             * Kept as the raw String it was given, with no date parsing or format check. Ordering
             * rows by time therefore needs the caller to parse this value first.
             */
            private String CreateTime;
            private int LowerLimit;
            private int ProductCount;
            /**
             * Declared as Object, so it holds whatever was set: a number, a string or null.
             * Callers must check the runtime type before casting, and a wrong cast fails at the
             * call site rather than here.
             */
            private Object ServiceNetworkID;
            private String ServiceNetworkName;
            private Object ServiceSpaceID;
            /**
             * StaffName, the warehouse fields and WorkOrderNumber are plain Strings kept exactly
             * as set, with no trimming or empty check, so an empty string and null remain
             * different values.
             */
            private String StaffName;
            private String WarehouseID;
            private String WarehouseName;
            private String WorkOrderNumber;
            /**
             * Unlike the fields around it, this name starts with a lowercase letter. Its accessors
             * still use the getTypeInt/setTypeInt form, and it reads 0 when never set.
             */
            private int typeInt;

            public AccessoryBean getAccessory() {
                return Accessory;
            }

            public int getAccessoryCount() {
                return AccessoryCount;
            }

            public AccessoryBean getAccessoryProduct() {
                return AccessoryProduct;
            }

            public int getAccessoryType() {
                return AccessoryType;
            }

            public int getBackCount() {
                return BackCount;
            }

            public int getCount() {
                return Count;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public int getLowerLimit() {
                return LowerLimit;
            }

            public int getProductCount() {
                return ProductCount;
            }

            public Object getServiceNetworkID() {
                return ServiceNetworkID;
            }

            public String getServiceNetworkName() {
                return ServiceNetworkName;
            }

            public Object getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public String getStaffName() {
                return StaffName;
            }

            public String getWarehouseID() {
                return WarehouseID;
            }

            public String getWarehouseName() {
                return WarehouseName;
            }

            public String getWorkOrderNumber() {
                return WorkOrderNumber;
            }

            public int getTypeInt() {
                return typeInt;
            }

            public void setAccessory(AccessoryBean Accessory) {
                this.Accessory = Accessory;
            }

            public void setAccessoryCount(int AccessoryCount) {
                this.AccessoryCount = AccessoryCount;
            }

            public void setAccessoryProduct(AccessoryBean AccessoryProduct) {
                this.AccessoryProduct = AccessoryProduct;
            }

            public void setAccessoryType(int AccessoryType) {
                this.AccessoryType = AccessoryType;
            }

            public void setBackCount(int BackCount) {
                this.BackCount = BackCount;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setLowerLimit(int LowerLimit) {
                this.LowerLimit = LowerLimit;
            }

            public void setProductCount(int ProductCount) {
                this.ProductCount = ProductCount;
            }

            /**
             * Accepts any object, and nothing ties it to ServiceNetworkName, so the id and the
             * name can disagree.
             */
            public void setServiceNetworkID(Object ServiceNetworkID) {
                this.ServiceNetworkID = ServiceNetworkID;
            }

            public void setServiceNetworkName(String ServiceNetworkName) {
                this.ServiceNetworkName = ServiceNetworkName;
            }

            public void setServiceSpaceID(Object ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setStaffName(String StaffName) {
                this.StaffName = StaffName;
            }

            public void setWarehouseID(String WarehouseID) {
                this.WarehouseID = WarehouseID;
            }

            public void setWarehouseName(String WarehouseName) {
                this.WarehouseName = WarehouseName;
            }

            public void setWorkOrderNumber(String WorkOrderNumber) {
                this.WorkOrderNumber = WorkOrderNumber;
            }

            public void setTypeInt(int typeInt) {
                this.typeInt = typeInt;
            }

            /**
             * Three distinct classes in this file share the simple name AccessoryBean. This one is
             * StaffCollectionUseBean.ResultValueBean.Bean.AccessoryBean, and an instance of it
             * cannot be passed where either of the other two is expected, even though their fields
             * largely overlap.
             */
            public static class AccessoryBean implements Serializable{

                private int BackCount;
                /**
                 * Brand appears only in this AccessoryBean; the ones inside ProductStockBean and
                 * AccessoryStockBean have no such field.
                 */
                private String Brand;
                private String Code;
                private int Count;
                private String ID;
                private String ImgUrl;
                /**
                 * IsCharge is an int, not a boolean, so any integer, including values other than 0
                 * and 1, is stored as given.
                 */
                private int IsCharge;
                /**
                 * IsNew and isChecked are false until set. Their getters are named isIsNew and
                 * isIsChecked, which under JavaBeans naming expose the properties isNew and
                 * isChecked.
                 */
                private boolean IsNew;
                private String Name;
                /**
                 * The three price fields are typed Object, so no numeric type is fixed. A price
                 * may come back as any boxed number, a string, or null, and arithmetic needs a
                 * type check and conversion first.
                 */
                private Object NetworkPrice;
                private Object Price;
                private String Spec;
                private Object StaffPrice;
                /**
                 * Type is a String in this class, while ResultValueBean.Type is an int. They are
                 * separate fields, and nothing converts between them.
                 */
                private String Type;
                private String Unit;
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

                public Object getNetworkPrice() {
                    return NetworkPrice;
                }

                public Object getPrice() {
                    return Price;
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

                public String getUnit() {
                    return Unit;
                }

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

                public void setCount(int Count) {
                    this.Count = Count;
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

                public void setIsChecked(boolean isChecked) {
                    this.isChecked = isChecked;
                }

                public void setIsNew(boolean IsNew) {
                    this.IsNew = IsNew;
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

                public void setSpec(String Spec) {
                    this.Spec = Spec;
                }

                public void setStaffPrice(Object StaffPrice) {
                    this.StaffPrice = StaffPrice;
                }

                public void setType(String Type) {
                    this.Type = Type;
                }

                public void setUnit(String Unit) {
                    this.Unit = Unit;
                }
            }
        }

        /**
         * Holds one accessory together with a product count, a lower limit and location ids.
         * Compared with Bean, it has no staff, work order, warehouse name or return count fields.
         */
        public static class ProductStockBean implements Serializable{

            /**
             * Here the simple name AccessoryBean resolves to ProductStockBean.AccessoryBean, so a
             * Bean.AccessoryBean cannot be assigned to this field.
             */
            private AccessoryBean Accessory;
            private int LowerLimit;
            private int ProductCount;
            private Object ServiceNetworkID;
            private Object ServiceSpaceID;
            /**
             * WarehouseID is a String here and in Bean, but an Object in AccessoryStockBean, so
             * code that copies values between these types needs a conversion.
             */
            private String WarehouseID;

            public AccessoryBean getAccessory() {
                return Accessory;
            }

            public int getLowerLimit() {
                return LowerLimit;
            }

            public int getProductCount() {
                return ProductCount;
            }

            public Object getServiceNetworkID() {
                return ServiceNetworkID;
            }

            public Object getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public String getWarehouseID() {
                return WarehouseID;
            }

            public void setAccessory(AccessoryBean Accessory) {
                this.Accessory = Accessory;
            }

            public void setLowerLimit(int LowerLimit) {
                this.LowerLimit = LowerLimit;
            }

            public void setProductCount(int ProductCount) {
                this.ProductCount = ProductCount;
            }

            public void setServiceNetworkID(Object ServiceNetworkID) {
                this.ServiceNetworkID = ServiceNetworkID;
            }

            public void setServiceSpaceID(Object ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setWarehouseID(String WarehouseID) {
                this.WarehouseID = WarehouseID;
            }

            /**
             * Has the same fields as Bean.AccessoryBean except Brand. Because the two are
             * different types, moving data from one to the other means copying it field by field.
             */
            public static class AccessoryBean  implements Serializable{

                private int BackCount;
                private String Code;
                private int Count;
                private String ID;
                private String ImgUrl;
                private int IsCharge;
                private boolean IsNew;
                private String Name;
                private Object NetworkPrice;
                private Object Price;
                private String Spec;
                private Object StaffPrice;
                private String Type;
                private String Unit;
                private boolean isChecked;

                public int getBackCount() {
                    return BackCount;
                }

                public String getCode() {
                    return Code;
                }

                public int getCount() {
                    return Count;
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

                public Object getNetworkPrice() {
                    return NetworkPrice;
                }

                public Object getPrice() {
                    return Price;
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

                public String getUnit() {
                    return Unit;
                }

                public boolean isIsChecked() {
                    return isChecked;
                }

                public boolean isIsNew() {
                    return IsNew;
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

                public void setID(String ID) {
                    this.ID = ID;
                }

                public void setImgUrl(String ImgUrl) {
                    this.ImgUrl = ImgUrl;
                }

                public void setIsCharge(int IsCharge) {
                    this.IsCharge = IsCharge;
                }

                public void setIsChecked(boolean isChecked) {
                    this.isChecked = isChecked;
                }

                public void setIsNew(boolean IsNew) {
                    this.IsNew = IsNew;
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

                public void setSpec(String Spec) {
                    this.Spec = Spec;
                }

                public void setStaffPrice(Object StaffPrice) {
                    this.StaffPrice = StaffPrice;
                }

                public void setType(String Type) {
                    this.Type = Type;
                }

                public void setUnit(String Unit) {
                    this.Unit = Unit;
                }
            }
        }

        /**
         * Pairs an accessory with its count, a lower limit and location ids, with every id held as
         * Object.
         */
        public static class AccessoryStockBean implements Serializable{

            // The accessory uses the shared inventory bean type, not the nested AccessoryBean below.
            private NetnventoryBean.ResultValueBean.AccessoryStockBean.AccessoryBean Accessory;
            /**
             * AccessoryCount and LowerLimit are independent ints. Nothing here compares one
             * against the other, and both read 0 when unset.
             */
            private int AccessoryCount;
            private int LowerLimit;
            private Object ServiceNetworkID;
            private Object ServiceSpaceID;
            /**
             * Any value, including null, is kept as set, and getWarehouseID returns it without
             * conversion.
             */
            private Object WarehouseID;

            public NetnventoryBean.ResultValueBean.AccessoryStockBean.AccessoryBean getAccessory() {
                return Accessory;
            }

            public int getAccessoryCount() {
                return AccessoryCount;
            }

            public int getLowerLimit() {
                return LowerLimit;
            }

            public Object getServiceNetworkID() {
                return ServiceNetworkID;
            }

            public Object getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public Object getWarehouseID() {
                return WarehouseID;
            }

            public void setAccessory(NetnventoryBean.ResultValueBean.AccessoryStockBean.AccessoryBean Accessory) {
                this.Accessory = Accessory;
            }

            public void setAccessoryCount(int AccessoryCount) {
                this.AccessoryCount = AccessoryCount;
            }

            public void setLowerLimit(int LowerLimit) {
                this.LowerLimit = LowerLimit;
            }

            public void setServiceNetworkID(Object ServiceNetworkID) {
                this.ServiceNetworkID = ServiceNetworkID;
            }

            public void setServiceSpaceID(Object ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setWarehouseID(Object WarehouseID) {
                this.WarehouseID = WarehouseID;
            }

            /**
             * Declared inside AccessoryStockBean but not the type of its Accessory field. An
             * instance must be named as AccessoryStockBean.AccessoryBean, and it cannot be passed
             * to setAccessory, which takes the NetnventoryBean type.
             */
            public static class AccessoryBean implements Serializable{

                private int BackCount;
                private String Code;
                private int Count;
                /**
                 * CustomerPrice is a String while the other prices here are Object, so it comes
                 * back as text and needs parsing before any arithmetic. It is null if never set.
                 */
                private String CustomerPrice;
                private String ID;
                private String ImgUrl;
                private int IsCharge;
                private boolean IsNew;
                private String Name;
                private Object NetworkPrice;
                private Object Price;
                private String Spec;
                private Object StaffPrice;
                private String Type;
                private String Unit;
                private boolean isChecked;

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

                public String getName() {
                    return Name;
                }

                public Object getNetworkPrice() {
                    return NetworkPrice;
                }

                public Object getPrice() {
                    return Price;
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

                public String getUnit() {
                    return Unit;
                }

                /**
                 * Reads the lowercase isChecked field. Only setIsChecked writes it, so the value
                 * stays false until that setter is called.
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

                public void setIsChecked(boolean isChecked) {
                    this.isChecked = isChecked;
                }

                public void setIsNew(boolean IsNew) {
                    this.IsNew = IsNew;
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

                public void setSpec(String Spec) {
                    this.Spec = Spec;
                }

                public void setStaffPrice(Object StaffPrice) {
                    this.StaffPrice = StaffPrice;
                }

                public void setType(String Type) {
                    this.Type = Type;
                }

                public void setUnit(String Unit) {
                    this.Unit = Unit;
                }
            }
        }
    }
}
