/*
 * Holds a result code, an error message and a list of ChooseProductInfo entries, exposed through
 * getProductInfos and setProductInfos although the field itself is named ResultValue.
 */
package com.elneto.esh.domain.common;

import java.util.List;

public class ProductSeriResult {

    private String ErrorMsg;
    private int ResultCode;
    private List<ChooseProductInfo> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<ChooseProductInfo> getProductInfos() {
        return ResultValue;
    }

    /**
     * Stores the caller's list itself, so later changes to it show through getProductInfos.
     */
    public void setProductInfos(List<ChooseProductInfo> productInfos) {
        ResultValue = productInfos;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

}
