/*
 * Holds the reply to a request for net allocation filter choices: a numeric status, a message
 * string and a ResultValueBean holding three lists of BaseFilter entries for state, type and
 * product type. Every field starts as null or zero and is filled only through its setter. A caller
 * reads getResultCode and getErrorMsg first, then getResultValue, which stays null if no value was
 * set. The nested record classes share one shape: a String ID, a boolean IsNext and a Name.
 */
package com.elneto.esh.domain.application.accessory.netallocation;

import com.elneto.esh.domain.base.BaseFilter;

import java.util.List;

public class NetAllocationInfoFilterBean {


    /**
     * ErrorMsg : 返回描述信息
     * ResultCode : 统一状态代码
     */

    private String ErrorMsg;
    /**
     * A primitive int, so an unset code reads as 0 and cannot be told apart from a code that
     * really is 0.
     */
    private int ResultCode;
    /**
     * Null until setResultValue runs, so getResultValue can return null and callers must check it
     * before reading the lists.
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

    /**
     * Static, so it can be built without an enclosing NetAllocationInfoFilterBean instance; the
     * three lists are stored by reference and none is null-checked.
     */
    public static class ResultValueBean {
        private List<BaseFilter> StateList;
        private List<BaseFilter> TypeList;
        private List<BaseFilter> ProductTypeList;

        public List<BaseFilter> getProductTypeList() {
            return ProductTypeList;
        }

        public List<BaseFilter> getStateList() {
            return StateList;
        }

        public List<BaseFilter> getTypeList() {
            return TypeList;
        }

        /**
         * No "this." is needed because the parameter productTypeList differs from the field
         * ProductTypeList only in case, so it does not hide the field.
         */
        public void setProductTypeList(List<BaseFilter> productTypeList) {
            ProductTypeList = productTypeList;
        }

        public void setStateList(List<BaseFilter> stateList) {
            StateList = stateList;
        }

        public void setTypeList(List<BaseFilter> typeList) {
            TypeList = typeList;
        }

        /**
         * A String ID, an IsNext flag and a Name, the same fields as CategoryListBean and
         * WarehouseListBean; because ID is a String, IDs compare with equals and not by number.
         */
        public static class StateListBean {
            /**
             * ID : 0
             * IsNext : false
             * Name : 无
             */

            private String ID;
            private boolean IsNext;
            private String Name;

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            /**
             * The getter is named isIsNext because the "is" prefix is put before the full field
             * name IsNext; bean introspection therefore reports the property "isNext", and
             * renaming this method changes that property name.
             */
            public boolean isIsNext() {
                return IsNext;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }

        /**
         * Field for field the same as StateListBean, so the same notes on the String ID and on the
         * isIsNext getter apply.
         */
        public static class CategoryListBean {
            /**
             * ID : 0
             * IsNext : false
             * Name : 无
             */

            private String ID;
            private boolean IsNext;
            private String Name;

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public boolean isIsNext() {
                return IsNext;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }

        /**
         * Field for field the same as StateListBean and CategoryListBean; an entry is told apart
         * only by its ID string.
         */
        public static class WarehouseListBean {
            /**
             * ID : 0
             * IsNext : false
             * Name : 无
             */

            private String ID;
            private boolean IsNext;
            private String Name;

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public boolean isIsNext() {
                return IsNext;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
    }
}
