/*
 * Carries a result code, an error message and one nested set of product and service-plan
 * permission flags. Every value is set and read through plain getters and setters with no checks.
 * A new instance starts with code 0, a null message and a null ResultValue, so a reader must test
 * getResultValue() for null before reading any flag. The nested flags all read false until a
 * setter changes them.
 */
package com.elneto.esh.domain.application.customer.product;

public class ProductPermissions {

    /**
     * ResultCode defaults to 0 and ErrorMsg to null. Nothing here links a code to a message, so
     * each must be set on its own.
     */
    private int ResultCode;
    private String ErrorMsg;
    /**
     * Stays null until setResultValue is called. The setter stores the given reference as is, so
     * later changes made through that reference show up here too.
     */
    private ResultValueEntity ResultValue;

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

    public ResultValueEntity getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueEntity ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Ten independent boolean flags. Nothing ties them together, so for example CanEditProduct may
     * be true while CanViewProduct is false.
     */
    public static class ResultValueEntity {

        private boolean CanViewProduct;
        private boolean CanCreateProduct;
        private boolean CanEditProduct;
        private boolean CanDeleteProduct;
        private boolean CanViewProductBom;
        private boolean CanEditProductBom;
        /**
         * The last four flags concern service plans and overlap the flags in ServicePlanPerBean.
         * Each class holds its own values, and nothing keeps them in step.
         */
        private boolean CanViewServicePlan;
        private boolean CanCreateServicePlan;
        private boolean CanEditServicePlan;
        private boolean CanDelServicePlan;

        /**
         * The first four flags use get-prefixed accessors while the other six use is-prefixed
         * ones, so callers must match each name exactly. Under JavaBeans naming both forms count
         * as boolean getters.
         */
        public boolean getCanViewProduct() {
            return CanViewProduct;
        }

        public void setCanViewProduct(boolean CanViewProduct) {
            this.CanViewProduct = CanViewProduct;
        }

        public boolean getCanCreateProduct() {
            return CanCreateProduct;
        }

        public void setCanCreateProduct(boolean CanCreateProduct) {
            this.CanCreateProduct = CanCreateProduct;
        }

        public boolean getCanEditProduct() {
            return CanEditProduct;
        }

        public void setCanEditProduct(boolean CanEditProduct) {
            this.CanEditProduct = CanEditProduct;
        }

        public boolean getCanDeleteProduct() {
            return CanDeleteProduct;
        }

        public void setCanDeleteProduct(boolean CanDeleteProduct) {
            this.CanDeleteProduct = CanDeleteProduct;
        }

        public boolean isCanViewProductBom() {
            return CanViewProductBom;
        }

        public void setCanViewProductBom(boolean CanViewProductBom) {
            this.CanViewProductBom = CanViewProductBom;
        }

        public boolean isCanEditProductBom() {
            return CanEditProductBom;
        }

        public void setCanEditProductBom(boolean CanEditProductBom) {
            this.CanEditProductBom = CanEditProductBom;
        }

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

        public boolean isCanDelServicePlan() {
            return CanDelServicePlan;
        }

        public void setCanDelServicePlan(boolean CanDelServicePlan) {
            this.CanDelServicePlan = CanDelServicePlan;
        }
    }
}
