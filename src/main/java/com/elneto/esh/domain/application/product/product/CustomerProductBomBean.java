/*
 * Holds one response envelope made of an error text, an integer result code and a list of
 * AccessoryItemDetail entries, plus a nested ResultValueBean with eleven accessory properties of
 * its own. No method computes anything: each getter returns exactly what the matching setter last
 * stored. Nothing links the nested bean to the outer list, whose declared element type is
 * AccessoryItemDetail.
 */
package com.elneto.esh.domain.application.product.product;

import com.elneto.esh.domain.common.AccessoryItemDetail;

import java.util.List;

public class CustomerProductBomBean {

    private String ErrorMsg;
    /**
     * Being a primitive int, ResultCode reads 0 until setResultCode runs, so a bean that was never
     * filled and one that was given 0 look the same to callers.
     */
    private int ResultCode;
    /**
     * Stays null until setResultValue is called, so callers must treat a null list and an empty
     * list as different states.
     */
    private List<AccessoryItemDetail> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the very list the setter stored, not a copy, so adding or removing entries through
     * the returned list changes this bean's contents.
     */
    public List<AccessoryItemDetail> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<AccessoryItemDetail> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Each instance describes one accessory line; every getter and setter pairs one to one with a
     * field and performs no checking or conversion.
     */
    public static class ResultValueBean {

        private String AccessoryBrand;
        private String AccessoryCode;
        /**
         * The count is an int that defaults to 0, while each identifier, code and name here is a
         * String that stays null until its setter runs.
         */
        private int AccessoryCount;
        private String AccessoryID;
        private String AccessoryName;
        private String AccessoryType;
        private String AccessoryUnit;
        private String CategoryName;
        private String CustomerProductID;
        private String ID;
        private String ServiceSpaceID;

        public String getAccessoryBrand() {
            return AccessoryBrand;
        }

        public String getAccessoryCode() {
            return AccessoryCode;
        }

        public int getAccessoryCount() {
            return AccessoryCount;
        }

        public String getAccessoryID() {
            return AccessoryID;
        }

        public String getAccessoryName() {
            return AccessoryName;
        }

        public String getAccessoryType() {
            return AccessoryType;
        }

        public String getAccessoryUnit() {
            return AccessoryUnit;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public String getCustomerProductID() {
            return CustomerProductID;
        }

        public String getID() {
            return ID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setAccessoryBrand(String AccessoryBrand) {
            this.AccessoryBrand = AccessoryBrand;
        }

        public void setAccessoryCode(String AccessoryCode) {
            this.AccessoryCode = AccessoryCode;
        }

        public void setAccessoryCount(int AccessoryCount) {
            this.AccessoryCount = AccessoryCount;
        }

        public void setAccessoryID(String AccessoryID) {
            this.AccessoryID = AccessoryID;
        }

        public void setAccessoryName(String AccessoryName) {
            this.AccessoryName = AccessoryName;
        }

        public void setAccessoryType(String AccessoryType) {
            this.AccessoryType = AccessoryType;
        }

        public void setAccessoryUnit(String AccessoryUnit) {
            this.AccessoryUnit = AccessoryUnit;
        }

        public void setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
        }

        public void setCustomerProductID(String CustomerProductID) {
            this.CustomerProductID = CustomerProductID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }
    }
}
