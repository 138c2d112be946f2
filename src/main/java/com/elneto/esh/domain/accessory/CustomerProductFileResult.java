/*
 * Wraps a response of an error message, an int result code and a list of CustomerProductFile
 * records.
 */
package com.elneto.esh.domain.accessory;

import java.util.List;

public class CustomerProductFileResult {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Held by reference, so the list passed to setResultValue is the one getResultValue returns.
     * It is null until set.
     */
    private List<CustomerProductFile> ResultValue;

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

    public List<CustomerProductFile> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<CustomerProductFile> ResultValueBeans) {
        this.ResultValue = ResultValueBeans;
    }
}
