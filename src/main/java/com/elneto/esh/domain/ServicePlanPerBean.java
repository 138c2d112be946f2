/*
 * Wraps a result code, an error message and a ResultValueBean of eight boolean flags. The flags
 * cover creating, editing, deleting and viewing service plans, processing, deleting and viewing
 * service reminders, and viewing products. They are plain fields read through is-prefixed getters,
 * and nothing here combines them or derives one from another.
 */
package com.elneto.esh.domain;

public class ServicePlanPerBean {

    private String ErrorMsg;
    /**
     * Primitive int, so an unset code reads as 0 and cannot be told apart from a code of 0 that
     * was set.
     */
    private int ResultCode;
    /**
     * Null until set, so a caller must check it before reading any flag.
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
         * Primitive booleans default to false, so a flag that is never set reads as false instead
         * of failing.
         */
        private boolean CanCreateServicePlan;
        private boolean CanDeleteServicePlan;
        private boolean CanDeleteServiceReminder;
        private boolean CanEditServicePlan;
        private boolean CanProcessServiceReminder;
        private boolean CanViewProduct;
        private boolean CanViewServicePlan;
        private boolean CanViewServiceReminder;

        /**
         * The is prefix gives JavaBeans property names such as canCreateServicePlan. The fields
         * themselves start with a capital letter, so tools that bind by field name see
         * CanCreateServicePlan instead.
         */
        public boolean isCanCreateServicePlan() {
            return CanCreateServicePlan;
        }

        public boolean isCanDeleteServicePlan() {
            return CanDeleteServicePlan;
        }

        public boolean isCanDeleteServiceReminder() {
            return CanDeleteServiceReminder;
        }

        public boolean isCanEditServicePlan() {
            return CanEditServicePlan;
        }

        public boolean isCanProcessServiceReminder() {
            return CanProcessServiceReminder;
        }

        public boolean isCanViewProduct() {
            return CanViewProduct;
        }

        public boolean isCanViewServicePlan() {
            return CanViewServicePlan;
        }

        public boolean isCanViewServiceReminder() {
            return CanViewServiceReminder;
        }

        public void setCanCreateServicePlan(boolean CanCreateServicePlan) {
            this.CanCreateServicePlan = CanCreateServicePlan;
        }

        public void setCanDeleteServicePlan(boolean CanDeleteServicePlan) {
            this.CanDeleteServicePlan = CanDeleteServicePlan;
        }

        public void setCanDeleteServiceReminder(boolean CanDeleteServiceReminder) {
            this.CanDeleteServiceReminder = CanDeleteServiceReminder;
        }

        public void setCanEditServicePlan(boolean CanEditServicePlan) {
            this.CanEditServicePlan = CanEditServicePlan;
        }

        public void setCanProcessServiceReminder(boolean CanProcessServiceReminder) {
            this.CanProcessServiceReminder = CanProcessServiceReminder;
        }

        public void setCanViewProduct(boolean CanViewProduct) {
            this.CanViewProduct = CanViewProduct;
        }

        public void setCanViewServicePlan(boolean CanViewServicePlan) {
            this.CanViewServicePlan = CanViewServicePlan;
        }

        public void setCanViewServiceReminder(boolean CanViewServiceReminder) {
            this.CanViewServiceReminder = CanViewServiceReminder;
        }
    }
}
