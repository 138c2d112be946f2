/*
 * Holds a cost-audit response as three layers of plain Serializable beans: an outer envelope with
 * an error message, a result code and one ResultValueBean; that bean with fee totals, identifiers,
 * flags and three item lists; and AccessorysBean for each item. Nothing here computes or checks
 * values. Every getter returns the stored field and every setter replaces it, so callers fill the
 * graph through the setters or a field-based mapper and then read it back. Field names keep the
 * exact spelling and case of the keys in the sample response, so renaming one breaks that match.
 */
package com.elneto.esh.domain.workorder;

import java.io.Serializable;
import java.util.List;

/**
 * Suppresses all compiler warnings for the class, including those about the capitalised field and
 * parameter names that match the response keys.
 */
@SuppressWarnings("ALL")
public class CostAuditBean implements Serializable {

    /**
     * ErrorMsg :
     * ResultValue : {"AccessoryNetworkfee":0,"AccessoryStafffee":1,"Accessoryfee":1,"Accessorys":[{"AccessoryType":0,"BackCount":0,"Code":"23525","Count":1,"ID":"bcf16d6e-efd8-4f51-ff78-08d51f6b183f","ImgUrl":null,"IsCharge":0,"IsNew":true,"Name":"测试回归","NetworkPrice":"<0.01>","Price":"330.60","Spec":"32423","StaffPrice":"<0.01>","Type":"1","Unit":"个"}],"ApprovalID":null,"FeeItems":[],"HasAccessory":true,"ID":null,"IsApproval":true,"OperatorName":null,"OtherFeeItems":[],"OtherNetworkfee":0,"OtherStafffee":0,"Otherfee":0,"ProductCategoryID":"47b60200-f7ab-4efd-ff71-08d51f6b183f","Remark":"","ServiceNetworkID":null,"ServiceNetworkType":1,"ServiceNetworkfee":0,"ServiceSpaceID":"8afc4429-d79f-40bb-ff6f-08d51f6b183f","ServiceStafffee":0,"Servicefee":0,"UserID":null,"WorkOrderID":"9558be17-b3d9-46f9-ffd3-08d51f6b1837","WorkProcessID":null}
     * ResultCode : 200
     */

    private String ErrorMsg;
    /**
     * Null until set, so reading fees through getResultValue() without a null check throws
     * NullPointerException when no result was supplied.
     */
    private ResultValueBean ResultValue;
    /**
     * Primitive int, so it reads 0 rather than null when never set; the sample shows 200.
     */
    private int ResultCode;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    /**
     * The result payload holds three groups of float totals: Accessory, Other and Service, each
     * with a network figure, a staff figure and an overall figure. It also holds identifiers typed
     * as String or Object, two booleans, and three lists that all use AccessorysBean as their
     * element type. It implements Serializable itself because Java serialization of the outer bean
     * walks into this object and fails on any member that is not serializable.
     */
    public static class ResultValueBean implements Serializable {
        /**
         * AccessoryNetworkfee : 0
         * AccessoryStafffee : 1
         * Accessoryfee : 1
         * Accessorys : [{"AccessoryType":0,"BackCount":0,"Code":"23525","Count":1,"ID":"bcf16d6e-efd8-4f51-ff78-08d51f6b183f","ImgUrl":null,"IsCharge":0,"IsNew":true,"Name":"测试回归","NetworkPrice":"<0.01>","Price":"330.60","Spec":"32423","StaffPrice":"<0.01>","Type":"1","Unit":"个"}]
         * ApprovalID : null
         * FeeItems : []
         * HasAccessory : true
         * ID : null
         * IsApproval : true
         * OperatorName : null
         * OtherFeeItems : []
         * OtherNetworkfee : 0
         * OtherStafffee : 0
         * Otherfee : 0
         * ProductCategoryID : 47b60200-f7ab-4efd-ff71-08d51f6b183f
         * Remark :
         * ServiceNetworkID : null
         * ServiceNetworkType : 1
         * ServiceNetworkfee : 0
         * ServiceSpaceID : 8afc4429-d79f-40bb-ff6f-08d51f6b183f
         * ServiceStafffee : 0
         * Servicefee : 0
         * UserID : null
         * WorkOrderID : 9558be17-b3d9-46f9-ffd3-08d51f6b1837
         * WorkProcessID : null
         */

        private float AccessoryNetworkfee;
        /**
         * Totals are float and read 0.0f when never set. Decimal amounts such as 330.60 have no
         * exact float form, so sums built from these fields can show small rounding differences.
         */
        private float AccessoryStafffee;
        private float Accessoryfee;
        /**
         * The sample shows null here; the list stays null until set, so check it before iterating.
         */
        private List<Integer> ApprovalID;
        private boolean HasAccessory;
        /**
         * ID, OperatorName, ServiceNetworkID, UserID and WorkProcessID are typed Object and are
         * null in the sample. Callers get back whatever type was stored and must cast it. For the
         * bean to serialize, the stored value must itself be Serializable.
         */
        private Object ID;
        private boolean IsApproval;
        private Object OperatorName;
        private float OtherNetworkfee;
        private float OtherStafffee;
        private float Otherfee;
        /**
         * ProductCategoryID, ServiceSpaceID and WorkOrderID hold GUID-style strings in the sample
         * and are stored as given, not parsed here.
         */
        private String ProductCategoryID;
        private String Remark;
        private Object ServiceNetworkID;
        /**
         * Int field with 1 in the sample; nothing here restricts its range.
         */
        private int ServiceNetworkType;
        private float ServiceNetworkfee;
        private String ServiceSpaceID;
        private float ServiceStafffee;
        private float Servicefee;
        private Object UserID;
        private String WorkOrderID;
        private Object WorkProcessID;
        /**
         * Accessorys, FeeItems and OtherFeeItems share the element type AccessorysBean. Only
         * Accessorys has an element in the sample; the other two are empty arrays there. The
         * getters return the stored list reference itself, so a null list and an empty list stay
         * distinct, and adding to a returned list changes this bean.
         */
        private List<AccessorysBean> Accessorys;
        private List<AccessorysBean> FeeItems;
        private List<AccessorysBean> OtherFeeItems;

        public float getAccessoryNetworkfee() {
            return AccessoryNetworkfee;
        }

        public float getAccessoryStafffee() {
            return AccessoryStafffee;
        }

        public float getAccessoryfee() {
            return Accessoryfee;
        }

        public List<Integer> getApprovalID() {
            return ApprovalID;
        }

        public boolean isHasAccessory() {
            return HasAccessory;
        }

        public Object getID() {
            return ID;
        }

        /**
         * Under JavaBeans naming, isIsApproval exposes a property called "isApproval", and
         * isHasAccessory exposes one called "hasAccessory". Tools that bind by accessor names see
         * those names rather than the field names.
         */
        public boolean isIsApproval() {
            return IsApproval;
        }

        public Object getOperatorName() {
            return OperatorName;
        }

        public float getOtherNetworkfee() {
            return OtherNetworkfee;
        }

        public float getOtherStafffee() {
            return OtherStafffee;
        }

        public float getOtherfee() {
            return Otherfee;
        }

        public String getProductCategoryID() {
            return ProductCategoryID;
        }

        public String getRemark() {
            return Remark;
        }

        public Object getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public int getServiceNetworkType() {
            return ServiceNetworkType;
        }

        public float getServiceNetworkfee() {
            return ServiceNetworkfee;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public float getServiceStafffee() {
            return ServiceStafffee;
        }

        public float getServicefee() {
            return Servicefee;
        }

        public Object getUserID() {
            return UserID;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public Object getWorkProcessID() {
            return WorkProcessID;
        }

        public List<AccessorysBean> getAccessorys() {
            return Accessorys;
        }

        public List<AccessorysBean> getFeeItems() {
            return FeeItems;
        }

        public List<AccessorysBean> getOtherFeeItems() {
            return OtherFeeItems;
        }

        public void setAccessoryNetworkfee(float AccessoryNetworkfee) {
            this.AccessoryNetworkfee = AccessoryNetworkfee;
        }

        public void setAccessoryStafffee(float AccessoryStafffee) {
            this.AccessoryStafffee = AccessoryStafffee;
        }

        public void setAccessoryfee(float Accessoryfee) {
            this.Accessoryfee = Accessoryfee;
        }

        public void setApprovalID(List<Integer> ApprovalID) {
            this.ApprovalID = ApprovalID;
        }

        public void setHasAccessory(boolean HasAccessory) {
            this.HasAccessory = HasAccessory;
        }

        public void setID(Object ID) {
            this.ID = ID;
        }

        public void setIsApproval(boolean IsApproval) {
            this.IsApproval = IsApproval;
        }

        public void setOperatorName(Object OperatorName) {
            this.OperatorName = OperatorName;
        }

        public void setOtherNetworkfee(float OtherNetworkfee) {
            this.OtherNetworkfee = OtherNetworkfee;
        }

        public void setOtherStafffee(float OtherStafffee) {
            this.OtherStafffee = OtherStafffee;
        }

        public void setOtherfee(float Otherfee) {
            this.Otherfee = Otherfee;
        }

        public void setProductCategoryID(String ProductCategoryID) {
            this.ProductCategoryID = ProductCategoryID;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setServiceNetworkID(Object ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceNetworkType(int ServiceNetworkType) {
            this.ServiceNetworkType = ServiceNetworkType;
        }

        public void setServiceNetworkfee(float ServiceNetworkfee) {
            this.ServiceNetworkfee = ServiceNetworkfee;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setServiceStafffee(float ServiceStafffee) {
            this.ServiceStafffee = ServiceStafffee;
        }

        public void setServicefee(float Servicefee) {
            this.Servicefee = Servicefee;
        }

        public void setUserID(Object UserID) {
            this.UserID = UserID;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public void setWorkProcessID(Object WorkProcessID) {
            this.WorkProcessID = WorkProcessID;
        }

        public void setAccessorys(List<AccessorysBean> Accessorys) {
            this.Accessorys = Accessorys;
        }

        public void setFeeItems(List<AccessorysBean> FeeItems) {
            this.FeeItems = FeeItems;
        }

        public void setOtherFeeItems(List<AccessorysBean> OtherFeeItems) {
            this.OtherFeeItems = OtherFeeItems;
        }


        /**
         * One line item from any of the three lists. It holds int type and count fields, String
         * identifiers and text, and prices kept as the Strings received. It also has two extra
         * fields, showPrice and isChecked, that are not among the sample's keys.
         */
        public static class AccessorysBean implements Serializable {
            /**
             * AccessoryType : 0
             * BackCount : 0
             * Code : 23525
             * Count : 1
             * ID : bcf16d6e-efd8-4f51-ff78-08d51f6b183f
             * ImgUrl : null
             * IsCharge : 0
             * IsNew : true
             * Name : 测试回归
             * NetworkPrice : <0.01>
             * Price : 330.60
             * Spec : 32423
             * StaffPrice : <0.01>
             * Type : 1
             * Unit : 个
             */

            private int AccessoryType;
            /**
             * Count is 1 and BackCount is 0 in the sample; nothing here keeps BackCount within
             * Count or either value non-negative.
             */
            private int BackCount;
            private String Code;
            private int Count;
            private String ID;
            private Object ImgUrl;
            /**
             * IsCharge is an int flag (0 in the sample) while IsNew is a boolean; both are stored
             * as received.
             */
            private int IsCharge;
            private boolean IsNew;
            private String Name;
            private String NetworkPrice;
            /**
             * Price, NetworkPrice and StaffPrice are Strings, so "330.60" keeps its two decimals
             * exactly. Computing with a price needs a parse such as new BigDecimal(price), which
             * throws NumberFormatException on text that is not a number.
             */
            private String Price;
            private String Spec;
            private String StaffPrice;
            /**
             * Type is a String ("1" in the sample) while AccessoryType is an int, so compare Type
             * with equals rather than ==.
             */
            private String Type;
            private String Unit;

            /**
             * showPrice is independent of Price and changes only through setShowPrice; it reads
             * null until assigned.
             */
            private String showPrice;

            public int getAccessoryType() {
                return AccessoryType;
            }

            public int getBackCount() {
                return BackCount;
            }

            public String getCode() {
                return Code;
            }

            public int getCount() {
                return Count;
            }

            public String getID() {
                return ID;
            }

            public Object getImgUrl() {
                return ImgUrl;
            }

            public int getIsCharge() {
                return IsCharge;
            }

            public boolean isIsNew() {
                return IsNew;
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

            public void setAccessoryType(int AccessoryType) {
                this.AccessoryType = AccessoryType;
            }

            public void setBackCount(int BackCount) {
                this.BackCount = BackCount;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setImgUrl(Object ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public void setIsCharge(int IsCharge) {
                this.IsCharge = IsCharge;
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

            /**
             * isChecked starts false for each new item. Its accessor pair is
             * isIsChecked/setIsChecked, so JavaBeans tools see a property named "isChecked".
             */
            private boolean isChecked;

            public boolean isIsChecked() {
                return isChecked;
            }

            public void setIsChecked(boolean checked) {
                isChecked = checked;
            }

            public String getShowPrice() {
                return showPrice;
            }

            public void setShowPrice(String showPrice) {
                this.showPrice = showPrice;
            }
        }
    }
}
