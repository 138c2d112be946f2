/*
 * Holds a work-order settlement response: result code, error message and a JieSuanInfo payload.
 * JieSuanInfo gathers the settlement's fee items, other fee items, accessories, deduction items
 * and process list, the amount for each group and a total, payment flags, the chosen deduction
 * type with its name and option list, and the work order's identifiers. ModifyExpenseBean holds
 * three flags, one per item group, and AccessorysBean describes an accessory row. No amount is
 * computed or checked here: each is stored and returned exactly as set, so the total and its parts
 * agree only if whoever fills the object keeps them consistent.
 */
package com.elneto.esh.domain.common;

import com.elneto.esh.domain.base.BaseProcessBean;
import com.elneto.esh.domain.workorder.ChooseDeductionBean;

import java.io.Serializable;
import java.util.List;

/**
 * 工单结款明细
 */
public class OrderStatementBean {

    private int ResultCode;
    private String ErrorMsg;
    /**
     * Null until set, so callers must check it before reading any settlement field.
     */
    private JieSuanInfo ResultValue;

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

    public JieSuanInfo getResultValue() {
        return ResultValue;
    }

    public void setResultValue(JieSuanInfo ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Serializable, so the payload can be passed on alone; Java serialization succeeds only if
     * every object in its lists and its ModifyExpenseBean is serializable as well, and
     * ModifyExpenseBean is.
     */
    public static class JieSuanInfo implements Serializable {
        /**
         * Action : 0
         * ModifyExpense : {"AccIsEnabled":false,"OtherIsEnabled":false,"FeeIsEnabled":true}
         * FeeItems : [{"Name":"技术服务费","Names":"升级服务6（计费）","Id":"8a3586c6-37d8-42e9-b0e0-e3b7785d5451","Price":5,"Count":5}]
         * OtherFeeItems : []
         * Accessorys : [{"Name":"备件接口升级服务6","Names":"(计费)","Spec":"","Code":"123456","Count":3,"ID":"905c6932-2d2b-4a79-b00a-ba2a4b5e2d96","Price":"10.0000","Type":"","IsChecked":false,"AccessoryID":null,"IsCounting":false,"StockCount":3,"IsCharge":true}]
         * TotalAmount : 75.0
         * IsOnlinePay : false
         * IsStatementPay : false
         * StatementState : 0
         * Remark : null
         * WorkOrderID : 8189c067-6937-4e56-b796-1a5a6aad7c3f
         * WorkOrderNumber : NJ-20200210153013-wO4
         * OperatorID : 3BF4116E-BC88-44C9-BECA-7373D7E851E2
         * GuaranteedName : 维修保修
         * AccessoryAmount : 10.0
         * FeeItemAmount : 25.0
         * OtherFeeItemAmount : 0.0
         * DeductionAmount : 0.0
         * Type : 2
         * TypeName : 现场抵扣
         * ServiceNetworkId : 2C8734BA-DFCB-416D-9633-588984E3DEFC
         * TypeList : [{"Key":"1","Value":"厂内抵扣"},{"Key":"2","Value":"现场抵扣"}]
         * DeductionFeeItems : []
         */

        private int Action;
        /**
         * Three enable flags, one each for the accessories, other fees and fees groups stored
         * beside it.
         */
        private ModifyExpenseBean ModifyExpense;
        /**
         * Process entries of BaseProcessBean; absent from the sample, so null unless set.
         */
        private List<BaseProcessBean> Processes;
        /**
         * FeeItems and OtherFeeItems share the ServiceItem type; in the sample the single fee item
         * has Price 5 and Count 5, and FeeItemAmount is 25.0, which is 5 × 5.
         */
        private List<OtherServiceItem.ServiceItem> FeeItems;
        private List<OtherServiceItem.ServiceItem> OtherFeeItems;
        /**
         * Holds AccessoryItemDetail entries; the nested AccessorysBean below is a separate type
         * with its own fields.
         */
        private List<AccessoryItemDetail> Accessorys;
        /**
         * A String while the group amounts are float, so comparing it with AccessoryAmount,
         * FeeItemAmount and OtherFeeItemAmount needs parsing first; nothing here recomputes it
         * when a part changes.
         */
        private String TotalAmount;
        private boolean IsOnlinePay;
        private boolean IsStatementPay;
        /**
         * A bare int, 0 in the sample, as Action also is; no values are named in this class.
         */
        private int StatementState;
        private String Remark;
        private String WorkOrderID;
        private String WorkOrderNumber;
        private String OperatorID;
        private String GuaranteedName;
        /**
         * Group subtotals as float: 10.0, 25.0 and 0.0 in the sample, with DeductionAmount at 0.0.
         */
        private float AccessoryAmount;
        private float FeeItemAmount;
        private float OtherFeeItemAmount;
        private float DeductionAmount;
        /**
         * An int matched against the string Keys of TypeList: in the sample Type 2 matches the
         * entry whose Key is "2", and TypeName repeats that entry's Value. setType does not update
         * TypeName, so both must be set together.
         */
        private int Type;
        private String TypeName;
        private String serviceNetworkId;
        private List<KeyValueBean> TypeList;
        /**
         * Entries reuse ChooseDeductionBean.ResultValueBean; the list is empty in the sample.
         */
        private List<ChooseDeductionBean.ResultValueBean> DeductionFeeItems;
        /**
         * Absent from the sample; false unless set, read through isCollection.
         */
        private boolean IsCollection;

        public float getAccessoryAmount() {
            return AccessoryAmount;
        }

        public void setAccessoryAmount(float accessoryAmount) {
            AccessoryAmount = accessoryAmount;
        }

        public List<AccessoryItemDetail> getAccessorys() {
            return Accessorys;
        }

        public void setAccessorys(List<AccessoryItemDetail> accessorys) {
            Accessorys = accessorys;
        }

        public int getAction() {
            return Action;
        }

        public void setAction(int action) {
            Action = action;
        }

        /**
         * Backed by CustomerAmount, declared further down; like TotalAmount it is a String.
         */
        public String getCustomerAmount() {
            return CustomerAmount;
        }

        public void setCustomerAmount(String customerAmount) {
            CustomerAmount = customerAmount;
        }

        public float getDeductionAmount() {
            return DeductionAmount;
        }

        public void setDeductionAmount(float deductionAmount) {
            DeductionAmount = deductionAmount;
        }

        public List<ChooseDeductionBean.ResultValueBean> getDeductionFeeItems() {
            return DeductionFeeItems;
        }

        public void setDeductionFeeItems(List<ChooseDeductionBean.ResultValueBean> deductionFeeItems) {
            DeductionFeeItems = deductionFeeItems;
        }

        public float getFeeItemAmount() {
            return FeeItemAmount;
        }

        public void setFeeItemAmount(float feeItemAmount) {
            FeeItemAmount = feeItemAmount;
        }

        public List<OtherServiceItem.ServiceItem> getFeeItems() {
            return FeeItems;
        }

        public void setFeeItems(List<OtherServiceItem.ServiceItem> feeItems) {
            FeeItems = feeItems;
        }

        public String getGuaranteedName() {
            return GuaranteedName;
        }

        public void setGuaranteedName(String guaranteedName) {
            GuaranteedName = guaranteedName;
        }

        public ModifyExpenseBean getModifyExpense() {
            return ModifyExpense;
        }

        public void setModifyExpense(ModifyExpenseBean modifyExpense) {
            ModifyExpense = modifyExpense;
        }

        public String getOperatorID() {
            return OperatorID;
        }

        public void setOperatorID(String operatorID) {
            OperatorID = operatorID;
        }

        public float getOtherFeeItemAmount() {
            return OtherFeeItemAmount;
        }

        public void setOtherFeeItemAmount(float otherFeeItemAmount) {
            OtherFeeItemAmount = otherFeeItemAmount;
        }

        public List<OtherServiceItem.ServiceItem> getOtherFeeItems() {
            return OtherFeeItems;
        }

        public void setOtherFeeItems(List<OtherServiceItem.ServiceItem> otherFeeItems) {
            OtherFeeItems = otherFeeItems;
        }

        public List<BaseProcessBean> getProcesses() {
            return Processes;
        }

        public void setProcesses(List<BaseProcessBean> processes) {
            Processes = processes;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public String getServiceNetworkId() {
            return serviceNetworkId;
        }

        public void setServiceNetworkId(String serviceNetworkId) {
            this.serviceNetworkId = serviceNetworkId;
        }

        public int getStatementState() {
            return StatementState;
        }

        public void setStatementState(int statementState) {
            StatementState = statementState;
        }

        public String getTotalAmount() {
            return TotalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            TotalAmount = totalAmount;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public List<KeyValueBean> getTypeList() {
            return TypeList;
        }

        public void setTypeList(List<KeyValueBean> typeList) {
            TypeList = typeList;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String typeName) {
            TypeName = typeName;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public void setWorkOrderID(String workOrderID) {
            WorkOrderID = workOrderID;
        }

        /**
         * Returns Object although the field and setter use String, so callers cast or call
         * toString; the value held is always a String or null.
         */
        public Object getWorkOrderNumber() {
            return WorkOrderNumber;
        }

        public void setWorkOrderNumber(String workOrderNumber) {
            WorkOrderNumber = workOrderNumber;
        }

        /**
         * The accessors drop the Is prefix, so bean tools see the properties onlinePay,
         * statementPay and collection.
         */
        public boolean isOnlinePay() {
            return IsOnlinePay;
        }

        public void setOnlinePay(boolean onlinePay) {
            IsOnlinePay = onlinePay;
        }

        public boolean isStatementPay() {
            return IsStatementPay;
        }

        public void setStatementPay(boolean statementPay) {
            IsStatementPay = statementPay;
        }

        public boolean isCollection() {
            return IsCollection;
        }

        public void setCollection(boolean collection) {
            IsCollection = collection;
        }

        /**
         * Absent from the sample; stays null until setCustomerAmount is called.
         */
        private String CustomerAmount;


        /**
         * Read through isAccIsEnabled, isOtherIsEnabled and isFeeIsEnabled; in the sample only
         * FeeIsEnabled is true.
         */
        public static class ModifyExpenseBean implements Serializable {
            /**
             * AccIsEnabled : false
             * OtherIsEnabled : false
             * FeeIsEnabled : true
             */

            private boolean AccIsEnabled;
            private boolean OtherIsEnabled;
            private boolean FeeIsEnabled;

            public boolean isAccIsEnabled() {
                return AccIsEnabled;
            }

            public void setAccIsEnabled(boolean AccIsEnabled) {
                this.AccIsEnabled = AccIsEnabled;
            }

            public boolean isOtherIsEnabled() {
                return OtherIsEnabled;
            }

            public void setOtherIsEnabled(boolean OtherIsEnabled) {
                this.OtherIsEnabled = OtherIsEnabled;
            }

            public boolean isFeeIsEnabled() {
                return FeeIsEnabled;
            }

            public void setFeeIsEnabled(boolean FeeIsEnabled) {
                this.FeeIsEnabled = FeeIsEnabled;
            }
        }



        /**
         * Unlike ModifyExpenseBean it does not implement Serializable; Price, NetworkPrice and
         * StaffPrice are strings, so arithmetic on them needs parsing first.
         */
        public static class AccessorysBean {

            private String Name;
            private String Spec;
            private String Code;
            private int Count;
            private String ID;
            private String Price;
            private String NetworkPrice;
            private String StaffPrice;
            private String Type;
            private String Unit;
            /**
             * A boolean here, while the AccessoryBean in NetnventoryBean keeps IsCharge as an int
             * of 0 or 1.
             */
            private boolean IsCharge;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getSpec() {
                return Spec;
            }

            public void setSpec(String Spec) {
                this.Spec = Spec;
            }

            public String getCode() {
                return Code;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            /**
             * Count is the only numeric field in this row; the quantity and the string prices are
             * stored apart and never multiplied here.
             */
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

            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public String getNetworkPrice() {
                return NetworkPrice;
            }

            public void setNetworkPrice(String NetworkPrice) {
                this.NetworkPrice = NetworkPrice;
            }

            public String getStaffPrice() {
                return StaffPrice;
            }

            public void setStaffPrice(String StaffPrice) {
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

            public boolean isIsCharge() {
                return IsCharge;
            }

            public void setIsCharge(boolean IsCharge) {
                this.IsCharge = IsCharge;
            }
        }
    }
}
