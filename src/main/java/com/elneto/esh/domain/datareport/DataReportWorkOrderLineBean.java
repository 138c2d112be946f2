/*
 * Carries a status code, an error message and a list of result values. Each result value holds a
 * title and a list of key/value points whose values are floats rather than strings.
 */
package com.elneto.esh.domain.datareport;

import java.util.List;

public class DataReportWorkOrderLineBean {

    private int ResultCode;
    private String ErrorMsg;
    /**
     * Several titled series can be held here, unlike the bar and pie holders, which keep one
     * result value.
     */
    private List<ResultValueBean> ResultValue;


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

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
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
         * Value is a primitive float, so it can never be null; a point that was never set reads as
         * 0.0f, which cannot be told apart from a real zero.
         */
        public static class DataListBean {

            private String Key;
            private float Value;

            public String getKey() {
                return Key;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public float getValue() {
                return Value;
            }

            /**
             * Float precision applies, so a value such as 0.1 is stored as the nearest float and
             * not exactly.
             */
            public void setValue(float Value) {
                this.Value = Value;
            }
        }
    }
}
