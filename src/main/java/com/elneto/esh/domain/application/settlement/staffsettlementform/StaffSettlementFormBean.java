/*
 * Holds a response made of an error message, an int result code and a list of settlement-form
 * records. Each record carries an amount, dates, staff, operator and rule identifiers, and a
 * numeric State with its display name and class, all as plain strings except State. Every getter
 * returns the stored reference and every setter stores the argument as given, with no checks,
 * copies or defaults beyond Java's own. The field names are spelled exactly as the keys in the
 * sample below, capitals included.
 */
package com.elneto.esh.domain.application.settlement.staffsettlementform;

import java.io.Serializable;
import java.util.List;

public class StaffSettlementFormBean {

    /**
     * ErrorMsg : string
     * ResultCode : 0
     * ResultValue : [{"Amount":"string","CreateTime":"string","Detail":[],"EndDate":"string","ID":"string","Number":"string","OperatorID":"string","OperatorName":"string","Remark":"string","StaffID":"string","StaffName":"string","StartDate":"string","State":0,"StateClass":"string","StateName":"string","StatementRuleID":"string","StatementRuleName":"string"}]
     */

    private String ErrorMsg;
    /**
     * An int, so a response that never sets it reads as 0, the same as the sample value; code
     * cannot tell an absent result code from an explicit 0.
     */
    private int ResultCode;
    /**
     * Stays null until set, since no empty list is created here, so callers iterating it need a
     * null check.
     */
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the live list, so changes made through it are seen by this bean and by every other
     * holder of the same list.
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

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Being static, it holds no reference to an outer instance, so it can be Java-serialized on
     * its own even though the outer class is not Serializable; with no serialVersionUID declared,
     * the default computed one applies.
     */
    public static class ResultValueBean implements Serializable {
        /**
         * Amount : string
         * CreateTime : string
         * Detail : []
         * EndDate : string
         * ID : string
         * Number : string
         * OperatorID : string
         * OperatorName : string
         * Remark : string
         * StaffID : string
         * StaffName : string
         * StartDate : string
         * State : 0
         * StateClass : string
         * StateName : string
         * StatementRuleID : string
         * StatementRuleName : string
         */

        private String Amount;
        /**
         * Times, dates and Amount are raw strings, so any date comparison or sum must parse them
         * first, and a malformed value only fails at that point.
         */
        private String CreateTime;
        private String EndDate;
        private String ID;
        private String Number;
        private String OperatorID;
        private String OperatorName;
        private String Remark;
        private String StaffID;
        private String StaffName;
        private String StartDate;
        /**
         * Defaults to 0 when unset; StateName and StateClass are separate strings, and nothing
         * here keeps them in step with this number.
         */
        private int State;
        private String StateClass;
        private String StateName;
        private String StatementRuleID;
        private String StatementRuleName;
        /**
         * Because of the wildcard, readers get elements only as Object, and nothing but null can
         * be added through this type; Java serialization of the record succeeds only if the list
         * and its elements are serializable.
         */
        private List<?> Detail;

        public String getAmount() {
            return Amount;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getEndDate() {
            return EndDate;
        }

        public String getID() {
            return ID;
        }

        public String getNumber() {
            return Number;
        }

        public String getOperatorID() {
            return OperatorID;
        }

        public String getOperatorName() {
            return OperatorName;
        }

        public String getRemark() {
            return Remark;
        }

        public String getStaffID() {
            return StaffID;
        }

        public String getStaffName() {
            return StaffName;
        }

        public String getStartDate() {
            return StartDate;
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

        public String getStatementRuleID() {
            return StatementRuleID;
        }

        public String getStatementRuleName() {
            return StatementRuleName;
        }

        public List<?> getDetail() {
            return Detail;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setOperatorID(String OperatorID) {
            this.OperatorID = OperatorID;
        }

        public void setOperatorName(String OperatorName) {
            this.OperatorName = OperatorName;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }

        public void setStaffName(String StaffName) {
            this.StaffName = StaffName;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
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

        public void setStatementRuleID(String StatementRuleID) {
            this.StatementRuleID = StatementRuleID;
        }

        public void setStatementRuleName(String StatementRuleName) {
            this.StatementRuleName = StatementRuleName;
        }

        public void setDetail(List<?> Detail) {
            this.Detail = Detail;
        }
    }
}
