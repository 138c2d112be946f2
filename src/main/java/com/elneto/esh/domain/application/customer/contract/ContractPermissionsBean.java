/*
 * Models a response carrying a set of contract-related permission flags. The outer class holds
 * ResultCode, ErrorMsg and one nested ResultValueBean. The nested class holds twelve separate
 * booleans for contracts, receivables plans, files and products, each with an is-getter and a
 * setter. No logic ties one flag to another, and the field names match the keys of the sample
 * response in the comment below.
 */
package com.elneto.esh.domain.application.customer.contract;

import java.io.Serializable;

public class ContractPermissionsBean {


    /**
     * ErrorMsg : null
     * ResultCode : 0
     * ResultValue : {"CanCreateContract":true,"CanCreateReceivablesPlan":true,"CanDeleteContract":true,"CanDeleteFile":true,"CanDeleteReceivablesPlan":true,"CanEditContract":true,"CanEditFile":true,"CanEditReceivablesPlan":true,"CanViewContract":true,"CanViewFile":true,"CanViewProduct":true,"CanViewReceivablesPlan":true}
     */

    private String ErrorMsg;
    /**
     * Defaults to 0 when never set, which matches the value in the sample response.
     */
    private int ResultCode;
    /**
     * Null until set, so a caller reading a flag through getResultValue must check for null first
     * or hit a NullPointerException.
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
     * Serializable while the outer class is not, so this flag set alone can be written with Java
     * serialization. Since it holds only booleans, no other type has to be serializable for that
     * to work.
     */
    public static class ResultValueBean implements Serializable {
        /**
         * CanCreateContract : true
         * CanCreateReceivablesPlan : true
         * CanDeleteContract : true
         * CanDeleteFile : true
         * CanDeleteReceivablesPlan : true
         * CanEditContract : true
         * CanEditFile : true
         * CanEditReceivablesPlan : true
         * CanViewContract : true
         * CanViewFile : true
         * CanViewProduct : true
         * CanViewReceivablesPlan : true
         */

        private boolean CanCreateContract;
        /**
         * The receivables-plan flags for create, delete, edit and view are separate from the
         * contract flags, so a true CanEditContract says nothing about CanEditReceivablesPlan.
         */
        private boolean CanCreateReceivablesPlan;
        private boolean CanDeleteContract;
        /**
         * Files have only delete, edit and view flags, with no create flag, and products have a
         * view flag alone.
         */
        private boolean CanDeleteFile;
        private boolean CanDeleteReceivablesPlan;
        private boolean CanEditContract;
        private boolean CanEditFile;
        private boolean CanEditReceivablesPlan;
        private boolean CanViewContract;
        private boolean CanViewFile;
        private boolean CanViewProduct;
        private boolean CanViewReceivablesPlan;

        /**
         * Each is-getter returns the stored flag as it is. An unset flag reads false, so a
         * permission missing from the data reads as not granted.
         */
        public boolean isCanCreateContract() {
            return CanCreateContract;
        }

        public boolean isCanCreateReceivablesPlan() {
            return CanCreateReceivablesPlan;
        }

        public boolean isCanDeleteContract() {
            return CanDeleteContract;
        }

        public boolean isCanDeleteFile() {
            return CanDeleteFile;
        }

        public boolean isCanDeleteReceivablesPlan() {
            return CanDeleteReceivablesPlan;
        }

        public boolean isCanEditContract() {
            return CanEditContract;
        }

        public boolean isCanEditFile() {
            return CanEditFile;
        }

        public boolean isCanEditReceivablesPlan() {
            return CanEditReceivablesPlan;
        }

        public boolean isCanViewContract() {
            return CanViewContract;
        }

        public boolean isCanViewFile() {
            return CanViewFile;
        }

        public boolean isCanViewProduct() {
            return CanViewProduct;
        }

        public boolean isCanViewReceivablesPlan() {
            return CanViewReceivablesPlan;
        }

        /**
         * Setters only store the value and reject no combination, so CanViewContract can be false
         * while CanEditContract is true.
         */
        public void setCanCreateContract(boolean CanCreateContract) {
            this.CanCreateContract = CanCreateContract;
        }

        public void setCanCreateReceivablesPlan(boolean CanCreateReceivablesPlan) {
            this.CanCreateReceivablesPlan = CanCreateReceivablesPlan;
        }

        public void setCanDeleteContract(boolean CanDeleteContract) {
            this.CanDeleteContract = CanDeleteContract;
        }

        public void setCanDeleteFile(boolean CanDeleteFile) {
            this.CanDeleteFile = CanDeleteFile;
        }

        public void setCanDeleteReceivablesPlan(boolean CanDeleteReceivablesPlan) {
            this.CanDeleteReceivablesPlan = CanDeleteReceivablesPlan;
        }

        public void setCanEditContract(boolean CanEditContract) {
            this.CanEditContract = CanEditContract;
        }

        public void setCanEditFile(boolean CanEditFile) {
            this.CanEditFile = CanEditFile;
        }

        public void setCanEditReceivablesPlan(boolean CanEditReceivablesPlan) {
            this.CanEditReceivablesPlan = CanEditReceivablesPlan;
        }

        public void setCanViewContract(boolean CanViewContract) {
            this.CanViewContract = CanViewContract;
        }

        public void setCanViewFile(boolean CanViewFile) {
            this.CanViewFile = CanViewFile;
        }

        public void setCanViewProduct(boolean CanViewProduct) {
            this.CanViewProduct = CanViewProduct;
        }

        public void setCanViewReceivablesPlan(boolean CanViewReceivablesPlan) {
            this.CanViewReceivablesPlan = CanViewReceivablesPlan;
        }
    }
}
