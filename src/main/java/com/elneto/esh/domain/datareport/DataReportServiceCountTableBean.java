/*
 * Holds a paged table response shaped like the LockViewBean table, but with its own HeadBean and
 * RowsBean types, each a Key/Value string pair. Title, the three page ints, Head and Rows are only
 * stored and read, so no paging or column matching happens here. The ints read 0 and the
 * references read null until set.
 */
package com.elneto.esh.domain.datareport;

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
        private int PageIndex;
        private int PageSize;
        /**
         * TotalRowCount is stored on its own and is never compared with the size of Rows or with
         * PageSize.
         */
        private int TotalRowCount;
        private List<HeadBean> Head;
        /**
         * Each inner list is one entry of Rows, and nothing requires it to have as many elements
         * as Head or the same Keys in the same order.
         */
        private List<List<RowsBean>> Rows;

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

        public List<HeadBean> getHead() {
            return Head;
        }

        public List<List<RowsBean>> getRows() {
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

        public void setHead(List<HeadBean> Head) {
            this.Head = Head;
        }

        public void setRows(List<List<RowsBean>> Rows) {
            this.Rows = Rows;
        }

        /**
         * Key and Value are both Strings and null until set; duplicate Keys in Head are not
         * rejected.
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
         * RowsBean has the same two String fields as HeadBean but is a separate type. A HeadBean
         * therefore cannot go into Rows, or the reverse, without copying its fields.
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
