/*
 * Holds a result envelope whose value is a list of ResultValueBean entries. Each entry has a
 * caption, image and link URLs, creator and updater strings, timestamps, an int type and an
 * enabled flag. Both classes only store and return references.
 */
package com.elneto.esh.domain.mine;

import java.util.List;

public class MePageDiscountBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set. The list is kept by reference, so changes the caller makes after
     * setResultValue show through getResultValue.
     */
    private List<ResultValueBean> ResultValue;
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

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {

        private String Caption;
        /**
         * CreateTime and UpdateTime are kept as Strings and this class parses neither, so ordering
         * or date arithmetic needs parsing elsewhere.
         */
        private String CreateTime;
        private String LinkUrl;
        private String Creator;
        private String ID;
        /**
         * Defaults to 0, and no code here maps its values to meanings.
         */
        private int Type;
        private String ImgUrl;
        /**
         * Defaults to false, so an entry never passed to setEnabled reads as not enabled. The
         * accessor pair isEnabled and setEnabled gives the JavaBeans property name enabled.
         */
        private boolean IsEnabled;
        private String UpdateTime;
        private String Updator;

        public String getCaption() {
            return Caption;
        }

        public void setCaption(String Caption) {
            this.Caption = Caption;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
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

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public boolean isEnabled() {
            return IsEnabled;
        }

        public void setEnabled(boolean Enabled) {
            IsEnabled = Enabled;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getUpdator() {
            return Updator;
        }

        public void setUpdator(String Updator) {
            this.Updator = Updator;
        }
    }
}
