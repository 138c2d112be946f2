/*
 * Holds a result envelope made of an error message, an integer result code and a list of row
 * beans. Each row carries amounts, names, states and identifiers as plain values. The outer class
 * and the nested ResultValueBean only store what their setters receive and return it from their
 * getters, with no validation, conversion or computation. Any rule about these values therefore
 * lives in the code that fills or reads them. Reference fields start as null and primitive fields
 * as 0 until a setter runs.
 */
package com.elneto.esh.domain.application.settlement.netsettlementform;

import java.util.List;

public class NetSettlementFormOverBean {

    private String ErrorMsg;
    /**
     * ResultCode is a primitive int, so an instance whose code was never set reports 0. A caller
     * cannot tell an unset code from a returned 0.
     */
    private int ResultCode;
    /**
     * The list reference is stored and returned as is, so adding to or clearing the list obtained
     * from getResultValue changes what this bean holds. It stays null until setResultValue is
     * called, so callers should check it before iterating.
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
     * One row of the result; it is static, so it can be created without an outer instance.
     * Accessor names follow the field names: under JavaBeans naming, getNetWorkName yields the
     * property netWorkName while getNetworkAccessoryAmount yields networkAccessoryAmount, so the
     * two differ in the case of the W.
     */
    public static class ResultValueBean {

        /**
         * Amount and the three Network...Amount fields are Strings, so any sum or comparison needs
         * parsing first. Nothing here checks that they hold numbers or keeps Amount equal to any
         * total of the other three.
         */
        private String Amount;
        private String CustomerName;
        /**
         * GuaranteedState and GuaranteedStateName are set independently, so changing the int does
         * not update the name. The same holds for State with StateName and StateClass.
         */
        private int GuaranteedState;
        private String GuaranteedStateName;
        /**
         * ID, ProductCategoryName, StatementDate, UserName and WorkOrderID are typed Object, so
         * any value, including null, is accepted. A reader must check the runtime type before
         * casting.
         */
        private Object ID;
        private String NetWorkName;
        private String NetworkAccessoryAmount;
        private String NetworkFeeItemAmount;
        private String NetworkOtherFeeItemAmount;
        private String Number;
        private String OperatorName;
        private Object ProductCategoryName;
        private String ServiceCategoryName;
        private int State;
        private String StateClass;
        private String StateName;
        /**
         * StatementDate is an Object while StatementTime is a String, and nothing keeps the two in
         * step or in the same form.
         */
        private Object StatementDate;
        private String StatementRuleName;
        private String StatementTime;
        private Object UserName;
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

        public String getNetWorkName() {
            return NetWorkName;
        }

        public String getNetworkAccessoryAmount() {
            return NetworkAccessoryAmount;
        }

        public String getNetworkFeeItemAmount() {
            return NetworkFeeItemAmount;
        }

        public String getNetworkOtherFeeItemAmount() {
            return NetworkOtherFeeItemAmount;
        }

        public String getNumber() {
            return Number;
        }

        public String getOperatorName() {
            return OperatorName;
        }

        public Object getProductCategoryName() {
            return ProductCategoryName;
        }

        public String getServiceCategoryName() {
            return ServiceCategoryName;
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

        public void setNetWorkName(String NetWorkName) {
            this.NetWorkName = NetWorkName;
        }

        public void setNetworkAccessoryAmount(String NetworkAccessoryAmount) {
            this.NetworkAccessoryAmount = NetworkAccessoryAmount;
        }

        public void setNetworkFeeItemAmount(String NetworkFeeItemAmount) {
            this.NetworkFeeItemAmount = NetworkFeeItemAmount;
        }

        public void setNetworkOtherFeeItemAmount(String NetworkOtherFeeItemAmount) {
            this.NetworkOtherFeeItemAmount = NetworkOtherFeeItemAmount;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setOperatorName(String OperatorName) {
            this.OperatorName = OperatorName;
        }

        public void setProductCategoryName(Object ProductCategoryName) {
            this.ProductCategoryName = ProductCategoryName;
        }

        public void setServiceCategoryName(String ServiceCategoryName) {
            this.ServiceCategoryName = ServiceCategoryName;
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
