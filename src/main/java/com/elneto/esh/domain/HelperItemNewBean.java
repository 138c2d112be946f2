/*
 * Serializable result envelope holding a list of keyed groups. Each group carries an exception
 * flag, a list of key/value entries and an untyped object list, and each entry adds a table type,
 * a checked flag, an exception flag and its own untyped list. The three classes only hold fields,
 * and all implement Serializable so that an outer instance can be written whole with Java
 * serialization.
 */
package com.elneto.esh.domain;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping a field here or in either nested class makes previously serialized
 * instances unreadable.
 */
public class HelperItemNewBean implements Serializable{

    private String ErrorMsg;
    private int ResultCode;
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

    public static class ResultValueBean implements Serializable{

        private String Key;
        private boolean Exception;
        private List<ValueBean> Value;
        /**
         * ObjList is declared List<?>, so serialization succeeds only if the list object and every
         * element in it are serializable at run time; otherwise writeObject throws
         * NotSerializableException.
         */
        private List<?> ObjList;

        public String getKey() {
            return Key;
        }

        public boolean isException() {
            return Exception;
        }

        public List<ValueBean> getValue() {
            return Value;
        }

        public List<?> getObjList() {
            return ObjList;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public void setException(boolean Exception) {
            this.Exception = Exception;
        }

        public void setValue(List<ValueBean> Value) {
            this.Value = Value;
        }

        public void setObjList(List<?> ObjList) {
            this.ObjList = ObjList;
        }

        public static class ValueBean implements Serializable{

            private String Key;
            private String Value;
            /**
             * TableType reads as 0, and Checked and Exception as false, whenever the filler sets
             * nothing.
             */
            private int TableType;
            private boolean Checked;
            private boolean Exception;
            private List<?> ObjList;

            public boolean isChecked() {
                return Checked;
            }

            /**
             * The parameter is lower-case and the field upper-case, so this bare assignment writes
             * the field. Renaming the parameter to Checked would turn it into a self-assignment
             * that leaves the field unchanged.
             */
            public void setChecked(boolean checked) {
                Checked = checked;
            }
            public boolean isException() {
                return Exception;
            }

            /**
             * Same case distinction as setChecked: the parameter exception and the field Exception
             * must keep different names for this assignment to reach the field.
             */
            public void setException(boolean exception) {
                Exception = exception;
            }
            public String getKey() {
                return Key;
            }

            public List<?> getObjList() {
                return ObjList;
            }

            public String getValue() {
                return Value;
            }

            public int getTableType() {
                return TableType;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public void setObjList(List<?> ObjList) {
                this.ObjList = ObjList;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public void setTableType(int TableType) {
                this.TableType = TableType;
            }
        }
    }
}
