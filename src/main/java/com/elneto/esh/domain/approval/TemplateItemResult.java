/*
 * Wraps a list of TemplateItem records with an ErrorMsg and an int ResultCode through plain
 * accessors; ResultValue stays null until set, and nothing checks the code against the list.
 */
package com.elneto.esh.domain.approval;

import java.util.List;

public class TemplateItemResult {

    private String ErrorMsg;
    private int ResultCode;
    private List<TemplateItem> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public List<TemplateItem> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<TemplateItem> ResultValue) {
        this.ResultValue = ResultValue;
    }


}
