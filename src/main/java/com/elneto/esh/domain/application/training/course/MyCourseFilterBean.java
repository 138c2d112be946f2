/*
 * Holds a filter-list reply: ErrorMsg, ResultCode and one ResultValueBean whose StateList carries
 * BaseFilter entries, all stored and returned unchanged.
 */
package com.elneto.esh.domain.application.training.course;

import com.elneto.esh.domain.base.BaseFilter;

import java.io.Serializable;
import java.util.List;

//我的课件筛选大类
public class MyCourseFilterBean {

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

    /**
     * Serializable, but serialization succeeds only if the stored list and each BaseFilter in it
     * are serializable too; the outer envelope is not.
     */
    public static class ResultValueBean implements Serializable{
        private List<BaseFilter> StateList;


        public List<BaseFilter> getStateList() {
            return StateList;
        }

        /**
         * The lower-case parameter lets the bare assignment reach the field.
         */
        public void setStateList(List<BaseFilter> stateList) {
            StateList = stateList;
        }

    }
}
