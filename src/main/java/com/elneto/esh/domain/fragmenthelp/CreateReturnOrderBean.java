/*
 * Carries one receivables record linked to a ReceivablesPlanId, with an amount, payment mode, date
 * and remark, along with an error message and a result code. Only the nested ResultValueBean is
 * Serializable; the outer envelope is not.
 */
package com.elneto.esh.domain.fragmenthelp;

import java.io.Serializable;

public class CreateReturnOrderBean {

    private String ErrorMsg;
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

    /**
     * Static nested and Serializable on its own; ID and Createtime are Objects and must hold
     * serializable values for an entry to be written.
     */
    public static class ResultValueBean  implements Serializable{

        private Object ID;
        private String ServiceSpaceID;
        /**
         * Spelled Createtime with a lowercase t, unlike CreateTime in the plan beans. It is typed
         * Object, so whether it is text, a number or null is only known at run time.
         */
        private Object Createtime;
        private String ReceivablesPlanId;
        /**
         * Amount and MaxAmount are both Strings, so checking one against the other needs numeric
         * parsing first.
         */
        private String MaxAmount;

        public String getMaxAmount() {
            return MaxAmount;
        }

        public void setMaxAmount(String maxAmount) {
            MaxAmount = maxAmount;
        }

        /**
         * Amount, PaymentMode and ReceivablesDate repeat the three String fields of
         * CreateReturnPlanBean.ReceivablesBillBean.
         */
        private String Amount;
        private String PaymentMode;
        private String ReceivablesDate;
        private String Remark;

        public Object getID() {
            return ID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public Object getCreatetime() {
            return Createtime;
        }

        public String getReceivablesPlanId() {
            return ReceivablesPlanId;
        }

        public String getAmount() {
            return Amount;
        }

        public String getPaymentMode() {
            return PaymentMode;
        }

        public String getReceivablesDate() {
            return ReceivablesDate;
        }

        public String getRemark() {
            return Remark;
        }

        public void setID(Object ID) {
            this.ID = ID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setCreatetime(Object Createtime) {
            this.Createtime = Createtime;
        }

        public void setReceivablesPlanId(String ReceivablesPlanId) {
            this.ReceivablesPlanId = ReceivablesPlanId;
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

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }
    }
}
