/*
 * Wraps a response whose payload is a plain list of HomePageDataStaffItemBean groups, alongside an
 * error message and an integer result code; the fields start as null, 0 and null, and the setters
 * keep the references they are given without copying.
 */
package com.elneto.esh.domain.home;

import java.util.List;

public class HomePageDataStaffBean {

    private String ErrorMsg;
    private int ResultCode;
    private List<HomePageDataStaffItemBean> ResultValue;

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

    public List<HomePageDataStaffItemBean> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<HomePageDataStaffItemBean> ResultValue) {
        this.ResultValue = ResultValue;
    }
}
