/*
 * Holds a result with an error message, an integer result code and a list of ResultValueBean
 * items. Each item gives a charge flag, counts, a name, prices and type values, plus a checked
 * flag that setIsChecked toggles. Fields are stored and returned unchanged, and no member relates
 * the counts to each other or computes a total.
 */
package com.elneto.esh.domain.workorder;

import java.io.Serializable;
import java.util.List;

public class ChooseDeductionBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set; the getter hands back the stored list itself rather than a copy.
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

    /**
     * Java serialization of an item also writes StaffPrice, NetworkPrice, TypeId and Type, so it
     * fails if any of those objects is not serializable at run time.
     */
    public static class ResultValueBean implements Serializable {

        private int IsCharged;
        /**
         * Count, HasCount and EnabledCount are independent ints; nothing checks that one stays
         * within another.
         */
        private int Count;
        private String ID;
        private int HasCount;
        private int EnabledCount;
        private String Name;
        /**
         * Typed as Object, so a caller must test for null and check the run-time type before using
         * it as a number.
         */
        private Object StaffPrice;
        private Object NetworkPrice;
        /**
         * A float, so many decimal prices such as 0.1 are stored only approximately.
         */
        private float Price;
        private Object TypeId;
        private Object Type;
        /**
         * 是否选中
         */
        private boolean isChecked;

        public int getIsCharged() {
            return IsCharged;
        }

        public int getCount() {
            return Count;
        }

        public String getID() {
            return ID;
        }

        public int getHasCount() {
            return HasCount;
        }

        public int getEnabledCount() {
            return EnabledCount;
        }

        public String getName() {
            return Name;
        }

        public Object getStaffPrice() {
            return StaffPrice;
        }

        public Object getNetworkPrice() {
            return NetworkPrice;
        }

        public float getPrice() {
            return Price;
        }

        public Object getTypeId() {
            return TypeId;
        }

        public Object getType() {
            return Type;
        }

        public void setIsCharged(int IsCharged) {
            this.IsCharged = IsCharged;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setHasCount(int HasCount) {
            this.HasCount = HasCount;
        }

        public void setEnabledCount(int EnabledCount) {
            this.EnabledCount = EnabledCount;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setStaffPrice(Object StaffPrice) {
            this.StaffPrice = StaffPrice;
        }

        public void setNetworkPrice(Object NetworkPrice) {
            this.NetworkPrice = NetworkPrice;
        }

        public void setPrice(float Price) {
            this.Price = Price;
        }

        public void setTypeId(Object TypeId) {
            this.TypeId = TypeId;
        }

        public void setType(Object Type) {
            this.Type = Type;
        }

        /**
         * Named isIsChecked while the field is isChecked; the getter simply returns the field.
         */
        public boolean isIsChecked() {
            return this.isChecked;
        }

        /**
         * 设置选中或者非选中
         *
         * @param checked
         */
        public void setIsChecked(boolean checked) {
            this.isChecked = checked;
        }
    }
}
