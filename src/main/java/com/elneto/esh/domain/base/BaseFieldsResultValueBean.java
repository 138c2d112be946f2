/*
 * Wraps a service result: an integer result code, an error message string and one nested
 * ResultValueBean payload. The payload gathers identifiers for a work order, its process and
 * product category, an accessory flag, a network type code and a list of CustomerField entries.
 * All members are plain fields behind getters and setters, so nothing is checked or derived here
 * and unset references stay null.
 */
package com.elneto.esh.domain.base;

import com.elneto.esh.domain.workorder.CustomerField;

import java.util.List;

public class BaseFieldsResultValueBean {
    /**
     * Defaults to 0 when never set; this class gives the code no meaning of its own, so callers
     * decide which values count as success.
     */
    private int ResultCode;
    /**
     * Null until setResultValue runs, so callers must check it before reading any payload field.
     */
    private ResultValueBean ResultValue;
    private String ErrorMsg;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setResultValue(ResultValueBean resultValue) {
        ResultValue = resultValue;
    }

    public static class ResultValueBean {

        private String ProductCategoryID;
        private String ID;
        private boolean HasAccessory;
        private String WorkProcessID;
        private String WorkOrderID;
        /**
         * UserID here and the service space and network IDs below are typed Object, so they can
         * hold a string, a number or null, and readers must check the runtime type before casting.
         */
        private Object UserID;
        private int ServiceNetworkType;
        private Object ServiceSpaceID;
        private Object ServiceNetworkID;
        /**
         * Stored by reference, so edits made through the list returned by getFields change this
         * payload too.
         */
        private List<CustomerField> Fields;

        public List<CustomerField> getFields() {
            return Fields;
        }

        public String getID() {
            return ID;
        }

        public String getProductCategoryID() {
            return ProductCategoryID;
        }

        public Object getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public int getServiceNetworkType() {
            return ServiceNetworkType;
        }

        public Object getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public Object getUserID() {
            return UserID;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public String getWorkProcessID() {
            return WorkProcessID;
        }


        public boolean isHasAccessory() {
            return HasAccessory;
        }

        public void setFields(List<CustomerField> fields) {
            Fields = fields;
        }

        public void setHasAccessory(boolean hasAccessory) {
            HasAccessory = hasAccessory;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setProductCategoryID(String productCategoryID) {
            ProductCategoryID = productCategoryID;
        }

        public void setServiceNetworkID(Object serviceNetworkID) {
            ServiceNetworkID = serviceNetworkID;
        }

        public void setServiceNetworkType(int serviceNetworkType) {
            ServiceNetworkType = serviceNetworkType;
        }

        public void setServiceSpaceID(Object serviceSpaceID) {
            ServiceSpaceID = serviceSpaceID;
        }

        public void setUserID(Object userID) {
            UserID = userID;
        }

        public void setWorkOrderID(String workOrderID) {
            WorkOrderID = workOrderID;
        }

        public void setWorkProcessID(String workProcessID) {
            WorkProcessID = workProcessID;
        }

    }
}
