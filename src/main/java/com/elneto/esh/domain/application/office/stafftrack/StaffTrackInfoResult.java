/*
 * Wraps a staff track query response: an error message, an integer result code and a list of
 * StaffTrackInfo entries. No check links the code to the list, so a null or empty ResultValue
 * reaches callers unchanged.
 */
package com.elneto.esh.domain.application.office.stafftrack;

import java.util.List;

/**
 * 得到员工轨迹数据结果集
 */
public class StaffTrackInfoResult {

    private String ErrorMsg;
    private int ResultCode;
    private List<StaffTrackInfo> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<StaffTrackInfo> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<StaffTrackInfo> ResultValue) {
        this.ResultValue = ResultValue;
    }
}
