/*
 * Holds settlement records for service networks, wrapped with an error message and an integer
 * result code. Each nested ResultValueBean holds one record: strings for its dates, rule,
 * operator, remark and network IDs, plus three price-like values typed as Object. Accessors read
 * and write fields directly with no checks, so a record may have any mix of null fields.
 */
package com.elneto.esh.domain.application.settlement.netsettlement;

import java.io.Serializable;
import java.util.List;

/**
 * This wrapper is not Serializable, while its nested record type is. ResultCode defaults to 0 and
 * ResultValue to null when they are not set.
 */
public class NetSettlementBean {

    private String ErrorMsg;
    private int ResultCode;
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

    public static class ResultValueBean implements Serializable{

        private String ID;
        private String Caption;
        private String CreateTime;
        /**
         * Stored as one String. No splitting into separate IDs happens here.
         */
        private String ServiceNetworkIDs;
        /**
         * Coefficient, DeductionPrice and SubsidyPrice are Object here, while
         * NetSettlementPostBean holds the same-named values as Strings. Moving a value between the
         * two needs a type check on this side and a conversion to text.
         */
        private Object Coefficient;
        private Object DeductionPrice;
        /**
         * StartDate, EndDate and CreateTime are plain Strings. No format is enforced, and nothing
         * checks that StartDate comes before EndDate.
         */
        private String StartDate;
        private String OperatorName;
        private String ServiceSpaceID;
        private Object SubsidyPrice;
        private String Remark;
        private String EndDate;
        private String OperatorID;
        /**
         * StatementRuleName and StatementRuleID are set independently, so changing the ID does not
         * refresh the name.
         */
        private String StatementRuleName;
        private String StatementRuleID;

        public String getID() {
            return ID;
        }

        public String getCaption() {
            return Caption;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getServiceNetworkIDs() {
            return ServiceNetworkIDs;
        }

        public Object getCoefficient() {
            return Coefficient;
        }

        public Object getDeductionPrice() {
            return DeductionPrice;
        }

        public String getStartDate() {
            return StartDate;
        }

        public String getOperatorName() {
            return OperatorName;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public Object getSubsidyPrice() {
            return SubsidyPrice;
        }

        public String getRemark() {
            return Remark;
        }

        public String getEndDate() {
            return EndDate;
        }

        public String getOperatorID() {
            return OperatorID;
        }

        public String getStatementRuleName() {
            return StatementRuleName;
        }

        /**
         * The inner braces are a plain block, and the method simply returns the field like the
         * other getters.
         */
        public String getStatementRuleID() {
            {
                return StatementRuleID;
            }
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setCaption(String Caption) {
            this.Caption = Caption;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        /**
         * Overwrites the whole string at once; no per-ID add or remove exists on this type.
         */
        public void setServiceNetworkIDs(String ServiceNetworkIDs) {
            this.ServiceNetworkIDs = ServiceNetworkIDs;
        }

        public void setCoefficient(Object Coefficient) {
            this.Coefficient = Coefficient;
        }

        public void setDeductionPrice(Object DeductionPrice) {
            this.DeductionPrice = DeductionPrice;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public void setOperatorName(String OperatorName) {
            this.OperatorName = OperatorName;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setSubsidyPrice(Object SubsidyPrice) {
            this.SubsidyPrice = SubsidyPrice;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public void setOperatorID(String OperatorID) {
            this.OperatorID = OperatorID;
        }

        public void setStatementRuleName(String StatementRuleName) {
            this.StatementRuleName = StatementRuleName;
        }

        public void setStatementRuleID(String StatementRuleID) {
            this.StatementRuleID = StatementRuleID;
        }
    }
}
