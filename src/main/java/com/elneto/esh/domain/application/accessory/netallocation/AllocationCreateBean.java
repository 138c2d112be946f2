/*
 * Models the reply for a network allocation order. An error message and an integer result code
 * wrap a ResultValueBean holding the full order. Unlike AllocationBean, its fields carry concrete
 * types: AccessoryDetails is an ArrayList of AccessoryItemDetail, ProductDetails an ArrayList of
 * ProductNewBean.ResultValueBean.Bean, OtherAction a List of CeShiBean, and the ids are strings.
 * The order also names the receiving warehouse and a work order id. AccessoryDetailsBean is a
 * nested item type with string prices and unit, and every member is a plain field behind getters
 * and setters that store what they are given.
 */
package com.elneto.esh.domain.application.accessory.netallocation;

import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.domain.workorder.ProductNewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 网点调拨
 */
public class AllocationCreateBean {

    /**
     * ResultCode is a primitive int that reads 0 when never set, while ResultValue stays null.
     * Nothing here checks the message, code and value against each other.
     */
    private String ErrorMsg;
    private int ResultCode;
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

    /**
     * Static nested, so it is created on its own and attached with setResultValue. Its fields
     * start as null, 0 or false.
     */
    public static class ResultValueBean {


        /**
         * Declared as ArrayList, not List, so setAccessoryDetails only accepts an ArrayList or
         * subclass. getAccessoryDetails hands back that same list, letting a caller use ArrayList
         * methods without a cast.
         */
        private ArrayList<AccessoryItemDetail> AccessoryDetails;
        private String AuditMsg;//审核结果信息
        private String ConfirmedMsg;//调拨确认结果信息
        private String CreateTime;//调拨单的创建时间
        private String ID;
        /**
         * IsAllowed, IsConfirmed and IsReviewAudit start false and are read through isIsAllowed,
         * isIsConfirmed and isIsReviewAudit.
         */
        private boolean IsAllowed;//当前用户是否允许确认调拨
        private boolean IsConfirmed;//是否确认
        private boolean IsReviewAudit;//是否是发起网点审核后那次操作按钮的展现
        /**
         * The int code paired with NextActionName. The two are set separately and nothing keeps
         * them in step.
         */
        private int NextAction;
        private String NextActionName;//下一步操作名称
        private String Number;
        /**
         * Declared as List while the two detail lists are ArrayList, so any List implementation
         * can be set here.
         */
        private List<CeShiBean> OtherAction;
        /**
         * The element type is ProductNewBean.ResultValueBean.Bean, so product lines share their
         * shape with that class rather than with AccessoryDetailsBean.
         */
        private ArrayList<ProductNewBean.ResultValueBean.Bean> ProductDetails;
        private int ProductType;
        private String Remark;
        private String RequestNetworkID;//发起网点Id
        private String RequestNetworkName;//发起网点名称
        private String ReviewAuditMsg;//网点调拨审核结果信息
        private String ServiceNetworkID;
        private String ServiceSpaceID;
        /**
         * State and Type are ints with no range check. TypeName is a separate label and is not
         * derived from Type.
         */
        private int State;
        private String TargetNetworkID;//目标网点Id
        private String TargetNetworkName;//目标网点名称
        private int Type;
        private String TypeName;
        private String UserID;
        private String WarehouseID;//调入仓库Id
        private String WarehouseName;//调入仓库名称
        private String WorkOrderID;//工单id


        public ArrayList<AccessoryItemDetail> getAccessoryDetails() {
            return AccessoryDetails;
        }

        public String getAuditMsg() {
            return AuditMsg;
        }

        public String getConfirmedMsg() {
            return ConfirmedMsg;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getID() {
            return ID;
        }

        public int getNextAction() {
            return NextAction;
        }

        public String getNextActionName() {
            return NextActionName;
        }

        public String getNumber() {
            return Number;
        }

        public List<CeShiBean> getOtherAction() {
            return OtherAction;
        }

        public ArrayList<ProductNewBean.ResultValueBean.Bean> getProductDetails() {
            return ProductDetails;
        }

        public int getProductType() {
            return ProductType;
        }

        public String getRemark() {
            return Remark;
        }

        public String getRequestNetworkID() {
            return RequestNetworkID;
        }

        public String getRequestNetworkName() {
            return RequestNetworkName;
        }

        public String getReviewAuditMsg() {
            return ReviewAuditMsg;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public int getState() {
            return State;
        }

        public String getTargetNetworkID() {
            return TargetNetworkID;
        }

        public String getTargetNetworkName() {
            return TargetNetworkName;
        }

        public int getType() {
            return Type;
        }

        public String getTypeName() {
            return TypeName;
        }

        public String getUserID() {
            return UserID;
        }

        public String getWarehouseID() {
            return WarehouseID;
        }

        public String getWarehouseName() {
            return WarehouseName;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public boolean isIsAllowed() {
            return IsAllowed;
        }

        public boolean isIsConfirmed() {
            return IsConfirmed;
        }

        public boolean isIsReviewAudit() {
            return IsReviewAudit;
        }

        /**
         * Stores the reference given, so later edits to the caller's list appear through
         * getAccessoryDetails, and the reverse.
         */
        public void setAccessoryDetails(ArrayList<AccessoryItemDetail> AccessoryDetails) {
            this.AccessoryDetails = AccessoryDetails;
        }

        public void setAuditMsg(String AuditMsg) {
            this.AuditMsg = AuditMsg;
        }

        public void setConfirmedMsg(String ConfirmedMsg) {
            this.ConfirmedMsg = ConfirmedMsg;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIsAllowed(boolean IsAllowed) {
            this.IsAllowed = IsAllowed;
        }

        public void setIsConfirmed(boolean IsConfirmed) {
            this.IsConfirmed = IsConfirmed;
        }

        public void setIsReviewAudit(boolean IsReviewAudit) {
            this.IsReviewAudit = IsReviewAudit;
        }

        public void setNextAction(int NextAction) {
            this.NextAction = NextAction;
        }

        public void setNextActionName(String NextActionName) {
            this.NextActionName = NextActionName;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setOtherAction(List<CeShiBean> OtherAction) {
            this.OtherAction = OtherAction;
        }

        public void setProductDetails(ArrayList<ProductNewBean.ResultValueBean.Bean> ProductDetails) {
            this.ProductDetails = ProductDetails;
        }

        public void setProductType(int ProductType) {
            this.ProductType = ProductType;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setRequestNetworkID(String RequestNetworkID) {
            this.RequestNetworkID = RequestNetworkID;
        }

        public void setRequestNetworkName(String RequestNetworkName) {
            this.RequestNetworkName = RequestNetworkName;
        }

        public void setReviewAuditMsg(String ReviewAuditMsg) {
            this.ReviewAuditMsg = ReviewAuditMsg;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setState(int State) {
            this.State = State;
        }

        public void setTargetNetworkID(String TargetNetworkID) {
            this.TargetNetworkID = TargetNetworkID;
        }

        public void setTargetNetworkName(String TargetNetworkName) {
            this.TargetNetworkName = TargetNetworkName;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public void setWarehouseID(String WarehouseID) {
            this.WarehouseID = WarehouseID;
        }

        public void setWarehouseName(String WarehouseName) {
            this.WarehouseName = WarehouseName;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        /**
         * Item shape with the same fields as
         * AccessorySellOutStorageBean.ResultValueBean.DetailsBean, except that Price and Unit are
         * String here instead of Object, so they can be read without a cast.
         */
        public static class AccessoryDetailsBean {

            /**
             * BackCount and Count are separate ints that start at 0, and no method here derives
             * one from the other.
             */
            private int BackCount;
            private String Brand;
            private String Code;
            private int Count;
            /**
             * Prices are strings, so totals need parsing: Count 2 at Price "8.5" gives 17.0 once
             * the price is parsed as a double.
             */
            private String CustomerPrice;
            private String ID;
            private String ImgUrl;
            /**
             * An int rather than a boolean; an unset value reads 0.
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
             * Lower-case and set apart from the other fields. Its accessors are isIsChecked and
             * setIsChecked, and it starts false.
             */
            private boolean isChecked;

            public int getBackCount() {
                return BackCount;
            }

            public String getBrand() {
                return Brand;
            }

            public String getCode() {
                return Code;
            }

            public int getCount() {
                return Count;
            }

            public String getCustomerPrice() {
                return CustomerPrice;
            }

            public String getID() {
                return ID;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public int getIsCharge() {
                return IsCharge;
            }

            public String getName() {
                return Name;
            }

            public String getNetworkPrice() {
                return NetworkPrice;
            }

            public String getPrice() {
                return Price;
            }

            public String getSpec() {
                return Spec;
            }

            public String getStaffPrice() {
                return StaffPrice;
            }

            public String getType() {
                return Type;
            }

            public String getUnit() {
                return Unit;
            }

            public boolean isIsChecked() {
                return isChecked;
            }

            public boolean isIsNew() {
                return IsNew;
            }

            public void setBackCount(int BackCount) {
                this.BackCount = BackCount;
            }

            public void setBrand(String Brand) {
                this.Brand = Brand;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public void setCustomerPrice(String CustomerPrice) {
                this.CustomerPrice = CustomerPrice;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public void setIsCharge(int IsCharge) {
                this.IsCharge = IsCharge;
            }

            public void setIsChecked(boolean checked) {
                isChecked = checked;
            }

            public void setIsNew(boolean IsNew) {
                this.IsNew = IsNew;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setNetworkPrice(String NetworkPrice) {
                this.NetworkPrice = NetworkPrice;
            }

            /**
             * Takes a String, whereas the DetailsBean setter of the same name takes Object, so a
             * price moved between the two types needs converting.
             */
            public void setPrice(String Price) {
                this.Price = Price;
            }

            public void setSpec(String Spec) {
                this.Spec = Spec;
            }

            public void setStaffPrice(String StaffPrice) {
                this.StaffPrice = StaffPrice;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }
        }
    }
}
