/*
 * Holds one component definition as plain fields with getters and setters. It implements neither
 * Parcelable nor Serializable, and it only stores values without checking or deriving any of them.
 */
package com.elneto.esh.domain.common;

public class ComponentsListBean {
    /**
     * CategoryType, Sort and Type are ints and default to 0 when never set, so a stored 0 can't be
     * told apart from a missing value.
     */
    private int CategoryType;
    private String ComponentsCategoryID;
    private String CorrelationID;
    private String Description;
    /**
     * FieldNameList and FieldNames are both kept as raw strings; nothing here splits or checks
     * them.
     */
    private String FieldNameList;
    private String FieldNames;
    private String ID;
    /**
     * The boolean accessors drop the Is prefix (isEnabled/setEnabled, isSystem/setSystem).
     * Bean-style tools therefore see these properties as enabled and system, not by the field
     * names.
     */
    private boolean IsEnabled;
    private boolean IsSystem;
    private String Name;
    private String ServiceSpaceID;
    /**
     * Sort is only stored; this class applies no ordering.
     */
    private int Sort;
    private String TableName;
    private int Type;
    /**
     * TypeName is a separate String from the int Type; the class does not derive one from the
     * other.
     */
    private String TypeName;

    public int getCategoryType() {
        return CategoryType;
    }

    public String getComponentsCategoryID() {
        return ComponentsCategoryID;
    }

    public String getCorrelationID() {
        return CorrelationID;
    }

    public String getDescription() {
        return Description;
    }

    public String getFieldNameList() {
        return FieldNameList;
    }

    public String getFieldNames() {
        return FieldNames;
    }

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getServiceSpaceID() {
        return ServiceSpaceID;
    }

    public int getSort() {
        return Sort;
    }

    public String getTableName() {
        return TableName;
    }

    public int getType() {
        return Type;
    }

    public String getTypeName() {
        return TypeName;
    }

    public boolean isEnabled() {
        return IsEnabled;
    }

    public boolean isSystem() {
        return IsSystem;
    }

    public void setCategoryType(int categoryType) {
        CategoryType = categoryType;
    }

    public void setComponentsCategoryID(String componentsCategoryID) {
        ComponentsCategoryID = componentsCategoryID;
    }

    public void setCorrelationID(String correlationID) {
        CorrelationID = correlationID;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setEnabled(boolean enabled) {
        IsEnabled = enabled;
    }

    public void setFieldNameList(String fieldNameList) {
        FieldNameList = fieldNameList;
    }

    public void setFieldNames(String fieldNames) {
        FieldNames = fieldNames;
    }

    /**
     * The parameter shadows the field, so this.ID is needed for the assignment to reach the field.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setServiceSpaceID(String serviceSpaceID) {
        ServiceSpaceID = serviceSpaceID;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public void setSystem(boolean system) {
        IsSystem = system;
    }

    public void setTableName(String tableName) {
        TableName = tableName;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }
}
