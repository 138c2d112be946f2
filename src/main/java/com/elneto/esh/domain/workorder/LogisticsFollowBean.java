/*
 * Holds a logistics follow-up reply as plain mutable state. An outer envelope has an error
 * message, an integer result code and one ResultValueBean. That bean nests a TrackListBean
 * carrying a DestResultBean and a LastResultBean, whose data list holds DataBean entries. No
 * method computes anything: each getter returns its field as stored and each setter overwrites it,
 * so a value read back is the same reference last passed in. Reference fields start as null, and
 * numeric and boolean fields as zero or false, so a reader walking ResultValue, TrackList,
 * LastResult and data must null-check every step.
 */
package com.elneto.esh.domain.workorder;

import java.util.List;

/**
 * ResultCode and ErrorMsg sit beside ResultValue rather than inside it, so a caller can read them
 * even when ResultValue was never set and is still null.
 */
public class LogisticsFollowBean {

    private String ErrorMsg;
    /**
     * Primitive int, so a bean on which setResultCode was never called reports 0, and that cannot
     * be told apart from an explicit 0 stored by a caller.
     */
    private int ResultCode;
    /**
     * Stays null until setResultValue is called; every nested field in this file is reachable only
     * through this reference.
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
     * Static nested class, so it can be built on its own as new
     * LogisticsFollowBean.ResultValueBean() without an enclosing instance, and it keeps no link
     * back to the envelope that refers to it.
     */
    public static class ResultValueBean {

        private String CancelMsg;
        private String Com;
        /**
         * Typed Object rather than String, so whatever value is stored is handed back unchanged,
         * and a caller must test its runtime type before casting; GoodsCategoryTypeName and
         * PickupDate work the same way.
         */
        private Object ComName;
        private String CourierMobile;
        private String CourierName;
        private String CreateID;
        /**
         * Kept as text, not as a date type; nothing here parses or checks its format, so ordering
         * or comparing times is left to the caller.
         */
        private String CreateTime;
        private int DeliveryStatus;
        private String ExpressNumber;
        private int ExpressType;
        /**
         * A double, so amounts are binary floating point and sums can drift, e.g. adding freights
         * of 0.1 and 0.2 yields 0.30000000000000004 rather than 0.3.
         */
        private double Freight;
        private int GoodsCategoryType;
        private Object GoodsCategoryTypeName;
        /**
         * Weight is held as a String, unlike the numeric Freight, so any arithmetic needs an
         * explicit parse by the caller, and that parse throws on text that is not a number.
         */
        private String GoodsWeight;
        private String ID;
        /**
         * Its accessors are isIsSubscribe and setIsSubscribe; JavaBeans introspection
         * decapitalizes IsSubscribe, so tools that work by property name see a property called
         * isSubscribe. Unset, it reads false.
         */
        private boolean IsSubscribe;
        private int MonitorStatus;
        /**
         * Spelled with a lower-case m, and its accessors follow that spelling as getMonitormessage
         * and setMonitormessage, so a lookup for getMonitorMessage will not find them.
         */
        private String Monitormessage;
        private String OrderID;
        private int OrderType;
        private int PaymentType;
        private Object PickupDate;
        private int PickupDayType;
        /**
         * PickupStartTime and PickupEndTime are independent strings; nothing checks that the start
         * comes before the end or that both are set together.
         */
        private String PickupEndTime;
        private String PickupStartTime;
        private String RecManID;
        private String RecManMobile;
        private String RecManName;
        private String RecManPrintArea;
        private String RecManPrintStreet;
        private String Remark;
        private String Salt;
        private String SendManID;
        private String SendManMobile;
        private String SendManName;
        private String SendManPrintArea;
        private String SendManPrintStreet;
        private String ServiceSpaceID;
        private int State;
        private String SubscribeMessage;
        private int SubscribeStatus;
        private String TaskID;
        /**
         * One TrackListBean object, not a collection, despite the field name; it is null until
         * setTrackList is called.
         */
        private TrackListBean TrackList;
        /**
         * Wildcard element type, so elements can only be read as Object, and nothing but null can
         * be added through this reference; the list kept is the caller's own instance.
         */
        private List<?> UploadImgPaths;

        public String getCancelMsg() {
            return CancelMsg;
        }

        public String getCom() {
            return Com;
        }

        public Object getComName() {
            return ComName;
        }

        public String getCourierMobile() {
            return CourierMobile;
        }

        public String getCourierName() {
            return CourierName;
        }

        public String getCreateID() {
            return CreateID;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public int getDeliveryStatus() {
            return DeliveryStatus;
        }

        public String getExpressNumber() {
            return ExpressNumber;
        }

        public int getExpressType() {
            return ExpressType;
        }

        public double getFreight() {
            return Freight;
        }

        public int getGoodsCategoryType() {
            return GoodsCategoryType;
        }

        public Object getGoodsCategoryTypeName() {
            return GoodsCategoryTypeName;
        }

        public String getGoodsWeight() {
            return GoodsWeight;
        }

        public String getID() {
            return ID;
        }

        public int getMonitorStatus() {
            return MonitorStatus;
        }

        public String getMonitormessage() {
            return Monitormessage;
        }

        public String getOrderID() {
            return OrderID;
        }

        public int getOrderType() {
            return OrderType;
        }

        public int getPaymentType() {
            return PaymentType;
        }

        public Object getPickupDate() {
            return PickupDate;
        }

        public int getPickupDayType() {
            return PickupDayType;
        }

        public String getPickupEndTime() {
            return PickupEndTime;
        }

        public String getPickupStartTime() {
            return PickupStartTime;
        }

        public String getRecManID() {
            return RecManID;
        }

        public String getRecManMobile() {
            return RecManMobile;
        }

        public String getRecManName() {
            return RecManName;
        }

        public String getRecManPrintArea() {
            return RecManPrintArea;
        }

        public String getRecManPrintStreet() {
            return RecManPrintStreet;
        }

        public String getRemark() {
            return Remark;
        }

        public String getSalt() {
            return Salt;
        }

        public String getSendManID() {
            return SendManID;
        }

        public String getSendManMobile() {
            return SendManMobile;
        }

        public String getSendManName() {
            return SendManName;
        }

        public String getSendManPrintArea() {
            return SendManPrintArea;
        }

        public String getSendManPrintStreet() {
            return SendManPrintStreet;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public int getState() {
            return State;
        }

        public String getSubscribeMessage() {
            return SubscribeMessage;
        }

        public int getSubscribeStatus() {
            return SubscribeStatus;
        }

        public String getTaskID() {
            return TaskID;
        }

        /**
         * Returns the nested bean itself, so changes made through the returned object show up in
         * this ResultValueBean without calling setTrackList.
         */
        public TrackListBean getTrackList() {
            return TrackList;
        }

        /**
         * Returns the stored list directly rather than a copy, so the caller and this bean share
         * one instance.
         */
        public List<?> getUploadImgPaths() {
            return UploadImgPaths;
        }

        /**
         * Placed after the plain getters because it uses the is prefix that JavaBeans reserves for
         * boolean properties.
         */
        public boolean isIsSubscribe() {
            return IsSubscribe;
        }

        public void setCancelMsg(String CancelMsg) {
            this.CancelMsg = CancelMsg;
        }

        public void setCom(String Com) {
            this.Com = Com;
        }

        public void setComName(Object ComName) {
            this.ComName = ComName;
        }

        public void setCourierMobile(String CourierMobile) {
            this.CourierMobile = CourierMobile;
        }

        public void setCourierName(String CourierName) {
            this.CourierName = CourierName;
        }

        public void setCreateID(String CreateID) {
            this.CreateID = CreateID;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setDeliveryStatus(int DeliveryStatus) {
            this.DeliveryStatus = DeliveryStatus;
        }

        public void setExpressNumber(String ExpressNumber) {
            this.ExpressNumber = ExpressNumber;
        }

        public void setExpressType(int ExpressType) {
            this.ExpressType = ExpressType;
        }

        /**
         * Stores the double as given; negative, NaN or infinite amounts are accepted unchanged.
         */
        public void setFreight(double Freight) {
            this.Freight = Freight;
        }

        public void setGoodsCategoryType(int GoodsCategoryType) {
            this.GoodsCategoryType = GoodsCategoryType;
        }

        public void setGoodsCategoryTypeName(Object GoodsCategoryTypeName) {
            this.GoodsCategoryTypeName = GoodsCategoryTypeName;
        }

        public void setGoodsWeight(String GoodsWeight) {
            this.GoodsWeight = GoodsWeight;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIsSubscribe(boolean IsSubscribe) {
            this.IsSubscribe = IsSubscribe;
        }

        public void setMonitorStatus(int MonitorStatus) {
            this.MonitorStatus = MonitorStatus;
        }

        public void setMonitormessage(String Monitormessage) {
            this.Monitormessage = Monitormessage;
        }

        public void setOrderID(String OrderID) {
            this.OrderID = OrderID;
        }

        public void setOrderType(int OrderType) {
            this.OrderType = OrderType;
        }

        public void setPaymentType(int PaymentType) {
            this.PaymentType = PaymentType;
        }

        public void setPickupDate(Object PickupDate) {
            this.PickupDate = PickupDate;
        }

        public void setPickupDayType(int PickupDayType) {
            this.PickupDayType = PickupDayType;
        }

        public void setPickupEndTime(String PickupEndTime) {
            this.PickupEndTime = PickupEndTime;
        }

        public void setPickupStartTime(String PickupStartTime) {
            this.PickupStartTime = PickupStartTime;
        }

        public void setRecManID(String RecManID) {
            this.RecManID = RecManID;
        }

        public void setRecManMobile(String RecManMobile) {
            this.RecManMobile = RecManMobile;
        }

        public void setRecManName(String RecManName) {
            this.RecManName = RecManName;
        }

        public void setRecManPrintArea(String RecManPrintArea) {
            this.RecManPrintArea = RecManPrintArea;
        }

        public void setRecManPrintStreet(String RecManPrintStreet) {
            this.RecManPrintStreet = RecManPrintStreet;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setSalt(String Salt) {
            this.Salt = Salt;
        }

        public void setSendManID(String SendManID) {
            this.SendManID = SendManID;
        }

        public void setSendManMobile(String SendManMobile) {
            this.SendManMobile = SendManMobile;
        }

        public void setSendManName(String SendManName) {
            this.SendManName = SendManName;
        }

        public void setSendManPrintArea(String SendManPrintArea) {
            this.SendManPrintArea = SendManPrintArea;
        }

        public void setSendManPrintStreet(String SendManPrintStreet) {
            this.SendManPrintStreet = SendManPrintStreet;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setState(int State) {
            this.State = State;
        }

        public void setSubscribeMessage(String SubscribeMessage) {
            this.SubscribeMessage = SubscribeMessage;
        }

        public void setSubscribeStatus(int SubscribeStatus) {
            this.SubscribeStatus = SubscribeStatus;
        }

        public void setTaskID(String TaskID) {
            this.TaskID = TaskID;
        }

        /**
         * Replaces the whole track subtree; the previous TrackListBean is no longer reachable from
         * this bean, though other holders of it keep their reference.
         */
        public void setTrackList(TrackListBean TrackList) {
            this.TrackList = TrackList;
        }

        public void setUploadImgPaths(List<?> UploadImgPaths) {
            this.UploadImgPaths = UploadImgPaths;
        }

        /**
         * Groups DestResult and LastResult with identifiers. Its ExpressNumber and ServiceSpaceID
         * share names with fields of the enclosing ResultValueBean, but they are stored
         * separately, so setting one leaves the other unchanged.
         */
        public static class TrackListBean {

            private DestResultBean DestResult;
            private String ExpressNumber;
            private String ExpressOrderID;
            /**
             * Typed Object here, while ResultValueBean.ID is a String, so the two identifiers
             * cannot be compared with equals unless the runtime types match.
             */
            private Object ID;
            private LastResultBean LastResult;
            private String ServiceSpaceID;

            public DestResultBean getDestResult() {
                return DestResult;
            }

            public String getExpressNumber() {
                return ExpressNumber;
            }

            public String getExpressOrderID() {
                return ExpressOrderID;
            }

            public Object getID() {
                return ID;
            }

            public LastResultBean getLastResult() {
                return LastResult;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public void setDestResult(DestResultBean DestResult) {
                this.DestResult = DestResult;
            }

            public void setExpressNumber(String ExpressNumber) {
                this.ExpressNumber = ExpressNumber;
            }

            public void setExpressOrderID(String ExpressOrderID) {
                this.ExpressOrderID = ExpressOrderID;
            }

            public void setID(Object ID) {
                this.ID = ID;
            }

            public void setLastResult(LastResultBean LastResult) {
                this.LastResult = LastResult;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            /**
             * Uses the same eight member names as LastResultBean, but every member is typed
             * Object, so it accepts values of any shape and a caller must check types before use.
             */
            public static class DestResultBean {

                private Object com;
                private Object condition;
                /**
                 * Object here, in contrast to the List of DataBean that LastResultBean declares
                 * for the member of the same name.
                 */
                private Object data;
                private Object ischeck;
                private Object message;
                private Object nu;
                private Object state;
                private Object status;

                public Object getCom() {
                    return com;
                }

                public Object getCondition() {
                    return condition;
                }

                public Object getData() {
                    return data;
                }

                public Object getIscheck() {
                    return ischeck;
                }

                public Object getMessage() {
                    return message;
                }

                public Object getNu() {
                    return nu;
                }

                public Object getState() {
                    return state;
                }

                public Object getStatus() {
                    return status;
                }

                public void setCom(Object com) {
                    this.com = com;
                }

                public void setCondition(Object condition) {
                    this.condition = condition;
                }

                public void setData(Object data) {
                    this.data = data;
                }

                public void setIscheck(Object ischeck) {
                    this.ischeck = ischeck;
                }

                public void setMessage(Object message) {
                    this.message = message;
                }

                public void setNu(Object nu) {
                    this.nu = nu;
                }

                public void setState(Object state) {
                    this.state = state;
                }

                public void setStatus(Object status) {
                    this.status = status;
                }
            }

            /**
             * String-typed counterpart of DestResultBean; data is its only member with a
             * structured type.
             */
            public static class LastResultBean {

                private String com;
                private String condition;
                /**
                 * Null until setData is called; an empty list is kept as given, and the class
                 * imposes no order or size on the entries.
                 */
                private List<DataBean> data;
                /**
                 * Held as text; nothing converts it to a boolean or a number.
                 */
                private String ischeck;
                private String message;
                private String nu;
                private String state;
                private String status;

                public String getCom() {
                    return com;
                }

                public String getCondition() {
                    return condition;
                }

                /**
                 * Returns the live list, so adding or removing entries through it changes this
                 * bean directly.
                 */
                public List<DataBean> getData() {
                    return data;
                }

                public String getIscheck() {
                    return ischeck;
                }

                public String getMessage() {
                    return message;
                }

                public String getNu() {
                    return nu;
                }

                public String getState() {
                    return state;
                }

                public String getStatus() {
                    return status;
                }

                public void setCom(String com) {
                    this.com = com;
                }

                public void setCondition(String condition) {
                    this.condition = condition;
                }

                public void setData(List<DataBean> data) {
                    this.data = data;
                }

                public void setIscheck(String ischeck) {
                    this.ischeck = ischeck;
                }

                public void setMessage(String message) {
                    this.message = message;
                }

                public void setNu(String nu) {
                    this.nu = nu;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                /**
                 * One entry of LastResultBean's data list: context, ftime and time are Strings,
                 * while areaCode, areaName and status are typed Object.
                 */
                public static class DataBean {

                    private Object areaCode;
                    private Object areaName;
                    private String context;
                    /**
                     * ftime and time are separate strings; nothing here keeps them in step or
                     * checks either one's format.
                     */
                    private String ftime;
                    /**
                     * Object here, although LastResultBean.status is a String, so values read from
                     * the two levels may have different runtime types.
                     */
                    private Object status;
                    private String time;

                    public Object getAreaCode() {
                        return areaCode;
                    }

                    public Object getAreaName() {
                        return areaName;
                    }

                    public String getContext() {
                        return context;
                    }

                    public String getFtime() {
                        return ftime;
                    }

                    public Object getStatus() {
                        return status;
                    }

                    public String getTime() {
                        return time;
                    }

                    public void setAreaCode(Object areaCode) {
                        this.areaCode = areaCode;
                    }

                    public void setAreaName(Object areaName) {
                        this.areaName = areaName;
                    }

                    public void setContext(String context) {
                        this.context = context;
                    }

                    public void setFtime(String ftime) {
                        this.ftime = ftime;
                    }

                    public void setStatus(Object status) {
                        this.status = status;
                    }

                    public void setTime(String time) {
                        // Like the other setters in this file, it stores the argument as is, so
                        // null clears the field.
                        this.time = time;
                    }
                }
            }
        }
    }
}
