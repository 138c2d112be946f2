/*
 * Wraps a list of service network entries with an error message and an integer result code. Each
 * nested ResultValueBean describes one network through its name, short name, number, contact
 * details, area, address and type, and adds a boolean isChecked flag that can be toggled on the
 * entry itself. Because every accessor reads or writes one field on the object, the flag and all
 * other fields are shared by every holder of the same entry.
 */
package com.elneto.esh.domain.application.settlement.netsettlement;

import java.io.Serializable;
import java.util.List;

/**
 * Unset ResultCode reads 0 and unset ResultValue reads null. The wrapper does not implement
 * Serializable, while its entries do.
 */
public class NetSettlementChooseNetBean {

    private String ErrorMsg;
    private int ResultCode;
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

    public static class ResultValueBean implements Serializable{

        private String TypeName;
        private String Number;
        private String Address;
        private String CreateTime;
        private String Contact;
        private String ID;
        /**
         * Under JavaBeans naming, isDeleted() and setDeleted() form a property called deleted, so
         * tools that work from accessors see that name rather than the field name IsDeleted.
         */
        private boolean IsDeleted;
        private String OrganizationID;
        private String ShortName;
        /**
         * Type is an int with a separate TypeName String, and setting one does not change the
         * other.
         */
        private int Type;
        private String Area;
        private String ServiceSpaceID;
        private String Name;
        private String ContactNumber;
        /**
         * Starts false for each new entry. It is the only lower-case field here, and isChecked()
         * with setChecked() exposes it as a property named checked.
         */
        private boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        /**
         * Sets the flag on this object only. Other entries in the same list keep their own values,
         * so marking several entries needs one call per entry.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getTypeName() {
            return TypeName;
        }

        public String getNumber() {
            return Number;
        }

        public String getAddress() {
            return Address;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getContact() {
            return Contact;
        }

        public String getID() {
            return ID;
        }

        public boolean isDeleted() {
            return IsDeleted;
        }

        public String getOrganizationID() {
            return OrganizationID;
        }

        public String getShortName() {
            return ShortName;
        }

        public int getType() {
            return Type;
        }

        public String getArea() {
            return Area;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getName() {
            return Name;
        }

        public String getContactNumber() {
            return ContactNumber;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setContact(String Contact) {
            this.Contact = Contact;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setDeleted(boolean deleted) {
            IsDeleted = deleted;
        }

        public void setOrganizationID(String OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public void setShortName(String ShortName) {
            this.ShortName = ShortName;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setContactNumber(String ContactNumber) {
            this.ContactNumber = ContactNumber;
        }
    }
}
