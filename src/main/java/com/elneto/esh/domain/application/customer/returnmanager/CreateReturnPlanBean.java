/*
 * Models the response for creating a plan entry. The envelope carries an error message, a result
 * code and one ResultValueBean. That row holds contract and customer identifiers, planned amount
 * and date, a maximum planned amount, a ratio, status fields and an embedded ReceivablesBillBean
 * with amount, payment mode and date. Unlike the rows in ContractPlanBean and
 * ReturnManagerDetailBean, this row leaves ActualAmount, ActualDate, CreateTime and ID untyped,
 * types MaxPlanedAmount as String and types ReceivablesBill as a concrete bean. Every member is a
 * plain field with accessors and no logic.
 */
package com.elneto.esh.domain.application.customer.returnmanager;

import java.io.Serializable;

/**
 * Envelope around a single row. Only the nested row types implement Serializable. ResultCode reads as 0
 * when never set.
 */
public class CreateReturnPlanBean {
    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set, so callers must check it before reading any row field.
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

    public static class ResultValueBean implements Serializable {
        /**
         * Object typing means the runtime type depends on what filled the field. Callers must test
         * the type before casting, and a wrong cast throws ClassCastException.
         */
        private Object ActualAmount;
        private Object ActualDate;
        private Object CreateTime;
        private String CustomerContractId;
        private String CustomerContractName;
        private String CustomerID;
        private String CustomerName;
        /**
         * ID is also untyped and reads null until set, so code that needs it as text must convert
         * it explicitly.
         */
        private Object ID;
        /**
         * MaxPlanedAmount is a String here, while the matching field in ContractPlanBean and
         * ReturnManagerDetailBean is Object.
         */
        private String MaxPlanedAmount;
        private String PlanedAmount;
        private String PlanedDate;
        /**
         * Ratio and Status are primitives and read 0.0 and 0 when not set, the same as genuine
         * zero values.
         */
        private double Ratio;
        /**
         * Typed as the inner ReceivablesBillBean, which ties the bill to this row object as
         * described on that class.
         */
        private ReceivablesBillBean ReceivablesBill;
        private String ReceivablesNum;
        private String Remark;
        private String ServiceSpaceID;
        private int Status;
        /**
         * StatusClass and StatusStr are stored apart from Status, and no code here derives one
         * from another.
         */
        private String StatusClass;
        private String StatusStr;

        public Object getActualAmount() {
            return ActualAmount;
        }

        public Object getActualDate() {
            return ActualDate;
        }

        public Object getCreateTime() {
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

        public Object getID() {
            return ID;
        }

        public String getMaxPlanedAmount() {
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

        public ReceivablesBillBean getReceivablesBill() {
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

        public void setActualAmount(Object ActualAmount) {
            this.ActualAmount = ActualAmount;
        }

        public void setActualDate(Object ActualDate) {
            this.ActualDate = ActualDate;
        }

        public void setCreateTime(Object CreateTime) {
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

        public void setID(Object ID) {
            this.ID = ID;
        }

        public void setMaxPlanedAmount(String MaxPlanedAmount) {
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

        public void setReceivablesBill(ReceivablesBillBean ReceivablesBill) {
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

        /**
         * Declared without static, so every instance holds a hidden reference to the
         * ResultValueBean that created it and must be built as row.new ReceivablesBillBean().
         * Under Java serialization, that enclosing row is written along with it.
         */
        public class ReceivablesBillBean implements Serializable {
            /**
             * All three fields are text, so amount and date are not parsed or checked here.
             */
            private String Amount;
            private String PaymentMode;
            private String ReceivablesDate;

            public String getAmount() {
                return Amount;
            }

            public String getPaymentMode() {
                return PaymentMode;
            }

            public String getReceivablesDate() {
                return ReceivablesDate;
            }

            public void setAmount(String Amount) {
                this.Amount = Amount;
            }

            public void setPaymentMode(String PaymentMode) {
                this.PaymentMode = PaymentMode;
            }

            public void setReceivablesDate(String ReceivablesDate) {
                this.ReceivablesDate = ReceivablesDate;
            }
        }
    }
}
