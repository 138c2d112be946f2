/*
 * Models a list response: an error message, an integer result code and a list of nested NoticeInfo
 * entries. Each entry holds text fields, a URL and three boolean flags. The class only stores
 * values and never inspects ResultCode or fills defaults, so an unset ResultValue stays null and
 * unset flags stay false.
 */
package com.elneto.esh.domain.application.office.notification;

import java.util.List;

/**
 * @description 列表实体类
 */
public class NoticeList {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * The element type resolves to the nested NoticeList.NoticeInfo below, not the top-level
     * NoticeInfo in this package, because a member class shadows a same-package class of the same
     * name; the two are unrelated types.
     */
    private List<NoticeInfo> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<NoticeInfo> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<NoticeInfo> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Unlike the top-level NoticeInfo, this nested class implements neither Serializable nor
     * Parcelable, so its instances cannot be put into a Bundle or a serialized stream as they are.
     */
    public static class NoticeInfo {
        private String Abstract;
        private String Creator;
        private String ID;
        private String Content;
        private String Time;
        private String Title;
        private String Url;
        private boolean IsPrivacy;
        private boolean IsStickied;
        /**
         * Named in lower camel case, unlike its neighbours, and read and written through isReaded
         * and setReaded.
         */
        private boolean isReaded;

        public String getAbstract() {
            return Abstract;
        }

        public String getCreator() {
            return Creator;
        }

        public String getID() {
            return ID;
        }

        public String getContent() {
            return Content;
        }

        public String getTime() {
            return Time;
        }

        public String getTitle() {
            return Title;
        }

        public String getUrl() {
            return Url;
        }

        public boolean isPrivacy() {
            return IsPrivacy;
        }

        public boolean isStickied() {
            return IsStickied;
        }

        public boolean isReaded() {
            return isReaded;
        }

        public void setReaded(boolean readed) {
            isReaded = readed;
        }

        public void setAbstract(String Abstract) {
            this.Abstract = Abstract;
        }

        public void setCreator(String Creator) {
            this.Creator = Creator;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public void setPrivacy(boolean Privacy) {
            this.IsPrivacy = Privacy;
        }

        public void setStickied(boolean Stickied) {
            this.IsStickied = Stickied;
        }
    }
}
