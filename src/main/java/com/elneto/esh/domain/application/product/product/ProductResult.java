/*
 * Wraps a product list response: a result code, an error message and a list of ProductInfo. The
 * list sits in a field named ResultValue but is reached through getProductInfos and
 * setProductInfos, with no checks.
 */
package com.elneto.esh.domain.application.product.product;

import java.util.List;

public class ProductResult {
    private int ResultCode;
    private String ErrorMsg;
    private List<ProductInfo> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int resultCode) {
        this.ResultCode = resultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.ErrorMsg = errorMsg;
    }

    public List<ProductInfo> getProductInfos() {
        return ResultValue;
    }

    public void setProductInfos(List<ProductInfo> result) {
        this.ResultValue = result;
    }
}
