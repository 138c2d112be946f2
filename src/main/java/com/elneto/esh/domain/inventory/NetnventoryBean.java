/*
 * Models a stock reply: an error message, an integer result code and a ResultValueBean holding an
 * integer Type, an untyped productStock and a list of accessory stock rows. Each row pairs an
 * AccessoryBean with an AccessoryCount, a LowerLimit and three Object-typed ids. The AccessoryBean
 * describes the part with its code, unit, spec, prices, counts and flags. The nested beans are
 * Serializable but the outer wrapper is not, and every accessor reads or writes its field
 * directly, without parsing or checks.
 */
package com.elneto.esh.domain.inventory;

import java.io.Serializable;
import java.util.List;

/**
 * ResultCode is a primitive int, so an unset code reads as 0, the same number the sample shows.
 */
public class NetnventoryBean {
    /**
     * ResultValue : {"accessoryStock":[{"Accessory":{"ID":"638950800787653147","Name":"402组件","Type":"类型","Spec":"规格","Code":"402ac392a","Unit":"个","Price":null,"NetworkPrice":null,"StaffPrice":null,"CustomerPrice":"100","IsNew":false,"ImgUrl":"","IsCharge":0,"IsChecked":false,"Count":5,"BackCount":0},"ServiceSpaceID":null,"ServiceNetworkID":null,"WarehouseID":null,"AccessoryCount":0,"LowerLimit":6},{"Accessory":{"ID":"638951009462331770","Name":"配件一","Type":"配件二","Spec":"规格临时","Code":"A9002","Unit":"只","Price":null,"NetworkPrice":null,"StaffPrice":null,"CustomerPrice":"300","IsNew":false,"ImgUrl":"","IsCharge":0,"IsChecked":false,"Count":0,"BackCount":0},"ServiceSpaceID":null,"ServiceNetworkID":null,"WarehouseID":null,"AccessoryCount":0,"LowerLimit":4},{"Accessory":{"ID":"638951482533227428","Name":"配件3","Type":"类型3","Spec":"规格3","Code":"3","Unit":"deAn","Price":null,"NetworkPrice":null,"StaffPrice":null,"CustomerPrice":"300","IsNew":false,"ImgUrl":"","IsCharge":0,"IsChecked":false,"Count":0,"BackCount":0},"ServiceSpaceID":null,"ServiceNetworkID":null,"WarehouseID":null,"AccessoryCount":0,"LowerLimit":5},{"Accessory":{"ID":"638951482533227429","Name":"配件4","Type":"类型4","Spec":"规格4","Code":"3","Unit":"deAn","Price":null,"NetworkPrice":null,"StaffPrice":null,"CustomerPrice":"300","IsNew":false,"ImgUrl":"","IsCharge":0,"IsChecked":false,"Count":0,"BackCount":0},"ServiceSpaceID":null,"ServiceNetworkID":null,"WarehouseID":null,"AccessoryCount":0,"LowerLimit":5},{"Accessory":{"ID":"638951491800034632","Name":"配件5","Type":"类型5","Spec":"规格5","Code":"3","Unit":"deAn","Price":null,"NetworkPrice":null,"StaffPrice":null,"CustomerPrice":"300","IsNew":false,"ImgUrl":"","IsCharge":0,"IsChecked":false,"Count":0,"BackCount":0},"ServiceSpaceID":null,"ServiceNetworkID":null,"WarehouseID":null,"AccessoryCount":0,"LowerLimit":5},{"Accessory":{"ID":"638951541435994850","Name":"配件6","Type":"类型6","Spec":"规格6","Code":"3","Unit":"deAn","Price":null,"NetworkPrice":null,"StaffPrice":null,"CustomerPrice":"300","IsNew":false,"ImgUrl":"","IsCharge":0,"IsChecked":false,"Count":0,"BackCount":0},"ServiceSpaceID":null,"ServiceNetworkID":null,"WarehouseID":null,"AccessoryCount":0,"LowerLimit":5}],"productStock":null,"Type":0}
     * ErrorMsg :
     * ResultCode : 0
     */

    private ResultValueBean ResultValue;
    private String ErrorMsg;
    private int ResultCode;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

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

    /**
     * In the sample productStock is null and accessoryStock is filled. Nothing here ties Type to
     * which of the two holds data, so each has to be null-checked on its own.
     */
    public static class ResultValueBean implements Serializable {
        /**
         * accessoryStock : [{"Accessory":{"ID":"638950800787653147","Name":"402组件","Type":"类型","Spec":"规格","Code":"402ac392a","Unit":"个","Price":null,"NetworkPrice":null,"StaffPrice":null,"CustomerPrice":"100","IsNew":false,"ImgUrl":"","IsCharge":0,"IsChecked":false,"Count":5,"BackCount":0},"ServiceSpaceID":null,"ServiceNetworkID":null,"WarehouseID":null,"AccessoryCount":0,"LowerLimit":6},{"Accessory":{"ID":"638951009462331770","Name":"配件一","Type":"配件二","Spec":"规格临时","Code":"A9002","Unit":"只","Price":null,"NetworkPrice":null,"StaffPrice":null,"CustomerPrice":"300","IsNew":false,"ImgUrl":"","IsCharge":0,"IsChecked":false,"Count":0,"BackCount":0},"ServiceSpaceID":null,"ServiceNetworkID":null,"WarehouseID":null,"AccessoryCount":0,"LowerLimit":4},{"Accessory":{"ID":"638951482533227428","Name":"配件3","Type":"类型3","Spec":"规格3","Code":"3","Unit":"deAn","Price":null,"NetworkPrice":null,"StaffPrice":null,"CustomerPrice":"300","IsNew":false,"ImgUrl":"","IsCharge":0,"IsChecked":false,"Count":0,"BackCount":0},"ServiceSpaceID":null,"ServiceNetworkID":null,"WarehouseID":null,"AccessoryCount":0,"LowerLimit":5},{"Accessory":{"ID":"638951482533227429","Name":"配件4","Type":"类型4","Spec":"规格4","Code":"3","Unit":"deAn","Price":null,"NetworkPrice":null,"StaffPrice":null,"CustomerPrice":"300","IsNew":false,"ImgUrl":"","IsCharge":0,"IsChecked":false,"Count":0,"BackCount":0},"ServiceSpaceID":null,"ServiceNetworkID":null,"WarehouseID":null,"AccessoryCount":0,"LowerLimit":5},{"Accessory":{"ID":"638951491800034632","Name":"配件5","Type":"类型5","Spec":"规格5","Code":"3","Unit":"deAn","Price":null,"NetworkPrice":null,"StaffPrice":null,"CustomerPrice":"300","IsNew":false,"ImgUrl":"","IsCharge":0,"IsChecked":false,"Count":0,"BackCount":0},"ServiceSpaceID":null,"ServiceNetworkID":null,"WarehouseID":null,"AccessoryCount":0,"LowerLimit":5},{"Accessory":{"ID":"638951541435994850","Name":"配件6","Type":"类型6","Spec":"规格6","Code":"3","Unit":"deAn","Price":null,"NetworkPrice":null,"StaffPrice":null,"CustomerPrice":"300","IsNew":false,"ImgUrl":"","IsCharge":0,"IsChecked":false,"Count":0,"BackCount":0},"ServiceSpaceID":null,"ServiceNetworkID":null,"WarehouseID":null,"AccessoryCount":0,"LowerLimit":5}]
         * productStock : null
         * Type : 0
         */

        private Object productStock;
        /**
         * Plain int that this class never interprets. AccessoryBean below also has a field named
         * Type, but as a String.
         */
        private int Type;
        /**
         * Lower-case name, unlike its siblings, matching the lower-case accessoryStock key in the
         * sample. getAccessoryStock returns this same list, not a copy.
         */
        private List<AccessoryStockBean> accessoryStock;

        public List<AccessoryStockBean> getAccessoryStock() {
            return accessoryStock;
        }

        public void setAccessoryStock(List<AccessoryStockBean> accessoryStock) {
            this.accessoryStock = accessoryStock;
        }

        public Object getProductStock() {
            return productStock;
        }

        public void setProductStock(Object productStock) {
            this.productStock = productStock;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        /**
         * One stock row: the part itself plus two counts. In the sample AccessoryCount is 0 and
         * LowerLimit is 6, and no method here compares them or derives a shortfall.
         */
        public static class AccessoryStockBean implements Serializable {
            /**
             * Accessory : {"ID":"638950800787653147","Name":"402组件","Type":"类型","Spec":"规格","Code":"402ac392a","Unit":"个","Price":null,"NetworkPrice":null,"StaffPrice":null,"CustomerPrice":"100","IsNew":false,"ImgUrl":"","IsCharge":0,"IsChecked":false,"Count":5,"BackCount":0}
             * ServiceSpaceID : null
             * ServiceNetworkID : null
             * WarehouseID : null
             * AccessoryCount : 0
             * LowerLimit : 6
             */

            private AccessoryBean Accessory;
            /**
             * All three ids are Object and null in the sample; a non-null value can be any runtime
             * type, so check it with instanceof before casting.
             */
            private Object ServiceSpaceID;
            private Object ServiceNetworkID;
            private Object WarehouseID;
            /**
             * Row-level count, kept apart from the part's own Count and BackCount; no code keeps
             * them in step.
             */
            private int AccessoryCount;
            private int LowerLimit;

            public AccessoryBean getAccessory() {
                return Accessory;
            }

            public void setAccessory(AccessoryBean Accessory) {
                this.Accessory = Accessory;
            }

            public Object getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public void setServiceSpaceID(Object ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public Object getServiceNetworkID() {
                return ServiceNetworkID;
            }

            public void setServiceNetworkID(Object ServiceNetworkID) {
                this.ServiceNetworkID = ServiceNetworkID;
            }

            public Object getWarehouseID() {
                return WarehouseID;
            }

            public void setWarehouseID(Object WarehouseID) {
                this.WarehouseID = WarehouseID;
            }

            public int getAccessoryCount() {
                return AccessoryCount;
            }

            public void setAccessoryCount(int AccessoryCount) {
                this.AccessoryCount = AccessoryCount;
            }

            public int getLowerLimit() {
                return LowerLimit;
            }

            public void setLowerLimit(int LowerLimit) {
                this.LowerLimit = LowerLimit;
            }

            /**
             * Part description. Count and BackCount are ints (5 and 0 in the first sample row),
             * and nothing here relates them to each other or to the row's AccessoryCount.
             */
            public static class AccessoryBean implements Serializable {
                /**
                 * ID : 638950800787653147
                 * Name : 402组件
                 * Type : 类型
                 * Spec : 规格
                 * Code : 402ac392a
                 * Unit : 个
                 * Price : null
                 * NetworkPrice : null
                 * StaffPrice : null
                 * CustomerPrice : 100
                 * IsNew : false
                 * ImgUrl :
                 * IsCharge : 0
                 * IsChecked : false
                 * Count : 5
                 * BackCount : 0
                 */

                private String ID;
                private String Name;
                /**
                 * A String here, unlike the int Type on ResultValueBean, so the same key name has
                 * a different type at each level.
                 */
                private String Type;
                private String Spec;
                /**
                 * Not unique in the sample, where several parts share one code, while each ID
                 * differs.
                 */
                private String Code;
                private String Unit;
                /**
                 * Price, NetworkPrice and StaffPrice are Object and null in the sample, while
                 * CustomerPrice is a String, so the four prices cannot be compared without
                 * converting each one first.
                 */
                private Object Price;
                private Object NetworkPrice;
                private Object StaffPrice;
                /**
                 * Price as text, "100" or "300" in the sample. Turning it into a number is left to
                 * callers, and Float.parseFloat or new BigDecimal throws NumberFormatException on
                 * an empty or non-numeric string.
                 */
                private String CustomerPrice;
                /**
                 * Primitive boolean, so it reads false until set.
                 */
                private boolean IsNew;
                /**
                 * Empty string in the sample, so callers can see an empty value as well as null.
                 */
                private String ImgUrl;
                /**
                 * Int flag, 0 in the sample; this class gives no meaning to any value.
                 */
                private int IsCharge;
                private int Count;
                private int BackCount;
                /**
                 * Lower-case field holding the checked state, reached only through isIsChecked and
                 * setIsChecked; it starts false.
                 */
                private boolean isChecked;

                public int getBackCount() {
                    return BackCount;
                }

                public void setBackCount(int BackCount) {
                    this.BackCount = BackCount;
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

                /**
                 * Uses the doubled name isIsChecked, while the field itself is isChecked.
                 */
                public boolean isIsChecked() {
                    return isChecked;
                }

                public void setIsChecked(boolean IsChecked) {
                    this.isChecked = IsChecked;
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

                /**
                 * Returns Object, null in the sample, so a null check and a type check must come
                 * before any cast.
                 */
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
            }
        }
    }
}
