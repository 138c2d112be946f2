/*
 * Carries the option lists used to filter settlement rows, wrapped with an error message and an
 * integer result code. Unlike the list-returning wrappers in this package, ResultValue here is a
 * single nested object, and each of its five fields is a list of BaseFilter entries. All accessors
 * store and return references directly, with no copying or checks.
 */
package com.elneto.esh.domain.application.settlement.customersettlementform;

import com.elneto.esh.domain.base.BaseFilter;

import java.io.Serializable;
import java.util.List;

public class CustomerSettlementFormFilterBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * A single object rather than a list. It reads null until set, so
     * getResultValue().getCategoryList() on a fresh wrapper throws NullPointerException.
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

    /**
     * Implements Serializable although the outer wrapper does not. Serializing it also requires
     * the BaseFilter entries in its lists to be serializable.
     */
    public static class ResultValueBean implements Serializable{
        private List<BaseFilter> CategoryList;
        private List<BaseFilter> StatementTypeList;
        private List<BaseFilter> StatementStateList;
        private List<BaseFilter> GuaranteedStateList;
        /**
         * Holds a list of BaseFilter entries, typed the same as the other four fields.
         */
        private List<BaseFilter> ServiceStaffID;

        public List<BaseFilter> getCategoryList() {
            return CategoryList;
        }

        public List<BaseFilter> getStatementTypeList() {
            return StatementTypeList;
        }

        public List<BaseFilter> getStatementStateList() {
            return StatementStateList;
        }

        public List<BaseFilter> getGuaranteedStateList() {
            return GuaranteedStateList;
        }

        public List<BaseFilter> getServiceStaffID() {
            return ServiceStaffID;
        }

        public void setCategoryList(List<BaseFilter> CategoryList) {
            this.CategoryList = CategoryList;
        }

        public void setStatementTypeList(List<BaseFilter> StatementTypeList) {
            this.StatementTypeList = StatementTypeList;
        }

        public void setStatementStateList(List<BaseFilter> StatementStateList) {
            this.StatementStateList = StatementStateList;
        }

        public void setGuaranteedStateList(List<BaseFilter> GuaranteedStateList) {
            this.GuaranteedStateList = GuaranteedStateList;
        }

        public void setServiceStaffID(List<BaseFilter> ServiceStaffID) {
            this.ServiceStaffID = ServiceStaffID;
        }
    }
}
