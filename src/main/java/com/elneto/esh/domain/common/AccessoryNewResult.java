/*
 * Models a response carrying a result code, an error message and a ResultValueBean that pairs an
 * ID and Name with two lists of AccessoryItemDetail, Category and Accessory. Nothing here inspects
 * ResultCode or fills defaults, so the bean, its lists and the message stay null until set.
 */
package com.elneto.esh.domain.common;

import java.util.List;

public class AccessoryNewResult {

    private int ResultCode;
    private ResultValueBean ResultValue;
    private String ErrorMsg;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing AccessoryNewResult and
     * outside code must build it as outer.new ResultValueBean().
     */
    public class ResultValueBean {

        private String ID;
        private String Name;
        private List<AccessoryItemDetail> Category;
        private List<AccessoryItemDetail> Accessory;

        public List<AccessoryItemDetail> getCategory() {
            return Category;
        }

        public void setCategory(List<AccessoryItemDetail> Category) {
            this.Category = Category;
        }

        public List<AccessoryItemDetail> getAccessory() {
            return Accessory;
        }

        public void setAccessory(List<AccessoryItemDetail> Accessory) {
            this.Accessory = Accessory;
        }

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



    }


}
