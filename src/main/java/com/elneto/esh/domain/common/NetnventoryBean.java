/*
 * Holds a stock listing response: result code, error message and a ResultValueBean whose
 * accessoryStock list gives, per entry, warehouse and service ids, a nested AccessoryBean that
 * describes the item, a stock count and a lower limit. productStock is kept as a plain Object
 * beside the typed accessory list and is null in the sample, where Type is 2. The payload and all
 * its nested classes implement Serializable, so a ResultValueBean can be handed on as one
 * serialized object; the outer bean does not. Nothing is computed: fields are stored and returned
 * exactly as given.
 */
package com.elneto.esh.domain.common;

import java.io.Serializable;
import java.util.List;

public class NetnventoryBean {

    /**
     * ResultCode : 1
     * ErrorMsg : 成功
     * ResultValue : {"Type":2,"productStock":null,"accessoryStock":[{"WarehouseID":"8cb825d6-5f14-403f-b65a-3d488291d564","ServiceNetworkID":null,"ServiceSpaceID":null,"Accessory":{"ID":"01d62296-6518-4394-912e-a96c56b654d7","Spec":"","Name":"fff","Unit":"个","Type":"附件","ImgUrl":"","Price":"10.0000","IsNew":true,"StaffPrice":null,"NetworkPrice":null,"CustomerPrice":"100.0000","IsCharge":0,"Code":"02143","Count":0,"BackCount":0,"IsChecked":false},"AccessoryCount":0,"LowerLimit":0},{"WarehouseID":"d8bd8369-13af-43d7-9df4-369a7478a3e3","ServiceNetworkID":null,"ServiceSpaceID":null,"Accessory":{"ID":"b5be3ec8-392d-4743-bf17-79ebe07070ab","Spec":"","Name":"ADF皮带","Unit":"个","Type":"备件","ImgUrl":"","Price":"99.0000","IsNew":false,"StaffPrice":null,"NetworkPrice":null,"CustomerPrice":"154.0000","IsCharge":1,"Code":"AA-10050","Count":6,"BackCount":0,"IsChecked":false},"AccessoryCount":6,"LowerLimit":3},{"WarehouseID":"b7f0e4d5-6c35-4ef9-9366-147c2f490e0b","ServiceNetworkID":null,"ServiceSpaceID":null,"Accessory":{"ID":"9e2ae50e-703c-446c-b163-d3ca0b7f99f2","Spec":"2222","Name":"主板","Unit":"个","Type":"备件","ImgUrl":"","Price":"1269.0000","IsNew":false,"StaffPrice":null,"NetworkPrice":null,"CustomerPrice":"0.0000","IsCharge":1,"Code":"AA-10002","Count":16,"BackCount":0,"IsChecked":false},"AccessoryCount":16,"LowerLimit":6}]}
     */

    private int ResultCode;
    /**
     * In the sample this is non-empty while ResultCode is 1, so a non-empty ErrorMsg does not by
     * itself mean the code differs from 1.
     */
    private String ErrorMsg;
    /**
     * Null until set, so callers must check it before reading Type or either stock field.
     */
    private ResultValueBean ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Serializable, so the whole payload with its entries can be passed on alone; the outer bean
     * holding it cannot.
     */
    public static class ResultValueBean implements Serializable{
        /**
         * Type : 2
         * productStock : null
         * accessoryStock : [{"WarehouseID":"8cb825d6-5f14-403f-b65a-3d488291d564","ServiceNetworkID":null,"ServiceSpaceID":null,"Accessory":{"ID":"01d62296-6518-4394-912e-a96c56b654d7","Spec":"","Name":"fff","Unit":"个","Type":"附件","ImgUrl":"","Price":"10.0000","IsNew":true,"StaffPrice":null,"NetworkPrice":null,"CustomerPrice":"100.0000","IsCharge":0,"Code":"02143","Count":0,"BackCount":0,"IsChecked":false},"AccessoryCount":0,"LowerLimit":0},{"WarehouseID":"d8bd8369-13af-43d7-9df4-369a7478a3e3","ServiceNetworkID":null,"ServiceSpaceID":null,"Accessory":{"ID":"b5be3ec8-392d-4743-bf17-79ebe07070ab","Spec":"","Name":"ADF皮带","Unit":"个","Type":"备件","ImgUrl":"","Price":"99.0000","IsNew":false,"StaffPrice":null,"NetworkPrice":null,"CustomerPrice":"154.0000","IsCharge":1,"Code":"AA-10050","Count":6,"BackCount":0,"IsChecked":false},"AccessoryCount":6,"LowerLimit":3},{"WarehouseID":"b7f0e4d5-6c35-4ef9-9366-147c2f490e0b","ServiceNetworkID":null,"ServiceSpaceID":null,"Accessory":{"ID":"9e2ae50e-703c-446c-b163-d3ca0b7f99f2","Spec":"2222","Name":"主板","Unit":"个","Type":"备件","ImgUrl":"","Price":"1269.0000","IsNew":false,"StaffPrice":null,"NetworkPrice":null,"CustomerPrice":"0.0000","IsCharge":1,"Code":"AA-10002","Count":16,"BackCount":0,"IsChecked":false},"AccessoryCount":16,"LowerLimit":6}]
         */

        private int Type;
        /**
         * Declared as Object, so it takes whatever the filler assigns; it is null in the sample,
         * and callers must check its runtime type before casting.
         */
        private Object productStock;
        /**
         * Each entry pairs one AccessoryBean with its warehouse and counts; the sample has three
         * entries, each in a different warehouse.
         */
        private List<AccessoryStockBean> accessoryStock;

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public Object getProductStock() {
            return productStock;
        }

        public void setProductStock(Object productStock) {
            this.productStock = productStock;
        }

        /**
         * Returns the stored list itself, not a copy, so edits through it change this bean.
         */
        public List<AccessoryStockBean> getAccessoryStock() {
            return accessoryStock;
        }

        public void setAccessoryStock(List<AccessoryStockBean> accessoryStock) {
            this.accessoryStock = accessoryStock;
        }

        /**
         * Implements Serializable, but its three id fields are typed Object; Java serialization of
         * an entry succeeds only if the objects stored there are serializable too, as a String or
         * null is.
         */
        public static class AccessoryStockBean implements Serializable{
            /**
             * WarehouseID : 8cb825d6-5f14-403f-b65a-3d488291d564
             * ServiceNetworkID : null
             * ServiceSpaceID : null
             * Accessory : {"ID":"01d62296-6518-4394-912e-a96c56b654d7","Spec":"","Name":"fff","Unit":"个","Type":"附件","ImgUrl":"","Price":"10.0000","IsNew":true,"StaffPrice":null,"NetworkPrice":null,"CustomerPrice":"100.0000","IsCharge":0,"Code":"02143","Count":0,"BackCount":0,"IsChecked":false}
             * AccessoryCount : 0
             * LowerLimit : 0
             */

            private Object WarehouseID;
            /**
             * Null in every sample entry; like WarehouseID, which arrives as an id string, it is
             * typed Object rather than String.
             */
            private Object ServiceNetworkID;
            private Object ServiceSpaceID;
            private AccessoryBean Accessory;
            /**
             * Kept apart from Accessory.Count; in the sample the two match (0 and 0, 6 and 6, 16
             * and 16), but nothing here keeps them in step, so setting one leaves the other as it
             * was.
             */
            private int AccessoryCount;
            /**
             * In the sample the entry with AccessoryCount 6 has LowerLimit 3 and the one with 16
             * has 6; this class makes no comparison between them.
             */
            private int LowerLimit;

            public Object getWarehouseID() {
                return WarehouseID;
            }

            public void setWarehouseID(Object WarehouseID) {
                this.WarehouseID = WarehouseID;
            }

            public Object getServiceNetworkID() {
                return ServiceNetworkID;
            }

            public void setServiceNetworkID(Object ServiceNetworkID) {
                this.ServiceNetworkID = ServiceNetworkID;
            }

            public Object getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public void setServiceSpaceID(Object ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public AccessoryBean getAccessory() {
                return Accessory;
            }

            public void setAccessory(AccessoryBean Accessory) {
                this.Accessory = Accessory;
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
             * Mixes String, Object, int and boolean fields for values the sample delivers in
             * similar form: Price is Object while CustomerPrice is String, though both arrive as
             * decimal text such as 10.0000 and 100.0000, and StaffPrice and NetworkPrice, null in
             * the sample, are Object as well.
             */
            public static class AccessoryBean implements Serializable{
                /**
                 * ID : 01d62296-6518-4394-912e-a96c56b654d7
                 * Spec :
                 * Name : fff
                 * Unit : 个
                 * Type : 附件
                 * ImgUrl :
                 * Price : 10.0000
                 * IsNew : true
                 * StaffPrice : null
                 * NetworkPrice : null
                 * CustomerPrice : 100.0000
                 * IsCharge : 0
                 * Code : 02143
                 * Count : 0
                 * BackCount : 0
                 * IsChecked : false
                 */

                private String ID;
                private String Spec;
                private String Name;
                private String Unit;
                private String Type;
                private String ImgUrl;
                /**
                 * Typed Object, so reading it as a number needs a type check first, then parsing
                 * of text such as 99.0000 when a String was stored.
                 */
                private Object Price;
                private boolean IsNew;
                private Object StaffPrice;
                private Object NetworkPrice;
                /**
                 * Text with four decimal places in the sample, for example 154.0000, and 0.0000
                 * for one item; parse it before any arithmetic.
                 */
                private String CustomerPrice;
                /**
                 * An int, 0 or 1 in the sample, whereas AccessorysBean in OrderStatementBean keeps
                 * IsCharge as a boolean; compare against 0 or 1 here.
                 */
                private int IsCharge;
                private String Code;
                /**
                 * In the sample Count equals the enclosing entry's AccessoryCount for each item,
                 * and BackCount is 0 in all three.
                 */
                private int Count;
                private int BackCount;
                /**
                 * Starts false; read and written through isIsChecked and setIsChecked.
                 */
                private boolean isChecked;

                public String getID() {
                    return ID;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public String getSpec() {
                    return Spec;
                }

                public void setSpec(String Spec) {
                    this.Spec = Spec;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public String getUnit() {
                    return Unit;
                }

                public void setUnit(String Unit) {
                    this.Unit = Unit;
                }

                public String getType() {
                    return Type;
                }

                public void setType(String Type) {
                    this.Type = Type;
                }

                public String getImgUrl() {
                    return ImgUrl;
                }

                public void setImgUrl(String ImgUrl) {
                    this.ImgUrl = ImgUrl;
                }

                /**
                 * Hands back the stored Object unchanged; no conversion to a number happens here.
                 */
                public Object getPrice() {
                    return Price;
                }

                public void setPrice(Object Price) {
                    this.Price = Price;
                }

                public boolean isIsNew() {
                    return IsNew;
                }

                public void setIsNew(boolean IsNew) {
                    this.IsNew = IsNew;
                }

                /**
                 * Returns null for every sample item, so callers must handle a missing price.
                 */
                public Object getStaffPrice() {
                    return StaffPrice;
                }

                public void setStaffPrice(Object StaffPrice) {
                    this.StaffPrice = StaffPrice;
                }

                public Object getNetworkPrice() {
                    return NetworkPrice;
                }

                public void setNetworkPrice(Object NetworkPrice) {
                    this.NetworkPrice = NetworkPrice;
                }

                public String getCustomerPrice() {
                    return CustomerPrice;
                }

                public void setCustomerPrice(String CustomerPrice) {
                    this.CustomerPrice = CustomerPrice;
                }

                /**
                 * Returns the raw int; treat 1 and 0 as the two sample values rather than as a
                 * Java boolean.
                 */
                public int getIsCharge() {
                    return IsCharge;
                }

                public void setIsCharge(int IsCharge) {
                    this.IsCharge = IsCharge;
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

                public int getBackCount() {
                    return BackCount;
                }

                public void setBackCount(int BackCount) {
                    this.BackCount = BackCount;
                }

                public boolean isIsChecked() {
                    return isChecked;
                }

                public void setIsChecked(boolean isChecked) {
                    this.isChecked = isChecked;
                }
            }
        }
    }
}
