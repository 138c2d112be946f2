/*
 * Carries a reply envelope whose payload is a single count: an error message, a result code and an
 * int value.
 */
package com.elneto.esh.domain.workorder;

public class ReceptingWorkOrderCountBean {
    private String ErrorMsg;
    private int ResultCode;
    /**
     * An int, so an unset value reads as 0 and cannot be told apart from a real count of zero.
     */
    private int ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public int getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(int ResultValue) {
        this.ResultValue = ResultValue;
    }
}
