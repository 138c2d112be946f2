/*
 * Wraps one response as an error message, an integer result code and a single ResultValueBean
 * record, where ProductQrCodeBean carries a list of them. The record is a flat set of strings plus
 * one int state. Every accessor only passes a reference or value in or out, so no field is checked
 * against or computed from another.
 */
package com.elneto.esh.domain.application.product.qrcode;

public class ProductQrCodeDetailBean {

    /**
     * Null until setErrorMsg is called.
     */
    private String ErrorMsg;
    /**
     * Primitive int, so an unset code reads 0, with no way to tell it from an explicit 0.
     */
    private int ResultCode;
    /**
     * Null until set, so calling getResultValue().getID() on a fresh instance throws
     * NullPointerException.
     */
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored record itself, so setters called on the returned object change this
     * wrapper's data.
     */
    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    /**
     * Keeps the caller's object by reference, so later changes to it show through getResultValue.
     */
    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Static nested class with the same fields as ProductQrCodeBean.ResultValueBean, yet a
     * distinct type. A record from that list cannot be passed here without copying each field
     * across.
     */
    public static class ResultValueBean {

        /**
         * All fields but RelationState are strings stored as given, so CreateTime and RelationTime
         * are never parsed, and AccessLink is kept as plain text.
         */
        private String ID;
        private String Number;
        private String AccessLink;
        private String CreateTime;
        private String CustomerNumber;
        private String CustomerName;
        private String CustomerProductNumber;
        private String CustomerProductID;
        private String ServiceSpaceID;
        private String CreateID;
        private String CreateName;
        private String CustomerID;
        private String RelationStaffID;
        private String RelationStaffName;
        private String ProductNumber;
        private String ProductName;
        private String ProductType;
        /**
         * Primitive int defaulting to 0. RelationStateName and RelationStateClass are independent
         * strings not derived from it.
         */
        private int RelationState;
        private String RelationStateName;
        private String RelationStateClass;
        private String RelationTime;

        public String getID() {
            return ID;
        }

        public String getNumber() {
            return Number;
        }

        public String getAccessLink() {
            return AccessLink;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getCustomerNumber() {
            return CustomerNumber;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getCustomerProductNumber() {
            return CustomerProductNumber;
        }

        public String getCustomerProductID() {
            return CustomerProductID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getCreateID() {
            return CreateID;
        }

        public String getCreateName() {
            return CreateName;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public String getRelationStaffID() {
            return RelationStaffID;
        }

        public String getRelationStaffName() {
            return RelationStaffName;
        }

        public String getProductNumber() {
            return ProductNumber;
        }

        public String getProductName() {
            return ProductName;
        }

        public String getProductType() {
            return ProductType;
        }

        /**
         * Returns the raw int; no mapping to RelationStateName or RelationStateClass happens here.
         */
        public int getRelationState() {
            return RelationState;
        }

        public String getRelationStateName() {
            return RelationStateName;
        }

        public String getRelationStateClass() {
            return RelationStateClass;
        }

        public String getRelationTime() {
            return RelationTime;
        }

        /**
         * No validation: null and empty strings are stored unchanged, as in every setter of this
         * record.
         */
        public void setID(String ID) {
            this.ID = ID;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setAccessLink(String AccessLink) {
            this.AccessLink = AccessLink;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setCustomerNumber(String CustomerNumber) {
            this.CustomerNumber = CustomerNumber;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public void setCustomerProductNumber(String CustomerProductNumber) {
            this.CustomerProductNumber = CustomerProductNumber;
        }

        public void setCustomerProductID(String CustomerProductID) {
            this.CustomerProductID = CustomerProductID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setCreateID(String CreateID) {
            this.CreateID = CreateID;
        }

        public void setCreateName(String CreateName) {
            this.CreateName = CreateName;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public void setRelationStaffID(String RelationStaffID) {
            this.RelationStaffID = RelationStaffID;
        }

        public void setRelationStaffName(String RelationStaffName) {
            this.RelationStaffName = RelationStaffName;
        }

        public void setProductNumber(String ProductNumber) {
            this.ProductNumber = ProductNumber;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public void setProductType(String ProductType) {
            this.ProductType = ProductType;
        }

        /**
         * Changes only this int. The name and class strings keep their old values until their own
         * setters run.
         */
        public void setRelationState(int RelationState) {
            this.RelationState = RelationState;
        }

        public void setRelationStateName(String RelationStateName) {
            this.RelationStateName = RelationStateName;
        }

        public void setRelationStateClass(String RelationStateClass) {
            this.RelationStateClass = RelationStateClass;
        }

        public void setRelationTime(String RelationTime) {
            this.RelationTime = RelationTime;
        }
    }

}
