/*
 * Models a service response: an error message, an integer result code and one person record in
 * ResultValueBean. It has plain getters and setters and no logic of its own. The nested bean keeps
 * only part of the sample's keys: ID and Name as strings, and seven more fields typed as Object.
 * MobileNumber, Address, AdminAccount and Type from the sample have no field here.
 */
package com.elneto.esh.domain.workorder;

public class DispatchServicePerson {

    /**
     * ErrorMsg : String
     * ResultValue : {"ID":"String","Name":"String","MobileNumber":"String","Address":"String","TelNumber":"String","AdminAccount":"String","Type":0,"Mail":"String","WeChat":"String","Description":"String","Speciality":"String","Gender":"String","Titile":"String"}
     * ResultCode : 0
     */

    private String ErrorMsg;
    private ResultValueBean ResultValue;
    /**
     * Primitive int, so it holds 0 until a value is set.
     */
    private int ResultCode;

    /**
     * ErrorMsg is just text from the response; nothing in this class ties it to ResultCode.
     */
    public String getErrorMsg() {
        return ErrorMsg;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    /**
     * Person record whose field names are spelled exactly as the sample keys, Titile included.
     */
    public static class ResultValueBean {
        /**
         * ID : String
         * Name : String
         * MobileNumber : String
         * Address : String
         * TelNumber : String
         * AdminAccount : String
         * Type : 0
         * Mail : String
         * WeChat : String
         * Description : String
         * Speciality : String
         * Gender : String
         * Titile : String
         */

        private String ID;
        private String Name;
        /**
         * These fields are declared Object rather than String, so a caller must check the runtime
         * type or call toString before treating them as text, and must allow for null.
         */
        private Object Description;
        private Object Mail;
        private Object WeChat;
        private Object Gender;
        private Object Speciality;
        private Object TelNumber;
        private Object Titile;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public Object getDescription() {
            return Description;
        }

        public Object getMail() {
            return Mail;
        }


        public Object getWeChat() {
            return WeChat;
        }

        public Object getGender() {
            return Gender;
        }

        public Object getSpeciality() {
            return Speciality;
        }

        public Object getTelNumber() {
            return TelNumber;
        }

        public Object getTitile() {
            return Titile;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setDescription(Object Description) {
            this.Description = Description;
        }

        public void setMail(Object Mail) {
            this.Mail = Mail;
        }


        public void setWeChat(Object WeChat) {
            this.WeChat = WeChat;
        }

        public void setGender(Object Gender) {
            this.Gender = Gender;
        }

        public void setSpeciality(Object Speciality) {
            this.Speciality = Speciality;
        }

        public void setTelNumber(Object TelNumber) {
            this.TelNumber = TelNumber;
        }

        public void setTitile(Object Titile) {
            this.Titile = Titile;
        }
    }
}
