/*
 * Carries a quality-check reply: an envelope with ErrorMsg, ResultCode and a ResultValueBean. That
 * bean records whether the check passed, the operator's identifier and name, the check and
 * work-order identifiers, and a remark. Accessors only store and return fields, with no
 * validation.
 */
package com.elneto.esh.domain.workorder;

public class LookDealInspectionReportDetailBean {

    private String ErrorMsg;
    /**
     * Primitive int, so a reply whose code was never set reads 0.
     */
    private int ResultCode;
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

    public static class ResultValueBean {

        /**
         * Primitive boolean, so if it is never set it reads false; a missing result then looks the
         * same as a failed check to anyone calling isIsQualified.
         */
        private boolean IsQualified;
        private String OperatorID;
        private String OperatorName;
        private String QualityCheckID;
        private String Remark;
        private String WorkOrderID;

        /**
         * Named isIsQualified, so JavaBeans introspection decapitalizes IsQualified and exposes a
         * property called isQualified.
         */
        public boolean isIsQualified() {
            return IsQualified;
        }

        public String getOperatorID() {
            return OperatorID;
        }

        public String getOperatorName() {
            return OperatorName;
        }

        public String getQualityCheckID() {
            return QualityCheckID;
        }

        public String getRemark() {
            return Remark;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public void setIsQualified(boolean IsQualified) {
            this.IsQualified = IsQualified;
        }

        public void setOperatorID(String OperatorID) {
            this.OperatorID = OperatorID;
        }

        /**
         * OperatorName and OperatorID are set separately; nothing checks that they refer to the
         * same operator.
         */
        public void setOperatorName(String OperatorName) {
            this.OperatorName = OperatorName;
        }

        public void setQualityCheckID(String QualityCheckID) {
            this.QualityCheckID = QualityCheckID;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }
    }
}
