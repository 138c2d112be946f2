/*
 * Holds filter options as ErrorMsg and ResultCode wrapping a ResultValueBean with three lists of
 * BaseFilter entries, named for networks, service spaces and states. Accessors store and return
 * the same references with no copying, so each list is null until set.
 */
package com.elneto.esh.domain.application.settlement.netsettlementform;

import com.elneto.esh.domain.base.BaseFilter;

import java.io.Serializable;
import java.util.List;

public class NetSettlementFormFilterBean {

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
     * Implements Serializable, yet serializing succeeds only if each list and every BaseFilter
     * entry in it is serializable at run time, which depends on the list implementation and on
     * BaseFilter.
     */
    public static class ResultValueBean implements Serializable {
        private List<BaseFilter> NetWorkList;
        private List<BaseFilter> ServiceSpaceList;
        private List<BaseFilter> StateList;

        public List<BaseFilter> getNetWorkList() {
            return NetWorkList;
        }

        public List<BaseFilter> getServiceSpaceList() {
            return ServiceSpaceList;
        }

        public List<BaseFilter> getStateList() {
            return StateList;
        }

        public void setNetWorkList(List<BaseFilter> NetWorkList) {
            this.NetWorkList = NetWorkList;
        }

        public void setServiceSpaceList(List<BaseFilter> ServiceSpaceList) {
            this.ServiceSpaceList = ServiceSpaceList;
        }

        public void setStateList(List<BaseFilter> StateList) {
            this.StateList = StateList;
        }
    }
}
