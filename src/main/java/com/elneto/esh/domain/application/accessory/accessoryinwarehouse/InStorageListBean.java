/*
 * Holds one in-storage list response as plain mutable data: an error message, an integer result
 * code and a list of records. Each record is a nested bean carrying warehouse, category, operator,
 * recipient and audit fields. No method validates, copies or converts a value, and nothing checks
 * the result code against the list, so callers decide how the two relate. Fields are private, so
 * outside code changes them only through the setters.
 */
package com.elneto.esh.domain.application.accessory.accessoryinwarehouse;

import java.util.List;

public class InStorageListBean {

    private String ErrorMsg;
    /**
     * Primitive int, so it reads 0 until set; a response that never supplied a code cannot be told
     * apart from one that supplied 0.
     */
    private int ResultCode;
    /**
     * Null until setResultValue runs, so callers must handle null as well as an empty list.
     */
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored list reference itself, so changes made through it change this bean's
     * contents.
     */
    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    /**
     * Keeps the caller's list as given without copying, so the caller and this bean share it
     * afterwards.
     */
    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * One record of the list; being static, it can be created without an outer InStorageListBean
     * instance.
     */
    public static class ResultValueBean {

        private String ID;
        private String Number;
        /**
         * The int fields here (product and accessory type, category, type, state, warehouse type,
         * audit result) all default to 0, so 0 also means not set.
         */
        private int ProductType;
        private int AccessoryType;
        private int CategoryID;
        private String CategoryName;
        private String WarehouseID;
        private String WarehouseName;
        /**
         * The target warehouse fields sit beside the source warehouse fields; nothing requires
         * them to differ or to be filled together.
         */
        private String TargetWarehouseID;
        private String TargetWarehouseName;
        private int Type;
        /**
         * State and StateClass are stored independently; nothing keeps the numeric state and its
         * string in step.
         */
        private int State;
        private String StateClass;
        private String Remark;
        /**
         * Kept as a string with no parsing or format check; AuditTime is handled the same way.
         */
        private String CreateTime;
        private String OperatorID;
        private String OperatorName;
        private String ServiceNetworkID;
        private String ServiceSpaceID;
        private int WarehouseType;
        /**
         * Typed as Object, so any value can be stored and readers must check its runtime type
         * before casting; ProductDetails works the same way.
         */
        private Object AccessoryDetails;
        private Object ProductDetails;
        private String RecipientID;
        private String RecipientName;
        private String ApproverID;
        private String ApproverName;
        private String AuditTime;
        /**
         * AuditResult defaults to 0 like the other ints, while AuditTime and AuditMsg default to
         * null, so a record whose audit fields were never set holds 0 and two nulls.
         */
        private int AuditResult;
        private String AuditMsg;

        public String getID() {
            return ID;
        }

        public String getNumber() {
            return Number;
        }

        public int getProductType() {
            return ProductType;
        }

        public int getAccessoryType() {
            return AccessoryType;
        }

        public int getCategoryID() {
            return CategoryID;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public String getWarehouseID() {
            return WarehouseID;
        }

        public String getWarehouseName() {
            return WarehouseName;
        }

        public String getTargetWarehouseID() {
            return TargetWarehouseID;
        }

        public String getTargetWarehouseName() {
            return TargetWarehouseName;
        }

        public int getType() {
            return Type;
        }

        public int getState() {
            return State;
        }

        public String getStateClass() {
            return StateClass;
        }

        public String getRemark() {
            return Remark;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getOperatorID() {
            return OperatorID;
        }

        public String getOperatorName() {
            return OperatorName;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public int getWarehouseType() {
            return WarehouseType;
        }

        /**
         * Returns the stored object as is; a cast to the wrong type fails in the caller with
         * ClassCastException.
         */
        public Object getAccessoryDetails() {
            return AccessoryDetails;
        }

        public Object getProductDetails() {
            return ProductDetails;
        }

        public String getRecipientID() {
            return RecipientID;
        }

        public String getRecipientName() {
            return RecipientName;
        }

        public String getApproverID() {
            return ApproverID;
        }

        public String getApproverName() {
            return ApproverName;
        }

        public String getAuditTime() {
            return AuditTime;
        }

        public int getAuditResult() {
            return AuditResult;
        }

        public String getAuditMsg() {
            return AuditMsg;
        }

        /**
         * Setters store values unchanged, so a null ID or an empty number is accepted.
         */
        public void setID(String ID) {
            this.ID = ID;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setProductType(int ProductType) {
            this.ProductType = ProductType;
        }

        public void setAccessoryType(int AccessoryType) {
            this.AccessoryType = AccessoryType;
        }

        public void setCategoryID(int CategoryID) {
            this.CategoryID = CategoryID;
        }

        public void setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
        }

        public void setWarehouseID(String WarehouseID) {
            this.WarehouseID = WarehouseID;
        }

        public void setWarehouseName(String WarehouseName) {
            this.WarehouseName = WarehouseName;
        }

        public void setTargetWarehouseID(String TargetWarehouseID) {
            this.TargetWarehouseID = TargetWarehouseID;
        }

        public void setTargetWarehouseName(String TargetWarehouseName) {
            this.TargetWarehouseName = TargetWarehouseName;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setState(int State) {
            this.State = State;
        }

        public void setStateClass(String StateClass) {
            this.StateClass = StateClass;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setOperatorID(String OperatorID) {
            this.OperatorID = OperatorID;
        }

        public void setOperatorName(String OperatorName) {
            this.OperatorName = OperatorName;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setWarehouseType(int WarehouseType) {
            this.WarehouseType = WarehouseType;
        }

        public void setAccessoryDetails(Object AccessoryDetails) {
            this.AccessoryDetails = AccessoryDetails;
        }

        public void setProductDetails(Object ProductDetails) {
            this.ProductDetails = ProductDetails;
        }

        public void setRecipientID(String RecipientID) {
            this.RecipientID = RecipientID;
        }

        public void setRecipientName(String RecipientName) {
            this.RecipientName = RecipientName;
        }

        public void setApproverID(String ApproverID) {
            this.ApproverID = ApproverID;
        }

        public void setApproverName(String ApproverName) {
            this.ApproverName = ApproverName;
        }

        public void setAuditTime(String AuditTime) {
            this.AuditTime = AuditTime;
        }

        public void setAuditResult(int AuditResult) {
            this.AuditResult = AuditResult;
        }

        public void setAuditMsg(String AuditMsg) {
            this.AuditMsg = AuditMsg;
        }
    }
}
