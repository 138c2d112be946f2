/*
 * Holds a refund result: an error message, an integer result code and one ResultValueBean. The
 * inner bean carries an audit state and message, an abnormal-handling code and message, sign and
 * general remarks, two amounts, and several identifiers and names. Each field is read back
 * unchanged by its getter and replaced by its setter. Numbers default to 0 and strings to null
 * when never set, so a zero audit state cannot be told apart from a missing one.
 */
package com.elneto.esh.domain.application.customerservice.shopreturnexchange;

//—————————————-购物换货——  ↙   退款↓↓↓↓↓↓↓↓↙  ⁀⸜( •﹏• )⸝⁀↙————————————//
public class CallCenterSaledRefundBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * One object rather than a list; it stays null until setResultValue runs.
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
     * Matches the exception result's inner bean field for field, except that it keeps only
     * SignStateName with no numeric SignState, so only the display text of the sign state is
     * available.
     */
    public static class ResultValueBean {

        private String ServiceNetworkName;
        private String ServiceSpaceID;
        private String AbnormalHandledMsg;
        private String SignStateName;
        private String UserID;
        private double ChargeAmount;//手续费
        private String SaledID;//销售更改ID
        /**
         * Sits beside ChargeAmount with no arithmetic between them. For example, a PayAmount of
         * 50.0 and a ChargeAmount of 2.0 come back as 50.0 and 2.0, and any combined figure is the
         * caller's to compute.
         */
        private double PayAmount;
        private int AuditState;//审核状态
        private String AuditMsg;//审核备注信息
        /**
         * An int code defaulting to 0, held apart from AbnormalHandledMsg. Unlike the list row,
         * there is no AbnormalHandledTypeName field here.
         */
        private int AbnormalHandledType;
        private String ServiceNetworkID;

        /**
         * SignRemark and Remark are separate free-text fields; setters store them as given, null
         * or empty included.
         */
        private String SignRemark;
        private String Remark;

        public String getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getAbnormalHandledMsg() {
            return AbnormalHandledMsg;
        }

        public String getSignStateName() {
            return SignStateName;
        }

        public String getUserID() {
            return UserID;
        }

        public double getChargeAmount() {
            return ChargeAmount;
        }

        public String getSaledID() {
            return SaledID;
        }

        public double getPayAmount() {
            return PayAmount;
        }

        public int getAuditState() {
            return AuditState;
        }

        public String getAuditMsg() {
            return AuditMsg;
        }

        public int getAbnormalHandledType() {
            return AbnormalHandledType;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getSignRemark() {
            return SignRemark;
        }

        public String getRemark() {
            return Remark;
        }

        public void setServiceNetworkName(String ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setAbnormalHandledMsg(String AbnormalHandledMsg) {
            this.AbnormalHandledMsg = AbnormalHandledMsg;
        }

        public void setSignStateName(String SignStateName) {
            this.SignStateName = SignStateName;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public void setChargeAmount(double ChargeAmount) {
            this.ChargeAmount = ChargeAmount;
        }

        public void setSaledID(String SaledID) {
            this.SaledID = SaledID;
        }

        public void setPayAmount(double PayAmount) {
            this.PayAmount = PayAmount;
        }

        public void setAuditState(int AuditState) {
            this.AuditState = AuditState;
        }

        public void setAuditMsg(String AuditMsg) {
            this.AuditMsg = AuditMsg;
        }

        public void setAbnormalHandledType(int AbnormalHandledType) {
            this.AbnormalHandledType = AbnormalHandledType;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setSignRemark(String SignRemark) {
            this.SignRemark = SignRemark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }
    }
}
