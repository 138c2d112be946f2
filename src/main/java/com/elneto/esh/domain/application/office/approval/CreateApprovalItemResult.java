/*
 * Wraps one CreateApprovalItem with an int result code and an error message, like the other result
 * holders in this package but carrying a single template.
 */
package com.elneto.esh.domain.application.office.approval;

/**
 * Describe: 创建一个审批模板返回
 */

public class CreateApprovalItemResult {
    /**
     * An int, so it reads 0 when never set.
     */
    private int ResultCode ;
    private CreateApprovalItem ResultValue ;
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

    public CreateApprovalItem getResultValue() {
        return ResultValue;
    }

    public void setResultValue(CreateApprovalItem resultValue) {
        ResultValue = resultValue;
    }
}
