/*
 * Models a result whose payload is a list of keyed groups: each ResultValueBean holds a string
 * Key, an Exception flag, a list of ValueBean entries and an untyped ObjList. ValueBean has the
 * same four members as WorkOrderView.OrderViewItem, but it is not Parcelable, so moving data
 * between the two types means copying each field by hand.
 */
package com.elneto.esh.domain;

import java.util.List;

public class WorkOrderViewListBean {

    private int ResultCode;
    private String ErrorMsg;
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
         * A plain boolean flag. Nothing here throws anything or acts on its value.
         */
        private boolean Exception;
        private List<ValueBean> Value;
        /**
         * Declared as List<?>, so a reader can take elements out only as Object and must cast
         * them; setObjList accepts a list of any element type.
         */
        private List<?> ObjList;

        public String getKey() {
            return Key;
        }

        public List<?> getObjList() {
            return ObjList;
        }

        /**
         * Returns the stored list, not a copy, or null if setValue was never called.
         */
        public List<ValueBean> getValue() {
            return Value;
        }

        public boolean isException() {
            return Exception;
        }

        public void setException(boolean Exception) {
            this.Exception = Exception;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public void setObjList(List<?> ObjList) {
            this.ObjList = ObjList;
        }

        public void setValue(List<ValueBean> Value) {
            this.Value = Value;
        }

        /**
         * Fields stay 0 or null until set, so a TotalCount of 0 cannot be told apart from a
         * missing one.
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
