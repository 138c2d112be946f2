/*
 * Carries a status code, an error message and one result value, which in turn holds a title and a
 * list of key/value pairs kept as strings. Nothing is validated or computed: each setter stores
 * what it is given and each getter returns the stored reference.
 */
package com.elneto.esh.domain.datareport;

import java.util.List;

public class DataReportWorkOrderBarFloatBean {

    /**
     * Unlike the card and line holders, this holds a single object rather than a list, and it
     * stays null until setResultValue is called.
     */
    private ResultValueBean ResultValue;
    /**
     * Reads as 0 when never set, and no code here gives meaning to particular codes.
     */
    private int ResultCode;
    private String ErrorMsg;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    /**
     * Being static, it can be created without an outer instance; it is a distinct type from the
     * same-named nested classes in the other holders, so instances cannot be passed between them.
     */
    public static class ResultValueBean {

        private String Title;
        private List<DataListBean> DataList;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        /**
         * The list is stored by reference, so later changes to the caller's list show through
         * getDataList.
         */
        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * Both Key and Value are strings, so a numeric value stays unparsed; the line holder keeps
         * a float instead.
         */
        public static class DataListBean {

            private String Key;
            private String Value;

            public String getKey() {
                return Key;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }
        }
    }
}
