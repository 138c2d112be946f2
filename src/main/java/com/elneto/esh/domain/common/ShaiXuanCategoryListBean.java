/*
 * Holds a result made of an error message, an integer result code and a list of BaseFilter values.
 * It also declares a nested entry type with an ID, a name and an IsNext flag.
 */
package com.elneto.esh.domain.common;

import com.elneto.esh.domain.base.BaseFilter;

import java.util.List;

public class ShaiXuanCategoryListBean {

    private String ErrorMsg;
    private int ResultCode;
    private List<BaseFilter> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<BaseFilter> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<BaseFilter> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {

        private String ID;
        private boolean IsNext;
        private String Name;

        public String getID() {
            return ID;
        }

        /**
         * The accessors for IsNext are named isNext and setNext rather than after the field name;
         * the flag is false until set.
         */
        public boolean isNext() {
            return IsNext;
        }

        public String getName() {
            return Name;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setNext(boolean next) {
            IsNext = next;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
