/*
 * Holds one call-center order query result as plain mutable objects. The outer record has an error
 * message, an integer result code and a list of orders. Each order carries a list of line items,
 * and each line item carries a list of fee items. Nothing here computes, validates or links
 * values: every getter returns its field as stored and every setter overwrites it. Lists handed to
 * setters are kept by reference, so the caller and the bean share them. Each nested class is
 * static with the implicit no-argument constructor, so each level can be built on its own and in
 * any order.
 */
package com.elneto.esh.domain.application.customerservice.shoporder;

import java.util.List;

/**
 * Top level of the result. Until a setter runs, ErrorMsg and ResultValue are null and ResultCode
 * is 0, so a caller cannot tell an unset code from an explicit 0.
 */
public class CallCenterOrderBean {

    private String ErrorMsg;
    /**
     * No meaning is attached to particular codes here; the value is stored and returned unchanged
     * and is never checked against ErrorMsg.
     */
    private int ResultCode;
    /**
     * May be null (never set) or empty, so readers should handle both cases before iterating.
     */
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through it
     * changes what this bean holds.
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

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getResultValue; passing null clears it.
     */
    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * One order record. Display names sit beside their numeric codes: StateName beside State,
     * PayTypeName beside PayType, ChannelName beside Channel, InvoiceStateName beside InvoiceState
     * and IsOnlinePayName beside IsOnlinePay. No code keeps each pair in step, so whoever fills
     * the bean must set both.
     */
    public static class ResultValueBean {

        private String ID;
        private String Number;
        private String StateName;
        private String StateClass;
        /**
         * Setting State to a new value leaves StateName and StateClass as they were.
         */
        private int State;
        private String ContactName;
        private String ContactTelephone;
        private String ServiceSpaceID;
        private String Remark;
        private String SaledName;
        private String SaledID;
        private String CreateID;
        private String CreateName;
        /**
         * Independent of Details: this can be true while Details is null or empty, and false while
         * Details has entries.
         */
        private boolean IsHasSub;
        private int Type;
        private int PayType;
        private int Channel;
        private String MemberID;
        private boolean IsOnlinePay;
        private String Area;
        private String Address;
        /**
         * The four amounts are stored separately and are never derived from one another here. For
         * example, setting ChargeAmount to 100.0 and DiscountAmount to 10.0 leaves Amount and
         * PayAmount at 0.0 until they are set themselves. They are doubles, so any sums a caller
         * forms follow binary floating-point rounding.
         */
        private double ChargeAmount;
        private double DiscountAmount;
        private double Amount;
        private double PayAmount;
        /**
         * Both times are kept as raw strings with no format parsed or checked, so comparing or
         * ordering them requires the caller to parse them.
         */
        private String PaySuccessTime;
        private String CreateTime;
        /**
         * Not tied to Details: it is neither counted from the list nor summed from the line items'
         * Count values.
         */
        private int GoodsCount;
        private boolean IsSaled;
        private String CustomerName;
        private boolean IsCustomerVisible;
        private String ChannelName;
        private String GoodsTypeName;
        private String PayTypeName;
        private String IsOnlinePayName;
        private int InvoiceState;
        private String TradeNo;
        private String InvoiceStateName;
        /**
         * Line items of this order; null until set, and shared by reference with whatever list
         * setDetails received.
         */
        private List<DetailsBean> Details;
        /**
         * Typed Object, so any value can be stored here. A reader must check the runtime type
         * before casting, since a cast to the wrong type throws ClassCastException.
         */
        private Object ContactID;
        /**
         * Unlike ContactID, kept as a String.
         */
        private String CustomerID;

        /**
         * Also typed Object, so the same casting rule as for ContactID applies.
         */
        private Object ServiceNetworkID;

        public String getID() {
            return ID;
        }

        public String getNumber() {
            return Number;
        }

        public String getStateName() {
            return StateName;
        }

        public String getStateClass() {
            return StateClass;
        }

        public int getState() {
            return State;
        }

        public String getContactName() {
            return ContactName;
        }

        public String getContactTelephone() {
            return ContactTelephone;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getRemark() {
            return Remark;
        }

        public String getSaledName() {
            return SaledName;
        }

        public String getSaledID() {
            return SaledID;
        }

        public String getCreateID() {
            return CreateID;
        }

        public String getCreateName() {
            return CreateName;
        }

        /**
         * Named isIsHasSub so that, under JavaBeans naming, it pairs with setIsHasSub as one
         * boolean property called isHasSub. Renaming only one of the two breaks that pairing; the
         * other is* getters below follow the same pattern.
         */
        public boolean isIsHasSub() {
            return IsHasSub;
        }

        public int getType() {
            return Type;
        }

        public int getPayType() {
            return PayType;
        }

        public int getChannel() {
            return Channel;
        }

        public String getMemberID() {
            return MemberID;
        }

        public boolean isIsOnlinePay() {
            return IsOnlinePay;
        }

        public String getArea() {
            return Area;
        }

        public String getAddress() {
            return Address;
        }

        public double getChargeAmount() {
            return ChargeAmount;
        }

        public double getDiscountAmount() {
            return DiscountAmount;
        }

        public double getAmount() {
            return Amount;
        }

        public double getPayAmount() {
            return PayAmount;
        }

        public String getPaySuccessTime() {
            return PaySuccessTime;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public int getGoodsCount() {
            return GoodsCount;
        }

        public boolean isIsSaled() {
            return IsSaled;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public boolean isIsCustomerVisible() {
            return IsCustomerVisible;
        }

        public String getChannelName() {
            return ChannelName;
        }

        public String getGoodsTypeName() {
            return GoodsTypeName;
        }

        public String getPayTypeName() {
            return PayTypeName;
        }

        public String getIsOnlinePayName() {
            return IsOnlinePayName;
        }

        public int getInvoiceState() {
            return InvoiceState;
        }

        public String getTradeNo() {
            return TradeNo;
        }

        public String getInvoiceStateName() {
            return InvoiceStateName;
        }

        public List<DetailsBean> getDetails() {
            return Details;
        }

        /**
         * Returns whatever object was stored, or null; the static type gives no guarantee about
         * its class.
         */
        public Object getContactID() {
            return ContactID;
        }

        public String getCustomerID() {
            return CustomerID;
        }



        public Object getServiceNetworkID() {
            return ServiceNetworkID;
        }


        /**
         * Plain overwrite; nothing here checks that ID values are unique across the orders in
         * ResultValue.
         */
        public void setID(String ID) {
            this.ID = ID;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        public void setStateClass(String StateClass) {
            this.StateClass = StateClass;
        }

        public void setState(int State) {
            this.State = State;
        }

        public void setContactName(String ContactName) {
            this.ContactName = ContactName;
        }

        public void setContactTelephone(String ContactTelephone) {
            this.ContactTelephone = ContactTelephone;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setSaledName(String SaledName) {
            this.SaledName = SaledName;
        }

        public void setSaledID(String SaledID) {
            this.SaledID = SaledID;
        }

        public void setCreateID(String CreateID) {
            this.CreateID = CreateID;
        }

        public void setCreateName(String CreateName) {
            this.CreateName = CreateName;
        }

        public void setIsHasSub(boolean IsHasSub) {
            this.IsHasSub = IsHasSub;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setPayType(int PayType) {
            this.PayType = PayType;
        }

        public void setChannel(int Channel) {
            this.Channel = Channel;
        }

        public void setMemberID(String MemberID) {
            this.MemberID = MemberID;
        }

        public void setIsOnlinePay(boolean IsOnlinePay) {
            this.IsOnlinePay = IsOnlinePay;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setChargeAmount(double ChargeAmount) {
            this.ChargeAmount = ChargeAmount;
        }

        public void setDiscountAmount(double DiscountAmount) {
            this.DiscountAmount = DiscountAmount;
        }

        /**
         * Plain assignment: the value is not checked against ChargeAmount, DiscountAmount or
         * PayAmount, and negative values are accepted.
         */
        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public void setPayAmount(double PayAmount) {
            this.PayAmount = PayAmount;
        }

        public void setPaySuccessTime(String PaySuccessTime) {
            this.PaySuccessTime = PaySuccessTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setGoodsCount(int GoodsCount) {
            this.GoodsCount = GoodsCount;
        }

        public void setIsSaled(boolean IsSaled) {
            this.IsSaled = IsSaled;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public void setIsCustomerVisible(boolean IsCustomerVisible) {
            this.IsCustomerVisible = IsCustomerVisible;
        }

        public void setChannelName(String ChannelName) {
            this.ChannelName = ChannelName;
        }

        public void setGoodsTypeName(String GoodsTypeName) {
            this.GoodsTypeName = GoodsTypeName;
        }

        public void setPayTypeName(String PayTypeName) {
            this.PayTypeName = PayTypeName;
        }

        public void setIsOnlinePayName(String IsOnlinePayName) {
            this.IsOnlinePayName = IsOnlinePayName;
        }

        public void setInvoiceState(int InvoiceState) {
            this.InvoiceState = InvoiceState;
        }

        public void setTradeNo(String TradeNo) {
            this.TradeNo = TradeNo;
        }

        public void setInvoiceStateName(String InvoiceStateName) {
            this.InvoiceStateName = InvoiceStateName;
        }

        /**
         * Stores the reference as given without copying the list, and does not update GoodsCount
         * or IsHasSub to match it.
         */
        public void setDetails(List<DetailsBean> Details) {
            this.Details = Details;
        }

        public void setContactID(Object ContactID) {
            this.ContactID = ContactID;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }



        /**
         * Accepts any object, including null.
         */
        public void setServiceNetworkID(Object ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        /**
         * One line item of an order. OrderID is a plain string that is not checked against the ID
         * of the ResultValueBean holding this item, so the two can disagree.
         */
        public static class DetailsBean {

            private String OrderID;
            private String ID;
            private int Type;
            private String TypeName;
            private String GoodsID;
            private String Number;
            private String Name;
            private String Description;
            /**
             * Price, Count and Amount are independent fields. Setting Price to 2.5 and Count to 4
             * leaves Amount at 0.0, not 10.0, until setAmount is called.
             */
            private double Price;
            private int Count;
            private double Amount;
            private String PreImg;
            /**
             * Stored as an int; no unit or range is applied here.
             */
            private int LimitTime;
            /**
             * A String here but Object in FeeItemListBean. Copying the value down a level needs no
             * conversion, but reading it back up needs a type check.
             */
            private String ServiceSpaceID;
            /**
             * Typed Object despite the list-like name. No element type is fixed, so readers must
             * inspect the runtime class.
             */
            private Object AccessoryList;
            /**
             * Declared as List<?>, so elements come back only as Object, and through this
             * reference only null can be added without an unchecked cast.
             */
            private List<?> ButtonList;
            /**
             * Fee items for this line; null until set and shared by reference with the list passed
             * to setFeeItemList.
             */
            private List<FeeItemListBean> FeeItemList;

            public String getOrderID() {
                return OrderID;
            }

            public String getID() {
                return ID;
            }

            public int getType() {
                return Type;
            }

            public String getTypeName() {
                return TypeName;
            }

            public String getGoodsID() {
                return GoodsID;
            }

            public String getNumber() {
                return Number;
            }

            public String getName() {
                return Name;
            }

            public String getDescription() {
                return Description;
            }

            public double getPrice() {
                return Price;
            }

            public int getCount() {
                return Count;
            }

            public double getAmount() {
                return Amount;
            }

            public String getPreImg() {
                return PreImg;
            }

            public int getLimitTime() {
                return LimitTime;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public Object getAccessoryList() {
                return AccessoryList;
            }

            /**
             * Returns the stored wildcard list itself; callers do not know its element type.
             */
            public List<?> getButtonList() {
                return ButtonList;
            }

            public List<FeeItemListBean> getFeeItemList() {
                return FeeItemList;
            }

            public void setOrderID(String OrderID) {
                this.OrderID = OrderID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public void setTypeName(String TypeName) {
                this.TypeName = TypeName;
            }

            public void setGoodsID(String GoodsID) {
                this.GoodsID = GoodsID;
            }

            public void setNumber(String Number) {
                this.Number = Number;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            /**
             * Stores the given total without comparing it to Price times Count.
             */
            public void setAmount(double Amount) {
                this.Amount = Amount;
            }

            public void setPreImg(String PreImg) {
                this.PreImg = PreImg;
            }

            public void setLimitTime(int LimitTime) {
                this.LimitTime = LimitTime;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setAccessoryList(Object AccessoryList) {
                this.AccessoryList = AccessoryList;
            }

            /**
             * Any List can be passed, whatever its element type, because the parameter is List<?>.
             */
            public void setButtonList(List<?> ButtonList) {
                this.ButtonList = ButtonList;
            }

            public void setFeeItemList(List<FeeItemListBean> FeeItemList) {
                this.FeeItemList = FeeItemList;
            }

            /**
             * One fee item under a line item. Several fields are typed Object, so their content is
             * not constrained here, and no link is kept between the count fields and Amount.
             */
            public static class FeeItemListBean {
                private String ID;
                private String Name;
                private boolean IsCharged;
                /**
                 * Count and EnabledCount are separate ints, and nothing here keeps EnabledCount at
                 * or below Count.
                 */
                private int Count;
                private double Amount;
                private Object CategoryID;
                private Object CategoryName;
                /**
                 * The three prices are typed Object, unlike the double Amount. A caller comparing
                 * or summing them must first check and convert their runtime types.
                 */
                private Object NetworkPrice;
                private Object StaffPrice;
                private Object CustomerPrice;
                private int EnabledCount;
                private Object Description;
                private Object ServiceSpaceID;

                public String getID() {
                    return ID;
                }

                public String getName() {
                    return Name;
                }

                /**
                 * Returns the stored flag, or false if it was never set; changing it does not
                 * alter Amount.
                 */
                public boolean isIsCharged() {
                    return IsCharged;
                }

                public int getCount() {
                    return Count;
                }

                public double getAmount() {
                    return Amount;
                }

                public Object getCategoryID() {
                    return CategoryID;
                }

                public Object getCategoryName() {
                    return CategoryName;
                }

                public Object getNetworkPrice() {
                    return NetworkPrice;
                }

                public Object getStaffPrice() {
                    return StaffPrice;
                }

                public Object getCustomerPrice() {
                    return CustomerPrice;
                }

                public int getEnabledCount() {
                    return EnabledCount;
                }

                public Object getDescription() {
                    return Description;
                }

                public Object getServiceSpaceID() {
                    return ServiceSpaceID;
                }

                /**
                 * No uniqueness check, so two fee items in one list may share an ID.
                 */
                public void setID(String ID) {
                    this.ID = ID;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                /**
                 * Only the flag changes; Amount and Count stay as they were.
                 */
                public void setIsCharged(boolean IsCharged) {
                    this.IsCharged = IsCharged;
                }

                public void setCount(int Count) {
                    this.Count = Count;
                }

                public void setAmount(double Amount) {
                    this.Amount = Amount;
                }

                public void setCategoryID(Object CategoryID) {
                    this.CategoryID = CategoryID;
                }

                public void setCategoryName(Object CategoryName) {
                    this.CategoryName = CategoryName;
                }

                public void setNetworkPrice(Object NetworkPrice) {
                    this.NetworkPrice = NetworkPrice;
                }

                public void setStaffPrice(Object StaffPrice) {
                    this.StaffPrice = StaffPrice;
                }

                public void setCustomerPrice(Object CustomerPrice) {
                    this.CustomerPrice = CustomerPrice;
                }

                /**
                 * No bounds check: any int is stored, including a negative value or one above
                 * Count.
                 */
                public void setEnabledCount(int EnabledCount) {
                    this.EnabledCount = EnabledCount;
                }

                public void setDescription(Object Description) {
                    this.Description = Description;
                }

                /**
                 * Accepts any object, so a String taken from DetailsBean.getServiceSpaceID can be
                 * stored directly.
                 */
                public void setServiceSpaceID(Object ServiceSpaceID) {
                    this.ServiceSpaceID = ServiceSpaceID;
                }
            }
        }
    }
}
