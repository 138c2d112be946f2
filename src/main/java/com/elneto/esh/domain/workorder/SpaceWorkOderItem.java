/*
 * Holds a response whose ResultValue is a single WorkOrderItemDetail, next to an ErrorMsg string
 * and an int ResultCode that defaults to 0.
 */
package com.elneto.esh.domain.workorder;

public class SpaceWorkOderItem {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Getter and setter pass the WorkOrderItemDetail reference through unchanged, so the bean and
     * its caller share one object.
     */
    private WorkOrderItemDetail ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public WorkOrderItemDetail getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(WorkOrderItemDetail ResultValue) {
        this.ResultValue = ResultValue;
    }

}
