/*
 * Holds a response whose ResultValue is a single settlement-form record rather than a list. That
 * record has the same fields as StaffSettlementFormBean.ResultValueBean, plus a list of
 * BaseProcessBean entries. Reading a record therefore goes through getResultValue() directly,
 * which is null if never set, before any field access. Getters and setters only read and write
 * fields; nothing is validated or copied.
 */
package com.elneto.esh.domain.application.settlement.staffsettlementform;

import com.elneto.esh.domain.base.BaseProcessBean;

import java.util.List;

public class StaffSettlementFormDetailMoreBean {

    private String ErrorMsg;
    /**
     * Defaults to 0 if not set.
     */
    private int ResultCode;
    /**
     * A single object, not a list; it is null until set, so check it before calling its getters.
     */
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * This class shares no type with the record in StaffSettlementFormBean and, unlike that one,
     * is not Serializable, so converting between the two means copying each field by hand.
     */
    public static class ResultValueBean {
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
         * Dates, times and Amount are raw strings; parsing them, and any failure from bad text,
         * happens only in the code that reads them.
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
         * 0 when unset; StateName and StateClass are independent strings not derived from it.
         */
        private int State;
        private String StateClass;
        private String StateName;
        private String StatementRuleID;
        private String StatementRuleName;
        /**
         * Because of the wildcard, elements come out as Object, and only null can be added through
         * this type.
         */
        private List<?> Detail;
        /**
         * Null until set; no empty list is created, so loops over it need a null check.
         */
        private List<BaseProcessBean> Processes;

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

        /**
         * Returns the stored list itself, so adding to it changes this record.
         */
        public List<BaseProcessBean> getProcesses() {
            return Processes;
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

        /**
         * Stores the given reference, so later changes by the caller show up here too.
         */
        public void setProcesses(List<BaseProcessBean> Processes) {
            this.Processes = Processes;
        }

    }
}
