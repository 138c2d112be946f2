/*
 * Holds a customer-list response in three parts: an int ResultCode, an ErrorMsg string and a list
 * of ResultValueBean records. Each record is a flat set of customer and contact fields with plain
 * getters and setters. No method checks or converts anything: each setter stores its argument as
 * given, and each getter returns the stored value. A list handed to setResultValue is therefore
 * the same object that getResultValue later returns. Field names copy the keys of the sample in
 * the class comment letter for letter, including the leading capitals. Only the record type is
 * Serializable; the outer holder is not.
 */
package com.elneto.esh.domain.common;

import java.io.Serializable;
import java.util.List;

public class CustomerBean {

    /**
     * ResultCode : 4
     * ErrorMsg : string
     * ResultValue : [{"CustomFields":null,"ID":"string","CreateTime":"string","CompanyName":"string","Address":"string","ServiceSpaceID":"string","ServiceNetworkID":null,"UserName":null,"Password":null,"ContactID":"string","Contact":"string","Mobile":"string","Mail":"string","Gender":1,"HeadImg":null,"Telephone":"string","WeChat":"string","Name":"string","RecentService":"string","ContractPeriod":1,"Longitude":0,"Latitude":0,"AreaAddress":"string","Area":"string","Number":"string","Country":"string","LabelIDs":"string","LabelNames":"string","UpdateTime":null,"Dial":"string","isChecked":true,"isMainContact":true}]
     */

    private int ResultCode;
    private String ErrorMsg;
    /**
     * Stored by reference with no copy. If it was never set, or the response lacked it, it stays
     * null, so callers must check for null as well as for an empty list before iterating.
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
     * Declared Serializable, so Java serialization of a record succeeds only while every
     * Object-typed field holds null or a Serializable value; any other value makes writeObject
     * throw NotSerializableException. The enclosing CustomerBean and its list are not covered by
     * this.
     */
    public static class ResultValueBean implements Serializable {
        /**
         * CustomFields : null
         * ID : string
         * CreateTime : string
         * CompanyName : string
         * Address : string
         * ServiceSpaceID : string
         * ServiceNetworkID : null
         * UserName : null
         * Password : null
         * ContactID : string
         * Contact : string
         * Mobile : string
         * Mail : string
         * Gender : 1
         * HeadImg : null
         * Telephone : string
         * WeChat : string
         * Name : string
         * RecentService : string
         * ContractPeriod : 1
         * Longitude : 0.0
         * Latitude : 0.0
         * AreaAddress : string
         * Area : string
         * Number : string
         * Country : string
         * LabelIDs : string
         * LabelNames : string
         * UpdateTime : null
         * Dial : string
         * isChecked : true
         * isMainContact : true
         */

        private Object CustomFields;
        private String ID;
        private String CreateTime;
        private String CompanyName;
        private String Address;
        private String ServiceSpaceID;
        /**
         * This field and CustomFields, UserName, Password, HeadImg and UpdateTime are typed
         * Object, matching the sample, which showed only null for them. Whatever is stored comes
         * back untyped, so a reader must test the type before casting instead of assuming a
         * String.
         */
        private Object ServiceNetworkID;
        private Object UserName;
        private Object Password;
        private String ContactID;
        private String Contact;
        private String Mobile;
        private String Mail;
        /**
         * A plain int, so an absent value reads as 0; the sample shows 1, and nothing here limits
         * the range.
         */
        private int Gender;
        private Object HeadImg;
        private String Telephone;
        private String WeChat;
        private String Name;
        private String RecentService;
        /**
         * Also an int that defaults to 0 when unset, with no unit or range applied in this class.
         */
        private int ContractPeriod;
        /**
         * Doubles default to 0.0, so a record whose coordinates were never set reports longitude
         * 0, latitude 0 rather than no location. The records in CustomerInfo and CustomerMapBean
         * keep coordinates as strings instead, so moving values between them needs parsing or
         * formatting.
         */
        private double Longitude;
        private double Latitude;
        private String AreaAddress;
        private String Area;
        private String Number;
        private String Country;
        /**
         * LabelIDs and LabelNames are single strings, not lists; any splitting into separate
         * labels happens outside this class.
         */
        private String LabelIDs;
        private String LabelNames;
        private Object UpdateTime;
        private String Dial;
        /**
         * Both flags default to false when the response omits them.
         */
        private boolean isChecked;
        private boolean isMainContact;

        public Object getCustomFields() {
            return CustomFields;
        }

        public void setCustomFields(Object CustomFields) {
            this.CustomFields = CustomFields;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public Object getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public void setServiceNetworkID(Object ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public Object getUserName() {
            return UserName;
        }

        public void setUserName(Object UserName) {
            this.UserName = UserName;
        }

        public Object getPassword() {
            return Password;
        }

        public void setPassword(Object Password) {
            this.Password = Password;
        }

        public String getContactID() {
            return ContactID;
        }

        public void setContactID(String ContactID) {
            this.ContactID = ContactID;
        }

        public String getContact() {
            return Contact;
        }

        public void setContact(String Contact) {
            this.Contact = Contact;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getMail() {
            return Mail;
        }

        public void setMail(String Mail) {
            this.Mail = Mail;
        }

        public int getGender() {
            return Gender;
        }

        public void setGender(int Gender) {
            this.Gender = Gender;
        }

        public Object getHeadImg() {
            return HeadImg;
        }

        public void setHeadImg(Object HeadImg) {
            this.HeadImg = HeadImg;
        }

        public String getTelephone() {
            return Telephone;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }

        public String getWeChat() {
            return WeChat;
        }

        public void setWeChat(String WeChat) {
            this.WeChat = WeChat;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getRecentService() {
            return RecentService;
        }

        public void setRecentService(String RecentService) {
            this.RecentService = RecentService;
        }

        public int getContractPeriod() {
            return ContractPeriod;
        }

        public void setContractPeriod(int ContractPeriod) {
            this.ContractPeriod = ContractPeriod;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public double getLatitude() {
            return Latitude;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public String getAreaAddress() {
            return AreaAddress;
        }

        public void setAreaAddress(String AreaAddress) {
            this.AreaAddress = AreaAddress;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public String getNumber() {
            return Number;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public String getCountry() {
            return Country;
        }

        public void setCountry(String Country) {
            this.Country = Country;
        }

        public String getLabelIDs() {
            return LabelIDs;
        }

        public void setLabelIDs(String LabelIDs) {
            this.LabelIDs = LabelIDs;
        }

        public String getLabelNames() {
            return LabelNames;
        }

        public void setLabelNames(String LabelNames) {
            this.LabelNames = LabelNames;
        }

        public Object getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(Object UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getDial() {
            return Dial;
        }

        public void setDial(String Dial) {
            this.Dial = Dial;
        }

        /**
         * Under JavaBeans naming this getter exposes a property called checked, while
         * isIsMainContact below exposes one called isMainContact. Tools that map properties by
         * introspection therefore see the two flags under different name patterns.
         */
        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        /**
         * The doubled "is" keeps the property name equal to the field name isMainContact, which
         * its setter setIsMainContact also follows.
         */
        public boolean isIsMainContact() {
            return isMainContact;
        }

        public void setIsMainContact(boolean isMainContact) {
            this.isMainContact = isMainContact;
        }
    }
}
