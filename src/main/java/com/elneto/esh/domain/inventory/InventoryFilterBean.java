/*
 * Models the reply that supplies inventory filter choices: an error message, an integer result
 * code and a ResultValueBean grouping five lists of BaseFilter entries for networks, staff,
 * states, types and warehouses. The sample above shows entries as a display name with an integer
 * index, and empty lists for warehouses and staff. Three nested Serializable beans, each with an
 * ID, a name and an IsNext flag, are declared alongside, but the five lists are typed to
 * BaseFilter rather than to them.
 */
package com.elneto.esh.domain.inventory;

import com.elneto.esh.domain.base.BaseFilter;

import java.io.Serializable;
import java.util.List;

public class InventoryFilterBean {
    /**
     * ResultValue : {"StateList":[{"Name":"全部","Index":-1},{"Name":"正常商品","Index":1},{"Name":"故障商品","Index":2},{"Name":"外返商品","Index":3}],"TypeList":[{"Name":"全部","Index":-1},{"Name":"配件库存","Index":0},{"Name":"商品库存","Index":1}],"WarehouseList":[],"StaffList":[]}
     * ErrorMsg :
     * ResultCode : 0
     */

    private ResultValueBean ResultValue;
    private String ErrorMsg;
    private int ResultCode;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean resultValue) {
        this.ResultValue = resultValue;
    }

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

    /**
     * Serializable, unlike the outer class, so only this part can go through Java serialization.
     * That also needs the BaseFilter instances inside the lists to be serializable.
     */
    public static class ResultValueBean implements Serializable {


        /**
         * TypeList : [{"Name":"全部","Index":-1},{"Name":"配件库存","Index":0},{"Name":"商品库存","Index":1}]
         * WarehouseList : []
         * StaffList : []
         */

        private  List<BaseFilter> NetWorkList;
        private  List<BaseFilter> StaffList;
        private  List<BaseFilter> StateList;
        private  List<BaseFilter> TypeList;
        private  List<BaseFilter> WarehouseList;



        public List<BaseFilter> getNetWorkList() {
            return NetWorkList;
        }

        public List<BaseFilter> getStaffList() {
            return StaffList;
        }

        public List<BaseFilter> getStateList() {
            return StateList;
        }

        public List<BaseFilter> getTypeList() {
            return TypeList;
        }

        public List<BaseFilter> getWarehouseList() {
            return WarehouseList;
        }

        public void setNetWorkList(List<BaseFilter> netWorkList) {
            NetWorkList = netWorkList;
        }

        public void setStaffList(List<BaseFilter> staffList) {
            StaffList = staffList;
        }

        public void setStateList(List<BaseFilter> stateList) {

        }

        public void setTypeList(List<BaseFilter> typeList) {
            TypeList = typeList;
        }

        public void setWarehouseList(List<BaseFilter> warehouseList) {
            WarehouseList = warehouseList;
        }

        /**
         * Same three fields as TypeListBean and StaffListBean. The sample entries carry Name and
         * Index rather than ID and IsNext.
         */
        public static class ListBean implements Serializable {
            /**
             * Name : 全部
             */

            private boolean IsNext;
            private String Name;
            /**
             * ID is held as text; the sample line above shows only Name.
             */
            private String ID;

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            /**
             * The accessor for IsNext keeps the doubled Is prefix, as do its twins in the other
             * two nested beans.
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
         * Identical in shape to ListBean but a distinct type, so a TypeListBean and a ListBean
         * cannot be swapped in typed code.
         */
        public static class TypeListBean implements Serializable{
            /**
             * Name : 全部
             */

            private boolean IsNext;
            private String Name;
            private String ID;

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
         * A third copy of the same ID, Name and IsNext shape, also Serializable.
         */
        public static class StaffListBean implements Serializable{
            /**
             * Name : 全部
             */

            private boolean IsNext;
            private String Name;
            private String ID;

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
