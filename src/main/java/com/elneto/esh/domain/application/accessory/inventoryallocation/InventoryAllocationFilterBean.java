/*
 * Models a reply holding warehouse choices for inventory allocation. An error message and an
 * integer result code wrap a ResultValueBean, which holds two BaseFilter lists: WarehouseList and
 * TargetWarehouseList. Both lists are null until set, and each setter stores the reference it is
 * given.
 */
package com.elneto.esh.domain.application.accessory.inventoryallocation;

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

    public static class ResultValueBean {
        /**
         * Both lists share the BaseFilter element type, so code written for the entries of one
         * list also works on the other.
         */
        private List<BaseFilter> TargetWarehouseList;
        private List<BaseFilter> WarehouseList;

        public List<BaseFilter> getTargetWarehouseList() {
            return TargetWarehouseList;
        }

        public List<BaseFilter> getWarehouseList() {
            return WarehouseList;
        }

        public void setTargetWarehouseList(List<BaseFilter> TargetWarehouseList) {
            this.TargetWarehouseList = TargetWarehouseList;
        }

        public void setWarehouseList(List<BaseFilter> WarehouseList) {
            this.WarehouseList = WarehouseList;
        }
    }
}
