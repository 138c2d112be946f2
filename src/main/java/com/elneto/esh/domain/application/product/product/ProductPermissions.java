/*
 * Holds a permissions response: a numeric result code, an error message and a nested
 * ResultValueEntity with ten boolean flags for actions on products, service plans and product
 * BOMs. The class only stores and returns values; it makes no check of ResultCode and derives
 * nothing from the flags. Callers reach the flags through getResultValue and then the entity's
 * getters.
 */
package com.elneto.esh.domain.application.product.product;

public class ProductPermissions {
    /**
     * ResultCode : 0
     * ErrorMsg :
     * ResultValue : {"CanViewProduct":true,"CanEditProduct":true,"CanDeleteProduct":true,"CanCreateProduct":true,"CanCreateServicePlan":true,"CanEditServicePlan":true,"CanDelServicePlan":true,"CanViewServicePlan":true,"CanEditProductBom":true,"CanViewProductBom":true}
     */

    private int ResultCode;
    /**
     * Null until setErrorMsg is called; nothing here ties its value to ResultCode.
     */
    private String ErrorMsg;
    /**
     * Null until setResultValue is called, so getResultValue can return null, and the flags can
     * only be read safely after checking it.
     */
    private ResultValueEntity ResultValue;

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultValue(ResultValueEntity ResultValue) {
        this.ResultValue = ResultValue;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public ResultValueEntity getResultValue() {
        return ResultValue;
    }

    /**
     * Groups the ten permission flags; the four product flags are read through get-prefixed
     * getters and the six service-plan and BOM flags through is-prefixed ones.
     */
    public static class ResultValueEntity {
        /**
         * CanViewProduct : true
         * CanEditProduct : true
         * CanDeleteProduct : true
         * CanCreateProduct : true
         * CanCreateServicePlan : true
         * CanEditServicePlan : true
         * CanDelServicePlan : true
         * CanViewServicePlan : true
         * CanEditProductBom : true
         * CanViewProductBom : true
         */

        private boolean CanViewProduct;
        /**
         * Each flag is a primitive boolean, so any flag that is never set stays false, and an
         * entity built without setters reports every permission as false.
         */
        private boolean CanEditProduct;
        private boolean CanDeleteProduct;
        private boolean CanCreateProduct;
        private boolean CanCreateServicePlan;
        private boolean CanEditServicePlan;
        private boolean CanDelServicePlan;
        private boolean CanViewServicePlan;
        private boolean CanEditProductBom;
        private boolean CanViewProductBom;

        public void setCanViewProduct(boolean CanViewProduct) {
            this.CanViewProduct = CanViewProduct;
        }

        public void setCanEditProduct(boolean CanEditProduct) {
            this.CanEditProduct = CanEditProduct;
        }

        public void setCanDeleteProduct(boolean CanDeleteProduct) {
            this.CanDeleteProduct = CanDeleteProduct;
        }

        public void setCanCreateProduct(boolean CanCreateProduct) {
            this.CanCreateProduct = CanCreateProduct;
        }

        public void setCanCreateServicePlan(boolean CanCreateServicePlan) {
            this.CanCreateServicePlan = CanCreateServicePlan;
        }

        public void setCanEditServicePlan(boolean CanEditServicePlan) {
            this.CanEditServicePlan = CanEditServicePlan;
        }

        public void setCanDelServicePlan(boolean CanDelServicePlan) {
            this.CanDelServicePlan = CanDelServicePlan;
        }

        public void setCanViewServicePlan(boolean CanViewServicePlan) {
            this.CanViewServicePlan = CanViewServicePlan;
        }

        public void setCanEditProductBom(boolean CanEditProductBom) {
            this.CanEditProductBom = CanEditProductBom;
        }

        public void setCanViewProductBom(boolean CanViewProductBom) {
            this.CanViewProductBom = CanViewProductBom;
        }

        public boolean getCanViewProduct() {
            return CanViewProduct;
        }

        public boolean getCanEditProduct() {
            return CanEditProduct;
        }

        public boolean getCanDeleteProduct() {
            return CanDeleteProduct;
        }

        public boolean getCanCreateProduct() {
            return CanCreateProduct;
        }

        /**
         * Service-plan and BOM flags use the is prefix while the product flags above use get; the
         * stored value is returned unchanged either way.
         */
        public boolean isCanCreateServicePlan() {
            return CanCreateServicePlan;
        }

        public boolean isCanEditServicePlan() {
            return CanEditServicePlan;
        }

        public boolean isCanDelServicePlan() {
            return CanDelServicePlan;
        }

        public boolean isCanViewServicePlan() {
            return CanViewServicePlan;
        }

        public boolean isCanEditProductBom() {
            return CanEditProductBom;
        }

        public boolean isCanViewProductBom() {
            return CanViewProductBom;
        }
    }
}
