/*
 * Wraps a response as an int ResultCode, an ErrorMsg string and a list of AccessoryType entries.
 * Accessors only store and return the fields, leaving unset ones null or 0.
 */
package com.elneto.esh.domain;

import java.util.List;

public class AccessoryTypeResult {

    private int ResultCode;
    private String ErrorMsg;
    private List<AccessoryType> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<AccessoryType> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setResultValue(List<AccessoryType> resultValue) {
        ResultValue = resultValue;
    }
}
