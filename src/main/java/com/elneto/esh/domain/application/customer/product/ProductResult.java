/*
 * Wraps a result code, an error message and a list of ProductInfo entries. The list is stored in
 * the field ResultValue but exposed under the accessor names getProductInfos and setProductInfos.
 */
package com.elneto.esh.domain.application.customer.product;

import com.elneto.esh.domain.application.product.product.ProductInfo;

import java.util.List;

public class ProductResult {

    private int ResultCode;
    private String ErrorMsg;
    /**
     * Null until set. The setter keeps the caller's list reference rather than a copy.
     */
    private List<ProductInfo> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public List<ProductInfo> getProductInfos() {
        return ResultValue;
    }

    public void setProductInfos(List<ProductInfo> productInfos) {
        ResultValue = productInfos;
    }
}
