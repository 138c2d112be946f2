/*
 * Holds a response whose ResultValue is a list of AccessoryItemDetail items, alongside an ErrorMsg
 * string and an int ResultCode.
 */
package com.elneto.esh.domain.workorder;

import com.elneto.esh.domain.common.AccessoryItemDetail;

import java.util.List;

public class UserKeepAccessory {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * The list reference is stored and returned without copying, so changes made through
     * getResultValue show up in this bean.
     */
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
