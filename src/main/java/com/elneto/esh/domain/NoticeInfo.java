/*
 * Holds one response carrying a single NoticeDetail record, its result code and an error message;
 * both classes implement Serializable and only store values through getters and setters.
 */
package com.elneto.esh.domain;

import java.io.Serializable;

public class NoticeInfo  implements Serializable{

    /**
     * Typed Object rather than String, so callers must check its runtime type before treating it
     * as text.
     */
    private Object ErrorMsg;
    private int ResultCode;
    /**
     * Null until setResultValue runs.
     */
    private NoticeDetail ResultValue;

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(Object ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public NoticeDetail getResultValue() {
        return ResultValue;
    }

    public void setResultValue(NoticeDetail ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Every field is a String, so the whole record can go through Java serialization; Time stays
     * unparsed text.
     */
    public static class NoticeDetail implements Serializable {

        private String Content;
        private String Creator;
        private String ID;
        private String Time;
        private String Title;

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
    }
}
