/*
 * Wraps a result code, an error message and a list of ResultValueBean records, each a flat set of
 * text fields plus an int Type and an Object OtherAction. Only the nested record implements
 * Serializable; the outer wrapper does not, so records can be serialized one by one or inside a
 * serializable list, but the wrapper itself cannot. There is no logic beyond getters and setters.
 */
package com.elneto.esh.domain.common;

import java.io.Serializable;
import java.util.List;

public class BaseServiceNetListBean {

    private int ResultCode;
    private String ErrorMsg;
    /**
     * Null until setResultValue runs; the getter returns the stored list itself, not a copy.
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

    /**
     * Java serialization writes every field of this record, so OtherAction must hold a
     * serializable value at run time or writing throws NotSerializableException.
     */
    public static class ResultValueBean implements Serializable{

        private String ID;
        /**
         * OrganizationID and ServiceSpaceID are plain strings with no format check.
         */
        private String OrganizationID;
        private String Name;
        private String Number;
        /**
         * Consignee, ConsigneeNumber, ConsigneeAddress and ConsigneeArea are separate from
         * ContactNumber, Address and Area; each has its own setter and none is copied from
         * another.
         */
        private String Consignee;
        private String ConsigneeNumber;
        /**
         * Kept as text; no date parsing happens in this class.
         */
        private String CreateTime;
        private String Address;
        private String Area;
        private String ConsigneeAddress;
        private String ConsigneeArea;
        /**
         * Type and TypeName are set independently, so nothing keeps the name matching the code;
         * Type defaults to 0.
         */
        private int Type;
        private String TypeName;
        /**
         * ShortName is not derived from Name; either can be set or left null on its own.
         */
        private String ShortName;
        private String ContactNumber;
        private String ServiceSpaceID;
        /**
         * Typed Object, so any value fits; readers must check its type before casting.
         */
        private Object OtherAction;

        public String getAddress() {
            return Address;
        }

        public String getArea() {
            return Area;
        }

        public String getConsignee() {
            return Consignee;
        }

        public String getConsigneeAddress() {
            return ConsigneeAddress;
        }

        public String getConsigneeArea() {
            return ConsigneeArea;
        }

        public String getConsigneeNumber() {
            return ConsigneeNumber;
        }

        public String getContactNumber() {
            return ContactNumber;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public String getNumber() {
            return Number;
        }

        public String getOrganizationID() {
            return OrganizationID;
        }

        public Object getOtherAction() {
            return OtherAction;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getShortName() {
            return ShortName;
        }

        public int getType() {
            return Type;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public void setConsignee(String Consignee) {
            this.Consignee = Consignee;
        }

        public void setConsigneeAddress(String ConsigneeAddress) {
            this.ConsigneeAddress = ConsigneeAddress;
        }

        public void setConsigneeArea(String ConsigneeArea) {
            this.ConsigneeArea = ConsigneeArea;
        }

        public void setConsigneeNumber(String ConsigneeNumber) {
            this.ConsigneeNumber = ConsigneeNumber;
        }

        public void setContactNumber(String ContactNumber) {
            this.ContactNumber = ContactNumber;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setOrganizationID(String OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public void setOtherAction(Object OtherAction) {
            this.OtherAction = OtherAction;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setShortName(String ShortName) {
            this.ShortName = ShortName;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }
    }
}
