/*
 * Holds one staff-settlement detail response: a status pair of ResultCode and ErrorMsg, plus a
 * list of rows of type ResultValueBean. Every member is a plain field with a getter and a setter
 * and no logic, so nothing checks ranges, fills defaults or keeps fields consistent with each
 * other. Until set, ResultCode and each int field of a row read 0, and every String, Object and
 * list field reads null. The field names keep their leading capitals, and a mapper that binds by
 * field name would leave any renamed field unset.
 */
package com.elneto.esh.domain.customersettlement;

import java.util.List;

public class StaffSettlementFormDetailBean {

    private String ErrorMsg;
    /**
     * No code here ties ResultCode to ErrorMsg, so a nonzero code with a null message, or the
     * reverse, is stored as given.
     */
    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored list itself rather than a copy, and null if setResultValue was never
     * called. Callers should null-check before iterating, and any edit they make to the list
     * changes this bean.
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
     * Keeps the caller's list reference, so later changes to that list show through
     * getResultValue.
     */
    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {

        /**
         * Amount is text, so sums or comparisons need parsing first; a null or non-numeric value
         * is stored as is.
         */
        private String Amount;
        private String CustomerName;
        /**
         * GuaranteedState and GuaranteedStateName are set separately, so nothing keeps the number
         * and its name in step.
         */
        private int GuaranteedState;
        private String GuaranteedStateName;
        private String ID;
        /**
         * Declared as Object, so a reader must check the runtime type before casting; a cast to
         * the wrong type throws ClassCastException.
         */
        private Object Number;
        private Object OperatorName;
        private String ServiceCategoryName;
        /**
         * The three staff amount fields are Object, while Amount is a String, so combining them
         * with Amount needs a type check and a conversion for each one.
         */
        private Object StaffAccessoryAmount;
        private Object StaffFeeItemAmount;
        private Object StaffName;
        private Object StaffOtherFeeItemAmount;
        /**
         * State, StateClass and StateName are independent, and setting one leaves the other two
         * unchanged.
         */
        private int State;
        private String StateClass;
        private String StateName;
        private String StatementDate;
        private Object StatementRuleName;
        /**
         * StatementTime is Object while StatementDate is a String, so the two need different
         * handling when read.
         */
        private Object StatementTime;
        private Object UserName;
        /**
         * WorkOrderID and WorkOrderNumber are separate Strings, and neither is derived from the
         * other.
         */
        private String WorkOrderID;
        private String WorkOrderNumber;

        public String getAmount() {
            return Amount;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public int getGuaranteedState() {
            return GuaranteedState;
        }

        public String getGuaranteedStateName() {
            return GuaranteedStateName;
        }

        public String getID() {
            return ID;
        }

        public Object getNumber() {
            return Number;
        }

        public Object getOperatorName() {
            return OperatorName;
        }

        public String getServiceCategoryName() {
            return ServiceCategoryName;
        }

        public Object getStaffAccessoryAmount() {
            return StaffAccessoryAmount;
        }

        public Object getStaffFeeItemAmount() {
            return StaffFeeItemAmount;
        }

        public Object getStaffName() {
            return StaffName;
        }

        public Object getStaffOtherFeeItemAmount() {
            return StaffOtherFeeItemAmount;
        }

        public int getState() {
            return State;
        }

        public String getStateClass() {
            return StateClass;
        }

        public String getStateName() {
            return StateName;
        }

        public String getStatementDate() {
            return StatementDate;
        }

        public Object getStatementRuleName() {
            return StatementRuleName;
        }

        public Object getStatementTime() {
            return StatementTime;
        }

        public Object getUserName() {
            return UserName;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public String getWorkOrderNumber() {
            return WorkOrderNumber;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public void setGuaranteedState(int GuaranteedState) {
            this.GuaranteedState = GuaranteedState;
        }

        public void setGuaranteedStateName(String GuaranteedStateName) {
            this.GuaranteedStateName = GuaranteedStateName;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setNumber(Object Number) {
            this.Number = Number;
        }

        public void setOperatorName(Object OperatorName) {
            this.OperatorName = OperatorName;
        }

        public void setServiceCategoryName(String ServiceCategoryName) {
            this.ServiceCategoryName = ServiceCategoryName;
        }

        public void setStaffAccessoryAmount(Object StaffAccessoryAmount) {
            this.StaffAccessoryAmount = StaffAccessoryAmount;
        }

        public void setStaffFeeItemAmount(Object StaffFeeItemAmount) {
            this.StaffFeeItemAmount = StaffFeeItemAmount;
        }

        public void setStaffName(Object StaffName) {
            this.StaffName = StaffName;
        }

        public void setStaffOtherFeeItemAmount(Object StaffOtherFeeItemAmount) {
            this.StaffOtherFeeItemAmount = StaffOtherFeeItemAmount;
        }

        public void setState(int State) {
            this.State = State;
        }

        public void setStateClass(String StateClass) {
            this.StateClass = StateClass;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        public void setStatementDate(String StatementDate) {
            this.StatementDate = StatementDate;
        }

        public void setStatementRuleName(Object StatementRuleName) {
            this.StatementRuleName = StatementRuleName;
        }

        public void setStatementTime(Object StatementTime) {
            this.StatementTime = StatementTime;
        }

        public void setUserName(Object UserName) {
            this.UserName = UserName;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public void setWorkOrderNumber(String WorkOrderNumber) {
            this.WorkOrderNumber = WorkOrderNumber;
        }
    }
}
