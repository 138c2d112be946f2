/*
 * Wraps a result code, an error message and one ResultValueBean describing a person with an ID, a
 * Name and seven further attributes. Only ID and Name are typed String; the other seven are held
 * as Object, so readers must check their runtime type before use.
 */
package com.elneto.esh.domain;

public class DispatchServicePerson {

    private int ResultCode;
    private String ErrorMsg;
    /**
     * Null until set, so code reading any person field must check the result value first.
     */
    private ResultValueBean ResultValue;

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

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {

        private String ID;
        private String Name;
        /**
         * Gender through Titile are typed Object and accept values of any type; calling toString
         * on one or casting it needs a null check and a type check first.
         */
        private Object Gender;
        private Object TelNumber;
        private Object Mail;
        private Object WeChat;
        private Object Speciality;
        private Object Description;
        private Object Titile;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public Object getGender() {
            return Gender;
        }

        public void setGender(Object Gender) {
            this.Gender = Gender;
        }

        public Object getTelNumber() {
            return TelNumber;
        }

        public void setTelNumber(Object TelNumber) {
            this.TelNumber = TelNumber;
        }

        public Object getMail() {
            return Mail;
        }

        public void setMail(Object Mail) {
            this.Mail = Mail;
        }

        public Object getWeChat() {
            return WeChat;
        }

        public void setWeChat(Object WeChat) {
            this.WeChat = WeChat;
        }

        public Object getSpeciality() {
            return Speciality;
        }

        public void setSpeciality(Object Speciality) {
            this.Speciality = Speciality;
        }

        public Object getDescription() {
            return Description;
        }

        public void setDescription(Object Description) {
            this.Description = Description;
        }

        public Object getTitile() {
            return Titile;
        }

        /**
         * setTitile and getTitile keep the field's spelling, so the bean property is named
         * "titile".
         */
        public void setTitile(Object Titile) {
            this.Titile = Titile;
        }
    }
}
