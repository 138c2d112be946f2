/*
 * Holds the response for creating one payment record. An envelope with an error message, an
 * integer result code and one ResultValueBean wraps fields for amount, maximum amount, payment
 * mode, receivables date, the linked plan id, a remark and a service space id. All members are
 * plain fields with getters and setters and no logic.
 */
package com.elneto.esh.domain.application.customer.returnmanager;

import java.io.Serializable;

/**创建回款单实体类
 */
public class CreateReturnOrderBean {
    private String ErrorMsg;
    /**
     * Reads 0 when never set, while ResultValue stays null until its setter runs.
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

    public static class ResultValueBean implements Serializable {
        private String Amount;
        /**
         * Createtime and ID are untyped Object here, while ReturnOrderBean types the same fields
         * as String, so values cannot move between the two without a conversion or cast.
         */
        private Object Createtime;
        private Object ID;
        private String MaxAmount;
        /**
         * PaymentMode is text here but an int in ReturnOrderBean. Copying across needs
         * Integer.parseInt, which throws NumberFormatException on a non-numeric or null string.
         */
        private String PaymentMode;
        private String ReceivablesDate;
        /**
         * Holds only the plan's id as text; no plan object is linked or checked.
         */
        private String ReceivablesPlanId;
        private String Remark;
        private String ServiceSpaceID;

        public String getAmount() {
            return Amount;
        }

        public Object getCreatetime() {
            return Createtime;
        }

        public Object getID() {
            return ID;
        }

        public String getMaxAmount() {
            return MaxAmount;
        }

        public String getPaymentMode() {
            return PaymentMode;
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

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public void setCreatetime(Object Createtime) {
            this.Createtime = Createtime;
        }

        public void setID(Object ID) {
            this.ID = ID;
        }

        public void setMaxAmount(String MaxAmount) {
            this.MaxAmount = MaxAmount;
        }

        public void setPaymentMode(String PaymentMode) {
            this.PaymentMode = PaymentMode;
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

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }
    }
}
