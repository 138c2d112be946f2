/*
 * Holds a list-shaped response: an error message, an integer result code and a list of
 * ResultValueBean records. Each record is a flat set of settlement-form values stored as strings,
 * ints and Objects. Every member is a field with a matching getter and setter, and nothing
 * validates, converts or copies, so a value read back is exactly the reference or number last set.
 * The nested record has the same 22 fields as NetSettlementFormDetailMoreBean.ResultValueBean,
 * except that CheckLog and PayMentLog stay typed Object and the OtherAction and Processes lists
 * are absent.
 */
package com.elneto.esh.domain.application.settlement.netsettlementform;

import java.util.List;

public class NetSettlementFormBean {

    /**
     * Independent of ResultCode: setting one never changes the other, so a reader has to check
     * both on their own.
     */
    private String ErrorMsg;
    /**
     * A primitive int, so an unset code reads as 0 rather than null and cannot be told apart from
     * an explicit 0.
     */
    private int ResultCode;
    /**
     * Null until setResultValue runs. getResultValue hands back this same list, so adding or
     * removing through the returned reference changes the bean's contents.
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
     * Static nested, so records are built without an outer instance and only become part of the
     * response once they are in the list given to setResultValue.
     */
    public static class ResultValueBean {
        /**
         * Amount is a String with no parsing here, so sums or comparisons need the caller to
         * convert it and to allow for null.
         */
        private String Amount;
        /**
         * AuditRemark, CheckLog and PayMentLog are typed Object, so any value can be stored and
         * readers must check its runtime type before casting.
         */
        private Object AuditRemark;
        /**
         * A primitive int, so it reads 0 until set.
         */
        private int AuditResult;
        private Object CheckLog;
        /**
         * CreateTime, StartDate and EndDate are strings with no format check, so ordering or range
         * tests need parsing by the caller.
         */
        private String CreateTime;
        private String EndDate;
        private String ID;
        private String Number;
        private String OperatorID;
        private String OperatorName;
        private Object PayMentLog;
        private String Remark;
        private String ServiceNetworkID;
        private String ServiceNetworkName;
        private String ServiceSpaceID;
        private String ServiceSpaceName;
        private String StartDate;
        /**
         * State is a number while StateClass and StateName are separate strings. Each setter
         * changes only its own field, so nothing keeps the three consistent.
         */
        private int State;
        private String StateClass;
        private String StateName;
        private String StatementRuleID;
        private String StatementRuleName;

        public String getAmount() {
            return Amount;
        }

        public Object getAuditRemark() {
            return AuditRemark;
        }

        public int getAuditResult() {
            return AuditResult;
        }

        public Object getCheckLog() {
            return CheckLog;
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

        public Object getPayMentLog() {
            return PayMentLog;
        }

        public String getRemark() {
            return Remark;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getServiceSpaceName() {
            return ServiceSpaceName;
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

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public void setAuditRemark(Object AuditRemark) {
            this.AuditRemark = AuditRemark;
        }

        public void setAuditResult(int AuditResult) {
            this.AuditResult = AuditResult;
        }

        public void setCheckLog(Object CheckLog) {
            this.CheckLog = CheckLog;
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

        public void setPayMentLog(Object PayMentLog) {
            this.PayMentLog = PayMentLog;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceNetworkName(String ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setServiceSpaceName(String ServiceSpaceName) {
            this.ServiceSpaceName = ServiceSpaceName;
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
    }
}
