/*
 * Holds a filter-options response in the same envelope shape as the contract detail: an error
 * message, a result code and a ResultValueBean. The inner bean carries two lists of BaseFilter,
 * TypeList and StatusList. Each list is null until set, and each setter stores the reference it is
 * given.
 */
package com.elneto.esh.domain.application.customer.contract;

import com.elneto.esh.domain.base.BaseFilter;

import java.io.Serializable;
import java.util.List;

public class CustomerContractFilterBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * The outer class name qualifies the type to point at this file's own nested ResultValueBean;
     * the detail bean in the same package declares a nested class with the same simple name.
     */
    private CustomerContractFilterBean.ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public CustomerContractFilterBean.ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(CustomerContractFilterBean.ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean implements Serializable {

        private List<BaseFilter> TypeList;
        private List<BaseFilter> StatusList;

        public List<BaseFilter> getTypeList() {
            return TypeList;
        }

        public void setTypeList(List<BaseFilter> typeList) {
            this.TypeList = typeList;
        }

        public List<BaseFilter> getStatusList() {
            return StatusList;
        }

        public void setStatusList(List<BaseFilter> statusList) {
            this.StatusList = statusList;
        }
    }
}
