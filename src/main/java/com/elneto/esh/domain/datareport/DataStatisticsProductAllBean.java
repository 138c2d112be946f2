/*
 * Carries a status code, an error message and a list of per-product rows. Each row has an integer
 * count, an integer product id, and a name and type kept as strings.
 */
package com.elneto.esh.domain.datareport;

import java.util.List;

public class DataStatisticsProductAllBean {

    private String ErrorMsg;
    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {

        /**
         * Primitive ints default to 0, so a row whose count or id was never set reads as 0 rather
         * than null.
         */
        private int Count;
        private int ProductID;
        private String ProductName;
        private String ProductType;

        public int getCount() {
            return Count;
        }

        /**
         * The parameter differs from the field only by case, so the bare assignment reaches the
         * field.
         */
        public void setCount(int count) {
            Count = count;
        }

        public int getProductID() {
            return ProductID;
        }

        public void setProductID(int ProductID) {
            this.ProductID = ProductID;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        /**
         * ProductType is free text, and no fixed set of values is enforced.
         */
        public String getProductType() {
            return ProductType;
        }

        public void setProductType(String ProductType) {
            this.ProductType = ProductType;
        }
    }
}
