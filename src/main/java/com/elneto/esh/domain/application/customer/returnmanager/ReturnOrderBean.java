/*
 * Holds a list response of payment records. The envelope carries an error message, an integer
 * result code and a List of ResultValueBean. Each row gives amount, creation time, id, maximum
 * amount, payment mode as both a code and a name, receivables date, the owning plan id and a
 * remark. All members are plain fields with accessors and no logic.
 */
package com.elneto.esh.domain.application.customer.returnmanager;

import java.io.Serializable;
import java.util.List;

/**回款列表实体类
 */
public class ReturnOrderBean {
    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set; a null list and an empty list are separate states for callers.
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

    public static class ResultValueBean implements Serializable {
        private String Amount;
        private String Createtime;
        private String ID;
        /**
         * MaxAmount is untyped Object here, though CreateReturnOrderBean holds it as a String, so
         * values must be converted when moving between them.
         */
        private Object MaxAmount;
        /**
         * PaymentMode is a primitive int, so an unset mode reads 0. PaymentModeName is a separate
         * string that nothing here keeps in step with the code.
         */
        private int PaymentMode;
        private String PaymentModeName;
        private String ReceivablesDate;
        /**
         * Rows carry the plan id as text, and that is the only link back to a plan in this class.
         */
        private String ReceivablesPlanId;
        private String Remark;

        public String getAmount() {
            return Amount;
        }

        public String getCreatetime() {
            return Createtime;
        }

        public String getID() {
            return ID;
        }

        public Object getMaxAmount() {
            return MaxAmount;
        }

        public int getPaymentMode() {
            return PaymentMode;
        }

        public String getPaymentModeName() {
            return PaymentModeName;
        }

        public String getReceivablesDate() {
            return ReceivablesDate;
        }

        public String getReceivablesPlanId() {
            return ReceivablesPlanId;
        }

        public String getRemark() {
            return Remark;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public void setCreatetime(String Createtime) {
            this.Createtime = Createtime;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setMaxAmount(Object MaxAmount) {
            this.MaxAmount = MaxAmount;
        }

        public void setPaymentMode(int PaymentMode) {
            this.PaymentMode = PaymentMode;
        }

        public void setPaymentModeName(String PaymentModeName) {
            this.PaymentModeName = PaymentModeName;
        }

        public void setReceivablesDate(String ReceivablesDate) {
            this.ReceivablesDate = ReceivablesDate;
        }

        public void setReceivablesPlanId(String ReceivablesPlanId) {
            this.ReceivablesPlanId = ReceivablesPlanId;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }
    }
}
