/*
 * Carries the reply for one quality check: an error message and an integer result code around a
 * single ResultValueBean. That bean holds ID strings for the check, work order, work process and
 * operator, a remark and a pass flag. All members are plain getters and setters, and the record is
 * null until setResultValue is called.
 */
package com.elneto.esh.domain.workorder;

public class QualityCheckInfo {

    private String ErrorMsg;
    /**
     * An unset code reads as 0.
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

        private String OperatorID;
        private String QualityCheckID;
        private String Remark;
        private String WorkOrderID;
        private String WorkProcessID;
        /**
         * Primitive boolean, so a record whose flag was never set reads as false. Its getter is
         * named isIsQualified, not isQualified.
         */
        private boolean IsQualified;

        public String getOperatorID() {
            return OperatorID;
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

        public String getWorkProcessID() {
            return WorkProcessID;
        }

        public boolean isIsQualified() {
            return IsQualified;
        }

        public void setIsQualified(boolean IsQualified) {
            this.IsQualified = IsQualified;
        }

        public void setOperatorID(String OperatorID) {
            this.OperatorID = OperatorID;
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

        public void setWorkProcessID(String WorkProcessID) {
            this.WorkProcessID = WorkProcessID;
        }
    }
}
