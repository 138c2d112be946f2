/*
 * Carries certificate filter options: one nested bean holding a list of BaseFilter state entries,
 * wrapped with an error message and an integer result code. Only the nested bean is Serializable,
 * so it can be handed on by itself where a Serializable is required and the outer wrapper cannot.
 */
package com.elneto.esh.domain.application.organization.certificate;

import com.elneto.esh.domain.base.BaseFilter;

import java.io.Serializable;
import java.util.List;

public class CertificateFilterBean {

    private String ErrorMsg;
    private int ResultCode;
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean implements Serializable {
        /**
         * Null until set. The setter stores the caller's list itself, so later changes to that
         * list are visible here.
         */
        private List<BaseFilter> StateList;

        public List<BaseFilter> getStateList() {
            return StateList;
        }

        public void setStateList(List<BaseFilter> stateList) {
            StateList = stateList;
        }

    }
}
