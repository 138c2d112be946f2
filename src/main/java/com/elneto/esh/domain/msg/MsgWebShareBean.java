/*
 * Holds a result envelope whose ResultValue is a single record of caption, abstract, creation
 * time, ID, image URL and link URL strings, all stored and returned through plain accessors.
 */
package com.elneto.esh.domain.msg;

/**
 * 类描述：分享网页内容获取
 */
public class MsgWebShareBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * One object rather than a list. getResultValue returns null until it is set, so read it with
     * a null check.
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

    /**
     * Static nested record, named MsgWebShareBean.ResultValueBean from outside. Every field is a
     * String that stays null until its setter runs.
     */
    public static class ResultValueBean {

        private String Abstract;
        private String Caption;
        private String CreateTime;
        private String ID;
        private String ImgUrl;
        /**
         * LinkUrl and ImgUrl are not checked for format, so an empty or malformed value passes
         * through unchanged.
         */
        private String LinkUrl;

        public String getAbstract() {
            return Abstract;
        }

        public String getCaption() {
            return Caption;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getID() {
            return ID;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setAbstract(String Abstract) {
            this.Abstract = Abstract;
        }

        public void setCaption(String Caption) {
            this.Caption = Caption;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
        }
    }
}
