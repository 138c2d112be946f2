/*
 * Holds the response envelope returned after a payment is submitted. It contains an error message,
 * an integer result code, and a nested ResultValueBean with the pay order number, pay type and pay
 * URL. Both classes are plain getter/setter holders with no logic or validation.
 */
package com.elneto.esh.domain.workorder;

public class CustomerPayMainPostBean {

    /**
     * Typed Object rather than String, so callers must null-check it and then cast or call
     * toString to read it.
     */
    private Object ErrorMsg;
    private int ResultCode;
    private ResultValueBean ResultValue;

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(Object ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {

        private String PayOrderNo;
        /**
         * A primitive int, so it reads as 0 when never set.
         */
        private int PayType;
        private String PayUrl;

        public String getPayOrderNo() {
            return PayOrderNo;
        }

        public int getPayType() {
            return PayType;
        }

        public String getPayUrl() {
            return PayUrl;
        }

        public void setPayOrderNo(String PayOrderNo) {
            this.PayOrderNo = PayOrderNo;
        }

        public void setPayType(int PayType) {
            this.PayType = PayType;
        }

        public void setPayUrl(String PayUrl) {
            this.PayUrl = PayUrl;
        }
    }
}
