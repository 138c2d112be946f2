/*
 * Wraps one accessory storage record in the same result code, error message and result value
 * envelope used by the other response beans here. ResultValueBean carries source and target
 * warehouses, operator, recipient, approver, audit fields, category, and lists of BaseProductBean
 * and BaseAccessoryBean. Every accessor reads or writes its field directly without checks. A field
 * that is never set keeps the Java default: 0 for ints and null for Strings and Lists.
 */
package com.elneto.esh.domain;

import java.util.List;

public class AccessoryInStorageDetailBean {

    private int ResultCode;
    private String ErrorMsg;
    private ResultValueBean ResultValue;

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

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Holds values only and derives nothing. Getters return the stored reference and setters
     * replace it, so changing a list taken from a getter also changes it inside the bean.
     */
    public static class ResultValueBean {

        private String ID;
        /**
         * Source and target warehouse are each an id plus a name; setting an id never updates the
         * matching name, so both must be set together.
         */
        private String WarehouseID;
        private String WarehouseName;
        private String TargetWarehouseID;
        private String TargetWarehouseName;
        /**
         * WarehouseType, State, AccessoryType, Type, AuditResult and ProductType are bare ints
         * with no named constants here. An unset one reads as 0, which cannot be told apart from a
         * stored 0.
         */
        private int WarehouseType;
        /**
         * Kept as the String it was set to; this class neither parses nor checks it, and the same
         * holds for AuditTime.
         */
        private String CreateTime;
        private int State;
        /**
         * A separate String from State; nothing here keeps the two in step.
         */
        private String StateClass;
        private String Number;
        private String Remark;
        private int AccessoryType;
        private String OperatorID;
        private String OperatorName;
        private String RecipientID;
        private String RecipientName;
        private String ApproverID;
        private String ApproverName;
        /**
         * AuditMsg, AuditTime and AuditResult are independent fields, so the message may be null
         * while AuditResult reads 0.
         */
        private String AuditMsg;
        private String AuditTime;
        private String ServiceNetworkID;
        private String ServiceSpaceID;
        private int Type;
        private int AuditResult;
        private int ProductType;
        /**
         * Stored as an int; a String category id from another bean must be parsed before it is
         * passed to setCategoryID.
         */
        private int CategoryID;
        private String CategoryName;
        /**
         * Either detail list is null until set, so callers must check for null before iterating.
         */
        private List<BaseProductBean> ProductDetails;
        private List<BaseAccessoryBean> AccessoryDetails;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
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

        public String getTargetWarehouseID() {
            return TargetWarehouseID;
        }

        public void setTargetWarehouseID(String TargetWarehouseID) {
            this.TargetWarehouseID = TargetWarehouseID;
        }

        public String getTargetWarehouseName() {
            return TargetWarehouseName;
        }

        public void setTargetWarehouseName(String TargetWarehouseName) {
            this.TargetWarehouseName = TargetWarehouseName;
        }

        public int getWarehouseType() {
            return WarehouseType;
        }

        public void setWarehouseType(int WarehouseType) {
            this.WarehouseType = WarehouseType;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getStateClass() {
            return StateClass;
        }

        public void setStateClass(String StateClass) {
            this.StateClass = StateClass;
        }

        public String getNumber() {
            return Number;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public int getAccessoryType() {
            return AccessoryType;
        }

        public void setAccessoryType(int AccessoryType) {
            this.AccessoryType = AccessoryType;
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

        public String getApproverID() {
            return ApproverID;
        }

        public void setApproverID(String ApproverID) {
            this.ApproverID = ApproverID;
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

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public int getAuditResult() {
            return AuditResult;
        }

        public void setAuditResult(int AuditResult) {
            this.AuditResult = AuditResult;
        }

        public int getProductType() {
            return ProductType;
        }

        public void setProductType(int ProductType) {
            this.ProductType = ProductType;
        }

        public int getCategoryID() {
            return CategoryID;
        }

        public void setCategoryID(int CategoryID) {
            this.CategoryID = CategoryID;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
        }

        /**
         * Returns the held list itself, or null if it was never set.
         */
        public List<BaseProductBean> getProductDetails() {
            return ProductDetails;
        }

        public void setProductDetails(List<BaseProductBean> ProductDetails) {
            this.ProductDetails = ProductDetails;
        }

        /**
         * Works like getProductDetails: it returns the held list, or null.
         */
        public List<BaseAccessoryBean> getAccessoryDetails() {
            return AccessoryDetails;
        }

        /**
         * Keeps the caller's list by reference, so later changes to that list show through this
         * bean.
         */
        public void setAccessoryDetails(List<BaseAccessoryBean> AccessoryDetails) {
            this.AccessoryDetails = AccessoryDetails;
        }
    }
}
