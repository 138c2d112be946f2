/*
 * Wraps a reply holding an error message, an integer result code and a list of AccessoryItemDetail
 * items. It has the same shape as the other result wrappers in this package; only the list's
 * element type differs.
 */
package com.elneto.esh.domain.hd;

import com.elneto.esh.domain.AccessoryItemDetail;

import java.util.List;

public class UserKeepAccessory {
    private String ErrorMsg;
    private int ResultCode;
    private List<AccessoryItemDetail> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<AccessoryItemDetail> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<AccessoryItemDetail> ResultValue) {
        this.ResultValue = ResultValue;
    }
}
