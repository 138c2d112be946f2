/*
 * Holds a response with an error message, an int result code and a list of per-work-order
 * settlement lines. Each line gives customer, address, service category, amount, work-order
 * identifiers, statement date and time, and two numeric states, State and GuaranteedState, each
 * paired with a display name. Several members are typed Object rather than String, matching the
 * keys whose sample value is null; they accept any value assigned, so callers must check the
 * runtime type before casting. Getters and setters only read and write the fields, with no checks
 * or copies.
 */
package com.elneto.esh.domain.application.settlement.staffsettlementform;

import java.util.List;

public class StaffSettlementFormDetailBean {

    /**
     * ErrorMsg : string
     * ResultCode : 0
     * ResultValue : [{"Address":"string","Amount":"string","CustomerName":"string","GuaranteedState":0,"GuaranteedStateName":"string","ID":"string","Number":null,"OperatorName":null,"ServiceCategoryName":"string","StaffAccessoryAmount":null,"StaffFeeItemAmount":null,"StaffName":null,"StaffOtherFeeItemAmount":null,"State":0,"StateClass":"string","StateName":"string","StatementDate":"string","StatementRuleName":null,"StatementTime":"string","UserName":null,"WorkOrderID":"string","WorkOrderNumber":"string"}]
     */

    private String ErrorMsg;
    /**
     * 0 when never set, so an unset result code and an explicit 0 cannot be told apart.
     */
    private int ResultCode;
    /**
     * Null until set; no empty list is supplied, so iterate only after a null check.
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
     * Unlike StaffSettlementFormBean.ResultValueBean, this nested class does not implement
     * Serializable, so Java serialization of it fails with NotSerializableException.
     */
    public static class ResultValueBean {
        /**
         * Address : string
         * Amount : string
         * CustomerName : string
         * GuaranteedState : 0
         * GuaranteedStateName : string
         * ID : string
         * Number : null
         * OperatorName : null
         * ServiceCategoryName : string
         * StaffAccessoryAmount : null
         * StaffFeeItemAmount : null
         * StaffName : null
         * StaffOtherFeeItemAmount : null
         * State : 0
         * StateClass : string
         * StateName : string
         * StatementDate : string
         * StatementRuleName : null
         * StatementTime : string
         * UserName : null
         * WorkOrderID : string
         * WorkOrderNumber : string
         */

        private String Address;
        private String Amount;
        private String CustomerName;
        /**
         * Defaults to 0 when unset, as State does; GuaranteedStateName is a separate string, not
         * derived from this number.
         */
        private int GuaranteedState;
        private String GuaranteedStateName;
        private String ID;
        /**
         * For the Object fields, a caller wanting text must test for null and then call toString
         * or cast; a cast to String throws ClassCastException if the stored value is, for example,
         * a Double.
         */
        private Object Number;
        private Object OperatorName;
        private String ServiceCategoryName;
        /**
         * The three staff fee amounts are Object while Amount is a String, so a total needs each
         * one converted separately; StaffSettlementFormOverBean types these same three keys as
         * String.
         */
        private Object StaffAccessoryAmount;
        private Object StaffFeeItemAmount;
        private Object StaffName;
        private Object StaffOtherFeeItemAmount;
        /**
         * 0 when unset; StateName and StateClass are stored independently of it.
         */
        private int State;
        private String StateClass;
        private String StateName;
        /**
         * StatementDate and StatementTime are both raw strings, and nothing ties one to the other
         * or checks their format.
         */
        private String StatementDate;
        private Object StatementRuleName;
        private String StatementTime;
        private Object UserName;
        private String WorkOrderID;
        /**
         * WorkOrderID and WorkOrderNumber are stored independently; nothing here checks that they
         * name the same work order.
         */
        private String WorkOrderNumber;

        public String getAddress() {
            return Address;
        }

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

        public String getStatementTime() {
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

        public void setAddress(String Address) {
            this.Address = Address;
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

        /**
         * Accepts any object, including one of a different type than a later reader expects; the
         * mismatch only surfaces when that reader casts.
         */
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

        public void setStatementTime(String StatementTime) {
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
