/*
 * Holds a reply about one workspace: an error message, an int result code and an entity. The
 * entity carries an ID, a name, edition and network names, an organization ID and six boolean
 * flags. Setters store and getters return values unchanged. The sample in the class comment lists
 * each key with a description instead of a real value.
 */
package com.elneto.esh.domain.home;

public class WorkSpaceInfo {

    /**
     * ErrorMsg : 错误信息
     * ResultCode : 1
     * ResultValue : {"ID":"主键","IsHasNetwork":false,"Name":"名称","EditionName":"版本名称","IsDefaulted":true,"IsExpire":true,"NetworkName":"网络名称","HasAccessory":true,"HasStatemented":true,"IsDisable":true,"OrganizationID":""}
     */

    private String ErrorMsg;
    private int ResultCode;
    /**
     * This is null until setResultValue runs, so flag checks made through getResultValue() need a
     * null check first.
     */
    private ResultValueEntity ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public ResultValueEntity getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueEntity ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Accessor naming varies by field. IsDefaulted and IsExpire use getIsDefaulted and
     * getIsExpire, while IsHasNetwork and IsDisable drop the Is prefix. Bean tooling therefore
     * names these properties isDefaulted, isExpire, hasNetwork and disable.
     */
    public static class ResultValueEntity {


        /**
         * 主键
         */
        private String ID;
        /**
         * 是否有网络
         */
        private boolean IsHasNetwork;
        /**
         * 名称
         */
        private String Name;
        /**
         * 版本名称
         */
        private String EditionName;
        /**
         * 是否默认
         */
        private boolean IsDefaulted;
        /**
         * 是否过期
         */
        private boolean IsExpire;
        /**
         * 网络名称
         */
        private String NetworkName;

        /**
         * The three flags default to false and OrganizationID to null when they are never set.
         */
        private boolean HasAccessory;
        private boolean HasStatemented;
        private boolean IsDisable;
        private String OrganizationID;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public boolean isHasNetwork() {
            return IsHasNetwork;
        }

        /**
         * The parameter drops the Is prefix, so the bare assignment reaches the field
         * IsHasNetwork.
         */
        public void setHasNetwork(boolean HasNetwork) {
            IsHasNetwork = HasNetwork;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getEditionName() {
            return EditionName;
        }

        public void setEditionName(String EditionName) {
            this.EditionName = EditionName;
        }

        /**
         * It returns a primitive boolean despite the get prefix, so an unset flag reads as false,
         * the same as an explicit false.
         */
        public boolean getIsDefaulted() {
            return IsDefaulted;
        }

        public void setIsDefaulted(boolean IsDefaulted) {
            this.IsDefaulted = IsDefaulted;
        }

        public boolean getIsExpire() {
            return IsExpire;
        }

        public void setIsExpire(boolean IsExpire) {
            this.IsExpire = IsExpire;
        }

        public String getNetworkName() {
            return NetworkName;
        }

        public void setNetworkName(String NetworkName) {
            this.NetworkName = NetworkName;
        }

        public boolean isHasAccessory() {
            return HasAccessory;
        }

        public void setHasAccessory(boolean hasAccessory) {
            HasAccessory = hasAccessory;
        }

        public boolean isHasStatemented() {
            return HasStatemented;
        }

        public void setHasStatemented(boolean hasStatemented) {
            HasStatemented = hasStatemented;
        }

        public boolean isDisable() {
            return IsDisable;
        }

        /**
         * The lower-case parameter lets the bare assignment reach IsDisable without this.
         */
        public void setDisable(boolean disable) {
            IsDisable = disable;
        }

        public String getOrganizationID() {
            return OrganizationID;
        }

        public void setOrganizationID(String organizationID) {
            OrganizationID = organizationID;
        }
    }
}
