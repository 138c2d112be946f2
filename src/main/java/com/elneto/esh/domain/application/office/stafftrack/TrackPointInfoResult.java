/*
 * Wraps one staff-track reply: an error message, an integer result code and a StaffTrackData
 * payload. Each field has a plain getter and setter, and nothing ties the code to whether the
 * payload is present.
 */
package com.elneto.esh.domain.application.office.stafftrack;

public class TrackPointInfoResult {
    private String ErrorMsg;

    private int ResultCode;

    private StaffTrackData ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public StaffTrackData getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setResultValue(StaffTrackData resultValue) {
        ResultValue = resultValue;
    }
}
