/*
 * Carries a response envelope whose ResultValue lists ResultValueBean records. Each record holds
 * handler, time, caption, relation and network fields, before and after snapshots typed Object,
 * and a list of ModifyContrastListBean pairs. Each pair gives a field's name and display name with
 * its text before and after. Setters store and getters return values unchanged, and nothing keeps
 * the ModifyContrast string, ModifyContrastList and the two snapshots consistent with each other.
 */
package com.elneto.esh.domain.application.product.product;

import java.util.List;

public class ProductDetailProcessBean {


    private String ErrorMsg;
    /**
     * ResultCode reads 0 until set, the primitive default.
     */
    private int ResultCode;
    /**
     * Null until setResultValue runs; callers iterating it need a null check first.
     */
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored list itself, so edits through it show up in this bean.
     */
    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Does not implement Serializable, unlike the entry beans in ProductDetailAccessoryBean and
     * CustomerProductMapBean, so neither it nor its ModifyContrastListBean can be written with
     * Java serialization as they stand.
     */
    public static class ResultValueBean {

        /**
         * Action is an int that reads 0 when never set; this class attaches no meaning to its
         * values.
         */
        private int Action;
        /**
         * The before and after snapshots accept any object, so their runtime type depends entirely
         * on what the setter was given, and readers must check it before casting.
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
        private String IconUrl;
        /**
         * Both flags are primitive booleans and read false until set.
         */
        private boolean IsDeleted;
        private boolean IsEdit;
        /**
         * ModifyContrast holds one string while ModifyContrastList holds structured pairs; the two
         * are set independently and nothing here builds one from the other.
         */
        private String ModifyContrast;
        /**
         * Stays null until setModifyContrastList is called, so callers must check for null before
         * looping over the pairs.
         */
        private List<ModifyContrastListBean> ModifyContrastList;
        /**
         * These field names are used as they stand; renaming one also renames its getter, its
         * setter and the bean property tools derive from them.
         */
        private String RealitionCategoryName;
        private String RealitionNumber;
        private String RelationID;
        private String Remark;
        private String ServiceNetworkID;
        private String ServiceNetworkName;
        private String ServiceSpaceID;
        private Object SystemFields;

        public int getAction() {
            return Action;
        }

        public Object getAfterProduct() {
            return AfterProduct;
        }

        public Object getBeforeProduct() {
            return BeforeProduct;
        }

        public String getCaption() {
            return Caption;
        }

        public Object getCustomFields() {
            return CustomFields;
        }

        public Object getCustomTemplate() {
            return CustomTemplate;
        }

        public String getCustomerProductID() {
            return CustomerProductID;
        }

        public String getDescription() {
            return Description;
        }

        public String getHandedTime() {
            return HandedTime;
        }

        public String getHandlerID() {
            return HandlerID;
        }

        public String getHandlerName() {
            return HandlerName;
        }

        public String getID() {
            return ID;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public String getModifyContrast() {
            return ModifyContrast;
        }

        public List<ModifyContrastListBean> getModifyContrastList() {
            return ModifyContrastList;
        }

        public String getRealitionCategoryName() {
            return RealitionCategoryName;
        }

        public String getRealitionNumber() {
            return RealitionNumber;
        }

        public String getRelationID() {
            return RelationID;
        }

        public String getRemark() {
            return Remark;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public Object getSystemFields() {
            return SystemFields;
        }

        /**
         * isDeleted with setDeleted, and isEdit with setEdit, form JavaBeans properties named
         * "deleted" and "edit". AccessoryBean's isIsDeleted instead yields "isDeleted", so code
         * that reads properties by name sees different names for the two deletion flags.
         */
        public boolean isDeleted() {
            return IsDeleted;
        }

        public boolean isEdit() {
            return IsEdit;
        }

        public void setAction(int Action) {
            this.Action = Action;
        }

        public void setAfterProduct(Object AfterProduct) {
            this.AfterProduct = AfterProduct;
        }

        public void setBeforeProduct(Object BeforeProduct) {
            this.BeforeProduct = BeforeProduct;
        }

        public void setCaption(String Caption) {
            this.Caption = Caption;
        }

        public void setCustomFields(Object CustomFields) {
            this.CustomFields = CustomFields;
        }

        public void setCustomTemplate(Object CustomTemplate) {
            this.CustomTemplate = CustomTemplate;
        }

        public void setCustomerProductID(String CustomerProductID) {
            this.CustomerProductID = CustomerProductID;
        }

        /**
         * The parameter name differs from the field, so the assignment needs no this qualifier.
         */
        public void setDeleted(boolean deleted) {
            IsDeleted = deleted;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setEdit(boolean edit) {
            IsEdit = edit;
        }

        public void setHandedTime(String HandedTime) {
            this.HandedTime = HandedTime;
        }

        public void setHandlerID(String HandlerID) {
            this.HandlerID = HandlerID;
        }

        public void setHandlerName(String HandlerName) {
            this.HandlerName = HandlerName;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIconUrl(String IconUrl) {
            this.IconUrl = IconUrl;
        }

        public void setModifyContrast(String ModifyContrast) {
            this.ModifyContrast = ModifyContrast;
        }

        public void setModifyContrastList(List<ModifyContrastListBean> ModifyContrastList) {
            this.ModifyContrastList = ModifyContrastList;
        }

        public void setRealitionCategoryName(String RealitionCategoryName) {
            this.RealitionCategoryName = RealitionCategoryName;
        }

        public void setRealitionNumber(String RealitionNumber) {
            this.RealitionNumber = RealitionNumber;
        }

        public void setRelationID(String RelationID) {
            this.RelationID = RelationID;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceNetworkName(String ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setSystemFields(Object SystemFields) {
            this.SystemFields = SystemFields;
        }

        /**
         * Describes one changed field: Name and DispalayName identify it, and BeforeField and
         * AfterField hold its text before and after the change. Any of the four stays null when
         * its setter was never called.
         */
        public static class ModifyContrastListBean {

            private String AfterField;
            private String BeforeField;
            private String DispalayName;
            private String Name;

            public String getAfterField() {
                return AfterField;
            }

            public String getBeforeField() {
                return BeforeField;
            }

            public String getDispalayName() {
                return DispalayName;
            }

            public String getName() {
                return Name;
            }

            public void setAfterField(String AfterField) {
                this.AfterField = AfterField;
            }

            public void setBeforeField(String BeforeField) {
                this.BeforeField = BeforeField;
            }

            public void setDispalayName(String DispalayName) {
                this.DispalayName = DispalayName;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
    }
}
