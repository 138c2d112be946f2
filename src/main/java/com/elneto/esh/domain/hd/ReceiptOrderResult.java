/*
 * Wraps a reply listing receipt form fields: an error message, an integer result code and a list
 * of ReceiptOrderInfo entries. Its getters and setters return and store the same list reference.
 */
package com.elneto.esh.domain.hd;

import java.util.List;

public class ReceiptOrderResult {
    private String ErrorMsg;
    private int ResultCode;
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
