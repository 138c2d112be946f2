/*
 * Wraps a result code, an error message and one ResultValueBean whose only content is a list of
 * BaseFilter entries. It is filled by setters and read by getters.
 */
package com.elneto.esh.domain.application.accessory.accessorysell;

import com.elneto.esh.domain.base.BaseFilter;

import java.util.List;

public class AccessorySellFilterBean {

    /**
     * A single object here rather than a list, and null until it is set.
     */
    private ResultValueBean ResultValue;
    private String ErrorMsg;
    private int ResultCode;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public static class ResultValueBean {
        /**
         * Null until it is set. The setter keeps the caller's list without copying it.
         */
        private List<BaseFilter> StateList;


        public List<BaseFilter> getStateList() {
            return StateList;
        }

        public void setStateList(List<BaseFilter> StateList) {
            this.StateList = StateList;
        }


    }
}
