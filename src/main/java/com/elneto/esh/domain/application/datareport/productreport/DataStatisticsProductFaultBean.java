/*
 * Holds a result code, an error message and a list of entries, each pairing an integer Count with
 * a fault category id and name. Setters store values without checks and getters return the stored
 * references.
 */
package com.elneto.esh.domain.application.datareport.productreport;

import java.util.List;

public class DataStatisticsProductFaultBean {

    private int ResultCode;
    private String ErrorMsg;
    /**
     * The payload is a list rather than a single object. It is null until set and may also be
     * empty.
     */
    private List<ResultValueBean> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {

        private int Count;
        /**
         * Typed as Object, so it can hold a value of any runtime type, or null. Callers must test
         * the type before casting, or the cast throws ClassCastException.
         */
        private Object FaultCategoryID;
        private String FaultCategoryName;

        public int getCount() {
            return Count;
        }

        public Object getFaultCategoryID() {
            return FaultCategoryID;
        }

        public String getFaultCategoryName() {
            return FaultCategoryName;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public void setFaultCategoryID(Object FaultCategoryID) {
            this.FaultCategoryID = FaultCategoryID;
        }

        public void setFaultCategoryName(String FaultCategoryName) {
            this.FaultCategoryName = FaultCategoryName;
        }
    }
}
