/*
 * Holds a result code, an error message and a list of titled groups, each a list of Key/Value
 * pairs with float values. The bar and pie holders in this package carry one titled group, while
 * this one carries a list of them.
 */
package com.elneto.esh.domain.application.datareport.workreport;

import java.util.List;

public class DataReportWorkOrderLineBean {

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
             * Stored as a float, which keeps about seven significant decimal digits, so 0.1 is
             * held only as an approximation. An unset value reads as 0.0f.
             */
            private float Value;

            public String getKey() {
                return Key;
            }

            public float getValue() {
                return Value;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public void setValue(float Value) {
                this.Value = Value;
            }
        }
    }
}
