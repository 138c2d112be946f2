/*
 * Carries a reply whose payload sorts items into two lists, Accessory and Product, plus an integer
 * Type. Both lists use the same nested item class. Each class only stores and returns fields
 * through getters and setters, with no computing, copying or checking. A list getter hands back
 * the stored reference, and any field never set keeps its Java default of 0, false or null. The
 * payload and item classes implement Serializable while the outer class does not, so Java
 * serialization has to target the payload, not the whole reply.
 */
package com.elneto.esh.domain.application.accessory.stafftakesummary;

import java.io.Serializable;
import java.util.List;

/**
 * Does not implement Serializable, so an instance of this class cannot go through Java
 * serialization; only its nested ResultValueBean can.
 */
public class StaffCollectionHoldBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until setResultValue is called, so any chain such as getResultValue().getAccessory()
     * needs a null check first.
     */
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
     * Serializing this payload also serializes each AccessoryBean in both lists, and that succeeds
     * only if the List instances held here are serializable too.
     */
    public static class ResultValueBean implements Serializable{

        /**
         * This int Type is separate from the String Type on each item, and no code here keeps the
         * two in step.
         */
        private int Type;
        private List<AccessoryBean> Accessory;
        /**
         * Has the same element type as Accessory, so the element type alone does not show which
         * list an item came from.
         */
        private List<AccessoryBean> Product;

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public List<AccessoryBean> getAccessory() {
            return Accessory;
        }

        public void setAccessory(List<AccessoryBean> Accessory) {
            this.Accessory = Accessory;
        }

        public List<AccessoryBean> getProduct() {
            return Product;
        }

        public void setProduct(List<AccessoryBean> Product) {
            this.Product = Product;
        }

        public static class AccessoryBean implements Serializable{

            /**
             * BackCount and Count are independent ints: a Count of 5 and a BackCount of 2 stay 5
             * and 2, because no method here relates them.
             */
            private int BackCount;
            private String Brand;
            private String Code;
            private int Count;
            private String ID;
            private String ImgUrl;
            private int IsCharge;
            private String Name;
            /**
             * The three prices are typed Object, so a value may be of any type or null. Callers
             * must check its runtime type before treating it as a number.
             */
            private Object NetworkPrice;
            private Object Price;
            private String Spec;
            private Object StaffPrice;
            /**
             * The String Type and the int TypeInt below are separate fields. Setting one leaves
             * the other unchanged, so code that reads both must set both.
             */
            private String Type;
            private String Unit;
            /**
             * Both booleans default to false, so a new item is unchecked and not new until a
             * setter changes it.
             */
            private boolean isChecked;
            private int TypeInt;
            private boolean IsNew;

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

            /**
             * IsCharge is an int rather than a boolean, so any integer is accepted and returned
             * unchanged.
             */
            public int getIsCharge() {
                return IsCharge;
            }

            public void setIsCharge(int IsCharge) {
                this.IsCharge = IsCharge;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public Object getNetworkPrice() {
                return NetworkPrice;
            }

            public void setNetworkPrice(Object NetworkPrice) {
                this.NetworkPrice = NetworkPrice;
            }

            public Object getPrice() {
                return Price;
            }

            public void setPrice(Object Price) {
                this.Price = Price;
            }

            public String getSpec() {
                return Spec;
            }

            public void setSpec(String Spec) {
                this.Spec = Spec;
            }

            public Object getStaffPrice() {
                return StaffPrice;
            }

            public void setStaffPrice(Object StaffPrice) {
                this.StaffPrice = StaffPrice;
            }

            public String getType() {
                return Type;
            }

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

            public void setIsChecked(boolean isChecked) {
                this.isChecked = isChecked;
            }

            public int getTypeInt() {
                return TypeInt;
            }

            /**
             * Assigns the field directly without a check, so negative or out-of-range values are
             * kept as given.
             */
            public void setTypeInt(int typeInt) {
                TypeInt = typeInt;
            }

            public boolean isIsNew() {
                return IsNew;
            }

            public void setIsNew(boolean isNew) {
                IsNew = isNew;
            }
        }
    }
}
