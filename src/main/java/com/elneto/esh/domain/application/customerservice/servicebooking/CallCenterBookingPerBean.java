/*
 * Holds four permission flags for bookings (create, delete, edit and view) inside the ErrorMsg,
 * ResultCode and ResultValue envelope. The flags are primitive booleans, so any flag never set
 * reads false. Nothing here makes one flag imply another, such as edit requiring view.
 */
package com.elneto.esh.domain.application.customerservice.servicebooking;

public class CallCenterBookingPerBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set, in which case no flag can be read. Callers must check it before calling the
     * is-methods.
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
     * Flags are independent; setting one never changes another.
     */
    public static class ResultValueBean {
        private boolean CanCreateSubscribe;
        private boolean CanDeleteSubscribe;
        private boolean CanEditSubscribe;
        private boolean CanViewSubscribe;

        /**
         * Returns false both when the permission is denied and when it was never set.
         */
        public boolean isCanCreateSubscribe() {
            return CanCreateSubscribe;
        }

        public boolean isCanDeleteSubscribe() {
            return CanDeleteSubscribe;
        }

        public boolean isCanEditSubscribe() {
            return CanEditSubscribe;
        }

        public boolean isCanViewSubscribe() {
            return CanViewSubscribe;
        }

        public void setCanCreateSubscribe(boolean CanCreateSubscribe) {
            this.CanCreateSubscribe = CanCreateSubscribe;
        }

        public void setCanDeleteSubscribe(boolean CanDeleteSubscribe) {
            this.CanDeleteSubscribe = CanDeleteSubscribe;
        }

        public void setCanEditSubscribe(boolean CanEditSubscribe) {
            this.CanEditSubscribe = CanEditSubscribe;
        }

        public void setCanViewSubscribe(boolean CanViewSubscribe) {
            this.CanViewSubscribe = CanViewSubscribe;
        }
    }
}
