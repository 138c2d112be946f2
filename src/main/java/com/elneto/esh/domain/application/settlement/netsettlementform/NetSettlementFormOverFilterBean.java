/*
 * Holds a result envelope whose payload is a single ResultValueBean rather than a list, and that
 * payload only wraps a list of BaseFilter entries. No method checks or changes the values it
 * stores.
 */
package com.elneto.esh.domain.application.settlement.netsettlementform;

import com.elneto.esh.domain.base.BaseFilter;

import java.util.List;

public class NetSettlementFormOverFilterBean {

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
         * The list is stored and returned by reference, and it is null until setNetWorkList runs.
         */
        private List<BaseFilter> NetWorkList;

        public List<BaseFilter> getNetWorkList() {
            return NetWorkList;
        }

        public void setNetWorkList(List<BaseFilter> NetWorkList) {
            this.NetWorkList = NetWorkList;
        }
    }
}
