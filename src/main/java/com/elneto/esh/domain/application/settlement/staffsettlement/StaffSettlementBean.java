/*
 * Holds a result envelope with an error message, an integer result code and a list of rows, where
 * each row stores identifiers, names, dates and a remark as Strings. Only the nested row class
 * implements Serializable. The outer StaffSettlementBean does not, so Java serialization of an
 * envelope instance fails even though single rows can be serialized. Setters store values without
 * checks and getters return them unchanged.
 */
package com.elneto.esh.domain.application.settlement.staffsettlement;

import java.io.Serializable;
import java.util.List;

public class StaffSettlementBean {

    private String ErrorMsg;
    /**
     * An unset code defaults to 0, which a caller may read as a real result code.
     */
    private int ResultCode;
    /**
     * The list is stored and returned by reference and is null until set, so rows added through
     * getResultValue become part of this bean.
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
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding,
     * removing or retyping a field changes that value and makes previously serialized rows fail to
     * deserialize. Every field is a String, so each one is serializable on its own.
     */
    public static class ResultValueBean implements Serializable {

        private String Caption;
        private String CreateTime;
        /**
         * StartDate and EndDate, like CreateTime, are Strings with no format check and no rule
         * that the start precedes the end.
         */
        private String EndDate;
        private String ID;
        private String OperatorID;
        private String OperatorName;
        private String Remark;
        private String ServiceNetworkID;
        private String ServiceNetworkName;
        private String ServiceSpaceID;
        /**
         * StaffIDs is a single String, and this class never splits or parses it.
         */
        private String StaffIDs;
        private String StartDate;
        /**
         * Each ID field and its Name partner are set separately, for example StatementRuleID with
         * StatementRuleName or ServiceNetworkID with ServiceNetworkName. Nothing keeps a name
         * matched to its ID.
         */
        private String StatementRuleID;
        private String StatementRuleName;

        public String getCaption() {
            return Caption;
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

        public String getOperatorID() {
            return OperatorID;
        }

        public String getOperatorName() {
            return OperatorName;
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

        public String getStaffIDs() {
            return StaffIDs;
        }

        public String getStartDate() {
            return StartDate;
        }

        public String getStatementRuleID() {
            return StatementRuleID;
        }

        public String getStatementRuleName() {
            return StatementRuleName;
        }

        public void setCaption(String Caption) {
            this.Caption = Caption;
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

        public void setOperatorID(String OperatorID) {
            this.OperatorID = OperatorID;
        }

        public void setOperatorName(String OperatorName) {
            this.OperatorName = OperatorName;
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

        public void setStaffIDs(String StaffIDs) {
            this.StaffIDs = StaffIDs;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public void setStatementRuleID(String StatementRuleID) {
            this.StatementRuleID = StatementRuleID;
        }

        public void setStatementRuleName(String StatementRuleName) {
            this.StatementRuleName = StatementRuleName;
        }
    }
}
