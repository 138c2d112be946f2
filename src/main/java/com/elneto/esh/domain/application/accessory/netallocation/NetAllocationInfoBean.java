/*
 * Holds the reply listing a user's network accessory requests: an error message, an integer result
 * code and a list of ResultValueBean items. Each item describes one request with its number,
 * state, type, networks and audit message, plus two AccessoryBean references, Accessory and
 * AccessoryProduct. Only the item and accessory classes implement Serializable, so a single item
 * can be passed through Java serialization while the outer wrapper cannot. All methods simply
 * store and return values without checks or conversion.
 */
package com.elneto.esh.domain.application.accessory.netallocation;

import java.io.Serializable;
import java.util.List;

/**
 * 用途: 获取用户网点配件申请列表
 */
public class NetAllocationInfoBean {

    /**
     * Null unless a message was set; its presence is not tied to ResultCode.
     */
    private String ErrorMsg;
    /**
     * Primitive int, so it cannot be null and reads as 0 before setResultCode runs.
     */
    private int ResultCode;
    /**
     * List of request items stored by reference; it is null until set, which differs from an empty
     * list.
     */
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * One request entry. With no declared serialVersionUID, the runtime derives one from the class
     * shape, so adding or renaming fields breaks reading older serialized copies.
     */
    public static class ResultValueBean implements Serializable{

        /**
         * Accessory and AccessoryProduct share the AccessoryBean type and are independent
         * references; either may be null.
         */
        private AccessoryBean Accessory;
        /**
         * AccessoryCount is a separate int from the Count inside each AccessoryBean; nothing here
         * keeps them equal.
         */
        private int AccessoryCount;
        private AccessoryBean AccessoryProduct;
        private String AuditMsg;
        private String CreateName;
        private String CreateTime;
        /**
         * Starts as false, so an entry built without calling setIsAllowed reads as not allowed.
         */
        private boolean IsAllowed;
        private String Number;
        private int ProductType;
        private String Remark;
        private String RequestNetworkName;
        /**
         * State, StateClass and StateName are set one by one; changing the int code does not
         * change the two strings.
         */
        private int State;
        private String StateClass;
        private String StateName;
        private String TargetNetworkName;
        /**
         * Type and TypeName are likewise independent, and Type reads as 0 until set.
         */
        private int Type;
        private String TypeName;
        private String WorkOrderID;

        /**
         * Returns the stored AccessoryBean itself, so changes made through it show up in this
         * entry.
         */
        public AccessoryBean getAccessory() {
            return Accessory;
        }

        public int getAccessoryCount() {
            return AccessoryCount;
        }

        public AccessoryBean getAccessoryProduct() {
            return AccessoryProduct;
        }

        public String getAuditMsg() {
            return AuditMsg;
        }

        public String getCreateName() {
            return CreateName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        /**
         * Boolean getter named with a doubled prefix, isIsAllowed, matching the field name
         * IsAllowed.
         */
        public boolean isIsAllowed() {
            return IsAllowed;
        }

        public String getNumber() {
            return Number;
        }

        public int getProductType() {
            return ProductType;
        }

        public String getRemark() {
            return Remark;
        }

        public String getRequestNetworkName() {
            return RequestNetworkName;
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

        public String getTargetNetworkName() {
            return TargetNetworkName;
        }

        public int getType() {
            return Type;
        }

        public String getTypeName() {
            return TypeName;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        /**
         * Keeps the given reference; passing null clears the accessory.
         */
        public void setAccessory(AccessoryBean Accessory) {
            this.Accessory = Accessory;
        }

        public void setAccessoryCount(int AccessoryCount) {
            this.AccessoryCount = AccessoryCount;
        }

        public void setAccessoryProduct(AccessoryBean AccessoryProduct) {
            this.AccessoryProduct = AccessoryProduct;
        }

        public void setAuditMsg(String AuditMsg) {
            this.AuditMsg = AuditMsg;
        }

        public void setCreateName(String CreateName) {
            this.CreateName = CreateName;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setIsAllowed(boolean IsAllowed) {
            this.IsAllowed = IsAllowed;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setProductType(int ProductType) {
            this.ProductType = ProductType;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setRequestNetworkName(String RequestNetworkName) {
            this.RequestNetworkName = RequestNetworkName;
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

        public void setTargetNetworkName(String TargetNetworkName) {
            this.TargetNetworkName = TargetNetworkName;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        /**
         * Full accessory record. Eight of its fields are typed Object, so they accept any value,
         * and for Java serialization to work, whatever they hold must be serializable.
         */
        public static class AccessoryBean implements Serializable{

            private Object Barcode;
            private String Brand;
            private Object CategoryID;
            private Object CategoryName;
            private String Code;
            /**
             * Count is an int and reads as 0 when never set.
             */
            private int Count;
            /**
             * CustomerPrice, NetworkPrice and StaffPrice are Strings while Price is an Object, so
             * the four prices need different handling before any arithmetic.
             */
            private String CustomerPrice;
            private String ID;
            private String ImgUrl;
            /**
             * IsCharged and IsDeleted start as false and are independent of each other.
             */
            private boolean IsCharged;
            private boolean IsDeleted;
            private String Name;
            private String NetworkPrice;
            /**
             * Object-typed, so callers must check the runtime type before casting, for example to
             * a Number or a String.
             */
            private Object Price;
            private Object ServiceSpaceID;
            private Object ServiceSpaceName;
            private String Spec;
            private String StaffPrice;
            private String Type;
            private String Unit;
            private Object WarrantyPeriod;
            private Object WarrantyPeriodName;

            public Object getBarcode() {
                return Barcode;
            }

            public String getBrand() {
                return Brand;
            }

            /**
             * Returns whatever object was stored, or null; no cast is done here.
             */
            public Object getCategoryID() {
                return CategoryID;
            }

            public Object getCategoryName() {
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

            public boolean isIsCharged() {
                return IsCharged;
            }

            public boolean isIsDeleted() {
                return IsDeleted;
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

            public Object getServiceSpaceID() {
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

            public Object getWarrantyPeriod() {
                return WarrantyPeriod;
            }

            public Object getWarrantyPeriodName() {
                return WarrantyPeriodName;
            }

            /**
             * Accepts any object; nothing stops a non-serializable value from being stored, and
             * that value would then make serialization of the record fail.
             */
            public void setBarcode(Object Barcode) {
                this.Barcode = Barcode;
            }

            public void setBrand(String Brand) {
                this.Brand = Brand;
            }

            public void setCategoryID(Object CategoryID) {
                this.CategoryID = CategoryID;
            }

            public void setCategoryName(Object CategoryName) {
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

            /**
             * The same-named parameter hides the field, so this. is needed here and in the other
             * setters of this class.
             */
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

            public void setPrice(Object Price) {
                this.Price = Price;
            }

            public void setServiceSpaceID(Object ServiceSpaceID) {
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

            /**
             * WarrantyPeriod and WarrantyPeriodName are both Object and are set separately, so
             * nothing keeps the two in step.
             */
            public void setWarrantyPeriod(Object WarrantyPeriod) {
                this.WarrantyPeriod = WarrantyPeriod;
            }

            public void setWarrantyPeriodName(Object WarrantyPeriodName) {
                this.WarrantyPeriodName = WarrantyPeriodName;
            }
        }
    }
}
