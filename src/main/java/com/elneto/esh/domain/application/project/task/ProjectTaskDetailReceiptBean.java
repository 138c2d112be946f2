/*
 * Holds the reply to a query for a task's receipt data: an int result code, an error message and
 * one ResultValueBean. That bean holds an untyped creation time and a list of
 * ProjectTaskFieldsBean entries. The accessors store and return references unchanged, so callers
 * must expect null for any object field that was never set.
 */
package com.elneto.esh.domain.application.project.task;

import java.util.List;

/**
 * Function: 项目-任务-审核信息
 * <p>
 */
public class ProjectTaskDetailReceiptBean {

    /**
     * ErrorMsg :
     * ResultCode : 1
     * ResultValue : {"CreateTime":null,"Fields":[]}
     */

    private String ErrorMsg;
    private int ResultCode;
    /**
     * A single nested object, null until setResultValue is called.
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
         * CreateTime : null
         * Fields : []
         */

        private Object CreateTime;
        /**
         * Elements are ProjectTaskFieldsBean from this package. The list is returned by reference
         * and is null until setFields is called.
         */
        private List<ProjectTaskFieldsBean> Fields;

        /**
         * Typed as Object, so callers must check whether it holds text or something else before
         * formatting it.
         */
        public Object getCreateTime() {
            return CreateTime;
        }

        public List<ProjectTaskFieldsBean> getFields() {
            return Fields;
        }

        public void setCreateTime(Object CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setFields(List<ProjectTaskFieldsBean> Fields) {
            this.Fields = Fields;
        }

    }
}
