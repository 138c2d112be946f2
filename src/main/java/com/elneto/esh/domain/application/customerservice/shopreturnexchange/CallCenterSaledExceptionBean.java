/*
 * Holds a result with abnormal-handling fields: an error message, an integer result code and a
 * single ResultValueBean rather than a list. The inner bean is a flat set of audit, sign and
 * abnormal-handling fields, two amounts and several identifiers. Each getter returns its field
 * unchanged and each setter overwrites it. Unset numbers read 0 and unset strings read null, so a
 * zero state cannot be told apart from a missing one.
 */
package com.elneto.esh.domain.application.customerservice.shopreturnexchange;

//————————————-购物换货——  ↙  异常↓↓↓↓↓↓↓↓↙ ⁀⸜( •﹏• )⸝⁀↙———————————————//
public class CallCenterSaledExceptionBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * A single object, not a list as in the list result bean, so callers read one record directly;
     * it is null until set.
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
     * Has the same fields as the refund result's inner bean plus the int SignState, so code shared
     * between the two cannot rely on SignState being present.
     */
    public static class ResultValueBean {

        private String AbnormalHandledMsg;
        /**
         * An int code defaulting to 0, held apart from the free-text AbnormalHandledMsg; no method
         * links the code to a message.
         */
        private int AbnormalHandledType;
        private String AuditMsg;
        private int AuditState;
        /**
         * ChargeAmount and PayAmount are independent doubles; no method here derives one from the
         * other or checks their sign.
         */
        private double ChargeAmount;
        private double PayAmount;
        private String Remark;
        /**
         * A String here, while the list row's DistBean keeps its SaledID as Object.
         */
        private String SaledID;
        private String ServiceNetworkID;
        private String ServiceNetworkName;
        private String ServiceSpaceID;
        private String SignRemark;
        /**
         * Paired with SignStateName; they are stored separately and can disagree.
         */
        private int SignState;
        private String SignStateName;
        private String UserID;

        public String getAbnormalHandledMsg() {
            return AbnormalHandledMsg;
        }

        public int getAbnormalHandledType() {
            return AbnormalHandledType;
        }

        public String getAuditMsg() {
            return AuditMsg;
        }

        public int getAuditState() {
            return AuditState;
        }

        public double getChargeAmount() {
            return ChargeAmount;
        }

        public double getPayAmount() {
            return PayAmount;
        }

        public String getRemark() {
            return Remark;
        }

        public String getSaledID() {
            return SaledID;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getSignRemark() {
            return SignRemark;
        }

        public int getSignState() {
            return SignState;
        }

        public String getSignStateName() {
            return SignStateName;
        }

        public String getUserID() {
            return UserID;
        }

        public void setAbnormalHandledMsg(String AbnormalHandledMsg) {
            this.AbnormalHandledMsg = AbnormalHandledMsg;
        }

        public void setAbnormalHandledType(int AbnormalHandledType) {
            this.AbnormalHandledType = AbnormalHandledType;
        }

        public void setAuditMsg(String AuditMsg) {
            this.AuditMsg = AuditMsg;
        }

        public void setAuditState(int AuditState) {
            this.AuditState = AuditState;
        }

        public void setChargeAmount(double ChargeAmount) {
            this.ChargeAmount = ChargeAmount;
        }

        public void setPayAmount(double PayAmount) {
            this.PayAmount = PayAmount;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setSaledID(String SaledID) {
            this.SaledID = SaledID;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceNetworkName(String ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setSignRemark(String SignRemark) {
            this.SignRemark = SignRemark;
        }

        public void setSignState(int SignState) {
            this.SignState = SignState;
        }

        public void setSignStateName(String SignStateName) {
            this.SignStateName = SignStateName;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }
    }
}
