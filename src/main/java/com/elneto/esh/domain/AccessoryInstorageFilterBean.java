/*
 * Wraps filter options in the result code, error message and result value envelope;
 * ResultValueBean holds the category, state and warehouse option lists, each made of BaseFilter
 * entries.
 */
package com.elneto.esh.domain;

import com.elneto.esh.domain.base.BaseFilter;

import java.util.List;

public class AccessoryInstorageFilterBean {

    private int ResultCode;
    private String ErrorMsg;
    private ResultValueBean ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Has a single WarehouseList and no target-warehouse list, while
     * AccessoryInStorageFilterPostBean sends warehouselist and targetwarehouselist as separate
     * fields.
     */
    public static class ResultValueBean {
        /**
         * Each list stays null until set, and its getter returns the stored list by reference, not
         * a copy.
         */
        private List<BaseFilter> CategoryList;
        private List<BaseFilter> StateList;
        private List<BaseFilter> WarehouseList;

        public List<BaseFilter> getCategoryList() {
            return CategoryList;
        }

        public void setCategoryList(List<BaseFilter> CategoryList) {
            this.CategoryList = CategoryList;
        }

        public List<BaseFilter> getStateList() {
            return StateList;
        }

        public void setStateList(List<BaseFilter> StateList) {
            this.StateList = StateList;
        }

        public List<BaseFilter> getWarehouseList() {
            return WarehouseList;
        }

        public void setWarehouseList(List<BaseFilter> WarehouseList) {
            this.WarehouseList = WarehouseList;
        }

    }
}
