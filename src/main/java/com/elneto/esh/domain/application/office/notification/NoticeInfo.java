/*
 * Holds a single result envelope: an error value, an integer result code and one NoticeDetail
 * payload of five strings (ID, title, content, creator, time). Both the envelope and its nested
 * detail type implement Serializable, so the whole object graph can go through Java serialization.
 * No field is validated or converted, and every setter simply stores what it is given.
 */
package com.elneto.esh.domain.application.office.notification;

import java.io.Serializable;

public class NoticeInfo implements Serializable {

    /**
     * Typed as Object, unlike the String ErrorMsg in NoticeList and the other result classes, so
     * callers must cast it or call toString before treating it as text.
     */
    private Object ErrorMsg;
    private int ResultCode;
    private NoticeDetail ResultValue;

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public NoticeDetail getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(Object ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(NoticeDetail ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class NoticeDetail implements Serializable {
        private String ID;
        private String Title;
        private String Content;
        private String Creator;
        private String Time;

        public String getID() {
            return ID;
        }

        public String getTitle() {
            return Title;
        }

        public String getContent() {
            return Content;
        }

        public String getCreator() {
            return Creator;
        }

        public String getTime() {
            return Time;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public void setCreator(String Creator) {
            this.Creator = Creator;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }
    }
}
