/*
 * Holds a document-detail reply with ErrorMsg, ResultCode and a list of SelectValue items, through
 * plain accessors only. An absent ResultValue leaves the list null, and an absent ResultCode
 * leaves it 0.
 */
package com.elneto.esh.domain.workorder;

import java.util.List;

/**
 * 单据详情 接收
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

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setResultValue(List<SelectValue> resultValue) {
        ResultValue = resultValue;
    }
}
