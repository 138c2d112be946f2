/*
 * Holds the response for status filter options. An envelope with an error message, an integer
 * result code and one ResultValueBean wraps a StatusList of BaseFilter entries. The nested
 * StatusListBean repeats the ID, IsNext and Name shape of the project task filter's nested types.
 * All members are plain fields with accessors.
 */
package com.elneto.esh.domain.application.customer.returnmanager;

import com.elneto.esh.domain.base.BaseFilter;

import java.io.Serializable;
import java.util.List;

public class ReturnManagerFilterBean {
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

    public static class ResultValueBean implements Serializable {
        /**
         * Typed as a List of BaseFilter, not of StatusListBean, and null until set. The setter
         * keeps the caller's list itself rather than a copy.
         */
        private List<BaseFilter> StatusList;

        public List<BaseFilter> getStatusList() {
            return StatusList;
        }

        public void setStatusList(List<BaseFilter> StatusList) {
            this.StatusList = StatusList;
        }

        public static class StatusListBean implements Serializable {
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
             * Named isIsNext because the boolean getter form prefixes the full field name.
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
    }
}
