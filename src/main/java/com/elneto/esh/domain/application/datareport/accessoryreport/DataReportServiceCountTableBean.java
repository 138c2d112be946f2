/*
 * Holds a result code, an error message and one paged table with a title, counts, header cells and
 * row cells. Header and row cells are Key/Value string pairs in HeadBean and RowsBean rather than
 * the LockViewBean cells used by DataReportServiceCountNewTableBean. Setters store values without
 * checks and getters return the same references they were given.
 */
package com.elneto.esh.domain.application.datareport.accessoryreport;

import java.util.List;

public class DataReportServiceCountTableBean {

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
         * TotalRowCount, PageIndex and PageSize are ints that read as 0 when never set. No method
         * here relates them, so the caller must work out values such as page counts.
         */
        private int TotalRowCount;
        private int PageIndex;
        private int PageSize;
        private List<HeadBean> Head;
        /**
         * Holds one list per row, with one RowsBean per cell. Either nesting level may be null or
         * empty, and row lengths are not checked against Head.
         */
        private List<List<RowsBean>> Rows;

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

        public List<HeadBean> getHead() {
            return Head;
        }

        public List<List<RowsBean>> getRows() {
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

        public void setHead(List<HeadBean> Head) {
            this.Head = Head;
        }

        public void setRows(List<List<RowsBean>> Rows) {
            this.Rows = Rows;
        }

        /**
         * One header cell: a Key string paired with a Value string, both null until set.
         */
        public static class HeadBean {

            private String Key;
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

        /**
         * One row cell with the same two string fields as HeadBean. The two types are not related
         * by inheritance, so a HeadBean cannot be stored in Rows, or the reverse, and code that
         * handles both must treat them separately.
         */
        public static class RowsBean {

            private String Key;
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
