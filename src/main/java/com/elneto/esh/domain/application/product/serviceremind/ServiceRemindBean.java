/*
 * Carries a response holding an error message, an integer result code and a list of reminder
 * records. Each record gives the customer, contact, product, service category, plan and space a
 * reminder belongs to, which channels to notify, and how far the reminder has been processed.
 * Every member only stores or returns the value passed in. A caller walks getResultValue and reads
 * each record's fields. The list is null until set, and the code neither orders its elements nor
 * removes duplicates.
 */
package com.elneto.esh.domain.application.product.serviceremind;

import java.util.List;

public class ServiceRemindBean {

    private String ErrorMsg;//返回的异常信息
    private int ResultCode;//返回的状态码
    /**
     * A list, unlike the single value in ServiceRemindDetailBean, so one response can carry many
     * reminders; both an empty list and a null list are possible.
     */
    private List<ResultValueBean> ResultValue;//返回的结果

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

    public static class ResultValueBean {

        private String Contact;//联系人
        private String ContactTelephone;//联系电话
        /**
         * Typed Object rather than String, so the value keeps whatever type it was set with, and a
         * caller must handle null and check the runtime type before using it as a time.
         */
        private Object CreateTime;//服务提醒创建时间
        /**
         * An Object, while CustemerProductName beside it is a String, so the ID and its name need
         * not share a type.
         */
        private Object CustemerProductID;//主产品
        private String CustemerProductName;//主产品名称
        private String CustomerCountry;//国家
        private String CustomerDial;//拨号
        private String CustomerID;//客户
        private String CustomerName;//客户名称
        private String Description;//服务描述
        private String ID;//服务提醒ID
        /**
         * The three send flags are primitive booleans and read false until set, so an unfilled
         * record asks for no notification on any channel.
         */
        private boolean IsSendMail;//是否发送邮件
        private boolean IsSendSMS;//是否发送短信
        private boolean IsSendWechat;//是否发送微信
        private String ProcessDesc;//处理描述
        private Object ProcessStaffID;//处理人ID
        /**
         * A numeric state kept beside a name and a style class. Nothing here keeps the three in
         * step, so setting one leaves the other two unchanged, and an unset state reads 0.
         */
        private int ProcessState;//处理状态
        private String ProcessStateClass;//处理状态样式
        private String ProcessStateName;//处理状态名称
        /**
         * An Object like CreateTime, so a record can hold null here while ProcessState still reads
         * as an int.
         */
        private Object ProcessTime;//处理时间
        private String ServiceCategoryID;//服务类别
        private String ServiceCategoryName;//服务类别名称
        /**
         * Kept as a String, so the date format is passed through unchecked, and any ordering or
         * range test on it must parse it first.
         */
        private String ServiceDate;//提醒服务日期
        private String ServicePlanID;//服务计划ID
        private String ServiceSpaceID;//空间ID

        public String getContact() {
            return Contact;
        }

        public String getContactTelephone() {
            return ContactTelephone;
        }

        public Object getCreateTime() {
            return CreateTime;
        }

        public Object getCustemerProductID() {
            return CustemerProductID;
        }

        public String getCustemerProductName() {
            return CustemerProductName;
        }

        public String getCustomerCountry() {
            return CustomerCountry;
        }

        public String getCustomerDial() {
            return CustomerDial;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getDescription() {
            return Description;
        }

        public String getID() {
            return ID;
        }

        public boolean isIsSendMail() {
            return IsSendMail;
        }

        public boolean isIsSendSMS() {
            return IsSendSMS;
        }

        public boolean isIsSendWechat() {
            return IsSendWechat;
        }

        public String getProcessDesc() {
            return ProcessDesc;
        }

        public Object getProcessStaffID() {
            return ProcessStaffID;
        }

        public int getProcessState() {
            return ProcessState;
        }

        public String getProcessStateClass() {
            return ProcessStateClass;
        }

        public String getProcessStateName() {
            return ProcessStateName;
        }

        public Object getProcessTime() {
            return ProcessTime;
        }

        public String getServiceCategoryID() {
            return ServiceCategoryID;
        }

        public String getServiceCategoryName() {
            return ServiceCategoryName;
        }

        public String getServiceDate() {
            return ServiceDate;
        }

        public String getServicePlanID() {
            return ServicePlanID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        /**
         * Setters replace the field reference as given, with no trimming, formatting or null
         * check, so an empty or null contact is stored as is.
         */
        public void setContact(String Contact) {
            this.Contact = Contact;
        }

        public void setContactTelephone(String ContactTelephone) {
            this.ContactTelephone = ContactTelephone;
        }

        public void setCreateTime(Object CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setCustemerProductID(Object CustemerProductID) {
            this.CustemerProductID = CustemerProductID;
        }

        public void setCustemerProductName(String CustemerProductName) {
            this.CustemerProductName = CustemerProductName;
        }

        public void setCustomerCountry(String CustomerCountry) {
            this.CustomerCountry = CustomerCountry;
        }

        public void setCustomerDial(String CustomerDial) {
            this.CustomerDial = CustomerDial;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setID(String ID) {
            this.ID = ID;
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

        public void setProcessDesc(String ProcessDesc) {
            this.ProcessDesc = ProcessDesc;
        }

        /**
         * Typed Object, so the ID may be set as a number, a string or null, and equality checks
         * must allow for that.
         */
        public void setProcessStaffID(Object ProcessStaffID) {
            this.ProcessStaffID = ProcessStaffID;
        }

        public void setProcessState(int ProcessState) {
            this.ProcessState = ProcessState;
        }

        public void setProcessStateClass(String ProcessStateClass) {
            this.ProcessStateClass = ProcessStateClass;
        }

        public void setProcessStateName(String ProcessStateName) {
            this.ProcessStateName = ProcessStateName;
        }

        public void setProcessTime(Object ProcessTime) {
            this.ProcessTime = ProcessTime;
        }

        public void setServiceCategoryID(String ServiceCategoryID) {
            this.ServiceCategoryID = ServiceCategoryID;
        }

        public void setServiceCategoryName(String ServiceCategoryName) {
            this.ServiceCategoryName = ServiceCategoryName;
        }

        public void setServiceDate(String ServiceDate) {
            this.ServiceDate = ServiceDate;
        }

        public void setServicePlanID(String ServicePlanID) {
            this.ServicePlanID = ServicePlanID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }
    }
}
