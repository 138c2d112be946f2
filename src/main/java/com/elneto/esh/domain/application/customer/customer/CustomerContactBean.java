/*
 * Models a response that lists contact records: an envelope with an error message, a result code
 * and a list of entries. Each entry in the nested type holds the contact's own fields, the owning
 * customer's ID and name, a main-contact flag and coordinates. Callers read ResultCode and
 * ErrorMsg from the outer object and then walk the list. Nothing is validated, so the list and
 * every reference field in an entry may be null unless set.
 */
package com.elneto.esh.domain.application.customer.customer;

import java.util.List;

public class CustomerContactBean {
    private String ErrorMsg;
    private int ResultCode;
    /**
     * Stays null until set; an empty list and a null list are different states, and readers must
     * handle each.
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
     * One contact record: each field has exactly one plain getter and one setter. Primitive fields
     * default to 0, 0.0 or false when never set.
     */
    public static class ResultValueBean {

        private String Address;
        private String Area;
        private String CustomerID;
        private String CustomerName;
        private String Dial;
        /**
         * Gender is a primitive int, so an unset value reads as 0 rather than null.
         */
        private int Gender;
        private String ID;
        /**
         * The getter for this flag is named isIsMain, because the boolean is-prefix is added to a
         * field already named IsMain.
         */
        private boolean IsMain;
        /**
         * Coordinates are doubles here, so an unset position reads as 0.0 and cannot be told apart
         * from a real zero.
         */
        private double Latitude;
        private double Longitude;
        private String Mail;
        private String Name;
        /**
         * QQ and WeChat are typed as Object, so callers must check the runtime type before
         * treating them as text.
         */
        private Object QQ;
        private String Remark;
        private String Telephone;
        private String Title;
        private Object WeChat;

        public String getAddress() {
            return Address;
        }

        public String getArea() {
            return Area;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getDial() {
            return Dial;
        }

        public int getGender() {
            return Gender;
        }

        public String getID() {
            return ID;
        }

        public boolean isIsMain() {
            return IsMain;
        }

        public double getLatitude() {
            return Latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

        public String getMail() {
            return Mail;
        }

        public String getName() {
            return Name;
        }

        public Object getQQ() {
            return QQ;
        }

        public String getRemark() {
            return Remark;
        }

        public String getTelephone() {
            return Telephone;
        }

        public String getTitle() {
            return Title;
        }

        public Object getWeChat() {
            return WeChat;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public void setDial(String Dial) {
            this.Dial = Dial;
        }

        public void setGender(int Gender) {
            this.Gender = Gender;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIsMain(boolean IsMain) {
            this.IsMain = IsMain;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public void setMail(String Mail) {
            this.Mail = Mail;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setQQ(Object QQ) {
            this.QQ = QQ;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setWeChat(Object WeChat) {
            this.WeChat = WeChat;
        }
    }
}
