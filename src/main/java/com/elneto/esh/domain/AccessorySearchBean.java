/*
 * Pairs a result code and error message with a list of AccessoryItemDetail. It also declares a
 * static nested ResultValueBean with its own set of accessory fields, among them a barcode and a
 * warranty period. Accessors on both classes just store and return fields. The nested bean keeps
 * several values in different types from AccessoryItemDetail, so moving data between the two needs
 * conversion.
 */
package com.elneto.esh.domain;

import java.util.List;

//配件服务实体类
public class AccessorySearchBean {

    /**
     * An unset ResultValue is null, not an empty list, and ResultCode defaults to 0 until set.
     */
    private String ErrorMsg;
    private int ResultCode;
    private List<AccessoryItemDetail> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<AccessoryItemDetail> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setResultValue(List<AccessoryItemDetail> resultValue) {
        ResultValue = resultValue;
    }

    /**
     * Static nested, so instances need no enclosing AccessorySearchBean and can be created with
     * new AccessorySearchBean.ResultValueBean().
     */
    public static class ResultValueBean {

        private String ID;
        private String Code;
        private String Name;
        private String Type;
        private String Spec;
        private String Brand;
        private String Unit;
        /**
         * StaffPrice and CustomerPrice are Strings here, while AccessoryItemDetail stores
         * CustomerPrice as a float. Any numeric use needs parsing, and the caller must handle a
         * null or non-numeric value.
         */
        private String StaffPrice;
        private String CustomerPrice;
        /**
         * A boolean named IsCharged, unlike the int IsCharge in AccessoryItemDetail. Its accessors
         * are isIsCharged and setIsCharged.
         */
        private boolean IsCharged;
        private String CategoryID;
        private String CategoryName;
        private String ServiceSpaceID;
        /**
         * Typed Object, so it accepts any value, and callers of getServiceSpaceName must check its
         * runtime type before casting.
         */
        private Object ServiceSpaceName;
        private String ImgUrl;
        private boolean IsDeleted;
        private String NetworkPrice;//网点价格
        /**
         * WarrantyPeriod and WarrantyPeriodName are both plain Strings, and nothing keeps them
         * consistent with each other.
         */
        private String WarrantyPeriod;
        private String WarrantyPeriodName;
        private String Barcode;

        public String getBarcode() {
            return Barcode;
        }

        public void setBarcode(String barcode) {
            Barcode = barcode;
        }

        public String getNetworkPrice() {
            return NetworkPrice;
        }

        public void setNetworkPrice(String networkPrice) {
            NetworkPrice = networkPrice;
        }

        public String getWarrantyPeriod() {
            return WarrantyPeriod;
        }

        public void setWarrantyPeriod(String warrantyPeriod) {
            WarrantyPeriod = warrantyPeriod;
        }

        public String getWarrantyPeriodName() {
            return WarrantyPeriodName;
        }

        public void setWarrantyPeriodName(String warrantyPeriodName) {
            WarrantyPeriodName = warrantyPeriodName;
        }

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

        public String getBrand() {
            return Brand;
        }

        public void setBrand(String Brand) {
            this.Brand = Brand;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public String getStaffPrice() {
            return StaffPrice;
        }

        public void setStaffPrice(String StaffPrice) {
            this.StaffPrice = StaffPrice;
        }

        public String getCustomerPrice() {
            return CustomerPrice;
        }

        public void setCustomerPrice(String CustomerPrice) {
            this.CustomerPrice = CustomerPrice;
        }

        public boolean isIsCharged() {
            return IsCharged;
        }

        public void setIsCharged(boolean IsCharged) {
            this.IsCharged = IsCharged;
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

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public Object getServiceSpaceName() {
            return ServiceSpaceName;
        }

        public void setServiceSpaceName(Object ServiceSpaceName) {
            this.ServiceSpaceName = ServiceSpaceName;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        /**
         * The flag is read as isIsDeleted, following the same doubled prefix as isIsCharged.
         */
        public boolean isIsDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(boolean IsDeleted) {
            this.IsDeleted = IsDeleted;
        }
    }
}
