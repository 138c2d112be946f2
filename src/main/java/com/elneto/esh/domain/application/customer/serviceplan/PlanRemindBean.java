/*
 * Holds a result code, an error message and a list of reminder records, each a flat set of fields
 * read and written through plain accessors. Nothing is validated or converted: dates stay strings
 * and several values are typed Object. The list and every field start as null, false or 0 until a
 * setter runs. A reader walking getResultValue() must therefore handle a null list as well as null
 * entries or fields.
 */
package com.elneto.esh.domain.application.customer.serviceplan;

import java.util.List;

public class PlanRemindBean {

    private int ResultCode;
    private String ErrorMsg;
    /**
     * The setter stores the given list itself, not a copy, so adding to or clearing the caller's
     * list changes what getResultValue returns.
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
     * One reminder record whose fields are all independent. Setting ServicePlanID or CustomerID
     * does not fill CustomerName or any other field, so each value must be set separately.
     */
    public static class ResultValueBean {

        private String ID;
        private String ServicePlanID;
        private String CustomerID;
        private String CustomerName;
        private String CustomerDial;
        private String CustomerCountry;
        /**
         * Three independent delivery flags, stored in any combination including all false. Their
         * accessors carry a doubled prefix: isIsSendSMS, isIsSendWechat and isIsSendMail.
         */
        private boolean IsSendSMS;
        private boolean IsSendWechat;
        private boolean IsSendMail;
        /**
         * Held as a String with no parsing, so its format and any date comparison are left to the
         * code that reads it.
         */
        private String ServiceDate;
        /**
         * Typed Object, like ProcessTime, ProcessStaffID and CreateTime below. A reader gets back
         * whatever instance was set and must check its type before casting. A wrong cast fails
         * with ClassCastException in the reader, not here.
         */
        private Object CustemerProductID;
        private String CustemerProductName;
        private String Contact;
        private String ContactTelephone;
        private String Description;
        private String ServiceSpaceID;
        private String ServiceCategoryID;
        private String ServiceCategoryName;
        /**
         * ProcessState is a number, while ProcessStateName and ProcessStateClass are strings set
         * separately. Nothing keeps the three consistent, so updating the number alone leaves both
         * strings unchanged.
         */
        private int ProcessState;
        private String ProcessStateName;
        private String ProcessStateClass;
        private Object ProcessTime;
        private Object ProcessStaffID;
        private Object CreateTime;
        /**
         * A plain String like Description; either may be null when never set.
         */
        private String ProcessDesc;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getServicePlanID() {
            return ServicePlanID;
        }

        public void setServicePlanID(String ServicePlanID) {
            this.ServicePlanID = ServicePlanID;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public String getCustomerDial() {
            return CustomerDial;
        }

        public void setCustomerDial(String CustomerDial) {
            this.CustomerDial = CustomerDial;
        }

        public String getCustomerCountry() {
            return CustomerCountry;
        }

        public void setCustomerCountry(String CustomerCountry) {
            this.CustomerCountry = CustomerCountry;
        }

        public boolean isIsSendSMS() {
            return IsSendSMS;
        }

        public void setIsSendSMS(boolean IsSendSMS) {
            this.IsSendSMS = IsSendSMS;
        }

        public boolean isIsSendWechat() {
            return IsSendWechat;
        }

        public void setIsSendWechat(boolean IsSendWechat) {
            this.IsSendWechat = IsSendWechat;
        }

        public boolean isIsSendMail() {
            return IsSendMail;
        }

        public void setIsSendMail(boolean IsSendMail) {
            this.IsSendMail = IsSendMail;
        }

        public String getServiceDate() {
            return ServiceDate;
        }

        public void setServiceDate(String ServiceDate) {
            this.ServiceDate = ServiceDate;
        }

        public Object getCustemerProductID() {
            return CustemerProductID;
        }

        public void setCustemerProductID(Object CustemerProductID) {
            this.CustemerProductID = CustemerProductID;
        }

        public String getCustemerProductName() {
            return CustemerProductName;
        }

        public void setCustemerProductName(String CustemerProductName) {
            this.CustemerProductName = CustemerProductName;
        }

        public String getContact() {
            return Contact;
        }

        public void setContact(String Contact) {
            this.Contact = Contact;
        }

        public String getContactTelephone() {
            return ContactTelephone;
        }

        public void setContactTelephone(String ContactTelephone) {
            this.ContactTelephone = ContactTelephone;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public String getServiceCategoryID() {
            return ServiceCategoryID;
        }

        public void setServiceCategoryID(String ServiceCategoryID) {
            this.ServiceCategoryID = ServiceCategoryID;
        }

        public String getServiceCategoryName() {
            return ServiceCategoryName;
        }

        public void setServiceCategoryName(String ServiceCategoryName) {
            this.ServiceCategoryName = ServiceCategoryName;
        }

        public int getProcessState() {
            return ProcessState;
        }

        public void setProcessState(int ProcessState) {
            this.ProcessState = ProcessState;
        }

        public String getProcessStateName() {
            return ProcessStateName;
        }

        public void setProcessStateName(String ProcessStateName) {
            this.ProcessStateName = ProcessStateName;
        }

        public String getProcessStateClass() {
            return ProcessStateClass;
        }

        public void setProcessStateClass(String ProcessStateClass) {
            this.ProcessStateClass = ProcessStateClass;
        }

        public Object getProcessTime() {
            return ProcessTime;
        }

        public void setProcessTime(Object ProcessTime) {
            this.ProcessTime = ProcessTime;
        }

        public Object getProcessStaffID() {
            return ProcessStaffID;
        }

        public void setProcessStaffID(Object ProcessStaffID) {
            this.ProcessStaffID = ProcessStaffID;
        }

        public Object getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Object CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getProcessDesc() {
            return ProcessDesc;
        }

        public void setProcessDesc(String ProcessDesc) {
            this.ProcessDesc = ProcessDesc;
        }
    }
}
