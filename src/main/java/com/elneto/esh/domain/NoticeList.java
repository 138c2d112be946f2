/*
 * Holds one response whose payload is a list of notice records, each with text fields, a stickied
 * flag, a read flag and a Url. The classes only store and return values; nothing here sorts
 * stickied entries first or tracks read state beyond the stored flag.
 */
package com.elneto.esh.domain;

import java.util.List;

/**
 * In this file NoticeInfo means the nested class below, not the top-level
 * com.elneto.esh.domain.NoticeInfo. The two are distinct types and cannot be swapped.
 */
public class NoticeList {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until setResultValue runs; the setter keeps the caller's list reference rather than
     * copying it.
     */
    private List<NoticeInfo> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public List<NoticeInfo> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<NoticeInfo> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class NoticeInfo {

        private String Content;
        private String Creator;
        private String ID;
        /**
         * Both boolean fields default to false; IsStickied starts with a capital letter while
         * isReaded does not.
         */
        private boolean IsStickied;
        private String Time;
        private String Title;
        private boolean isReaded;
        private String Url;

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getCreator() {
            return Creator;
        }

        public void setCreator(String Creator) {
            this.Creator = Creator;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        /**
         * isStickied and setStickied drop the Is prefix of the field name.
         */
        public boolean isStickied() {
            return IsStickied;
        }

        public void setStickied(boolean Stickied) {
            IsStickied = Stickied;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        /**
         * Reads the lowercase isReaded field; the method and the field share a name, which Java
         * allows.
         */
        public boolean isReaded() {
            return isReaded;
        }

        public void setReaded(boolean readed) {
            isReaded = readed;
        }

        public String getUrl() {
            return Url;
        }

        /**
         * The parameter differs from the field only in case, so the plain assignment reaches the
         * field.
         */
        public void setUrl(String url) {
            Url = url;
        }
    }
}
