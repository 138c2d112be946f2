/*
 * Generic result holder that pairs a numeric result code and an error message with a typed return
 * value.
 */
package com.elneto.esh.base;

public class BaseResponse<T> {
    private int ResultCode; //错误代码
    private String ErrorMsg;        //错误描述
    private T ResultValue;      //返回值

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public T getResultValue() {
        return ResultValue;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Code 0 alone means success, and a new instance starts at 0, so it reports success until a
     * code is set.
     */
    public boolean isSuccess(){
        return ResultCode == 0;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResultValue(T resultValue) {
        ResultValue = resultValue;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }
}
