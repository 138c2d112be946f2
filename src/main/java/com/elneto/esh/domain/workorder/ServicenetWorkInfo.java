/*
 * Holds a response whose ResultValue is one nested record with an ID, a Name, a deletion flag and
 * an int Type. Most of the record's other fields are typed Object, so whatever value is stored
 * passes through unconverted. Callers therefore check the runtime type before using those values.
 * Nothing here validates or transforms data; each getter returns exactly what the matching setter
 * stored.
 */
package com.elneto.esh.domain.workorder;

public class ServicenetWorkInfo {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * ResultValue is a single object here, not a list, so a response with no record leaves it
     * null.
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

    public static class ResultValueBean {

        /**
         * Object-typed fields accept any value, and their getters return it as-is. A caller that
         * needs text or a number must convert it and must handle null.
         */
        private Object Address;
        private Object Area;
        private Object ContactNumber;
        private Object CreateTime;
        private String ID;
        /**
         * IsDeleted defaults to false and Type to 0 when never set, because both are primitives.
         */
        private boolean IsDeleted;
        private String Name;
        private Object Number;
        private Object OrganizationID;
        private Object ServiceSpaceID;
        private Object ShortName;
        private int Type;

        public Object getAddress() {
            return Address;
        }

        public Object getArea() {
            return Area;
        }

        public Object getContactNumber() {
            return ContactNumber;
        }

        public Object getCreateTime() {
            return CreateTime;
        }

        public String getID() {
            return ID;
        }

        /**
         * The is-prefixed getter name follows the boolean bean convention applied to a field
         * already named IsDeleted, which gives isIsDeleted.
         */
        public boolean isIsDeleted() {
            return IsDeleted;
        }

        public String getName() {
            return Name;
        }

        public Object getNumber() {
            return Number;
        }

        public Object getOrganizationID() {
            return OrganizationID;
        }

        public Object getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public Object getShortName() {
            return ShortName;
        }

        /**
         * Type is returned as a raw int; this class attaches no meaning or range check to it.
         */
        public int getType() {
            return Type;
        }

        public void setAddress(Object Address) {
            this.Address = Address;
        }

        public void setArea(Object Area) {
            this.Area = Area;
        }

        public void setContactNumber(Object ContactNumber) {
            this.ContactNumber = ContactNumber;
        }

        public void setCreateTime(Object CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIsDeleted(boolean IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setNumber(Object Number) {
            this.Number = Number;
        }

        public void setOrganizationID(Object OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public void setServiceSpaceID(Object ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setShortName(Object ShortName) {
            this.ShortName = ShortName;
        }

        public void setType(int Type) {
            this.Type = Type;
        }
    }
}
