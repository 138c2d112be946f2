/*
 * Holds a result code, an error message and one titled list of Key/Value pairs. The layout matches
 * DataReportWorkOrderBarBean except that each Value is a String, and setters store values without
 * checks.
 */
package com.elneto.esh.domain.application.datareport.workreport;

import java.util.List;

public class DataReportWorkOrderBarFloatBean {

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

        private String Title;
        /**
         * Null until set. A null list and an empty list are both possible and are different
         * states, so readers must handle each.
         */
        private List<DataListBean> DataList;

        public String getTitle() {
            return Title;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean {

            private String Key;
            /**
             * Kept as a String, so numeric use needs parsing. Float.parseFloat("3.5") gives 3.5f,
             * a non-numeric string throws NumberFormatException, and null throws
             * NullPointerException.
             */
            private String Value;

            public String getKey() {
                return Key;
            }

            public String getValue() {
                return Value;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }
        }
    }
}
