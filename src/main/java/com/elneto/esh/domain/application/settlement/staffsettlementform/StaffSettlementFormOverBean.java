/*
 * Holds a response with an error message, an int result code and a list of settlement lines with
 * the same keys as StaffSettlementFormDetailBean, minus Address. The typing differs: Number,
 * OperatorName, StaffName, StatementRuleName and the three staff fee amounts are Strings here. ID,
 * StatementDate and WorkOrderID are Object here but String there, and UserName is Object in both.
 * Getters and setters only move values in and out of fields.
 */
package com.elneto.esh.domain.application.settlement.staffsettlementform;

import java.util.List;

public class StaffSettlementFormOverBean {

    /**
     * ErrorMsg : string
     * ResultCode : 0
     * ResultValue : [{"Amount":"string","CustomerName":"string","GuaranteedState":0,"GuaranteedStateName":"string","ID":null,"Number":"string","OperatorName":"string","ServiceCategoryName":"string","StaffAccessoryAmount":"string","StaffFeeItemAmount":"string","StaffName":"string","StaffOtherFeeItemAmount":"string","State":0,"StateClass":"string","StateName":"string","StatementDate":null,"StatementRuleName":"string","StatementTime":"string","UserName":null,"WorkOrderID":null,"WorkOrderNumber":"string"}]
     */

    private String ErrorMsg;
    /**
     * 0 when never set, so it cannot tell an absent code from a real 0.
     */
    private int ResultCode;
    /**
     * Null until set, since no empty list is created here.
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
     * Not Serializable and unrelated by type to the detail bean's record, so code handling both
     * must read each one separately.
     */
    public static class ResultValueBean {
        /**
         * Amount : string
         * CustomerName : string
         * GuaranteedState : 0
         * GuaranteedStateName : string
         * ID : null
         * Number : string
         * OperatorName : string
         * ServiceCategoryName : string
         * StaffAccessoryAmount : string
         * StaffFeeItemAmount : string
         * StaffName : string
         * StaffOtherFeeItemAmount : string
         * State : 0
         * StateClass : string
         * StateName : string
         * StatementDate : null
         * StatementRuleName : string
         * StatementTime : string
         * UserName : null
         * WorkOrderID : null
         * WorkOrderNumber : string
         */

        private String Amount;
        private String CustomerName;
        /**
         * GuaranteedState and State both default to 0 when absent, and their name and class
         * strings are kept apart from them.
         */
        private int GuaranteedState;
        private String GuaranteedStateName;
        /**
         * Typed Object, matching a key whose sample value is null, so readers need a null check
         * and a type check before use.
         */
        private Object ID;
        private String Number;
        private String OperatorName;
        private String ServiceCategoryName;
        /**
         * The three staff fee amounts are Strings, so totals need parsing; non-numeric text fails
         * only then, for example Double.parseDouble("abc") throws NumberFormatException.
         */
        private String StaffAccessoryAmount;
        private String StaffFeeItemAmount;
        private String StaffName;
        private String StaffOtherFeeItemAmount;
        private int State;
        private String StateClass;
        private String StateName;
        /**
         * StatementDate is Object while StatementTime is a String, so the two cannot be compared
         * or joined without converting the date first.
         */
        private Object StatementDate;
        private String StatementRuleName;
        private String StatementTime;
        private Object UserName;
        /**
         * WorkOrderID is Object but WorkOrderNumber is a String; code keying work orders by ID
         * must convert it and may find it null.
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

        /**
         * Returns whatever was stored; no conversion to String happens here.
         */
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

        /**
         * Takes any Object, so a numeric or a string ID is accepted and stored unchanged.
         */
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

        /**
         * Accepts any object type; a mismatch fails only at a later cast in the reading code.
         */
        public void setWorkOrderID(Object WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        /**
         * Stored as given; nothing checks it against WorkOrderID.
         */
        public void setWorkOrderNumber(String WorkOrderNumber) {
            this.WorkOrderNumber = WorkOrderNumber;
        }
    }
}
