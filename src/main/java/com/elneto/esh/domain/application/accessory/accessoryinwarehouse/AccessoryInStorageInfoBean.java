/*
 * Holds the reply to a request for the line items of accessory warehouse-in records: a result
 * code, an error message and a list of ResultValueBean rows. Each row pairs counts and display
 * strings with two AccessoryBean objects, Accessory and AccessoryProduct, of the same nested type.
 * All members are plain holders. AccessoryBean.getBrand is the only getter that alters a value: it
 * turns null into an empty string. Rows and the nested AccessoryBean implement Serializable; the
 * outer reply does not.
 */
package com.elneto.esh.domain.application.accessory.accessoryinwarehouse;

import java.io.Serializable;
import java.util.List;

/**
 * 作用：配件入库单明细接口返回实体对象
 */

public class AccessoryInStorageInfoBean {

    private String ErrorMsg;
    /**
     * Primitive int, so an unset code reads as 0, while ErrorMsg and ResultValue read as null.
     */
    private int ResultCode;
    /**
     * A list here, where the detail reply holds one record. It is null until set and returned
     * without copying, so callers must treat a null list and an empty list as separate cases.
     */
    private List<ResultValueBean> ResultValue;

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

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Serializable, and both AccessoryBean fields are of a type that is itself Serializable, so
     * Java serialization of a row does not stop at them. A null AccessoryBean field is simply
     * written as null.
     */
    public static class ResultValueBean implements Serializable {

        /**
         * Accessory and AccessoryProduct share the AccessoryBean type. The row does not require
         * either to be set, nor does it relate one to the other.
         */
        private AccessoryBean Accessory;
        /**
         * AccessoryCount and StockAccessoryCount are separate ints, both 0 when unset. Nothing
         * here compares one with the other or rejects negative values.
         */
        private int AccessoryCount;
        private int StockAccessoryCount;
        private String WarehouseName;
        private String CategoryName;
        private String RecipientName;
        private String OperatorName;
        private String CreateTime;
        /**
         * AuditResult is numeric and AuditResultName is a String; the same split holds for State
         * and StateName. The bean keeps no link between each pair, so setting one does not update
         * its partner.
         */
        private int AuditResult;
        private String AuditResultName;
        private String StateName;
        private String Number;
        private int Type;
        private String StateClass;
        private String ApproverName;
        private String AuditMsg;
        /**
         * AuditTime and CreateTime are unparsed Strings. Their format is whatever was set.
         */
        private String AuditTime;
        private int State;
        private String TargetWarehouseName;
        private AccessoryBean AccessoryProduct;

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

        public int getStockAccessoryCount() {
            return StockAccessoryCount;
        }

        public void setStockAccessoryCount(int StockAccessoryCount) {
            this.StockAccessoryCount = StockAccessoryCount;
        }

        public String getWarehouseName() {
            return WarehouseName;
        }

        public void setWarehouseName(String WarehouseName) {
            this.WarehouseName = WarehouseName;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
        }

        public String getRecipientName() {
            return RecipientName;
        }

        public void setRecipientName(String RecipientName) {
            this.RecipientName = RecipientName;
        }

        public String getOperatorName() {
            return OperatorName;
        }

        public void setOperatorName(String OperatorName) {
            this.OperatorName = OperatorName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getAuditResult() {
            return AuditResult;
        }

        public void setAuditResult(int AuditResult) {
            this.AuditResult = AuditResult;
        }

        public String getAuditResultName() {
            return AuditResultName;
        }

        public void setAuditResultName(String AuditResultName) {
            this.AuditResultName = AuditResultName;
        }

        public String getStateName() {
            return StateName;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        public String getNumber() {
            return Number;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        /**
         * The row's Type is an int, while AccessoryBean.Type is a String. The two are unrelated
         * fields.
         */
        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getStateClass() {
            return StateClass;
        }

        public void setStateClass(String StateClass) {
            this.StateClass = StateClass;
        }

        public String getApproverName() {
            return ApproverName;
        }

        public void setApproverName(String ApproverName) {
            this.ApproverName = ApproverName;
        }

        public String getAuditMsg() {
            return AuditMsg;
        }

        public void setAuditMsg(String AuditMsg) {
            this.AuditMsg = AuditMsg;
        }

        public String getAuditTime() {
            return AuditTime;
        }

        public void setAuditTime(String AuditTime) {
            this.AuditTime = AuditTime;
        }

        public int getState() {
            return State;
        }

        /**
         * The parameter differs from the field only in case, so the plain assignment targets the
         * field. The setters of AccessoryBean below use the same pattern, and a rename that makes
         * the names equal would turn them into self-assignments.
         */
        public void setState(int state) {
            State = state;
        }

        /**
         * Static nested class, so it can be created without a row. It implements Serializable so
         * rows that hold it can be serialized. Its Object-typed fields serialize only if their
         * runtime values are Serializable.
         */
        public static class AccessoryBean implements Serializable{

            private String Brand;
            /**
             * Declared as Object, like CategoryName, Price, ServiceSpaceID, ServiceSpaceName,
             * WarrantyPeriod, WarrantyPeriodName and Barcode, so any type can be stored. Callers
             * must check or cast before use, and a wrong cast fails at runtime with
             * ClassCastException.
             */
            private Object CategoryID;
            private Object CategoryName;
            private String Code;
            private int Count;
            /**
             * CustomerPrice, NetworkPrice and StaffPrice are Strings and Price is an Object. No
             * numeric parsing happens here, so any arithmetic needs the caller to convert first.
             */
            private String CustomerPrice;
            private String ID;
            private String ImgUrl;
            /**
             * IsCharged and IsDeleted default to false when never set. Their getters are named
             * isIsCharged and isIsDeleted because the field names already begin with Is.
             */
            private boolean IsCharged;
            private boolean IsDeleted;
            private String Name;
            private String NetworkPrice;
            private Object Price;
            private Object ServiceSpaceID;
            private Object ServiceSpaceName;
            private String Spec;
            private String StaffPrice;
            private String Type;
            private String Unit;
            private Object WarrantyPeriod;
            private Object WarrantyPeriodName;
            private Object Barcode;

            public String getBrand() {
                // Null-safe: a null Brand comes back as an empty string. For example, after
                // setBrand(null) this returns "". The field itself stays null, and callers can't
                // tell an unset brand from an empty one.
                return Brand == null ? "" : Brand;
            }

            public void setBrand(String brand) {
                Brand = brand;
            }

            public Object getCategoryID() {
                return CategoryID;
            }

            public void setCategoryID(Object categoryID) {
                CategoryID = categoryID;
            }

            public Object getCategoryName() {
                return CategoryName;
            }

            public void setCategoryName(Object categoryName) {
                CategoryName = categoryName;
            }

            public String getCode() {
                return Code;
            }

            public void setCode(String code) {
                Code = code;
            }

            /**
             * Count is a separate int from the row's AccessoryCount and StockAccessoryCount, and
             * is 0 when unset.
             */
            public int getCount() {
                return Count;
            }

            public void setCount(int count) {
                Count = count;
            }

            public String getCustomerPrice() {
                return CustomerPrice;
            }

            public void setCustomerPrice(String customerPrice) {
                CustomerPrice = customerPrice;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            /**
             * ImgUrl is stored as a plain String. Nothing here checks that it forms a valid
             * address.
             */
            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String imgUrl) {
                ImgUrl = imgUrl;
            }

            public boolean isIsCharged() {
                return IsCharged;
            }

            public void setIsCharged(boolean charged) {
                IsCharged = charged;
            }

            public boolean isIsDeleted() {
                return IsDeleted;
            }

            public void setIsDeleted(boolean deleted) {
                IsDeleted = deleted;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

            public String getNetworkPrice() {
                return NetworkPrice;
            }

            public void setNetworkPrice(String networkPrice) {
                NetworkPrice = networkPrice;
            }

            public Object getPrice() {
                return Price;
            }

            public void setPrice(Object price) {
                Price = price;
            }

            public Object getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public void setServiceSpaceID(Object serviceSpaceID) {
                ServiceSpaceID = serviceSpaceID;
            }

            public Object getServiceSpaceName() {
                return ServiceSpaceName;
            }

            public void setServiceSpaceName(Object serviceSpaceName) {
                ServiceSpaceName = serviceSpaceName;
            }

            public String getSpec() {
                return Spec;
            }

            public void setSpec(String spec) {
                Spec = spec;
            }

            public String getStaffPrice() {
                return StaffPrice;
            }

            public void setStaffPrice(String staffPrice) {
                StaffPrice = staffPrice;
            }

            public String getType() {
                return Type;
            }

            public void setType(String type) {
                Type = type;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String unit) {
                Unit = unit;
            }

            public Object getWarrantyPeriod() {
                return WarrantyPeriod;
            }

            public void setWarrantyPeriod(Object warrantyPeriod) {
                WarrantyPeriod = warrantyPeriod;
            }

            public Object getWarrantyPeriodName() {
                return WarrantyPeriodName;
            }

            public void setWarrantyPeriodName(Object warrantyPeriodName) {
                WarrantyPeriodName = warrantyPeriodName;
            }

            public Object getBarcode() {
                return Barcode;
            }

            public void setBarcode(Object barcode) {
                Barcode = barcode;
            }
        }

        /**
         * Although it appears after the nested class, this accessor belongs to ResultValueBean,
         * not AccessoryBean.
         */
        public String getTargetWarehouseName() {
            return TargetWarehouseName;
        }

        public void setTargetWarehouseName(String targetWarehouseName) {
            TargetWarehouseName = targetWarehouseName;
        }

        /**
         * Returns the stored instance, not a copy, so edits made through it change the row.
         */
        public AccessoryBean getAccessoryProduct() {
            return AccessoryProduct;
        }

        public void setAccessoryProduct(AccessoryBean accessoryProduct) {
            AccessoryProduct = accessoryProduct;
        }
    }
}
