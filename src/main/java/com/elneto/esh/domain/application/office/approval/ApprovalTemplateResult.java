/*
 * Wraps a list of ApprovalTemplate entries with an int result code and an error message, the same
 * shape as ApprovalInfoResult but for templates.
 */
package com.elneto.esh.domain.application.office.approval;

import java.util.List;

/**
 * Describe: 审批模板返回
 */

public class ApprovalTemplateResult {
    private int ResultCode ;
    /**
     * Null until set, with no empty-list default.
     */
    private List<ApprovalTemplate> ResultValue ;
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

    public List<ApprovalTemplate> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<ApprovalTemplate> resultValue) {
        ResultValue = resultValue;
    }
}
