/*
 * Holds the top level of the role permission tree: a group Name and PermissionInfoList, a list of
 * OrganizationRoleChildBean entries, along with open and IsChecked flags that the sample payload
 * below does not carry. It is the element type of OrganizationRoleCreateBean's ResultValue and of
 * the role detail's PermissionGroupList.
 */
package com.elneto.esh.domain.application.organization.rolemanager;

import java.util.List;

/**
 * Describe: 角色一级列表
 */
public class OrganizationRoleGroupBean {
    private boolean open;
    private boolean IsChecked;

    public boolean isChecked() {
        return IsChecked;
    }

    public void setChecked(boolean checked) {
        IsChecked = checked;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
    /**
     * Name : 角色管理
     * PermissionInfoList : [{"Name":"菜单管理","PermissionList":[{"ID":"15","Name":"新建","Description":null},{"ID":"16","Name":"编辑","Description":null},{"ID":"17","Name":"删除","Description":null}]}]
     */

    private String Name;
    /**
     * One child in the sample, holding three permission leaves.
     */
    private List<OrganizationRoleChildBean> PermissionInfoList;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public List<OrganizationRoleChildBean> getPermissionInfoList() {
        return PermissionInfoList;
    }

    public void setPermissionInfoList(List<OrganizationRoleChildBean> PermissionInfoList) {
        this.PermissionInfoList = PermissionInfoList;
    }

}
