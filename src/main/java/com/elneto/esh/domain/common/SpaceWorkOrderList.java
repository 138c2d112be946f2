/*
 * Holds a result made of an error message, an integer result code and a list of
 * WorkOrderItemDetail values. Each reference is stored exactly as set with no checks, so the list
 * may be null.
 */
package com.elneto.esh.domain.common;

import com.elneto.esh.domain.workorder.WorkOrderItemDetail;

import java.util.List;

public class SpaceWorkOrderList {

    private String ErrorMsg;
    private int ResultCode;
    private List<WorkOrderItemDetail> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<WorkOrderItemDetail> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<WorkOrderItemDetail> ResultValue) {
        this.ResultValue = ResultValue;
    }

}
