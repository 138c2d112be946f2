/*
 * Wraps a result code, an error message and a single service record. The record carries the same
 * order, customer, fee item and goods fields as the list entries of CustomerShopServiceBean. It
 * adds a category name and a typed list of OtherServiceItem.ServiceItem entries. Accessors only
 * store and return values; the time strings are not parsed and the three counts are not checked
 * against each other.
 */
package com.elneto.esh.domain.application.customer.customer;

import com.elneto.esh.domain.common.OtherServiceItem;

import java.io.Serializable;
import java.util.List;

/**
 * The envelope is not Serializable; only its nested record is.
 */
public class CustomerShopServiceDetailBean {

    /**
     * Null until set, so callers must check it before reading any record field.
     */
    private ResultValueBean ResultValue;
    private int ResultCode;
    private String ErrorMsg;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setResultValue(ResultValueBean resultValue) {
        ResultValue = resultValue;
    }

    /**
     * Java serialization of a record also serializes FeeItemList. It succeeds only when that list
     * and each ServiceItem in it are serializable; otherwise a NotSerializableException is thrown.
     */
    public static class ResultValueBean implements Serializable {

        private String ID;
        private String CustomerID;
        private String OrderID;
        private String OrderNumber;
        /**
         * Count, UsedCount and EnabledCount are independent ints that default to 0. For example,
         * Count 5 with UsedCount 2 does not set EnabledCount to 3.
         */
        private int Count;
        private int UsedCount;
        private int EnabledCount;
        private String StartTime;
        private String EndTime;
        /**
         * IsValid defaults to false and is not derived from StartTime or EndTime; its accessor
         * isIsValid maps to the JavaBeans property isValid.
         */
        private boolean IsValid;
        private String CreateTime;
        private String ServiceSpaceID;
        private String FeeItemName;
        private String FeeItemID;
        private String CustomerName;
        private String Address;
        /**
         * CategoryName exists only on this detail record; the list entries of
         * CustomerShopServiceBean have no such field.
         */
        private String CategoryName;
        private String Area;
        private String GoodsID;
        private String GoodsName;

        /**
         * Typed here as a list of ServiceItem, whereas the list entries hold FeeItemList as
         * Object. Values moved between the two need a cast or conversion.
         */
        private List<OtherServiceItem.ServiceItem> FeeItemList;

        public List<OtherServiceItem.ServiceItem> getFeeItemList() {
            return FeeItemList;
        }

        /**
         * Stores the caller's list itself, so later additions or removals by the caller show up
         * through getFeeItemList.
         */
        public void setFeeItemList(List<OtherServiceItem.ServiceItem> feeItemList) {
            FeeItemList = feeItemList;
        }

        public String getID() {
            return ID;
        }

        /**
         * Parameters here share the field names, so the assignment must go through this to reach
         * the field rather than the parameter.
         */
        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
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

        public String getFeeItemName() {
            return FeeItemName;
        }

        public void setFeeItemName(String FeeItemName) {
            this.FeeItemName = FeeItemName;
        }

        public String getFeeItemID() {
            return FeeItemID;
        }

        public void setFeeItemID(String FeeItemID) {
            this.FeeItemID = FeeItemID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public String getAddress() {
            return Address;
        }

        /**
         * From here on, setters assign without this because their parameters start lowercase and
         * do not shadow the capitalized fields.
         */
        public void setAddress(String address) {
            Address = address;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String categoryName) {
            CategoryName = categoryName;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String area) {
            Area = area;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String goodsName) {
            GoodsName = goodsName;
        }

        public String getGoodsID() {
            return GoodsID;
        }

        public void setGoodsID(String goodsID) {
            GoodsID = goodsID;
        }
    }
}
