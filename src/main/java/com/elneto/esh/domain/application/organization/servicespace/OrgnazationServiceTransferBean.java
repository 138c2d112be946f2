/*
 * Models a response with an error message, an integer result code and one ResultValueBean that
 * holds an IsTransferExit flag and two ArrayLists of ServicePersonListBean entries. Two further
 * nested record types, RoleListBean and ServicePersonListBean, carry mostly untyped Object fields.
 * Every class in the tree implements Serializable, so a whole response can be written with Java
 * serialization provided the values placed in its Object fields are serializable as well. No
 * accessor checks, copies or converts, so values come back exactly as stored.
 */
package com.elneto.esh.domain.application.organization.servicespace;

import java.io.Serializable;
import java.util.ArrayList;

public class OrgnazationServiceTransferBean implements Serializable {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until setResultValue is called; readers must check it before reaching the lists.
     */
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean implements Serializable {

        /**
         * Defaults to false; the getter keeps the field's Is prefix as isIsTransferExit.
         */
        private boolean IsTransferExit;
        /**
         * Declared as concrete ArrayList rather than List, so the setters accept only ArrayList
         * instances and callers get ArrayList methods directly.
         */
        private ArrayList<ServicePersonListBean> RoleList;
        private ArrayList<ServicePersonListBean> ServicePersonList;

        /**
         * Returns the stored list itself, so changes made through the returned list alter this
         * bean's state.
         */
        public ArrayList<ServicePersonListBean> getRoleList() {
            return RoleList;
        }

        public ArrayList<ServicePersonListBean> getServicePersonList() {
            return ServicePersonList;
        }

        public boolean isIsTransferExit() {
            return IsTransferExit;
        }

        public void setIsTransferExit(boolean IsTransferExit) {
            this.IsTransferExit = IsTransferExit;
        }

        public void setRoleList(ArrayList<ServicePersonListBean> RoleList) {
            this.RoleList = RoleList;
        }

        /**
         * Stores the given list reference, so later changes to that list show through
         * getServicePersonList.
         */
        public void setServicePersonList(ArrayList<ServicePersonListBean> ServicePersonList) {
            this.ServicePersonList = ServicePersonList;
        }

        /**
         * Role record with string Description, ID and Name, an int Type, and three Object fields
         * whose values a reader must type-check before casting.
         */
        public static class RoleListBean implements Serializable {

            private String Description;
            private String ID;
            private String Name;
            private Object OtherAction;
            private Object PermissionGroupList;
            /**
             * Object here, unlike the String ServiceSpaceID in ServiceNetListBean, so comparing it
             * with a String ID needs a cast or toString first.
             */
            private Object ServiceSpaceID;
            /**
             * Plain int with no range checked; 0 when never set.
             */
            private int Type;

            public String getDescription() {
                return Description;
            }

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public Object getOtherAction() {
                return OtherAction;
            }

            public Object getPermissionGroupList() {
                return PermissionGroupList;
            }

            public Object getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public int getType() {
                return Type;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setOtherAction(Object OtherAction) {
                this.OtherAction = OtherAction;
            }

            public void setPermissionGroupList(Object PermissionGroupList) {
                this.PermissionGroupList = PermissionGroupList;
            }

            public void setServiceSpaceID(Object ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setType(int Type) {
                this.Type = Type;
            }
        }

        /**
         * Only ID and Name are typed as String and NeedLocation and check as boolean; the other
         * fields are Object, so any value fits and readers must check the runtime type before use.
         */
        public static class ServicePersonListBean implements Serializable {

            private Object Description;
            private Object Gender;
            private Object HeadImg;
            private String ID;
            private Object Mail;
            private String Name;
            /**
             * Defaults to false when not set; read with isNeedLocation.
             */
            private boolean NeedLocation;
            private Object OrganizationID;
            private Object RoleName;
            /**
             * ServiceNetworkID, OrganizationID and ServiceSpaceID are all Object here, so matching
             * them against String IDs held elsewhere needs a type check first.
             */
            private Object ServiceNetworkID;
            private Object ServiceSpaceID;
            private Object Speciality;
            private Object TelNumber;
            private Object Titile;
            private Object WeChat;
            /**
             * Lowercase unlike the other fields; starts false and changes only through setCheck,
             * read back with isCheck.
             */
            private boolean check;

            public Object getDescription() {
                return Description;
            }

            public Object getGender() {
                return Gender;
            }

            public Object getHeadImg() {
                return HeadImg;
            }

            public String getID() {
                return ID;
            }

            public Object getMail() {
                return Mail;
            }

            public String getName() {
                return Name;
            }

            public Object getOrganizationID() {
                return OrganizationID;
            }

            public Object getRoleName() {
                return RoleName;
            }

            public Object getServiceNetworkID() {
                return ServiceNetworkID;
            }

            public Object getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public Object getSpeciality() {
                return Speciality;
            }

            /**
             * Object, so any value type can be stored; check its runtime type before formatting
             * it.
             */
            public Object getTelNumber() {
                return TelNumber;
            }

            public Object getTitile() {
                return Titile;
            }

            public Object getWeChat() {
                return WeChat;
            }

            public boolean isCheck() {
                return check;
            }

            public boolean isNeedLocation() {
                return NeedLocation;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public void setDescription(Object Description) {
                this.Description = Description;
            }

            public void setGender(Object Gender) {
                this.Gender = Gender;
            }

            public void setHeadImg(Object HeadImg) {
                this.HeadImg = HeadImg;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setMail(Object Mail) {
                this.Mail = Mail;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setNeedLocation(boolean NeedLocation) {
                this.NeedLocation = NeedLocation;
            }

            public void setOrganizationID(Object OrganizationID) {
                this.OrganizationID = OrganizationID;
            }

            public void setRoleName(Object RoleName) {
                this.RoleName = RoleName;
            }

            public void setServiceNetworkID(Object ServiceNetworkID) {
                this.ServiceNetworkID = ServiceNetworkID;
            }

            public void setServiceSpaceID(Object ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setSpeciality(Object Speciality) {
                this.Speciality = Speciality;
            }

            public void setTelNumber(Object TelNumber) {
                this.TelNumber = TelNumber;
            }

            public void setTitile(Object Titile) {
                this.Titile = Titile;
            }

            public void setWeChat(Object WeChat) {
                this.WeChat = WeChat;
            }
        }
    }
}
