/*
 * Models the response for a created allocation: an error message, an int result code and one
 * ResultValueBean holding the allocation itself. ResultValueBean mirrors AllocationBean but gives
 * concrete types to the fields AllocationBean keeps as Object. Accessory details become
 * AccessoryItemDetail entries, product details become ProductNewBean.ResultValueBean.Bean entries
 * and other actions become CeShiBean entries. The ids and the next-action name become Strings, and
 * WorkOrderID is added. AccessoryDetailsBean, nested inside ResultValueBean, holds accessory item
 * data such as brand, code, counts, prices, unit and flags. All classes are plain getter and
 * setter beans with no validation or derived values.
 */
package com.elneto.esh.domain.allocation;

import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.domain.CeShiBean;
import com.elneto.esh.domain.workorder.ProductNewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * ResultValue is a single object here, not a list as in CustomerProductFileResult. It is null
 * until setResultValue runs, so callers must check it before reading its fields.
 */
public class AllocationCreateBean {

    private String ErrorMsg;
    /**
     * An unset code reads as 0, the int default.
     */
    private int ResultCode;
    private ResultValueBean ResultValue;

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

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * A static nested class, so it holds no reference to an enclosing AllocationCreateBean and can
     * be built and filled on its own.
     */
    public static class ResultValueBean {

        /**
         * Declared as ArrayList rather than List, so only an ArrayList or a subclass of it can be
         * stored. The setter keeps the caller's list, so later edits to that list show through the
         * getter.
         */
        private ArrayList<AccessoryItemDetail> AccessoryDetails;
        private String AuditMsg;
        private String ConfirmedMsg;
        private String CreateTime;
        private String ID;
        private boolean IsAllowed;
        private boolean IsConfirmed;
        private boolean IsReviewAudit;
        private int NextAction;
        private String NextActionName;
        private String Number;
        /**
         * A List of CeShiBean, whereas AllocationBean types the same field as Object.
         */
        private List<CeShiBean> OtherAction;
        /**
         * Its elements are the nested Bean type of ProductNewBean.ResultValueBean. Like
         * AccessoryDetails, the list is stored and returned by reference and is null until set.
         */
        private ArrayList<ProductNewBean.ResultValueBean.Bean> ProductDetails;
        private int ProductType;
        private String Remark;
        private String RequestNetworkID;
        private String RequestNetworkName;
        private String ReviewAuditMsg;
        private String ServiceNetworkID;
        private String ServiceSpaceID;
        private int State;
        private String TargetNetworkID;
        private String TargetNetworkName;
        private int Type;
        private String TypeName;
        private String UserID;
        /**
         * AllocationBean has no matching field, so that class cannot carry this id.
         */
        private String WorkOrderID;

        /**
         * Returns the stored list itself, or null if it was never set. A caller that adds or
         * removes items changes this bean's contents.
         */
        public ArrayList<AccessoryItemDetail> getAccessoryDetails() {
            return AccessoryDetails;
        }

        public void setAccessoryDetails(ArrayList<AccessoryItemDetail> AccessoryDetails) {
            this.AccessoryDetails = AccessoryDetails;
        }

        public String getAuditMsg() {
            return AuditMsg;
        }

        public void setAuditMsg(String AuditMsg) {
            this.AuditMsg = AuditMsg;
        }

        public String getConfirmedMsg() {
            return ConfirmedMsg;
        }

        public void setConfirmedMsg(String ConfirmedMsg) {
            this.ConfirmedMsg = ConfirmedMsg;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public boolean isIsAllowed() {
            return IsAllowed;
        }

        public void setIsAllowed(boolean IsAllowed) {
            this.IsAllowed = IsAllowed;
        }

        public boolean isIsConfirmed() {
            return IsConfirmed;
        }

        public void setIsConfirmed(boolean IsConfirmed) {
            this.IsConfirmed = IsConfirmed;
        }

        public boolean isIsReviewAudit() {
            return IsReviewAudit;
        }

        public void setIsReviewAudit(boolean IsReviewAudit) {
            this.IsReviewAudit = IsReviewAudit;
        }

        /**
         * NextAction stays an int code while NextActionName is a String here. The two are set
         * separately, and nothing checks that they match.
         */
        public int getNextAction() {
            return NextAction;
        }

        public void setNextAction(int NextAction) {
            this.NextAction = NextAction;
        }

        public String getNextActionName() {
            return NextActionName;
        }

        public void setNextActionName(String NextActionName) {
            this.NextActionName = NextActionName;
        }

        public String getNumber() {
            return Number;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public List<CeShiBean> getOtherAction() {
            return OtherAction;
        }

        public void setOtherAction(List<CeShiBean> OtherAction) {
            this.OtherAction = OtherAction;
        }

        public ArrayList<ProductNewBean.ResultValueBean.Bean> getProductDetails() {
            return ProductDetails;
        }

        public void setProductDetails(ArrayList<ProductNewBean.ResultValueBean.Bean> ProductDetails) {
            this.ProductDetails = ProductDetails;
        }

        public int getProductType() {
            return ProductType;
        }

        public void setProductType(int ProductType) {
            this.ProductType = ProductType;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getRequestNetworkID() {
            return RequestNetworkID;
        }

        public void setRequestNetworkID(String RequestNetworkID) {
            this.RequestNetworkID = RequestNetworkID;
        }

        public String getRequestNetworkName() {
            return RequestNetworkName;
        }

        public void setRequestNetworkName(String RequestNetworkName) {
            this.RequestNetworkName = RequestNetworkName;
        }

        public String getReviewAuditMsg() {
            return ReviewAuditMsg;
        }

        public void setReviewAuditMsg(String ReviewAuditMsg) {
            this.ReviewAuditMsg = ReviewAuditMsg;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        /**
         * This class holds only the numeric State, without the StateName and StateClass that
         * AllocationBean carries.
         */
        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getTargetNetworkID() {
            return TargetNetworkID;
        }

        public void setTargetNetworkID(String TargetNetworkID) {
            this.TargetNetworkID = TargetNetworkID;
        }

        public String getTargetNetworkName() {
            return TargetNetworkName;
        }

        public void setTargetNetworkName(String TargetNetworkName) {
            this.TargetNetworkName = TargetNetworkName;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public String getUserID() {
            return UserID;
        }

        /**
         * Takes a String, where AllocationBean.setUserID takes an Object.
         */
        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        /**
         * Nested static inside ResultValueBean, so it is referred to as
         * AllocationCreateBean.ResultValueBean.AccessoryDetailsBean. ResultValueBean's own
         * AccessoryDetails list holds AccessoryItemDetail, not this type.
         */
        public static class AccessoryDetailsBean {

            /**
             * Count and BackCount are independent ints. Neither setter checks the sign or compares
             * the two, so, for example, Count 2 with BackCount 5 is stored as given.
             */
            private int BackCount;
            private String Brand;
            private String Code;
            private int Count;
            /**
             * The four prices, CustomerPrice, NetworkPrice, Price and StaffPrice, are Strings. Any
             * sum or comparison needs parsing, and a non-numeric text is kept without error.
             */
            private String CustomerPrice;
            private String ID;
            private String ImgUrl;
            /**
             * IsCharge is an int while IsNew is a boolean. IsCharge can therefore hold any
             * integer, and its accessors are get and set rather than is and set.
             */
            private int IsCharge;
            private boolean IsNew;
            private String Name;
            private String NetworkPrice;
            private String Price;
            private String Spec;
            private String StaffPrice;
            private String Type;
            private String Unit;
            /**
             * The only field here that starts in lower case. Its accessors are still named
             * isIsChecked and setIsChecked, matching the other boolean flags.
             */
            private boolean isChecked;

            public int getBackCount() {
                return BackCount;
            }

            public void setBackCount(int BackCount) {
                this.BackCount = BackCount;
            }

            public String getBrand() {
                return Brand;
            }

            public void setBrand(String Brand) {
                this.Brand = Brand;
            }

            public String getCode() {
                return Code;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public String getCustomerPrice() {
                return CustomerPrice;
            }

            public void setCustomerPrice(String CustomerPrice) {
                this.CustomerPrice = CustomerPrice;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public int getIsCharge() {
                return IsCharge;
            }

            public void setIsCharge(int IsCharge) {
                this.IsCharge = IsCharge;
            }

            public boolean isIsNew() {
                return IsNew;
            }

            public void setIsNew(boolean IsNew) {
                this.IsNew = IsNew;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getNetworkPrice() {
                return NetworkPrice;
            }

            public void setNetworkPrice(String NetworkPrice) {
                this.NetworkPrice = NetworkPrice;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public String getSpec() {
                return Spec;
            }

            public void setSpec(String Spec) {
                this.Spec = Spec;
            }

            public String getStaffPrice() {
                return StaffPrice;
            }

            public void setStaffPrice(String StaffPrice) {
                this.StaffPrice = StaffPrice;
            }

            public String getType() {
                return Type;
            }

            /**
             * Type is a String here, whereas ResultValueBean.Type is an int.
             */
            public void setType(String Type) {
                this.Type = Type;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public boolean isIsChecked() {
                return isChecked;
            }

            /**
             * Assigns without the this prefix because the parameter is named checked, so nothing
             * shadows the field.
             */
            public void setIsChecked(boolean checked) {
                isChecked = checked;
            }
        }

    }
}
