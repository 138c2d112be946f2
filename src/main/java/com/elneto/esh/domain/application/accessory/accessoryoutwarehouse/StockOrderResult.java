/*
 * Wraps a single StockOrder with an error message and an integer result code instead of a list.
 */
package com.elneto.esh.domain.application.accessory.accessoryoutwarehouse;

import com.elneto.esh.domain.common.StockOrder;

public class StockOrderResult{
    private String ErrorMsg;
    private int ResultCode;
    private StockOrder ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public StockOrder getResultValue() {
        return ResultValue;
    }

    /**
     * Parameter names differ from the fields only by case, so plain assignment needs no this.
     */
    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setResultValue(StockOrder resultValue) {
        ResultValue = resultValue;
    }
}
