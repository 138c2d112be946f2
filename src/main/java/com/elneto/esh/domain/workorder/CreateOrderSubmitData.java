/*
 * Holds the String identifiers, a category name and a list of key/value custom fields for one
 * order submission. Each setter stores its argument unchanged and each getter returns it, with no
 * validation. Field names mix a lower-case start (workOrderId, customerSubscribeID) with
 * capitalised ones, and anything that writes keys from field names reproduces that mix.
 */
package com.elneto.esh.domain.workorder;

import java.util.List;

public class CreateOrderSubmitData {
    private String workOrderId;
    private String CustomerMailID;
    private String ServiceReminderID;
    private String ServiceSpaceID;
    private String customerSubscribeID;
    private String UserID;
    private String CustomerID;
    private String ServiceCategoryID;
    private String ServiceStaffID;
    private String ServiceCategoryName;
    private String ServiceNetworkID;
    /**
     * A String here, while CostAuditBean and CustomerFieldInfo hold a same-named int. Moving the
     * value between them needs Integer.parseInt, which throws on non-numeric text, or
     * String.valueOf.
     */
    private String ServiceNetworkType;
    /**
     * Null until setCustomFields; the getter returns the stored list itself.
     */
    private List<CustomFieldsBean> CustomFields;

    public String getCustomerMailID() {
        return CustomerMailID;
    }

    public String getServiceReminderID() {
        return ServiceReminderID;
    }

    public String getServiceSpaceID() {
        return ServiceSpaceID;
    }

    public String getCustomerSubscribeID() {
        return customerSubscribeID;
    }

    public String getUserID() {
        return UserID;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public String getServiceCategoryID() {
        return ServiceCategoryID;

    }

    public String getServiceStaffID() {
        return ServiceStaffID;
    }

    public String getServiceCategoryName() {
        return ServiceCategoryName;
    }

    public String getServiceNetworkID() {
        return ServiceNetworkID;
    }

    public String getServiceNetworkType() {
        return ServiceNetworkType;
    }

    public List<CustomFieldsBean> getCustomFields() {
        return CustomFields;
    }

    /**
     * Setter parameters start lower-case, so the plain assignment reaches the capitalised field
     * without this. Renaming a parameter to the field's exact name would turn the line into a
     * self-assignment that leaves the field unchanged.
     */
    public void setCustomerMailID(String customerMailID) {
        CustomerMailID = customerMailID;
    }

    public void setServiceReminderID(String serviceReminderID) {
        ServiceReminderID = serviceReminderID;
    }

    public void setServiceSpaceID(String serviceSpaceID) {
        ServiceSpaceID = serviceSpaceID;
    }

    public void setCustomerSubscribeID(String customerSubscribeID) {
        this.customerSubscribeID = customerSubscribeID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public void setServiceCategoryID(String serviceCategoryID) {
        ServiceCategoryID = serviceCategoryID;
    }

    public void setServiceStaffID(String serviceStaffID) {
        ServiceStaffID = serviceStaffID;
    }

    public void setServiceCategoryName(String serviceCategoryName) {
        ServiceCategoryName = serviceCategoryName;
    }

    public void setServiceNetworkID(String serviceNetworkID) {
        ServiceNetworkID = serviceNetworkID;
    }

    public void setServiceNetworkType(String serviceNetworkType) {
        ServiceNetworkType = serviceNetworkType;
    }

    public void setCustomFields(List<CustomFieldsBean> customFields) {
        CustomFields = customFields;
    }

    /**
     * One custom field entry: a key, a value, and an int tabletype (4 in the sample), all stored
     * with no checks.
     */
    public static class CustomFieldsBean {
        /**
         * key : sentby
         * value : 咨询来源
         * tabletype : 4
         */
        private String key;
        private String value;
        private int tabletype;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public int getTabletype() {
            return tabletype;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setTabletype(int tabletype) {
            this.tabletype = tabletype;
        }
    }

    /**
     * These accessors sit after the nested class but belong to the outer object; workOrderId
     * starts null.
     */
    public String getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(String workOrderId) {
        this.workOrderId = workOrderId;
    }
}
