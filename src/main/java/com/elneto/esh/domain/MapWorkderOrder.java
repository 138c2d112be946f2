/*
 * Holds one response: an error message, an integer result code and a list of work-order detail
 * records, each a WorkOrderDetail. Both classes are plain data holders. Their private fields are
 * reached only through matching getters and setters, which store what they are given without
 * checks or conversion. Nothing here reads ResultCode or ErrorMsg to decide whether ResultValue is
 * usable, so callers must make that call themselves. Times, coordinates and identifiers are all
 * kept as strings, and every field of a new instance starts at Java's default of null, 0 or false
 * until a setter runs.
 */
package com.elneto.esh.domain;

import java.io.Serializable;
import java.util.List;

public class MapWorkderOrder {

    private String ErrorMsg;
    /**
     * Defaults to 0 on a new instance, so an unset code and an explicit 0 look the same to
     * getResultCode.
     */
    private int ResultCode;
    /**
     * Null until setResultValue is called; an empty list and a missing list are different states,
     * and callers must handle each.
     */
    private List<WorkOrderDetail> ResultValue;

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

    public List<WorkOrderDetail> getResultValue() {
        return ResultValue;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later additions or removals on that
     * list show up through getResultValue.
     */
    public void setResultValue(List<WorkOrderDetail> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Implements Serializable, unlike the outer class, so single detail records can go through
     * Java serialization while the wrapper cannot; every value held in its fields must be
     * serializable for that to succeed.
     */
    public static class WorkOrderDetail implements Serializable{

        private String Address;
        /**
         * An int, so it defaults to 0, and nothing here stops negative values.
         */
        private int CallCount;
        private String Contact;
        private String ContactNumber;
        /**
         * This and the other time fields are plain strings kept as received; no parsing, format
         * check or ordering between them happens in this class.
         */
        private String CreateTime;
        private String CustomerID;
        private String CustomerName;
        private String Description;
        private String DispatchTime;
        private String FinishTime;
        private String ID;
        /**
         * These three flags default to false on a new instance.
         */
        private boolean IsReaded;
        private boolean IsRed;
        private boolean IsTransfered;
        /**
         * Lat and Lng stay as strings here, so any code that needs numbers must parse them and
         * cope with null or non-numeric text.
         */
        private String Lat;
        private String Lng;
        private boolean NeedStatemented;
        /**
         * A bare int with no defined set of values in this class; 0 is both the default and a
         * possible real value.
         */
        private int NextAction;
        private String Number;
        /**
         * Declared as Object, so no element type is enforced; code reading it must check the
         * runtime type before casting.
         */
        private Object OtherActionList;
        private String ProductName;
        private String ProductType;
        private String ReceivedTime;
        private String ServiceCategory;
        private String ServiceMode;
        private String ServiceStaffID;
        private String StartServiceTime;
        /**
         * Like NextAction, an int whose meaning is not fixed here, defaulting to 0.
         */
        private int State;
        private String Url;

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public int getCallCount() {
            return CallCount;
        }

        public void setCallCount(int CallCount) {
            this.CallCount = CallCount;
        }

        public String getContact() {
            return Contact;
        }

        public void setContact(String Contact) {
            this.Contact = Contact;
        }

        public String getContactNumber() {
            return ContactNumber;
        }

        public void setContactNumber(String ContactNumber) {
            this.ContactNumber = ContactNumber;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getDispatchTime() {
            return DispatchTime;
        }

        public void setDispatchTime(String DispatchTime) {
            this.DispatchTime = DispatchTime;
        }

        public String getFinishTime() {
            return FinishTime;
        }

        public void setFinishTime(String FinishTime) {
            this.FinishTime = FinishTime;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        /**
         * Boolean accessors in this class use the get prefix, as in getIsReaded, instead of is.
         */
        public boolean getIsReaded() {
            return IsReaded;
        }

        public void setIsReaded(boolean IsReaded) {
            this.IsReaded = IsReaded;
        }

        public boolean getIsRed() {
            return IsRed;
        }

        public void setIsRed(boolean IsRed) {
            this.IsRed = IsRed;
        }

        public boolean getIsTransfered() {
            return IsTransfered;
        }

        public void setIsTransfered(boolean IsTransfered) {
            this.IsTransfered = IsTransfered;
        }

        public String getLat() {
            return Lat;
        }

        public void setLat(String Lat) {
            this.Lat = Lat;
        }

        public String getLng() {
            return Lng;
        }

        public void setLng(String Lng) {
            this.Lng = Lng;
        }

        public boolean getNeedStatemented() {
            return NeedStatemented;
        }

        public void setNeedStatemented(boolean NeedStatemented) {
            this.NeedStatemented = NeedStatemented;
        }

        public int getNextAction() {
            return NextAction;
        }

        public void setNextAction(int NextAction) {
            this.NextAction = NextAction;
        }

        public String getNumber() {
            return Number;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        /**
         * Returns whatever object was stored, with its declared type left as Object.
         */
        public Object getOtherActionList() {
            return OtherActionList;
        }

        public void setOtherActionList(Object OtherActionList) {
            this.OtherActionList = OtherActionList;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getProductType() {
            return ProductType;
        }

        public void setProductType(String ProductType) {
            this.ProductType = ProductType;
        }

        public String getReceivedTime() {
            return ReceivedTime;
        }

        public void setReceivedTime(String ReceivedTime) {
            this.ReceivedTime = ReceivedTime;
        }

        public String getServiceCategory() {
            return ServiceCategory;
        }

        public void setServiceCategory(String ServiceCategory) {
            this.ServiceCategory = ServiceCategory;
        }

        public String getServiceMode() {
            return ServiceMode;
        }

        public void setServiceMode(String ServiceMode) {
            this.ServiceMode = ServiceMode;
        }

        public String getServiceStaffID() {
            return ServiceStaffID;
        }

        public void setServiceStaffID(String ServiceStaffID) {
            this.ServiceStaffID = ServiceStaffID;
        }

        public String getStartServiceTime() {
            return StartServiceTime;
        }

        public void setStartServiceTime(String StartServiceTime) {
            this.StartServiceTime = StartServiceTime;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }
    }
}
