/*
 * Wraps a response made of an error message, an integer result code and one ResultValueBean whose
 * only content is a list of BaseFilter entries.
 */
package com.elneto.esh.domain.application.product.qrcode;

import com.elneto.esh.domain.base.BaseFilter;

import java.util.List;

public class ProductQrCodeFilterBean {
    private String ErrorMsg;
    /**
     * Primitive int, reading 0 when never set.
     */
    private int ResultCode;
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {
        /**
         * Null until setRelationStateList is called. The list is stored and returned by reference,
         * so edits made through either side are shared.
         */
        private List<BaseFilter> RelationStateList;

        public List<BaseFilter> getRelationStateList() {
            return RelationStateList;
        }

        public void setRelationStateList(List<BaseFilter> RelationStateList) {
            this.RelationStateList = RelationStateList;
        }
    }

}
