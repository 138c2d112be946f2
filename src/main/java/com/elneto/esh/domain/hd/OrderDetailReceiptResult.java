/*
 * Holds one receipt-detail reply as an error message, an integer result code and a list of
 * SelectValue entries. Each field is read and written by a direct getter and setter, with no
 * copying or checks.
 */
package com.elneto.esh.domain.hd;

import java.util.List;

/**
 * 回单详情bean
 */

public class OrderDetailReceiptResult {
    private String ErrorMsg;
    private int ResultCode;
    private List<SelectValue> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<SelectValue> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<SelectValue> ResultValue) {
        this.ResultValue = ResultValue;
    }
}
