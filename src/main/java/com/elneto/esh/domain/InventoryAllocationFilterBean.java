/*
 * Result envelope whose single value holds two lists of BaseFilter objects, WarehouseList and
 * TargetWarehouseList. The classes only store and return these references.
 */
package com.elneto.esh.domain;

import com.elneto.esh.domain.base.BaseFilter;

import java.util.List;

public class InventoryAllocationFilterBean {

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
     * Both lists start null and are independent of each other. Nothing ties an entry in one to an
     * entry in the other or removes duplicates between them.
     */
    public static class ResultValueBean {
        private List<BaseFilter> WarehouseList;
        private List<BaseFilter> TargetWarehouseList;

        public List<BaseFilter> getWarehouseList() {
            return WarehouseList;
        }

        public List<BaseFilter> getTargetWarehouseList() {
            return TargetWarehouseList;
        }

        public void setWarehouseList(List<BaseFilter> WarehouseList) {
            this.WarehouseList = WarehouseList;
        }

        public void setTargetWarehouseList(List<BaseFilter> TargetWarehouseList) {
            this.TargetWarehouseList = TargetWarehouseList;
        }
    }
}
