/*
 * Holds a result envelope made of an error message, an integer result code and a list of booking
 * category records. Each record carries text fields, a deletion flag, a sort number and an untyped
 * SubscribeDates value. The class has no logic: every getter returns its field and every setter
 * assigns it without checks, so values read back exactly as they were last set.
 */
package com.elneto.esh.domain.application.customerservice.servicebooking;

import java.io.Serializable;
import java.util.List;

/**
 * 预订类别 实体类
 */
public class CallCenterBookingType {

    private String ErrorMsg;
    /**
     * A primitive int, so an instance whose code was never set reports 0, and that cannot be told
     * apart from an explicit 0.
     */
    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored list reference itself, not a copy, or null if setResultValue was never
     * called, so callers must check for null before iterating.
     */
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
     * Implements Serializable even though the enclosing envelope does not, so a record can be
     * written on its own while the envelope cannot.
     */
    public static class ResultValueBean implements Serializable {

        private String Description;
        private String ID;
        private String ImgUrl;
        private boolean IsDeleted;
        private String Name;
        private String ServiceSpaceID;
        private int SortNum;
        /**
         * Declared as Object, so it holds whatever was set, and readers must check its runtime
         * type before casting.
         */
        private Object SubscribeDates;

        public String getDescription() {
            return Description;
        }

        public String getID() {
            return ID;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        /**
         * Under JavaBeans naming rules this isIsDeleted/setIsDeleted pair defines a property
         * called isDeleted, not deleted.
         */
        public boolean isIsDeleted() {
            return IsDeleted;
        }

        public String getName() {
            return Name;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public int getSortNum() {
            return SortNum;
        }

        public Object getSubscribeDates() {
            return SubscribeDates;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public void setIsDeleted(boolean IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setSortNum(int SortNum) {
            this.SortNum = SortNum;
        }

        public void setSubscribeDates(Object SubscribeDates) {
            this.SubscribeDates = SubscribeDates;
        }
    }
}
