/*
 * Carries a response whose value is five boolean flags about customer-product QR codes and
 * relations, next to an error message and an integer result code. Each accessor only stores or
 * returns its own field.
 */
package com.elneto.esh.domain.application.product.qrcode;

public class ProductQrCodePerBean {
    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set, so reading any flag through getResultValue() on a fresh instance throws
     * NullPointerException.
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
     * Each flag is a primitive boolean, so any flag never set reads false, the same as an explicit
     * false.
     */
    public static class ResultValueBean {

        /**
         * The name is spelled Cancle, and its getter and setter use the same spelling, so any code
         * that looks this property up by name must use that spelling too.
         */
        private boolean CanCancleRelationCustomerProduct;
        private boolean CanCreateCustomerProductQRCode;
        private boolean CanDeleteCustomerProductQRCode;
        private boolean CanRelationCustomerProduct;
        private boolean CanViewCustomerProductQRCode;

        /**
         * Boolean getters take the is prefix, which JavaBeans conventions use for primitive
         * boolean properties.
         */
        public boolean isCanCancleRelationCustomerProduct() {
            return CanCancleRelationCustomerProduct;
        }

        public boolean isCanCreateCustomerProductQRCode() {
            return CanCreateCustomerProductQRCode;
        }

        public boolean isCanDeleteCustomerProductQRCode() {
            return CanDeleteCustomerProductQRCode;
        }

        public boolean isCanRelationCustomerProduct() {
            return CanRelationCustomerProduct;
        }

        public boolean isCanViewCustomerProductQRCode() {
            return CanViewCustomerProductQRCode;
        }

        public void setCanCancleRelationCustomerProduct(boolean CanCancleRelationCustomerProduct) {
            this.CanCancleRelationCustomerProduct = CanCancleRelationCustomerProduct;
        }

        public void setCanCreateCustomerProductQRCode(boolean CanCreateCustomerProductQRCode) {
            this.CanCreateCustomerProductQRCode = CanCreateCustomerProductQRCode;
        }

        public void setCanDeleteCustomerProductQRCode(boolean CanDeleteCustomerProductQRCode) {
            this.CanDeleteCustomerProductQRCode = CanDeleteCustomerProductQRCode;
        }

        public void setCanRelationCustomerProduct(boolean CanRelationCustomerProduct) {
            this.CanRelationCustomerProduct = CanRelationCustomerProduct;
        }

        public void setCanViewCustomerProductQRCode(boolean CanViewCustomerProductQRCode) {
            this.CanViewCustomerProductQRCode = CanViewCustomerProductQRCode;
        }
    }

}
