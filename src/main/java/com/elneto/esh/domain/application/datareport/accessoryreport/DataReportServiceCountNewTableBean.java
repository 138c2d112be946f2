/*
 * Holds a result code, an error message and one table payload, whose cells are typed directly as
 * LockViewBean from the locktableview library. Each type is a plain holder: setters store values
 * without checks and getters hand them back, so no call order is needed.
 */
package com.elneto.esh.domain.application.datareport.accessoryreport;

import com.rmondjone.locktableview.LockViewBean;

import java.util.List;

public class DataReportServiceCountNewTableBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until setResultValue is called, and nothing here supplies a default, so readers of the
     * table must check it first.
     */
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
        private int TotalRowCount;
        private int PageIndex;
        private int PageSize;
        /**
         * Header cells, one LockViewBean per column. The list reference is stored and returned as
         * it is, so edits made through getHead change this object's state.
         */
        private List<LockViewBean> Head;
        /**
         * Each inner list is one row of cells. Nothing checks that a row has as many cells as Head
         * has entries, or that either level is non-null.
         */
        private List<List<LockViewBean>> Rows;

        public String getTitle() {
            return Title;
        }

        public int getTotalRowCount() {
            return TotalRowCount;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public List<LockViewBean> getHead() {
            return Head;
        }

        public List<List<LockViewBean>> getRows() {
            return Rows;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setTotalRowCount(int TotalRowCount) {
            this.TotalRowCount = TotalRowCount;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setHead(List<LockViewBean> Head) {
            this.Head = Head;
        }

        public void setRows(List<List<LockViewBean>> Rows) {
            this.Rows = Rows;
        }

    }
}
