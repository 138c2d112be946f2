/*
 * Plain data holders for a staff collection and recovery result, with no logic beyond reading and
 * writing fields. The outer object is an envelope: a result code, an error message and one
 * ResultValueBean payload. The payload holds two lists of the same Bean type, one for recovered
 * accessories and one for recovered products, and each Bean nests its own AccessoryBean.
 * ProductStockBean and AccessoryStockBean are separate stock shapes that each carry their own
 * accessory detail. Nothing is computed or checked, so every value read back is exactly what was
 * last set, or the Java default if nothing was set.
 */
package com.elneto.esh.domain.application.accessory.stafftakesummary;

import com.elneto.esh.domain.common.NetnventoryBean;

import java.io.Serializable;
import java.util.List;

/**
 * The envelope does not implement Serializable, unlike every class nested in it, so writing an
 * instance with ObjectOutputStream throws NotSerializableException even though its payload could
 * be written alone.
 */
public class StaffCollectionRecoveryBean {

    /**
     * Stays null until setResultValue is called, so callers must null-check before walking into
     * the lists.
     */
    private ResultValueBean ResultValue;
    private String ErrorMsg;
    /**
     * An int with no sentinel: if it is never set it reads as 0, and that cannot be told apart
     * from an explicit 0.
     */
    private int ResultCode;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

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

    /**
     * Static nested, so it can be created without an enclosing envelope instance; the same holds
     * for every nested class below.
     */
    public static class ResultValueBean implements Serializable {

        /**
         * Both type fields are plain ints with no range check; any int is accepted and an unset
         * field reads as 0.
         */
        private int StockType;
        private int Type;
        /**
         * Null until set. The getter returns the stored list itself, not a copy, so adding or
         * removing through it changes this bean directly.
         */
        private List<Bean> RecoveryAccessory;
        /**
         * Shares the element type Bean with RecoveryAccessory, so one Bean class must carry both
         * the accessory fields and the product fields, and each list entry leaves the other set at
         * its defaults.
         */
        private List<Bean> RecoveryProduct;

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

        public List<Bean> getRecoveryAccessory() {
            return RecoveryAccessory;
        }

        public void setRecoveryAccessory(List<Bean> RecoveryAccessory) {
            this.RecoveryAccessory = RecoveryAccessory;
        }

        public List<Bean> getRecoveryProduct() {
            return RecoveryProduct;
        }

        public void setRecoveryProduct(List<Bean> RecoveryProduct) {
            this.RecoveryProduct = RecoveryProduct;
        }

        /**
         * One recovery row. Java serialization of it also writes the nested AccessoryBean values
         * and any objects held in the Object fields, and it fails at run time if one of those
         * values is not Serializable.
         */
        public static class Bean implements Serializable {

            /**
             * Both fields resolve to Bean.AccessoryBean declared further down, not to the
             * same-named classes inside ProductStockBean or AccessoryStockBean; those are distinct
             * types and cannot be assigned to each other.
             */
            private AccessoryBean Accessory;
            private AccessoryBean AccessoryProduct;
            /**
             * Typed as Object, so any value type fits; code that reads it must check the runtime
             * type before casting, or risk a ClassCastException.
             */
            private Object ServiceSpaceID;
            private String StaffName;
            private Object ServiceNetworkID;
            private String WorkOrderNumber;
            /**
             * A String here, while AccessoryStockBean keeps its WarehouseID as Object, so code
             * moving a value between the two needs a conversion or a cast.
             */
            private String WarehouseID;
            /**
             * The count fields are independent ints with no link between them: setting
             * AccessoryCount does not change ProductCount, Count or BackCount, and none is
             * validated, so negatives are stored as given.
             */
            private int AccessoryCount;
            private int LowerLimit;
            /**
             * Kept as raw text, so no date parsing or format check happens here; any ordering or
             * comparison must parse it first.
             */
            private String CreateTime;
            private String WarehouseName;
            private int BackCount;
            private int Count;
            private int AccessoryType;
            private String ServiceNetworkName;
            private int ProductCount;
            /**
             * The only lowercase field in this class. It defaults to 0 and changes only through
             * setTypeInt.
             */
            private int typeInt;

            /**
             * Returns the stored int as is; a value of 0 may just mean it was never set.
             */
            public int getTypeInt() {
                return typeInt;
            }

            public void setTypeInt(int typeInt) {
                this.typeInt = typeInt;
            }

            public AccessoryBean getAccessory() {
                return Accessory;
            }

            public void setAccessory(AccessoryBean Accessory) {
                this.Accessory = Accessory;
            }

            public AccessoryBean getAccessoryProduct() {
                return AccessoryProduct;
            }

            public void setAccessoryProduct(AccessoryBean AccessoryProduct) {
                this.AccessoryProduct = AccessoryProduct;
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

            public Object getServiceNetworkID() {
                return ServiceNetworkID;
            }

            public void setServiceNetworkID(Object ServiceNetworkID) {
                this.ServiceNetworkID = ServiceNetworkID;
            }

            public String getWorkOrderNumber() {
                return WorkOrderNumber;
            }

            public void setWorkOrderNumber(String WorkOrderNumber) {
                this.WorkOrderNumber = WorkOrderNumber;
            }

            public String getWarehouseID() {
                return WarehouseID;
            }

            public void setWarehouseID(String WarehouseID) {
                this.WarehouseID = WarehouseID;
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

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getWarehouseName() {
                return WarehouseName;
            }

            public void setWarehouseName(String WarehouseName) {
                this.WarehouseName = WarehouseName;
            }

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

            public int getAccessoryType() {
                return AccessoryType;
            }

            public void setAccessoryType(int AccessoryType) {
                this.AccessoryType = AccessoryType;
            }

            public String getServiceNetworkName() {
                return ServiceNetworkName;
            }

            public void setServiceNetworkName(String ServiceNetworkName) {
                this.ServiceNetworkName = ServiceNetworkName;
            }

            public int getProductCount() {
                return ProductCount;
            }

            /**
             * Java names are case-sensitive, so the parameter productCount does not hide the field
             * ProductCount, and the assignment needs no this prefix.
             */
            public void setProductCount(int productCount) {
                ProductCount = productCount;
            }

            /**
             * Accessory detail for a Bean. It differs from the other two AccessoryBean classes in
             * this file by carrying Brand, which neither of them has.
             */
            public static class AccessoryBean implements Serializable {

                private String ID;
                private String Code;
                private String Name;
                private String Type;
                private String Spec;
                private String Unit;
                /**
                 * The price fields are Object, so they may hold a number, a string or null; treat
                 * each as unknown until its type is checked.
                 */
                private Object NetworkPrice;
                private Object StaffPrice;
                /**
                 * A flag stored as an int, not a boolean, so values other than 0 and 1 are
                 * accepted without complaint.
                 */
                private int IsCharge;
                private String ImgUrl;
                /**
                 * IsNew and isChecked both default to false, so a flag that was never set reads
                 * the same as one explicitly cleared.
                 */
                private boolean IsNew;
                private boolean isChecked;
                /**
                 * Separate from the BackCount and Count on the enclosing Bean; updating one level
                 * never updates the other.
                 */
                private int BackCount;
                private int Count;
                private String Brand;
                private Object Price;

                public Object getPrice() {
                    return Price;
                }

                public void setPrice(Object price) {
                    Price = price;
                }

                public int getBackCount() {
                    return BackCount;
                }

                public void setBackCount(int backCount) {
                    BackCount = backCount;
                }

                public String getBrand() {
                    return Brand;
                }

                public void setBrand(String brand) {
                    Brand = brand;
                }

                public String getID() {
                    return ID;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public String getCode() {
                    return Code;
                }

                public void setCode(String Code) {
                    this.Code = Code;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public String getType() {
                    return Type;
                }

                public void setType(String Type) {
                    this.Type = Type;
                }

                public String getSpec() {
                    return Spec;
                }

                public void setSpec(String Spec) {
                    this.Spec = Spec;
                }

                public String getUnit() {
                    return Unit;
                }

                public void setUnit(String Unit) {
                    this.Unit = Unit;
                }

                public Object getNetworkPrice() {
                    return NetworkPrice;
                }

                public void setNetworkPrice(Object NetworkPrice) {
                    this.NetworkPrice = NetworkPrice;
                }

                public Object getStaffPrice() {
                    return StaffPrice;
                }

                public void setStaffPrice(Object StaffPrice) {
                    this.StaffPrice = StaffPrice;
                }

                public int getIsCharge() {
                    return IsCharge;
                }

                public void setIsCharge(int IsCharge) {
                    this.IsCharge = IsCharge;
                }

                public String getImgUrl() {
                    return ImgUrl;
                }

                public void setImgUrl(String ImgUrl) {
                    this.ImgUrl = ImgUrl;
                }

                /**
                 * The accessor name repeats the is prefix because it is built from the field name
                 * IsNew.
                 */
                public boolean isIsNew() {
                    return IsNew;
                }

                public void setIsNew(boolean IsNew) {
                    this.IsNew = IsNew;
                }

                /**
                 * Reads the lowercase isChecked field; the doubled prefix follows the same naming
                 * pattern as isIsNew.
                 */
                public boolean isIsChecked() {
                    return isChecked;
                }

                public void setIsChecked(boolean isChecked) {
                    this.isChecked = isChecked;
                }

                public int getCount() {
                    return Count;
                }

                public void setCount(int count) {
                    Count = count;
                }
            }
        }

        /**
         * Stock shape for a product: one AccessoryBean detail plus a warehouse, a lower limit and
         * a product count.
         */
        public static class ProductStockBean implements Serializable{

            private Object ServiceSpaceID;
            /**
             * A String, matching Bean's WarehouseID but not AccessoryStockBean's Object one.
             */
            private String WarehouseID;
            private int LowerLimit;
            /**
             * Resolves to ProductStockBean.AccessoryBean, the nearest enclosing declaration of
             * that name, not to Bean.AccessoryBean.
             */
            private AccessoryBean Accessory;
            /**
             * No check against LowerLimit is made here; both are stored as given.
             */
            private int ProductCount;
            private Object ServiceNetworkID;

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

            public int getLowerLimit() {
                return LowerLimit;
            }

            public void setLowerLimit(int LowerLimit) {
                this.LowerLimit = LowerLimit;
            }

            public AccessoryBean getAccessory() {
                return Accessory;
            }

            public void setAccessory(AccessoryBean Accessory) {
                this.Accessory = Accessory;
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

            /**
             * Holds the same fields as Bean.AccessoryBean except Brand. The two are still
             * unrelated types, so a value has to be copied field by field to move between them.
             */
            public static class AccessoryBean implements Serializable{

                private String ID;
                private String Code;
                private String Name;
                private String Type;
                private String Spec;
                private String Unit;
                private Object NetworkPrice;
                private Object StaffPrice;
                private int IsCharge;
                private String ImgUrl;
                private boolean IsNew;
                private int Count;
                private boolean isChecked;
                /**
                 * Object like the other prices, so reading it needs a runtime type check before
                 * any cast.
                 */
                private Object Price;
                private int BackCount;

                public String getID() {
                    return ID;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public String getCode() {
                    return Code;
                }

                public void setCode(String Code) {
                    this.Code = Code;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public String getType() {
                    return Type;
                }

                public void setType(String Type) {
                    this.Type = Type;
                }

                public String getSpec() {
                    return Spec;
                }

                public void setSpec(String Spec) {
                    this.Spec = Spec;
                }

                public String getUnit() {
                    return Unit;
                }

                public void setUnit(String Unit) {
                    this.Unit = Unit;
                }

                public Object getNetworkPrice() {
                    return NetworkPrice;
                }

                public void setNetworkPrice(Object NetworkPrice) {
                    this.NetworkPrice = NetworkPrice;
                }

                public Object getStaffPrice() {
                    return StaffPrice;
                }

                public void setStaffPrice(Object StaffPrice) {
                    this.StaffPrice = StaffPrice;
                }

                public int getIsCharge() {
                    return IsCharge;
                }

                public void setIsCharge(int IsCharge) {
                    this.IsCharge = IsCharge;
                }

                public String getImgUrl() {
                    return ImgUrl;
                }

                public void setImgUrl(String ImgUrl) {
                    this.ImgUrl = ImgUrl;
                }

                public boolean isIsNew() {
                    return IsNew;
                }

                public void setIsNew(boolean IsNew) {
                    this.IsNew = IsNew;
                }

                public boolean isIsChecked() {
                    return isChecked;
                }

                public void setIsChecked(boolean isChecked) {
                    this.isChecked = isChecked;
                }

                public int getCount() {
                    return Count;
                }

                public void setCount(int count) {
                    Count = count;
                }

                public Object getPrice() {
                    return Price;
                }

                public void setPrice(Object price) {
                    Price = price;
                }

                public int getBackCount() {
                    return BackCount;
                }

                public void setBackCount(int backCount) {
                    BackCount = backCount;
                }


            }
        }
        /**
         * Stock shape for an accessory. Its Accessory field uses the accessory type from
         * NetnventoryBean, not the AccessoryBean nested below.
         */
        public static class AccessoryStockBean implements Serializable{

            private Object ServiceSpaceID;
            /**
             * Object rather than String, unlike the WarehouseID in Bean and ProductStockBean.
             */
            private Object WarehouseID;
            private int LowerLimit;
            /**
             * The full path picks NetnventoryBean's nested class. The simple name AccessoryBean
             * here would resolve to the class declared below, which is a different type.
             */
            private NetnventoryBean.ResultValueBean.AccessoryStockBean.AccessoryBean Accessory;
            /**
             * An independent int with no tie to LowerLimit; an unset value reads as 0.
             */
            private int AccessoryCount;
            private Object ServiceNetworkID;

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

            public int getLowerLimit() {
                return LowerLimit;
            }

            public void setLowerLimit(int LowerLimit) {
                this.LowerLimit = LowerLimit;
            }

            /**
             * Returns the NetnventoryBean accessory type, so callers expecting
             * AccessoryStockBean.AccessoryBean get a compile error, not a conversion.
             */
            public NetnventoryBean.ResultValueBean.AccessoryStockBean.AccessoryBean getAccessory() {
                return Accessory;
            }

            /**
             * Accepts only NetnventoryBean's accessory type; an instance of the class declared
             * below will not compile here.
             */
            public void setAccessory(NetnventoryBean.ResultValueBean.AccessoryStockBean.AccessoryBean Accessory) {
                this.Accessory = Accessory;
            }

            public int getAccessoryCount() {
                return AccessoryCount;
            }

            public void setAccessoryCount(int AccessoryCount) {
                this.AccessoryCount = AccessoryCount;
            }

            public Object getServiceNetworkID() {
                return ServiceNetworkID;
            }

            public void setServiceNetworkID(Object ServiceNetworkID) {
                this.ServiceNetworkID = ServiceNetworkID;
            }

            /**
             * Unlike the other accessory classes in this file, it has a CustomerPrice field.
             * Inside this file it is not the type of the Accessory field above.
             */
            public static class AccessoryBean implements Serializable {

                private String ID;
                private String Code;
                private String Name;
                private String Type;
                private String Spec;
                private String Unit;
                /**
                 * The one price kept as a String, while Price, NetworkPrice and StaffPrice are
                 * Object; comparing them needs a conversion first.
                 */
                private String CustomerPrice;
                private Object Price;
                private Object NetworkPrice;
                private Object StaffPrice;
                private int IsCharge;
                private String ImgUrl;
                private boolean IsNew;
                private boolean isChecked;
                /**
                 * Both counts are plain ints that default to 0, with no check that BackCount stays
                 * within Count.
                 */
                private int BackCount;
                private int Count;

                public int getBackCount() {
                    return BackCount;
                }

                public void setBackCount(int backCount) {
                    BackCount = backCount;
                }

                public int getCount() {
                    return Count;
                }

                public void setCount(int count) {
                    Count = count;
                }

                public String getID() {
                    return ID;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public String getCode() {
                    return Code;
                }

                public void setCode(String Code) {
                    this.Code = Code;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public String getType() {
                    return Type;
                }

                public void setType(String Type) {
                    this.Type = Type;
                }

                public String getSpec() {
                    return Spec;
                }

                public void setSpec(String Spec) {
                    this.Spec = Spec;
                }

                public String getUnit() {
                    return Unit;
                }

                public void setUnit(String Unit) {
                    this.Unit = Unit;
                }

                public String getCustomerPrice() {
                    return CustomerPrice;
                }

                public void setCustomerPrice(String CustomerPrice) {
                    this.CustomerPrice = CustomerPrice;
                }

                public Object getPrice() {
                    return Price;
                }

                public void setPrice(Object Price) {
                    this.Price = Price;
                }

                public Object getNetworkPrice() {
                    return NetworkPrice;
                }

                public void setNetworkPrice(Object NetworkPrice) {
                    this.NetworkPrice = NetworkPrice;
                }

                public Object getStaffPrice() {
                    return StaffPrice;
                }

                public void setStaffPrice(Object StaffPrice) {
                    this.StaffPrice = StaffPrice;
                }

                public int getIsCharge() {
                    return IsCharge;
                }

                public void setIsCharge(int IsCharge) {
                    this.IsCharge = IsCharge;
                }

                public String getImgUrl() {
                    return ImgUrl;
                }

                public void setImgUrl(String ImgUrl) {
                    this.ImgUrl = ImgUrl;
                }

                public boolean isIsNew() {
                    return IsNew;
                }

                public void setIsNew(boolean IsNew) {
                    this.IsNew = IsNew;
                }

                /**
                 * Reads the lowercase isChecked field, which is false until setIsChecked(true) is
                 * called.
                 */
                public boolean isIsChecked() {
                    return isChecked;
                }

                public void setIsChecked(boolean isChecked) {
                    this.isChecked = isChecked;
                }
            }
        }
    }
}
