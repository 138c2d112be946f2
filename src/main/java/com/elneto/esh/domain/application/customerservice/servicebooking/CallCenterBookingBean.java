/*
 * Holds a list-shaped booking result: an outer envelope of ErrorMsg, ResultCode and a List of
 * ResultValueBean rows. Each row is a flat set of booking, customer, contact, product and handling
 * fields. Members are plain fields whose getters return the stored reference and whose setters
 * overwrite it, so nothing is validated, copied or derived. With no constructor, a new instance
 * has null strings, lists and objects and 0 in its int fields until setters run. The nested row
 * type is distinct from the same-named type in CallCenterBookingDetailBean, so rows cannot be
 * passed from one to the other.
 */
package com.elneto.esh.domain.application.customerservice.servicebooking;

import java.util.List;

public class CallCenterBookingBean {

    /**
     * Null until set. Nothing here ties it to ResultCode, so a caller must decide which to trust
     * when only one is present or the two disagree.
     */
    private String ErrorMsg;
    /**
     * A primitive int, so an instance whose code was never set reads 0, which a caller cannot tell
     * apart from a code that was set to 0.
     */
    private int ResultCode;
    /**
     * May be null (never set) or empty, and getResultValue returns this field as is, so code
     * iterating the rows must check both cases.
     */
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through the result
     * changes this bean's state for every other holder of it.
     */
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
     * One booking row. It is static, so it can be created without an outer instance, and it shares
     * no state with the enclosing bean beyond being held in its list.
     */
    public static class ResultValueBean {
        /**
         * Typed Object, unlike the String time fields below. A caller must check its runtime type,
         * or allow for null, before using it.
         */
        private Object CancelTime;
        private String CategoryID;
        private String CategoryName;
        /**
         * Numeric channel code. ChannelText is a separate field and is not derived from it, so
         * updating one leaves the other unchanged.
         */
        private int Channel;
        private String ChannelText;
        private String ContactID;
        private String ContactName;
        private String ContactTelephone;
        /**
         * Time fields in this row are kept as raw Strings, and nothing here parses or checks their
         * format. Sorting or comparing bookings by time therefore needs parsing elsewhere.
         */
        private String CreateTime;
        private String CustomerID;
        private String CustomerName;
        private String CustomerProductID;
        private String Description;
        private String HandledID;
        private String HandledName;
        private String HandledTime;
        /**
         * Row identifier. Number below is a separate string, and nothing here requires either one
         * to be unique or non-null.
         */
        private String ID;
        private String Number;
        private String ProductBrand;
        private String ProductID;
        private String ProductImgUrl;
        private String ProductName;
        private String ProductNumber;
        private String ProductType;
        private String Remark;
        private String SerialNumber;
        private String ServiceAddress;
        private String ServiceArea;
        private String ServiceSpaceID;
        /**
         * Numeric status. StatusClass and StatusText are independent strings, so a change through
         * setStatus does not update them, and the three drift apart unless the caller sets all of
         * them.
         */
        private int Status;
        private String StatusClass;
        private String StatusText;
        /**
         * SubscribeStartTime and SubscribeEndTime are set independently. Nothing checks that the
         * start precedes the end or that SubscribeTime falls between them.
         */
        private String SubscribeEndTime;
        private String SubscribeStartTime;
        private String SubscribeTime;
        /**
         * These three are typed Object, so their content is opaque to this class. In
         * CallCenterBookingDetailBean the upload images are a typed list instead.
         */
        private Object UploadImg;
        private Object UploadImgJson;
        private Object WorkOrders;

        public Object getCancelTime() {
            return CancelTime;
        }

        public String getCategoryID() {
            return CategoryID;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        /**
         * Returns 0 when the channel was never set, the same as a real channel code of 0.
         */
        public int getChannel() {
            return Channel;
        }

        public String getChannelText() {
            return ChannelText;
        }

        public String getContactID() {
            return ContactID;
        }

        public String getContactName() {
            return ContactName;
        }

        public String getContactTelephone() {
            return ContactTelephone;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getCustomerProductID() {
            return CustomerProductID;
        }

        public String getDescription() {
            return Description;
        }

        public String getHandledID() {
            return HandledID;
        }

        public String getHandledName() {
            return HandledName;
        }

        public String getHandledTime() {
            return HandledTime;
        }

        public String getID() {
            return ID;
        }

        public String getNumber() {
            return Number;
        }

        public String getProductBrand() {
            return ProductBrand;
        }

        public String getProductID() {
            return ProductID;
        }

        public String getProductImgUrl() {
            return ProductImgUrl;
        }

        public String getProductName() {
            return ProductName;
        }

        public String getProductNumber() {
            return ProductNumber;
        }

        public String getProductType() {
            return ProductType;
        }

        public String getRemark() {
            return Remark;
        }

        public String getSerialNumber() {
            return SerialNumber;
        }

        public String getServiceAddress() {
            return ServiceAddress;
        }

        public String getServiceArea() {
            return ServiceArea;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        /**
         * Returns 0 when never set. StatusText and StatusClass may still hold values from an
         * earlier state.
         */
        public int getStatus() {
            return Status;
        }

        public String getStatusClass() {
            return StatusClass;
        }

        public String getStatusText() {
            return StatusText;
        }

        public String getSubscribeEndTime() {
            return SubscribeEndTime;
        }

        public String getSubscribeStartTime() {
            return SubscribeStartTime;
        }

        public String getSubscribeTime() {
            return SubscribeTime;
        }

        public Object getUploadImg() {
            return UploadImg;
        }

        public Object getUploadImgJson() {
            return UploadImgJson;
        }

        /**
         * Returns whatever object was stored. A cast must match its runtime type or it throws
         * ClassCastException.
         */
        public Object getWorkOrders() {
            return WorkOrders;
        }

        /**
         * Accepts any object, including null, which clears the value.
         */
        public void setCancelTime(Object CancelTime) {
            this.CancelTime = CancelTime;
        }

        public void setCategoryID(String CategoryID) {
            this.CategoryID = CategoryID;
        }

        public void setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
        }

        public void setChannel(int Channel) {
            this.Channel = Channel;
        }

        public void setChannelText(String ChannelText) {
            this.ChannelText = ChannelText;
        }

        public void setContactID(String ContactID) {
            this.ContactID = ContactID;
        }

        public void setContactName(String ContactName) {
            this.ContactName = ContactName;
        }

        public void setContactTelephone(String ContactTelephone) {
            this.ContactTelephone = ContactTelephone;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public void setCustomerProductID(String CustomerProductID) {
            this.CustomerProductID = CustomerProductID;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setHandledID(String HandledID) {
            this.HandledID = HandledID;
        }

        public void setHandledName(String HandledName) {
            this.HandledName = HandledName;
        }

        public void setHandledTime(String HandledTime) {
            this.HandledTime = HandledTime;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setProductBrand(String ProductBrand) {
            this.ProductBrand = ProductBrand;
        }

        public void setProductID(String ProductID) {
            this.ProductID = ProductID;
        }

        public void setProductImgUrl(String ProductImgUrl) {
            this.ProductImgUrl = ProductImgUrl;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public void setProductNumber(String ProductNumber) {
            this.ProductNumber = ProductNumber;
        }

        public void setProductType(String ProductType) {
            this.ProductType = ProductType;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setSerialNumber(String SerialNumber) {
            this.SerialNumber = SerialNumber;
        }

        public void setServiceAddress(String ServiceAddress) {
            this.ServiceAddress = ServiceAddress;
        }

        public void setServiceArea(String ServiceArea) {
            this.ServiceArea = ServiceArea;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        /**
         * Only the numeric code changes; StatusText and StatusClass keep their old values.
         */
        public void setStatus(int Status) {
            this.Status = Status;
        }

        public void setStatusClass(String StatusClass) {
            this.StatusClass = StatusClass;
        }

        public void setStatusText(String StatusText) {
            this.StatusText = StatusText;
        }

        public void setSubscribeEndTime(String SubscribeEndTime) {
            this.SubscribeEndTime = SubscribeEndTime;
        }

        public void setSubscribeStartTime(String SubscribeStartTime) {
            this.SubscribeStartTime = SubscribeStartTime;
        }

        public void setSubscribeTime(String SubscribeTime) {
            this.SubscribeTime = SubscribeTime;
        }

        public void setUploadImg(Object UploadImg) {
            this.UploadImg = UploadImg;
        }

        public void setUploadImgJson(Object UploadImgJson) {
            this.UploadImgJson = UploadImgJson;
        }

        public void setWorkOrders(Object WorkOrders) {
            this.WorkOrders = WorkOrders;
        }
    }
}
