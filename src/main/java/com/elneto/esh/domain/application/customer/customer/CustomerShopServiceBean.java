/*
 * Wraps a result code, an error message and a list of service records. Each record ties an order,
 * a customer, and a fee item or goods to three counts and a start/end time. Every field has a
 * getter and setter that store the value as given, and the class does no parsing, totalling or
 * validation. Counts default to 0, IsValid to false and every reference to null when never set.
 */
package com.elneto.esh.domain.application.customer.customer;

import java.util.List;

/**
 * Unlike CustomerShopServiceDetailBean's record, neither this class nor its nested record
 * implements Serializable.
 */
public class CustomerShopServiceBean {

    private int ResultCode;
    private String ErrorMsg;
    /**
     * Null until setResultValue is called; the list is kept by reference, not copied.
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

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setResultValue(List<ResultValueBean> resultValue) {
        ResultValue = resultValue;
    }

    /**
     * Most setters take parameters named exactly like their fields and so must assign through
     * this; without it the assignment would only overwrite the parameter and leave the field
     * unchanged.
     */
    public static class ResultValueBean {

        private String ID;
        private String Address;
        private String OrderID;
        private String OrderNumber;
        private String CustomerID;
        private String CustomerName;
        private String FeeItemID;
        private String FeeItemName;
        private String Area;
        /**
         * Count, UsedCount and EnabledCount are set separately and never reconciled. For example,
         * setting Count to 10 and UsedCount to 3 leaves EnabledCount at its previous value, 0 if
         * never set, rather than 7.
         */
        private int Count;
        private int UsedCount;
        private int EnabledCount;
        /**
         * StartTime and EndTime are kept as strings with no parsing or ordering check, so an
         * EndTime earlier than StartTime is stored as is.
         */
        private String StartTime;
        private String EndTime;
        /**
         * IsValid is stored independently of the dates and is never recomputed from EndTime.
         */
        private boolean IsValid;
        private String CreateTime;
        private String ServiceSpaceID;
        private String GoodsID;
        private String GoodsName;
        /**
         * FeeItemList is typed Object here, so whatever structure it holds must be type-checked
         * before use. The detail bean declares the same name as a typed list.
         */
        private Object FeeItemList;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getOrderID() {
            return OrderID;
        }

        public void setOrderID(String OrderID) {
            this.OrderID = OrderID;
        }

        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String OrderNumber) {
            this.OrderNumber = OrderNumber;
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

        public String getFeeItemID() {
            return FeeItemID;
        }

        public void setFeeItemID(String FeeItemID) {
            this.FeeItemID = FeeItemID;
        }

        public String getFeeItemName() {
            return FeeItemName;
        }

        public void setFeeItemName(String FeeItemName) {
            this.FeeItemName = FeeItemName;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public int getUsedCount() {
            return UsedCount;
        }

        public void setUsedCount(int UsedCount) {
            this.UsedCount = UsedCount;
        }

        public int getEnabledCount() {
            return EnabledCount;
        }

        public void setEnabledCount(int EnabledCount) {
            this.EnabledCount = EnabledCount;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        /**
         * The is prefix plus the field name yields isIsValid, which JavaBeans reads as the
         * property isValid.
         */
        public boolean isIsValid() {
            return IsValid;
        }

        public void setIsValid(boolean IsValid) {
            this.IsValid = IsValid;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public Object getFeeItemList() {
            return FeeItemList;
        }

        public void setFeeItemList(Object FeeItemList) {
            this.FeeItemList = FeeItemList;
        }

        public String getGoodsID() {
            return GoodsID;
        }

        /**
         * These two setters assign without this because their lowercase parameters do not shadow
         * the capitalized fields.
         */
        public void setGoodsID(String goodsID) {
            GoodsID = goodsID;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String goodsName) {
            GoodsName = goodsName;
        }
    }
}
