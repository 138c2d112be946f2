/*
 * Holds a result envelope whose ResultValue is a list of search items. Each item is a flat record
 * of caption, abstract, creation time, ID, image URL and link URL strings, and the values are only
 * stored and returned, with no checks.
 */
package com.elneto.esh.domain.msg;

import java.util.List;

/**
 * 类描述： 消息搜索
 */
public class MsgTypeSearchBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * The list is kept by reference as set and may be null or empty.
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
     * Has the same six fields as MsgWebShareBean.ResultValueBean, but the two are distinct types.
     * An item of one cannot be passed where the other is expected without copying its fields.
     */
    public static class ResultValueBean {

        private String Abstract;
        private String Caption;
        /**
         * CreateTime is text, and no date format is enforced.
         */
        private String CreateTime;
        private String ID;
        private String ImgUrl;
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
