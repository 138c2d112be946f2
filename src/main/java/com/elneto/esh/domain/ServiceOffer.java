/*
 * Wraps a result code, an error message and one ServiceOfferItem. The item groups the amounts and
 * identifiers of a work-order offer with three lists of line items: accessories, fee items and
 * other fee items. The list element types come from AccessoryItemDetail and the nested classes of
 * OtherServiceItem and OtherChargeItem, all in this package since none is imported. Nothing here
 * computes or checks a total: TotalAmount and CustomerAmount are stored as given, independent of
 * the three part amounts.
 */
package com.elneto.esh.domain;

import java.util.List;

public class ServiceOffer {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set, so callers must check it before reading any offer field.
     */
    private ServiceOfferItem ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ServiceOfferItem getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(ServiceOfferItem ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ServiceOfferItem {

        /**
         * Typed Object, so it holds whatever value a caller assigns, number or text. Readers must
         * check the runtime type before using it as an amount. FeeItemAmount and
         * OtherFeeItemAmount work the same way.
         */
        private Object AccessoryAmount;
        private String CustomerAmount;
        private String CustomerID;
        private Object FeeItemAmount;
        private String OperatorID;
        private Object OtherFeeItemAmount;
        private String Remark;
        private String ServiceSpaceName;
        /**
         * An amount kept as text, with no parsing. Adding it to the part amounts needs a
         * conversion by the caller.
         */
        private String TotalAmount;
        private String WorkOrderID;
        private String WorkOrderNumber;
        /**
         * Lists are stored by reference without copying, and each is null if never set.
         */
        private List<AccessoryItemDetail> Accessorys;
        private List<OtherServiceItem.ServiceItem> FeeItems;
        private List<OtherChargeItem.ChargeItem> OtherFeeItems;

        public Object getAccessoryAmount() {
            return AccessoryAmount;
        }

        public List<AccessoryItemDetail> getAccessorys() {
            return Accessorys;
        }

        public String getCustomerAmount() {
            return CustomerAmount;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public Object getFeeItemAmount() {
            return FeeItemAmount;
        }

        public List<OtherServiceItem.ServiceItem> getFeeItems() {
            return FeeItems;
        }

        /**
         * The field is a String but this getter returns Object, so callers cast it or call
         * toString to get text. getWorkOrderNumber works the same way.
         */
        public Object getOperatorID() {
            return OperatorID;
        }

        public Object getOtherFeeItemAmount() {
            return OtherFeeItemAmount;
        }

        public List<OtherChargeItem.ChargeItem> getOtherFeeItems() {
            return OtherFeeItems;
        }

        public String getRemark() {
            return Remark;
        }

        public String getServiceSpaceName() {
            return ServiceSpaceName;
        }

        public String getTotalAmount() {
            return TotalAmount;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public Object getWorkOrderNumber() {
            return WorkOrderNumber;
        }

        public void setAccessoryAmount(Object AccessoryAmount) {
            this.AccessoryAmount = AccessoryAmount;
        }

        public void setAccessorys(List<AccessoryItemDetail> Accessorys) {
            this.Accessorys = Accessorys;
        }

        public void setCustomerAmount(String CustomerAmount) {
            this.CustomerAmount = CustomerAmount;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public void setFeeItemAmount(Object FeeItemAmount) {
            this.FeeItemAmount = FeeItemAmount;
        }

        public void setFeeItems(List<OtherServiceItem.ServiceItem> FeeItems) {
            this.FeeItems = FeeItems;
        }

        public void setOperatorID(String OperatorID) {
            this.OperatorID = OperatorID;
        }

        public void setOtherFeeItemAmount(Object OtherFeeItemAmount) {
            this.OtherFeeItemAmount = OtherFeeItemAmount;
        }

        public void setOtherFeeItems(List<OtherChargeItem.ChargeItem> OtherFeeItems) {
            this.OtherFeeItems = OtherFeeItems;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setServiceSpaceName(String ServiceSpaceName) {
            this.ServiceSpaceName = ServiceSpaceName;
        }

        public void setTotalAmount(String TotalAmount) {
            this.TotalAmount = TotalAmount;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public void setWorkOrderNumber(String WorkOrderNumber) {
            this.WorkOrderNumber = WorkOrderNumber;
        }
    }
}
