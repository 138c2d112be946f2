/*
 * Wraps a single reply message in the error-message, result-code and result-value envelope used by
 * the other response types, with the value typed as one YiWenMessageBean rather than a list.
 */
package com.elneto.esh.domain.common;

public class YiWenBean {

    /**
     * ErrorMsg : null
     * ResultCode : 0
     * ResultValue : {"ID":"xxx","content":"xxx","role":"user","contentSource":[{"id":"xxx","title":"xxx","type":1,"url":"http://www.site.example","isstarmarker":true,"isthumbsup":false}]}
     */

    private String ErrorMsg;
    private int ResultCode;
    /**
     * One message object, not a list; it stays null when never set, so callers must check it
     * before reading its content.
     */
    private YiWenMessageBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public YiWenMessageBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(YiWenMessageBean ResultValue) {
        this.ResultValue = ResultValue;
    }

}
