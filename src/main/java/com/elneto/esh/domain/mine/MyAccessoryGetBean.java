/*
 * Holds one reply to an accessory lookup. A status pair, ErrorMsg and ResultCode, wraps a single
 * ResultValueBean. That bean bundles an AccessoryItemDetail, a product of the nested type from
 * ProductNewBean, an int product type and a list of Warehouses. Every class here has only fields
 * with plain getters and setters, so nothing is validated or computed and no call order is needed;
 * the code that fills an instance decides what it holds. The nested AccessoryBean, ProductBean and
 * WarehouseListBean describe accessory, product and warehouse records with their own fields, but
 * the ResultValueBean fields are typed with the imported classes, so values stored there are
 * instances of those imported types.
 */
package com.elneto.esh.domain.mine;

import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.Warehouses;
import com.elneto.esh.domain.workorder.ProductNewBean;

import java.util.List;

/**
 * A new instance has ErrorMsg and ResultValue null and ResultCode 0. Until setResultValue is given
 * a non-null value, getResultValue returns null and any chained call on it throws
 * NullPointerException.
 */
public class MyAccessoryGetBean {

    /**
     * Stored and returned exactly as given, null included; nothing here ties it to the value of
     * ResultCode.
     */
    private String ErrorMsg;
    /**
     * Primitive int, so it reads 0 when never set; this class attaches no meaning to any code
     * value.
     */
    private int ResultCode;
    /**
     * A single object rather than a list, unlike ProductPayBean and StatementData in this package,
     * whose ResultValue fields are Lists.
     */
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored reference itself, so changes made through it are seen by every other
     * holder of this bean.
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

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Payload of one lookup. The four fields are independent: any object field may be null, and
     * ProductType reads 0 when unset.
     */
    public static class ResultValueBean {

        /**
         * Typed with the imported AccessoryItemDetail, not with the nested AccessoryBean declared
         * below.
         */
        private AccessoryItemDetail Accessory;
        /**
         * Points to a type nested two levels deep in ProductNewBean from the workorder package, so
         * a change to that class's shape changes what this field can hold.
         */
        private ProductNewBean.ResultValueBean.Bean Product;

        /**
         * int with default 0; no constants or checks in this class limit its values.
         */
        private int ProductType;
        /**
         * The list reference is stored and returned without copying, so it may be null or empty,
         * and edits through one reference show up in the other.
         */
        private List<Warehouses> WarehouseList;

        public AccessoryItemDetail getAccessory() {
            return Accessory;
        }

        public ProductNewBean.ResultValueBean.Bean getProduct() {
            return Product;
        }

        public int getProductType() {
            return ProductType;
        }

        public List<Warehouses> getWarehouseList() {
            return WarehouseList;
        }

        public void setAccessory(AccessoryItemDetail accessory) {
            this.Accessory = accessory;
        }

        public void setProduct(ProductNewBean.ResultValueBean.Bean product) {
            this.Product = product;
        }

        public void setProductType(int ProductType) {
            this.ProductType = ProductType;
        }

        public void setWarehouseList(List<Warehouses> WarehouseList) {
            this.WarehouseList = WarehouseList;
        }

        /**
         * Flat accessory record. Identifiers, names and all four prices are Strings, so numeric
         * use of a price needs parsing by the caller. Count is an int defaulting to 0, and
         * IsCharged and IsDeleted are booleans defaulting to false.
         */
        public static class AccessoryBean {
            /**
             * Barcode : 条形码
             * Brand : 品牌
             * CategoryID : 零配件分类ID
             * CategoryName : 显示分类名
             * Code : 配件编号
             * Count : 3
             * CustomerPrice : 客户价格
             * ID : 配件编号ID
             * IsCharged : true
             * IsDeleted : false
             * Name : 零配件名称
             * NetworkPrice : 服务网点价格
             * Price : 供货价
             * ServiceSpaceID : 所属服务空间ID
             * ServiceSpaceName : null
             * Spec : 规格型号
             * StaffPrice : 员工价格
             * Type : 配件类型
             * Unit : 配件单位
             * WarrantyPeriod : 保修期
             * WarrantyPeriodName : 保修期名称
             */

            private String Barcode;
            private String Brand;
            private String CategoryID;
            private String CategoryName;
            private String Code;
            /**
             * Count is the only numeric field, so it alone cannot be null; an accessory built
             * without setCount reports 0.
             */
            private int Count;
            /**
             * CustomerPrice, NetworkPrice, Price and StaffPrice are four separate String prices;
             * nothing here relates, converts or compares them.
             */
            private String CustomerPrice;
            private String ID;
            /**
             * ImgUrl is the one field left out of the field summary above; it is stored and
             * returned like the other Strings.
             */
            private String ImgUrl;
            private boolean IsCharged;
            private boolean IsDeleted;
            private String Name;
            private String NetworkPrice;
            private String Price;
            private String ServiceSpaceID;
            /**
             * Declared as Object, unlike the String fields around it, so getServiceSpaceName
             * returns whatever object was set and a caller must check its type before treating it
             * as text.
             */
            private Object ServiceSpaceName;
            private String Spec;
            private String StaffPrice;
            private String Type;
            private String Unit;
            /**
             * WarrantyPeriod is a String here but an int in ProductBean, so the two records are
             * not interchangeable field for field.
             */
            private String WarrantyPeriod;
            private String WarrantyPeriodName;

            public String getBarcode() {
                return Barcode;
            }

            public String getBrand() {
                return Brand;
            }

            public String getCategoryID() {
                return CategoryID;
            }

            public String getCategoryName() {
                return CategoryName;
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

            public String getName() {
                return Name;
            }

            public String getNetworkPrice() {
                return NetworkPrice;
            }

            public String getPrice() {
                return Price;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public Object getServiceSpaceName() {
                return ServiceSpaceName;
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

            public String getUnit() {
                return Unit;
            }

            public String getWarrantyPeriod() {
                return WarrantyPeriod;
            }

            public String getWarrantyPeriodName() {
                return WarrantyPeriodName;
            }

            /**
             * The boolean getters put the is prefix on names that already begin with Is, giving
             * isIsCharged and isIsDeleted; code that looks these accessors up by name must use
             * these exact spellings.
             */
            public boolean isIsCharged() {
                return IsCharged;
            }

            public boolean isIsDeleted() {
                return IsDeleted;
            }

            public void setBarcode(String Barcode) {
                this.Barcode = Barcode;
            }

            public void setBrand(String Brand) {
                this.Brand = Brand;
            }

            public void setCategoryID(String CategoryID) {
                this.CategoryID = CategoryID;
            }

            public void setCategoryName(String CategoryName) {
                this.CategoryName = CategoryName;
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

            public void setIsCharged(boolean IsCharged) {
                this.IsCharged = IsCharged;
            }

            public void setIsDeleted(boolean IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setNetworkPrice(String NetworkPrice) {
                this.NetworkPrice = NetworkPrice;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setServiceSpaceName(Object ServiceSpaceName) {
                this.ServiceSpaceName = ServiceSpaceName;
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

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public void setWarrantyPeriod(String WarrantyPeriod) {
                this.WarrantyPeriod = WarrantyPeriod;
            }

            public void setWarrantyPeriodName(String WarrantyPeriodName) {
                this.WarrantyPeriodName = WarrantyPeriodName;
            }
        }

        /**
         * Product record in which every field except Count and WarrantyPeriod is an untyped
         * Object. The getters therefore give no compile-time type, and the caller must cast or
         * convert each value. The two int fields default to 0 and the rest to null.
         */
        public static class ProductBean {
            /**
             * AgentPrice : null
             * AgentPriceUnit : null
             * Brand : null
             * BrandID : null
             * CategoryID : null
             * CategoryName : null
             * Code : null
             * Count : 0
             * CreateTime : null
             * Description : null
             * ID : null
             * ImgUrl : null
             * Name : null
             * Price : null
             * PriceUnit : null
             * ProductBOMs : null
             * RetailPrice : null
             * RetailPriceUnit : null
             * ServiceCapacity : null
             * ServiceCapacityName : null
             * ServiceSpaceID : null
             * Type : null
             * Unit : null
             * Volume : null
             * VolumeUnit : null
             * WarrantyPeriod : 0
             * WarrantyPeriodName : null
             * Weight : null
             * WeightUnit : null
             */

            private Object AgentPrice;
            private Object AgentPriceUnit;
            private Object Brand;
            private Object BrandID;
            private Object CategoryID;
            private Object CategoryName;
            private Object Code;
            /**
             * Count, and WarrantyPeriod further down, are the only primitive fields, so they
             * cannot hold null and an unset value reads as 0.
             */
            private int Count;
            private Object CreateTime;
            private Object Description;
            private Object ID;
            private Object ImgUrl;
            private Object Name;
            /**
             * Price, AgentPrice and RetailPrice each have a separate unit field, all as Objects;
             * this class never combines a price with its unit.
             */
            private Object Price;
            private Object PriceUnit;
            /**
             * Held as a plain Object, so any list or map stored in it comes back without element
             * types and must be cast before it can be iterated.
             */
            private Object ProductBOMs;
            private Object RetailPrice;
            private Object RetailPriceUnit;
            private Object ServiceCapacity;
            private Object ServiceCapacityName;
            private Object ServiceSpaceID;
            private Object Type;
            private Object Unit;
            private Object Volume;
            private Object VolumeUnit;
            /**
             * int here, while the WarrantyPeriod of AccessoryBean is a String.
             */
            private int WarrantyPeriod;
            private Object WarrantyPeriodName;
            private Object Weight;
            private Object WeightUnit;

            public Object getAgentPrice() {
                return AgentPrice;
            }

            public Object getAgentPriceUnit() {
                return AgentPriceUnit;
            }

            public Object getBrand() {
                return Brand;
            }

            public Object getBrandID() {
                return BrandID;
            }

            public Object getCategoryID() {
                return CategoryID;
            }

            public Object getCategoryName() {
                return CategoryName;
            }

            public Object getCode() {
                return Code;
            }

            public int getCount() {
                return Count;
            }

            public Object getCreateTime() {
                return CreateTime;
            }

            public Object getDescription() {
                return Description;
            }

            public Object getID() {
                return ID;
            }

            public Object getImgUrl() {
                return ImgUrl;
            }

            public Object getName() {
                return Name;
            }

            public Object getPrice() {
                return Price;
            }

            public Object getPriceUnit() {
                return PriceUnit;
            }

            public Object getProductBOMs() {
                return ProductBOMs;
            }

            public Object getRetailPrice() {
                return RetailPrice;
            }

            public Object getRetailPriceUnit() {
                return RetailPriceUnit;
            }

            public Object getServiceCapacity() {
                return ServiceCapacity;
            }

            public Object getServiceCapacityName() {
                return ServiceCapacityName;
            }

            public Object getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public Object getType() {
                return Type;
            }

            public Object getUnit() {
                return Unit;
            }

            public Object getVolume() {
                return Volume;
            }

            public Object getVolumeUnit() {
                return VolumeUnit;
            }

            public int getWarrantyPeriod() {
                return WarrantyPeriod;
            }

            public Object getWarrantyPeriodName() {
                return WarrantyPeriodName;
            }

            public Object getWeight() {
                return Weight;
            }

            public Object getWeightUnit() {
                return WeightUnit;
            }

            public void setAgentPrice(Object AgentPrice) {
                this.AgentPrice = AgentPrice;
            }

            public void setAgentPriceUnit(Object AgentPriceUnit) {
                this.AgentPriceUnit = AgentPriceUnit;
            }

            public void setBrand(Object Brand) {
                this.Brand = Brand;
            }

            public void setBrandID(Object BrandID) {
                this.BrandID = BrandID;
            }

            public void setCategoryID(Object CategoryID) {
                this.CategoryID = CategoryID;
            }

            public void setCategoryName(Object CategoryName) {
                this.CategoryName = CategoryName;
            }

            public void setCode(Object Code) {
                this.Code = Code;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public void setCreateTime(Object CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setDescription(Object Description) {
                this.Description = Description;
            }

            public void setID(Object ID) {
                this.ID = ID;
            }

            public void setImgUrl(Object ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public void setName(Object Name) {
                this.Name = Name;
            }

            public void setPrice(Object Price) {
                this.Price = Price;
            }

            public void setPriceUnit(Object PriceUnit) {
                this.PriceUnit = PriceUnit;
            }

            public void setProductBOMs(Object ProductBOMs) {
                this.ProductBOMs = ProductBOMs;
            }

            public void setRetailPrice(Object RetailPrice) {
                this.RetailPrice = RetailPrice;
            }

            public void setRetailPriceUnit(Object RetailPriceUnit) {
                this.RetailPriceUnit = RetailPriceUnit;
            }

            public void setServiceCapacity(Object ServiceCapacity) {
                this.ServiceCapacity = ServiceCapacity;
            }

            public void setServiceCapacityName(Object ServiceCapacityName) {
                this.ServiceCapacityName = ServiceCapacityName;
            }

            public void setServiceSpaceID(Object ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setType(Object Type) {
                this.Type = Type;
            }

            public void setUnit(Object Unit) {
                this.Unit = Unit;
            }

            public void setVolume(Object Volume) {
                this.Volume = Volume;
            }

            public void setVolumeUnit(Object VolumeUnit) {
                this.VolumeUnit = VolumeUnit;
            }

            public void setWarrantyPeriod(int WarrantyPeriod) {
                this.WarrantyPeriod = WarrantyPeriod;
            }

            public void setWarrantyPeriodName(Object WarrantyPeriodName) {
                this.WarrantyPeriodName = WarrantyPeriodName;
            }

            public void setWeight(Object Weight) {
                this.Weight = Weight;
            }

            public void setWeightUnit(Object WeightUnit) {
                this.WeightUnit = WeightUnit;
            }
        }

        /**
         * Warehouse record. Type and ProductType are ints defaulting to 0, and IsDefaulted and
         * IsDeleted are booleans defaulting to false, so an instance built without setters reports
         * itself as not defaulted and not deleted.
         */
        public static class WarehouseListBean {
            /**
             * Address : 所在地址
             * ID : 仓库编号ID
             * IsDefaulted : true
             * IsDeleted : false
             * Name : 仓库名称
             * Number : 仓库编号
             * Type : 3
             * ProductType : 2
             * ServiceNetworkID : 所属服务网点ID
             * ServiceSpaceID : 所属客户空间ID
             */

            private String Address;
            private String ID;
            private boolean IsDefaulted;
            private boolean IsDeleted;
            private String Name;
            private String Number;
            /**
             * ProductType appears both here and in ResultValueBean as an int; nothing in this file
             * links the two values.
             */
            private int ProductType;
            /**
             * ServiceNetworkID and ServiceSpaceID are separate Strings, and no check ties a
             * warehouse to either one.
             */
            private String ServiceNetworkID;
            private String ServiceSpaceID;
            private int Type;

            public String getAddress() {
                return Address;
            }

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public String getNumber() {
                return Number;
            }

            public int getProductType() {
                return ProductType;
            }

            public String getServiceNetworkID() {
                return ServiceNetworkID;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public int getType() {
                return Type;
            }

            /**
             * Uses the same doubled is prefix as AccessoryBean, so the accessors are isIsDefaulted
             * and isIsDeleted.
             */
            public boolean isIsDefaulted() {
                return IsDefaulted;
            }

            public boolean isIsDeleted() {
                return IsDeleted;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setIsDefaulted(boolean IsDefaulted) {
                this.IsDefaulted = IsDefaulted;
            }

            public void setIsDeleted(boolean IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setNumber(String Number) {
                this.Number = Number;
            }

            public void setProductType(int ProductType) {
                this.ProductType = ProductType;
            }

            public void setServiceNetworkID(String ServiceNetworkID) {
                this.ServiceNetworkID = ServiceNetworkID;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setType(int Type) {
                this.Type = Type;
            }
        }
    }
}
