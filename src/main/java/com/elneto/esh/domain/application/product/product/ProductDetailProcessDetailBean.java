/*
 * Holds the reply to a product detail request as plain mutable beans with no logic. An outer
 * envelope carries an error message, a numeric result code and one ResultValueBean. That bean
 * carries the record's text fields, flags, loosely typed payloads and a list of
 * ModifyContrastListBean entries. Data goes in only through the setters and comes out only through
 * the getters, each of which stores or returns the exact reference passed, so nothing is copied,
 * validated or defaulted beyond Java's own zero, false and null. No field depends on another, so
 * the setters may be called in any order.
 */
package com.elneto.esh.domain.application.product.product;

import java.util.List;

/**
 * Nothing in the class ties ResultCode, ErrorMsg and ResultValue together, so a reader must check
 * the code itself; ResultValue stays null until it is set.
 */
public class ProductDetailProcessDetailBean {

    private String ErrorMsg;
    /**
     * A primitive int, so an unset code reads as 0 and cannot be told apart from an explicit 0.
     */
    private int ResultCode;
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
     * The record body; every field is independent and may be null, except the int and boolean
     * ones, which start at 0 and false.
     */
    public static class ResultValueBean {

        /**
         * Action is a bare int with default 0; no constants or checks here limit which values it
         * may take.
         */
        private int Action;
        /**
         * AfterProduct, BeforeProduct, CustomFields, CustomTemplate and SystemFields are typed
         * Object, so their structure is whatever the filler supplies, and a reader must check the
         * runtime type and cast before use.
         */
        private Object AfterProduct;
        private Object BeforeProduct;
        private String Caption;
        private Object CustomFields;
        private Object CustomTemplate;
        private String CustomerProductID;
        private String Description;
        private String HandedTime;
        private String HandlerID;
        private String HandlerName;
        private String ID;
        private boolean IsDeleted;
        private boolean IsEdit;
        /**
         * ModifyContrast as a single string and ModifyContrastList as structured entries are held
         * side by side; no code here derives one from the other, so setting one leaves the other
         * unchanged.
         */
        private String ModifyContrast;
        private String RealitionCategoryName;
        private String RealitionNumber;
        private String RelationID;
        private String Remark;
        private String ServiceNetworkID;
        private String ServiceNetworkName;
        private String ServiceSpaceID;
        private Object SystemFields;
        /**
         * Starts null rather than empty, so any code that iterates it must handle the unset case.
         */
        private List<ModifyContrastListBean> ModifyContrastList;

        public int getAction() {
            return Action;
        }

        public void setAction(int Action) {
            this.Action = Action;
        }

        public Object getAfterProduct() {
            return AfterProduct;
        }

        public void setAfterProduct(Object AfterProduct) {
            this.AfterProduct = AfterProduct;
        }

        public Object getBeforeProduct() {
            return BeforeProduct;
        }

        public void setBeforeProduct(Object BeforeProduct) {
            this.BeforeProduct = BeforeProduct;
        }

        public String getCaption() {
            return Caption;
        }

        public void setCaption(String Caption) {
            this.Caption = Caption;
        }

        public Object getCustomFields() {
            return CustomFields;
        }

        public void setCustomFields(Object CustomFields) {
            this.CustomFields = CustomFields;
        }

        public Object getCustomTemplate() {
            return CustomTemplate;
        }

        public void setCustomTemplate(Object CustomTemplate) {
            this.CustomTemplate = CustomTemplate;
        }

        public String getCustomerProductID() {
            return CustomerProductID;
        }

        public void setCustomerProductID(String CustomerProductID) {
            this.CustomerProductID = CustomerProductID;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getHandedTime() {
            return HandedTime;
        }

        public void setHandedTime(String HandedTime) {
            this.HandedTime = HandedTime;
        }

        public String getHandlerID() {
            return HandlerID;
        }

        public void setHandlerID(String HandlerID) {
            this.HandlerID = HandlerID;
        }

        public String getHandlerName() {
            return HandlerName;
        }

        public void setHandlerName(String HandlerName) {
            this.HandlerName = HandlerName;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        /**
         * The accessors for IsDeleted and IsEdit are named isDeleted/setDeleted and
         * isEdit/setEdit, so bean introspection reports the properties as deleted and edit rather
         * than as the field names.
         */
        public boolean isDeleted() {
            return IsDeleted;
        }

        public void setDeleted(boolean IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public boolean isEdit() {
            return IsEdit;
        }

        public void setEdit(boolean IsEdit) {
            this.IsEdit = IsEdit;
        }

        public String getModifyContrast() {
            return ModifyContrast;
        }

        public void setModifyContrast(String ModifyContrast) {
            this.ModifyContrast = ModifyContrast;
        }

        public String getRealitionCategoryName() {
            return RealitionCategoryName;
        }

        public void setRealitionCategoryName(String RealitionCategoryName) {
            this.RealitionCategoryName = RealitionCategoryName;
        }

        public String getRealitionNumber() {
            return RealitionNumber;
        }

        public void setRealitionNumber(String RealitionNumber) {
            this.RealitionNumber = RealitionNumber;
        }

        public String getRelationID() {
            return RelationID;
        }

        public void setRelationID(String RelationID) {
            this.RelationID = RelationID;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public String getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public void setServiceNetworkName(String ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public Object getSystemFields() {
            return SystemFields;
        }

        public void setSystemFields(Object SystemFields) {
            this.SystemFields = SystemFields;
        }

        /**
         * Returns the stored list itself, so changes made through it are seen by every holder of
         * this bean.
         */
        public List<ModifyContrastListBean> getModifyContrastList() {
            return ModifyContrastList;
        }

        public void setModifyContrastList(List<ModifyContrastListBean> ModifyContrastList) {
            this.ModifyContrastList = ModifyContrastList;
        }

        /**
         * One compared item: a Name and DispalayName plus its BeforeField and AfterField values,
         * all plain strings, with no check that the two values differ.
         */
        public static class ModifyContrastListBean {
            /**
             * AfterField :
             * BeforeField :
             * DispalayName :
             * Name :
             */

            private String AfterField;
            private String BeforeField;
            private String DispalayName;
            private String Name;

            public String getAfterField() {
                return AfterField;
            }

            public void setAfterField(String AfterField) {
                this.AfterField = AfterField;
            }

            public String getBeforeField() {
                return BeforeField;
            }

            public void setBeforeField(String BeforeField) {
                this.BeforeField = BeforeField;
            }

            public String getDispalayName() {
                return DispalayName;
            }

            public void setDispalayName(String DispalayName) {
                this.DispalayName = DispalayName;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
    }
}
