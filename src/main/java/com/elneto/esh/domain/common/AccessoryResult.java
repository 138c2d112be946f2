package com.elneto.esh.domain.common;

import java.util.List;

/**
 * Models a response of a result code, an error message and a flat list of AccessoryItemDetail,
 * with the same fields and types as the outer AccessorySearchBean; the list stays null until
 * setResultValue is called.
 */
public class AccessoryResult {

    private int ResultCode;
    private String ErrorMsg;
    private List<AccessoryItemDetail> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public List<AccessoryItemDetail> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<AccessoryItemDetail> ResultValue) {
        this.ResultValue = ResultValue;
    }
}
