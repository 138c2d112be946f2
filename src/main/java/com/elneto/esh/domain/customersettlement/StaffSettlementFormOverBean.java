/*
 * Holds a staff-settlement response with ResultCode, ErrorMsg and a list of ResultValueBean rows,
 * using only plain accessors. Its row has the same field names as the detail bean's row, but
 * several types are swapped. Here ID, StatementDate, UserName and WorkOrderID are Object, while
 * Number, OperatorName, StaffName, StatementRuleName, StatementTime and the three staff amounts
 * are Strings. A row therefore cannot be copied field for field between the two classes without
 * converting those fields. Until set, ints read 0 and every other field reads null.
 */
package com.elneto.esh.domain.customersettlement;

import java.util.List;

public class StaffSettlementFormOverBean {

    private String ErrorMsg;
    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    /**
     * Reads 0 until set, and no method here relates it to ErrorMsg.
     */
    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored list reference, or null before setResultValue; edits through it change
     * this bean.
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
     * Stores the given list without copying it.
     */
    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {

        /**
         * Amount and the three staff amount fields are all Strings, so any total needs each one
         * parsed, and a null or non-numeric value must be handled before adding.
         */
        private String Amount;
        private String CustomerName;
        /**
         * GuaranteedState and its name are set independently, and the int defaults to 0.
         */
        private int GuaranteedState;
        private String GuaranteedStateName;
        /**
         * ID is Object here while WorkOrderNumber is a String, so readers must type-check ID
         * before use; a wrong cast throws ClassCastException.
         */
        private Object ID;
        private String Number;
        private String OperatorName;
        private String ServiceCategoryName;
        private String StaffAccessoryAmount;
        private String StaffFeeItemAmount;
        private String StaffName;
        private String StaffOtherFeeItemAmount;
        /**
         * State, StateClass and StateName are independent fields with no derivation between them.
         */
        private int State;
        private String StateClass;
        private String StateName;
        /**
         * StatementDate is Object but StatementTime is a String, so the pair cannot be combined
         * without first converting the date.
         */
        private Object StatementDate;
        private String StatementRuleName;
        private String StatementTime;
        private Object UserName;
        /**
         * WorkOrderID is Object here, unlike WorkOrderNumber, and can hold any value type.
         */
        private Object WorkOrderID;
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

        public Object getID() {
            return ID;
        }

        public String getNumber() {
            return Number;
        }

        public String getOperatorName() {
            return OperatorName;
        }

        public String getServiceCategoryName() {
            return ServiceCategoryName;
        }

        public String getStaffAccessoryAmount() {
            return StaffAccessoryAmount;
        }

        public String getStaffFeeItemAmount() {
            return StaffFeeItemAmount;
        }

        public String getStaffName() {
            return StaffName;
        }

        public String getStaffOtherFeeItemAmount() {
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

        public Object getStatementDate() {
            return StatementDate;
        }

        public String getStatementRuleName() {
            return StatementRuleName;
        }

        public String getStatementTime() {
            return StatementTime;
        }

        public Object getUserName() {
            return UserName;
        }

        public Object getWorkOrderID() {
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

        public void setID(Object ID) {
            this.ID = ID;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setOperatorName(String OperatorName) {
            this.OperatorName = OperatorName;
        }

        public void setServiceCategoryName(String ServiceCategoryName) {
            this.ServiceCategoryName = ServiceCategoryName;
        }

        public void setStaffAccessoryAmount(String StaffAccessoryAmount) {
            this.StaffAccessoryAmount = StaffAccessoryAmount;
        }

        public void setStaffFeeItemAmount(String StaffFeeItemAmount) {
            this.StaffFeeItemAmount = StaffFeeItemAmount;
        }

        public void setStaffName(String StaffName) {
            this.StaffName = StaffName;
        }

        public void setStaffOtherFeeItemAmount(String StaffOtherFeeItemAmount) {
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

        public void setStatementDate(Object StatementDate) {
            this.StatementDate = StatementDate;
        }

        public void setStatementRuleName(String StatementRuleName) {
            this.StatementRuleName = StatementRuleName;
        }

        public void setStatementTime(String StatementTime) {
            this.StatementTime = StatementTime;
        }

        public void setUserName(Object UserName) {
            this.UserName = UserName;
        }

        public void setWorkOrderID(Object WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public void setWorkOrderNumber(String WorkOrderNumber) {
            this.WorkOrderNumber = WorkOrderNumber;
        }
    }
}
