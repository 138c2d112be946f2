/*
 * Result envelope whose value is a plain list of strings, alongside an error message and an
 * integer result code; it only stores and returns what it is given.
 */
package com.elneto.esh.domain;

import java.util.List;

public class ImageUploadResult {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set. The list is returned by reference, not copied.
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

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<String> ResultValue) {
        this.ResultValue = ResultValue;
    }
}
