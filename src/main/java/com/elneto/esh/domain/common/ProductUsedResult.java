/*
 * Holds a result made of an error message, an integer result code and a list of entries. Each
 * entry records counts for one use of an accessory, along with order identifiers and a nested
 * description of the accessory itself. The three levels are plain mutable holders joined only by
 * reference: each ResultValueEntity points at one AccessoryEntity. Nothing here validates, copies
 * or derives values, so every reference field stays null and every number stays zero until a
 * setter runs.
 */
package com.elneto.esh.domain.common;

import java.util.List;

/**
 * Outer holder; no method ties ResultCode to ErrorMsg or ResultValue, so a non-zero code with a
 * filled list, or a zero code with a null list, is stored exactly as given.
 */
public class ProductUsedResult {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * The list reference is stored and returned as is, so changes made through the list from
     * getResultValue show up in this object.
     */
    private List<ResultValueEntity> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueEntity> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<ResultValueEntity> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * One entry of the list; AccessoryCount and ProductCount are separate int counts, and nothing
     * here relates one to the other.
     */
    public static class ResultValueEntity {

        private int AccessoryCount;
        /**
         * Stays null when no accessory was set, and getAccessoryProduct then returns null, so
         * callers must check it before reading its fields.
         */
        private AccessoryEntity AccessoryProduct;
        /**
         * A bare int with no constants or range check defined here; its values take meaning only
         * from whatever sets it.
         */
        private int AccessoryType;
        /**
         * Kept as text with no parsing or format check, so the string comes back exactly as set.
         */
        private String CreateTime;
        private String ID;
        private int ProductCount;
        private String StockOrderID;
        /**
         * WorkOrderID and WorkOrderNumber are two separate strings, and nothing keeps them
         * consistent with each other.
         */
        private String WorkOrderID;
        private String WorkOrderNumber;

        public int getAccessoryCount() {
            return AccessoryCount;
        }

        public AccessoryEntity getAccessoryProduct() {
            return AccessoryProduct;
        }

        public int getAccessoryType() {
            return AccessoryType;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getID() {
            return ID;
        }

        public int getProductCount() {
            return ProductCount;
        }

        public String getStockOrderID() {
            return StockOrderID;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public String getWorkOrderNumber() {
            return WorkOrderNumber;
        }

        public void setAccessoryCount(int AccessoryCount) {
            this.AccessoryCount = AccessoryCount;
        }

        public void setAccessoryProduct(AccessoryEntity AccessoryProduct) {
            this.AccessoryProduct = AccessoryProduct;
        }

        public void setAccessoryType(int AccessoryType) {
            this.AccessoryType = AccessoryType;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setProductCount(int ProductCount) {
            this.ProductCount = ProductCount;
        }

        public void setStockOrderID(String StockOrderID) {
            this.StockOrderID = StockOrderID;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public void setWorkOrderNumber(String WorkOrderNumber) {
            this.WorkOrderNumber = WorkOrderNumber;
        }

        /**
         * Describes the accessory. Its boolean flags default to false when never set, and their
         * getters use the get prefix rather than is.
         */
        public static class AccessoryEntity {

            private String Brand;
            private String Code;
            private String ID;
            private boolean IsCharged;
            private boolean IsDeleted;
            private String Name;
            private String Spec;
            private String Type;
            private String Unit;

            public String getBrand() {
                return Brand;
            }

            public String getCode() {
                return Code;
            }

            public String getID() {
                return ID;
            }

            public boolean getIsCharged() {
                return IsCharged;
            }

            public boolean getIsDeleted() {
                return IsDeleted;
            }

            public String getName() {
                return Name;
            }

            public String getSpec() {
                return Spec;
            }

            public String getType() {
                return Type;
            }

            public String getUnit() {
                return Unit;
            }

            public void setBrand(String Brand) {
                this.Brand = Brand;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public void setID(String ID) {
                this.ID = ID;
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

            public void setSpec(String Spec) {
                this.Spec = Spec;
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
