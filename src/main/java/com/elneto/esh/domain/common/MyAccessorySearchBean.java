/*
 * Holds a search response: result code, error message and a ResultValueBean with the integers
 * StockType and Type plus three AccessoryItemDetail lists named Category, ProductCategory and
 * accessoryStock. Fields are plain storage behind accessors; nothing filters or derives values. In
 * the sample above Category is null while ProductCategory holds five entries of ID, Name and
 * IsNext, so any of the lists may be null and each needs its own check before use.
 */
package com.elneto.esh.domain.common;

import java.util.List;

public class MyAccessorySearchBean {

    /**
     * ErrorMsg :
     * ResultCode : 1
     * ResultValue : {"Category":null,"ProductCategory":[{"ID":"0c77ac1f-2864-41fe-9429-339ae2abf9ef","Name":"联想","IsNext":true},{"ID":"cbb27f6b-98dd-4ce3-b1ad-2854918397fe","Name":"华为","IsNext":true},{"ID":"6bb37efb-9d03-4eef-a10d-e34291c26cfc","Name":"测试品牌W","IsNext":true},{"ID":"0d0c1daf-b5b2-4c8b-80c1-9bd04220935d","Name":"苹果","IsNext":true},{"ID":"b415145a-368c-416b-a044-059808a33825","Name":"dell","IsNext":true}],"StockType":1,"Type":1}
     */

    private String ErrorMsg;
    private int ResultCode;
    private ResultValueBean ResultValue;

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

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Static nested class, so unlike the payload of MyAccessoryChooseAccessoryBean it can be
     * created without an outer instance.
     */
    public static class ResultValueBean {
        /**
         * Category : null
         * ProductCategory : [{"ID":"0c77ac1f-2864-41fe-9429-339ae2abf9ef","Name":"联想","IsNext":true},{"ID":"cbb27f6b-98dd-4ce3-b1ad-2854918397fe","Name":"华为","IsNext":true},{"ID":"6bb37efb-9d03-4eef-a10d-e34291c26cfc","Name":"测试品牌W","IsNext":true},{"ID":"0d0c1daf-b5b2-4c8b-80c1-9bd04220935d","Name":"苹果","IsNext":true},{"ID":"b415145a-368c-416b-a044-059808a33825","Name":"dell","IsNext":true}]
         * StockType : 1
         * Type : 1
         */

        private int StockType;
        /**
         * StockType and Type are bare ints; both are 1 in the sample, and no meaning for other
         * values is defined here.
         */
        private int Type;
        private List<AccessoryItemDetail> Category;
        /**
         * Sample entries carry only ID, Name and IsNext, so the AccessoryItemDetail objects in
         * this list hold those three values and nothing else from the response.
         */
        private List<AccessoryItemDetail> ProductCategory;
        /**
         * Absent from the sample response; it stays null unless something calls setAccessoryStock.
         */
        private List<AccessoryItemDetail> accessoryStock;

        public List<AccessoryItemDetail> getCategory() {
            return Category;
        }

        public void setCategory(List<AccessoryItemDetail> Category) {
            this.Category = Category;
        }

        public List<AccessoryItemDetail> getProductCategory() {
            return ProductCategory;
        }

        public void setProductCategory(List<AccessoryItemDetail> ProductCategory) {
            this.ProductCategory = ProductCategory;
        }

        public int getStockType() {
            return StockType;
        }

        public void setStockType(int StockType) {
            this.StockType = StockType;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public List<AccessoryItemDetail> getAccessoryStock() {
            return accessoryStock;
        }

        public void setAccessoryStock(List<AccessoryItemDetail> accessoryStock) {
            this.accessoryStock = accessoryStock;
        }
    }
}
