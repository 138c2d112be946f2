/*
 * Holds a result code, an error message and one ResultValueBean whose ten fields are stored and
 * returned exactly as given, with no checks.
 */
package com.elneto.esh.domain.common;

public class ProductSerialNumberInfo {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * ResultValue is a single object rather than a list, and it is null until set, so readers must
     * check it before use.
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
     * Implements neither Serializable nor Parcelable, unlike ServiceItem and the payload classes
     * of OrganizeInventoryBean, so it cannot be put through either mechanism as it stands.
     */
    public static class ResultValueBean {

        /**
         * Every id, including SerialNumber, is kept as a String with no parsing or format check.
         */
        private String ID;
        private String SerialNumber;
        private String ProductID;
        private String ProductName;
        private String ProductType;
        private String CategoryID;
        private String CustomerID;
        private String CustomerName;
        private String CustomerProductID;
        /**
         * GuaranteedState defaults to 0 when never set, so a 0 here cannot be told apart from an
         * explicit 0.
         */
        private int GuaranteedState;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getSerialNumber() {
            return SerialNumber;
        }

        public void setSerialNumber(String SerialNumber) {
            this.SerialNumber = SerialNumber;
        }

        public String getProductID() {
            return ProductID;
        }

        public void setProductID(String ProductID) {
            this.ProductID = ProductID;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getCategoryID() {
            return CategoryID;
        }

        public void setCategoryID(String CategoryID) {
            this.CategoryID = CategoryID;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public String getCustomerProductID() {
            return CustomerProductID;
        }

        public void setCustomerProductID(String CustomerProductID) {
            this.CustomerProductID = CustomerProductID;
        }

        public int getGuaranteedState() {
            return GuaranteedState;
        }

        public void setGuaranteedState(int GuaranteedState) {
            this.GuaranteedState = GuaranteedState;
        }

        public String getProductType() {
            return ProductType;
        }

        /**
         * The parameter differs from the field only in the case of its first letter, so the bare
         * assignment reaches the field without this.
         */
        public void setProductType(String productType) {
            ProductType = productType;
        }
    }
}
