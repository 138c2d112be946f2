/*
 * Wraps one response as an int ResultCode, an ErrorMsg string and a list of AccessoryItemDetail in
 * ResultValue. Accessors only store and return fields, so an unset list stays null rather than
 * empty.
 */
package com.elneto.esh.domain;

import java.util.List;

/**
 * 可用配件列表
 * 实体
 */

public class AccessoryResult {
    private int ResultCode;
    private String ErrorMsg;
    private List<AccessoryItemDetail> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<AccessoryItemDetail> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setResultValue(List<AccessoryItemDetail> resultValue) {
        ResultValue = resultValue;
    }
}
