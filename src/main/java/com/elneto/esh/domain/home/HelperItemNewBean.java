/*
 * Represents a response whose result is a list of keyed groups, each holding a list of value cells
 * with a key, an integer table type, a text value, an untyped object list and a checked flag. The
 * outer envelope with error message and result code holds the groups, and each group holds its
 * cells. Every level is a plain mutable holder. All three classes implement Serializable, so a
 * filled tree can be written whole with Java serialization. The list objects and any elements
 * placed in the untyped ObjList lists must also be serializable at runtime, or writing fails with
 * NotSerializableException.
 */
package com.elneto.esh.domain.home;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM computes one from each
 * class's shape. Adding, removing or retyping a field changes it and prevents reading instances
 * written before the change.
 */
public class HelperItemNewBean implements Serializable {

    /**
     * ErrorMsg : null
     * ResultCode : 0
     * ResultValue : [{"Exception":false,"Key":"EquipmentModel","Value":[{"Exception":false,"Key":"","TableType":1,"Value":"","ObjList":[],"Checked":false},{"Exception":false,"Key":"","TableType":1,"Value":"","ObjList":[],"Checked":false},{"Exception":false,"Key":"","TableType":1,"Value":"","ObjList":[],"Checked":false},{"Exception":false,"Key":"","TableType":1,"Value":"","ObjList":[],"Checked":false},{"Exception":false,"Key":"","TableType":1,"Value":"","ObjList":[],"Checked":false},{"Exception":false,"Key":"","TableType":1,"Value":"","ObjList":[],"Checked":false},{"Exception":false,"Key":"","TableType":1,"Value":"","ObjList":[],"Checked":false},{"Exception":false,"Key":"","TableType":1,"Value":"","ObjList":[],"Checked":false},{"Exception":false,"Key":"","TableType":1,"Value":"","ObjList":[],"Checked":false}],"ObjList":[]}]
     */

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

    public static class ResultValueBean implements Serializable {
        /**
         * Exception : false
         * Key : EquipmentModel
         * Value : [{"Exception":false,"Key":"","TableType":1,"Value":"","ObjList":[],"Checked":false},{"Exception":false,"Key":"","TableType":1,"Value":"","ObjList":[],"Checked":false},{"Exception":false,"Key":"","TableType":1,"Value":"","ObjList":[],"Checked":false},{"Exception":false,"Key":"","TableType":1,"Value":"","ObjList":[],"Checked":false},{"Exception":false,"Key":"","TableType":1,"Value":"","ObjList":[],"Checked":false},{"Exception":false,"Key":"","TableType":1,"Value":"","ObjList":[],"Checked":false},{"Exception":false,"Key":"","TableType":1,"Value":"","ObjList":[],"Checked":false},{"Exception":false,"Key":"","TableType":1,"Value":"","ObjList":[],"Checked":false},{"Exception":false,"Key":"","TableType":1,"Value":"","ObjList":[],"Checked":false}]
         * ObjList : []
         */

        private boolean Exception;
        private String Key;
        /**
         * ObjList is List<?>, so its elements have no declared type and can be read only as
         * Object; the sample list is empty.
         */
        private List<?> ObjList;
        /**
         * At group level Value is the list of cells; in the sample every cell has an empty key,
         * table type 1 and Checked false.
         */
        private List<ValueBean> Value;

        /**
         * A boolean field named Exception compiles alongside java.lang.Exception because Java
         * keeps field names and type names apart; its getter is isException.
         */
        public boolean isException() {
            return Exception;
        }

        public String getKey() {
            return Key;
        }

        public List<?> getObjList() {
            return ObjList;
        }

        public List<ValueBean> getValue() {
            return Value;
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

        public static class ValueBean implements Serializable {
            /**
             * Exception : false
             * Key :
             * TableType : 1
             * Value :
             * ObjList : []
             * Checked : false
             */

            private boolean Exception;
            private String Key;
            /**
             * TableType is a plain int; any number is accepted and nothing here maps it to a
             * meaning.
             */
            private int TableType;
            /**
             * At cell level Value is a single string, unlike the group level where Value is the
             * list of cells.
             */
            private String Value;
            private List<?> ObjList;
            /**
             * Checked defaults to false and has a setter, so a cell's state can be changed in
             * place, and every holder of the same cell instance sees the change.
             */
            private boolean Checked;

            public boolean isException() {
                return Exception;
            }

            public String getKey() {
                return Key;
            }

            public int getTableType() {
                return TableType;
            }

            public String getValue() {
                return Value;
            }

            public List<?> getObjList() {
                return ObjList;
            }

            public boolean isChecked() {
                return Checked;
            }

            public void setException(boolean Exception) {
                this.Exception = Exception;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public void setTableType(int TableType) {
                this.TableType = TableType;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public void setObjList(List<?> ObjList) {
                this.ObjList = ObjList;
            }

            public void setChecked(boolean Checked) {
                this.Checked = Checked;
            }
        }
    }
}
