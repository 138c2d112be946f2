/*
 * Holds a response listing customers for a map: a ResultCode, an ErrorMsg and a list of
 * ResultValueBean records. Each record pairs contact details with position and display data. This
 * includes a numeric Distance beside a ready-made DistanceTxt, a Title, two content strings, an
 * image URL and an IsInfoWindow flag. Every member is a plain getter or setter that stores and
 * returns values unchanged. Unlike CustomerBean's record, this one is not Serializable.
 */
package com.elneto.esh.domain.common;

import java.util.List;

/**
 * 地图页面客户实体类
 */

public class CustomerMapBean {

    private int ResultCode;
    private String ErrorMsg;
    /**
     * Stored by reference and null until set, so callers check for null before iterating.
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

    public static class ResultValueBean {

        private String ID;
        private String Contact;
        private String Telephone;
        private String Address;
        private String Number;
        /**
         * Longitude and Latitude are strings here, so placing a point needs parsing. Nothing in
         * this class checks that they are present or numeric.
         */
        private String Longitude;
        private String Latitude;
        private String Area;
        private String AreaFormat;
        /**
         * Distance and DistanceTxt are independent: setting one never updates the other, so code
         * that changes Distance must refresh DistanceTxt itself. Distance reads 0.0 when never
         * set.
         */
        private double Distance;
        private String DistanceTxt;
        private String Title;
        private String Content1;
        private String Content2;
        private String ImgUrl;
        /**
         * Defaults to false; because its getter is isIsInfoWindow, JavaBeans introspection names
         * the property isInfoWindow.
         */
        private boolean IsInfoWindow;
        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getContact() {
            return Contact;
        }

        public void setContact(String Contact) {
            this.Contact = Contact;
        }

        public String getTelephone() {
            return Telephone;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getNumber() {
            return Number;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public String getAreaFormat() {
            return AreaFormat;
        }

        public void setAreaFormat(String AreaFormat) {
            this.AreaFormat = AreaFormat;
        }

        public double getDistance() {
            return Distance;
        }

        public void setDistance(double Distance) {
            this.Distance = Distance;
        }

        public String getDistanceTxt() {
            return DistanceTxt;
        }

        public void setDistanceTxt(String DistanceTxt) {
            this.DistanceTxt = DistanceTxt;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getContent1() {
            return Content1;
        }

        public void setContent1(String Content1) {
            this.Content1 = Content1;
        }

        public String getContent2() {
            return Content2;
        }

        public void setContent2(String Content2) {
            this.Content2 = Content2;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public boolean isIsInfoWindow() {
            return IsInfoWindow;
        }

        public void setIsInfoWindow(boolean IsInfoWindow) {
            this.IsInfoWindow = IsInfoWindow;
        }
    }
}
