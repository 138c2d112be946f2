/*
 * Models a response carrying a list of plan rows. The envelope has an error message, an integer
 * result code and a List of ResultValueBean. Each row ties one plan entry to a customer contract
 * and carries planned and actual amounts and dates, a ratio, status in several forms and a remark.
 * Every member is a bare field with a getter and setter, so values pass through exactly as stored.
 * The row shape matches ReturnManagerDetailBean's ResultValueBean field for field, but the two are
 * separate types and neither can be assigned to the other.
 */
package com.elneto.esh.domain.application.customer.returnmanager;

import java.io.Serializable;
import java.util.List;

public class ContractPlanBean {
    private String ErrorMsg;
    /**
     * Reads 0 when the envelope was never given a code.
     */
    private int ResultCode;
    /**
     * Null until set; an empty list and a null list are distinct states that callers must handle
     * separately.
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
     * Only the row type implements Serializable and the enclosing envelope does not. A row can go
     * through Java serialization on its own, but writing the envelope throws
     * NotSerializableException.
     */
    public static class ResultValueBean implements Serializable {
        /**
         * Amounts and dates are kept as text, so no number or date parsing happens here, and any
         * arithmetic or comparison must parse them first.
         */
        private String ActualAmount;
        private String ActualDate;
        private String CreateTime;
        private String CustomerContractId;
        private String CustomerContractName;
        private String CustomerID;
        private String CustomerName;
        private String ID;
        /**
         * Declared as Object, so its runtime type depends on whatever filled it in. Callers must
         * check the type before casting, or a wrong cast throws ClassCastException.
         */
        private Object MaxPlanedAmount;
        private String PlanedAmount;
        private String PlanedDate;
        /**
         * Ratio and Status are primitives and read 0.0 and 0 when unset, which cannot be told
         * apart from real zero values.
         */
        private double Ratio;
        /**
         * Also untyped Object, unlike CreateReturnPlanBean, where the same field is a
         * ReceivablesBillBean.
         */
        private Object ReceivablesBill;
        private String ReceivablesNum;
        private String Remark;
        private String ServiceSpaceID;
        /**
         * Status is an int, while StatusClass and StatusStr are separate strings stored
         * independently, and nothing here keeps the three consistent.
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
