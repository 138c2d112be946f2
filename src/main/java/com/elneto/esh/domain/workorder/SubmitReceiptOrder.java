/*
 * Collects the values for a receipt submission: network, space, task, user and work order IDs, an
 * int network type, and a list of custom fields. The list holds ReceiptData.CustomFields, while
 * the nested CustomFields class declared here is a separate type with its own Exception, Key and
 * Value strings. No method checks that IDs are present or that the list is non-null.
 */
package com.elneto.esh.domain.workorder;

import java.util.List;

public class SubmitReceiptOrder {

    private String ServiceNetworkID;
    /**
     * ServiceNetworkType is an int, so it is 0 until setServiceNetworkType runs.
     */
    private int ServiceNetworkType;
    private String ServiceSpaceID;
    private String TaskID;
    private String UserID;
    private String WorkOrderID;
    /**
     * The element type is ReceiptData.CustomFields, not the nested class below, so
     * SubmitReceiptOrder.CustomFields instances cannot be added to this list.
     */
    private List<ReceiptData.CustomFields> CustomFields;

    public List<ReceiptData.CustomFields> getCustomFields() {
        return CustomFields;
    }

    public String getServiceNetworkID() {
        return ServiceNetworkID;
    }

    public int getServiceNetworkType() {
        return ServiceNetworkType;
    }

    public String getServiceSpaceID() {
        return ServiceSpaceID;
    }

    public String getTaskID() {
        return TaskID;
    }

    public String getUserID() {
        return UserID;
    }

    public String getWorkOrderID() {
        return WorkOrderID;
    }

    public void setCustomFields(List<ReceiptData.CustomFields> CustomFields) {
        this.CustomFields = CustomFields;
    }

    public void setServiceNetworkID(String ServiceNetworkID) {
        this.ServiceNetworkID = ServiceNetworkID;
    }

    public void setServiceNetworkType(int ServiceNetworkType) {
        this.ServiceNetworkType = ServiceNetworkType;
    }

    public void setServiceSpaceID(String ServiceSpaceID) {
        this.ServiceSpaceID = ServiceSpaceID;
    }

    public void setTaskID(String TaskID) {
        this.TaskID = TaskID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public void setWorkOrderID(String WorkOrderID) {
        this.WorkOrderID = WorkOrderID;
    }

    /**
     * Stores three independent strings per field; nothing links Exception to Key or Value.
     */
    public static class CustomFields {

        private String Exception;
        private String Key;
        private String Value;

        public String getException() {
            return Exception;
        }

        public String getKey() {
            return Key;
        }

        public String getValue() {
            return Value;
        }

        public void setException(String Exception) {
            this.Exception = Exception;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
