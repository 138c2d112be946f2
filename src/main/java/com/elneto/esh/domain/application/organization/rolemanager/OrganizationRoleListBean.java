/*
 * Holds the role list response: ResultCode and ErrorMsg beside a list of ResultValueBean rows, one
 * per role. Each row carries only flat fields; unlike the role detail response there is no
 * OtherAction list and no typed permission tree, and PermissionList is held as a plain Object. The
 * getter returns the stored list, not a copy.
 */
package com.elneto.esh.domain.application.organization.rolemanager;

import java.util.List;

public class OrganizationRoleListBean {

    /**
     * ResultCode : 0
     * ResultValue : [{"ID":"1","ServiceSpaceID":"1","Type":0,"Name":"服务员","Description":"","OrganizationID":null,"PermissionList":null},{"ID":"103","ServiceSpaceID":"1","Type":0,"Name":"派单员","Description":"参数为Id为2的角色，请勿删除","OrganizationID":null,"PermissionList":null},{"ID":"104","ServiceSpaceID":"1","Type":0,"Name":"调度员","Description":"参数为Id为2的角色，请勿删除","OrganizationID":null,"PermissionList":null},{"ID":"105","ServiceSpaceID":"1","Type":0,"Name":"维修工","Description":"参数为Id为9的角色，请勿删除","OrganizationID":null,"PermissionList":null},{"ID":"106","ServiceSpaceID":"1","Type":0,"Name":"质检员","Description":"参数为Id为5的角色，请勿删除","OrganizationID":null,"PermissionList":null},{"ID":"113","ServiceSpaceID":"1","Type":0,"Name":"客户经理","Description":"参数为Id为2的角色（根据自己实际的业务逻辑决定要不要删除）","OrganizationID":null,"PermissionList":null}]
     * ErrorMsg :
     */

    private int ResultCode;
    private String ErrorMsg;
    /**
     * The sample has six rows whose IDs (1, 103 to 106, and 113) are not consecutive, so a row's
     * index in this list is not its ID.
     */
    private List<ResultValueBean> ResultValue;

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

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {
        /**
         * ID : 1
         * ServiceSpaceID : 1
         * Type : 0
         * Name : 服务员
         * Description :
         * OrganizationID : null
         * PermissionList : null
         */

        private String ID;
        /**
         * ServiceSpaceID is a String here, whereas the role detail's ResultValueBean holds the
         * same key as Object.
         */
        private String ServiceSpaceID;
        /**
         * Every sample row has Type 0, and an unset int also reads 0, so the two cannot be told
         * apart.
         */
        private int Type;
        private String Name;
        /**
         * Description may be an empty string, as in the first sample row, rather than null.
         */
        private String Description;
        /**
         * OrganizationID and PermissionList are typed Object and are null in every sample row; a
         * caller reading them must cast to whatever type is actually stored.
         */
        private Object OrganizationID;
        private Object PermissionList;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public Object getOrganizationID() {
            return OrganizationID;
        }

        public void setOrganizationID(Object OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public Object getPermissionList() {
            return PermissionList;
        }

        public void setPermissionList(Object PermissionList) {
            this.PermissionList = PermissionList;
        }
    }
}
