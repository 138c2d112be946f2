/*
 * Holds a reply of order counts per status: ErrorMsg, ResultCode and a list of Name/Value pairs,
 * one per status, such as four entries in the sample. Nothing is summed or converted here; callers
 * read the list as given.
 */
package com.elneto.esh.domain.workorder;

import java.util.List;

public class MyOrderStaticBean {
    /**
     * ErrorMsg :
     * ResultCode : 200
     * ResultValue : [{"Name":"待上门","Value":"26"},{"Name":"已上门","Value":"3"},{"Name":"待回访","Value":"18"},{"Name":"已回访","Value":"2"}]
     */

    private String ErrorMsg;
    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * One status count. Value is a string such as "26" in the sample, so it must be parsed before
     * any arithmetic, and it is null if the key is missing.
     */
    public static class ResultValueBean {
        /**
         * Name : 待上门
         * Value : 26
         */

        private String Name;
        private String Value;

        public String getName() {
            return Name;
        }

        public String getValue() {
            return Value;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
