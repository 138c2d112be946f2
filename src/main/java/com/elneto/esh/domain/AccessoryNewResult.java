/*
 * Carries one response: an int ResultCode, an ErrorMsg string and a ResultValueBean payload. The
 * payload groups an ID and a Name with two lists of AccessoryItemDetail, Accessory and Category.
 * Accessors only read and write fields, with no checks, so any field left unset is null or 0.
 */
package com.elneto.esh.domain;

import java.util.List;

//实体类
public class AccessoryNewResult {

    private int ResultCode;
    private String ErrorMsg;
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

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setResultValue(ResultValueBean resultValue) {
        ResultValue = resultValue;
    }

    /**
     * A non-static inner class, so every instance holds a reference to an enclosing
     * AccessoryNewResult. Plain Java code can only create one through an outer instance, as
     * outer.new ResultValueBean().
     */
    public class ResultValueBean {
        private List<AccessoryItemDetail> Accessory;
        private List<AccessoryItemDetail> Category;
        private String ID;
        private String Name;

        public List<AccessoryItemDetail> getAccessory() {
            return Accessory;
        }

        public List<AccessoryItemDetail> getCategory() {
            return Category;
        }

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public void setAccessory(List<AccessoryItemDetail> accessory) {
            Accessory = accessory;
        }

        public void setCategory(List<AccessoryItemDetail> category) {
            Category = category;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setName(String name) {
            Name = name;
        }


    }
}
