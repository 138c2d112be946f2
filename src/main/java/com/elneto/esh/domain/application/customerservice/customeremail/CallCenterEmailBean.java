/*
 * Holds a result code, an error message and a list of ResultValueBean records, each with sender,
 * recipient, subject, body, customer, handling and status fields. Every member is a plain stored
 * value: getters return exactly what the matching setter last stored, with no validation, parsing
 * or copying. Three record fields are typed Object, so they accept any value, and a reader needs a
 * cast before using one as a specific type.
 */
package com.elneto.esh.domain.application.customerservice.customeremail;

import java.util.List;

public class CallCenterEmailBean {

    private String ErrorMsg;
    /**
     * Primitive int that reads 0 until set, so an unset code and a code of 0 look the same.
     */
    private int ResultCode;
    /**
     * Kept by reference and null until set; a caller should treat null and an empty list as
     * separate cases.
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
     * Static nested class, so records can be made without an outer instance; all times are strings
     * kept without parsing.
     */
    public static class ResultValueBean {

        /**
         * Object-typed, so whatever is stored comes back unchanged with no type check; a wrong
         * cast by a reader fails only at run time with a ClassCastException.
         */
        private Object Attaattachments;
        /**
         * BodyContent and BodyText are separate strings; nothing here derives one from the other,
         * so each must be set on its own.
         */
        private String BodyContent;
        private String BodyText;
        private String ContactName;
        private String ContactTelephone;
        private String CreateTime;
        private String CustomerContactID;
        private String CustomerID;
        private String CustomerName;
        private String DisplayName;
        private String HandledID;
        private String HandledName;
        private String HandledTime;
        private String ID;
        private String MailID;
        /**
         * ReceivedTime and ReceivedTimeFormat are also independent: setting one leaves the other
         * untouched, so the two can disagree.
         */
        private String ReceivedTime;
        private String ReceivedTimeFormat;
        private String RecipientAddress;
        private String Remark;
        /**
         * Replys is typed Object like Attaattachments and WorkOrders, so its shape is not fixed by
         * this class.
         */
        private Object Replys;
        private String SenderAddress;
        private String ServiceSpaceID;
        /**
         * Status defaults to 0, while StatusClass and StatusText are separate strings with no
         * mapping kept here.
         */
        private int Status;
        private String StatusClass;
        private String StatusText;
        private String Subject;
        /**
         * Null until setWorkOrders is called; like the other Object fields it holds any value as
         * given.
         */
        private Object WorkOrders;

        public Object getAttaattachments() {
            return Attaattachments;
        }

        public String getBodyContent() {
            return BodyContent;
        }

        public String getBodyText() {
            return BodyText;
        }

        public String getContactName() {
            return ContactName;
        }

        public String getContactTelephone() {
            return ContactTelephone;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getCustomerContactID() {
            return CustomerContactID;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getDisplayName() {
            return DisplayName;
        }

        public String getHandledID() {
            return HandledID;
        }

        public String getHandledName() {
            return HandledName;
        }

        public String getHandledTime() {
            return HandledTime;
        }

        public String getID() {
            return ID;
        }

        public String getMailID() {
            return MailID;
        }

        public String getReceivedTime() {
            return ReceivedTime;
        }

        public String getReceivedTimeFormat() {
            return ReceivedTimeFormat;
        }

        public String getRecipientAddress() {
            return RecipientAddress;
        }

        public String getRemark() {
            return Remark;
        }

        public Object getReplys() {
            return Replys;
        }

        public String getSenderAddress() {
            return SenderAddress;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public int getStatus() {
            return Status;
        }

        public String getStatusClass() {
            return StatusClass;
        }

        public String getStatusText() {
            return StatusText;
        }

        public String getSubject() {
            return Subject;
        }

        public Object getWorkOrders() {
            return WorkOrders;
        }

        public void setAttaattachments(Object Attaattachments) {
            this.Attaattachments = Attaattachments;
        }

        public void setBodyContent(String bodyContent) {
            BodyContent = bodyContent;
        }

        public void setBodyText(String bodyText) {
            BodyText = bodyText;
        }

        public void setContactName(String contactName) {
            ContactName = contactName;
        }

        public void setContactTelephone(String contactTelephone) {
            ContactTelephone = contactTelephone;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public void setCustomerContactID(String customerContactID) {
            CustomerContactID = customerContactID;
        }

        public void setCustomerID(String customerID) {
            CustomerID = customerID;
        }

        public void setCustomerName(String customerName) {
            CustomerName = customerName;
        }

        public void setDisplayName(String displayName) {
            DisplayName = displayName;
        }

        public void setHandledID(String handledID) {
            HandledID = handledID;
        }

        public void setHandledName(String handledName) {
            HandledName = handledName;
        }

        public void setHandledTime(String handledTime) {
            HandledTime = handledTime;
        }

        /**
         * this.ID is needed because the parameter has the same name as the field; the other
         * setters use lower-case parameters and assign directly.
         */
        public void setID(String ID) {
            this.ID = ID;
        }

        public void setMailID(String mailID) {
            MailID = mailID;
        }

        public void setReceivedTime(String receivedTime) {
            ReceivedTime = receivedTime;
        }

        public void setReceivedTimeFormat(String receivedTimeFormat) {
            ReceivedTimeFormat = receivedTimeFormat;
        }

        public void setRecipientAddress(String recipientAddress) {
            RecipientAddress = recipientAddress;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        /**
         * Stores the reference unchanged, so a mutable value passed here can still be changed by
         * its caller afterwards.
         */
        public void setReplys(Object replys) {
            Replys = replys;
        }

        public void setSenderAddress(String senderAddress) {
            SenderAddress = senderAddress;
        }

        public void setServiceSpaceID(String serviceSpaceID) {
            ServiceSpaceID = serviceSpaceID;
        }

        /**
         * Takes any int, so a status code outside whatever set readers expect is stored without
         * complaint.
         */
        public void setStatus(int status) {
            Status = status;
        }

        public void setStatusClass(String statusClass) {
            StatusClass = statusClass;
        }

        public void setStatusText(String statusText) {
            StatusText = statusText;
        }

        public void setSubject(String subject) {
            Subject = subject;
        }

        public void setWorkOrders(Object workOrders) {
            WorkOrders = workOrders;
        }
    }
}
