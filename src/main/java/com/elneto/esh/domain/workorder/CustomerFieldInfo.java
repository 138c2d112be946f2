/*
 * Carries a set of record identifiers and a list of FieldInfo entries, each a Key/Value pair with
 * a boolean Exception flag. It also carries three strings (componentsId, projectid and tableName)
 * that are not among the sample keys. Every accessor stores or returns a value unchanged. The
 * class holds no logic, so keeping the identifiers consistent with each other is left to whoever
 * fills it.
 */
package com.elneto.esh.domain.workorder;

import java.util.List;

/**
 * 目的: 客户扩展信息
 */
@SuppressWarnings("ALL")
public class CustomerFieldInfo {
    private String componentsId; //selectcustomerset
    private String projectid; //01
    private String tableName;

    /**
     * ID : e0db9a9a-9f28-449d-bbb1-bb856989cd86
     * ParentTaskID :
     * WorkProcessID : 01e9c371-b0c9-4d99-a5a4-275999933677
     * WorkOrderID : 8c92ee39-c7dc-4d8b-22a2-08d480ef75df
     * UserID : e8cf0c01-ee12-4b1f-7745-08d50f5e1725
     * ServiceSpaceID : e9d236ca-c8c2-41a9-7d37-08d50f510810
     * CategoryID : 62bab99e-ca90-4e6a-f33c-08d501680815
     * TaskCategoryID :
     * ServiceNetworkID : ef229e71-4891-4afd-396a-08d480ea76f7
     * ServiceNetworkType : 1
     * CorrelationID : 更新缺陷单ID
     * CustomFields : [{"Key":"10dead2f-7a0b-4c8b-95ae-a8a3b9bd19d2","Value":"8e9917cc-9bda-4590-215c-08d5c0e36588","Exception":null},{"Key":"11050f8c-6f31-4355-8c1b-f9f650f5a951","Value":"1","Exception":null},{"Key":"05164a62-704e-4a95-b4ea-f7b78e5d491b","Value":"8e9917cc-9bda-4590-215c-08d5c0e36588","Exception":null},{"Key":"528488b4-0997-4ce3-9b87-20796465bf8d","Value":"6e9536e6-8f63-4861-c9a5-08d5c9bac9b4","Exception":null}]
     * CreateID : e8cf0c01-ee12-4b1f-7745-08d50f5e1725
     */

    private String ID;
    private String ParentTaskID;
    private String WorkProcessID;
    private String WorkOrderID;
    private String UserID;
    private String ServiceSpaceID;
    private String CategoryID;
    private String TaskCategoryID;
    private String ServiceNetworkID;
    /**
     * An int here (1 in the sample). Unlike the String fields, it reads 0 rather than null when
     * never set, so an unset value looks the same as an explicit 0.
     */
    private int ServiceNetworkType;
    private String CorrelationID;
    private String CreateID;
    /**
     * In the sample, several entry values are themselves GUID-style identifiers, stored as plain
     * Strings. The list is null until set, and the getter returns the stored list itself.
     */
    private List<FieldInfo> CustomFields;

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setComponentsId(String componentsId) {
        this.componentsId = componentsId;
    }

    public void setProjectid(String projectid) {
        this.projectid = projectid;
    }

    public String getComponentsId() {
        return componentsId;
    }

    public String getProjectid() {
        return projectid;
    }

    public String getTableName() {
        return tableName;
    }

    public String getID() {
        return ID;
    }

    public String getParentTaskID() {
        return ParentTaskID;
    }

    public String getWorkProcessID() {
        return WorkProcessID;
    }

    public String getWorkOrderID() {
        return WorkOrderID;
    }

    public String getUserID() {
        return UserID;
    }

    public String getServiceSpaceID() {
        return ServiceSpaceID;
    }

    public String getCategoryID() {
        return CategoryID;
    }

    public String getTaskCategoryID() {
        return TaskCategoryID;
    }

    public String getServiceNetworkID() {
        return ServiceNetworkID;
    }

    public int getServiceNetworkType() {
        return ServiceNetworkType;
    }

    public String getCorrelationID() {
        return CorrelationID;
    }

    public String getCreateID() {
        return CreateID;
    }

    public List<FieldInfo> getCustomFields() {
        return CustomFields;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setParentTaskID(String ParentTaskID) {
        this.ParentTaskID = ParentTaskID;
    }

    public void setWorkProcessID(String WorkProcessID) {
        this.WorkProcessID = WorkProcessID;
    }

    public void setWorkOrderID(String WorkOrderID) {
        this.WorkOrderID = WorkOrderID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public void setServiceSpaceID(String ServiceSpaceID) {
        this.ServiceSpaceID = ServiceSpaceID;
    }

    public void setCategoryID(String CategoryID) {
        this.CategoryID = CategoryID;
    }

    public void setTaskCategoryID(String TaskCategoryID) {
        this.TaskCategoryID = TaskCategoryID;
    }

    public void setServiceNetworkID(String ServiceNetworkID) {
        this.ServiceNetworkID = ServiceNetworkID;
    }

    public void setServiceNetworkType(int ServiceNetworkType) {
        this.ServiceNetworkType = ServiceNetworkType;
    }

    public void setCorrelationID(String CorrelationID) {
        this.CorrelationID = CorrelationID;
    }

    public void setCreateID(String CreateID) {
        this.CreateID = CreateID;
    }

    public void setCustomFields(List<FieldInfo> CustomFields) {
        this.CustomFields = CustomFields;
    }

    /**
     * One custom field value: Key and Value strings plus an Exception flag, all held as set.
     */
    public static class FieldInfo {

        /**
         * Key : 10dead2f-7a0b-4c8b-95ae-a8a3b9bd19d2
         * Value : 8e9917cc-9bda-4590-215c-08d5c0e36588
         * Exception : null
         */

        private String Key;
        private String Value;
        /**
         * A primitive boolean holds only true or false and starts false, so the sample's null
         * cannot be stored as a separate state.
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

        /**
         * The lower-case parameter names let the plain assignment reach the capitalised fields; a
         * parameter renamed to the field's exact name would shadow it.
         */
        public void setKey(String key) {
            Key = key;
        }

        public void setValue(String value) {
            Value = value;
        }

        public void setException(boolean exception) {
            Exception = exception;
        }
    }
}
