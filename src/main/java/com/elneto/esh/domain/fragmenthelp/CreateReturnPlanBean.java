/*
 * Carries one receivables plan and its payment bill, a nested ReceivablesBillBean, along with an
 * error message and a result code. The plan fields mirror ContractPlanBean.ResultValueBean, but
 * several types differ. MaxPlanedAmount is a String here and an Object there, ActualDate and
 * ActualAmount are Objects here and Strings there, and ReceivablesBill is typed here. Code copying
 * values between the two classes has to handle each of these differences.
 */
package com.elneto.esh.domain.fragmenthelp;

import java.io.Serializable;

public class CreateReturnPlanBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * A single object rather than a list as in ContractPlanBean; it is null until setResultValue
     * is called.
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
     * Static nested and Serializable. Serializing it also writes the ReceivablesBill it
     * references, and its Object fields must hold serializable values.
     */
    public static class ResultValueBean  implements Serializable{

        /**
         * CreateTime and ID are Objects, so whether they arrive as text, numbers or null is only
         * known at run time.
         */
        private Object CreateTime;
        private ReceivablesBillBean ReceivablesBill;
        private Object ID;
        private String ServiceSpaceID;
        private String CustomerContractId;
        private String CustomerID;
        private String CustomerContractName;
        private String CustomerName;
        /**
         * A primitive double, so an unset ratio reads as 0.0.
         */
        private double Ratio;
        private String ReceivablesNum;
        private String PlanedDate;
        /**
         * Kept as a String, so parse it and PlanedAmount before comparing them, since as text
         * "900" sorts after "1000".
         */
        private String MaxPlanedAmount;
        /**
         * ActualDate and ActualAmount are Objects and may be null or of any type, so check them
         * before formatting.
         */
        private Object ActualDate;
        private String PlanedAmount;
        private Object ActualAmount;
        /**
         * An int status that defaults to 0; StatusStr and StatusClass are stored separately and
         * not derived from it.
         */
        private int Status;
        private String StatusClass;
        private String Remark;
        private String StatusStr;

        public Object getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Object CreateTime) {
            this.CreateTime = CreateTime;
        }

        public ReceivablesBillBean getReceivablesBill() {
            return ReceivablesBill;
        }

        public void setReceivablesBill(ReceivablesBillBean ReceivablesBill) {
            this.ReceivablesBill = ReceivablesBill;
        }

        public Object getID() {
            return ID;
        }

        public void setID(Object ID) {
            this.ID = ID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public String getCustomerContractId() {
            return CustomerContractId;
        }

        public void setCustomerContractId(String CustomerContractId) {
            this.CustomerContractId = CustomerContractId;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public String getCustomerContractName() {
            return CustomerContractName;
        }

        public void setCustomerContractName(String CustomerContractName) {
            this.CustomerContractName = CustomerContractName;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public double getRatio() {
            return Ratio;
        }

        public void setRatio(double Ratio) {
            this.Ratio = Ratio;
        }

        public String getReceivablesNum() {
            return ReceivablesNum;
        }

        public void setReceivablesNum(String ReceivablesNum) {
            this.ReceivablesNum = ReceivablesNum;
        }

        public String getPlanedDate() {
            return PlanedDate;
        }

        public void setPlanedDate(String PlanedDate) {
            this.PlanedDate = PlanedDate;
        }

        public Object getActualDate() {
            return ActualDate;
        }

        public void setActualDate(Object ActualDate) {
            this.ActualDate = ActualDate;
        }

        public String getPlanedAmount() {
            return PlanedAmount;
        }

        public void setPlanedAmount(String PlanedAmount) {
            this.PlanedAmount = PlanedAmount;
        }

        public Object getActualAmount() {
            return ActualAmount;
        }

        public void setActualAmount(Object ActualAmount) {
            this.ActualAmount = ActualAmount;
        }

        public String getMaxPlanedAmount() {
            return MaxPlanedAmount;
        }

        public void setMaxPlanedAmount(String maxPlanedAmount) {
            MaxPlanedAmount = maxPlanedAmount;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getStatusClass() {
            return StatusClass;
        }

        public void setStatusClass(String StatusClass) {
            this.StatusClass = StatusClass;
        }

        public String getStatusStr() {
            return StatusStr;
        }

        public void setStatusStr(String StatusStr) {
            this.StatusStr = StatusStr;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        /**
         * An inner class, not static, so every instance keeps a hidden reference to the plan that
         * created it. In plain Java it is built through an existing plan, as plan.new
         * ReceivablesBillBean(), and serializing it also writes that enclosing plan.
         */
        public class ReceivablesBillBean implements Serializable {
            /**
             * All three fields are Strings, so the amount must be parsed before any arithmetic.
             */
            private String Amount;
            private String PaymentMode;
            private String ReceivablesDate;

            public String getAmount() {
                return Amount;
            }

            public void setAmount(String Amount) {
                this.Amount = Amount;
            }

            public String getPaymentMode() {
                return PaymentMode;
            }

            public void setPaymentMode(String PaymentMode) {
                this.PaymentMode = PaymentMode;
            }

            public String getReceivablesDate() {
                return ReceivablesDate;
            }

            public void setReceivablesDate(String ReceivablesDate) {
                this.ReceivablesDate = ReceivablesDate;
            }
        }
    }
}
