/*
 * Models a result whose payload is a single ResultValueEntity rather than a list, alongside the
 * same ResultCode and ErrorMsg pair the other result types here use. The entity holds identifiers
 * and names as strings plus several boolean flags, and each accessor reads or writes one field
 * with no checks. Accessor names follow no single pattern: IsDisable is reached through setDisable
 * and isDisable, but IsDefaulted through setIsDefaulted and getIsDefaulted, so searching for a
 * field's accessor by the field's name can miss it.
 */
package com.elneto.esh.domain;

public class WorkSpaceInfo {

    private int ResultCode;
    private String ErrorMsg;
    private ResultValueEntity ResultValue;

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultValue(ResultValueEntity ResultValue) {
        this.ResultValue = ResultValue;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    /**
     * Null until setResultValue is called; reading the entity's fields through a null result
     * throws NullPointerException.
     */
    public ResultValueEntity getResultValue() {
        return ResultValue;
    }

    public static class ResultValueEntity {

        private String ID;
        private String OrganizationID;
        private String Name;
        /**
         * Every boolean in the entity reads false until it is set, so false also stands for a
         * value that was never supplied.
         */
        private boolean HasAccessory;
        private boolean IsDisable;
        private String NetworkName;
        private boolean IsHasNetwork;
        private boolean HasStatemented;
        private boolean IsDefaulted;
        private boolean IsExpire;
        private String EditionName;

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setOrganizationID(String OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setHasAccessory(boolean HasAccessory) {
            this.HasAccessory = HasAccessory;
        }

        /**
         * Writes IsDisable even though its name drops the Is prefix; the matching getter is
         * isDisable.
         */
        public void setDisable(boolean disable) {
            IsDisable = disable;
        }

        public void setNetworkName(String NetworkName) {
            this.NetworkName = NetworkName;
        }

        /**
         * Writes IsHasNetwork; the matching getter is isHasNetwork.
         */
        public void setHasNetwork(boolean hasNetwork) {
            IsHasNetwork = hasNetwork;
        }

        public void setHasStatemented(boolean HasStatemented) {
            this.HasStatemented = HasStatemented;
        }

        public void setIsDefaulted(boolean IsDefaulted) {
            this.IsDefaulted = IsDefaulted;
        }

        public void setIsExpire(boolean IsExpire) {
            this.IsExpire = IsExpire;
        }

        public void setEditionName(String EditionName) {
            this.EditionName = EditionName;
        }

        public String getID() {
            return ID;
        }

        public String getOrganizationID() {
            return OrganizationID;
        }

        public String getName() {
            return Name;
        }

        public boolean isHasAccessory() {
            return HasAccessory;
        }

        public boolean isDisable() {
            return IsDisable;
        }

        public String getNetworkName() {
            return NetworkName;
        }

        public boolean isHasNetwork() {
            return IsHasNetwork;
        }

        public boolean isHasStatemented() {
            return HasStatemented;
        }

        /**
         * Uses the get prefix for a boolean, unlike isDisable and isHasNetwork. Under JavaBeans
         * naming this getter is seen as a property named isDefaulted rather than defaulted.
         */
        public boolean getIsDefaulted() {
            return IsDefaulted;
        }

        public boolean getIsExpire() {
            return IsExpire;
        }

        public String getEditionName() {
            return EditionName;
        }
    }
}
