/*
 * Wraps an error message, a result code and a single DispatchOrderInfo, not a WorkerInfo, as its
 * result value. ErrorMsg is an Object, so its runtime type has to be checked before use.
 */
package com.elneto.esh.domain.dispatch;

public class WorkerInfoResult {

    private Object ErrorMsg;
    private int ResultCode;
    private DispatchOrderInfo ResultValue;

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public DispatchOrderInfo getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(Object ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(DispatchOrderInfo ResultValue) {
        this.ResultValue = ResultValue;
    }


}
