/*
 * Collects the values for a new work-order comment: content, creator, work order, service network
 * and space identifiers, a user id, staff to remind as key/value pairs, and a list of uploaded
 * file strings. Accessors only store and return values, with no validation. serviceNetworkType
 * defaults to 0 and the lists to null when never set.
 */
package com.elneto.esh.domain.workorder;

import java.util.List;

public class WorkOrderCommentPostBean {

    /**
     * Field names mix capitalized forms such as Content and WorkOrderID with camel-case forms such
     * as serviceNetworkId. Code that reads fields directly sees these names as written, while
     * accessor-based property names come out as content, workOrderID and serviceNetworkId.
     */
    private String Content;
    private String CreateID;
    private String serviceNetworkId;
    private int serviceNetworkType;
    private String serviceSpaceId;
    private String userId;
    private String WorkOrderID;
    /**
     * Both lists are stored by reference. They stay null unless set, and an empty list is kept as
     * an empty list.
     */
    private List<ReminderStaffArrayBean> ReminderStaffArray;
    private List<String > UploadFileList;

    public String getContent() {
        return Content;
    }

    public String getCreateID() {
        return CreateID;
    }

    public List<ReminderStaffArrayBean> getReminderStaffArray() {
        return ReminderStaffArray;
    }

    public String getServiceNetworkId() {
        return serviceNetworkId;
    }

    public int getServiceNetworkType() {
        return serviceNetworkType;
    }

    public String getServiceSpaceId() {
        return serviceSpaceId;
    }

    public List<String> getUploadFileList() {
        return UploadFileList;
    }

    public String getUserId() {
        return userId;
    }

    public String getWorkOrderID() {
        return WorkOrderID;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setCreateID(String CreateID) {
        this.CreateID = CreateID;
    }

    public void setReminderStaffArray(List<ReminderStaffArrayBean> ReminderStaffArray) {
        this.ReminderStaffArray = ReminderStaffArray;
    }

    public void setServiceNetworkId(String serviceNetworkId) {
        this.serviceNetworkId = serviceNetworkId;
    }

    public void setServiceNetworkType(int serviceNetworkType) {
        this.serviceNetworkType = serviceNetworkType;
    }

    public void setServiceSpaceId(String serviceSpaceId) {
        this.serviceSpaceId = serviceSpaceId;
    }

    public void setUploadFileList(List<String> UploadFileList) {
        this.UploadFileList = UploadFileList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWorkOrderID(String WorkOrderID) {
        this.WorkOrderID = WorkOrderID;
    }

    public static class ReminderStaffArrayBean {
        private String Key;
        private String Value;

        public String getKey() {
            return Key;
        }

        public String getValue() {
            return Value;
        }

        /**
         * The parameter is the lower-case key, so the plain assignment reaches the field Key
         * without this. Renaming the parameter to Key would make the line assign the parameter to
         * itself and leave the field unchanged.
         */
        public void setKey(String key) {
            Key = key;
        }

        public void setValue(String value) {
            Value = value;
        }
    }
}
