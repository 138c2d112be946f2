/*
 * Holds the reply listing the invoice titles a customer can choose from. It is an envelope with an
 * error message, a numeric result code and a list of ResultValueBean entries, each describing one
 * title with address, phone, bank fields and a default flag. Accessors only store and return
 * fields, without validation or copying.
 */
package com.elneto.esh.domain.application.customerservice.shoporder;

import java.io.Serializable;
import java.util.List;

/**
 * ResultValue here is a list, unlike the single payload in CallCenterOrderChangeInvoiceBean. It is
 * null until set, and nothing here checks how many entries have IsDefault set.
 */
public class CallCenterOrderChooseTitleBean {

    private String ErrorMsg;
    private int ResultCode;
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
     * Only this nested type is Serializable, not the envelope. Java serialization also writes the
     * Object fields CreateName, CustomerNumber and CustomerName, and it throws
     * NotSerializableException if any of them holds a non-serializable value at that moment.
     */
    public static class ResultValueBean implements Serializable{

        private String CustomerID;
        private String ID;
        private String CreateTime;
        private Object CreateName;
        private String Title;
        /**
         * An int here, while InvoiceSubjectBean in CallCenterOrderChangeInvoiceBean stores Type as
         * a String. Values copied between the two need conversion, and an unset int reads 0.
         */
        private int Type;
        private String TypeName;
        private String USCI;
        private String Address;
        private String FixedPhone;
        private String BankName;
        private String BankAccount;
        private String ServiceSpaceID;
        /**
         * Defaults to false, and the accessor isIsDefault exposes it as the JavaBeans property
         * isDefault.
         */
        private boolean IsDefault;
        private Object CustomerNumber;
        private Object CustomerName;

        public String getCustomerID() {
            return CustomerID;
        }

        public String getID() {
            return ID;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public Object getCreateName() {
            return CreateName;
        }

        public String getTitle() {
            return Title;
        }

        public int getType() {
            return Type;
        }

        public String getTypeName() {
            return TypeName;
        }

        public String getUSCI() {
            return USCI;
        }

        public String getAddress() {
            return Address;
        }

        public String getFixedPhone() {
            return FixedPhone;
        }

        public String getBankName() {
            return BankName;
        }

        public String getBankAccount() {
            return BankAccount;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public boolean isIsDefault() {
            return IsDefault;
        }

        public Object getCustomerNumber() {
            return CustomerNumber;
        }

        public Object getCustomerName() {
            return CustomerName;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setCreateName(Object CreateName) {
            this.CreateName = CreateName;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public void setUSCI(String USCI) {
            this.USCI = USCI;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setFixedPhone(String FixedPhone) {
            this.FixedPhone = FixedPhone;
        }

        public void setBankName(String BankName) {
            this.BankName = BankName;
        }

        public void setBankAccount(String BankAccount) {
            this.BankAccount = BankAccount;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setIsDefault(boolean IsDefault) {
            this.IsDefault = IsDefault;
        }

        public void setCustomerNumber(Object CustomerNumber) {
            this.CustomerNumber = CustomerNumber;
        }

        public void setCustomerName(Object CustomerName) {
            this.CustomerName = CustomerName;
        }
    }
}
