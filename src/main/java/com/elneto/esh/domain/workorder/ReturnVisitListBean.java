/*
 * Wraps a list of ReturnVisitBean entries with an error message and an integer result code,
 * exposed through plain getters and setters.
 */
package com.elneto.esh.domain.workorder;

import java.util.List;

public class ReturnVisitListBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set; the getter returns the stored list itself, so callers that share it see each
     * other's changes.
     */
    private List<ReturnVisitBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<ReturnVisitBean> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<ReturnVisitBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

}
