/*
 * Holds a result made of an error message, an integer result code and a list of StaffInfo entries.
 */
package com.elneto.esh.domain.common;

import java.util.List;

/**
 * 地图人员信息返回对象
 */

public class StaffInfoResult {

    /**
     * Typed as Object rather than String, so callers must cast it or call toString to read it as
     * text.
     */
    private Object ErrorMsg;
    private int ResultCode;
    private List<StaffInfo> ResultValue;

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<StaffInfo> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(Object ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<StaffInfo> ResultValue) {
        this.ResultValue = ResultValue;
    }
}
