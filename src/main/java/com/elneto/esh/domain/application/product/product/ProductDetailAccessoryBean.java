/*
 * Models a response whose ResultValue is a list of ResultValueBean records, each pairing one
 * AccessoryBean with counts, a work-order reference, staff, customer and network names, and a
 * pending state. Data moves inward only through setters and back out through getters: the envelope
 * holds the list, each record holds its AccessoryBean, and no method reads one field to compute
 * another. Both nested types implement Serializable while the envelope does not. Several
 * identifiers and prices are typed Object, so the value stored there keeps its own runtime type
 * and callers must test it before use.
 */
package com.elneto.esh.domain.application.product.product;

import java.io.Serializable;
import java.util.List;

public class ProductDetailAccessoryBean {

    private String ErrorMsg;
    /**
     * A primitive int, so it reads 0 until set and cannot signal "absent".
     */
    private int ResultCode;
    /**
     * Its element type is this file's own nested ResultValueBean; the field stays null until
     * setResultValue is called.
     */
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored list reference, not a copy, so changes made through it alter this
     * envelope.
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
     * Serializable, and because serializing a record also writes its Accessory field,
     * AccessoryBean implements Serializable too. Every Object-typed field must hold null or a
     * serializable value at that moment, or writing fails with NotSerializableException.
     */
    public static class ResultValueBean implements Serializable {
        /**
         * Null until setAccessory runs, so a chained call such as getAccessory().getName() throws
         * NullPointerException on a record whose accessory was never set.
         */
        private AccessoryBean Accessory;
        /**
         * AccessoryCount and RecycledCount are independent ints defaulting to 0, and neither is
         * tied to the Count held inside AccessoryBean; each of the three keeps whatever its own
         * setter received.
         */
        private int AccessoryCount;
        private int Channel;
        private String CreateTime;
        /**
         * CustomerID, ServiceNetworkID, ServiceSpaceID and StaffID are typed Object while the
         * matching names are String. An identifier may therefore be a String, a boxed number or
         * null, and equals between a String "5" and an Integer 5 returns false.
         */
        private Object CustomerID;
        private String CustomerName;
        private String ID;
        private String LogType;
        private int PendState;
        /**
         * PendState and PendStateName are stored separately; the name is never looked up from the
         * number here, so changing one leaves the other as it was.
         */
        private String PendStateName;
        private String ProductName;
        private int RecycledCount;
        private String ServiceCategoryName;
        private Object ServiceNetworkID;
        private String ServiceNetworkName;
        private Object ServiceSpaceID;
        private Object StaffID;
        private String StaffName;
        private String WorkOrderID;
        /**
         * WorkOrderID and WorkOrderNumber are two distinct strings, each set by its own setter
         * with no link between them.
         */
        private String WorkOrderNumber;

        public AccessoryBean getAccessory() {
            return Accessory;
        }

        public int getAccessoryCount() {
            return AccessoryCount;
        }

        public int getChannel() {
            return Channel;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public Object getCustomerID() {
            return CustomerID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getID() {
            return ID;
        }

        public String getLogType() {
            return LogType;
        }

        public int getPendState() {
            return PendState;
        }

        public String getPendStateName() {
            return PendStateName;
        }

        public String getProductName() {
            return ProductName;
        }

        public int getRecycledCount() {
            return RecycledCount;
        }

        public String getServiceCategoryName() {
            return ServiceCategoryName;
        }

        public Object getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public Object getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public Object getStaffID() {
            return StaffID;
        }

        public String getStaffName() {
            return StaffName;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public String getWorkOrderNumber() {
            return WorkOrderNumber;
        }

        public void setAccessory(AccessoryBean Accessory) {
            this.Accessory = Accessory;
        }

        public void setAccessoryCount(int AccessoryCount) {
            this.AccessoryCount = AccessoryCount;
        }

        public void setChannel(int Channel) {
            this.Channel = Channel;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setCustomerID(Object CustomerID) {
            this.CustomerID = CustomerID;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setLogType(String LogType) {
            this.LogType = LogType;
        }

        public void setPendState(int PendState) {
            this.PendState = PendState;
        }

        public void setPendStateName(String PendStateName) {
            this.PendStateName = PendStateName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public void setRecycledCount(int RecycledCount) {
            this.RecycledCount = RecycledCount;
        }

        public void setServiceCategoryName(String ServiceCategoryName) {
            this.ServiceCategoryName = ServiceCategoryName;
        }

        public void setServiceNetworkID(Object ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceNetworkName(String ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public void setServiceSpaceID(Object ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setStaffID(Object StaffID) {
            this.StaffID = StaffID;
        }

        public void setStaffName(String StaffName) {
            this.StaffName = StaffName;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public void setWorkOrderNumber(String WorkOrderNumber) {
            this.WorkOrderNumber = WorkOrderNumber;
        }

        /**
         * One accessory definition with brand, code, name, spec, unit and type, several price
         * variants and charge and deletion flags. Like the record that holds it, it only stores
         * and returns values.
         */
        public static class AccessoryBean implements Serializable {
            /**
             * Barcode, CategoryID, CategoryName and ImgUrl accept any object; readers must check
             * the runtime type before treating them as text.
             */
            private Object Barcode;
            private String Brand;
            private Object CategoryID;
            private Object CategoryName;
            private String Code;
            /**
             * Count defaults to 0 and is independent of the enclosing record's AccessoryCount.
             */
            private int Count;
            /**
             * CustomerPrice, NetworkPrice and StaffPrice are strings while Price is Object, and
             * nothing here converts between them. Arithmetic needs parsing first: for example,
             * adding "12.5" and "3" as strings gives "12.53", not 15.5.
             */
            private String CustomerPrice;
            private String ID;
            private Object ImgUrl;
            /**
             * IsCharge is an int and IsCharged a boolean, set by separate setters; neither is
             * derived from the other, so they can disagree.
             */
            private int IsCharge;
            private boolean IsCharged;
            private boolean IsDeleted;
            private String Name;
            private String NetworkPrice;
            private Object Price;
            private Object ServiceSpaceID;
            private Object ServiceSpaceName;
            private String Spec;
            private String StaffMethod;
            private String StaffMethodName;
            private String StaffPrice;
            private String Type;
            private String Unit;
            /**
             * Unlike the int WarrantyPeriod in CustomerProductMapBean.ResultValueBean, both
             * warranty fields here are Object, so reading one as a number needs a type check and
             * conversion.
             */
            private Object WarrantyPeriod;
            private Object WarrantyPeriodName;

            public Object getBarcode() {
                return Barcode;
            }

            public String getBrand() {
                return Brand;
            }

            public Object getCategoryID() {
                return CategoryID;
            }

            public Object getCategoryName() {
                return CategoryName;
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

            public Object getImgUrl() {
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

            public Object getPrice() {
                return Price;
            }

            public Object getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public Object getServiceSpaceName() {
                return ServiceSpaceName;
            }

            public String getSpec() {
                return Spec;
            }

            public String getStaffMethod() {
                return StaffMethod;
            }

            public String getStaffMethodName() {
                return StaffMethodName;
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

            public Object getWarrantyPeriod() {
                return WarrantyPeriod;
            }

            public Object getWarrantyPeriodName() {
                return WarrantyPeriodName;
            }

            /**
             * By JavaBeans rules the "is" prefix is stripped and the rest decapitalized, so
             * isIsCharged with setIsCharged forms a property named "isCharged", and isIsDeleted
             * with setIsDeleted forms "isDeleted".
             */
            public boolean isIsCharged() {
                return IsCharged;
            }

            public boolean isIsDeleted() {
                return IsDeleted;
            }

            public void setBarcode(Object Barcode) {
                this.Barcode = Barcode;
            }

            public void setBrand(String Brand) {
                this.Brand = Brand;
            }

            public void setCategoryID(Object CategoryID) {
                this.CategoryID = CategoryID;
            }

            public void setCategoryName(Object CategoryName) {
                this.CategoryName = CategoryName;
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

            public void setImgUrl(Object ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public void setIsCharge(int IsCharge) {
                this.IsCharge = IsCharge;
            }

            public void setIsCharged(boolean IsCharged) {
                this.IsCharged = IsCharged;
            }

            public void setIsDeleted(boolean IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setNetworkPrice(String NetworkPrice) {
                this.NetworkPrice = NetworkPrice;
            }

            public void setPrice(Object Price) {
                this.Price = Price;
            }

            public void setServiceSpaceID(Object ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setServiceSpaceName(Object ServiceSpaceName) {
                this.ServiceSpaceName = ServiceSpaceName;
            }

            public void setSpec(String Spec) {
                this.Spec = Spec;
            }

            public void setStaffMethod(String StaffMethod) {
                this.StaffMethod = StaffMethod;
            }

            public void setStaffMethodName(String StaffMethodName) {
                this.StaffMethodName = StaffMethodName;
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

            public void setWarrantyPeriod(Object WarrantyPeriod) {
                this.WarrantyPeriod = WarrantyPeriod;
            }

            public void setWarrantyPeriodName(Object WarrantyPeriodName) {
                this.WarrantyPeriodName = WarrantyPeriodName;
            }
        }
    }
}
