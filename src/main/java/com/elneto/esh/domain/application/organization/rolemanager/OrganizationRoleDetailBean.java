/*
 * Holds the detail response for one role: ResultCode and ErrorMsg beside a single ResultValueBean
 * rather than a list. That bean carries the role's identity and text fields, a list of
 * OtherActionBean entries pairing an Action code with a display name, and a PermissionGroupList
 * that reuses OrganizationRoleGroupBean, so the role's permissions arrive in the same group, child
 * and leaf tree the create response uses. Getters return the stored objects themselves, so changes
 * made through a returned list show up in the bean.
 */
package com.elneto.esh.domain.application.organization.rolemanager;

import java.util.List;

public class OrganizationRoleDetailBean {

    /**
     * ResultCode : 0
     * ResultValue : {"ID":"1","ServiceSpaceID":null,"Type":0,"Name":"服务员","Description":"","IsEditName":false,"OtherAction":[{"Action":0,"Name":"解散"},{"Action":1,"Name":"禁用"},{"Action":2,"Name":"编辑成员"},{"Action":3,"Name":"编辑权限"}],"PermissionGroupList":[]}
     * ErrorMsg :
     */

    private int ResultCode;
    /**
     * Stays null until set; callers reading any role field need it present first.
     */
    private ResultValueBean ResultValue;
    private String ErrorMsg;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public static class ResultValueBean {
        /**
         * ID : 1
         * ServiceSpaceID : null
         * Type : 0
         * Name : 服务员
         * Description :
         * IsEditName : false
         * OtherAction : [{"Action":0,"Name":"解散"},{"Action":1,"Name":"禁用"},{"Action":2,"Name":"编辑成员"},{"Action":3,"Name":"编辑权限"}]
         * PermissionGroupList : []
         */

        private String ID;
        /**
         * Typed Object because the sample shows null for this key; the role list's row type holds
         * the same key as a String.
         */
        private Object ServiceSpaceID;
        private int Type;
        private String Name;
        private String Description;
        /**
         * The accessors isEditName/setEditName drop the Is prefix that the field name carries.
         */
        private boolean IsEditName;
        /**
         * The sample lists four entries with Action values 0 to 3, each paired with a Name.
         */
        private List<OtherActionBean> OtherAction;
        /**
         * Empty in the sample; an empty list and a null field are different states, so code
         * walking the tree has to handle both.
         */
        private List<OrganizationRoleGroupBean> PermissionGroupList;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public Object getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(Object ServiceSpaceID) {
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

        public boolean isEditName() {
            return IsEditName;
        }

        public void setEditName(boolean IsEditName) {
            this.IsEditName = IsEditName;
        }

        public List<OtherActionBean> getOtherAction() {
            return OtherAction;
        }

        public void setOtherAction(List<OtherActionBean> OtherAction) {
            this.OtherAction = OtherAction;
        }

        public List<OrganizationRoleGroupBean> getPermissionGroupList() {
            return PermissionGroupList;
        }

        public void setPermissionGroupList(List<OrganizationRoleGroupBean> PermissionGroupList) {
            this.PermissionGroupList = PermissionGroupList;
        }

        /**
         * One extra operation offered for the role, as a numeric Action plus a display Name.
         */
        public static class OtherActionBean {
            /**
             * Action : 0
             * Name : 解散
             */

            private int Action;
            private String Name;

            public int getAction() {
                return Action;
            }

            public void setAction(int Action) {
                this.Action = Action;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }

    }
}
