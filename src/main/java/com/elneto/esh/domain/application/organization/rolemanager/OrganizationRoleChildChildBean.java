/*
 * Holds one leaf of the role permission tree: an ID, a Name and a Description, plus open and
 * IsChecked flags kept beside them. OrganizationRoleChildBean holds these leaves in its
 * PermissionList.
 */
package com.elneto.esh.domain.application.organization.rolemanager;

/**
 * Describe: 权限
 */
public class OrganizationRoleChildChildBean {
    private boolean open;
    private boolean IsChecked;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * Named isIsChecked/setIsChecked here, while the two upper tree levels use
     * isChecked/setChecked for their own IsChecked field.
     */
    public boolean isIsChecked() {
        return IsChecked;
    }

    public void setIsChecked(boolean isChecked) {
        IsChecked = isChecked;
    }

    /**
     * ID : 15
     * Name : 新建
     * Description : null
     */

    private String ID;
    private String Name;
    private Object Description;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public Object getDescription() {
        return Description;
    }

    public void setDescription(Object Description) {
        this.Description = Description;
    }
}
