/*
 * Models a refund reply: the outer object carries an error message, a result code and one nested
 * ResultValueBean, which groups the amounts, reason, remark and IDs of a single refund. Data goes
 * in through the setters and comes out through the getters. Nothing here is computed or validated,
 * so any limit or consistency between the amounts is left to the code that fills or reads these
 * objects.
 */
package com.elneto.esh.domain.workorder;

public class RefundBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until setResultValue runs; getResultValue returns this same instance, so edits made
     * through it change this bean.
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

        /**
         * Kept as a String while the other money fields are double, so it must be parsed before it
         * can be compared with them, for example "12.50" against a MaxRefundAmount of 12.5.
         */
        private String Amount;
        private double BuyerAmount;
        private double MaxRefundAmount;
        /**
         * Typed as Object, so the held value may be of any type and callers must check its runtime
         * type before casting; the same holds for ServiceNetworkID and ServiceSpaceID.
         */
        private Object OperatorID;
        private String PayOrderNo;
        private String RefundReason;
        /**
         * Defaults to 0.0 when never set, like BuyerAmount and MaxRefundAmount.
         */
        private double RefundsAmount;
        private String Remark;
        private Object ServiceNetworkID;
        private Object ServiceSpaceID;

        public String getAmount() {
            return Amount;
        }

        public double getBuyerAmount() {
            return BuyerAmount;
        }

        public double getMaxRefundAmount() {
            return MaxRefundAmount;
        }

        public Object getOperatorID() {
            return OperatorID;
        }

        public String getPayOrderNo() {
            return PayOrderNo;
        }

        public String getRefundReason() {
            return RefundReason;
        }

        public double getRefundsAmount() {
            return RefundsAmount;
        }

        public String getRemark() {
            return Remark;
        }

        public Object getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public Object getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public void setBuyerAmount(double BuyerAmount) {
            this.BuyerAmount = BuyerAmount;
        }

        public void setMaxRefundAmount(double MaxRefundAmount) {
            this.MaxRefundAmount = MaxRefundAmount;
        }

        public void setOperatorID(Object OperatorID) {
            this.OperatorID = OperatorID;
        }

        public void setPayOrderNo(String PayOrderNo) {
            this.PayOrderNo = PayOrderNo;
        }

        public void setRefundReason(String RefundReason) {
            this.RefundReason = RefundReason;
        }

        public void setRefundsAmount(double RefundsAmount) {
            this.RefundsAmount = RefundsAmount;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setServiceNetworkID(Object ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceSpaceID(Object ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }
    }
}
