/*
 * Generic response holder with a result code, an error message and a typed payload; isSuccess is
 * its only logic.
 */
package com.elneto.esh.domain.common;

public class ApiResponse<T> {
    private String ErrorMsg;
    private int ResultCode;
    private T data;

    public T getData() {
        return data;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * True only for a code of exactly 200; an unset code stays at 0 and reads as failure.
     */
    public boolean isSuccess() {
        if (ResultCode == 200) {
            return true;
        }
        return false;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }
}
