/*
 * Models a service-price reply: an error message, a result code and one ResultValueBean holding a
 * price record for a work order. That record combines two price figures, several IDs, an accessory
 * flag, three notification flags and three lists: FeeItems and OtherFeeItems of
 * OtherServiceItem.ServiceItem, and Accessorys of AccessoryItemDetail. The nested AccessorysBean
 * and FeeItemsBean describe single accessory and fee lines, with their prices kept as strings. All
 * classes are plain holders: setters store what they are given and getters return it unchanged,
 * and no totals are computed here.
 */
package com.elneto.esh.domain.workorder;

import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.OtherServiceItem;

import java.util.ArrayList;

public class ServicePriceBean {
    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until setResultValue runs, so callers should check it before reading price fields.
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

        private String ID;
        /**
         * A double that defaults to 0.0; nothing here ties it to the sum of the fee, accessory or
         * other-fee lines.
         */
        private double TotalPrice;
        /**
         * Kept separately from TotalPrice; this class neither subtracts nor compares the two.
         */
        private double FavorablePrice;
        private String WorkOrderID;
        private String WorkProcessID;
        private String ProductCategoryID;
        private String UserID;
        private String OperatorID;
        /**
         * Set independently of Accessorys, so true here does not guarantee a non-null or non-empty
         * list.
         */
        private boolean HasAccessory;
        /**
         * Declared as Object, unlike the String ServiceSpaceID beside it, so readers must check
         * the runtime type before casting.
         */
        private Object ServiceNetworkID;
        private String ServiceSpaceID;
        private String Remark;
        /**
         * Three independent booleans, each false until set.
         */
        private boolean IsEnabledSMS;
        private boolean IsEnabledMail;
        private boolean IsEnabledWeChat;
        /**
         * Declared as ArrayList rather than List, so the setter accepts only ArrayList instances.
         * The stored reference is returned as is, so changes made through the getter alter this
         * bean.
         */
        private ArrayList<OtherServiceItem.ServiceItem> FeeItems;
        /**
         * Null until set, like FeeItems and OtherFeeItems.
         */
        private ArrayList<AccessoryItemDetail> Accessorys;
        /**
         * Has the same element type as FeeItems but is kept as a separate list, so fee lines and
         * other-fee lines never mix unless a caller merges them.
         */
        private ArrayList<OtherServiceItem.ServiceItem> OtherFeeItems;

        public String getID() {
            return ID;
        }

        public double getTotalPrice() {
            return TotalPrice;
        }

        public double getFavorablePrice() {
            return FavorablePrice;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public String getWorkProcessID() {
            return WorkProcessID;
        }

        public String getProductCategoryID() {
            return ProductCategoryID;
        }

        public String getUserID() {
            return UserID;
        }

        public String getOperatorID() {
            return OperatorID;
        }

        public boolean isHasAccessory() {
            return HasAccessory;
        }

        public Object getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getRemark() {
            return Remark;
        }

        public boolean isIsEnabledSMS() {
            return IsEnabledSMS;
        }

        public boolean isIsEnabledMail() {
            return IsEnabledMail;
        }

        public boolean isIsEnabledWeChat() {
            return IsEnabledWeChat;
        }

        /**
         * Returns the stored list itself, or null if none was set, so callers should check for
         * null before iterating.
         */
        public ArrayList<OtherServiceItem.ServiceItem> getFeeItems() {
            return FeeItems;
        }

        public ArrayList<AccessoryItemDetail> getAccessorys() {
            return Accessorys;
        }

        public ArrayList<OtherServiceItem.ServiceItem> getOtherFeeItems() {
            return OtherFeeItems;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setTotalPrice(double TotalPrice) {
            this.TotalPrice = TotalPrice;
        }

        public void setFavorablePrice(double FavorablePrice) {
            this.FavorablePrice = FavorablePrice;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public void setWorkProcessID(String WorkProcessID) {
            this.WorkProcessID = WorkProcessID;
        }

        public void setProductCategoryID(String ProductCategoryID) {
            this.ProductCategoryID = ProductCategoryID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public void setOperatorID(String OperatorID) {
            this.OperatorID = OperatorID;
        }

        public void setHasAccessory(boolean HasAccessory) {
            this.HasAccessory = HasAccessory;
        }

        public void setServiceNetworkID(Object ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setIsEnabledSMS(boolean IsEnabledSMS) {
            this.IsEnabledSMS = IsEnabledSMS;
        }

        public void setIsEnabledMail(boolean IsEnabledMail) {
            this.IsEnabledMail = IsEnabledMail;
        }

        public void setIsEnabledWeChat(boolean IsEnabledWeChat) {
            this.IsEnabledWeChat = IsEnabledWeChat;
        }

        public void setFeeItems(ArrayList<OtherServiceItem.ServiceItem> FeeItems) {
            this.FeeItems = FeeItems;
        }

        public void setAccessorys(ArrayList<AccessoryItemDetail> Accessorys) {
            this.Accessorys = Accessorys;
        }

        /**
         * The parameter is lowercase, so the plain assignment reaches the capitalized field
         * without this.
         */
        public void setOtherFeeItems(ArrayList<OtherServiceItem.ServiceItem> otherFeeItems) {
            OtherFeeItems = otherFeeItems;
        }

        /**
         * Describes one accessory line: its identity, spec, three price strings, counts, unit, a
         * charge code and two flags.
         */
        public static class AccessorysBean {

            private String ID;
            private String Name;
            private String Spec;
            /**
             * Price, NetworkPrice and StaffPrice are strings, so they must be parsed before any
             * arithmetic; for example, "30" times a Count of 2 gives 60 only after conversion.
             */
            private String Price;
            private String NetworkPrice;
            private String StaffPrice;
            private String Type;
            /**
             * BackCount and Count are separate ints, both 0 until set.
             */
            private int BackCount;
            private int Count;
            private String Unit;
            /**
             * An int code rather than a boolean; the values it takes are not defined here.
             */
            private int IsCharge;
            private boolean IsNew;
            /**
             * A lowercase field with getter isIsChecked and setter setIsChecked, holding a checked
             * state that starts false.
             */
            private boolean isChecked;
            private String Code;

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public String getSpec() {
                return Spec;
            }

            public String getPrice() {
                return Price;
            }

            public String getNetworkPrice() {
                return NetworkPrice;
            }

            public String getStaffPrice() {
                return StaffPrice;
            }

            public String getType() {
                return Type;
            }

            public int getBackCount() {
                return BackCount;
            }

            public int getCount() {
                return Count;
            }

            public String getUnit() {
                return Unit;
            }

            public int getIsCharge() {
                return IsCharge;
            }

            public boolean isIsNew() {
                return IsNew;
            }

            public boolean isIsChecked() {
                return isChecked;
            }

            public String getCode() {
                return Code;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setSpec(String Spec) {
                this.Spec = Spec;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public void setNetworkPrice(String NetworkPrice) {
                this.NetworkPrice = NetworkPrice;
            }

            public void setStaffPrice(String StaffPrice) {
                this.StaffPrice = StaffPrice;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public void setBackCount(int BackCount) {
                this.BackCount = BackCount;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public void setIsCharge(int IsCharge) {
                this.IsCharge = IsCharge;
            }

            public void setIsNew(boolean IsNew) {
                this.IsNew = IsNew;
            }

            public void setIsChecked(boolean isChecked) {
                this.isChecked = isChecked;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

        }

        /**
         * Describes one fee line with string prices, a type name plus an untyped TypeId, a count
         * and a charged code.
         */
        public static class FeeItemsBean {

            private String ID;
            private String Name;
            private String Price;
            private String NetworkPrice;
            private String StaffPrice;
            private String Type;
            /**
             * Object-typed, so its runtime type must be checked before use.
             */
            private Object TypeId;
            private int Count;
            /**
             * Named IsCharged here but IsCharge in AccessorysBean; both are int codes with no
             * meanings defined in this file.
             */
            private int IsCharged;
            /**
             * False until setIsChecked is called.
             */
            private boolean isChecked;

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public String getPrice() {
                return Price;
            }

            public String getNetworkPrice() {
                return NetworkPrice;
            }

            public String getStaffPrice() {
                return StaffPrice;
            }

            public String getType() {
                return Type;
            }

            public Object getTypeId() {
                return TypeId;
            }

            public int getCount() {
                return Count;
            }

            public int getIsCharged() {
                return IsCharged;
            }

            public boolean isIsChecked() {
                return isChecked;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public void setNetworkPrice(String NetworkPrice) {
                this.NetworkPrice = NetworkPrice;
            }

            public void setStaffPrice(String StaffPrice) {
                this.StaffPrice = StaffPrice;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public void setTypeId(Object TypeId) {
                this.TypeId = TypeId;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public void setIsCharged(int IsCharged) {
                this.IsCharged = IsCharged;
            }

            public void setIsChecked(boolean isChecked) {
                this.isChecked = isChecked;
            }
        }
    }
}
