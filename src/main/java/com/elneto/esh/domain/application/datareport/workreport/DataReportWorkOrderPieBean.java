/*
 * Holds a result code, an error message and one titled list of Key/Value string pairs. The layout
 * matches DataReportWorkOrderBarFloatBean field for field, but the two are distinct types, so one
 * cannot be passed where the other is expected.
 */
package com.elneto.esh.domain.application.datareport.workreport;

import java.util.List;

public class DataReportWorkOrderPieBean {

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
         * Null until setDataList is called. The getter returns the stored list itself, so callers
         * that add or remove entries change this holder.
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
             * Kept as a String, so any total must be computed by parsing each entry. No method
             * here sums the values or checks them.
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
