/*
 * Holds the filter options offered for bookings. The ErrorMsg, ResultCode and ResultValue envelope
 * carries a value with three lists of BaseFilter entries. Getters return the stored lists and
 * setters replace them, with nothing copied or checked.
 */
package com.elneto.esh.domain.application.customerservice.servicebooking;

import com.elneto.esh.domain.base.BaseFilter;

import java.util.List;

public class CallCenterBookingFilterBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set, in which case none of the three lists can be reached.
     */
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
         * Each list is null until its setter runs. Null and empty are different states, and
         * callers must handle both.
         */
        private List<BaseFilter> ChannlList;
        private List<BaseFilter> StateList;
        private List<BaseFilter> TypeList;

        /**
         * Returns the list stored under the name ChannlList, spelled as the field is.
         */
        public List<BaseFilter> getChannlList() {
            return ChannlList;
        }

        public List<BaseFilter> getStateList() {
            return StateList;
        }

        public List<BaseFilter> getTypeList() {
            return TypeList;
        }

        public void setChannlList(List<BaseFilter> ChannlList) {
            this.ChannlList = ChannlList;
        }

        public void setStateList(List<BaseFilter> StateList) {
            this.StateList = StateList;
        }

        public void setTypeList(List<BaseFilter> TypeList) {
            this.TypeList = TypeList;
        }

    }
}
