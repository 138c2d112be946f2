/*
 * Holds a response made of a result code, an error message and a list of accessory categories.
 * Each category carries a name, an id, its list of AccessoryItemDetail entries and a selection
 * flag.
 */
package com.elneto.esh.domain;

import java.util.List;

public class AccessoryCategory {

    private int ResultCode;
    private String ErrorMsg;
    private List<AccessoryInfo> ResultValue;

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

    public List<AccessoryInfo> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<AccessoryInfo> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * CategoryID is a String here, while AccessoryInStorageDetailBean keeps CategoryID as an int,
     * so the two need a conversion before they can be compared.
     */
    public static class AccessoryInfo {

        private String CategoryName;
        private String CategoryID;
        private List<AccessoryItemDetail> AccessoryList;
        /**
         * Not part of the capitalised data fields; it starts false and changes only through
         * setSelected.
         */
        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
        }

        public String getCategoryID() {
            return CategoryID;
        }

        public void setCategoryID(String CategoryID) {
            this.CategoryID = CategoryID;
        }

        public List<AccessoryItemDetail> getAccessoryList() {
            return AccessoryList;
        }

        public void setAccessoryList(List<AccessoryItemDetail> AccessoryList) {
            this.AccessoryList = AccessoryList;
        }


    }
}
