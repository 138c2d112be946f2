/*
 * Holds a result code, an error message and one ResultValueBean payload, all filled and read
 * through plain setters and getters with no checks or conversion. The payload keeps two int
 * selectors and four lists whose elements are all of the nested Bean type. Bean in turn points at
 * its own nested AccessoryBean through Accessory and Product. AccessoryStockBean and
 * ProductStockBean are further nested shapes, each with its own AccessoryBean. Every getter
 * returns the stored reference, so a list or nested bean taken from it is the same object the
 * holder keeps, and nothing is derived from the counts or prices.
 */
package com.elneto.esh.domain.common;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike its nested classes, this holder does not implement Serializable, so only a
 * ResultValueBean taken out of it can go through Java object serialization.
 */
public class OrganizeInventoryBean {

    /**
     * ResultCode starts at 0, and ErrorMsg and ResultValue start at null; no code here links them,
     * so a reader must null-check ResultValue whatever ResultCode holds.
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
     * The qualified return type names the same class as the field's plain ResultValueBean type.
     */
    public OrganizeInventoryBean.ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(OrganizeInventoryBean.ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Java serialization of this payload succeeds only if every object it reaches is Serializable,
     * including the runtime List instances and any value held in an Object field. No
     * serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
     * or retyping a field changes it, and bytes serialized before the change then fail to read.
     */
    public static class ResultValueBean implements Serializable{

        /**
         * Both selectors are stored as given, no range is checked, and an unset one reads as 0.
         */
        private int Type;
        private int StockType;
        /**
         * All four lists hold Bean elements and stay null until set; the setters keep the caller's
         * list itself, so appending to it later also changes what the getter returns.
         */
        private List<Bean> accessoryStock;
        private List<Bean> productStock;
        /**
         * Category and ProductCategory are separate lists, and filling one does not affect the
         * other.
         */
        private List<Bean> Category;
        private List<Bean> ProductCategory;

        public List<Bean> getAccessoryStock() {
            return accessoryStock;
        }

        public void setAccessoryStock(List<Bean> accessoryStock) {
            this.accessoryStock = accessoryStock;
        }

        /**
         * The list setters accept null, which the getters then return; nothing replaces null with
         * an empty list.
         */
        public void setProductStock(List<Bean> productStock) {
            this.productStock = productStock;
        }

        public List<Bean> getProductStock() {
            return productStock;
        }

        /**
         * The parameter differs from the field only by the case of its first letter, and Java
         * names are case-sensitive, so the bare assignment reaches the field. Renaming the
         * parameter to ProductCategory would shadow the field and turn this into a self-assignment
         * unless this. is added. The same holds for setCategory, setType and setStockType.
         */
        public void setProductCategory(List<Bean> productCategory) {
            ProductCategory = productCategory;
        }

        public List<Bean> getProductCategory() {
            return ProductCategory;
        }

        public List<Bean> getCategory() {
            return Category;
        }

        public void setCategory(List<Bean> category) {
            Category = category;
        }


        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public int getStockType() {
            return StockType;
        }

        public void setStockType(int stockType) {
            StockType = stockType;
        }

        /**
         * Holds one Accessory reference, two ints and three Object ids. Accessory is typed by the
         * class nested in NetnventoryBean, which is a different type from the AccessoryBean
         * declared inside this class, so setAccessory accepts only the former.
         */
        public static class AccessoryStockBean implements Serializable{

            private NetnventoryBean.ResultValueBean.AccessoryStockBean.AccessoryBean Accessory;
            /**
             * Both ints default to 0, and nothing here compares AccessoryCount with LowerLimit;
             * any check against the limit must be done by the caller.
             */
            private int AccessoryCount;
            private int LowerLimit;
            /**
             * These three ids are typed Object, so any value is accepted and a reader must test
             * and cast it before use. If one holds a non-Serializable value, serializing this bean
             * throws NotSerializableException. ProductStockBean and Bean type WarehouseID as
             * String instead.
             */
            private Object ServiceNetworkID;
            private Object ServiceSpaceID;
            private Object WarehouseID;

            public NetnventoryBean.ResultValueBean.AccessoryStockBean.AccessoryBean getAccessory() {
                return Accessory;
            }

            public void setAccessory(NetnventoryBean.ResultValueBean.AccessoryStockBean.AccessoryBean Accessory) {
                this.Accessory = Accessory;
            }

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

            /**
             * This is the only AccessoryBean variant here with CustomerPrice, and it lacks the
             * Brand and typeInt fields of Bean.AccessoryBean. The three variants are distinct
             * types, so moving data between them means copying field by field.
             */
            public static class AccessoryBean implements Serializable {

                /**
                 * BackCount and Count are separate ints with no arithmetic between them in this
                 * class.
                 */
                private int BackCount;
                private String Code;
                private int Count;
                /**
                 * CustomerPrice is a String while the other three prices are Object; no parsing
                 * happens here, so any arithmetic needs the caller to convert each one first.
                 */
                private String CustomerPrice;
                private String ID;
                private String ImgUrl;
                /**
                 * IsCharge is an int rather than a boolean, and it is stored without limiting it
                 * to any set of values.
                 */
                private int IsCharge;
                private boolean IsNew;
                private String Name;
                private Object NetworkPrice;
                private Object Price;
                private String Spec;
                private Object StaffPrice;
                private String Type;
                private String Unit;
                /**
                 * Unlike IsNew, this field starts lowercase, yet its accessors are isIsChecked and
                 * setIsChecked, which bean introspection maps to a property called isChecked.
                 */
                private boolean isChecked;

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

                public String getCustomerPrice() {
                    return CustomerPrice;
                }

                public void setCustomerPrice(String CustomerPrice) {
                    this.CustomerPrice = CustomerPrice;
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

                /**
                 * Introspection strips the leading is, so this getter and setIsNew both map to a
                 * property named isNew.
                 */
                public boolean isIsNew() {
                    return IsNew;
                }

                public void setIsNew(boolean IsNew) {
                    this.IsNew = IsNew;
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

                /**
                 * The parameter name checked differs from the field, so the bare assignment sets
                 * isChecked without needing this.
                 */
                public void setIsChecked(boolean checked) {
                    isChecked = checked;
                }
            }
        }

        /**
         * Holds one Accessory reference, two int counts, two Object ids and a String WarehouseID.
         * Inside this class the simple name AccessoryBean resolves to the class nested here, not
         * to the ones in AccessoryStockBean or Bean, because the innermost enclosing declaration
         * wins.
         */
        public static class ProductStockBean implements  Serializable {

            private AccessoryBean Accessory;
            private int LowerLimit;
            /**
             * ProductCount takes the place that AccessoryCount holds in AccessoryStockBean; both
             * default to 0, and LowerLimit is not compared with either here.
             */
            private int ProductCount;
            private Object ServiceNetworkID;
            private Object ServiceSpaceID;
            /**
             * WarehouseID is a String here, so unlike AccessoryStockBean's Object version it can
             * be used as text without a cast.
             */
            private String WarehouseID;

            public AccessoryBean getAccessory() {
                return Accessory;
            }

            public void setAccessory(AccessoryBean Accessory) {
                this.Accessory = Accessory;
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

            /**
             * Carries the same fields as the AccessoryBean in AccessoryStockBean except
             * CustomerPrice; being a separate class, an instance of one cannot be assigned where
             * the other is expected.
             */
            public static class AccessoryBean implements  Serializable {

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
                /**
                 * Price, NetworkPrice and StaffPrice are Object, so a reader must check their
                 * runtime type before treating them as numbers.
                 */
                private Object StaffPrice;
                private String Type;
                private String Unit;
                private boolean isChecked;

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

                public boolean isIsNew() {
                    return IsNew;
                }

                public void setIsNew(boolean IsNew) {
                    this.IsNew = IsNew;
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

                public void setIsChecked(boolean checked) {
                    isChecked = checked;
                }
            }
        }

        /**
         * Every list in ResultValueBean holds this type, so one shape serves all four. Fields that
         * a given entry does not set stay at 0, false or null, and readers cannot tell those from
         * values that were explicitly set to them.
         */
        public static class Bean implements Serializable{
            /**
             * Count, BackCount, BackProductCount, ProductCount, AccessoryCount and
             * BackAccessoryCount are independent ints; none is computed from another, so a total
             * must be set explicitly rather than expected to follow from the rest.
             */
            private int Count;
            private String ID;
            private String Name;
            /**
             * ParentID is only stored; no parent Bean is looked up or linked here, so building any
             * tree from it is left to the caller.
             */
            private String ParentID;
            private int BackCount;
            private int BackProductCount;
            private String StaffName;
            private String ServiceNetworkName;
            /**
             * The two ids are Object while ServiceNetworkName and WarehouseID are String, so the
             * same test-and-cast rule as in AccessoryStockBean applies before using them.
             */
            private Object ServiceNetworkID;
            private Object ServiceSpaceID;
            private int ProductCount;
            private String WarehouseID;
            private String WarehouseName;
            private int AccessoryCount;
            /**
             * This typeInt is separate from the typeInt inside Bean.AccessoryBean, and setting one
             * does not change the other.
             */
            private int typeInt;
            /**
             * This flag is read and written through isChecked and setChecked, so introspection
             * sees a property named checked here. The AccessoryBean classes nested in
             * AccessoryStockBean and ProductStockBean instead expose theirs through isIsChecked.
             */
            private boolean isChecked;
            private int BackAccessoryCount;
            private int LowerLimit;
            /**
             * Accessory and Product share the Bean.AccessoryBean type and are set independently;
             * either or both may be null, so each needs its own null check.
             */
            private AccessoryBean Accessory;
            private AccessoryBean Product;

            public AccessoryBean getAccessory() {
                return Accessory;
            }

            public void setAccessory(AccessoryBean accessory) {
                Accessory = accessory;
            }

            public AccessoryBean getProduct() {
                return Product;
            }

            public void setProduct(AccessoryBean product) {
                Product = product;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            /**
             * LowerLimit is a plain stored int, and nothing in Bean compares it with
             * AccessoryCount or ProductCount.
             */
            public int getLowerLimit() {
                return LowerLimit;
            }

            public void setLowerLimit(int LowerLimit) {
                this.LowerLimit = LowerLimit;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getParentID() {
                return ParentID;
            }

            public void setParentID(String ParentID) {
                this.ParentID = ParentID;
            }

            public int getBackCount() {
                return BackCount;
            }

            public void setBackCount(int BackCount) {
                this.BackCount = BackCount;
            }

            public int getBackProductCount() {
                return BackProductCount;
            }

            public void setBackProductCount(int BackProductCount) {
                this.BackProductCount = BackProductCount;
            }

            public String getStaffName() {
                return StaffName;
            }

            public void setStaffName(String StaffName) {
                this.StaffName = StaffName;
            }

            public String getServiceNetworkName() {
                return ServiceNetworkName;
            }

            public void setServiceNetworkName(String ServiceNetworkName) {
                this.ServiceNetworkName = ServiceNetworkName;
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

            public int getProductCount() {
                return ProductCount;
            }

            public void setProductCount(int ProductCount) {
                this.ProductCount = ProductCount;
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

            public int getAccessoryCount() {
                return AccessoryCount;
            }

            public void setAccessoryCount(int AccessoryCount) {
                this.AccessoryCount = AccessoryCount;
            }

            public int getTypeInt() {
                return typeInt;
            }

            public void setTypeInt(int typeInt) {
                this.typeInt = typeInt;
            }

            /**
             * A method may share the field's name because Java keeps fields and methods in
             * separate namespaces.
             */
            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public int getBackAccessoryCount() {
                return BackAccessoryCount;
            }

            public void setBackAccessoryCount(int BackAccessoryCount) {
                this.BackAccessoryCount = BackAccessoryCount;
            }

            /**
             * Adds Brand and typeInt to the fields of the other AccessoryBean variants, drops
             * CustomerPrice and has no isChecked flag. It is the type returned by both
             * getAccessory and getProduct.
             */
            public static class AccessoryBean implements  Serializable{

                private int BackCount;
                private String Brand;
                private String Code;
                private int Count;
                private String ID;
                private String ImgUrl;
                private int IsCharge;
                private String Name;
                private Object NetworkPrice;
                private Object Price;
                private String Spec;
                private Object StaffPrice;
                private String Type;
                private String Unit;
                /**
                 * IsNew is declared after the other fields here, but it is still read through
                 * isIsNew as in the other variants and maps to the property isNew.
                 */
                private boolean IsNew;
                private int typeInt;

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

                public boolean isIsNew() {
                    return IsNew;
                }

                public void setIsNew(boolean IsNew) {
                    this.IsNew = IsNew;
                }

                public int getTypeInt() {
                    return typeInt;
                }

                public void setTypeInt(int typeInt) {
                    this.typeInt = typeInt;
                }
            }
        }
    }
}
