/*
 * Holds the identifiers of one record (service network, project, service space, customer and user)
 * together with a list of custom fields. The nested FieldInfo is each custom field entry: a key, a
 * value and a boolean flag. Both classes are plain getter/setter holders with no logic, and the
 * list is stored by reference.
 */
package com.elneto.esh.domain.workorder;

import java.util.List;

public class DeviceFidleInfo {
    private String ID;
    private String ServiceNetworkID;
    /**
     * A primitive int, so an unset type reads as 0, while the String identifiers read as null when
     * unset.
     */
    private int ServiceNetworkType;
    private String ProjectID;
    private String ServiceSpaceID;
    private String CustomerID;
    private String UserID;
    /**
     * Kept by reference: setCustomFields stores the caller's list and getCustomFields returns that
     * same list, so edits through either side are shared.
     */
    private List<FieldInfo> CustomFields;
    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public String getID() {
        return ID;
    }

    public String getServiceNetworkID() {
        return ServiceNetworkID;
    }

    public int getServiceNetworkType() {
        return ServiceNetworkType;
    }

    public String getProjectID() {
        return ProjectID;
    }

    public String getServiceSpaceID() {
        return ServiceSpaceID;
    }

    public List<FieldInfo> getCustomFields() {
        return CustomFields;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setServiceNetworkID(String serviceNetworkID) {
        ServiceNetworkID = serviceNetworkID;
    }

    public void setServiceNetworkType(int serviceNetworkType) {
        ServiceNetworkType = serviceNetworkType;
    }

    public void setProjectID(String projectID) {
        ProjectID = projectID;
    }

    public void setServiceSpaceID(String serviceSpaceID) {
        ServiceSpaceID = serviceSpaceID;
    }

    public void setCustomFields(List<FieldInfo> customFields) {
        CustomFields = customFields;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }


    public static class FieldInfo{
        private String Key;   //名称
        private String Value; //值

        /**
         * A primitive flag that defaults to false. Nothing here derives it from Key or Value, so
         * it is set independently.
         */
        private boolean Exception;

        public String getKey() {
            return Key;
        }

        public String getValue() {
            return Value;
        }

        public boolean isException() {
            return Exception;
        }

        public void setException(boolean exception) {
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
