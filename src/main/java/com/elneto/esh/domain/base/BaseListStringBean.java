/*
 * Wraps a result code and error message around a list of strings, each held in a plain field with
 * a getter and setter.
 */
package com.elneto.esh.domain.base;

import java.util.List;

public class BaseListStringBean {
    private int ResultCode;
    private String ErrorMsg;
    /**
     * Null until set; the setter keeps the caller's list reference rather than a copy.
     */
    private List<String> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<String> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setResultValue(List<String> resultValue) {
        ResultValue = resultValue;
    }
}
