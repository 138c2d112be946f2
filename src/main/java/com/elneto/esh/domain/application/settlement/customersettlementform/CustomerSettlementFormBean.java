/*
 * Holds a list of settlement rows together with an error message and an integer result code, as a
 * plain container with no logic of its own. The outer class carries only ErrorMsg, ResultCode and
 * the ResultValue list, and each list element is a nested ResultValueBean describing one row.
 * Every accessor reads or writes exactly one field, so nothing is validated, copied or computed.
 * No call order is needed beyond setting a field before reading it.
 */
package com.elneto.esh.domain.application.settlement.customersettlementform;

import java.io.Serializable;
import java.util.List;

/**
 * Unset fields keep Java defaults: ResultCode reads 0, and ErrorMsg and ResultValue read null, so
 * a 0 code cannot be told apart from a code that was never set. This outer class does not
 * implement Serializable, while its nested row type does.
 */
public class CustomerSettlementFormBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * The list is stored and returned by reference, so changes made through getResultValue() are
     * seen by every holder of this bean, and the list reads null until setResultValue is called.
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
     * One row of the result. It implements Serializable, so a row can go through Java
     * serialization without its wrapper, provided the Object and List values it holds are
     * serializable too. Field names start with a capital letter, and any mapper that binds by
     * field name depends on that exact spelling.
     */
    public static class ResultValueBean implements Serializable{

        /**
         * AccessoryAmount, FeeItemAmount and OtherFeeItemAmount are held as Object, while
         * TotalAmount and CustomerAmount are Strings. A caller that adds amounts together must
         * check each runtime type and convert it first; nothing here does that.
         */
        private Object AccessoryAmount;
        private String CustomerName;
        private String ID;
        private String Remark;
        private String ProductName;
        /**
         * A numeric state code. StatementStateName and StatementStateClass are separate strings,
         * and nothing here keeps the three consistent when only one of them is set.
         */
        private int StatementState;
        private String WorkOrderNumber;
        private String ProductType;
        private String GuaranteedName;
        private String TypeName;
        private String TotalAmount;
        private String WorkOrderID;
        private Object FeeItemAmount;
        /**
         * Held as Object rather than a date type, so any formatting or comparison of it needs a
         * type check first; it reads null until set.
         */
        private Object StatementTime;
        private String StatementStateClass;
        private Object TypeList;
        private Object OtherFeeItemAmount;
        private Object ServiceCategory;
        private String CustomerAmount;
        private String OperatorID;
        private String StatementStateName;
        /**
         * Type is an int, and TypeName and TypeList are separate fields, so setting one leaves the
         * others unchanged.
         */
        private int Type;
        private Object OperatorName;
        /**
         * FeeItems, Accessorys and OtherFeeItems are List<?>, so their elements come back as
         * Object and the reader must cast them. Each list reads null when it was never set, which
         * differs from an empty list.
         */
        private List<?> FeeItems;
        private List<?> Accessorys;
        private List<?> OtherFeeItems;

        public Object getAccessoryAmount() {
            return AccessoryAmount;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getID() {
            return ID;
        }

        public String getRemark() {
            return Remark;
        }

        public String getProductName() {
            return ProductName;
        }

        public int getStatementState() {
            return StatementState;
        }

        public String getWorkOrderNumber() {
            return WorkOrderNumber;
        }

        public String getProductType() {
            return ProductType;
        }

        public String getGuaranteedName() {
            return GuaranteedName;
        }

        public String getTypeName() {
            return TypeName;
        }

        public String getTotalAmount() {
            return TotalAmount;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public Object getFeeItemAmount() {
            return FeeItemAmount;
        }

        public Object getStatementTime() {
            return StatementTime;
        }

        public String getStatementStateClass() {
            return StatementStateClass;
        }

        public Object getTypeList() {
            return TypeList;
        }

        public Object getOtherFeeItemAmount() {
            return OtherFeeItemAmount;
        }

        public Object getServiceCategory() {
            return ServiceCategory;
        }

        public String getCustomerAmount() {
            return CustomerAmount;
        }

        public String getOperatorID() {
            return OperatorID;
        }

        public String getStatementStateName() {
            return StatementStateName;
        }

        public int getType() {
            return Type;
        }

        public Object getOperatorName() {
            return OperatorName;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding to or removing from it
         * changes this row.
         */
        public List<?> getFeeItems() {
            return FeeItems;
        }

        public List<?> getAccessorys() {
            return Accessorys;
        }

        public List<?> getOtherFeeItems() {
            return OtherFeeItems;
        }

        public void setAccessoryAmount(Object AccessoryAmount) {
            this.AccessoryAmount = AccessoryAmount;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        /**
         * Changes only the numeric code; StatementStateName and StatementStateClass keep whatever
         * text they held before.
         */
        public void setStatementState(int StatementState) {
            this.StatementState = StatementState;
        }

        public void setWorkOrderNumber(String WorkOrderNumber) {
            this.WorkOrderNumber = WorkOrderNumber;
        }

        public void setProductType(String ProductType) {
            this.ProductType = ProductType;
        }

        public void setGuaranteedName(String GuaranteedName) {
            this.GuaranteedName = GuaranteedName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public void setTotalAmount(String TotalAmount) {
            this.TotalAmount = TotalAmount;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public void setFeeItemAmount(Object FeeItemAmount) {
            this.FeeItemAmount = FeeItemAmount;
        }

        public void setStatementTime(Object StatementTime) {
            this.StatementTime = StatementTime;
        }

        public void setStatementStateClass(String StatementStateClass) {
            this.StatementStateClass = StatementStateClass;
        }

        public void setTypeList(Object TypeList) {
            this.TypeList = TypeList;
        }

        public void setOtherFeeItemAmount(Object OtherFeeItemAmount) {
            this.OtherFeeItemAmount = OtherFeeItemAmount;
        }

        public void setServiceCategory(Object ServiceCategory) {
            this.ServiceCategory = ServiceCategory;
        }

        public void setCustomerAmount(String CustomerAmount) {
            this.CustomerAmount = CustomerAmount;
        }

        public void setOperatorID(String OperatorID) {
            this.OperatorID = OperatorID;
        }

        public void setStatementStateName(String StatementStateName) {
            this.StatementStateName = StatementStateName;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setOperatorName(Object OperatorName) {
            this.OperatorName = OperatorName;
        }

        public void setFeeItems(List<?> FeeItems) {
            this.FeeItems = FeeItems;
        }

        public void setAccessorys(List<?> Accessorys) {
            this.Accessorys = Accessorys;
        }

        public void setOtherFeeItems(List<?> OtherFeeItems) {
            this.OtherFeeItems = OtherFeeItems;
        }
    }
}
