/*
 * Models a response with an error message, an integer result code and one ResultValueBean
 * describing a single item through text fields, owner fields and a set of boolean flags. Every
 * accessor reads or writes one field directly, so no flag is derived from another and nothing
 * keeps them consistent. Booleans start false and strings start null until set, so an unset
 * IsExpire reads the same as an explicit false.
 */
package com.elneto.esh.domain.application.organization.servicespace;

public class OrganizationServiceSpaceBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * A single object rather than a list; null until setResultValue is called.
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

    /**
     * Boolean fields named with an Is prefix get accessors that keep the prefix, such as isIsEdit
     * and setIsEdit, while HasAccessory and HasStatemented use isHasAccessory and setHasAccessory;
     * renaming a field means renaming both of its accessors to match.
     */
    public static class ResultValueBean {

        private String BackgroundImg;
        private String Description;
        private String EditionName;
        private boolean HasAccessory;
        private boolean HasStatemented;
        private String ID;
        private boolean IsDefaulted;
        private boolean IsDisable;
        private boolean IsEdit;
        private boolean IsExpire;
        /**
         * Independent of NetworkName below; setting IsHasNetwork to true does not fill
         * NetworkName, and clearing it does not clear the name.
         */
        private boolean IsHasNetwork;
        private String Logo;
        private String Name;
        /**
         * Typed as Object unlike the other text fields, so a reader must check its runtime type
         * before casting or calling String methods.
         */
        private Object NetworkName;
        /**
         * OrganizationID and OrganizationName are stored separately; nothing here checks that the
         * name belongs to that ID.
         */
        private String OrganizationID;
        private String OrganizationName;
        private String SpaceAdminName;
        /**
         * SpaceAdminName and UserID are separate strings with no link enforced between them.
         */
        private String UserID;

        public String getBackgroundImg() {
            return BackgroundImg;
        }

        public String getDescription() {
            return Description;
        }

        public String getEditionName() {
            return EditionName;
        }

        public String getID() {
            return ID;
        }

        public String getLogo() {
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

        public String getOrganizationName() {
            return OrganizationName;
        }

        public String getSpaceAdminName() {
            return SpaceAdminName;
        }

        public String getUserID() {
            return UserID;
        }

        public boolean isHasAccessory() {
            return HasAccessory;
        }

        public boolean isHasStatemented() {
            return HasStatemented;
        }

        /**
         * Returns the stored flag unchanged; the doubled is-prefix comes from the field name
         * IsDefaulted.
         */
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

        public void setBackgroundImg(String BackgroundImg) {
            this.BackgroundImg = BackgroundImg;
        }

        public void setDescription(String Description) {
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

        public void setLogo(String Logo) {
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

        public void setOrganizationName(String OrganizationName) {
            this.OrganizationName = OrganizationName;
        }

        public void setSpaceAdminName(String SpaceAdminName) {
            this.SpaceAdminName = SpaceAdminName;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }
    }
}
