/*
 * Carries a result code, an error message and a list of ApprovalStaff entries, read and written
 * through plain accessors with no checks.
 */
package com.elneto.esh.domain.common;

import com.elneto.esh.domain.application.office.approval.ApprovalStaff;

import java.util.List;

public class ApprovalStaffResult {
    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until setResultValue runs; the getter hands back the stored list itself, so changes
     * made through it show here.
     */
    private List<ApprovalStaff> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public List<ApprovalStaff> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<ApprovalStaff> resultValue) {
        ResultValue = resultValue;
    }
}
