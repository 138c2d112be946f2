/*
 * Holds one filter-options response made of a result code, an error message and a ResultValueBean
 * that carries five lists of BaseFilter entries: warehouses, staff, types, networks and states.
 * Every member is a plain field behind a getter and setter, so nothing is checked or derived;
 * whatever fills the object sets the fields and callers read them back. The nested ListBean,
 * TypeListBean and StaffListBean share one shape of ID, Name and IsNext, while the five list
 * fields are typed as BaseFilter.
 */
package com.elneto.esh.domain.common;

import com.elneto.esh.domain.base.BaseFilter;

import java.io.Serializable;
import java.util.List;

public class InventoryFilterBean {

    /**
     * Stored as delivered; no value is given a meaning in this class, so callers decide which
     * codes count as success.
     */
    private int ResultCode;
    private String ErrorMsg;
    /**
     * Null until set, so callers must check it before reading any of the lists.
     */
    private ResultValueBean ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Implements Serializable while the outer class does not, so this payload alone can be passed
     * where a Serializable is required.
     */
    public static class ResultValueBean implements Serializable {
        /**
         * Each list stays null until set, so a missing list and an empty list remain distinct to
         * callers.
         */
        private List<BaseFilter> WarehouseList;
        private List<BaseFilter> StaffList;
        private List<BaseFilter> TypeList;
        private List<BaseFilter> NetWorkList;

        /**
         * Returns the stored list itself, not a copy, so a caller that edits it changes what every
         * other holder of this bean sees.
         */
        public List<BaseFilter> getNetWorkList() {
            return NetWorkList;
        }

        public void setNetWorkList(List<BaseFilter> NetWorkList) {
            this.NetWorkList = NetWorkList;
        }

        public List<BaseFilter> getWarehouseList() {
            return WarehouseList;
        }

        public void setWarehouseList(List<BaseFilter> WarehouseList) {
            this.WarehouseList = WarehouseList;
        }

        public List<BaseFilter> getStaffList() {
            return StaffList;
        }

        public void setStaffList(List<BaseFilter> StaffList) {
            this.StaffList = StaffList;
        }

        public List<BaseFilter> getStateList() {
            return StateList;
        }

        public void setStateList(List<BaseFilter> StateList) {
            this.StateList = StateList;
        }
        /**
         * StateList is the fifth list, declared after its accessors; where a field is declared in
         * the class body has no effect on how it is read or written.
         */
        private List<BaseFilter> StateList;

        public List<BaseFilter> getTypeList() {
            return TypeList;
        }

        public void setTypeList(List<BaseFilter> TypeList) {
            this.TypeList = TypeList;
        }

        /**
         * Holds an ID string, a display Name and the IsNext flag; IsNext stays false until
         * setIsNext or the filler writes it.
         */
        public static class ListBean implements Serializable{

            private String ID;
            private String Name;
            private boolean IsNext;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public boolean isIsNext() {
                return IsNext;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }
        }

        /**
         * Same three fields as ListBean, kept as a separate type; the comment below shows one
         * sample entry.
         */
        public static class TypeListBean implements Serializable{
            /**
             * ID : 2c1179fb-2f44-45ed-97bd-c8aa91d2b427
             * Name : 备件
             * IsNext : true
             */

            private String ID;
            private String Name;
            private boolean IsNext;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public boolean isIsNext() {
                return IsNext;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }
        }
        /**
         * A third copy of the ID, Name and IsNext shape, again as its own type with the same
         * accessors.
         */
        public static class StaffListBean implements Serializable{

            private String ID;
            private String Name;
            private boolean IsNext;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public boolean isIsNext() {
                return IsNext;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }
        }
    }
}
