/*
 * Holds a reply whose value links a user ID to a service space and to a network, each given by an
 * ID and a display name, plus an int network type. The usual error message and int result code sit
 * alongside it. Setters store and getters return values unchanged, and no value is checked or
 * derived.
 */
package com.elneto.esh.domain.home;

public class SpaceTransferResult {

    /**
     * ErrorMsg : null
     * ResultCode : 1
     * ResultValue : {"UserID":"string","ServiceSpaceID":"string","ServiceNetworkType":0,"ServiceNetworkID":"string","NetworkName":"string","ServiceSpaceName":"string"}
     */

    private String ErrorMsg;
    private int ResultCode;
    /**
     * This is null until setResultValue is called, so callers that read the IDs must check it
     * first.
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
     * ID and name pairs describe the space (ServiceSpaceID with ServiceSpaceName) and the network
     * (ServiceNetworkID with NetworkName). The network's name field drops the Service prefix that
     * its ID carries.
     */
    public static class ResultValueBean {
        /**
         * UserID : string
         * ServiceSpaceID : string
         * ServiceNetworkType : 0
         * ServiceNetworkID : string
         * NetworkName : string
         * ServiceSpaceName : string
         */

        private String UserID;
        private String ServiceSpaceID;
        /**
         * ServiceNetworkType is a raw int that defaults to 0 when never set. An unset type cannot
         * be told apart from a type of 0.
         */
        private int ServiceNetworkType;
        private String ServiceNetworkID;
        private String NetworkName;
        private String ServiceSpaceName;

        public String getUserID() {
            return UserID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public int getServiceNetworkType() {
            return ServiceNetworkType;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getNetworkName() {
            return NetworkName;
        }

        public String getServiceSpaceName() {
            return ServiceSpaceName;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setServiceNetworkType(int ServiceNetworkType) {
            this.ServiceNetworkType = ServiceNetworkType;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setNetworkName(String NetworkName) {
            this.NetworkName = NetworkName;
        }

        public void setServiceSpaceName(String ServiceSpaceName) {
            this.ServiceSpaceName = ServiceSpaceName;
        }
    }
}
