/*
 * Holds the reply to a warehouse-in filter-options request: a result code, an error message and a
 * ResultValueBean with warehouse, category and state lists of BaseFilter. Its result has the same
 * three lists as AccessoryInStorageInfoFilterBean, only in a different order, which has no effect
 * on behaviour. All fields are plain holders with no checks or copies.
 */
package com.elneto.esh.domain.application.accessory.accessoryinwarehouse;

import com.elneto.esh.domain.base.BaseFilter;

import java.util.List;

/**
 * 配件入库筛选项查询接口返回实体对象
 */

public class AccessoryInstorageFilterBean {

    /**
     * Primitive int, so an unset code reads as 0, while ErrorMsg and ResultValue read as null.
     */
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

    public static class ResultValueBean {
        /**
         * Each list is null until set and returned without copying, so edits through a getter's
         * result change this bean.
         */
        private List<BaseFilter> WarehouseList;
        private List<BaseFilter> CategoryList;
        private List<BaseFilter> StateList;

        public List<BaseFilter> getWarehouseList() {
            return WarehouseList;
        }

        public void setWarehouseList(List<BaseFilter> WarehouseList) {
            this.WarehouseList = WarehouseList;
        }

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
    }
}
