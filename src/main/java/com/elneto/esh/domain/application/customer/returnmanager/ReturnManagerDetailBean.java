/*
 * Models the response for one plan row in detail. The envelope carries an error message, an
 * integer result code and a single ResultValueBean. The row gives the contract and customer it
 * belongs to, planned and actual amounts and dates, a ratio, a receivables number, a remark, a
 * service space id, and status in numeric, class and text form. Every member is a bare field with
 * a getter and setter, with no checks or conversions. The row has the same fields and types as
 * ContractPlanBean's row but is its own class, so converting between them means copying each
 * field.
 */
package com.elneto.esh.domain.application.customer.returnmanager;

import java.io.Serializable;

public class ReturnManagerDetailBean {
    private String ErrorMsg;
    /**
     * Primitive, so it reads 0 when absent.
     */
    private int ResultCode;
    /**
     * Holds one row rather than a list, and stays null until set.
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
     * The row implements Serializable while the envelope does not, so Java serialization can write
     * a row but throws NotSerializableException on the envelope.
     */
    public static class ResultValueBean implements Serializable {
        /**
         * Amounts, dates and CreateTime are strings, so sorting or summing them needs parsing
         * first. Compared as text they order by characters, not by value; for example "9" sorts
         * after "10".
         */
        private String ActualAmount;
        private String ActualDate;
        private String CreateTime;
        private String CustomerContractId;
        private String CustomerContractName;
        private String CustomerID;
        private String CustomerName;
        /**
         * ID is a String here but an Object in CreateReturnPlanBean's row.
         */
        private String ID;
        /**
         * MaxPlanedAmount and ReceivablesBill are untyped Object, so their runtime types depend on
         * the code that fills them and must be checked before casting.
         */
        private Object MaxPlanedAmount;
        private String PlanedAmount;
        private String PlanedDate;
        /**
         * Ratio reads 0.0 and Status reads 0 when unset, the same as genuine zero values.
         */
        private double Ratio;
        private Object ReceivablesBill;
        private String ReceivablesNum;
        private String Remark;
        private String ServiceSpaceID;
        /**
         * Status, StatusClass and StatusStr are set independently, and nothing here keeps them in
         * step.
         */
        private int Status;
        private String StatusClass;
        private String StatusStr;

        public String getActualAmount() {
            return ActualAmount;
        }

        public String getActualDate() {
            return ActualDate;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getCustomerContractId() {
            return CustomerContractId;
        }

        public String getCustomerContractName() {
            return CustomerContractName;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getID() {
            return ID;
        }

        public Object getMaxPlanedAmount() {
            return MaxPlanedAmount;
        }

        public String getPlanedAmount() {
            return PlanedAmount;
        }

        public String getPlanedDate() {
            return PlanedDate;
        }

        public double getRatio() {
            return Ratio;
        }

        public Object getReceivablesBill() {
            return ReceivablesBill;
        }

        public String getReceivablesNum() {
            return ReceivablesNum;
        }

        public String getRemark() {
            return Remark;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public int getStatus() {
            return Status;
        }

        public String getStatusClass() {
            return StatusClass;
        }

        public String getStatusStr() {
            return StatusStr;
        }

        public void setActualAmount(String ActualAmount) {
            this.ActualAmount = ActualAmount;
        }

        public void setActualDate(String ActualDate) {
            this.ActualDate = ActualDate;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setCustomerContractId(String CustomerContractId) {
            this.CustomerContractId = CustomerContractId;
        }

        public void setCustomerContractName(String CustomerContractName) {
            this.CustomerContractName = CustomerContractName;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setMaxPlanedAmount(Object MaxPlanedAmount) {
            this.MaxPlanedAmount = MaxPlanedAmount;
        }

        public void setPlanedAmount(String PlanedAmount) {
            this.PlanedAmount = PlanedAmount;
        }

        public void setPlanedDate(String PlanedDate) {
            this.PlanedDate = PlanedDate;
        }

        public void setRatio(double Ratio) {
            this.Ratio = Ratio;
        }

        public void setReceivablesBill(Object ReceivablesBill) {
            this.ReceivablesBill = ReceivablesBill;
        }

        public void setReceivablesNum(String ReceivablesNum) {
            this.ReceivablesNum = ReceivablesNum;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public void setStatusClass(String StatusClass) {
            this.StatusClass = StatusClass;
        }

        public void setStatusStr(String StatusStr) {
            this.StatusStr = StatusStr;
        }
    }
}
