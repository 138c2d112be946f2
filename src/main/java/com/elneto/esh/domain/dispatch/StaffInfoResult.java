/*
 * Wraps a list of StaffInfo with an error message and a result code. ErrorMsg is typed Object, so
 * callers must check its runtime type before treating it as text.
 */
package com.elneto.esh.domain.dispatch;

import java.util.List;

public class StaffInfoResult {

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
