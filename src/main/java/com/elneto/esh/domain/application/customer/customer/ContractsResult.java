/*
 * Holds a response envelope with an error message and a list of ConstractInfo entries. The plain
 * accessors store and return the same references without copying or null checks, so the list stays
 * null until it is set.
 */
package com.elneto.esh.domain.application.customer.customer;

import com.elneto.esh.domain.application.customer.contact.ConstractInfo;

import java.util.List;

public class ContractsResult {

    private String ErrorMsg;
    private int ResultCode;
    private List<ConstractInfo> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public List<ConstractInfo> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResultValue(List<ConstractInfo> resultValue) {
        ResultValue = resultValue;
    }

}
