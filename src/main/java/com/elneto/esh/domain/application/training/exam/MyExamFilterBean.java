/*
 * Holds a response that wraps two lists of BaseFilter entries, OpenStateList and StateList,
 * together with a result code and an error message. Every setter stores its argument as given and
 * every getter returns it, so each reference stays null until set.
 */
package com.elneto.esh.domain.application.training.exam;

import com.elneto.esh.domain.base.BaseFilter;

import java.io.Serializable;
import java.util.List;

public class MyExamFilterBean{

    private ResultValueBean ResultValue;
    private String ErrorMsg;
    private int ResultCode;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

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

    /**
     * Serializable, so every BaseFilter held in either list must also be serializable whenever
     * this object goes through Java serialization.
     */
    public static class ResultValueBean implements Serializable {
        private List<BaseFilter> OpenStateList;
        private List<BaseFilter> StateList;

        public List<BaseFilter> getOpenStateList() {
            return OpenStateList;
        }

        public void setOpenStateList(List<BaseFilter> OpenStateList) {
            this.OpenStateList = OpenStateList;
        }

        public List<BaseFilter> getStateList() {
            return StateList;
        }

        public void setStateList(List<BaseFilter> StateList) {
            this.StateList = StateList;
        }
    }
}
