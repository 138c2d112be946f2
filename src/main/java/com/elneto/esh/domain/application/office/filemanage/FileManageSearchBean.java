/*
 * Wraps a search result as a result code, an error message and a list of DocumentsBean entries,
 * all held in plain fields behind pass-through accessors. It also declares a static nested
 * ResultValueBean with its own flat set of fields: code, barcode, category, image URL, three
 * prices, two flags, spec, brand, type, warranty, unit and service space. Entries read through
 * getResultValue are DocumentsBean objects, and the nested type is a separate type with no link to
 * them.
 */
package com.elneto.esh.domain.application.office.filemanage;

import java.util.List;

public class FileManageSearchBean {

    private int ResultCode;
    private String ErrorMsg;
    /**
     * Stored by reference with no copy and no null check, so the list is null when nothing was
     * set, and edits to the caller's list show through.
     */
    private List<DocumentsBean> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * The parameter shadows the field of the same name, which is why this setter and the others in
     * this class assign through this.
     */
    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public List<DocumentsBean> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<DocumentsBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Static, so it can be created without a FileManageSearchBean instance, unlike the inner
     * ResultValueBean of FileManageBean.
     */
    public static class ResultValueBean {

        private String ID;
        private String Code;
        private String Name;
        private String Barcode;
        private String CategoryID;
        private String CategoryName;
        private String ImgUrl;
        /**
         * Prices are kept as text and nothing here parses them, so callers that compute with them
         * must convert them and handle values that are not numbers.
         */
        private String CustomerPrice;
        private String StaffPrice;
        private String NetworkPrice;
        private boolean IsDeleted;
        private boolean IsCharged;
        private String Spec;
        private String Brand;
        private String Type;
        private String WarrantyPeriod;
        private String WarrantyPeriodName;
        private String Unit;
        private String ServiceSpaceID;
        /**
         * Typed as Object, so it accepts any value; readers must check its runtime type before
         * casting.
         */
        private Object ServiceSpaceName;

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

        public String getBarcode() {
            return Barcode;
        }

        public void setBarcode(String Barcode) {
            this.Barcode = Barcode;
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

        public String getCustomerPrice() {
            return CustomerPrice;
        }

        public void setCustomerPrice(String CustomerPrice) {
            this.CustomerPrice = CustomerPrice;
        }

        public String getStaffPrice() {
            return StaffPrice;
        }

        public void setStaffPrice(String StaffPrice) {
            this.StaffPrice = StaffPrice;
        }

        public String getNetworkPrice() {
            return NetworkPrice;
        }

        public void setNetworkPrice(String NetworkPrice) {
            this.NetworkPrice = NetworkPrice;
        }

        /**
         * These boolean accessors keep the Is prefix, giving isIsDeleted/setIsDeleted and
         * isIsCharged/setIsCharged, unlike DocumentsBean's isDeleted.
         */
        public boolean isIsDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(boolean IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public boolean isIsCharged() {
            return IsCharged;
        }

        public void setIsCharged(boolean IsCharged) {
            this.IsCharged = IsCharged;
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

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getWarrantyPeriod() {
            return WarrantyPeriod;
        }

        public void setWarrantyPeriod(String WarrantyPeriod) {
            this.WarrantyPeriod = WarrantyPeriod;
        }

        /**
         * Set separately from WarrantyPeriod; nothing links the two, so each must be filled on its
         * own.
         */
        public String getWarrantyPeriodName() {
            return WarrantyPeriodName;
        }

        public void setWarrantyPeriodName(String WarrantyPeriodName) {
            this.WarrantyPeriodName = WarrantyPeriodName;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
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
    }
}
