/*
 * Models a list response whose entries each pair an int ServiceNetWorkDataType code with its name,
 * a description, an ID, a ServiceSpaceID and a mutable Check flag. Both classes implement
 * Serializable, so a whole response can go through Java serialization as long as the list's
 * runtime class is serializable too.
 */
package com.elneto.esh.domain.application.organization.servicespace;

import java.io.Serializable;
import java.util.List;

public class OrganizationServiceSpaceDataTypeListBean implements Serializable {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Declared as the List interface; the concrete class is whatever the setter received, and it
     * stays null until set.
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

    public static class ResultValueBean implements Serializable {

        /**
         * Starts false and changes only through setCheck; isCheck reads it back.
         */
        private boolean Check;
        private String Description;
        private String ID;
        /**
         * Stored as a raw int beside its name, with no check that the two match; an unset code
         * reads as 0.
         */
        private int ServiceNetWorkDataType;
        private String ServiceNetWorkDataTypeName;
        private String ServiceSpaceID;

        public boolean isCheck() {
            return Check;
        }

        public String getDescription() {
            return Description;
        }

        public String getID() {
            return ID;
        }

        public int getServiceNetWorkDataType() {
            return ServiceNetWorkDataType;
        }

        public String getServiceNetWorkDataTypeName() {
            return ServiceNetWorkDataTypeName;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setCheck(boolean Check) {
            this.Check = Check;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setServiceNetWorkDataType(int ServiceNetWorkDataType) {
            this.ServiceNetWorkDataType = ServiceNetWorkDataType;
        }

        public void setServiceNetWorkDataTypeName(String ServiceNetWorkDataTypeName) {
            this.ServiceNetWorkDataTypeName = ServiceNetWorkDataTypeName;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }
    }
}
