/*
 * Result envelope for work-hour filter options: ErrorMsg, ResultCode and a ResultValueBean holding
 * two BaseFilter lists, SpecialityList and StateList, each with plain accessors and no checks.
 */
package com.elneto.esh.domain.application.project.workhour;

import com.elneto.esh.domain.base.BaseFilter;

import java.util.List;

public class ProjectWorkHourFilterBean {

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
         * Both lists stay null until their setters run and are stored by reference, so callers see
         * a missing list and an empty list differently.
         */
        private List<BaseFilter> SpecialityList;

        private List<BaseFilter> StateList;

        public List<BaseFilter> getSpecialityList() {
            return SpecialityList;
        }

        public List<BaseFilter> getStateList() {
            return StateList;
        }

        public void setSpecialityList(List<BaseFilter> SpecialityList) {
            this.SpecialityList = SpecialityList;
        }

        public void setStateList(List<BaseFilter> StateList) {
            this.StateList = StateList;
        }
    }
}
