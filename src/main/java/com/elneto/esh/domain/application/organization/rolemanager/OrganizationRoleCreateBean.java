/*
 * Wraps a response whose ResultValue is the full role permission tree: a list of
 * OrganizationRoleGroupBean groups, each holding OrganizationRoleChildBean entries that in turn
 * hold OrganizationRoleChildChildBean leaves.
 */
package com.elneto.esh.domain.application.organization.rolemanager;

import java.util.List;

public class OrganizationRoleCreateBean {

    /**
     * ResultCode : 0
     * ResultValue : [{"Name":"角色管理","PermissionInfoList":[{"Name":"菜单管理","PermissionList":[{"ID":"15","Name":"新建","Description":null},{"ID":"16","Name":"编辑","Description":null},{"ID":"17","Name":"删除","Description":null}]}]}]
     * ErrorMsg :
     */

    private int ResultCode;
    private String ErrorMsg;
    /**
     * In the sample above this list has one group with one child carrying three leaves (IDs 15, 16
     * and 17); getResultValue returns this stored list itself, not a copy.
     */
    private List<OrganizationRoleGroupBean> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public List<OrganizationRoleGroupBean> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<OrganizationRoleGroupBean> ResultValue) {
        this.ResultValue = ResultValue;
    }
}
