/*
 * Holds a result code, an error message and one nested record of nine boolean permission flags
 * covering service plans, service reminders and product viewing. Every flag defaults to false and
 * is read through an is-prefixed accessor. The nested record is null until setResultValue runs, so
 * callers must check it first.
 */
package com.elneto.esh.domain.application.customer.serviceplan;

public class ServicePlanPerBean {

    private int ResultCode;
    private String ErrorMsg;
    private ResultValueBean ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Flags are independent; nothing enforces, for example, that CanEditServicePlan being true
     * implies CanViewServicePlan is true.
     */
    public static class ResultValueBean {

        private boolean CanViewServicePlan;
        private boolean CanCreateServicePlan;
        private boolean CanEditServicePlan;
        /**
         * Named CanDeleteServicePlan here, whereas ProductPermissions calls its service plan
         * delete flag CanDelServicePlan. The two classes hold separate flags that nothing keeps in
         * step.
         */
        private boolean CanDeleteServicePlan;
        private boolean CanAdjustmentServicePlan;
        private boolean CanViewServiceReminder;
        private boolean CanProcessServiceReminder;
        private boolean CanDeleteServiceReminder;
        /**
         * ProductPermissions also has a CanViewProduct flag, but reads it through
         * getCanViewProduct rather than isCanViewProduct.
         */
        private boolean CanViewProduct;

        public boolean isCanViewServicePlan() {
            return CanViewServicePlan;
        }

        public void setCanViewServicePlan(boolean CanViewServicePlan) {
            this.CanViewServicePlan = CanViewServicePlan;
        }

        public boolean isCanCreateServicePlan() {
            return CanCreateServicePlan;
        }

        public void setCanCreateServicePlan(boolean CanCreateServicePlan) {
            this.CanCreateServicePlan = CanCreateServicePlan;
        }

        public boolean isCanEditServicePlan() {
            return CanEditServicePlan;
        }

        public void setCanEditServicePlan(boolean CanEditServicePlan) {
            this.CanEditServicePlan = CanEditServicePlan;
        }

        public boolean isCanDeleteServicePlan() {
            return CanDeleteServicePlan;
        }

        public void setCanDeleteServicePlan(boolean CanDeleteServicePlan) {
            this.CanDeleteServicePlan = CanDeleteServicePlan;
        }

        public boolean isCanAdjustmentServicePlan() {
            return CanAdjustmentServicePlan;
        }

        public void setCanAdjustmentServicePlan(boolean CanAdjustmentServicePlan) {
            this.CanAdjustmentServicePlan = CanAdjustmentServicePlan;
        }

        public boolean isCanViewServiceReminder() {
            return CanViewServiceReminder;
        }

        public void setCanViewServiceReminder(boolean CanViewServiceReminder) {
            this.CanViewServiceReminder = CanViewServiceReminder;
        }

        public boolean isCanProcessServiceReminder() {
            return CanProcessServiceReminder;
        }

        public void setCanProcessServiceReminder(boolean CanProcessServiceReminder) {
            this.CanProcessServiceReminder = CanProcessServiceReminder;
        }

        public boolean isCanDeleteServiceReminder() {
            return CanDeleteServiceReminder;
        }

        public void setCanDeleteServiceReminder(boolean CanDeleteServiceReminder) {
            this.CanDeleteServiceReminder = CanDeleteServiceReminder;
        }

        public boolean isCanViewProduct() {
            return CanViewProduct;
        }

        public void setCanViewProduct(boolean CanViewProduct) {
            this.CanViewProduct = CanViewProduct;
        }
    }
}
