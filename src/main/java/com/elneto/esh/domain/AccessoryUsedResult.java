/*
 * Models a response whose ResultValue is a list of records, each holding IDs for a work order and
 * a stock order together with a count and a creation time. Data nests three levels: the result
 * holds ResultValueEntity items, and each item holds one AccessoryEntity with its own code, name,
 * type, spec, unit and two flags. All accessors simply store and return fields, and nested objects
 * stay null until set.
 */
package com.elneto.esh.domain;

import java.util.List;

public class AccessoryUsedResult {

    private int ResultCode;
    private String ErrorMsg;
    private List<ResultValueEntity> ResultValue;

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultValue(List<ResultValueEntity> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public List<ResultValueEntity> getResultValue() {
        return ResultValue;
    }

    /**
     * Static nested, so items can be built without an AccessoryUsedResult instance.
     */
    public static class ResultValueEntity {

        private String ID;
        private String WorkOrderID;
        /**
         * An int code, not an instance of the AccessoryType class in this package, even though the
         * field's simple name matches that class.
         */
        private int AccessoryType;
        private String StockOrderID;
        /**
         * Defaults to 0 and accepts any int, including negatives. Nothing ties it to other counts.
         */
        private int AccessoryCount;
        /**
         * Kept as the raw String, and nothing here parses it.
         */
        private String CreateTime;
        /**
         * Null until setAccessory runs, so a chain such as getAccessory().getName() throws
         * NullPointerException on an item that has none.
         */
        private AccessoryEntity Accessory;
        /**
         * A second String besides WorkOrderID. The two are set independently, and nothing checks
         * that they match.
         */
        private String WorkOrderNumber;

        public void setID(String ID) {
            this.ID = ID;
        }


        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public void setAccessoryType(int AccessoryType) {
            this.AccessoryType = AccessoryType;
        }


        public void setStockOrderID(String StockOrderID) {
            this.StockOrderID = StockOrderID;
        }

        public void setAccessoryCount(int AccessoryCount) {
            this.AccessoryCount = AccessoryCount;
        }


        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }


        public void setAccessory(AccessoryEntity Accessory) {
            this.Accessory = Accessory;
        }

        public void setWorkOrderNumber(String WorkOrderNumber) {
            this.WorkOrderNumber = WorkOrderNumber;
        }

        public String getID() {
            return ID;
        }


        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public int getAccessoryType() {
            return AccessoryType;
        }


        public String getStockOrderID() {
            return StockOrderID;
        }

        public int getAccessoryCount() {
            return AccessoryCount;
        }


        public String getCreateTime() {
            return CreateTime;
        }


        public AccessoryEntity getAccessory() {
            return Accessory;
        }

        public String getWorkOrderNumber() {
            return WorkOrderNumber;
        }

        /**
         * Also static nested. It carries a reduced accessory with eight fields and no prices or
         * counts, so it cannot stand in for AccessoryItemDetail unless the rest is filled in.
         */
        public static class AccessoryEntity {

            private String ID;
            private String Code;
            private String Name;
            private String Type;
            private String Spec;
            private String Unit;
            /**
             * A boolean, whereas AccessoryItemDetail keeps IsCharge as an int, so converting
             * between them needs an explicit mapping.
             */
            private boolean IsCharged;
            private boolean IsDeleted;

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public void setSpec(String Spec) {
                this.Spec = Spec;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public void setIsCharged(boolean IsCharged) {
                this.IsCharged = IsCharged;
            }

            public void setIsDeleted(boolean IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            public String getID() {
                return ID;
            }

            public String getCode() {
                return Code;
            }

            public String getName() {
                return Name;
            }

            public String getType() {
                return Type;
            }

            public String getSpec() {
                return Spec;
            }

            public String getUnit() {
                return Unit;
            }

            /**
             * Boolean accessors here use the get prefix, getIsCharged and getIsDeleted, rather
             * than is.
             */
            public boolean getIsCharged() {
                return IsCharged;
            }

            public boolean getIsDeleted() {
                return IsDeleted;
            }
        }
    }
}
