/*
 * Describes one category entry by ID and Name, with CssName, ServiceSpaceID, a deleted flag, the
 * ID and name of a parent entry, and an isSelected flag. Accessors only read and write fields.
 * Nothing checks that ParentID and ParentName agree or that the parent exists.
 */
package com.elneto.esh.domain;

/**
 * 配件种类实体类
 *
 */

public class AccessoryType {
    private String CssName;

    private String ID;

    private boolean IsDeleted;

    private String Name;

    private String ParentID;

    private String ParentName;

    private String ServiceSpaceID;

    /**
     * Starts false and only setSelected changes it. Nothing here clears it when another entry is
     * selected.
     */
    private boolean isSelected;

    public String getCssName() {
        return CssName;
    }

    public String getID() {
        return ID;
    }

    public boolean getIsDeleted() {
        return IsDeleted;
    }

    public String getName() {
        return Name;
    }

    public String getParentID() {
        return ParentID;
    }

    public String getParentName() {
        return ParentName;
    }

    public String getServiceSpaceID() {
        return ServiceSpaceID;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCssName(String CssName) {
        this.CssName = CssName;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setIsDeleted(boolean IsDeleted) {
        this.IsDeleted = IsDeleted;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setParentID(String ParentID) {
        this.ParentID = ParentID;
    }

    public void setParentName(String ParentName) {
        this.ParentName = ParentName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setServiceSpaceID(String ServiceSpaceID) {
        this.ServiceSpaceID = ServiceSpaceID;
    }
}
