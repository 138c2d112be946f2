/*
 * Holds a response listing work orders. Each order is a flat record of product, service category
 * and mode, contact and customer details, a location as two doubles, times as text, pending-state
 * and next-action codes with their names, and several flags and counters. The envelope is not
 * Serializable but its item class is, so single orders can go through Java serialization on their
 * own while the envelope cannot. Item fields are stored and returned without validation, and
 * several are typed Object, so callers must inspect the runtime type.
 */
package com.elneto.esh.domain.home;

import java.io.Serializable;
import java.util.List;

public class HomeNearOrderBean {

    /**
     * ErrorMsg : null
     * ResultCode : 0
     * ResultValue : [{"ID":"602a9776-7295-4a2f-ba51-5023328806dc","Number":"201801291627013","ProductName":"全自动唾液活检仪","ProductType":"FREED5008","ServiceCategoryID":"f41320c3-1c76-e811-8eff-005056c00008","ServiceCategory":"维修","ServiceMode":"送修","ServiceStaffID":"bd6003c9-6d76-e311-8e6b-00231334e8cb","Contact":"Sample Contact","ContactNumber":"00000000000","Description":"123","Address":"示例街道","Url":"","Distance":"","Lng":30.5426280000,"Lat":104.0970920000,"CustomerID":"56352b27-f971-42f7-a0df-293b9df2912d","CustomerName":"客服1","CreateTime":"2018-01-29 16:27:01","SubscribeServiceTime":"0001-01-01 00:00:00","PendState":1003,"PendStateName":"待服务者接收","PendStateClass":"N","State":1,"IsReaded":false,"CallCount":0,"WorkOrderFildes":null,"GuaranteedState":null,"CurrentActionTime":null,"CustomerPhone":null,"OtherAction":null,"IsTransfered":false,"IsRed":false,"itemColor":"","ContentColor":"#646464","StateColor":"#ffffff","DistanceTxt":"","ServiceSpaceID":"6cf78e21-99c0-e311-8e6b-00231334e8cb","ServiceNetworkID":null,"IsAttendant":true,"NeedStatemented":false,"IsCustomerEvaluate":0,"IsHasReport":false,"IsWorkLog":false,"OtherActionList":[],"NextAction":1003,"NextActionName":"呼叫用户离开"}]
     */

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Only the item class implements Serializable; serializing this envelope throws
     * NotSerializableException, so pass the items or a serializable list of them instead.
     */
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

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
     * No serialVersionUID is declared, so the identifier is computed from the class shape and any
     * field change stops previously serialized orders from being read. Object-typed fields must
     * hold serializable values at runtime, or writing the order fails.
     */
    public static class ResultValueBean implements Serializable {
        /**
         * ID : 602a9776-7295-4a2f-ba51-5023328806dc
         * Number : 201801291627013
         * ProductName : 全自动唾液活检仪
         * ProductType : FREED5008
         * ServiceCategoryID : f41320c3-1c76-e811-8eff-005056c00008
         * ServiceCategory : 维修
         * ServiceMode : 送修
         * ServiceStaffID : bd6003c9-6d76-e311-8e6b-00231334e8cb
         * Contact : Sample Contact
         * ContactNumber : 00000000000
         * Description : 123
         * Address : 示例街道
         * Url :
         * Distance :
         * Lng : 30.5426280000
         * Lat : 104.0970920000
         * CustomerID : 56352b27-f971-42f7-a0df-293b9df2912d
         * CustomerName : 客服1
         * CreateTime : 2018-01-29 16:27:01
         * SubscribeServiceTime : 0001-01-01 00:00:00
         * PendState : 1003
         * PendStateName : 待服务者接收
         * PendStateClass : N
         * State : 1
         * IsReaded : false
         * CallCount : 0
         * WorkOrderFildes : null
         * GuaranteedState : null
         * CurrentActionTime : null
         * CustomerPhone : null
         * OtherAction : null
         * IsTransfered : false
         * IsRed : false
         * itemColor :
         * ContentColor : #646464
         * StateColor : #ffffff
         * DistanceTxt :
         * ServiceSpaceID : 6cf78e21-99c0-e311-8e6b-00231334e8cb
         * ServiceNetworkID : null
         * IsAttendant : true
         * NeedStatemented : false
         * IsCustomerEvaluate : 0
         * IsHasReport : false
         * IsWorkLog : false
         * OtherActionList : []
         * NextAction : 1003
         * NextActionName : 呼叫用户离开
         */

        private String ID;
        /**
         * Number is kept as text rather than as a number, so all its digits and any leading zeros
         * survive exactly.
         */
        private String Number;
        private String ProductName;
        private String ProductType;
        /**
         * Each identifier and its display name, such as ServiceCategoryID and ServiceCategory, are
         * set separately, and nothing here keeps them in step.
         */
        private String ServiceCategoryID;
        private String ServiceCategory;
        private String ServiceMode;
        private String ServiceStaffID;
        private String Contact;
        /**
         * ContactNumber is text, so leading zeros and separators survive, and no format check is
         * made.
         */
        private String ContactNumber;
        private String Description;
        private String Address;
        private String Url;
        /**
         * Distance and DistanceTxt are both strings that may be empty, as in the sample; nothing
         * derives one from the other or from Lng and Lat.
         */
        private String Distance;
        /**
         * Lng and Lat are plain doubles with no range checks; an absent coordinate reads as 0.0,
         * which is itself a valid number, so absence cannot be detected from the value.
         */
        private double Lng;
        private double Lat;
        private String CustomerID;
        private String CustomerName;
        /**
         * Times are kept as text in the sample's zero-padded year-month-day hour:minute:second
         * layout, and nothing parses them. Sorting these strings matches time order only while
         * every value keeps exactly that layout.
         */
        private String CreateTime;
        private String SubscribeServiceTime;
        /**
         * PendState is a numeric code with PendStateName and PendStateClass as its text
         * companions; the sample pairs code 1003 with a one-letter class, and nothing here maps
         * codes to names.
         */
        private int PendState;
        private String PendStateName;
        private String PendStateClass;
        private int State;
        /**
         * Primitive flags default to false and counters to 0 when never set, so an unset IsReaded
         * or CallCount reads the same as an explicit false or zero.
         */
        private boolean IsReaded;
        private int CallCount;
        /**
         * WorkOrderFildes is typed Object and null in the sample; callers must check for null and
         * the runtime type before using it.
         */
        private Object WorkOrderFildes;
        /**
         * GuaranteedState, CurrentActionTime and CustomerPhone are strings the sample leaves null,
         * so each needs a null check before use.
         */
        private String GuaranteedState;
        private String CurrentActionTime;
        private String CustomerPhone;
        private Object OtherAction;
        private boolean IsTransfered;
        private boolean IsRed;
        private String DistanceTxt;
        /**
         * ServiceSpaceID is typed Object although the sample value is text, so callers must cast
         * or convert it after a null check; ServiceNetworkID is Object too and null in the sample.
         */
        private Object ServiceSpaceID;
        private Object ServiceNetworkID;
        private boolean IsAttendant;
        private boolean NeedStatemented;
        /**
         * IsCustomerEvaluate is an int, not a boolean; the sample holds 0 and any integer is
         * accepted.
         */
        private int IsCustomerEvaluate;
        private boolean IsHasReport;
        private boolean IsWorkLog;
        /**
         * OtherActionList is typed Object, not List, though the sample shows an empty array, so
         * callers must check its runtime type before iterating.
         */
        private Object OtherActionList;
        /**
         * NextAction is an int code and NextActionName its label typed Object, so reading the
         * label as text needs a type check; in the sample NextAction and PendState are both 1003.
         */
        private int NextAction;
        private Object NextActionName;

        public String getID() {
            return ID;
        }

        public String getNumber() {
            return Number;
        }

        public String getProductName() {
            return ProductName;
        }

        public String getProductType() {
            return ProductType;
        }

        public String getServiceCategoryID() {
            return ServiceCategoryID;
        }

        public String getServiceCategory() {
            return ServiceCategory;
        }

        public String getServiceMode() {
            return ServiceMode;
        }

        public String getServiceStaffID() {
            return ServiceStaffID;
        }

        public String getContact() {
            return Contact;
        }

        public String getContactNumber() {
            return ContactNumber;
        }

        public String getDescription() {
            return Description;
        }

        public String getAddress() {
            return Address;
        }

        public String getUrl() {
            return Url;
        }

        public String getDistance() {
            return Distance;
        }

        public double getLng() {
            return Lng;
        }

        public double getLat() {
            return Lat;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getSubscribeServiceTime() {
            return SubscribeServiceTime;
        }

        public int getPendState() {
            return PendState;
        }

        public String getPendStateName() {
            return PendStateName;
        }

        public String getPendStateClass() {
            return PendStateClass;
        }

        public int getState() {
            return State;
        }

        /**
         * Boolean accessors put "is" in front of the field name, giving isIsReaded, isIsTransfered
         * and so on, while NeedStatemented gets isNeedStatemented.
         */
        public boolean isIsReaded() {
            return IsReaded;
        }

        public int getCallCount() {
            return CallCount;
        }

        public Object getWorkOrderFildes() {
            return WorkOrderFildes;
        }

        public String getGuaranteedState() {
            return GuaranteedState;
        }

        public String getCurrentActionTime() {
            return CurrentActionTime;
        }

        public String getCustomerPhone() {
            return CustomerPhone;
        }

        public Object getOtherAction() {
            return OtherAction;
        }

        public boolean isIsTransfered() {
            return IsTransfered;
        }

        public boolean isIsRed() {
            return IsRed;
        }

        public String getDistanceTxt() {
            return DistanceTxt;
        }

        public Object getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public Object getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public boolean isIsAttendant() {
            return IsAttendant;
        }

        public boolean isNeedStatemented() {
            return NeedStatemented;
        }

        /**
         * Returns the raw int, so callers that want a yes/no answer must decide which numbers
         * count as true.
         */
        public int getIsCustomerEvaluate() {
            return IsCustomerEvaluate;
        }

        public boolean isIsHasReport() {
            return IsHasReport;
        }

        public boolean isIsWorkLog() {
            return IsWorkLog;
        }

        public Object getOtherActionList() {
            return OtherActionList;
        }

        public int getNextAction() {
            return NextAction;
        }

        /**
         * Returns Object; use String.valueOf after a null check, or cast directly only when the
         * stored value is known to be a String.
         */
        public Object getNextActionName() {
            return NextActionName;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public void setProductType(String ProductType) {
            this.ProductType = ProductType;
        }

        public void setServiceCategoryID(String ServiceCategoryID) {
            this.ServiceCategoryID = ServiceCategoryID;
        }

        public void setServiceCategory(String ServiceCategory) {
            this.ServiceCategory = ServiceCategory;
        }

        public void setServiceMode(String ServiceMode) {
            this.ServiceMode = ServiceMode;
        }

        public void setServiceStaffID(String ServiceStaffID) {
            this.ServiceStaffID = ServiceStaffID;
        }

        public void setContact(String Contact) {
            this.Contact = Contact;
        }

        public void setContactNumber(String ContactNumber) {
            this.ContactNumber = ContactNumber;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public void setDistance(String Distance) {
            this.Distance = Distance;
        }

        public void setLng(double Lng) {
            this.Lng = Lng;
        }

        public void setLat(double Lat) {
            this.Lat = Lat;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setSubscribeServiceTime(String SubscribeServiceTime) {
            this.SubscribeServiceTime = SubscribeServiceTime;
        }

        public void setPendState(int PendState) {
            this.PendState = PendState;
        }

        public void setPendStateName(String PendStateName) {
            this.PendStateName = PendStateName;
        }

        public void setPendStateClass(String PendStateClass) {
            this.PendStateClass = PendStateClass;
        }

        public void setState(int State) {
            this.State = State;
        }

        public void setIsReaded(boolean IsReaded) {
            this.IsReaded = IsReaded;
        }

        public void setCallCount(int CallCount) {
            this.CallCount = CallCount;
        }

        public void setWorkOrderFildes(Object WorkOrderFildes) {
            this.WorkOrderFildes = WorkOrderFildes;
        }

        public void setGuaranteedState(String GuaranteedState) {
            this.GuaranteedState = GuaranteedState;
        }

        public void setCurrentActionTime(String CurrentActionTime) {
            this.CurrentActionTime = CurrentActionTime;
        }

        public void setCustomerPhone(String CustomerPhone) {
            this.CustomerPhone = CustomerPhone;
        }

        public void setOtherAction(Object OtherAction) {
            this.OtherAction = OtherAction;
        }

        public void setIsTransfered(boolean IsTransfered) {
            this.IsTransfered = IsTransfered;
        }

        public void setIsRed(boolean IsRed) {
            this.IsRed = IsRed;
        }

        public void setDistanceTxt(String DistanceTxt) {
            this.DistanceTxt = DistanceTxt;
        }

        public void setServiceSpaceID(Object ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setServiceNetworkID(Object ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setIsAttendant(boolean IsAttendant) {
            this.IsAttendant = IsAttendant;
        }

        public void setNeedStatemented(boolean NeedStatemented) {
            this.NeedStatemented = NeedStatemented;
        }

        public void setIsCustomerEvaluate(int IsCustomerEvaluate) {
            this.IsCustomerEvaluate = IsCustomerEvaluate;
        }

        public void setIsHasReport(boolean IsHasReport) {
            this.IsHasReport = IsHasReport;
        }

        public void setIsWorkLog(boolean IsWorkLog) {
            this.IsWorkLog = IsWorkLog;
        }

        /**
         * Accepts any object, so a list, array or string can all be stored here; for serialization
         * the value must itself be serializable.
         */
        public void setOtherActionList(Object OtherActionList) {
            this.OtherActionList = OtherActionList;
        }

        public void setNextAction(int NextAction) {
            this.NextAction = NextAction;
        }

        public void setNextActionName(Object NextActionName) {
            this.NextActionName = NextActionName;
        }
    }
}
