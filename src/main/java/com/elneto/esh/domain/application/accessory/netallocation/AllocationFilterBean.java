/*
 * Carries the reply that supplies filter choices for allocation orders: an error message, a result
 * code and a ResultValueBean holding four lists of BaseFilter options. Values go in through
 * setters and come out unchanged through getters, with no checks. Only the nested ResultValueBean
 * implements Serializable, so the wrapper itself cannot go through Java serialization.
 */
package com.elneto.esh.domain.application.accessory.netallocation;

import com.elneto.esh.domain.base.BaseFilter;

import java.io.Serializable;
import java.util.List;

/**
 * 用途: 配件调拨单筛选
 */
public class AllocationFilterBean {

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
     * Java serialization of this class also writes each BaseFilter element, so every element
     * present at that time must itself be serializable, or the write fails with
     * NotSerializableException.
     */
    public static class ResultValueBean implements Serializable{

        private List<BaseFilter> AccessoryTypeList;
        private List<BaseFilter> AllocationStateList;
        private List<BaseFilter> RequestNetworkList;
        private List<BaseFilter> TypeList;

        /**
         * Returns the stored list reference, or null if it was never set.
         */
        public List<BaseFilter> getAccessoryTypeList() {
            return AccessoryTypeList;
        }

        public List<BaseFilter> getAllocationStateList() {
            return AllocationStateList;
        }

        public List<BaseFilter> getRequestNetworkList() {
            return RequestNetworkList;
        }

        public List<BaseFilter> getTypeList() {
            return TypeList;
        }

        public void setAccessoryTypeList(List<BaseFilter> accessoryTypeList) {
            AccessoryTypeList = accessoryTypeList;
        }

        public void setAllocationStateList(List<BaseFilter> allocationStateList) {
            AllocationStateList = allocationStateList;
        }

        public void setRequestNetworkList(List<BaseFilter> requestNetworkList) {
            RequestNetworkList = requestNetworkList;
        }

        public void setTypeList(List<BaseFilter> typeList) {
            TypeList = typeList;
        }

    }
}
