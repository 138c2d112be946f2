/*
 * Wraps a result code, an error message and a list of BaseKeyValueBean entries returned together.
 */
package com.elneto.esh.domain.base;

import java.io.Serializable;
import java.util.List;

public class BaseKeyValueResultBean implements Serializable {
    private String ErrorMsg;
    private int ResultCode;
    /**
     * Stays null until setResultValue runs, so an absent list differs from an empty one and
     * callers must check for null before iterating.
     */
    private List<BaseKeyValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<BaseKeyValueBean> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setResultValue(List<BaseKeyValueBean> resultValue) {
        ResultValue = resultValue;
    }
}
