/*
 * Plain data holders for one reply: the outer object carries an error message, an integer result
 * code and one nested result value, and that value carries two lists of line entries plus two
 * integer codes. Each line entry holds counts, names, identifiers and up to two item records, and
 * two further stock entry types sit beside it with their own item records. Nothing here computes,
 * validates or converts: every setter stores its argument as given and every getter hands back the
 * stored reference or primitive. Any meaning of the numbers therefore lives in the code that fills
 * and reads these objects, and no call depends on another having run first.
 */
package com.elneto.esh.domain.application.accessory.stafftakesummary;

import com.elneto.esh.domain.common.NetnventoryBean;

import java.io.Serializable;
import java.util.List;

/**
 * A fresh instance reports result code 0, a null error message and a null result value until the
 * setters run, so a reader cannot tell an unset code from one explicitly set to 0.
 */
public class StaffCollectionReturnBean {

    /**
     * Field names start with a capital while the accessors follow getX naming, so the JavaBeans
     * property implied by getErrorMsg is errorMsg; reflection that reads fields directly sees
     * ErrorMsg instead, and renaming one side does not rename the other.
     */
    private String ErrorMsg;
    /**
     * A primitive int, so absence cannot be expressed as null; it defaults to 0.
     */
    private int ResultCode;
    private ResultValueBean ResultValue;

    /**
     * Returns the stored reference as is, which is null if the setter was never called or was
     * given null.
     */
    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the same result value instance that was set, so changes made through it are changes
     * to this reply.
     */
    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    /**
     * No trimming, null check or length rule is applied; null is stored like any other value.
     */
    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    /**
     * Only the reference is kept, so later changes through the caller's reference show up here as
     * well.
     */
    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Being a static nested class, it holds no hidden reference to an enclosing reply, which is
     * why it can be serialized although the outer class cannot; inside it the simple name
     * AccessoryBean means a different class depending on which nested type the code sits in.
     */
    public static class ResultValueBean implements Serializable {

        /**
         * Both lists share the element type Bean; they start as null, not empty, until set.
         */
        private List<Bean> RefundAccessory;
        private List<Bean> RefundProduct;
        /**
         * Both codes are plain ints defaulting to 0, and nothing here limits their range or links
         * them to each other.
         */
        private int StockType;
        private int Type;

        /**
         * Returns the live list, so adding or removing elements through the result changes this
         * object; callers must handle null when the list was never set.
         */
        public List<Bean> getRefundAccessory() {
            return RefundAccessory;
        }

        public List<Bean> getRefundProduct() {
            return RefundProduct;
        }

        public int getStockType() {
            return StockType;
        }

        public int getType() {
            return Type;
        }

        /**
         * Stores the list reference without copying, and Java serialization of this object
         * succeeds only if the runtime list implementation is itself serializable.
         */
        public void setRefundAccessory(List<Bean> RefundAccessory) {
            this.RefundAccessory = RefundAccessory;
        }

        public void setRefundProduct(List<Bean> RefundProduct) {
            this.RefundProduct = RefundProduct;
        }

        public void setStockType(int StockType) {
            this.StockType = StockType;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        /**
         * One line entry of the two lists. Java serialization requires the runtime values of its
         * Object fields to be serializable, and since no serialVersionUID is declared, the JVM
         * derives one from the class's structure, so adding or removing members changes it and
         * previously serialized forms no longer read back.
         */
        public static class Bean implements Serializable {

            /**
             * Accessory and AccessoryProduct are both of the nested AccessoryBean type below, yet
             * they are independent: either may be null, and setting one never touches the other.
             */
            private AccessoryBean Accessory;
            /**
             * AccessoryCount, ProductCount, Count and BackCount are four separate ints, and each
             * item record also has its own Count and BackCount; nothing here keeps any of them
             * consistent with another.
             */
            private int AccessoryCount;
            private String CreateTime;
            /**
             * AccessoryTypeClass is text while AccessoryType and typeInt are ints; no conversion
             * runs between them, so each must be set on its own.
             */
            private String AccessoryTypeClass;
            /**
             * Unlike its neighbours this field starts lowercase, so its field name and its
             * JavaBeans property name are both typeInt.
             */
            private int typeInt;
            private int LowerLimit;
            private int ProductCount;
            /**
             * Typed Object, so any value or null is accepted; readers must check the runtime type
             * before casting, and the service space identifier below follows the same rule.
             */
            private Object ServiceNetworkID;
            private String ServiceNetworkName;
            private Object ServiceSpaceID;
            private String StaffName;
            /**
             * A String here, whereas the same-named field in the accessory stock entry is an
             * Object, so copying between the two needs an explicit conversion.
             */
            private String WarehouseID;
            private String WarehouseName;
            private int AccessoryType;
            private AccessoryBean AccessoryProduct;
            private int Count;
            private int BackCount;

            /**
             * Returns the stored item record itself, so editing it edits this entry.
             */
            public AccessoryBean getAccessory() {
                return Accessory;
            }

            public int getAccessoryCount() {
                return AccessoryCount;
            }

            /**
             * Returns whatever was last set, or 0 if never set; no relation to Count is enforced.
             */
            public int getBackCount() {
                return BackCount;
            }

            public int getAccessoryType() {
                return AccessoryType;
            }

            public AccessoryBean getAccessoryProduct() {
                return AccessoryProduct;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public int getCount() {
                return Count;
            }

            public String getAccessoryTypeClass() {
                return AccessoryTypeClass;
            }

            /**
             * Reads the lowercase field, so it is the one accessor in this class whose property
             * name matches its field exactly.
             */
            public int getTypeInt() {
                return typeInt;
            }

            public int getLowerLimit() {
                return LowerLimit;
            }

            public int getProductCount() {
                return ProductCount;
            }

            /**
             * Hands back the stored Object unchanged, with no cast or conversion.
             */
            public Object getServiceNetworkID() {
                return ServiceNetworkID;
            }

            public String getServiceNetworkName() {
                return ServiceNetworkName;
            }

            public Object getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public String getStaffName() {
                return StaffName;
            }

            public String getWarehouseID() {
                return WarehouseID;
            }

            public String getWarehouseName() {
                return WarehouseName;
            }

            /**
             * Stores the reference only; the same record set on two entries is shared by both.
             */
            public void setAccessory(AccessoryBean Accessory) {
                this.Accessory = Accessory;
            }

            public void setAccessoryCount(int AccessoryCount) {
                this.AccessoryCount = AccessoryCount;
            }

            /**
             * The parameter is lowercase and the field capitalized, so the bare assignment targets
             * the field; if the parameter were renamed to AccessoryType, this line would assign
             * the parameter to itself and leave the field at 0.
             */
            public void setAccessoryType(int accessoryType) {
                AccessoryType = accessoryType;
            }

            public void setAccessoryProduct(AccessoryBean accessoryProduct) {
                AccessoryProduct = accessoryProduct;
            }

            /**
             * Same pattern as the accessory type setter: the case difference between parameter and
             * field is what makes the bare assignment reach the field.
             */
            public void setCount(int count) {
                Count = count;
            }

            public void setBackCount(int backCount) {
                BackCount = backCount;
            }

            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }

            public void setAccessoryTypeClass(String AccessoryTypeClass) {
                this.AccessoryTypeClass = AccessoryTypeClass;
            }

            /**
             * Here the parameter and field share the name typeInt, so the this qualifier is what
             * stops the parameter from being assigned to itself.
             */
            public void setTypeInt(int typeInt) {
                this.typeInt = typeInt;
            }

            public void setLowerLimit(int LowerLimit) {
                this.LowerLimit = LowerLimit;
            }

            public void setProductCount(int ProductCount) {
                this.ProductCount = ProductCount;
            }

            /**
             * Accepts any object or null; a non-serializable value here makes Java serialization
             * of the entry fail.
             */
            public void setServiceNetworkID(Object ServiceNetworkID) {
                this.ServiceNetworkID = ServiceNetworkID;
            }

            public void setServiceNetworkName(String ServiceNetworkName) {
                this.ServiceNetworkName = ServiceNetworkName;
            }

            public void setServiceSpaceID(Object ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setStaffName(String StaffName) {
                this.StaffName = StaffName;
            }

            public void setWarehouseID(String WarehouseID) {
                this.WarehouseID = WarehouseID;
            }

            public void setWarehouseName(String WarehouseName) {
                this.WarehouseName = WarehouseName;
            }

            /**
             * Item record used by line entries; of the three same-named item classes in this file
             * it alone has a Brand field, and none of the three is assignable to another.
             */
            public static class AccessoryBean implements Serializable {

                private String Brand;
                private String Code;
                private String ID;
                private String ImgUrl;
                /**
                 * Both booleans default to false; because their getters are named isIsNew and
                 * isIsChecked, JavaBeans introspection reports the properties as isNew and
                 * isChecked.
                 */
                private boolean IsNew;
                private String Name;
                /**
                 * The three prices are typed Object, so whatever was set comes back unchanged;
                 * arithmetic needs a type check and cast first.
                 */
                private Object NetworkPrice;
                private Object Price;
                private String Spec;
                private Object StaffPrice;
                private String Type;
                private String Unit;
                private boolean isChecked;
                /**
                 * These counts belong to the item record and are separate from the counts on the
                 * enclosing line entry.
                 */
                private int Count;
                private int BackCount;
                /**
                 * An int rather than a boolean, with no range enforced, so any value can be
                 * stored.
                 */
                private int IsCharge;

                public String getID() {
                    return ID;
                }

                public String getBrand() {
                    return Brand;
                }

                public String getCode() {
                    return Code;
                }

                public String getImgUrl() {
                    return ImgUrl;
                }

                public Object getNetworkPrice() {
                    return NetworkPrice;
                }

                public Object getPrice() {
                    return Price;
                }

                public String getSpec() {
                    return Spec;
                }

                public Object getStaffPrice() {
                    return StaffPrice;
                }

                /**
                 * A String here, while the result value's Type is an int; the two are unrelated
                 * fields.
                 */
                public String getType() {
                    return Type;
                }

                public int getCount() {
                    return Count;
                }

                public int getBackCount() {
                    return BackCount;
                }

                public int getIsCharge() {
                    return IsCharge;
                }

                /**
                 * The isIs prefix follows the field name, so renaming this method changes the
                 * property name that bean tools see.
                 */
                public boolean isIsChecked() {
                    return isChecked;
                }

                public boolean isIsNew() {
                    return IsNew;
                }

                public String getName() {
                    return Name;
                }

                public String getUnit() {
                    return Unit;
                }

                public void setBrand(String Brand) {
                    this.Brand = Brand;
                }

                public void setCode(String Code) {
                    this.Code = Code;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public void setImgUrl(String ImgUrl) {
                    this.ImgUrl = ImgUrl;
                }

                /**
                 * Stores the flag only; nothing in this class reacts to the change.
                 */
                public void setIsChecked(boolean isChecked) {
                    this.isChecked = isChecked;
                }

                public void setCount(int count) {
                    Count = count;
                }

                public void setBackCount(int backCount) {
                    BackCount = backCount;
                }

                /**
                 * The parameter's lowercase spelling is what lets the bare assignment reach the
                 * capitalized field.
                 */
                public void setIsCharge(int isCharge) {
                    IsCharge = isCharge;
                }

                public void setIsNew(boolean IsNew) {
                    this.IsNew = IsNew;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public void setNetworkPrice(Object NetworkPrice) {
                    this.NetworkPrice = NetworkPrice;
                }

                public void setPrice(Object Price) {
                    this.Price = Price;
                }

                public void setSpec(String Spec) {
                    this.Spec = Spec;
                }

                public void setStaffPrice(Object StaffPrice) {
                    this.StaffPrice = StaffPrice;
                }

                public void setType(String Type) {
                    this.Type = Type;
                }

                /**
                 * Last setter of this record; like the rest it stores the value without checks.
                 */
                public void setUnit(String Unit) {
                    this.Unit = Unit;
                }
            }
        }

        /**
         * Stock entry whose Accessory field uses the item type from the imported class, not the
         * AccessoryBean nested inside it, so objects of that nested class cannot be passed to
         * setAccessory. It carries AccessoryCount where the product stock entry carries
         * ProductCount.
         */
        public static class AccessoryStockBean implements Serializable {

            /**
             * The fully qualified type ties this field to that other class's nesting; moving or
             * renaming any level of it breaks this declaration.
             */
            private NetnventoryBean.ResultValueBean.AccessoryStockBean.AccessoryBean Accessory;
            private int AccessoryCount;
            private int LowerLimit;
            private Object ServiceNetworkID;
            private Object ServiceSpaceID;
            /**
             * An Object here, while both other entry types use a String, so reading it needs a
             * runtime type check.
             */
            private Object WarehouseID;

            public NetnventoryBean.ResultValueBean.AccessoryStockBean.AccessoryBean getAccessory() {
                return Accessory;
            }

            /**
             * Returns 0 when never set, which reads the same as a real count of zero.
             */
            public int getAccessoryCount() {
                return AccessoryCount;
            }

            public int getLowerLimit() {
                return LowerLimit;
            }

            public Object getServiceNetworkID() {
                return ServiceNetworkID;
            }

            public Object getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public Object getWarehouseID() {
                return WarehouseID;
            }

            /**
             * Accepts only the imported class's item type, or null.
             */
            public void setAccessory(NetnventoryBean.ResultValueBean.AccessoryStockBean.AccessoryBean Accessory) {
                this.Accessory = Accessory;
            }

            public void setAccessoryCount(int AccessoryCount) {
                this.AccessoryCount = AccessoryCount;
            }

            public void setLowerLimit(int LowerLimit) {
                this.LowerLimit = LowerLimit;
            }

            public void setServiceNetworkID(Object ServiceNetworkID) {
                this.ServiceNetworkID = ServiceNetworkID;
            }

            public void setServiceSpaceID(Object ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setWarehouseID(Object WarehouseID) {
                this.WarehouseID = WarehouseID;
            }

            /**
             * Item record with the same members as the line entry's record minus Brand, plus a
             * CustomerPrice field.
             */
            public static class AccessoryBean implements Serializable {

                private String Code;
                private String ID;
                private boolean IsNew;
                private String Name;
                private Object NetworkPrice;
                private Object Price;
                private String Spec;
                private Object StaffPrice;
                private String Type;
                private String Unit;
                private boolean isChecked;
                private String ImgUrl;
                private int Count;
                /**
                 * Unlike the Object-typed prices this one is text, so numeric use requires parsing
                 * and the parse can fail on malformed or null input.
                 */
                private String CustomerPrice;
                private int BackCount;
                private int IsCharge;

                public int getBackCount() {
                    return BackCount;
                }

                public String getCode() {
                    return Code;
                }

                public String getID() {
                    return ID;
                }

                public boolean isIsNew() {
                    return IsNew;
                }

                public String getName() {
                    return Name;
                }

                public Object getNetworkPrice() {
                    return NetworkPrice;
                }

                public Object getPrice() {
                    return Price;
                }

                public String getSpec() {
                    return Spec;
                }

                public Object getStaffPrice() {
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

                /**
                 * Lowercase parameter, capitalized field: the bare assignment works only while
                 * their spellings differ.
                 */
                public void setBackCount(int backCount) {
                    BackCount = backCount;
                }

                public void setCode(String Code) {
                    this.Code = Code;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public void setIsNew(boolean IsNew) {
                    this.IsNew = IsNew;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public void setNetworkPrice(Object NetworkPrice) {
                    this.NetworkPrice = NetworkPrice;
                }

                public void setPrice(Object Price) {
                    this.Price = Price;
                }

                public void setSpec(String Spec) {
                    this.Spec = Spec;
                }

                public void setStaffPrice(Object StaffPrice) {
                    this.StaffPrice = StaffPrice;
                }

                public void setType(String Type) {
                    this.Type = Type;
                }

                public void setUnit(String Unit) {
                    this.Unit = Unit;
                }

                public void setIsChecked(boolean isChecked) {
                    this.isChecked = isChecked;
                }

                public String getImgUrl() {
                    return ImgUrl;
                }

                /**
                 * Same case-difference pattern; renaming the parameter to ImgUrl would turn this
                 * into a self-assignment.
                 */
                public void setImgUrl(String imgUrl) {
                    ImgUrl = imgUrl;
                }

                public int getCount() {
                    return Count;
                }

                public void setCount(int count) {
                    Count = count;
                }

                public String getCustomerPrice() {
                    return CustomerPrice;
                }

                /**
                 * Stores the text unchanged, with no numeric validation.
                 */
                public void setCustomerPrice(String customerPrice) {
                    CustomerPrice = customerPrice;
                }

                public int getIsCharge() {
                    return IsCharge;
                }

                /**
                 * No range check; any int is stored.
                 */
                public void setIsCharge(int isCharge) {
                    IsCharge = isCharge;
                }
            }
        }

        /**
         * Stock entry whose Accessory field resolves, through nested scoping, to the AccessoryBean
         * declared inside it; it has ProductCount where the accessory stock entry has
         * AccessoryCount, and its warehouse identifier is a String.
         */
        public static class ProductStockBean implements Serializable {

            /**
             * Because nested scope wins, this AccessoryBean is the product stock one below, not
             * the line entry's record.
             */
            private AccessoryBean Accessory;
            private int ProductCount;
            private Object ServiceNetworkID;
            private Object ServiceSpaceID;
            private String WarehouseID;
            /**
             * Defaults to 0 until set, and nothing compares it with ProductCount.
             */
            private int LowerLimit;

            public AccessoryBean getAccessory() {
                return Accessory;
            }

            public int getProductCount() {
                return ProductCount;
            }

            public Object getServiceNetworkID() {
                return ServiceNetworkID;
            }

            public Object getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public String getWarehouseID() {
                return WarehouseID;
            }

            public int getLowerLimit() {
                return LowerLimit;
            }

            public void setAccessory(AccessoryBean Accessory) {
                this.Accessory = Accessory;
            }

            public void setProductCount(int ProductCount) {
                this.ProductCount = ProductCount;
            }

            public void setServiceNetworkID(Object ServiceNetworkID) {
                this.ServiceNetworkID = ServiceNetworkID;
            }

            public void setServiceSpaceID(Object ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setWarehouseID(String WarehouseID) {
                this.WarehouseID = WarehouseID;
            }

            public void setLowerLimit(int LowerLimit) {
                this.LowerLimit = LowerLimit;
            }

            /**
             * Item record with the same members as the line entry's record minus Brand; being a
             * distinct type, turning one into the other takes a field-by-field copy.
             */
            public static class AccessoryBean implements Serializable {

                private int BackCount;
                private String Code;
                private int Count;
                private String ID;
                private String ImgUrl;
                private boolean IsNew;
                private String Name;
                private Object NetworkPrice;
                private Object Price;
                private String Spec;
                private Object StaffPrice;
                private String Type;
                private String Unit;
                /**
                 * Defaults to false, and the getter named isIsChecked exposes it to bean tools as
                 * the isChecked property.
                 */
                private boolean isChecked;
                private int IsCharge;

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

                public String getImgUrl() {
                    return ImgUrl;
                }

                public boolean isIsNew() {
                    return IsNew;
                }

                public String getName() {
                    return Name;
                }

                public Object getNetworkPrice() {
                    return NetworkPrice;
                }

                public Object getPrice() {
                    return Price;
                }

                public String getSpec() {
                    return Spec;
                }

                public Object getStaffPrice() {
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

                public void setBackCount(int backCount) {
                    BackCount = backCount;
                }

                public void setCode(String Code) {
                    this.Code = Code;
                }

                /**
                 * The lowercase parameter lets the bare assignment reach the capitalized Count
                 * field.
                 */
                public void setCount(int count) {
                    Count = count;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public void setImgUrl(String ImgUrl) {
                    this.ImgUrl = ImgUrl;
                }

                public void setIsNew(boolean IsNew) {
                    this.IsNew = IsNew;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public void setNetworkPrice(Object NetworkPrice) {
                    this.NetworkPrice = NetworkPrice;
                }

                public void setPrice(Object Price) {
                    this.Price = Price;
                }

                public void setSpec(String Spec) {
                    this.Spec = Spec;
                }

                public void setStaffPrice(Object StaffPrice) {
                    this.StaffPrice = StaffPrice;
                }

                public void setType(String Type) {
                    this.Type = Type;
                }

                public void setUnit(String Unit) {
                    this.Unit = Unit;
                }

                public void setIsChecked(boolean isChecked) {
                    this.isChecked = isChecked;
                }

                public int getIsCharge() {
                    return IsCharge;
                }

                /**
                 * As elsewhere, the int is stored as given with no range or boolean meaning
                 * enforced.
                 */
                public void setIsCharge(int isCharge) {
                    IsCharge = isCharge;
                }
            }
        }
    }
}
