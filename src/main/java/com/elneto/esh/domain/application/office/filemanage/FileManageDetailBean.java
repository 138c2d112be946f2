/*
 * Wraps a single document result as a result code, an error message and one DocumentsBean in
 * ResultValue, each kept in a plain field behind a getter and setter with no checks.
 */
package com.elneto.esh.domain.application.office.filemanage;

/**
 * 文档详情
 */
public class FileManageDetailBean {
    private String ErrorMsg;
    private int ResultCode;
    private DocumentsBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public DocumentsBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setResultValue(DocumentsBean resultValue) {
        ResultValue = resultValue;
    }

}
