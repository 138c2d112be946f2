/*
 * Pairs one TrackTime payload with an error message and an integer result code. The class never
 * inspects the code, so callers decide when the payload may be null or used.
 */
package com.elneto.esh.domain.application.office.stafftrack;

public class TrackTimeResult {
    private String ErrorMsg;

    private int ResultCode;

    private TrackTime ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public TrackTime getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setResultValue(TrackTime resultValue) {
        ResultValue = resultValue;
    }
}
