/*
 * Holds a bar-chart style response whose ResultValue has a Title and a DataList of Key/int Value
 * pairs, along with ResultCode and ErrorMsg. The list keeps its given order and allows repeated
 * Keys.
 */
package com.elneto.esh.domain.datareport;

import java.util.List;

public class DataReportWorkOrderBarBean {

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
             * Value is an int here, unlike the String values in the other Key/Value beans. It
             * reads 0 until set, holds no fraction, and overflows past Integer.MAX_VALUE.
             */
            private int Value;

            public String getKey() {
                return Key;
            }

            public int getValue() {
                return Value;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public void setValue(int Value) {
                this.Value = Value;
            }
        }
    }
}
