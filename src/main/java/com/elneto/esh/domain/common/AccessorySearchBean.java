/*
 * Models an accessory search response with a result code, an error message and a list of
 * AccessoryItemDetail, the same outer shape as AccessoryResult. It also declares a static nested
 * ResultValueBean describing one catalogue accessory with code, barcode, category, warranty, three
 * prices and two flags. Every member at both levels is a private field behind a plain getter and
 * setter that does no checking.
 */
package com.elneto.esh.domain.common;

import java.util.List;

public class AccessorySearchBean {

    private int ResultCode;
    private String ErrorMsg;
    private List<AccessoryItemDetail> ResultValue;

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

    public List<AccessoryItemDetail> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<AccessoryItemDetail> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Static, so it can be created without an outer instance as new
     * AccessorySearchBean.ResultValueBean(), unlike the inner ResultValueBean in
     * AccessoryNewResult.
     */
    public static class ResultValueBean {

        private String ID;
        private String Code;
        private String Name;
        private String Type;
        private String Spec;
        private String Unit;
        private String Brand;
        private String Barcode;
        private String ServiceSpaceID;
        private String CategoryID;
        private String CategoryName;
        private String ImgUrl;
        /**
         * WarrantyPeriod and WarrantyPeriodName are both Strings held separately; nothing here
         * derives one from the other.
         */
        private String WarrantyPeriod;
        private String WarrantyPeriodName;
        /**
         * All three prices are Strings here, whereas AccessoryItemDetail keeps CustomerPrice as a
         * float. Copying across therefore needs a parse: "12.5" parses to 12.5f, while a null or
         * non-numeric string makes Float.parseFloat throw.
         */
        private String CustomerPrice;
        private String NetworkPrice;
        private String StaffPrice;
        private boolean IsDeleted;
        /**
         * Typed Object, so it holds whatever was set, and a caller must check the runtime type
         * before casting.
         */
        private Object ServiceSpaceName;
        /**
         * A boolean, unlike the int IsCharge in AccessoryItemDetail.
         */
        private boolean IsCharged;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getSpec() {
            return Spec;
        }

        public void setSpec(String Spec) {
            this.Spec = Spec;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public String getBrand() {
            return Brand;
        }

        public void setBrand(String Brand) {
            this.Brand = Brand;
        }

        public String getBarcode() {
            return Barcode;
        }

        public void setBarcode(String Barcode) {
            this.Barcode = Barcode;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public String getCategoryID() {
            return CategoryID;
        }

        public void setCategoryID(String CategoryID) {
            this.CategoryID = CategoryID;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getWarrantyPeriod() {
            return WarrantyPeriod;
        }

        public void setWarrantyPeriod(String WarrantyPeriod) {
            this.WarrantyPeriod = WarrantyPeriod;
        }

        public String getWarrantyPeriodName() {
            return WarrantyPeriodName;
        }

        public void setWarrantyPeriodName(String WarrantyPeriodName) {
            this.WarrantyPeriodName = WarrantyPeriodName;
        }

        public String getCustomerPrice() {
            return CustomerPrice;
        }

        public void setCustomerPrice(String CustomerPrice) {
            this.CustomerPrice = CustomerPrice;
        }

        public String getNetworkPrice() {
            return NetworkPrice;
        }

        public void setNetworkPrice(String NetworkPrice) {
            this.NetworkPrice = NetworkPrice;
        }

        public String getStaffPrice() {
            return StaffPrice;
        }

        public void setStaffPrice(String StaffPrice) {
            this.StaffPrice = StaffPrice;
        }

        /**
         * The getter is named isIsDeleted, keeping the field's Is prefix after the is- prefix.
         */
        public boolean isIsDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(boolean IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public Object getServiceSpaceName() {
            return ServiceSpaceName;
        }

        public void setServiceSpaceName(Object ServiceSpaceName) {
            this.ServiceSpaceName = ServiceSpaceName;
        }

        /**
         * Named isIsCharged for the same reason as isIsDeleted.
         */
        public boolean isIsCharged() {
            return IsCharged;
        }

        public void setIsCharged(boolean IsCharged) {
            this.IsCharged = IsCharged;
        }
    }
}
