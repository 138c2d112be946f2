/*
 * Holds the data for taking an allocation order's goods out of stock: the usual error message and
 * result code, plus a ResultValueBean with the order and recipient IDs, product and accessory
 * detail lists and a warehouse list. Every class here implements Serializable, so an instance can
 * be written with Java object serialization as long as every object it reaches is serializable
 * too. None of the methods validate or convert values; they only store and return them.
 */
package com.elneto.esh.domain.application.accessory.netallocation;

import com.elneto.esh.domain.base.BaseProductBean;
import com.elneto.esh.domain.common.BaseAccessoryBean;
import com.elneto.esh.domain.common.Warehouses;

import java.io.Serializable;
import java.util.List;

/**
 * 用途: 配件调拨单出库
 */
public class AllocationOutStorageBean implements Serializable {

    /**
     * No serialVersionUID is declared in any class here, so the runtime derives one from the class
     * structure; changing the fields changes that value and makes older serialized copies
     * unreadable.
     */
    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set; check it before reading nested fields.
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
     * Mixes typed and Object fields. The six Object fields accept any value, so a reader must
     * check the runtime type before casting, and for serialization each stored value must be
     * serializable.
     */
    public static class ResultValueBean implements Serializable {

        /**
         * Typed as Object, so the setter accepts a String, a number or any other value, and the
         * getter returns it unchanged.
         */
        private Object OperatorID;
        private String AllocationId;
        private String RecipientId;
        private String RecipientName;
        private Object Remark;
        private Object ServiceNetworkID;
        private Object ServiceSpaceID;
        private Object StockAcitionId;
        private Object WarehouseId;
        /**
         * AccessoryType and ProductType are ints and read as 0 when never set.
         */
        private int AccessoryType;
        private int ProductType;
        /**
         * The three lists hold different element types (BaseProductBean, BaseAccessoryBean and
         * Warehouses), and each is stored and returned by reference with no copy.
         */
        private List<BaseProductBean> ProductDetails;
        private List<BaseAccessoryBean> AccessoryDetails;
        /**
         * Its elements are Warehouses objects, not the WarehouseListBean class declared below; the
         * two types are separate.
         */
        private List<Warehouses> WarehouseList;

        public Object getOperatorID() {
            return OperatorID;
        }

        /**
         * AllocationId and RecipientId are Strings, while ServiceNetworkID and ServiceSpaceID are
         * Object here, so their types differ from the String versions in the nested warehouse
         * record.
         */
        public String getAllocationId() {
            return AllocationId;
        }

        public String getRecipientId() {
            return RecipientId;
        }

        public String getRecipientName() {
            return RecipientName;
        }

        public Object getRemark() {
            return Remark;
        }

        public Object getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public Object getServiceSpaceID() {
            return ServiceSpaceID;
        }

        /**
         * The getter keeps the field's spelling StockAcitionId, so any caller must use that exact
         * name.
         */
        public Object getStockAcitionId() {
            return StockAcitionId;
        }

        public Object getWarehouseId() {
            return WarehouseId;
        }

        public int getAccessoryType() {
            return AccessoryType;
        }

        public int getProductType() {
            return ProductType;
        }

        public List<BaseProductBean> getProductDetails() {
            return ProductDetails;
        }

        public List<BaseAccessoryBean> getAccessoryDetails() {
            return AccessoryDetails;
        }

        public List<Warehouses> getWarehouseList() {
            return WarehouseList;
        }

        public void setOperatorID(Object OperatorID) {
            this.OperatorID = OperatorID;
        }

        public void setAllocationId(String AllocationId) {
            this.AllocationId = AllocationId;
        }

        public void setRecipientId(String RecipientId) {
            this.RecipientId = RecipientId;
        }

        public void setRecipientName(String RecipientName) {
            this.RecipientName = RecipientName;
        }

        public void setRemark(Object Remark) {
            this.Remark = Remark;
        }

        public void setServiceNetworkID(Object ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceSpaceID(Object ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setStockAcitionId(Object StockAcitionId) {
            this.StockAcitionId = StockAcitionId;
        }

        public void setWarehouseId(Object WarehouseId) {
            this.WarehouseId = WarehouseId;
        }

        public void setAccessoryType(int AccessoryType) {
            this.AccessoryType = AccessoryType;
        }

        public void setProductType(int ProductType) {
            this.ProductType = ProductType;
        }

        public void setProductDetails(List<BaseProductBean> ProductDetails) {
            this.ProductDetails = ProductDetails;
        }

        public void setAccessoryDetails(List<BaseAccessoryBean> AccessoryDetails) {
            this.AccessoryDetails = AccessoryDetails;
        }

        public void setWarehouseList(List<Warehouses> WarehouseList) {
            this.WarehouseList = WarehouseList;
        }

        /**
         * Serializable warehouse record with address, ID, name, number and two flags; IsDefaulted
         * and IsDeleted are independent booleans that start as false.
         */
        public static class WarehouseListBean implements Serializable {

            private String Address;
            private String ID;
            private boolean IsDefaulted;
            private boolean IsDeleted;
            private String Name;
            private String Number;
            /**
             * ProductType and Type are ints, so an unset value reads as 0.
             */
            private int ProductType;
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
             * Getter names stack is on the Is prefix, as in isIsDefaulted.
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

            /**
             * The parameter has the same name as the field, so this. is needed to write the field.
             */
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
