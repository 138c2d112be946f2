/*
 * Holds a single-record response for one settlement form: ErrorMsg, ResultCode and one
 * ResultValueBean carrying the same flat fields as the list rows of NetSettlementFormBean, plus
 * typed nested parts. CheckLog and PayMentLog are a CheckLogBean and a PayMentLogBean instead of
 * untyped Objects. Two lists add OtherActionBean entries (an int Action with a Name) and
 * BaseProcessBean entries. All members are plain fields with getters and setters; values are
 * stored and returned as given, with no checks, copying or links between fields, so any field is
 * null, 0 or false if never set.
 */
package com.elneto.esh.domain.application.settlement.netsettlementform;

import com.elneto.esh.domain.base.BaseProcessBean;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike NetSettlementFormBean, ResultValue is one object rather than a list. Its nested
 * ResultValueBean is a separate type from the same-named classes in the sibling beans.
 */
public class NetSettlementFormDetailMoreBean {

    private String ErrorMsg;
    /**
     * A primitive int, so an unset code reads 0.
     */
    private int ResultCode;
    /**
     * Null until setResultValue runs. getResultValue returns this same instance, so changes made
     * through it show in the bean.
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
     * Declares no interfaces; only the nested CheckLogBean and PayMentLogBean implement
     * Serializable.
     */
    public static class ResultValueBean {
        /**
         * Amount is kept as a String, so arithmetic or comparison needs conversion by the caller
         * and must allow for null.
         */
        private String Amount;
        /**
         * AuditRemark stays typed Object even here, so its runtime type is whatever was set,
         * unlike CheckLog and PayMentLog.
         */
        private Object AuditRemark;
        /**
         * A primitive int, 0 until set. Nothing here links it to the boolean CheckResult inside
         * CheckLog, so the two can disagree.
         */
        private int AuditResult;
        /**
         * One check entry, not a list; null when no CheckLogBean has been set, so readers check
         * for null before calling its getters.
         */
        private CheckLogBean CheckLog;
        private String CreateTime;
        private String EndDate;
        private String ID;
        private String Number;
        private String OperatorID;
        private String OperatorName;
        /**
         * One payment entry, not a list; null until setPayMentLog is called with a PayMentLogBean.
         */
        private PayMentLogBean PayMentLog;
        private String Remark;
        private String ServiceNetworkID;
        private String ServiceNetworkName;
        private String ServiceSpaceID;
        private String ServiceSpaceName;
        private String StartDate;
        /**
         * State, StateClass and StateName are set one by one, so nothing keeps the number and its
         * two strings consistent.
         */
        private int State;
        private String StateClass;
        private String StateName;
        private String StatementRuleID;
        private String StatementRuleName;
        /**
         * Null until setOtherAction runs. Iterating a null list throws NullPointerException, so
         * readers check for null before looping.
         */
        private List<OtherActionBean> OtherAction;
        /**
         * Stores and returns the given list of BaseProcessBean entries as is, with no copy or
         * ordering applied.
         */
        private List<BaseProcessBean> Processes;

        public String getAmount() {
            return Amount;
        }

        public Object getAuditRemark() {
            return AuditRemark;
        }

        public int getAuditResult() {
            return AuditResult;
        }

        public CheckLogBean getCheckLog() {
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

        public PayMentLogBean getPayMentLog() {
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

        public void setCheckLog(CheckLogBean CheckLog) {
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

        public void setPayMentLog(PayMentLogBean PayMentLog) {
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

        public List<OtherActionBean> getOtherAction() {
            return OtherAction;
        }

        public void setOtherAction(List<OtherActionBean> OtherAction) {
            this.OtherAction = OtherAction;
        }

        public List<BaseProcessBean> getProcesses() {
            return Processes;
        }

        public void setProcesses(List<BaseProcessBean> Processes) {
            this.Processes = Processes;
        }

        /**
         * Only String and boolean fields, all of which Java can serialize. With no
         * serialVersionUID declared, Java derives one from the class structure, so adding,
         * removing or retyping a field makes earlier serialized forms unreadable.
         */
        public static class CheckLogBean implements Serializable {
            private String CheckDes;
            /**
             * A primitive boolean, false until set. CheckResultName is a separate label that its
             * own setter changes, so the two may disagree.
             */
            private boolean CheckResult;
            private String CheckResultName;
            private String CreateTime;
            private String ID;
            private String OperatorID;
            private String OperatorName;

            public String getCheckDes() {
                return CheckDes;
            }

            /**
             * Uses the is prefix for a boolean getter, so the JavaBeans property name comes from
             * isCheckResult rather than a get method.
             */
            public boolean isCheckResult() {
                return CheckResult;
            }

            public String getCheckResultName() {
                return CheckResultName;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getID() {
                return ID;
            }

            public String getOperatorID() {
                return OperatorID;
            }

            public String getOperatorName() {
                return OperatorName;
            }

            public void setCheckDes(String CheckDes) {
                this.CheckDes = CheckDes;
            }

            public void setCheckResult(boolean CheckResult) {
                this.CheckResult = CheckResult;
            }

            public void setCheckResultName(String CheckResultName) {
                this.CheckResultName = CheckResultName;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setOperatorID(String OperatorID) {
                this.OperatorID = OperatorID;
            }

            public void setOperatorName(String OperatorName) {
                this.OperatorName = OperatorName;
            }
        }

        /**
         * Serializing succeeds only if VoucherImgPathArray holds a serializable value at run time,
         * since it is typed Object. The same derived serialVersionUID rule as in CheckLogBean
         * applies.
         */
        public static class PayMentLogBean implements Serializable {
            private String CreateTime;
            private String ID;
            private String OperatorID;
            private String OperatorName;
            /**
             * A primitive int, 0 until set. PayMentTypeName is stored separately, so the number
             * and its label are not kept in step.
             */
            private int PayMentType;
            private String PayMentTypeName;
            private String Remark;
            /**
             * Typed Object, so the stored value may be any type and callers must check it before
             * casting.
             */
            private Object VoucherImgPathArray;

            public String getCreateTime() {
                return CreateTime;
            }

            public String getID() {
                return ID;
            }

            public String getOperatorID() {
                return OperatorID;
            }

            public String getOperatorName() {
                return OperatorName;
            }

            public int getPayMentType() {
                return PayMentType;
            }

            public String getPayMentTypeName() {
                return PayMentTypeName;
            }

            public String getRemark() {
                return Remark;
            }

            public Object getVoucherImgPathArray() {
                return VoucherImgPathArray;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setOperatorID(String OperatorID) {
                this.OperatorID = OperatorID;
            }

            public void setOperatorName(String OperatorName) {
                this.OperatorName = OperatorName;
            }

            public void setPayMentType(int PayMentType) {
                this.PayMentType = PayMentType;
            }

            public void setPayMentTypeName(String PayMentTypeName) {
                this.PayMentTypeName = PayMentTypeName;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public void setVoucherImgPathArray(Object VoucherImgPathArray) {
                this.VoucherImgPathArray = VoucherImgPathArray;
            }
        }

        /**
         * Does not implement Serializable, unlike the two classes above. Action is an int
         * defaulting to 0 and Name a separate string.
         */
        public static class OtherActionBean {
            private int Action;
            private String Name;

            public int getAction() {
                return Action;
            }

            public String getName() {
                return Name;
            }

            public void setAction(int Action) {
                this.Action = Action;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
    }
}
