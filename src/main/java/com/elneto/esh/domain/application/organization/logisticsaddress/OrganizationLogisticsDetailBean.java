/*
 * Stores one result envelope made of an integer code, an error message and one nested record with
 * ten properties, all kept in plain get/set pairs with no validation and no derived values. The
 * envelope and the nested record both implement Serializable, so an instance can pass through Java
 * serialization as a whole. Neither declares a serialVersionUID, so adding, removing or retyping a
 * field changes the computed one, and data serialized before the change can no longer be read
 * back.
 */
package com.elneto.esh.domain.application.organization.logisticsaddress;

import java.io.Serializable;

public class OrganizationLogisticsDetailBean implements Serializable {

    /**
     * This is a primitive int, so it reads 0 until setResultCode runs, and a stored 0 looks the
     * same as a code that was never assigned.
     */
    private int ResultCode;
    /**
     * This stays null until setResultValue is called. The getter returns the stored object itself,
     * so edits made through it change this envelope.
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

    /**
     * Being a static nested type, it can be built without an outer instance. It must stay
     * Serializable, because the outer class holds it in a non-transient field and serializing the
     * outer writes it too.
     */
    public static class ResultValueBean implements Serializable {

        private String Consignee;
        private String ConsigneeAddress;
        private String ConsigneeArea;
        private String ConsigneeNumber;
        /**
         * Creation and update times are kept as raw strings, and nothing here parses them or
         * checks their format or order.
         */
        private String CreateTime;
        private String ID;
        /**
         * This primitive boolean reads false until set. Its getter is isIsDefaulted because the
         * "is" prefix sits in front of the field name as written.
         */
        private boolean IsDefaulted;
        private String ServiceNetworkID;
        private String ServiceSpaceID;
        private String UpdateTime;

        public String getConsignee() {
            return Consignee;
        }

        public void setConsignee(String Consignee) {
            this.Consignee = Consignee;
        }

        public String getConsigneeAddress() {
            return ConsigneeAddress;
        }

        public void setConsigneeAddress(String ConsigneeAddress) {
            this.ConsigneeAddress = ConsigneeAddress;
        }

        public String getConsigneeArea() {
            return ConsigneeArea;
        }

        public void setConsigneeArea(String ConsigneeArea) {
            this.ConsigneeArea = ConsigneeArea;
        }

        public String getConsigneeNumber() {
            return ConsigneeNumber;
        }

        public void setConsigneeNumber(String ConsigneeNumber) {
            this.ConsigneeNumber = ConsigneeNumber;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public boolean isIsDefaulted() {
            return IsDefaulted;
        }

        public void setIsDefaulted(boolean IsDefaulted) {
            this.IsDefaulted = IsDefaulted;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

    }
}
