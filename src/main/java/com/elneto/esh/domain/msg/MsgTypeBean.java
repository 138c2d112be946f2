/*
 * Holds a result envelope whose ResultValue is a list of groups. Each group has an ID, a Name and
 * its own list of HelpListBean items carrying caption, abstract, image and link strings. The data
 * is nested two lists deep and passes only through plain setters and getters.
 */
package com.elneto.esh.domain.msg;

import java.util.List;

/**
 * 类描述：系统通知 后台推送消息
 */
public class MsgTypeBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * The outer list is stored by reference as given and may be null or empty.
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

    public static class ResultValueBean {

        private String ID;
        private String Name;
        /**
         * Each group's inner list is also kept by reference. A group with a null HelpList needs
         * its own null check before iteration, separate from the check on the outer list.
         */
        private List<HelpListBean> HelpList;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public List<HelpListBean> getHelpList() {
            return HelpList;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setHelpList(List<HelpListBean> HelpList) {
            this.HelpList = HelpList;
        }

        /**
         * Static class nested inside the nested ResultValueBean, so outside code names it
         * MsgTypeBean.ResultValueBean.HelpListBean.
         */
        public static class HelpListBean {

            private String Abstract;
            private String Caption;
            private String ID;
            private String ImgUrl;
            /**
             * ImgUrl and LinkUrl are plain strings, and no URL format is checked here.
             */
            private String LinkUrl;

            public String getAbstract() {
                return Abstract;
            }

            public String getCaption() {
                return Caption;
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
}
