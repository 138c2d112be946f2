/*
 * Carries a response made of an error message, an integer result code and a result value whose
 * only field is a list of BaseFilter entries for reminder processing states. It has the same outer
 * shape as ServicePlanFilterBean, but its own nested type with a single list.
 */
package com.elneto.esh.domain.application.product.serviceremind;

import com.elneto.esh.domain.base.BaseFilter;

import java.util.List;

public class ServiceRemindFilterBean {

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
        private List<BaseFilter> ProcessStateList;

        public List<BaseFilter> getProcessStateList() {
            return ProcessStateList;
        }

        public void setProcessStateList(List<BaseFilter> ProcessStateList) {
            this.ProcessStateList = ProcessStateList;
        }

    }
}
