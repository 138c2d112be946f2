/*
 * Carries a response made of an ErrorMsg, an int ResultCode and one ResultValueBean holding a
 * contract's details. ResultValueBean groups identifiers, names, amounts and dates stored as text,
 * two counters, flags, status values, and lists of KeyValueBean contract types and ProductInfo
 * products. A nested ContractTypeListBean holds a key, a value, an untyped list and a checked
 * flag. All members are plain accessors with no validation or derived values, so fields that
 * describe related facts are never reconciled with one another.
 */
package com.elneto.esh.domain.customerconstact;

import com.elneto.esh.domain.KeyValueBean;
import com.elneto.esh.domain.ProductInfo;

import java.io.Serializable;
import java.util.List;

public class CreateCustomerContractBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until setResultValue is called, so chaining a getter onto getResultValue on an unfilled
     * bean throws NullPointerException.
     */
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean resultValue) {
        ResultValue = resultValue;
    }

    /**
     * Implements Serializable while the enclosing bean does not, so a ResultValueBean can be
     * passed on its own where Serializable is required; serializing it also serializes its two
     * lists and their elements.
     */
    public static class ResultValueBean implements Serializable {

        /**
         * UserID and CustomerID are independent strings, and CustomerName is stored separately
         * rather than looked up from CustomerID.
         */
        private String UserID;
        private String CustomerID;
        private boolean IsMaintenance;
        private String CreateTime;
        private String Remark;
        /**
         * ReceivablesPlanList is held as one String; this class neither splits nor parses it.
         */
        private String ReceivablesPlanList;
        /**
         * TerminateReason, TerminatePerson and TerminateTime are separate strings with no link to
         * IsTerminated; the flag can be true while they stay null.
         */
        private String TerminateReason;
        private String TerminatePerson;
        private String ID;
        private String ContractNumber;
        private String ContractName;
        /**
         * ContractAmount is text, not a number, so sums or comparisons need the caller to parse it
         * and handle a null or malformed value.
         */
        private String ContractAmount;
        /**
         * ContractStart, ContractEnd, SigningDate, CreateTime and TerminateTime are unparsed
         * strings; nothing here checks their format or that the start comes before the end.
         */
        private String ContractStart;
        private String ContractEnd;
        private String OtherAction;
        private String TerminateTime;
        private String ServiceSpaceID;
        private String CustomerName;
        /**
         * ServiceCount and LimitedCount are plain ints defaulting to 0; no method compares them or
         * stops one from exceeding the other.
         */
        private int ServiceCount;
        private int LimitedCount;
        /**
         * ContractType, ContractTypeName and ContractTypeList are set independently, so the chosen
         * type is not checked against the list entries.
         */
        private String ContractType;
        private String ContractTypeName;
        private String SigningDate;
        private String SigningPerson;
        /**
         * IsMaintenance and IsTerminated default to false and are set independently of the
         * termination fields and of ContractStatus.
         */
        private boolean IsTerminated;
        /**
         * Both lists start as null rather than empty, and their setters store the caller's list
         * reference, not a copy.
         */
        private List<KeyValueBean> ContractTypeList;
        private List<ProductInfo> CustomerProducts;
        /**
         * ContractStatus is an int code, while ContractStatusStr and ContractStatusClass are
         * separate strings; nothing keeps the three in step when one of them changes.
         */
        private int ContractStatus;
        private String ContractStatusStr;
        private String ContractStatusClass;

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String customerID) {
            CustomerID = customerID;
        }

        public boolean isIsMaintenance() {
            return IsMaintenance;
        }

        public void setIsMaintenance(boolean isMaintenance) {
            IsMaintenance = isMaintenance;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public String getReceivablesPlanList() {
            return ReceivablesPlanList;
        }

        public void setReceivablesPlanList(String receivablesPlanList) {
            ReceivablesPlanList = receivablesPlanList;
        }

        public String getTerminateReason() {
            return TerminateReason;
        }

        public void setTerminateReason(String terminateReason) {
            TerminateReason = terminateReason;
        }

        public String getTerminatePerson() {
            return TerminatePerson;
        }

        public void setTerminatePerson(String terminatePerson) {
            TerminatePerson = terminatePerson;
        }

        public Object getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getContractNumber() {
            return ContractNumber;
        }

        public void setContractNumber(String contractNumber) {
            ContractNumber = contractNumber;
        }

        public String getContractName() {
            return ContractName;
        }

        public void setContractName(String contractName) {
            ContractName = contractName;
        }

        public String getContractAmount() {
            return ContractAmount;
        }

        public void setContractAmount(String contractAmount) {
            ContractAmount = contractAmount;
        }

        public String getContractStart() {
            return ContractStart;
        }

        public void setContractStart(String contractStart) {
            ContractStart = contractStart;
        }

        public String getContractEnd() {
            return ContractEnd;
        }

        public void setContractEnd(String contractEnd) {
            ContractEnd = contractEnd;
        }

        public String getOtherAction() {
            return OtherAction;
        }

        public void setOtherAction(String otherAction) {
            OtherAction = otherAction;
        }

        public String getTerminateTime() {
            return TerminateTime;
        }

        public void setTerminateTime(String terminateTime) {
            TerminateTime = terminateTime;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String serviceSpaceID) {
            ServiceSpaceID = serviceSpaceID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String customerName) {
            CustomerName = customerName;
        }

        public int getServiceCount() {
            return ServiceCount;
        }

        public void setServiceCount(int serviceCount) {
            ServiceCount = serviceCount;
        }

        public int getLimitedCount() {
            return LimitedCount;
        }

        public void setLimitedCount(int limitedCount) {
            LimitedCount = limitedCount;
        }

        public String getContractType() {
            return ContractType;
        }

        public void setContractType(String contractType) {
            ContractType = contractType;
        }

        public String getContractTypeName() {
            return ContractTypeName;
        }

        public void setContractTypeName(String contractTypeName) {
            ContractTypeName = contractTypeName;
        }

        public String getSigningDate() {
            return SigningDate;
        }

        public void setSigningDate(String signingDate) {
            SigningDate = signingDate;
        }

        public String getSigningPerson() {
            return SigningPerson;
        }

        public void setSigningPerson(String signingPerson) {
            SigningPerson = signingPerson;
        }

        public boolean isIsTerminated() {
            return IsTerminated;
        }

        public void setIsTerminated(boolean isTerminated) {
            IsTerminated = isTerminated;
        }

        public List<KeyValueBean> getContractTypeList() {
            return ContractTypeList;
        }

        public void setContractTypeList(List<KeyValueBean> contractTypeList) {
            ContractTypeList = contractTypeList;
        }

        public List<ProductInfo> getCustomerProducts() {
            return CustomerProducts;
        }

        public void setCustomerProducts(List<ProductInfo> customerProducts) {
            CustomerProducts = customerProducts;
        }

        public int getContractStatus() {
            return ContractStatus;
        }

        public void setContractStatus(int contractStatus) {
            ContractStatus = contractStatus;
        }

        public String getContractStatusStr() {
            return ContractStatusStr;
        }

        public void setContractStatusStr(String contractStatusStr) {
            ContractStatusStr = contractStatusStr;
        }

        public String getContractStatusClass() {
            return ContractStatusClass;
        }

        public void setContractStatusClass(String contractStatusClass) {
            ContractStatusClass = contractStatusClass;
        }

        /**
         * Holds one Key and Value pair with an ObjArray list of unknown element type and an
         * isChecked flag; unlike the other fields in this file, isChecked starts with a lower-case
         * letter, and its accessors are isIsChecked and setIsChecked.
         */
        public static class ContractTypeListBean implements Serializable{

            private String Key;
            private String Value;
            /**
             * Typed List<?>, so elements can be read only as Object, and nothing but null can be
             * added through this reference.
             */
            private List<?> ObjArray;
            /**
             * Defaults to false until setIsChecked is called.
             */
            private boolean isChecked;

            public String getKey() {
                return Key;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public List<?> getObjArray() {
                return ObjArray;
            }

            public void setObjArray(List<?> ObjArray) {
                this.ObjArray = ObjArray;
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
