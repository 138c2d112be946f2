/*
 * Holds a result that carries several payloads under one wrapper: an int Type, a login record, a
 * list of search entries, a single info entry and a Code string, alongside the usual error message
 * and int result code. Setters store and getters return each part unchanged. Nothing in these
 * classes ties Type to which payload is filled, so a reader has to null-check each part. Only the
 * three leaf classes are Serializable; the wrapper and ResultValueBean are not.
 */
package com.elneto.esh.domain.home;

import java.io.Serializable;
import java.util.List;

public class HomeQrBean {
    /**
     * ErrorMsg : null
     * ResultCode : 1
     * ResultValue : {"Type":0,"QRCodeLogin":{"ID":"string","UserID":"string","State":0,"ExpirationTime":"string"},"QRCodeSearch":[{"Type":0,"ID":"string","Title":"string","SubTitle":"string"}],"QRCodeInfo":{"Type":0,"ID":"string","Title":"string","SubTitle":"string"},"Code":"string"}
     */

    private String ErrorMsg;
    private int ResultCode;
    /**
     * This is null until setResultValue runs, so any getResultValue().getX() chain needs a null
     * check first.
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
     * Type is kept as a bare int that this class never interprets. Fields that are never set stay
     * null (objects, list, Code) or 0 (Type).
     */
    public static class ResultValueBean {
        /**
         * Type : 0
         * QRCodeLogin : {"ID":"string","UserID":"string","State":0,"ExpirationTime":"string"}
         * QRCodeSearch : [{"Type":0,"ID":"string","Title":"string","SubTitle":"string"}]
         * QRCodeInfo : {"Type":0,"ID":"string","Title":"string","SubTitle":"string"}
         * Code : string
         */

        private int Type;
        /**
         * QRCodeLogin and QRCodeInfo are single objects, and each stays null when it is never set.
         */
        private QRCodeLoginBean QRCodeLogin;
        private QRCodeInfoBean QRCodeInfo;
        private String Code;
        /**
         * QRCodeSearch is a list even though its elements have the same shape as QRCodeInfo. It
         * can hold any number of entries, including none, and its getter returns the stored list
         * itself.
         */
        private List<QRCodeSearchBean> QRCodeSearch;

        public int getType() {
            return Type;
        }

        public QRCodeLoginBean getQRCodeLogin() {
            return QRCodeLogin;
        }

        public QRCodeInfoBean getQRCodeInfo() {
            return QRCodeInfo;
        }

        public String getCode() {
            return Code;
        }

        public List<QRCodeSearchBean> getQRCodeSearch() {
            return QRCodeSearch;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setQRCodeLogin(QRCodeLoginBean QRCodeLogin) {
            this.QRCodeLogin = QRCodeLogin;
        }

        public void setQRCodeInfo(QRCodeInfoBean QRCodeInfo) {
            this.QRCodeInfo = QRCodeInfo;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public void setQRCodeSearch(List<QRCodeSearchBean> QRCodeSearch) {
            this.QRCodeSearch = QRCodeSearch;
        }

        /**
         * This class is Serializable, so a login record can be serialized on its own, apart from
         * the non-serializable wrapper around it.
         */
        public static class QRCodeLoginBean implements Serializable{
            /**
             * ID : string
             * UserID : string
             * State : 0
             * ExpirationTime : string
             */

            private String ID;
            private String UserID;
            /**
             * State is stored as a raw int, and no constant or check here limits its range.
             */
            private int State;
            /**
             * ExpirationTime is kept as the raw String and is not parsed into a date or time type.
             * Any comparison against the clock needs parsing first.
             */
            private String ExpirationTime;

            public String getID() {
                return ID;
            }

            public String getUserID() {
                return UserID;
            }

            public int getState() {
                return State;
            }

            public String getExpirationTime() {
                return ExpirationTime;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setUserID(String UserID) {
                this.UserID = UserID;
            }

            public void setState(int State) {
                this.State = State;
            }

            public void setExpirationTime(String ExpirationTime) {
                this.ExpirationTime = ExpirationTime;
            }
        }

        /**
         * It has the same four fields as QRCodeSearchBean but is a separate class. An info entry
         * and a search entry are not assignable to each other, so converting one into the other
         * means copying values field by field.
         */
        public static class QRCodeInfoBean implements Serializable{
            /**
             * Type : 0
             * ID : string
             * Title : string
             * SubTitle : string
             */

            private int Type;
            private String ID;
            private String Title;
            private String SubTitle;

            public int getType() {
                return Type;
            }

            public String getID() {
                return ID;
            }

            public String getTitle() {
                return Title;
            }

            public String getSubTitle() {
                return SubTitle;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setSubTitle(String SubTitle) {
                this.SubTitle = SubTitle;
            }
        }

        /**
         * Element type of the QRCodeSearch list. It shares QRCodeInfoBean's shape, but changing
         * the fields of one leaves the other as it is.
         */
        public static class QRCodeSearchBean implements Serializable{
            /**
             * Type : 0
             * ID : string
             * Title : string
             * SubTitle : string
             */

            private int Type;
            private String ID;
            private String Title;
            private String SubTitle;

            public int getType() {
                return Type;
            }

            public String getID() {
                return ID;
            }

            public String getTitle() {
                return Title;
            }

            public String getSubTitle() {
                return SubTitle;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setSubTitle(String SubTitle) {
                this.SubTitle = SubTitle;
            }
        }
    }
}
