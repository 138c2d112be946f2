/*
 * Holds a response carrying filter choices: result code, error message and one ResultValueBean
 * that groups two lists of BaseFilter entries, one for categories and one for states.
 */
package com.elneto.esh.domain.application.customer.project;

import com.elneto.esh.domain.base.BaseFilter;

import java.io.Serializable;
import java.util.List;

public class ProjectFilterBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * A single object that is null until set, so callers must check it before reaching either
     * list.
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

    public static class ResultValueBean implements Serializable{
        private List<BaseFilter> CategoryList;
        private List<BaseFilter> StateList;

        /**
         * Returns the stored list reference, not a copy.
         */
        public List<BaseFilter> getCategoryList() {
            return CategoryList;
        }

        public List<BaseFilter> getStateList() {
            return StateList;
        }

        public void setCategoryList(List<BaseFilter> CategoryList) {
            this.CategoryList = CategoryList;
        }

        public void setStateList(List<BaseFilter> StateList) {
            this.StateList = StateList;
        }

    }
}
