/*
 * Holds a response carrying one notice with an identifier, creation and update times, a caption,
 * an abstract, a link and a limit time, wrapped in the usual error-message and result-code
 * envelope. The result value is a single object rather than a list, and every notice field is a
 * string returned exactly as set.
 */
package com.elneto.esh.domain.home;

public class HomeNoticeBean {

    /**
     * ErrorMsg : null
     * ResultCode : 0
     * ResultValue : {"ID":"d8493e0e-1343-4c36-9852-9bf012995c91","UpdateTime":"2018-10-17 15:13:39","CreateTime":"2018-10-17 15:13:39","Caption":"公告","Abstract":"公告内容","Url":"http://app.example/html/ServiceTeacher.html/Index","LimitTime":"0001-01-01 00:00:00"}
     */

    private String ErrorMsg;
    private int ResultCode;
    /**
     * A single notice, not a list; it stays null when never set, so callers must check it before
     * reading its fields.
     */
    private ResultValueBean ResultValue;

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
        /**
         * ID : d8493e0e-1343-4c36-9852-9bf012995c91
         * UpdateTime : 2018-10-17 15:13:39
         * CreateTime : 2018-10-17 15:13:39
         * Caption : 公告
         * Abstract : 公告内容
         * Url : http://app.example/html/ServiceTeacher.html/Index
         * LimitTime : 0001-01-01 00:00:00
         */

        private String ID;
        /**
         * UpdateTime and CreateTime are strings in the sample's year-month-day hour:minute:second
         * layout and are never parsed here.
         */
        private String UpdateTime;
        private String CreateTime;
        private String Caption;
        /**
         * A field named Abstract is legal because Java keywords are case-sensitive and only
         * lowercase abstract is reserved.
         */
        private String Abstract;
        private String Url;
        /**
         * LimitTime is text; nothing here parses it or compares it with the current time, so any
         * expiry handling belongs to the caller.
         */
        private String LimitTime;

        public String getID() {
            return ID;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getCaption() {
            return Caption;
        }

        public String getAbstract() {
            return Abstract;
        }

        public String getUrl() {
            return Url;
        }

        public String getLimitTime() {
            return LimitTime;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setCaption(String Caption) {
            this.Caption = Caption;
        }

        public void setAbstract(String Abstract) {
            this.Abstract = Abstract;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public void setLimitTime(String LimitTime) {
            this.LimitTime = LimitTime;
        }
    }
}
