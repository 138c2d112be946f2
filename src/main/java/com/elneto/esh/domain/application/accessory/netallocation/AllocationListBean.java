/*
 * Wraps a list reply of allocation orders: an error message, a result code and a list of
 * AllocationBean entries, with plain getters and setters.
 */
package com.elneto.esh.domain.application.accessory.netallocation;

import java.util.List;

/**
 * 用途: 配件调拨列表Bean
 */
public class AllocationListBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set; an empty list and an unset list are different states.
     */
    private List<AllocationBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<AllocationBean> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setResultValue(List<AllocationBean> resultValue) {
        ResultValue = resultValue;
    }

    public static class ResultValueBean {
    }
}
