/*
 * Wraps one ConstractInfo as ResultValue alongside a numeric ResultCode and an ErrorMsg text, with
 * plain accessors and no validation; ResultValue stays null and ResultCode 0 until they are set.
 */
package com.elneto.esh.domain.application.customer.contact;

public class ConstractInfoResult {

    private int ResultCode;
    private ConstractInfo ResultValue;
    private String ErrorMsg;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ConstractInfo getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setResultValue(ConstractInfo resultValue) {
        ResultValue = resultValue;
    }
}
