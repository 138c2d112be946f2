/*
 * Holds an image upload response: a ResultCode, an ErrorMsg and a list of strings in ResultValue,
 * all stored and returned unchanged by plain getters and setters.
 */
package com.elneto.esh.domain.common;

import java.util.List;

/**
 * 上传图片的结果
 */

public class ImageUploadResult {

    /**
     * ResultCode : 0
     * ErrorMsg : string
     * ResultValue : ["11"]
     */

    private int ResultCode;
    private String ErrorMsg;
    /**
     * Stored by reference and null until set; the sample shows one string element.
     */
    private List<String> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public List<String> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<String> ResultValue) {
        this.ResultValue = ResultValue;
    }
}
