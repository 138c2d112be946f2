/*
 * Holds one reply envelope: an error message, an integer result code and a list of
 * ReceiptOrderInfo records. Each value is set and read through plain accessors with no checks or
 * copying.
 */
package com.elneto.esh.domain.workorder;

import java.util.List;

public class ReceiptOrderResult {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Stays null until setResultValue is called, so callers should check it before iterating.
     */
    private List<ReceiptOrderInfo> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<ReceiptOrderInfo> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<ReceiptOrderInfo> ResultValue) {
        this.ResultValue = ResultValue;
    }

}
