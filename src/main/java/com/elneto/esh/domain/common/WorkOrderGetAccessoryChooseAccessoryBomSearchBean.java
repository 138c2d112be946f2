/*
 * Holds one response from an accessory-inventory query: an error message, an integer result code
 * and a list of result items, plus a nested record type for a single accessory with codes, names,
 * category, three prices, barcode, warranty and service-space identifiers. Values get in only
 * through the setters and come out through the getters. Nothing here computes, validates or
 * converts, so whatever fills the object decides every value. The list elements are of type
 * OrganizeInventoryBean.ResultValueBean.Bean, a type from the same package.
 */
package com.elneto.esh.domain.common;

import java.util.List;

/**
 * 配件库查询库存配件
 */
public class WorkOrderGetAccessoryChooseAccessoryBomSearchBean {


    /**
     * ErrorMsg : null
     * ResultCode : 0
     * ResultValue : [{"ID":"7375500b-b94f-47ca-90e3-c51fa7936e99","Code":"10000008","Name":"电源反转","Type":"定制","CategoryID":"b04868eb-a9a6-4c8c-84c4-e3a80dfe3e42","CategoryName":"电源反转","Unit":"只","Brand":"inversion","Spec":"50-50","CustomerPrice":"1000000","NetworkPrice":"1000000","StaffPrice":"900000","Barcode":"sn001","ImgUrl":"","IsCharged":false,"WarrantyPeriod":"97feefa7-6606-e311-8e6b-00231334e8cb","WarrantyPeriodName":"12个月","IsDeleted":false,"ServiceSpaceID":"6cf78e21-99c0-e311-8e6b-00231334e8cb","ServiceSpaceName":null}]
     */

    private String ErrorMsg;
    /**
     * An unset ResultCode reads as 0, which is also the value the sample pairs with a null
     * ErrorMsg, so 0 alone cannot tell a set code from a missing one.
     */
    private int ResultCode;
    /**
     * Field names keep the capitalised spelling of the sample's keys. The setter stores the list
     * by reference, so a caller that later changes the list it passed in changes what
     * getResultValue returns.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<OrganizeInventoryBean.ResultValueBean.Bean> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<OrganizeInventoryBean.ResultValueBean.Bean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Describes one accessory as a flat record whose fields follow the keys of the sample item
     * above, with only paired getters and setters and no derived values.
     */
    public static class ResultValueBean {
        /**
         * ID : 7375500b-b94f-47ca-90e3-c51fa7936e99
         * Code : 10000008
         * Name : 电源反转
         * Type : 定制
         * CategoryID : b04868eb-a9a6-4c8c-84c4-e3a80dfe3e42
         * CategoryName : 电源反转
         * Unit : 只
         * Brand : inversion
         * Spec : 50-50
         * CustomerPrice : 1000000
         * NetworkPrice : 1000000
         * StaffPrice : 900000
         * Barcode : sn001
         * ImgUrl :
         * IsCharged : false
         * WarrantyPeriod : 97feefa7-6606-e311-8e6b-00231334e8cb
         * WarrantyPeriodName : 12个月
         * IsDeleted : false
         * ServiceSpaceID : 6cf78e21-99c0-e311-8e6b-00231334e8cb
         * ServiceSpaceName : null
         */

        private String ID;
        private String Code;
        private String Name;
        private String Type;
        private String CategoryID;
        private String CategoryName;
        private String Unit;
        private String Brand;
        private String Spec;
        /**
         * The three prices are kept as text, as in the sample's "1000000", so no rounding or
         * overflow happens here; a caller that compares or adds them must parse them first and
         * handle empty or non-numeric text.
         */
        private String CustomerPrice;
        private String NetworkPrice;
        private String StaffPrice;
        private String Barcode;
        /**
         * ImgUrl may be an empty string, as in the sample, rather than null, so a check for a
         * missing image should cover both.
         */
        private String ImgUrl;
        /**
         * Primitive booleans default to false when never set, so an unset IsCharged or IsDeleted
         * cannot be told apart from an explicit false.
         */
        private boolean IsCharged;
        /**
         * WarrantyPeriod holds an identifier and WarrantyPeriodName its display text; they are set
         * independently and nothing here keeps them consistent.
         */
        private String WarrantyPeriod;
        private String WarrantyPeriodName;
        private boolean IsDeleted;
        private String ServiceSpaceID;
        /**
         * Typed Object, so a caller must check for null and the runtime type before treating the
         * value as text.
         */
        private Object ServiceSpaceName;

        public String getID() {
            return ID;
        }

        public String getCode() {
            return Code;
        }

        public String getName() {
            return Name;
        }

        public String getType() {
            return Type;
        }

        public String getCategoryID() {
            return CategoryID;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public String getUnit() {
            return Unit;
        }

        public String getBrand() {
            return Brand;
        }

        public String getSpec() {
            return Spec;
        }

        public String getCustomerPrice() {
            return CustomerPrice;
        }

        public String getNetworkPrice() {
            return NetworkPrice;
        }

        public String getStaffPrice() {
            return StaffPrice;
        }

        public String getBarcode() {
            return Barcode;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        /**
         * Boolean accessors put "is" in front of the field name, giving isIsCharged and
         * isIsDeleted rather than isCharged.
         */
        public boolean isIsCharged() {
            return IsCharged;
        }

        public String getWarrantyPeriod() {
            return WarrantyPeriod;
        }

        public String getWarrantyPeriodName() {
            return WarrantyPeriodName;
        }

        public boolean isIsDeleted() {
            return IsDeleted;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public Object getServiceSpaceName() {
            return ServiceSpaceName;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public void setCategoryID(String CategoryID) {
            this.CategoryID = CategoryID;
        }

        public void setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public void setBrand(String Brand) {
            this.Brand = Brand;
        }

        public void setSpec(String Spec) {
            this.Spec = Spec;
        }

        public void setCustomerPrice(String CustomerPrice) {
            this.CustomerPrice = CustomerPrice;
        }

        public void setNetworkPrice(String NetworkPrice) {
            this.NetworkPrice = NetworkPrice;
        }

        public void setStaffPrice(String StaffPrice) {
            this.StaffPrice = StaffPrice;
        }

        public void setBarcode(String Barcode) {
            this.Barcode = Barcode;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public void setIsCharged(boolean IsCharged) {
            this.IsCharged = IsCharged;
        }

        public void setWarrantyPeriod(String WarrantyPeriod) {
            this.WarrantyPeriod = WarrantyPeriod;
        }

        public void setWarrantyPeriodName(String WarrantyPeriodName) {
            this.WarrantyPeriodName = WarrantyPeriodName;
        }

        public void setIsDeleted(boolean IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setServiceSpaceName(Object ServiceSpaceName) {
            this.ServiceSpaceName = ServiceSpaceName;
        }
    }
}
