/*
 * Holds the options offered for filtering: the usual error message and integer result code,
 * wrapping one ResultValueBean with two lists of BaseFilter entries, one for states and one for
 * types. Getters return the stored lists themselves and setters keep the caller's lists, so both
 * sides share them.
 */
package com.elneto.esh.domain.application.customerservice.shopreturnexchange;

import com.elneto.esh.domain.base.BaseFilter;

import java.util.List;

//----------------------------------购物换货————顶部筛选条件————/// ⁀◜( •﹏• )◝⁀———-//
public class CallCenterSaledFilterBean {

    private String ErrorMsg;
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
         * Both lists are null until set. An empty list and a null one stay distinct, and nothing
         * here turns one into the other.
         */
        private List<BaseFilter> StateList;
        private List<BaseFilter> TypeList;

        public List<BaseFilter> getStateList() {
            return StateList;
        }

        public List<BaseFilter> getTypeList() {
            return TypeList;
        }

        public void setStateList(List<BaseFilter> StateList) {
            this.StateList = StateList;
        }

        public void setTypeList(List<BaseFilter> TypeList) {
            this.TypeList = TypeList;
        }

    }
}
