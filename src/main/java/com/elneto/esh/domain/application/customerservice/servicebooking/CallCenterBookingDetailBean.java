/*
 * Holds the result for a single booking: an envelope of ErrorMsg, ResultCode and one
 * ResultValueBean rather than a list. The row repeats the fields of the list row in
 * CallCenterBookingBean. It types the uploaded images as a list of UploadImgBean and adds two
 * lists of BaseActionBean, ActionList and OtherActionList. Members are plain fields whose getters
 * return the stored reference and whose setters replace it; nothing is validated, copied or
 * derived. On an unset instance ResultValue is null, so a caller must check it before reaching any
 * row field.
 */
package com.elneto.esh.domain.application.customerservice.servicebooking;

import com.elneto.esh.domain.base.BaseActionBean;

import java.util.List;

public class CallCenterBookingDetailBean {

    /**
     * Stored alongside ResultCode with no link between them; neither setter touches the other
     * field.
     */
    private String ErrorMsg;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int ResultCode;
    /**
     * A single object here, not a list as in CallCenterBookingBean. It is null until set, and
     * every read through getResultValue must allow for that.
     */
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored row itself, so changes to it are visible to every holder of this bean.
     */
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
     * Detail row. It is a separate type from CallCenterBookingBean.ResultValueBean despite the
     * shared name and most fields, so converting between the two means copying field by field.
     */
    public static class ResultValueBean {
        /**
         * Object rather than String, unlike the other time fields, so its runtime type must be
         * checked before use.
         */
        private Object CancelTime;
        private String CategoryID;
        private String CategoryName;
        /**
         * Channel code. ChannelText is stored independently and not derived from it.
         */
        private int Channel;
        private String ChannelText;
        private String ContactID;
        private String ContactName;
        private String ContactTelephone;
        private String CreateTime;
        private String CustomerID;
        private String CustomerName;
        private String CustomerProductID;
        private String Description;
        private String HandledID;
        private String HandledName;
        /**
         * Handling fields are set separately. Nothing requires HandledTime to be present when
         * HandledID or HandledName is.
         */
        private String HandledTime;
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
         * Numeric status. StatusClass and StatusText are separate strings that setStatus leaves
         * unchanged.
         */
        private int Status;
        private String StatusClass;
        private String StatusText;
        /**
         * Times are raw strings with no parsing or range check here, so an end time before the
         * start time is stored as given.
         */
        private String SubscribeEndTime;
        private String SubscribeStartTime;
        private String SubscribeTime;
        /**
         * Object-typed and unrelated in this class to the typed UploadImg list, so the two can
         * disagree.
         */
        private Object UploadImgJson;
        private Object WorkOrders;
        /**
         * Holds BaseActionBean entries. This list and OtherActionList may be null, empty or hold
         * duplicates, since the setters store whatever list they receive.
         */
        private List<BaseActionBean> ActionList;
        /**
         * Typed list of image entries, where the row in CallCenterBookingBean keeps UploadImg as a
         * plain Object.
         */
        private List<UploadImgBean> UploadImg;
        private List<BaseActionBean> OtherActionList;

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
         * Returns 0 when never set, the same as a real code of 0.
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
         * Returns 0 when never set. The text and class strings are read through their own getters
         * and may not match this code.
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

        public Object getUploadImgJson() {
            return UploadImgJson;
        }

        public Object getWorkOrders() {
            return WorkOrders;
        }

        /**
         * Returns the stored list reference, so adding an action through it changes this row.
         */
        public List<BaseActionBean> getActionList() {
            return ActionList;
        }

        /**
         * Null when never set; iterate only after a null check.
         */
        public List<UploadImgBean> getUploadImg() {
            return UploadImg;
        }

        public List<BaseActionBean> getOtherActionList() {
            return OtherActionList;
        }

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

        public void setUploadImgJson(Object UploadImgJson) {
            this.UploadImgJson = UploadImgJson;
        }

        public void setWorkOrders(Object WorkOrders) {
            this.WorkOrders = WorkOrders;
        }

        /**
         * Replaces the whole list reference. Passing null clears it, and a later getActionList
         * returns null.
         */
        public void setActionList(List<BaseActionBean> ActionList) {
            this.ActionList = ActionList;
        }

        /**
         * Stores the list as given with no copy, so later changes the caller makes to that list
         * show up here.
         */
        public void setUploadImg(List<UploadImgBean> UploadImg) {
            this.UploadImg = UploadImg;
        }

        public void setOtherActionList(List<BaseActionBean> OtherActionList) {
            this.OtherActionList = OtherActionList;
        }

        /**
         * Metadata for one uploaded file. Size, Width and Height are ints that read 0 when unset,
         * and Type is a numeric code with no text form in this class.
         */
        public static class UploadImgBean {
            /**
             * A plain string. Nothing here checks it against the ID of the row that holds this
             * entry.
             */
            private String CorrelationID;
            private String CreateTime;
            private String Description;
            private String ExtensionName;
            private String FileUrl;
            /**
             * Width and Height are independent ints. Nothing checks that they are positive or
             * match the file at FileUrl.
             */
            private int Height;
            private String ID;
            /**
             * Deletion flag kept on the entry. Nothing in this class removes entries whose flag is
             * true, so readers must filter them when that matters.
             */
            private boolean IsDeleted;
            private String Name;
            /**
             * Carries its own ServiceSpaceID, separate from the row's, and the two are not checked
             * to match.
             */
            private String ServiceSpaceID;
            /**
             * Stored as an int, so a value above Integer.MAX_VALUE cannot be held.
             */
            private int Size;
            private int Type;
            private int Width;

            public String getCorrelationID() {
                return CorrelationID;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getDescription() {
                return Description;
            }

            public String getExtensionName() {
                return ExtensionName;
            }

            public String getFileUrl() {
                return FileUrl;
            }

            public int getHeight() {
                return Height;
            }

            public String getID() {
                return ID;
            }

            /**
             * Getter for IsDeleted; its name keeps the field's own "Is" prefix after the usual
             * "is".
             */
            public boolean isIsDeleted() {
                return IsDeleted;
            }

            public String getName() {
                return Name;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public int getSize() {
                return Size;
            }

            public int getType() {
                return Type;
            }

            public int getWidth() {
                return Width;
            }

            public void setCorrelationID(String CorrelationID) {
                this.CorrelationID = CorrelationID;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setExtensionName(String ExtensionName) {
                this.ExtensionName = ExtensionName;
            }

            public void setFileUrl(String FileUrl) {
                this.FileUrl = FileUrl;
            }

            public void setHeight(int Height) {
                this.Height = Height;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            /**
             * Only sets the flag; the entry stays in any list that holds it.
             */
            public void setIsDeleted(boolean IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setSize(int Size) {
                this.Size = Size;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public void setWidth(int Width) {
                this.Width = Width;
            }
        }
    }
}
