/*
 * Stores a result envelope made of an integer code, an error message and a list of nested records,
 * each with ten properties, all kept in plain get/set pairs with no checks. The nested record has
 * the same fields as the record in OrganizationLogisticsDetailBean, but the two are distinct
 * classes, so data moves between them only by copying each property. Unlike the detail types,
 * neither this class nor its nested record implements Serializable.
 */
package com.elneto.esh.domain.application.organization.logisticsaddress;

import java.util.List;

public class OrganizationLogisticsHomeBean {

    /**
     * This is a primitive int that defaults to 0, and nothing ties it to ErrorMsg or ResultValue.
     */
    private int ResultCode;
    private String ErrorMsg;
    /**
     * This is null until set. getResultValue returns the stored list itself rather than a copy, so
     * adding or removing entries through it changes this bean, and callers see null rather than an
     * empty list when nothing was set.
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

    /**
     * Outside this class it has to be named OrganizationLogisticsHomeBean.ResultValueBean, because
     * the detail bean in the same package declares a nested type with the same simple name.
     */
    public static class ResultValueBean {

        private String Consignee;
        private String ConsigneeAddress;
        private String ConsigneeArea;
        private String ConsigneeNumber;
        private String CreateTime;
        private String ID;
        /**
         * This primitive boolean reads false when never set. Its accessors are isIsDefaulted and
         * setIsDefaulted.
         */
        private boolean IsDefaulted;
        private String ServiceNetworkID;
        private String ServiceSpaceID;
        /**
         * Like CreateTime, this is held as a raw string, with no parsing and no check that it
         * comes after CreateTime.
         */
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
