/*
 * Carries a response for one reminder: an error message, an integer result code and a single
 * record. The record has the same fields as a ServiceRemindBean list entry, plus two correlation
 * strings, a name and a type name. Its nested type is separate from
 * ServiceRemindBean.ResultValueBean, so a record of one cannot be assigned to the other, and a
 * field change in one type does not reach the other. All members only store and return values, and
 * the record is null until set.
 */
package com.elneto.esh.domain.application.product.serviceremind;

public class ServiceRemindDetailBean {

    private String ErrorMsg;//返回的异常信息
    private int ResultCode;//返回的状态码
    /**
     * A single record rather than a list. It is null until setResultValue is called, and nothing
     * here links a particular result code to a null value.
     */
    private ResultValueBean ResultValue;//返回的结果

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

    public static class ResultValueBean {

        private String Contact;//联系人
        private String ContactTelephone;//电话
        /**
         * Found only in this detail record, not in ServiceRemindBean entries. It is a plain
         * string, and this type has no matching ID field beside it.
         */
        private String CorrelationName;
        /**
         * Pairs with CorrelationName as its type label; the two are set separately and nothing
         * keeps them consistent.
         */
        private String CorrelationTypeName;
        /**
         * Typed Object, so it holds whatever was set without any type check, and callers must test
         * for null and for the runtime type before treating it as a time.
         */
        private Object CreateTime;//服务提醒创建时间
        /**
         * An Object, unlike its neighbour CustemerProductName, so an ID given as a number and one
         * given as text are both accepted and will not be equal to each other.
         */
        private Object CustemerProductID;
        private String CustemerProductName;//客户产品名称
        private String CustomerCountry;//国家
        private String CustomerDial;//拨号
        private String CustomerID;//客户ID
        private String CustomerName;//客户名称
        private String Description;//服务描述
        private String ID;//服务提醒ID
        /**
         * Reads false until set, so an unfilled record requests no notification on any of the
         * three channels.
         */
        private boolean IsSendMail;//是否发送邮件
        private boolean IsSendSMS;//是否发送短信
        private boolean IsSendWechat;//是否发送微信
        private String ProcessDesc;//处理描述
        /**
         * Typed Object like ProcessTime; both may be null while ProcessState still reads as an
         * int, which is 0 when unset.
         */
        private Object ProcessStaffID;
        /**
         * The int state, its display name and its style class are three independent fields, so
         * setting one does not update the others.
         */
        private int ProcessState;//处理状态
        private String ProcessStateClass;//状态样式
        private String ProcessStateName;//处理状态名称
        private Object ProcessTime;//处理时间
        private String ServiceCategoryID;//服务类别ID
        private String ServiceCategoryName;//服务类别名称
        /**
         * Text rather than a date type, so format and validity are not checked here, and any range
         * test needs parsing first.
         */
        private String ServiceDate;//服务时间
        private String ServicePlanID;//服务计划ID
        private String ServiceSpaceID;//服务空间ID

        public String getContact() {
            return Contact;
        }

        public String getContactTelephone() {
            return ContactTelephone;
        }

        public String getCorrelationName() {
            return CorrelationName;
        }

        public String getCorrelationTypeName() {
            return CorrelationTypeName;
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
         * Setters store the reference as given, without trimming or null checks, so an empty
         * string and null both reach readers unchanged.
         */
        public void setContact(String Contact) {
            this.Contact = Contact;
        }

        public void setContactTelephone(String ContactTelephone) {
            this.ContactTelephone = ContactTelephone;
        }

        public void setCorrelationName(String CorrelationName) {
            this.CorrelationName = CorrelationName;
        }

        public void setCorrelationTypeName(String CorrelationTypeName) {
            this.CorrelationTypeName = CorrelationTypeName;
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
