/*
 * Models a stock in or out order as a plain holder. It has integer codes for item kind and
 * direction; operator, recipient, warehouse and service location strings; a remark; and a list of
 * DetailsEntity lines, each naming one AccessoryEntity with a count. Unlike StockOrder it has no
 * audit, state or price fields, and none of its classes implement Parcelable, so it cannot be
 * written to a Parcel as is.
 */
package com.elneto.esh.domain;

import java.util.List;

/**
 * "AccessoryType":"${int} 1配件 0 产品",
 * "Type":"${int}0出 1入",
 * "OperatorID":"${String}操作者ID",
 * "OperatorName":"${String}操作者名字",
 * "RecipientID":"${String}接收者ID",
 * "RecipientName":"${String}接收者名字",
 * "WarehouseID":"${String}仓库ID",
 * "WarehouseName":"${String}仓库名字",
 * "ServiceNetworkID":"${String}当前操作人员所在网点ID",
 * "ServiceSpaceID":"${String}当前操作人员所在空间ID",
 * "Remark":"${String}备注",
 * "Details":"${Array}详情"
 */
public class StockOrder11 {
    /**
     * Both codes are plain ints with no checks; values outside the listed ones are stored
     * unchanged.
     */
    private int AccessoryType;
    private int Type;
    /**
     * Operator and recipient are each kept as a separate ID and name pair; nothing here ties a
     * name to its ID.
     */
    private String OperatorID;
    private String OperatorName;
    private String RecipientID;
    private String RecipientName;
    private String WarehouseID;
    private String WarehouseName;
    private String ServiceNetworkID;
    private String ServiceSpaceID;
    private String Remark;
    /**
     * Stays null until setDetails is called; the getter returns the stored list itself.
     */
    private List<DetailsEntity> Details;

    public int getAccessoryType() {
        return AccessoryType;
    }

    public void setAccessoryType(int AccessoryType) {
        this.AccessoryType = AccessoryType;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getOperatorID() {
        return OperatorID;
    }

    public void setOperatorID(String OperatorID) {
        this.OperatorID = OperatorID;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public void setOperatorName(String OperatorName) {
        this.OperatorName = OperatorName;
    }

    public String getRecipientID() {
        return RecipientID;
    }

    public void setRecipientID(String RecipientID) {
        this.RecipientID = RecipientID;
    }

    public String getRecipientName() {
        return RecipientName;
    }

    public void setRecipientName(String RecipientName) {
        this.RecipientName = RecipientName;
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

    public String getServiceNetworkID() {
        return ServiceNetworkID;
    }

    public void setServiceNetworkID(String ServiceNetworkID) {
        this.ServiceNetworkID = ServiceNetworkID;
    }

    public String getServiceSpaceID() {
        return ServiceSpaceID;
    }

    public void setServiceSpaceID(String ServiceSpaceID) {
        this.ServiceSpaceID = ServiceSpaceID;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public List<DetailsEntity> getDetails() {
        return Details;
    }

    public void setDetails(List<DetailsEntity> Details) {
        this.Details = Details;
    }

    /**
     * Holds only an item reference and a count. It is a different type from
     * StockOrder.DetailsEntity, so lines must be copied field by field to move between the two.
     */
    public static class DetailsEntity {
        /**
         * Accessory : {"Code":"逻辑上的编码可以不填","ID":"配件ID or 产品ID","Name":"配件名称 or 产品名称"}
         * AccessoryCount : 配件数量
         */

        private AccessoryEntity Accessory;
        /**
         * A single count per line; there is no separate Count as in StockOrder.DetailsEntity.
         */
        private int AccessoryCount;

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

        /**
         * Has the same three fields as StockOrder.DetailsEntity.AccessoryEntity but is a separate,
         * non-Parcelable class.
         */
        public static class AccessoryEntity {
            /**
             * Code : 逻辑上的编码可以不填
             * ID : 配件ID or 产品ID
             * Name : 配件名称 or 产品名称
             */

            private String Code;
            private String ID;
            private String Name;

            public String getCode() {
                return Code;
            }

            public void setCode(String Code) {
                this.Code = Code;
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
        }
    }
}
