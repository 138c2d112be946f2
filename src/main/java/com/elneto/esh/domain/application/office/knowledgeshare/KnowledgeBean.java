/*
 * Wraps a list of knowledge items as a result code, an error message and a list of ResultValueBean
 * entries. Each entry carries text fields, an untyped Detail, per-item flags and three counters,
 * all in plain fields with getters and setters that store and return the values unchanged.
 */
package com.elneto.esh.domain.application.office.knowledgeshare;

import java.util.List;

public class KnowledgeBean {

    private int ResultCode;
    private String ErrorMsg;
    /**
     * The list is kept by reference and is null until set, so callers should expect null as well
     * as an empty list.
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
     * Static nested type, so entries can be created without a KnowledgeBean instance.
     */
    public static class ResultValueBean {

        /**
         * Abstract is a legal field name because Java keywords are case-sensitive; the lower-case
         * abstract could not be used here.
         */
        private String Abstract;
        private String Author;
        private String Caption;
        /**
         * Held as Object, so any value type is accepted; readers must check its runtime type
         * before casting.
         */
        private Object Detail;
        private String ID;
        private boolean IsPrivacy;
        private boolean IsStarMarker;
        private boolean IsStickied;
        /**
         * Flags and counters are independent fields: setting IsThumbsup, IsStarMarker or IsVisits
         * does not change ThumbsupCount, StarMarkerCount or VisitsCount, so whoever fills the bean
         * must keep each pair in step.
         */
        private boolean IsThumbsup;
        private boolean IsVisits;
        private int StarMarkerCount;
        private int ThumbsupCount;
        private String UpdateTime;
        private String Url;
        private int VisitsCount;

        public String getAbstract() {
            return Abstract;
        }

        public void setAbstract(String Abstract) {
            this.Abstract = Abstract;
        }

        public String getAuthor() {
            return Author;
        }

        public void setAuthor(String Author) {
            this.Author = Author;
        }

        public String getCaption() {
            return Caption;
        }

        public void setCaption(String Caption) {
            this.Caption = Caption;
        }

        public Object getDetail() {
            return Detail;
        }

        public void setDetail(Object Detail) {
            this.Detail = Detail;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        /**
         * These boolean accessors keep the Is prefix of their fields, giving names such as
         * isIsPrivacy and setIsPrivacy.
         */
        public boolean isIsPrivacy() {
            return IsPrivacy;
        }

        public void setIsPrivacy(boolean IsPrivacy) {
            this.IsPrivacy = IsPrivacy;
        }

        public boolean isIsStarMarker() {
            return IsStarMarker;
        }

        public void setIsStarMarker(boolean IsStarMarker) {
            this.IsStarMarker = IsStarMarker;
        }

        public boolean isIsStickied() {
            return IsStickied;
        }

        public void setIsStickied(boolean IsStickied) {
            this.IsStickied = IsStickied;
        }

        public boolean isIsThumbsup() {
            return IsThumbsup;
        }

        public void setIsThumbsup(boolean IsThumbsup) {
            this.IsThumbsup = IsThumbsup;
        }

        public boolean isIsVisits() {
            return IsVisits;
        }

        public void setIsVisits(boolean IsVisits) {
            this.IsVisits = IsVisits;
        }

        public int getStarMarkerCount() {
            return StarMarkerCount;
        }

        public void setStarMarkerCount(int StarMarkerCount) {
            this.StarMarkerCount = StarMarkerCount;
        }

        public int getThumbsupCount() {
            return ThumbsupCount;
        }

        public void setThumbsupCount(int ThumbsupCount) {
            this.ThumbsupCount = ThumbsupCount;
        }

        /**
         * Kept as text; nothing here parses it.
         */
        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public int getVisitsCount() {
            return VisitsCount;
        }

        public void setVisitsCount(int VisitsCount) {
            this.VisitsCount = VisitsCount;
        }
    }
}
