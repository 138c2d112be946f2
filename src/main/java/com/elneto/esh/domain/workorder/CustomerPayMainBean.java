/*
 * Holds the response envelope for a customer payment statement: an error message, an integer
 * result code, and one nested ResultValueBean that carries the statement itself. The outer and
 * nested classes are plain mutable holders with one getter and setter per field and no logic. No
 * setter checks or converts its argument, so whatever fills these objects decides every value.
 * Amounts are kept as Strings rather than numbers, so any arithmetic needs a parse step by the
 * caller. Several fields are typed Object or List<?>, which leaves their shape open and puts
 * casting on the reader.
 */
package com.elneto.esh.domain.workorder;

import java.util.List;

public class CustomerPayMainBean {

    /**
     * Free text paired with ResultCode. It is a String here, while the post-side envelope types
     * its same-named field as Object.
     */
    private String ErrorMsg;
    /**
     * Because this is a primitive int, it reads as 0 when never set, so a caller cannot tell an
     * unset code from an explicit 0.
     */
    private int ResultCode;
    /**
     * Null until setResultValue is called, so callers need a null check before reading any
     * statement detail.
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
     * This nested class is static, so it can be built without an outer CustomerPayMainBean
     * instance. It carries the statement's amounts, item lists, state and payment options.
     */
    public static class ResultValueBean {

        /**
         * This and every other amount below is a String, so a value such as "12.50" stays textual
         * and no rounding or number format is applied here.
         */
        private String AccessoryAmount;
        /**
         * With a wildcard list, elements can be read only as Object, and because the setter takes
         * List<?>, nothing constrains what the list holds.
         */
        private List<?> Accessorys;
        private String ChargeAmount;
        private String CustomerAmount;
        private String CustomerName;
        private String FeeItemAmount;
        /**
         * FeeItems and OtherFeeItems each have their own amount String (FeeItemAmount,
         * OtherFeeItemAmount). Nothing in this class sums list entries into those amounts.
         */
        private List<?> FeeItems;
        private String GuaranteedName;
        private String ID;
        /**
         * A primitive, so an absent value reads as false.
         */
        private boolean IsOnlinePay;
        private String OperatorID;
        /**
         * Typed Object, unlike OperatorID which is a String. Readers must null-check and then cast
         * or call toString.
         */
        private Object OperatorName;
        private String OtherFeeItemAmount;
        private List<?> OtherFeeItems;
        private Object ProductName;
        private Object ProductType;
        private String Remark;
        private Object ServiceCategory;
        /**
         * A primitive int that defaults to 0. StatementStateName and StatementStateClass are
         * separate Strings not derived from this number, so the three can disagree if set
         * independently.
         */
        private int StatementState;
        private String StatementStateClass;
        private String StatementStateName;
        private Object StatementTime;
        /**
         * TotalAmount is stored, not computed. It is not derived from ChargeAmount,
         * CustomerAmount, AccessoryAmount or the fee amounts in this class.
         */
        private String TotalAmount;
        /**
         * An int code paired with the TypeName String; each has its own setter, so keeping them
         * matched is up to the caller.
         */
        private int Type;
        /**
         * The only list here with a concrete element type, PayTypeBean; the other lists are
         * wildcards.
         */
        private List<PayTypeBean> TypeList;
        private String TypeName;
        private String WorkOrderID;
        private String WorkOrderNumber;

        public String getAccessoryAmount() {
            return AccessoryAmount;
        }

        public List<?> getAccessorys() {
            return Accessorys;
        }

        public String getChargeAmount() {
            return ChargeAmount;
        }

        public String getCustomerAmount() {
            return CustomerAmount;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getFeeItemAmount() {
            return FeeItemAmount;
        }

        public List<?> getFeeItems() {
            return FeeItems;
        }

        public String getGuaranteedName() {
            return GuaranteedName;
        }

        public String getID() {
            return ID;
        }

        /**
         * The getter is named isIsOnlinePay, keeping the field's Is prefix after the bean-style is
         * prefix. Renaming it changes the derived bean property name.
         */
        public boolean isIsOnlinePay() {
            return IsOnlinePay;
        }

        public String getOperatorID() {
            return OperatorID;
        }

        public Object getOperatorName() {
            return OperatorName;
        }

        public String getOtherFeeItemAmount() {
            return OtherFeeItemAmount;
        }

        public List<?> getOtherFeeItems() {
            return OtherFeeItems;
        }

        public Object getProductName() {
            return ProductName;
        }

        public Object getProductType() {
            return ProductType;
        }

        public String getRemark() {
            return Remark;
        }

        public Object getServiceCategory() {
            return ServiceCategory;
        }

        public int getStatementState() {
            return StatementState;
        }

        public String getStatementStateClass() {
            return StatementStateClass;
        }

        public String getStatementStateName() {
            return StatementStateName;
        }

        public Object getStatementTime() {
            return StatementTime;
        }

        public String getTotalAmount() {
            return TotalAmount;
        }

        public int getType() {
            return Type;
        }

        /**
         * Returns the stored reference itself, so changes made through the returned list show up
         * in this bean.
         */
        public List<PayTypeBean> getTypeList() {
            return TypeList;
        }

        public String getTypeName() {
            return TypeName;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public String getWorkOrderNumber() {
            return WorkOrderNumber;
        }

        public void setAccessoryAmount(String AccessoryAmount) {
            this.AccessoryAmount = AccessoryAmount;
        }

        public void setAccessorys(List<?> Accessorys) {
            this.Accessorys = Accessorys;
        }

        public void setChargeAmount(String ChargeAmount) {
            this.ChargeAmount = ChargeAmount;
        }

        public void setCustomerAmount(String CustomerAmount) {
            this.CustomerAmount = CustomerAmount;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public void setFeeItemAmount(String FeeItemAmount) {
            this.FeeItemAmount = FeeItemAmount;
        }

        public void setFeeItems(List<?> FeeItems) {
            this.FeeItems = FeeItems;
        }

        public void setGuaranteedName(String GuaranteedName) {
            this.GuaranteedName = GuaranteedName;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIsOnlinePay(boolean IsOnlinePay) {
            this.IsOnlinePay = IsOnlinePay;
        }

        public void setOperatorID(String OperatorID) {
            this.OperatorID = OperatorID;
        }

        public void setOperatorName(Object OperatorName) {
            this.OperatorName = OperatorName;
        }

        public void setOtherFeeItemAmount(String OtherFeeItemAmount) {
            this.OtherFeeItemAmount = OtherFeeItemAmount;
        }

        public void setOtherFeeItems(List<?> OtherFeeItems) {
            this.OtherFeeItems = OtherFeeItems;
        }

        public void setProductName(Object ProductName) {
            this.ProductName = ProductName;
        }

        public void setProductType(Object ProductType) {
            this.ProductType = ProductType;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setServiceCategory(Object ServiceCategory) {
            this.ServiceCategory = ServiceCategory;
        }

        public void setStatementState(int StatementState) {
            this.StatementState = StatementState;
        }

        public void setStatementStateClass(String StatementStateClass) {
            this.StatementStateClass = StatementStateClass;
        }

        public void setStatementStateName(String StatementStateName) {
            this.StatementStateName = StatementStateName;
        }

        public void setStatementTime(Object StatementTime) {
            this.StatementTime = StatementTime;
        }

        public void setTotalAmount(String TotalAmount) {
            this.TotalAmount = TotalAmount;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        /**
         * Stores the caller's list reference without copying, so later changes to that list are
         * visible here.
         */
        public void setTypeList(List<PayTypeBean> TypeList) {
            this.TypeList = TypeList;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public void setWorkOrderNumber(String WorkOrderNumber) {
            this.WorkOrderNumber = WorkOrderNumber;
        }

    }
}
