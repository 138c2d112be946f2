/*
 * Result envelope for a list of customer settlement rows: ErrorMsg, ResultCode and a List of
 * ResultValueBean. Each row holds a settlement's ID, number, customer, product, service category,
 * staff, creation time and two state groups, one for pending and one for statement. Every member
 * is a plain private field with a getter and setter, so values pass through exactly as set and no
 * field is derived from another.
 */
package com.elneto.esh.domain.application.settlement.customersettlement;

import java.util.List;

public class CustomerSettlementBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set, and an unset list differs from an empty one, so loops over getResultValue
     * need a null check first.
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

    public static class ResultValueBean {

        /**
         * An int action code for the row, which reads 0 if never set.
         */
        private int Action;
        /**
         * The creation time is kept as a String, so sorting rows by it depends on the text format
         * that was set.
         */
        private String CreateTime;
        private String CustomerName;
        private String GuaranteedStateName;
        private String ID;
        /**
         * A String here, unlike the Object-typed Number in ProjectWorkHourDetailBean, so leading
         * zeros or letters are kept exactly as given.
         */
        private String Number;
        /**
         * PendState is a String while StatementState below is an int, so the two codes are
         * compared differently: PendState with equals, StatementState with ==.
         */
        private String PendState;
        /**
         * PendState, PendStateClass and PendStateName are set one by one, so changing the code
         * does not update the class or name strings.
         */
        private String PendStateClass;
        private String PendStateName;
        private String ProductName;
        private String ProductType;
        private String ServiceCategory;
        private String ServiceStaffName;
        /**
         * Primitive int, so a row whose statement state was never set reads 0, the same as an
         * explicit 0.
         */
        private int StatementState;
        /**
         * StatementStateClass and StatementStateName mirror the pending group and are likewise
         * independent of StatementState.
         */
        private String StatementStateClass;
        private String StatementStateName;

        public int getAction() {
            return Action;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getGuaranteedStateName() {
            return GuaranteedStateName;
        }

        public String getID() {
            return ID;
        }

        public String getNumber() {
            return Number;
        }

        public String getPendState() {
            return PendState;
        }

        public String getPendStateClass() {
            return PendStateClass;
        }

        public String getPendStateName() {
            return PendStateName;
        }

        public String getProductName() {
            return ProductName;
        }

        public String getProductType() {
            return ProductType;
        }

        public String getServiceCategory() {
            return ServiceCategory;
        }

        public String getServiceStaffName() {
            return ServiceStaffName;
        }

        public int getStatementState() {
            return StatementState;
        }

        public String getStatementStateClass() {
            return StatementStateClass;
        }

        public String getStatementStateName() {
            return StatementStateName;
        }

        public void setAction(int Action) {
            this.Action = Action;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public void setGuaranteedStateName(String GuaranteedStateName) {
            this.GuaranteedStateName = GuaranteedStateName;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setPendState(String PendState) {
            this.PendState = PendState;
        }

        public void setPendStateClass(String PendStateClass) {
            this.PendStateClass = PendStateClass;
        }

        public void setPendStateName(String PendStateName) {
            this.PendStateName = PendStateName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public void setProductType(String ProductType) {
            this.ProductType = ProductType;
        }

        public void setServiceCategory(String ServiceCategory) {
            this.ServiceCategory = ServiceCategory;
        }

        public void setServiceStaffName(String ServiceStaffName) {
            this.ServiceStaffName = ServiceStaffName;
        }

        public void setStatementState(int StatementState) {
            this.StatementState = StatementState;
        }

        public void setStatementStateClass(String StatementStateClass) {
            this.StatementStateClass = StatementStateClass;
        }

        public void setStatementStateName(String StatementStateName) {
            this.StatementStateName = StatementStateName;
        }
    }
}
