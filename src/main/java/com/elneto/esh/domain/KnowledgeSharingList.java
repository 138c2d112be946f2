/*
 * Result envelope whose value is a list of entries, each with an ID, caption, author, stickied
 * flag, update time string, untyped detail and URL. Unlike GetPayUrlBean or HelperItem, its error
 * message is typed Object rather than String.
 */
package com.elneto.esh.domain;

import java.util.List;

/**
 * 知识共享实体类
 */
public class KnowledgeSharingList {

    /**
     * ErrorMsg accepts any value, so a reader that needs text must check its type, or call
     * toString on a non-null value.
     */
    private Object ErrorMsg;
    private int ResultCode;
    private List<KnowledgeInfo> ResultValue;

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<KnowledgeInfo> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(Object ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<KnowledgeInfo> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class KnowledgeInfo {

        private String ID;
        private String Caption;
        private String Author;
        /**
         * The accessors are isStickied and setStickied, so the derived bean property is stickied
         * while the field is IsStickied.
         */
        private boolean IsStickied;
        /**
         * UpdateTime is kept as an unparsed string, so any ordering or comparison a caller does on
         * it is textual unless that caller parses it first.
         */
        private String UpdateTime;
        /**
         * Detail is typed Object, so whoever sets it decides its content type, and readers must
         * check it before casting.
         */
        private Object Detail;
        private String Url;

        public String getID() {
            return ID;
        }

        public String getCaption() {
            return Caption;
        }

        public String getAuthor() {
            return Author;
        }

        public boolean isStickied() {
            return IsStickied;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public Object getDetail() {
            return Detail;
        }

        public String getUrl() {
            return Url;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setCaption(String Caption) {
            this.Caption = Caption;
        }

        public void setAuthor(String Author) {
            this.Author = Author;
        }

        public void setStickied(boolean IsStickied) {
            this.IsStickied = IsStickied;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public void setDetail(Object Detail) {
            this.Detail = Detail;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }
    }
}
