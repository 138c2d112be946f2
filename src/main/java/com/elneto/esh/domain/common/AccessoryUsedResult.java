/*
 * Models a response listing accessory usage records: a result code, an error message and a list of
 * ResultValueEntity. Each entry ties a count and an int AccessoryType to a stock order ID, a work
 * order ID and number and a creation time, and nests an AccessoryEntity with the accessory's own
 * descriptive fields and two boolean flags. All three levels are plain fields behind getters and
 * setters, with no validation or defaults beyond Java's.
 */
package com.elneto.esh.domain.common;

import java.util.List;

public class AccessoryUsedResult {

    private int ResultCode;
    private String ErrorMsg;
    private List<ResultValueEntity> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public List<ResultValueEntity> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<ResultValueEntity> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Static nested, so it is created as new AccessoryUsedResult.ResultValueEntity() without an
     * outer instance.
     */
    public static class ResultValueEntity {

        private String ID;
        /**
         * A nested object rather than the flat fields of AccessoryItemDetail; it stays null until
         * setAccessory is called, so chained calls such as getAccessory().getName() need a null
         * check first.
         */
        private AccessoryEntity Accessory;
        /**
         * Defaults to 0 when never set.
         */
        private int AccessoryCount;
        private String CreateTime;
        /**
         * An int here, while AccessoryItemDetail stores AccessoryType as a String, so copying
         * between the two needs an explicit conversion.
         */
        private int AccessoryType;
        private String StockOrderID;
        private String WorkOrderID;
        /**
         * WorkOrderID and WorkOrderNumber are independent Strings; nothing here keeps them
         * consistent.
         */
        private String WorkOrderNumber;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public AccessoryEntity getAccessory() {
            return Accessory;
        }

        public void setAccessory(AccessoryEntity Accessory) {
            this.Accessory = Accessory;
        }

        public int getAccessoryCount() {
            return AccessoryCount;
        }

        public void setAccessoryCount(int AccessoryCount) {
            this.AccessoryCount = AccessoryCount;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getAccessoryType() {
            return AccessoryType;
        }

        public void setAccessoryType(int AccessoryType) {
            this.AccessoryType = AccessoryType;
        }

        public String getStockOrderID() {
            return StockOrderID;
        }

        public void setStockOrderID(String StockOrderID) {
            this.StockOrderID = StockOrderID;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public String getWorkOrderNumber() {
            return WorkOrderNumber;
        }

        public void setWorkOrderNumber(String WorkOrderNumber) {
            this.WorkOrderNumber = WorkOrderNumber;
        }

        /**
         * Nested inside ResultValueEntity and reached as
         * AccessoryUsedResult.ResultValueEntity.AccessoryEntity; being static, it needs no
         * enclosing instance.
         */
        public static class AccessoryEntity {

            private String ID;
            private String Code;
            private String Name;
            private String Type;
            private String Brand;
            private String Spec;
            private String Unit;
            /**
             * A boolean, as in AccessorySearchBean.ResultValueBean, rather than the int IsCharge
             * of AccessoryItemDetail.
             */
            private boolean IsCharged;
            private boolean IsDeleted;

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

            public String getBrand() {
                return Brand;
            }

            public void setBrand(String Brand) {
                this.Brand = Brand;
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

            /**
             * Uses a get- prefix for a boolean, whereas AccessorySearchBean.ResultValueBean names
             * the same kind of getter isIsCharged.
             */
            public boolean getIsCharged() {
                return IsCharged;
            }

            public void setIsCharged(boolean IsCharged) {
                this.IsCharged = IsCharged;
            }

            /**
             * Same get- naming as getIsCharged; AccessorySearchBean.ResultValueBean uses
             * isIsDeleted instead.
             */
            public boolean getIsDeleted() {
                return IsDeleted;
            }

            public void setIsDeleted(boolean IsDeleted) {
                this.IsDeleted = IsDeleted;
            }
        }
    }
}
