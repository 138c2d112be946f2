/*
 * Result envelope for a settlement's payment records: ErrorMsg, ResultCode and a List of
 * ResultValueBean. Each entry holds an amount, a creation time, order and trade numbers, a payment
 * type, a title and a type. Every member is a plain field with a getter and setter, so nothing is
 * parsed or checked.
 */
package com.elneto.esh.domain.application.settlement.customersettlement;

import java.util.List;

public class CustomerSettlementPayDetailBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until setResultValue runs and stored by reference, so callers need a null check before
     * iterating, and changes made to the original list show through.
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

    public static class ResultValueBean {

        /**
         * A String, so totals need parsing by the caller: new BigDecimal("12.50") keeps the exact
         * value, parsing to double can round, and text that is not a number throws
         * NumberFormatException.
         */
        private String Amount;
        private String CreateTime;
        private String OrderNo;
        /**
         * PayType and Type are free Strings set separately, and nothing here limits the values
         * either one can hold.
         */
        private String PayType;
        private String Title;
        private String TradeNo;
        private String Type;

        public String getAmount() {
            return Amount;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public String getPayType() {
            return PayType;
        }

        public String getTitle() {
            return Title;
        }

        public String getTradeNo() {
            return TradeNo;
        }

        public String getType() {
            return Type;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public void setPayType(String PayType) {
            this.PayType = PayType;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setTradeNo(String TradeNo) {
            this.TradeNo = TradeNo;
        }

        public void setType(String Type) {
            this.Type = Type;
        }
    }
}
