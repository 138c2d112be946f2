/*
 * Carries a status code, an error message and one result value with a title and a list of
 * key/value string pairs. Its shape matches the bar holder's, but its nested classes are separate
 * types.
 */
package com.elneto.esh.domain.datareport;

import java.util.List;

public class DataReportWorkOrderPieBean {

    /**
     * A single object, null until set.
     */
    private ResultValueBean ResultValue;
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

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * Value is a string, so a numeric share must be parsed by whoever reads it; text that is
         * not a number is stored here without complaint.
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
