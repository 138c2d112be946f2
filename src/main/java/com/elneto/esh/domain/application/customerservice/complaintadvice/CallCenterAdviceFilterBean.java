/*
 * Holds a result code, an error message and a ResultValueBean whose only content is ChannlList, a
 * list of BaseFilter items. Fields are stored and returned as given. The list starts null and is
 * kept by reference, so a caller's later edits to it show through the getter.
 */
package com.elneto.esh.domain.application.customerservice.complaintadvice;

import com.elneto.esh.domain.base.BaseFilter;

import java.util.List;

public class CallCenterAdviceFilterBean {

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
        private List<BaseFilter> ChannlList;

        public List<BaseFilter> getChannlList() {
            return ChannlList;
        }

        public void setChannlList(List<BaseFilter> ChannlList) {
            this.ChannlList = ChannlList;
        }
    }
}
