/*
 * Carries two filter lists, product categories and service categories, inside ErrorMsg and
 * ResultCode, all held in a single ResultValueBean of BaseFilter entries. Accessors store and
 * return the same references without copying or checks.
 */
package com.elneto.esh.domain.application.settlement.netsettlementform;

import com.elneto.esh.domain.base.BaseFilter;

import java.util.List;

public class NetSettlementFormDetailFilterBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * A single object rather than a list as in NetSettlementFormDetailBean, so an unset value
     * reads null and both inner lists are reached through it.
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

    public static class ResultValueBean {
        private List<BaseFilter> ProductCategoryList;
        private List<BaseFilter> ServiceCategoryList;

        public List<BaseFilter> getProductCategoryList() {
            return ProductCategoryList;
        }

        public List<BaseFilter> getServiceCategoryList() {
            return ServiceCategoryList;
        }

        public void setProductCategoryList(List<BaseFilter> ProductCategoryList) {
            this.ProductCategoryList = ProductCategoryList;
        }

        public void setServiceCategoryList(List<BaseFilter> ServiceCategoryList) {
            this.ServiceCategoryList = ServiceCategoryList;
        }

    }
}
