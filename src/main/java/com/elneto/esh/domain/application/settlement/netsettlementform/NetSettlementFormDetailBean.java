/*
 * Holds a list-shaped response of settlement detail rows: ErrorMsg, ResultCode and a list of
 * ResultValueBean records, each pairing work-order, customer and category strings with amounts and
 * states. Members are plain fields with getters and setters that store and return values as given,
 * with no checks, conversion or copying. Number, OperatorName and StatementRuleName are strings in
 * the form beans but typed Object here, so their runtime type is whatever was set. Unset int
 * fields read 0 and unset references read null.
 */
package com.elneto.esh.domain.application.settlement.netsettlementform;

import java.util.List;

/**
 * Uses the same three-field envelope as NetSettlementFormBean, but its list holds this file's own
 * ResultValueBean, a distinct type despite the shared simple name.
 */
public class NetSettlementFormDetailBean {

    private String ErrorMsg;
    /**
     * A primitive int, so a missing code reads as 0, the same as an explicit 0.
     */
    private int ResultCode;
    /**
     * Returned by reference from getResultValue, so changes made through the returned list show in
     * this bean. Reads null until set.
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
     * Static nested record type; instances are independent of any outer bean until they are added
     * to the list passed to setResultValue.
     */
    public static class ResultValueBean {
        /**
         * Amount is a String, while the three Network*Amount fields are Object. Nothing in this
         * class relates or totals them, so any sum must convert each value itself.
         */
        private String Amount;
        private String CustomerName;
        /**
         * GuaranteedState and GuaranteedStateName are set separately, so nothing keeps the number
         * and its label in step. The same holds for State and StateName.
         */
        private int GuaranteedState;
        private String GuaranteedStateName;
        private String ID;
        /**
         * Typed Object, like the other untyped fields below, so callers must check the runtime
         * type before casting.
         */
        private Object NetWorkName;
        private Object NetworkAccessoryAmount;
        private Object NetworkFeeItemAmount;
        private Object NetworkOtherFeeItemAmount;
        /**
         * Number is Object here but String in the form beans, so code handling both must not
         * assume one type.
         */
        private Object Number;
        private Object OperatorName;
        private String ProductCategoryName;
        private String ServiceCategoryName;
        private int State;
        private String StateName;
        /**
         * StatementDate is a String while StatementTime is an Object, and the two are stored
         * independently.
         */
        private String StatementDate;
        private Object StatementRuleName;
        private Object StatementTime;
        private Object UserName;
        /**
         * WorkOrderID and WorkOrderNumber are separate strings, and neither setter checks or
         * updates the other.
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

        public Object getNetWorkName() {
            return NetWorkName;
        }

        public Object getNetworkAccessoryAmount() {
            return NetworkAccessoryAmount;
        }

        public Object getNetworkFeeItemAmount() {
            return NetworkFeeItemAmount;
        }

        public Object getNetworkOtherFeeItemAmount() {
            return NetworkOtherFeeItemAmount;
        }

        public Object getNumber() {
            return Number;
        }

        public Object getOperatorName() {
            return OperatorName;
        }

        public String getProductCategoryName() {
            return ProductCategoryName;
        }

        public String getServiceCategoryName() {
            return ServiceCategoryName;
        }

        public int getState() {
            return State;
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

        public void setNetWorkName(Object NetWorkName) {
            this.NetWorkName = NetWorkName;
        }

        public void setNetworkAccessoryAmount(Object NetworkAccessoryAmount) {
            this.NetworkAccessoryAmount = NetworkAccessoryAmount;
        }

        public void setNetworkFeeItemAmount(Object NetworkFeeItemAmount) {
            this.NetworkFeeItemAmount = NetworkFeeItemAmount;
        }

        public void setNetworkOtherFeeItemAmount(Object NetworkOtherFeeItemAmount) {
            this.NetworkOtherFeeItemAmount = NetworkOtherFeeItemAmount;
        }

        public void setNumber(Object Number) {
            this.Number = Number;
        }

        public void setOperatorName(Object OperatorName) {
            this.OperatorName = OperatorName;
        }

        public void setProductCategoryName(String ProductCategoryName) {
            this.ProductCategoryName = ProductCategoryName;
        }

        public void setServiceCategoryName(String ServiceCategoryName) {
            this.ServiceCategoryName = ServiceCategoryName;
        }

        public void setState(int State) {
            this.State = State;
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
