/*
 * Holds a reply with an error message, an integer result code and a payload of two BaseFilter
 * lists, StaffList and TypeList. Every method here only stores or returns a field, so nothing is
 * checked, copied or derived.
 */
package com.elneto.esh.domain.application.accessory.stafftakesummary;

import com.elneto.esh.domain.base.BaseFilter;

import java.util.List;

public class StaffCollectionFilterBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Stays null until setResultValue runs, so callers must check it for null before they reach
     * StaffList or TypeList.
     */
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {
        private List<BaseFilter> StaffList;
        private List<BaseFilter> TypeList;

        /**
         * Returns the stored list reference itself, so a caller that adds or removes entries
         * changes the contents held here.
         */
        public List<BaseFilter> getStaffList() {
            return StaffList;
        }

        public void setStaffList(List<BaseFilter> StaffList) {
            this.StaffList = StaffList;
        }

        public List<BaseFilter> getTypeList() {
            return TypeList;
        }

        public void setTypeList(List<BaseFilter> TypeList) {
            this.TypeList = TypeList;
        }
    }
}
