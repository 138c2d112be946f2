/*
 * Holds a result envelope whose ResultValue is a list of contact-like records. Each record carries
 * name, phone and mail strings, address and area text, label names and IDs, and a
 * latitude/longitude pair alongside distance strings. Every member is a field with a plain getter
 * and setter, and nothing is computed, validated or copied. A list or object passed to a setter is
 * therefore kept by reference, and later changes to it show through the getter. Fields never set
 * keep Java defaults: null for references, 0 for ResultCode and Gender, 0.0 for the coordinates
 * and false for the two flags.
 */
package com.elneto.esh.domain.application.customer.customer;

import java.io.Serializable;
import java.util.List;

/**
 * The envelope does not implement Serializable, unlike its nested ResultValueBean, so Java
 * serialization works on the records but not on this wrapper.
 */
public class CustomerMapBean {

    /**
     * ResultCode and ErrorMsg are stored as given, and no method here checks or links them.
     * Deciding from the code whether ResultValue is usable is left to the caller.
     */
    private int ResultCode;
    private String ErrorMsg;
    /**
     * Stays null until set; null and an empty list remain distinct because the setter stores
     * exactly what it receives.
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

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setResultValue(List<ResultValueBean> resultValue) {
        ResultValue = resultValue;
    }

    /**
     * One entry of ResultValue. The Object-typed fields accept any value, so Java serialization of
     * a record succeeds only if what they hold is itself serializable.
     */
    public static class ResultValueBean implements Serializable {

        private String Name;
        private String CompanyName;
        private String Mobile;
        private String Telephone;
        private String Mail;
        private String Address;
        private String AreaFormat;
        /**
         * Exposed through isInfoWindow/setInfoWindow, so by JavaBeans naming the property is
         * infoWindow, not IsInfoWindow.
         */
        private boolean IsInfoWindow;
        /**
         * Unlike its neighbours this field starts lowercase; its accessors
         * isIsMainContact/setIsMainContact give the JavaBeans property name isMainContact.
         */
        private boolean isMainContact;
        /**
         * LabelNames and LabelIDs are single strings; no splitting into separate labels is done
         * here.
         */
        private String LabelNames;
        private String LabelIDs;
        /**
         * Latitude and Longitude default to 0.0, so by the values alone an unset pair cannot be
         * told apart from a real point at 0,0.
         */
        private double Latitude;
        private double Longitude;
        private String ImgUrl;
        private String Area;
        private String Country;
        private String Dial;
        public double getLatitude() {
            return Latitude;
        }

        public void setLatitude(double latitude) {
            Latitude = latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setLongitude(double longitude) {
            Longitude = longitude;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }

        public String getLabelIDs() {
            return LabelIDs;
        }

        public void setLabelIDs(String labelIDs) {
            LabelIDs = labelIDs;
        }

        public boolean isIsMainContact() {
            return isMainContact;
        }

        public void setIsMainContact(boolean isMainContact) {
            this.isMainContact = isMainContact;
        }

        public String getLabelNames() {
            return LabelNames;
        }

        public void setLabelNames(String labelNames) {
            LabelNames = labelNames;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String companyName) {
            CompanyName = companyName;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public String getTelephone() {
            return Telephone;
        }

        public void setTelephone(String telephone) {
            Telephone = telephone;
        }

        public String getMail() {
            return Mail;
        }

        public void setMail(String mail) {
            Mail = mail;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getAreaFormat() {
            return AreaFormat;
        }

        public void setAreaFormat(String areaFormat) {
            AreaFormat = areaFormat;
        }

        public boolean isInfoWindow() {
            return IsInfoWindow;
        }

        public void setInfoWindow(boolean infoWindow) {
            IsInfoWindow = infoWindow;
        }

        /**
         * Content1 and Content2 are free strings with no link to any other field of the record.
         */
        private String Content1;
        private String Content2;

        public String getContent1() {
            return Content1;
        }

        public void setContent1(String content1) {
            Content1 = content1;
        }

        public String getContent2() {
            return Content2;
        }

        public void setContent2(String content2) {
            Content2 = content2;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String area) {
            Area = area;
        }

        public String getCountry() {
            return Country;
        }

        public void setCountry(String country) {
            Country = country;
        }

        public String getDial() {
            return Dial;
        }

        public void setDial(String dial) {
            Dial = dial;
        }

        /**
         * The accessors for AreaAddress come before its declaration; this compiles because Java
         * resolves fields across the whole class body.
         */
        public String getAreaAddress() {
            return AreaAddress;
        }

        public void setAreaAddress(String areaAddress) {
            AreaAddress = areaAddress;
        }

        private String AreaAddress;

        private String ID;
        private String Title;
        private String Number;
        /**
         * Gender is an int that defaults to 0; no range or meaning of its values is enforced here.
         */
        private int Gender;
        private String WeChat;
        private String Contact;
        private String ContactID;
        /**
         * HeadImg, UserName, Password, CustomFields, ServiceNetworkID and UpdateTime are typed
         * Object. Any value is accepted, so callers must check the runtime type before casting.
         */
        private Object HeadImg;
        private Object UserName;
        private Object Password;
        private String ServiceSpaceID;
        private String RecentService;
        private Object CustomFields;
        private Object ServiceNetworkID;
        /**
         * CreateTime is a String while UpdateTime is Object. Neither is parsed here, so any date
         * format is kept exactly as received.
         */
        private String CreateTime;
        private Object UpdateTime;
        /**
         * Distance and DistanceTxt are both strings and are not derived from Latitude/Longitude;
         * each holds whatever its setter last received.
         */
        private String Distance;
        private String DistanceTxt;
        public String getID() {
            return ID;
        }

        public void setID(String id) {
            this.ID = id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            this.Title = title;
        }

        public String getNumber() {
            return Number;
        }

        public void setNumber(String number) {
            this.Number = number;
        }

        public int getGender() {
            return Gender;
        }

        public void setGender(int gender) {
            this.Gender = gender;
        }

        public String getWeChat() {
            return WeChat;
        }

        public void setWeChat(String weChat) {
            this.WeChat = weChat;
        }

        public String getContact() {
            return Contact;
        }

        public void setContact(String contact) {
            this.Contact = contact;
        }

        public String getContactID() {
            return ContactID;
        }

        public void setContactID(String contactID) {
            this.ContactID = contactID;
        }

        public Object getHeadImg() {
            return HeadImg;
        }

        public void setHeadImg(Object headImg) {
            this.HeadImg = headImg;
        }

        public Object getUserName() {
            return UserName;
        }

        public void setUserName(Object userName) {
            this.UserName = userName;
        }

        public Object getPassword() {
            return Password;
        }

        public void setPassword(Object password) {
            this.Password = password;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String serviceSpaceID) {
            this.ServiceSpaceID = serviceSpaceID;
        }

        public String getRecentService() {
            return RecentService;
        }

        public void setRecentService(String recentService) {
            this.RecentService = recentService;
        }

        public Object getCustomFields() {
            return CustomFields;
        }

        public void setCustomFields(Object customFields) {
            this.CustomFields = customFields;
        }

        public Object getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public void setServiceNetworkID(Object serviceNetworkID) {
            this.ServiceNetworkID = serviceNetworkID;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            this.CreateTime = createTime;
        }

        public Object getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.UpdateTime = updateTime;
        }

        public String getDistance() {
            return Distance;
        }

        public void setDistance(String distance) {
            this.Distance = distance;
        }

        public String getDistanceTxt() {
            return DistanceTxt;
        }

        public void setDistanceTxt(String distanceTxt) {
            this.DistanceTxt = distanceTxt;
        }
    }
}
