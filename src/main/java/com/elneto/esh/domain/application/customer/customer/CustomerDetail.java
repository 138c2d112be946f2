/*
 * Models the response for a single customer's detail: an envelope with an error message, a result
 * code and one record rather than a list. The record holds company, contact and address fields,
 * label IDs and label names as single strings, coordinates as strings, and a list of
 * ComponentsListBean entries. Readers check the outer code and message first, then read the
 * record, which stays null unless set.
 */
package com.elneto.esh.domain.application.customer.customer;

import com.elneto.esh.domain.common.ComponentsListBean;

import java.util.List;

public class CustomerDetail {

    private String ErrorMsg;
    private int ResultCode;
    private ResultValueEntity ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueEntity getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(ResultValueEntity ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * One customer record: every field except the main-contact flag starts with a capital letter,
     * and each field has a plain getter and setter.
     */
    public static class ResultValueEntity {

        private String CompanyName;
        private String Contact;
        private String CreateTime;
        private String Dial;
        private String ID;
        /**
         * Label IDs and names are each one string rather than a list. No splitting happens here,
         * so any pairing between the two is left to callers.
         */
        private String LabelIDs;
        private String LabelNames;
        /**
         * Unlike the double fields of CustomerContactBean entries, Latitude and Longitude are
         * strings here. They must be parsed before any arithmetic and may be null or non-numeric.
         */
        private String Latitude;
        private String Longitude;
        private String Name;
        private String Address;
        private String AreaAddress;
        private String Area;
        /**
         * Gender is a primitive int, so an unset value reads as 0.
         */
        private int Gender;
        private String Mail;
        private String Mobile;
        private String Telephone;
        private String WeChat;
        private String RecentService;
        private String ServiceSpaceID;
        private String Number;
        /**
         * Two getters (getIsMainContact and isMainContact) and two setters (setMainContact and
         * setIsMainContact) all read or write this one field, so any getter gives the value from
         * whichever setter ran last.
         */
        private boolean isMainContact;
        /**
         * Stays null until set; the getter and setter share the list reference, so changes made
         * through either side show in the other.
         */
        private List<ComponentsListBean> ComponentsList;

        public String getCompanyName() {
            return CompanyName;
        }

        public String getContact() {
            return Contact;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getDial() {
            return Dial;
        }

        public String getID() {
            return ID;
        }

        public String getLabelIDs() {
            return LabelIDs;
        }

        public String getLabelNames() {
            return LabelNames;
        }

        public String getLatitude() {
            return Latitude;
        }

        public String getLongitude() {
            return Longitude;
        }

        public String getName() {
            return Name;
        }

        public String getAddress() {
            return Address;
        }

        public String getAreaAddress() {
            return AreaAddress;
        }

        public String getArea() {
            return Area;
        }

        public int getGender() {
            return Gender;
        }

        public String getMail() {
            return Mail;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getTelephone() {
            return Telephone;
        }

        public String getWeChat() {
            return WeChat;
        }

        public String getRecentService() {
            return RecentService;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getNumber() {
            return Number;
        }

        /**
         * Returns the same field as isMainContact below.
         */
        public boolean getIsMainContact() {
            return isMainContact;
        }

        public List<ComponentsListBean> getComponentsList() {
            return ComponentsList;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public void setContact(String Contact) {
            this.Contact = Contact;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setDial(String Dial) {
            this.Dial = Dial;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setLabelIDs(String LabelIDs) {
            this.LabelIDs = LabelIDs;
        }

        public void setLabelNames(String LabelNames) {
            this.LabelNames = LabelNames;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setAreaAddress(String AreaAddress) {
            this.AreaAddress = AreaAddress;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public void setGender(int Gender) {
            this.Gender = Gender;
        }

        public void setMail(String Mail) {
            this.Mail = Mail;
        }

        /**
         * Writes the same field as setIsMainContact further down, so a later call to either one
         * overwrites the earlier value.
         */
        public void setMainContact(boolean MainContact) {
            isMainContact = MainContact;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }

        public void setWeChat(String WeChat) {
            this.WeChat = WeChat;
        }

        public void setRecentService(String RecentService) {
            this.RecentService = RecentService;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        /**
         * Boolean-style getter for the same field that getIsMainContact reads.
         */
        public boolean isMainContact() {
            return isMainContact;
        }

        /**
         * Same effect as setMainContact; the last call made wins.
         */
        public void setIsMainContact(boolean isMainContact) {
            this.isMainContact = isMainContact;
        }

        public void setComponentsList(List<ComponentsListBean> ComponentsList) {
            this.ComponentsList = ComponentsList;
        }
    }
}
