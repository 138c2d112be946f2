/*
 * Carries a permission response: an error message, an integer result code and a result value
 * holding eleven boolean flags. Each flag says whether one action on service plans, service
 * reminders, customers, products or projects is allowed. The outer object and the nested type only
 * store and return what is set. The flags are primitive booleans, so they read false until set,
 * and an unfilled result value denies every action rather than failing. The result value itself is
 * null until setResultValue is called, so a caller must check it before reading any flag.
 */
package com.elneto.esh.domain.application.product.serviceplan;

public class ServicePlanPerBean {

    private String ErrorMsg;                               //返回的异常信息
    /**
     * Defaults to 0 when never set, so 0 from an unfilled object and an explicit 0 look the same.
     */
    private int ResultCode;                                //返回的错误代码
    private ResultValueBean ResultValue;                    //返回的结果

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
     * Each flag is independent: nothing here ties the edit or delete flag to the matching view
     * flag, so a caller that needs both must check both.
     */
    public static class ResultValueBean {
        private boolean CanAdjustmentServicePlan;//能否调整服务计划
        private boolean CanCreateServicePlan;//能否创建服务计划
        private boolean CanDeleteServicePlan;//能否删除服务计划
        private boolean CanDeleteServiceReminder;//能否删除服务提醒
        private boolean CanEditServicePlan;//能否编辑服务计划
        private boolean CanProcessServiceReminder;//能否处理服务提醒
        private boolean CanViewCustomer;//能否查看客户
        private boolean CanViewProduct;//能否查看产品
        private boolean CanViewProject;//能否查看工程
        private boolean CanViewServicePlan;//能否查看服务计划
        private boolean CanViewServiceReminder;//能否查看服务提醒

        /**
         * Getters use the boolean is-prefix on names that already start with Can, so JavaBeans
         * introspection reports properties such as canAdjustmentServicePlan with a lower-case
         * first letter.
         */
        public boolean isCanAdjustmentServicePlan() {
            return CanAdjustmentServicePlan;
        }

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

        public boolean isCanViewCustomer() {
            return CanViewCustomer;
        }

        public boolean isCanViewProduct() {
            return CanViewProduct;
        }

        public boolean isCanViewProject() {
            return CanViewProject;
        }

        public boolean isCanViewServicePlan() {
            return CanViewServicePlan;
        }

        public boolean isCanViewServiceReminder() {
            return CanViewServiceReminder;
        }

        /**
         * Setters overwrite without any check, so a flag set to true can later be set back to
         * false.
         */
        public void setCanAdjustmentServicePlan(boolean CanAdjustmentServicePlan) {
            this.CanAdjustmentServicePlan = CanAdjustmentServicePlan;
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

        public void setCanViewCustomer(boolean CanViewCustomer) {
            this.CanViewCustomer = CanViewCustomer;
        }

        public void setCanViewProduct(boolean CanViewProduct) {
            this.CanViewProduct = CanViewProduct;
        }

        public void setCanViewProject(boolean CanViewProject) {
            this.CanViewProject = CanViewProject;
        }

        public void setCanViewServicePlan(boolean CanViewServicePlan) {
            this.CanViewServicePlan = CanViewServicePlan;
        }

        public void setCanViewServiceReminder(boolean CanViewServiceReminder) {
            this.CanViewServiceReminder = CanViewServiceReminder;
        }
    }
}
