/*
 * Result envelope carrying an error message, an integer result code and one nested value made of
 * an order number, an integer type and a URL string. Both classes only hold fields, with no
 * checks.
 */
package com.elneto.esh.domain;

public class GetPayUrlBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * ResultValue is a single object rather than a list. It stays null until set, so a reader must
     * check it before calling getPayUrl on it.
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

    public static class ResultValueBean {

        private String PayOrderNo;
        /**
         * PayType is an int, so it reads as 0 when never set rather than signalling a missing
         * value.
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
