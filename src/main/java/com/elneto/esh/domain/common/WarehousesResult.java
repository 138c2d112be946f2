/*
 * Holds a response with a result code, an error message and a list of Warehouses records, exposed
 * through plain getters and setters with no checks between them.
 */
package com.elneto.esh.domain.common;

import java.util.List;

public class WarehousesResult {
    private List<Warehouses> ResultValue;
    private String ErrorMsg;
    private int ResultCode;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this result.
     */
    public List<Warehouses> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setResultValue(List<Warehouses> resultValue) {
        ResultValue = resultValue;
    }
}
