/*
 * Holds a reply whose payload is a list of reminder entries, each a flat set of values read and
 * written only through getters and setters with no logic between them. Neither class implements
 * Parcelable or Serializable, so an entry cannot be put into a Bundle or Intent as-is. Several
 * values are typed Object, so whatever is assigned is kept as given and callers must check its
 * runtime type before use.
 */
package com.elneto.esh.domain.application.product.serviceplan;

import java.util.List;

/**
 * 服务提醒
 */

public class PlanRemindBean {

    private String ErrorMsg;
    /**
     * 0 until set, which cannot be told apart from a reply that really reports 0.
     */
    private int ResultCode;
    /**
     * Null until set; the getter returns this same list, not a copy.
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

    /**
     * One reminder entry; it refers to the customer, service category, service plan and service
     * space only by ID strings, and nothing here resolves or checks those IDs.
     */
    public static class ResultValueBean {

        private String ID;
        private String Description;
        private String ServiceCategoryID;
        /**
         * CreateTime, ProcessTime, CustemerProductID and ProcessStaffID are typed Object, so their
         * setters accept any value, including a String, a number or null, and the getters return
         * it uncast.
         */
        private Object CreateTime;
        private String ServiceDate;
        private String ProcessDesc;
        private Object ProcessTime;
        private String ServiceCategoryName;
        /**
         * ProcessState sits beside ProcessStateName and ProcessStateClass, but the three are set
         * independently; changing the number does not update the text, so code that changes one
         * must set the others too.
         */
        private int ProcessState;
        private String ProcessStateName;
        private String ServiceSpaceID;
        private String ProcessStateClass;
        private String CustemerProductName;
        private Object CustemerProductID;
        private String Contact;
        private String ContactTelephone;
        private String CustomerID;
        private String CustomerName;
        private String ServicePlanID;
        private Object ProcessStaffID;
        /**
         * These are standalone strings; nothing here links them to a customer record, so they keep
         * whatever was set even if that record changes.
         */
        private String CustomerCountry;
        private String CustomerDial;
        private String CorrelationTypeName;
        private String CorrelationName;
        /**
         * The three send flags are independent and default to false; any combination, including
         * all or none, can be set.
         */
        private boolean IsSendMail;
        private boolean IsSendSMS;
        private boolean IsSendWechat;

        public String getID() {
            return ID;
        }

        public String getDescription() {
            return Description;
        }

        public String getServiceCategoryID() {
            return ServiceCategoryID;
        }

        public Object getCreateTime() {
            return CreateTime;
        }

        public String getServiceDate() {
            return ServiceDate;
        }

        public String getProcessDesc() {
            return ProcessDesc;
        }

        public Object getProcessTime() {
            return ProcessTime;
        }

        public String getServiceCategoryName() {
            return ServiceCategoryName;
        }

        public int getProcessState() {
            return ProcessState;
        }

        public String getProcessStateName() {
            return ProcessStateName;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getProcessStateClass() {
            return ProcessStateClass;
        }

        public String getCustemerProductName() {
            return CustemerProductName;
        }

        public Object getCustemerProductID() {
            return CustemerProductID;
        }

        public String getContact() {
            return Contact;
        }

        public String getContactTelephone() {
            return ContactTelephone;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getServicePlanID() {
            return ServicePlanID;
        }

        public Object getProcessStaffID() {
            return ProcessStaffID;
        }

        public String getCustomerCountry() {
            return CustomerCountry;
        }

        public String getCustomerDial() {
            return CustomerDial;
        }

        public String getCorrelationTypeName() {
            return CorrelationTypeName;
        }

        public String getCorrelationName() {
            return CorrelationName;
        }

        /**
         * The boolean is-prefix applied to a property already named IsSendMail yields this doubled
         * prefix; the setter is setIsSendMail, so both accessors agree on that property name.
         */
        public boolean isIsSendMail() {
            return IsSendMail;
        }

        public boolean isIsSendSMS() {
            return IsSendSMS;
        }

        public boolean isIsSendWechat() {
            return IsSendWechat;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setServiceCategoryID(String ServiceCategoryID) {
            this.ServiceCategoryID = ServiceCategoryID;
        }

        public void setCreateTime(Object CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setServiceDate(String ServiceDate) {
            this.ServiceDate = ServiceDate;
        }

        public void setProcessDesc(String ProcessDesc) {
            this.ProcessDesc = ProcessDesc;
        }

        public void setProcessTime(Object ProcessTime) {
            this.ProcessTime = ProcessTime;
        }

        public void setServiceCategoryName(String ServiceCategoryName) {
            this.ServiceCategoryName = ServiceCategoryName;
        }

        public void setProcessState(int ProcessState) {
            this.ProcessState = ProcessState;
        }

        public void setProcessStateName(String ProcessStateName) {
            this.ProcessStateName = ProcessStateName;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setProcessStateClass(String ProcessStateClass) {
            this.ProcessStateClass = ProcessStateClass;
        }

        public void setCustemerProductName(String CustemerProductName) {
            this.CustemerProductName = CustemerProductName;
        }

        public void setCustemerProductID(Object CustemerProductID) {
            this.CustemerProductID = CustemerProductID;
        }

        public void setContact(String Contact) {
            this.Contact = Contact;
        }

        public void setContactTelephone(String ContactTelephone) {
            this.ContactTelephone = ContactTelephone;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public void setServicePlanID(String ServicePlanID) {
            this.ServicePlanID = ServicePlanID;
        }

        public void setProcessStaffID(Object ProcessStaffID) {
            this.ProcessStaffID = ProcessStaffID;
        }

        public void setCustomerCountry(String CustomerCountry) {
            this.CustomerCountry = CustomerCountry;
        }

        public void setCustomerDial(String CustomerDial) {
            this.CustomerDial = CustomerDial;
        }

        public void setCorrelationTypeName(String CorrelationTypeName) {
            this.CorrelationTypeName = CorrelationTypeName;
        }

        public void setCorrelationName(String CorrelationName) {
            this.CorrelationName = CorrelationName;
        }

        public void setIsSendMail(boolean IsSendMail) {
            this.IsSendMail = IsSendMail;
        }

        public void setIsSendSMS(boolean IsSendSMS) {
            this.IsSendSMS = IsSendSMS;
        }

        public void setIsSendWechat(boolean IsSendWechat) {
            this.IsSendWechat = IsSendWechat;
        }
    }
}
