/*
 * Holds a result envelope whose value is a list of keyed groups. Each group carries a key, an
 * exception flag, a list of untyped objects and a list of ValueBean entries with ID, name, total
 * count and view type. All members are plain accessors, so list references passed in are kept and
 * returned unchanged.
 */
package com.elneto.esh.domain.workorder;

import java.util.List;

public class WorkOrderViewListBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set, so an empty list and an unset one are different states.
     */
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

        private String Key;
        /**
         * Plain boolean that defaults to false; its getter is isException.
         */
        private boolean Exception;
        /**
         * The element type is unknown here, so items can only be read as Object.
         */
        private List<?> ObjList;
        private List<ValueBean> Value;

        public String getKey() {
            return Key;
        }

        public boolean isException() {
            return Exception;
        }

        public List<?> getObjList() {
            return ObjList;
        }

        public List<ValueBean> getValue() {
            return Value;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public void setException(boolean Exception) {
            this.Exception = Exception;
        }

        public void setObjList(List<?> ObjList) {
            this.ObjList = ObjList;
        }

        public void setValue(List<ValueBean> Value) {
            this.Value = Value;
        }

        /**
         * Has the same fields as WorkOrderView.OrderViewItem except Type, but it is not
         * Parcelable, and the two types are not interchangeable.
         */
        public static class ValueBean {

            private String ID;
            private String Name;
            private int TotalCount;
            private int ViewType;

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public int getTotalCount() {
                return TotalCount;
            }

            public int getViewType() {
                return ViewType;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setTotalCount(int TotalCount) {
                this.TotalCount = TotalCount;
            }

            public void setViewType(int ViewType) {
                this.ViewType = ViewType;
            }
        }
    }
}
