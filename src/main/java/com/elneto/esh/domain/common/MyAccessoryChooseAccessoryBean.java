/*
 * Holds a response that lists accessory items for one selected entry, named by its ID and Name, in
 * two lists of AccessoryItemDetail called Category and accessoryStock. The outer object carries
 * the result code and error message and wraps a single ResultValueBean. Nothing is computed:
 * fields are set by whoever builds the object and read back through the accessors. In the sample
 * above both lists hold the same four entries with the same IDs, so a caller that merges them
 * would meet each item twice.
 */
package com.elneto.esh.domain.common;

import java.util.List;

public class MyAccessoryChooseAccessoryBean {

    /**
     * ErrorMsg :
     * ResultCode : 1
     * ResultValue : {"Category":[{"ID":"4d1104e3-dcdb-4e45-917e-1468a90638c2","Name":"屏幕","IsCharge":false,"Type":"备件","Code":"cs-20180924-01","Spec":"号","Unit":"个","Count":16,"Price":"800.0000","NetworkPrice":"600.0000","StaffPrice":"600.0000","CustomerPrice":"500.0000","ImgUrl":""},{"ID":"ed71ac56-c25b-4623-bc69-2450db462f63","Name":"键盘","IsCharge":false,"Type":"备件","Code":"cs-20180924","Spec":"号","Unit":"个","Count":27,"Price":"1200.0000","NetworkPrice":"1000.0000","StaffPrice":"1000.0000","CustomerPrice":"800.0000","ImgUrl":""},{"ID":"e9c9b120-f207-4aac-9b9e-36f7d58b5b69","Name":"内存条","IsCharge":true,"Type":"备件","Code":"cs-20180924-03","Spec":"号","Unit":"个","Count":40,"Price":"350.0000","NetworkPrice":"280.0000","StaffPrice":"280.0000","CustomerPrice":"280.0000","ImgUrl":""},{"ID":"f220a10c-7245-4180-8072-041cb12f8f73","Name":"电池","IsCharge":false,"Type":"备件","Code":"cs-20180924-02","Spec":"号","Unit":"个","Count":97,"Price":"800.0000","NetworkPrice":"700.0000","StaffPrice":"700.0000","CustomerPrice":"700.0000","ImgUrl":""}],"accessoryStock":[{"ID":"4d1104e3-dcdb-4e45-917e-1468a90638c2","Name":"屏幕","IsCharge":false,"Type":"备件","Code":"cs-20180924-01","Spec":"号","Unit":"个","Count":16,"Price":"800.0000","NetworkPrice":"600.0000","StaffPrice":"600.0000","CustomerPrice":"500.0000","ImgUrl":""},{"ID":"ed71ac56-c25b-4623-bc69-2450db462f63","Name":"键盘","IsCharge":false,"Type":"备件","Code":"cs-20180924","Spec":"号","Unit":"个","Count":27,"Price":"1200.0000","NetworkPrice":"1000.0000","StaffPrice":"1000.0000","CustomerPrice":"800.0000","ImgUrl":""},{"ID":"e9c9b120-f207-4aac-9b9e-36f7d58b5b69","Name":"内存条","IsCharge":true,"Type":"备件","Code":"cs-20180924-03","Spec":"号","Unit":"个","Count":40,"Price":"350.0000","NetworkPrice":"280.0000","StaffPrice":"280.0000","CustomerPrice":"280.0000","ImgUrl":""},{"ID":"f220a10c-7245-4180-8072-041cb12f8f73","Name":"电池","IsCharge":false,"Type":"备件","Code":"cs-20180924-02","Spec":"号","Unit":"个","Count":97,"Price":"800.0000","NetworkPrice":"700.0000","StaffPrice":"700.0000","CustomerPrice":"700.0000","ImgUrl":""}],"ID":"3b502e58-5003-4bb5-849b-fead003b3716","Name":"联想"}
     */

    private String ErrorMsg;
    /**
     * In the sample a code of 1 comes with an empty ErrorMsg.
     */
    private int ResultCode;
    /**
     * Null until set; callers must check it before calling getCategory or getAccessoryStock.
     */
    private ResultValueBean ResultValue;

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

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Non-static inner class: each instance keeps a hidden reference to an enclosing
     * MyAccessoryChooseAccessoryBean, so code outside the outer class must create one as outer.new
     * ResultValueBean() and cannot build one without an outer instance.
     */
    public class ResultValueBean {
        /**
         * Category : [{"ID":"4d1104e3-dcdb-4e45-917e-1468a90638c2","Name":"屏幕","IsCharge":false,"Type":"备件","Code":"cs-20180924-01","Spec":"号","Unit":"个","Count":16,"Price":"800.0000","NetworkPrice":"600.0000","StaffPrice":"600.0000","CustomerPrice":"500.0000","ImgUrl":""},{"ID":"ed71ac56-c25b-4623-bc69-2450db462f63","Name":"键盘","IsCharge":false,"Type":"备件","Code":"cs-20180924","Spec":"号","Unit":"个","Count":27,"Price":"1200.0000","NetworkPrice":"1000.0000","StaffPrice":"1000.0000","CustomerPrice":"800.0000","ImgUrl":""},{"ID":"e9c9b120-f207-4aac-9b9e-36f7d58b5b69","Name":"内存条","IsCharge":true,"Type":"备件","Code":"cs-20180924-03","Spec":"号","Unit":"个","Count":40,"Price":"350.0000","NetworkPrice":"280.0000","StaffPrice":"280.0000","CustomerPrice":"280.0000","ImgUrl":""},{"ID":"f220a10c-7245-4180-8072-041cb12f8f73","Name":"电池","IsCharge":false,"Type":"备件","Code":"cs-20180924-02","Spec":"号","Unit":"个","Count":97,"Price":"800.0000","NetworkPrice":"700.0000","StaffPrice":"700.0000","CustomerPrice":"700.0000","ImgUrl":""}]
         * accessoryStock : [{"ID":"4d1104e3-dcdb-4e45-917e-1468a90638c2","Name":"屏幕","IsCharge":false,"Type":"备件","Code":"cs-20180924-01","Spec":"号","Unit":"个","Count":16,"Price":"800.0000","NetworkPrice":"600.0000","StaffPrice":"600.0000","CustomerPrice":"500.0000","ImgUrl":""},{"ID":"ed71ac56-c25b-4623-bc69-2450db462f63","Name":"键盘","IsCharge":false,"Type":"备件","Code":"cs-20180924","Spec":"号","Unit":"个","Count":27,"Price":"1200.0000","NetworkPrice":"1000.0000","StaffPrice":"1000.0000","CustomerPrice":"800.0000","ImgUrl":""},{"ID":"e9c9b120-f207-4aac-9b9e-36f7d58b5b69","Name":"内存条","IsCharge":true,"Type":"备件","Code":"cs-20180924-03","Spec":"号","Unit":"个","Count":40,"Price":"350.0000","NetworkPrice":"280.0000","StaffPrice":"280.0000","CustomerPrice":"280.0000","ImgUrl":""},{"ID":"f220a10c-7245-4180-8072-041cb12f8f73","Name":"电池","IsCharge":false,"Type":"备件","Code":"cs-20180924-02","Spec":"号","Unit":"个","Count":97,"Price":"800.0000","NetworkPrice":"700.0000","StaffPrice":"700.0000","CustomerPrice":"700.0000","ImgUrl":""}]
         * ID : 3b502e58-5003-4bb5-849b-fead003b3716
         * Name : 联想
         */

        private String ID;
        private String Name;
        /**
         * In the sample each entry carries a Count, several price fields as text with four decimal
         * places, for example Price 800.0000 and CustomerPrice 500.0000, and an IsCharge flag, all
         * kept as delivered.
         */
        private List<AccessoryItemDetail> Category;
        /**
         * Lower-camel-case, unlike the other fields, matching the accessoryStock key of the sample
         * exactly.
         */
        private List<AccessoryItemDetail> accessoryStock;

        /**
         * Returns the stored list itself, so changes a caller makes to it are seen by every other
         * holder of this bean.
         */
        public List<AccessoryItemDetail> getCategory() {
            return Category;
        }

        public void setCategory(List<AccessoryItemDetail> Category) {
            this.Category = Category;
        }

        public List<AccessoryItemDetail> getAccessoryStock() {
            return accessoryStock;
        }

        public void setAccessoryStock(List<AccessoryItemDetail> accessoryStock) {
            this.accessoryStock = accessoryStock;
        }

        /**
         * ID and Name describe the selected entry the item lists belong to, not any single item in
         * them.
         */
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
