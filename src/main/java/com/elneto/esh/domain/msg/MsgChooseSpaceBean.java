/*
 * Holds one result envelope whose ResultValue is a list of space entries, each a plain record of
 * names, identifiers and flags. Data goes in only through the setters and comes out through the
 * getters. Nothing here validates, copies or derives a value, so every field stays null, 0 or
 * false until something sets it.
 */
package com.elneto.esh.domain.msg;

import java.util.List;

/**
 * 类描述： service空间关联首页
 */
public class MsgChooseSpaceBean {

    /**
     * Error text of the envelope. It is null until set, and nothing here ties it to ResultCode.
     */
    private String ErrorMsg;
    /**
     * This is a primitive int, so an envelope whose code was never set reads 0, and that cannot be
     * told apart from an explicit 0.
     */
    private int ResultCode;
    /**
     * The setter stores the list by reference, so later changes to that list show up through the
     * getter, and the reverse. The list may also be null or empty.
     */
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Static nested record for one list entry, so it needs no enclosing envelope instance. Other
     * classes in this package declare a nested class with the same simple name, so code outside
     * should refer to it as MsgChooseSpaceBean.ResultValueBean.
     */
    public static class ResultValueBean {

        /**
         * Description, Logo, NetworkName, OrganizationName and SpaceAdminName are typed Object.
         * Their getters return whatever was set, or null, so a caller must check the runtime type
         * before casting.
         */
        private Object Description;
        private String EditionName;
        private boolean HasAccessory;
        private boolean HasStatemented;
        private String ID;
        /**
         * Each boolean accessor puts is or set in front of the full field name, giving pairs such
         * as isIsDefaulted and setIsDefaulted. A rename should change both members of a pair
         * together.
         */
        private boolean IsDefaulted;
        private boolean IsDisable;
        private boolean IsEdit;
        private boolean IsExpire;
        private boolean IsHasNetwork;
        private Object Logo;
        private String Name;
        private Object NetworkName;
        private String OrganizationID;
        private Object OrganizationName;
        private Object SpaceAdminName;
        /**
         * Check is read and written only through isCheck and setCheck, and it starts false like
         * the other flags.
         */
        private boolean Check;

        public Object getDescription() {
            return Description;
        }

        public String getEditionName() {
            return EditionName;
        }

        public boolean isHasAccessory() {
            return HasAccessory;
        }

        public boolean isHasStatemented() {
            return HasStatemented;
        }

        public String getID() {
            return ID;
        }

        public boolean isIsDefaulted() {
            return IsDefaulted;
        }

        public boolean isIsDisable() {
            return IsDisable;
        }

        public boolean isIsEdit() {
            return IsEdit;
        }

        public boolean isIsExpire() {
            return IsExpire;
        }

        public boolean isIsHasNetwork() {
            return IsHasNetwork;
        }

        public Object getLogo() {
            return Logo;
        }

        public String getName() {
            return Name;
        }

        public Object getNetworkName() {
            return NetworkName;
        }

        public String getOrganizationID() {
            return OrganizationID;
        }

        public Object getOrganizationName() {
            return OrganizationName;
        }

        public Object getSpaceAdminName() {
            return SpaceAdminName;
        }

        public boolean isCheck() {
            return Check;
        }

        public void setDescription(Object Description) {
            this.Description = Description;
        }

        public void setEditionName(String EditionName) {
            this.EditionName = EditionName;
        }

        public void setHasAccessory(boolean HasAccessory) {
            this.HasAccessory = HasAccessory;
        }

        public void setHasStatemented(boolean HasStatemented) {
            this.HasStatemented = HasStatemented;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIsDefaulted(boolean IsDefaulted) {
            this.IsDefaulted = IsDefaulted;
        }

        public void setIsDisable(boolean IsDisable) {
            this.IsDisable = IsDisable;
        }

        public void setIsEdit(boolean IsEdit) {
            this.IsEdit = IsEdit;
        }

        public void setIsExpire(boolean IsExpire) {
            this.IsExpire = IsExpire;
        }

        public void setIsHasNetwork(boolean IsHasNetwork) {
            this.IsHasNetwork = IsHasNetwork;
        }

        public void setLogo(Object Logo) {
            this.Logo = Logo;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setNetworkName(Object NetworkName) {
            this.NetworkName = NetworkName;
        }

        public void setOrganizationID(String OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public void setOrganizationName(Object OrganizationName) {
            this.OrganizationName = OrganizationName;
        }

        public void setSpaceAdminName(Object SpaceAdminName) {
            this.SpaceAdminName = SpaceAdminName;
        }

        public void setCheck(boolean Check) {
            this.Check = Check;
        }
    }
}
