/*
 * Holds a paged table response whose ResultValue has a Title, PageIndex, PageSize, TotalRowCount,
 * a Head list and a nested Rows list, all built from LockViewBean. The page numbers are only
 * stored, so nothing relates them to how many entries Rows actually holds. Until set, the ints
 * read 0 and the lists read null.
 */
package com.elneto.esh.domain.datareport;

import com.rmondjone.locktableview.LockViewBean;

import java.util.List;

public class DataReportServiceCountNewTableBean {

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
        private int PageIndex;
        private int PageSize;
        /**
         * TotalRowCount, PageIndex and PageSize are kept as given. With a PageSize of 20 and a
         * TotalRowCount of 45, Rows may still hold any number of entries, since nothing here
         * compares them.
         */
        private int TotalRowCount;
        private List<LockViewBean> Head;
        /**
         * Nested list: the inner lists may differ in length from each other and from Head, because
         * no code here checks them.
         */
        private List<List<LockViewBean>> Rows;

        public String getTitle() {
            return Title;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public int getTotalRowCount() {
            return TotalRowCount;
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

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setTotalRowCount(int TotalRowCount) {
            this.TotalRowCount = TotalRowCount;
        }

        public void setHead(List<LockViewBean> Head) {
            this.Head = Head;
        }

        public void setRows(List<List<LockViewBean>> Rows) {
            this.Rows = Rows;
        }

    }
}
