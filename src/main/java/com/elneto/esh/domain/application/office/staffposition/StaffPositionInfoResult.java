/*
 * Wraps a position query result as an error message, an integer result code and one
 * StaffPositionData payload. The class does not relate the code to the payload, so callers must
 * handle a null ResultValue themselves.
 */
package com.elneto.esh.domain.application.office.staffposition;

/**
 * @desc 员工位置结果集
 */
public class StaffPositionInfoResult {

    private String ErrorMsg;
    private int ResultCode;
    private StaffPositionData ResultValue;


    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public StaffPositionData getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(StaffPositionData staffPositionData) {
        this.ResultValue = staffPositionData;
    }
}
