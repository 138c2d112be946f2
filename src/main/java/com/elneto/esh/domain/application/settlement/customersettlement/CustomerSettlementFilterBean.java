/*
 * Result envelope for settlement filter options: ErrorMsg, ResultCode and a ResultValueBean
 * holding three BaseFilter lists, for categories, customers and products, each with plain
 * accessors and no checks.
 */
package com.elneto.esh.domain.application.settlement.customersettlement;

import com.elneto.esh.domain.base.BaseFilter;

import java.io.Serializable;
import java.util.List;

public class CustomerSettlementFilterBean {

    private String ErrorMsg;
    private int ResultCode;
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
     * Only this nested class implements Serializable, not the outer envelope; Java serialization
     * of it also needs the list objects and their BaseFilter elements to be serializable, or
     * writing it throws NotSerializableException.
     */
    public static class ResultValueBean implements Serializable {

        private List<BaseFilter> CategoryList;

        private List<BaseFilter> CustomerList;

        private List<BaseFilter> ProductList;

        public List<BaseFilter> getCategoryList() {
            return CategoryList;
        }

        public List<BaseFilter> getCustomerList() {
            return CustomerList;
        }

        public List<BaseFilter> getProductList() {
            return ProductList;
        }

        public void setCategoryList(List<BaseFilter> CategoryList) {
            this.CategoryList = CategoryList;
        }

        public void setCustomerList(List<BaseFilter> CustomerList) {
            this.CustomerList = CustomerList;
        }

        public void setProductList(List<BaseFilter> ProductList) {
            this.ProductList = ProductList;
        }
    }
}
