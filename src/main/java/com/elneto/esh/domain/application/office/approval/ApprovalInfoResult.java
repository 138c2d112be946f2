/*
 * Wraps a list of ApprovalInfo records with an int result code and an error message, the shape of
 * a list reply; nothing here checks the code before the list is read.
 */
package com.elneto.esh.domain.application.office.approval;

import java.util.List;

/**
 * Describe: 审批返回
 */

public class ApprovalInfoResult {
    private int ResultCode ;
    /**
     * Null until set, with no empty-list default.
     */
    private List<ApprovalInfo> ResultValue ;
    private String ErrorMsg ;

    public int getResultCode() {
        return ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public List<ApprovalInfo> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<ApprovalInfo> resultValue) {
        ResultValue = resultValue;
    }
}
