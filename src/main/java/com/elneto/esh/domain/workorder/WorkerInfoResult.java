/*
 * Wraps a DispatchOrderInfo result with a code and an error message; DispatchOrderInfo resolves
 * from this package since it is not imported.
 */
package com.elneto.esh.domain.workorder;

public class WorkerInfoResult {

    /**
     * Typed Object, unlike the String ErrorMsg of the sibling envelopes, so callers must check its
     * type before use.
     */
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
