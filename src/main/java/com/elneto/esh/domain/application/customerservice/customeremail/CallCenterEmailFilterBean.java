/*
 * Holds a result code, an error message and a ResultValueBean whose only member is StateList, a
 * list of BaseFilter items. It mirrors the advice filter bean, with StateList in place of
 * ChannlList. Values are stored and returned by reference, and an unset list or message stays null
 * while the code reads 0.
 */
package com.elneto.esh.domain.application.customerservice.customeremail;

import com.elneto.esh.domain.base.BaseFilter;

import java.util.List;

public class CallCenterEmailFilterBean {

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
        private List<BaseFilter> StateList;

        public List<BaseFilter> getStateList() {
            return StateList;
        }

        public void setStateList(List<BaseFilter> StateList) {
            this.StateList = StateList;
        }
    }
}
