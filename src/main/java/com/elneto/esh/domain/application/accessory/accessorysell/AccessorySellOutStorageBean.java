/*
 * Models the reply to an accessory stock-out request. An error message and an integer result code
 * wrap a ResultValueBean. That bean carries the stock-out header (types, network, space, user and
 * warehouse ids, remark), two item lists and a list of candidate warehouses. Details and
 * ProductDetails share the DetailsBean element type, so code that walks either list reads the same
 * fields. Each class holds plain fields behind getters and setters with no checks, so nothing is
 * validated or defaulted beyond Java's own 0, false and null. Only WarehousesBean implements
 * Serializable.
 */
package com.elneto.esh.domain.application.accessory.accessorysell;

import java.io.Serializable;
import java.util.List;

public class AccessorySellOutStorageBean {
    /**
     * Read together with ResultCode, but the class sets no link between the two, so a non-null
     * message can sit beside any code value.
     */
    private String ErrorMsg;
    /**
     * A primitive int, so an instance never given a code reads 0, the same as an explicit 0.
     */
    private int ResultCode;
    /**
     * Null until set, since no default object is created; callers must check for null before
     * reading the nested fields.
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
     * Static nested, so it can be created without an enclosing AccessorySellOutStorageBean and
     * attached through setResultValue.
     */
    public static class ResultValueBean {

        /**
         * AccessoryType and ProductType are plain ints with no range check; unset values read 0.
         */
        private int AccessoryType;
        /**
         * Details and ProductDetails are separate lists of the same DetailsBean type. Their
         * setters store the reference they are given, so later changes to the caller's list show
         * here too.
         */
        private List<DetailsBean> Details;
        private String DistributionID;//配件调拨Id
        private List<DetailsBean> ProductDetails;
        private int ProductType;
        private String Remark;//备注
        private String ServiceNetworkID;
        private String ServiceSpaceID;
        private String StockAcitionId;
        private String UserID;
        /**
         * WarehouseId is a single id string while Warehouses lists WarehousesBean entries. Nothing
         * here ties the id to an entry's ID, so finding the matching entry means comparing the
         * strings.
         */
        private String WarehouseId;//出库仓库Id
        private List<WarehousesBean> Warehouses;

        public int getAccessoryType() {
            return AccessoryType;
        }

        public List<DetailsBean> getDetails() {
            return Details;
        }

        public String getDistributionID() {
            return DistributionID;
        }

        public List<DetailsBean> getProductDetails() {
            return ProductDetails;
        }

        public int getProductType() {
            return ProductType;
        }

        public String getRemark() {
            return Remark;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getStockAcitionId() {
            return StockAcitionId;
        }

        public String getUserID() {
            return UserID;
        }

        public String getWarehouseId() {
            return WarehouseId;
        }

        public List<WarehousesBean> getWarehouses() {
            return Warehouses;
        }

        public void setAccessoryType(int AccessoryType) {
            this.AccessoryType = AccessoryType;
        }

        public void setDetails(List<DetailsBean> Details) {
            this.Details = Details;
        }

        public void setDistributionID(String DistributionID) {
            this.DistributionID = DistributionID;
        }

        public void setProductDetails(List<DetailsBean> ProductDetails) {
            this.ProductDetails = ProductDetails;
        }

        public void setProductType(int ProductType) {
            this.ProductType = ProductType;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setStockAcitionId(String StockAcitionId) {
            this.StockAcitionId = StockAcitionId;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public void setWarehouseId(String WarehouseId) {
            this.WarehouseId = WarehouseId;
        }

        public void setWarehouses(List<WarehousesBean> Warehouses) {
            this.Warehouses = Warehouses;
        }

        /**
         * One item line, used for both the Details and the ProductDetails list. Quantities are
         * ints while prices are strings or Object, so any arithmetic has to parse them first.
         */
        public static class DetailsBean {

            /**
             * BackCount and Count are primitive ints, so an item with no value set shows 0 for
             * both, and no method here derives one from the other.
             */
            private int BackCount;//返回数量
            private String Brand;//成色
            private String Code;//编码
            private int Count;//申请数量
            /**
             * CustomerPrice, NetworkPrice and StaffPrice are held as String. To total a line with
             * Count 3 at CustomerPrice "12.50", the string must be parsed before multiplying,
             * giving 37.5.
             */
            private String CustomerPrice;//用户价
            private String ID;//Id
            private String ImgUrl;//图片地址
            /**
             * An int flag rather than a boolean, so checks compare it with a number; an unset
             * value reads 0.
             */
            private int IsCharge;//是否收费
            private boolean IsNew;//是否新品调拨
            private String Name;//名称
            private String NetworkPrice;//网点价
            /**
             * Price and Unit are typed Object, so they hold whatever value is set, and readers
             * must test the runtime type with instanceof before casting.
             */
            private Object Price;//单价
            private String Spec;//规格
            private String StaffPrice;//员工价
            private String Type;//分类
            private Object Unit;//单位
            /**
             * Lower-case field whose accessors are isIsChecked and setIsChecked. It holds
             * selection state set by callers and starts false.
             */
            private boolean isChecked;//是否选中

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

            public void setIsChecked(boolean checked) {
                isChecked = checked;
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
         * Implements Serializable, unlike ResultValueBean and DetailsBean, so a warehouse entry
         * can go through Java serialization on its own. Each of its fields is a String, boolean or
         * int, so none of them blocks that.
         */
        public static class WarehousesBean implements Serializable{
            private String Address;//地址
            /**
             * Checked is read by isChecked. Checked, IsDefaulted and IsDeleted all start false, so
             * an entry reads as neither default nor deleted until set.
             */
            private boolean Checked;//是否选中
            private String ID;//Id
            private boolean IsDefaulted;//是否是默认仓库
            private boolean IsDeleted;//是否是禁用仓库
            private String Name;//仓库名称
            private String Number;//编号
            /**
             * ProductType and Type are ints with no range check; unset values read 0.
             */
            private int ProductType;//产品品类
            /**
             * Plain strings that nothing in this class compares with the same-named fields of
             * ResultValueBean.
             */
            private String ServiceNetworkID;//归属网点Id
            private String ServiceSpaceID;//归属空间Id
            private int Type;//类型

            public boolean isChecked() {
                return Checked;
            }

            public boolean isIsDefaulted() {
                return IsDefaulted;
            }

            public boolean isIsDeleted() {
                return IsDeleted;
            }

            public void setChecked(boolean checked) {
                Checked = checked;
            }

            public void setIsDefaulted(boolean IsDefaulted) {
                this.IsDefaulted = IsDefaulted;
            }

            public void setIsDeleted(boolean IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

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

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public void setID(String ID) {
                this.ID = ID;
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
