/*
 * Models a work-order receipt reply: an error message and a result code wrapping one
 * ResultValueBean. That bean carries customer, product, fault-category, service-person and network
 * IDs and names, descriptions, signature and accessory flags, image paths, custom key/value
 * fields, accessory and fee lists, a serial number and a product type. Every member is a plain
 * accessor with no validation, copying or derived state, and lists stay null until set. The
 * smaller nested classes describe key/value entries, a checkable two-level product tree and
 * accessory line items.
 */
package com.elneto.esh.domain.workorder;

import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.common.OtherServiceItem;

import java.util.ArrayList;
import java.util.List;

public class ReceiptData {

    private String ErrorMsg;
    /**
     * An unset code reads as 0.
     */
    private int ResultCode;
    /**
     * Null until setResultValue is called, so callers check it before reading nested fields.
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

    /**
     * A key/value pair with an extra Exception member. That member is a String, not a Throwable,
     * and nothing here interprets its text.
     */
    public static class CustomFields {

        private String Exception;
        private String Key;
        private String Value;

        public String getException() {
            return Exception;
        }

        public String getKey() {
            return Key;
        }

        public String getValue() {
            return Value;
        }

        public void setException(String Exception) {
            this.Exception = Exception;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }

    /**
     * A checkable key/value node with children. Checking a parent does not change the isChecked
     * flags of its ObjArray entries, because no method here walks the children.
     */
    public static class ProductListBean {

        /**
         * A lower-case field read through isIsChecked and written through setIsChecked. It
         * defaults to false, so a new entry starts unchecked.
         */
        private boolean isChecked;
        private String Key;
        private String Value;
        /**
         * Children one level down. Each ObjArrayBean has its own ObjArray typed List<?>, so only
         * the first two levels have known element types; anything deeper comes back as Object and
         * must be cast by the reader.
         */
        private List<ObjArrayBean> ObjArray;

        public boolean isIsChecked() {
            return isChecked;
        }

        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        public String getKey() {
            return Key;
        }

        public String getValue() {
            return Value;
        }

        public List<ObjArrayBean> getObjArray() {
            return ObjArray;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public void setObjArray(List<ObjArrayBean> ObjArray) {
            this.ObjArray = ObjArray;
        }

        public static class ObjArrayBean {

            private boolean isChecked;
            private String Key;
            private String Value;
            /**
             * A wildcard list: its elements can only be read as Object, and nothing but null can
             * be added through this reference. A caller building children creates a typed list and
             * passes it to setObjArray.
             */
            private List<?> ObjArray;

            public boolean isIsChecked() {
                return isChecked;
            }

            public void setIsChecked(boolean isChecked) {
                this.isChecked = isChecked;
            }

            public String getKey() {
                return Key;
            }

            public String getValue() {
                return Value;
            }

            public List<?> getObjArray() {
                return ObjArray;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public void setObjArray(List<?> ObjArray) {
                this.ObjArray = ObjArray;
            }
        }
    }

    /**
     * Setters take lower-case parameters and assign to the capitalized fields without a this.
     * qualifier. Renaming a parameter to exactly match its field would turn the assignment into a
     * self-assignment and leave the field unchanged.
     */
    public static class ResultValueBean {

        private String CustomerID;
        private String CustomerName;
        private String ProductCategoryID;
        private String ProductCategoryName;
        private String ProductID;
        private String ProductName;
        private String Remark;
        private String FaultCategoryID;
        private String FaultCategoryName;
        private String AdditionalState;
        private String GuaranteedState;
        private String WorkOrderID;
        private String ServicePersonID;
        private String ServicePersonName;
        private String ProcessDesc;
        /**
         * Both flags are primitive booleans that default to false. They are stored apart from the
         * lists, so HasAccessory is not derived from whether UseAccessorys or RecycleAccessorys
         * hold entries.
         */
        private boolean HasSignature;
        private boolean HasAccessory;
        private String CustomerProductID;
        private String ServiceNetworkID;
        private String UserID;

        public String getAdditionalState() {
            return AdditionalState;
        }

        /**
         * The field read here shares its name with the nested class CustomFields. Java tells them
         * apart by context: the type in List<CustomFields>, the variable in return CustomFields.
         */
        public List<CustomFields> getCustomFields() {
            return CustomFields;
        }

        /**
         * This field and StaffAccessoryList, ProductList and FaultCategoryList are declared as
         * ArrayList, so their setters accept only an ArrayList or a subclass. A list from List.of
         * or Arrays.asList must first be wrapped in new ArrayList<>(...).
         */
        private ArrayList<String> ImgPaths;
        private List<CustomFields> CustomFields;
        private ArrayList<AccessoryItemDetail> StaffAccessoryList;
        /**
         * Holds KeyValueBean items, not the ProductListBean declared above; likewise
         * FaultCategoryList holds KeyValueBean, not FaultCategoryListBean.
         */
        private ArrayList<KeyValueBean> ProductList;
        private ArrayList<KeyValueBean> FaultCategoryList;
        /**
         * Both accessory lists hold AccessoryItemDetail, not the RecycleAccessorysBean or
         * UseAccessorysBean classes nested below.
         */
        private List<AccessoryItemDetail> RecycleAccessorys;
        private List<AccessoryItemDetail> UseAccessorys;
        /**
         * Declared as List, so unlike the ArrayList-typed fields, any List implementation can be
         * stored here.
         */
        private List<OtherServiceItem.ServiceItem> FeeItems;
        private String SerialNumber;
        private String ProductType;

        public String getCustomerID() {
            return CustomerID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getProductCategoryID() {
            return ProductCategoryID;
        }

        public String getProductCategoryName() {
            return ProductCategoryName;
        }

        public String getProductID() {
            return ProductID;
        }

        public String getProductName() {
            return ProductName;
        }

        public String getRemark() {
            return Remark;
        }

        public String getFaultCategoryID() {
            return FaultCategoryID;
        }

        public String getFaultCategoryName() {
            return FaultCategoryName;
        }

        public String getGuaranteedState() {
            return GuaranteedState;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public String getServicePersonID() {
            return ServicePersonID;
        }

        public String getServicePersonName() {
            return ServicePersonName;
        }

        public List<OtherServiceItem.ServiceItem> getFeeItems() {
            return FeeItems;
        }

        public String getProcessDesc() {
            return ProcessDesc;
        }

        public boolean isHasSignature() {
            return HasSignature;
        }

        public boolean isHasAccessory() {
            return HasAccessory;
        }

        public ArrayList<String> getImgPaths() {
            return ImgPaths;
        }

        public String getCustomerProductID() {
            return CustomerProductID;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public ArrayList<KeyValueBean> getProductList() {
            return ProductList;
        }

        public ArrayList<KeyValueBean> getFaultCategoryList() {
            return FaultCategoryList;
        }

        public String getUserID() {
            return UserID;
        }

        public ArrayList<AccessoryItemDetail> getStaffAccessoryList() {
            return StaffAccessoryList;
        }

        public void setStaffAccessoryList(ArrayList<AccessoryItemDetail> staffAccessoryList) {
            StaffAccessoryList = staffAccessoryList;
        }

        public void setAdditionalState(String additionalState) {
            AdditionalState = additionalState;
        }

        public void setCustomFields(List<CustomFields> customFields) {
            CustomFields = customFields;
        }

        public void setCustomerID(String customerID) {
            CustomerID = customerID;
        }

        public void setCustomerName(String customerName) {
            CustomerName = customerName;
        }

        public void setProductCategoryID(String productCategoryID) {
            ProductCategoryID = productCategoryID;
        }

        public void setProductCategoryName(String productCategoryName) {
            ProductCategoryName = productCategoryName;
        }

        public void setProductID(String productID) {
            ProductID = productID;
        }

        public void setProductName(String productName) {
            ProductName = productName;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public void setFaultCategoryID(String faultCategoryID) {
            FaultCategoryID = faultCategoryID;
        }

        public void setFaultCategoryName(String faultCategoryName) {
            FaultCategoryName = faultCategoryName;
        }

        public void setGuaranteedState(String guaranteedState) {
            GuaranteedState = guaranteedState;
        }

        public void setWorkOrderID(String workOrderID) {
            WorkOrderID = workOrderID;
        }

        public void setServicePersonID(String servicePersonID) {
            ServicePersonID = servicePersonID;
        }

        public void setServicePersonName(String servicePersonName) {
            ServicePersonName = servicePersonName;
        }

        public void setFeeItems(List<OtherServiceItem.ServiceItem> feeItems) {
            FeeItems = feeItems;
        }

        public void setProcessDesc(String processDesc) {
            ProcessDesc = processDesc;
        }

        public void setHasSignature(boolean hasSignature) {
            HasSignature = hasSignature;
        }

        public void setHasAccessory(boolean hasAccessory) {
            HasAccessory = hasAccessory;
        }

        public void setImgPaths(ArrayList<String> imgPaths) {
            ImgPaths = imgPaths;
        }

        public void setCustomerProductID(String customerProductID) {
            CustomerProductID = customerProductID;
        }

        public void setServiceNetworkID(String serviceNetworkID) {
            ServiceNetworkID = serviceNetworkID;
        }

        public void setProductList(ArrayList<KeyValueBean> productList) {
            ProductList = productList;
        }

        public void setFaultCategoryList(ArrayList<KeyValueBean> faultCategoryList) {
            FaultCategoryList = faultCategoryList;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }

        public List<AccessoryItemDetail> getRecycleAccessorys() {
            return RecycleAccessorys;
        }

        public void setRecycleAccessorys(List<AccessoryItemDetail> recycleAccessorys) {
            RecycleAccessorys = recycleAccessorys;
        }

        public List<AccessoryItemDetail> getUseAccessorys() {
            return UseAccessorys;
        }

        public void setUseAccessorys(List<AccessoryItemDetail> useAccessorys) {
            UseAccessorys = useAccessorys;
        }

        public String getSerialNumber() {
            return SerialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            SerialNumber = serialNumber;
        }

        public String getProductType() {
            return ProductType;
        }

        public void setProductType(String productType) {
            ProductType = productType;
        }

        /**
         * A plain key/value pair: the same Key and Value as CustomFields, without the Exception
         * member.
         */
        public static class FaultCategoryListBean {

            private String Key;
            private String Value;

            public String getKey() {
                return Key;
            }

            public String getValue() {
                return Value;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }
        }

        /**
         * Has the same nine fields and accessors as UseAccessorysBean. The two are separate types,
         * so a change to one shape is not carried over to the other.
         */
        public static class RecycleAccessorysBean {

            private String Code;
            /**
             * An unset count reads as 0.
             */
            private int Count;
            private String ID;
            /**
             * An int, not a boolean, and isIsCharge returns that raw int. Callers therefore
             * compare it against a value rather than using it directly as a condition.
             */
            private int IsCharge;
            private String Name;
            /**
             * Text, so a line total needs parsing first. For example, Count 3 with Price "12.50"
             * gives new BigDecimal("12.50").multiply(BigDecimal.valueOf(3)), which is 37.50.
             */
            private String Price;
            private String Spec;
            private String Type;
            private String Unit;

            public String getCode() {
                return Code;
            }

            public int getCount() {
                return Count;
            }

            public String getID() {
                return ID;
            }

            public int isIsCharge() {
                return IsCharge;
            }

            public String getName() {
                return Name;
            }

            public String getPrice() {
                return Price;
            }

            public String getSpec() {
                return Spec;
            }

            public String getType() {
                return Type;
            }

            public String getUnit() {
                return Unit;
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

            public void setIsCharge(int IsCharge) {
                this.IsCharge = IsCharge;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public void setSpec(String Spec) {
                this.Spec = Spec;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }
        }

        public static class UseAccessorysBean {

            private String Code;
            private int Count;
            private String ID;
            /**
             * As in RecycleAccessorysBean, isIsCharge returns this raw int, not a boolean.
             */
            private int IsCharge;
            private String Name;
            private String Price;
            private String Spec;
            private String Type;
            private String Unit;

            public String getCode() {
                return Code;
            }

            public int getCount() {
                return Count;
            }

            public String getID() {
                return ID;
            }

            public int isIsCharge() {
                return IsCharge;
            }

            public String getName() {
                return Name;
            }

            public String getPrice() {
                return Price;
            }

            public String getSpec() {
                return Spec;
            }

            public String getType() {
                return Type;
            }

            public String getUnit() {
                return Unit;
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

            public void setIsCharge(int IsCharge) {
                this.IsCharge = IsCharge;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public void setSpec(String Spec) {
                this.Spec = Spec;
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
