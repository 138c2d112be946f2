/*
 * Holds the reply to a request for filter options: a result code, an error message and a
 * ResultValueBean with three BaseFilter lists for categories, states and warehouses. The lists are
 * stored and returned as given, with no copies or checks. The three static nested classes below
 * each hold an ID, a Name and an IsNext flag, but the lists are typed BaseFilter rather than any
 * of them.
 */
package com.elneto.esh.domain.application.accessory.accessoryinwarehouse;

import com.elneto.esh.domain.base.BaseFilter;

import java.util.List;

/**
 * 作用：配件单筛选项查询接口返回实体对象
 */

public class AccessoryInStorageInfoFilterBean {

    private String ErrorMsg;
    /**
     * Primitive int, so an unset code reads as 0, while ErrorMsg and ResultValue read as null.
     * Check ResultValue before reading its lists.
     */
    private int ResultCode;
    private ResultValueBean ResultValue;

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

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Does not implement Serializable, unlike the row beans in the detail and info replies.
     */
    public static class ResultValueBean {

        /**
         * Each list is null until set and returned by reference. A null list and an empty list are
         * separate states for callers.
         */
        private List<BaseFilter> CategoryList;
        private List<BaseFilter> StateList;
        private List<BaseFilter> WarehouseList;

        public List<BaseFilter> getCategoryList() {
            return CategoryList;
        }

        public void setCategoryList(List<BaseFilter> CategoryList) {
            this.CategoryList = CategoryList;
        }

        public List<BaseFilter> getStateList() {
            return StateList;
        }

        public void setStateList(List<BaseFilter> StateList) {
            this.StateList = StateList;
        }

        public List<BaseFilter> getWarehouseList() {
            return WarehouseList;
        }

        public void setWarehouseList(List<BaseFilter> WarehouseList) {
            this.WarehouseList = WarehouseList;
        }

        /**
         * CategoryListBean, StateListBean and WarehouseListBean declare the same three fields,
         * each as its own type. IsNext is false when unset. Its getter is named isIsNext because
         * the field already starts with Is.
         */
        public static class CategoryListBean {
            private String ID;
            private boolean IsNext;
            private String Name;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public boolean isIsNext() {
                return IsNext;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }

        /**
         * Same fields and accessors as CategoryListBean. A change to one of these classes does not
         * carry over to the others.
         */
        public static class StateListBean {
            private String ID;
            private boolean IsNext;
            private String Name;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public boolean isIsNext() {
                return IsNext;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }

        /**
         * Same shape again. ID and Name are null until set.
         */
        public static class WarehouseListBean {
            private String ID;
            private boolean IsNext;
            private String Name;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public boolean isIsNext() {
                return IsNext;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
    }
}
