/*
 * Carries a status code, an error message and a list of rows, each pairing an integer count with a
 * category id and name.
 */
package com.elneto.esh.domain.datareport;

import java.util.List;

public class DataStatisticsProductFaultBean {

    private String ErrorMsg;
    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {

        private int Count;
        /**
         * Typed as Object, so any kind of value, including null, can be stored. Readers must check
         * the runtime type before casting, since a wrong cast throws ClassCastException.
         */
        private Object FaultCategoryID;
        private String FaultCategoryName;

        public int getCount() {
            return Count;
        }

        /**
         * No range check: a negative count is stored as given.
         */
        public void setCount(int Count) {
            this.Count = Count;
        }

        public Object getFaultCategoryID() {
            return FaultCategoryID;
        }

        public void setFaultCategoryID(Object FaultCategoryID) {
            this.FaultCategoryID = FaultCategoryID;
        }

        public String getFaultCategoryName() {
            return FaultCategoryName;
        }

        public void setFaultCategoryName(String FaultCategoryName) {
            this.FaultCategoryName = FaultCategoryName;
        }
    }
}
