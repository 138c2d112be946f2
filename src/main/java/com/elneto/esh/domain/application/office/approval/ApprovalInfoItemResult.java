/*
 * Wraps one ApprovalInfo with an int result code and an error message, the shape of a single-item
 * reply; no rule here links the three fields.
 */
package com.elneto.esh.domain.application.office.approval;

/**
 * Describe: 审批返回
 */

public class ApprovalInfoItemResult {
    /**
     * An int, so it reads 0 when never set.
     */
    private int ResultCode ;
    private ApprovalInfo ResultValue ;
    private String ErrorMsg ;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public ApprovalInfo getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ApprovalInfo resultValue) {
        ResultValue = resultValue;
    }
}
