/*
 * Models a response carrying contact permission flags. The outer object holds ResultCode, ErrorMsg
 * and a nested ResultValueBean whose four flags cover creating, deleting, editing and viewing
 * contacts. Every member is a plain field with accessors and no logic, and the field names match
 * the keys of the sample response in the comment below.
 */
package com.elneto.esh.domain.application.customer.contact;

import java.io.Serializable;

public class ContactPermissionsBean {


    /**
     * ErrorMsg : null
     * ResultCode : 0
     * ResultValue : {"CanCreateContact":true,"CanDeleteContact":true,"CanEditContact":true,"CanViewContact":true}
     */

    private String ErrorMsg;
    /**
     * An unset ResultCode reads as 0, the same value the sample response carries.
     */
    private int ResultCode;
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
     * This class is Serializable but the outer class is not, so only this nested flag set can go
     * through Java serialization. It holds only booleans, so nothing else needs to be serializable
     * for that.
     */
    public static class ResultValueBean implements Serializable {
        /**
         * CanCreateContact : true
         * CanDeleteContact : true
         * CanEditContact : true
         * CanViewContact : true
         */

        private boolean CanCreateContact;
        private boolean CanDeleteContact;
        private boolean CanEditContact;
        private boolean CanViewContact;

        /**
         * Flags never set stay false, so each getter reports a permission as not granted unless it
         * was set to true.
         */
        public boolean isCanCreateContact() {
            return CanCreateContact;
        }

        public boolean isCanDeleteContact() {
            return CanDeleteContact;
        }

        public boolean isCanEditContact() {
            return CanEditContact;
        }

        public boolean isCanViewContact() {
            return CanViewContact;
        }

        public void setCanCreateContact(boolean CanCreateContact) {
            this.CanCreateContact = CanCreateContact;
        }

        public void setCanDeleteContact(boolean CanDeleteContact) {
            this.CanDeleteContact = CanDeleteContact;
        }

        public void setCanEditContact(boolean CanEditContact) {
            this.CanEditContact = CanEditContact;
        }

        public void setCanViewContact(boolean CanViewContact) {
            this.CanViewContact = CanViewContact;
        }
    }
}
