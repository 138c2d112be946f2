/*
 * Holds one middle-level node of the role permission tree: a Name plus a list of
 * OrganizationRoleChildChildBean leaves, alongside two view flags, open and IsChecked, that the
 * sample payload below does not contain. OrganizationRoleGroupBean keeps a list of these nodes in
 * PermissionInfoList.
 */
package com.elneto.esh.domain.application.organization.rolemanager;

import java.util.List;

/**
 * Describe:角色二级列表
 */
public class OrganizationRoleChildBean {
    /**
     * Both flags start false as Java boolean defaults, and nothing here sets them from the
     * children's flags.
     */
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
     * Name : 菜单管理
     * PermissionList : [{"ID":"15","Name":"新建","Description":null},{"ID":"16","Name":"编辑","Description":null},{"ID":"17","Name":"删除","Description":null}]
     */
    private String Name;
    private List<OrganizationRoleChildChildBean> PermissionList;
    public String getName() {
        return Name;
    }
    public void setName(String Name) {
        this.Name = Name;
    }

    public List<OrganizationRoleChildChildBean> getPermissionList() {
        return PermissionList;
    }

    public void setPermissionList(List<OrganizationRoleChildChildBean> PermissionList) {
        this.PermissionList = PermissionList;
    }

}
