/*
 * Wraps a list of shared knowledge items as a result code, an error message and a list of
 * KnowledgeInfo entries, each holding an author, a caption, an untyped Detail, an ID, two flags,
 * an update time and a URL. These fields are a subset of those in KnowledgeBean.ResultValueBean,
 * but they are held in a separate type with no link between the two.
 */
package com.elneto.esh.domain.application.office.knowledgeshare;

import java.util.List;

public class KnowledgeSharingList {

    private int ResultCode;
    /**
     * Typed as Object here rather than String as in the other result wrappers, so callers must
     * check the runtime type before using it as text.
     */
    private Object ErrorMsg;
    private List<KnowledgeInfo> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(Object ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public List<KnowledgeInfo> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<KnowledgeInfo> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class KnowledgeInfo {

        private String Author;
        private String Caption;
        private Object Detail;
        private String ID;
        private boolean IsPrivacy;
        private boolean IsStickied;
        private String UpdateTime;
        private String Url;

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
         * These accessors drop the Is prefix, giving isPrivacy/setPrivacy and
         * isStickied/setStickied, whereas KnowledgeBean.ResultValueBean uses isIsPrivacy and
         * isIsStickied.
         */
        public boolean isPrivacy() {
            return IsPrivacy;
        }

        public void setPrivacy(boolean privacy) {
            IsPrivacy = privacy;
        }

        public boolean isStickied() {
            return IsStickied;
        }

        public void setStickied(boolean stickied) {
            IsStickied = stickied;
        }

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
    }
}
