/*
 * Bundles a work order id, a service network id and a user id, all as strings, with a list of
 * custom field entries, matching the sample body above. The list is typed to
 * ReceiptData.CustomFields from the parent package. A nested CustomFields with the same three
 * string fields is also declared here, but it is a separate type that cannot go into that list.
 */
package com.elneto.esh.domain.hd;

import com.elneto.esh.domain.ReceiptData;

import java.util.List;

public class SubmitReceiptOrder {

    /**
     * CustomFields : [{"Exception":"true","Value":"请输入ID","Key":"ID"}]
     * WorkOrderID : 638975747986135619
     * ServiceNetworkID : 636918425975126084
     * UserID : 638953627413824262
     */

    private String WorkOrderID;
    private String ServiceNetworkID;
    private String UserID;
    private List<ReceiptData.CustomFields> CustomFields;

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<ReceiptData.CustomFields> getCustomFields() {
        return CustomFields;
    }

    public String getServiceNetworkID() {
        return ServiceNetworkID;
    }

    public String getUserID() {
        return UserID;
    }

    public String getWorkOrderID() {
        return WorkOrderID;
    }

    public void setCustomFields(List<ReceiptData.CustomFields> customFields) {
        CustomFields = customFields;
    }

    public void setServiceNetworkID(String serviceNetworkID) {
        ServiceNetworkID = serviceNetworkID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setWorkOrderID(String workOrderID) {
        WorkOrderID = workOrderID;
    }

    /**
     * Key/value entry whose Exception flag is a String, like the quoted "true" in the sample, so
     * it compares as text rather than as a boolean.
     */
    public static class CustomFields {
        /**
         * Exception : true
         * Value : 请输入ID
         * Key : ID
         */

        private String Exception;
        private String Value;
        private String Key;

        public String getException() {
            return Exception;
        }

        public String getKey() {
            return Key;
        }

        public String getValue() {
            return Value;
        }

        public void setException(String exception) {
            Exception = exception;
        }

        public void setKey(String key) {
            Key = key;
        }

        public void setValue(String value) {
            Value = value;
        }
    }
}
