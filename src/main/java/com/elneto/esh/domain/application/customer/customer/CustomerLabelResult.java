/*
 * Holds a response envelope with an error message, a result code and a list of CustomerLabel
 * entries. The plain accessors share references without copying, so the list stays null until it
 * is set.
 */
package com.elneto.esh.domain.application.customer.customer;

import java.util.List;

public class CustomerLabelResult {

    private String ErrorMsg;
    private int ResultCode;
    private List<CustomerLabel> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<CustomerLabel> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<CustomerLabel> ResultValue) {
        this.ResultValue = ResultValue;
    }

}
