/*
 * Carries a list of contract receivable plans along with an error message and a result code. The
 * outer class is not Serializable, but each ResultValueBean is, so single plan entries can go
 * through Java serialization while the whole envelope cannot. Amounts and dates are kept as
 * Strings and the ratio as a double. Nothing here parses or validates them, so conversion and
 * range checks fall to whoever reads the values.
 */
package com.elneto.esh.domain.fragmenthelp;

import java.io.Serializable;
import java.util.List;

public class ContractPlanBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set, so a result with no plans may be null or empty, and code reading it has to
     * cover both cases.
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
     * Static nested, so it is serialized without any enclosing ContractPlanBean. Its Object fields
     * must hold serializable values, or writing the entry fails with NotSerializableException.
     */
    public static class ResultValueBean implements Serializable{
        /**
         * CustomerContractId : 合同id
         * CustomerID : 合同乙方id
         * CustomerName : 合同乙方name
         * Ratio : 比例
         * ReceivablesNum : 回款编号
         * PlanedDate : 计划回款日期
         * ActualDate : 实际回款日期
         * PlanedAmount : 计划回款金额
         * ActualAmount : 实际回款金额
         * MaxPlanedAmount : 最大可填写计划回款金额
         * Remark : 备注
         */

        private String ID;
        /**
         * ID, ServiceSpaceID, CustomerContractName, ReceivablesBill, Status, StatusClass,
         * CreateTime and StatusStr have no entry in the field notes above.
         */
        private String ServiceSpaceID;
        private String CustomerContractId;
        private String CustomerID;
        private String CustomerContractName;
        private String CustomerName;
        /**
         * A primitive double, so a missing ratio reads as 0.0 and can't be told apart from a real
         * zero.
         */
        private double Ratio;
        private String ReceivablesNum;
        private String PlanedDate;
        private String ActualDate;
        /**
         * Any arithmetic or comparison on these amounts needs a numeric parse first, because as
         * text "900" sorts after "1000".
         */
        private String PlanedAmount;
        private String ActualAmount;
        /**
         * CreateReturnPlanBean types the field of the same name as ReceivablesBillBean; here it
         * stays Object and accepts any value.
         */
        private Object ReceivablesBill;
        /**
         * Typed Object here, while CreateReturnPlanBean uses a String, so callers must check the
         * runtime type before reading it as an amount.
         */
        private Object MaxPlanedAmount;
        /**
         * A primitive int that is 0 when unset. StatusStr and StatusClass are separate Strings,
         * not derived from this number, so the three can disagree.
         */
        private int Status;
        private String StatusClass;
        private String Remark;
        private String CreateTime;
        private String StatusStr;

        public String getID() {
            return ID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getCustomerContractId() {
            return CustomerContractId;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public String getCustomerContractName() {
            return CustomerContractName;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public double getRatio() {
            return Ratio;
        }

        public String getReceivablesNum() {
            return ReceivablesNum;
        }

        public String getPlanedDate() {
            return PlanedDate;
        }

        public String getActualDate() {
            return ActualDate;
        }

        public String getPlanedAmount() {
            return PlanedAmount;
        }

        public String getActualAmount() {
            return ActualAmount;
        }

        public Object getReceivablesBill() {
            return ReceivablesBill;
        }

        public Object getMaxPlanedAmount() {
            return MaxPlanedAmount;
        }

        public int getStatus() {
            return Status;
        }

        public String getStatusClass() {
            return StatusClass;
        }

        public String getRemark() {
            return Remark;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getStatusStr() {
            return StatusStr;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setCustomerContractId(String CustomerContractId) {
            this.CustomerContractId = CustomerContractId;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public void setCustomerContractName(String CustomerContractName) {
            this.CustomerContractName = CustomerContractName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public void setRatio(double Ratio) {
            this.Ratio = Ratio;
        }

        public void setReceivablesNum(String ReceivablesNum) {
            this.ReceivablesNum = ReceivablesNum;
        }

        public void setPlanedDate(String PlanedDate) {
            this.PlanedDate = PlanedDate;
        }

        public void setActualDate(String ActualDate) {
            this.ActualDate = ActualDate;
        }

        public void setPlanedAmount(String PlanedAmount) {
            this.PlanedAmount = PlanedAmount;
        }

        public void setActualAmount(String ActualAmount) {
            this.ActualAmount = ActualAmount;
        }

        public void setReceivablesBill(Object ReceivablesBill) {
            this.ReceivablesBill = ReceivablesBill;
        }

        public void setMaxPlanedAmount(Object MaxPlanedAmount) {
            this.MaxPlanedAmount = MaxPlanedAmount;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public void setStatusClass(String StatusClass) {
            this.StatusClass = StatusClass;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setStatusStr(String StatusStr) {
            this.StatusStr = StatusStr;
        }
    }

}
