/*
 * Wraps a result code, an error message and a single permission record. The record's boolean flags
 * cover viewing, creating, editing, deleting or merging customers, contacts, orders, reports,
 * contracts, fee items, files, products and projects. Each flag is a private boolean with a plain
 * getter and setter, and no flag depends on another, so setting one never changes the rest. A flag
 * that is never set stays false. A record built without any values therefore reports every
 * permission as false.
 */
package com.elneto.esh.domain.application.customer.customer;

import java.io.Serializable;

/**
 * The envelope is not Serializable itself; only the nested ResultValueEntity is.
 */
public class CustomerPermissions {

    private int ResultCode;
    private String ErrorMsg;
    /**
     * Null until set, because no empty default record is created. A caller reading flags through
     * getResultValue() must handle the null case.
     */
    private ResultValueEntity ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueEntity getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setResultValue(ResultValueEntity resultValue) {
        ResultValue = resultValue;
    }

    /**
     * Holds the flags with no logic between them. For example, CanEditCustomer can be true while
     * CanViewCustomer is false, because neither setter consults the other.
     */
    public static class ResultValueEntity implements Serializable {

        /**
         * The eight customer and contact flags below use get-prefixed accessors, while the later
         * flags use is-prefixed ones. JavaBeans accepts both for boolean properties, so tools see
         * names such as canViewCustomer or canViewFile either way.
         */
        private boolean CanViewCustomer;
        private boolean CanEditCustomer;
        private boolean CanViewContact;
        private boolean CanEditContact;
        private boolean CanDeleteCustomer;
        private boolean CanDeleteContact;
        private boolean CanMergeCustomer;
        private boolean CanCreateCustomer;
        private boolean CanCreateContact;
        private boolean CanViewOrder;
        /**
         * CanDelOrder and CanDelFeeItem use the short Del form, while the customer, contact and
         * file flags use Delete. Accessor names follow the field names exactly, so code must use
         * each spelling as it stands.
         */
        private boolean CanDelOrder;
        private boolean CanViewReport;
        private boolean CanViewContract;
        private boolean CanCreateContract;
        private boolean CanViewFeeItem;
        private boolean CanDelFeeItem;
        private boolean CanEditFeeItem;
        private boolean CanCreateFeeItem;

        /**
         * The file flags are spread out. CanViewFile, CanDeleteFile and CanEditFile are declared
         * here, but their accessors sit at different points further down.
         */
        private boolean CanViewFile;
        private boolean CanDeleteFile;

        private boolean CanViewProduct;
        private boolean CanEditFile;

        /**
         * Each get/set pair reads or writes one field directly; a getter returns false until its
         * setter has been called with true.
         */
        public boolean getCanCreateContact() {
            return CanCreateContact;
        }

        public boolean getCanCreateCustomer() {
            return CanCreateCustomer;
        }

        public boolean getCanDeleteContact() {
            return CanDeleteContact;
        }

        public boolean getCanDeleteCustomer() {
            return CanDeleteCustomer;
        }

        public boolean getCanEditContact() {
            return CanEditContact;
        }

        public boolean getCanEditCustomer() {
            return CanEditCustomer;
        }

        public boolean getCanViewContact() {
            return CanViewContact;
        }

        public boolean getCanViewCustomer() {
            return CanViewCustomer;
        }


        public void setCanCreateContact(boolean canCreateContact) {
            CanCreateContact = canCreateContact;
        }

        public void setCanCreateCustomer(boolean canCreateCustomer) {
            CanCreateCustomer = canCreateCustomer;
        }

        public void setCanDeleteContact(boolean canDeleteContact) {
            CanDeleteContact = canDeleteContact;
        }

        public void setCanDeleteCustomer(boolean canDeleteCustomer) {
            CanDeleteCustomer = canDeleteCustomer;
        }

        public void setCanEditContact(boolean canEditContact) {
            CanEditContact = canEditContact;
        }

        public void setCanEditCustomer(boolean canEditCustomer) {
            CanEditCustomer = canEditCustomer;
        }

        public void setCanViewContact(boolean canViewContact) {
            CanViewContact = canViewContact;
        }

        public void setCanViewCustomer(boolean canViewCustomer) {
            CanViewCustomer = canViewCustomer;
        }

        public boolean isCanCreateContract() {
            return CanCreateContract;
        }

        public boolean isCanCreateFeeItem() {
            return CanCreateFeeItem;
        }

        public boolean isCanDelFeeItem() {
            return CanDelFeeItem;
        }

        public boolean isCanDelOrder() {
            return CanDelOrder;
        }

        public boolean isCanDeleteFile() {
            return CanDeleteFile;
        }

        public boolean isCanEditFeeItem() {
            return CanEditFeeItem;
        }

        public boolean isCanMergeCustomer() {
            return CanMergeCustomer;
        }

        public boolean isCanViewContract() {
            return CanViewContract;
        }

        public boolean isCanViewFeeItem() {
            return CanViewFeeItem;
        }

        public boolean isCanViewOrder() {
            return CanViewOrder;
        }

        public boolean isCanViewReport() {
            return CanViewReport;
        }

        public void setCanCreateContract(boolean canCreateContract) {
            CanCreateContract = canCreateContract;
        }

        public void setCanCreateFeeItem(boolean canCreateFeeItem) {
            CanCreateFeeItem = canCreateFeeItem;
        }



        public void setCanDelFeeItem(boolean canDelFeeItem) {
            CanDelFeeItem = canDelFeeItem;
        }

        public void setCanDelOrder(boolean canDelOrder) {
            CanDelOrder = canDelOrder;
        }



        public void setCanEditFeeItem(boolean canEditFeeItem) {
            CanEditFeeItem = canEditFeeItem;
        }



        public void setCanMergeCustomer(boolean canMergeCustomer) {
            CanMergeCustomer = canMergeCustomer;
        }

        public void setCanViewContract(boolean canViewContract) {
            CanViewContract = canViewContract;
        }

        public void setCanViewFeeItem(boolean canViewFeeItem) {
            CanViewFeeItem = canViewFeeItem;
        }

        public void setCanViewOrder(boolean canViewOrder) {
            CanViewOrder = canViewOrder;
        }

        public void setCanViewReport(boolean canViewReport) {
            CanViewReport = canViewReport;
        }


        /**
         * Accessors need not sit next to their fields; isCanViewFile reads the field declared
         * among the earlier flags.
         */
        public boolean isCanViewFile() {
            return CanViewFile;
        }

        public void setCanViewFile(boolean canViewFile) {
            CanViewFile = canViewFile;
        }

        public void setCanDeleteFile(boolean canDeleteFile) {
            CanDeleteFile = canDeleteFile;
        }

        public boolean isCanViewProduct() {
            return CanViewProduct;
        }

        public void setCanViewProduct(boolean canViewProduct) {
            CanViewProduct = canViewProduct;
        }

        /**
         * CanViewProject and CanCreateProject are declared after most accessors, which Java
         * permits. Projects, like products and contracts, have only view and create flags here.
         */
        private boolean CanViewProject;
        private boolean CanCreateProject;

        public boolean isCanViewProject() {
            return CanViewProject;
        }

        public void setCanViewProject(boolean canViewProject) {
            CanViewProject = canViewProject;
        }

        public boolean isCanCreateProject() {
            return CanCreateProject;
        }

        public void setCanCreateProject(boolean canCreateProject) {
            CanCreateProject = canCreateProject;
        }

        public boolean isCanEditFile() {
            return CanEditFile;
        }

        public void setCanEditFile(boolean canEditFile) {
            CanEditFile = canEditFile;
        }

        /**
         * Pairs with CanViewProduct and, like every other flag, defaults to false when never set.
         */
        private boolean CanCreateProduct;

        public boolean isCanCreateProduct() {
            return CanCreateProduct;
        }

        public void setCanCreateProduct(boolean canCreateProduct) {
            CanCreateProduct = canCreateProduct;
        }
    }
}
