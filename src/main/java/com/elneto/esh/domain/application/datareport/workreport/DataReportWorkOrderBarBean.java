/*
 * Holds a result code, an error message and a titled list of Key/Value pairs in which each Value
 * is an int. Holders of the same shape in this package use String or float values, so the value
 * type is what tells them apart.
 */
package com.elneto.esh.domain.application.datareport.workreport;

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
        /**
         * Null until setDataList is called. The getter returns the same list object, so changes
         * made to it are seen by this holder.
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
             * Stored as an int, so fractional amounts cannot be held: 2.5 would have to become 2
             * or 3 before it is set. An unset value reads as 0.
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
