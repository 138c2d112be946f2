/*
 * Wraps a response whose payload is a list of HomePageDataWorkItemBean groups, together with an
 * error message and an integer result code; all three start at their defaults (null, 0, null), and
 * the setters keep the given references as they are.
 */
package com.elneto.esh.domain.home;

import java.util.List;

public class HomePageDataWorkBean {

    private String ErrorMsg;
    private int ResultCode;
    private List<HomePageDataWorkItemBean> ResultValue;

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

    public List<HomePageDataWorkItemBean> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<HomePageDataWorkItemBean> ResultValue) {
        this.ResultValue = ResultValue;
    }
}
