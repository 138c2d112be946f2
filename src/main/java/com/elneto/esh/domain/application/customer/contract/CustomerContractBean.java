/*
 * Models a response that returns many customer contracts at once. The outer object holds
 * ResultCode, ErrorMsg and a list of ResultValueBean entries, and each entry is a flat set of
 * contract fields with getters and setters and no logic. The entries share most field names with
 * the single-contract bean in CreateCustomerContractBean. Here, though, UserID, OtherAction,
 * CustomerProducts and ReceivablesPlanList are typed Object, so callers must check the runtime
 * type before using them. This class does not check, sort or deduplicate entries.
 */
package com.elneto.esh.domain.application.customer.contract;

import java.io.Serializable;
import java.util.List;

public class CustomerContractBean {

    private int ResultCode;
    private String ErrorMsg;
    /**
     * Null until set, which is distinct from an empty list. getResultValue hands back this same
     * list, so edits made through it change the response.
     */
    private List<ResultValueBean> ResultValue;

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

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Serializable, so one entry can be written with Java serialization on its own. The Object
     * fields are written with whatever runtime value they hold, and a value that is not
     * serializable makes the write fail with NotSerializableException.
     */
    public static class ResultValueBean implements Serializable{

        private String ServiceSpaceID;
        private String CustomerName;
        private String ContractNumber;
        /**
         * The amount and the date fields below are Strings with no format checked here; callers
         * parse them as needed.
         */
        private String ContractAmount;
        private String ContractType;
        private String ContractTypeName;
        /**
         * The int counts read 0 when never set, so a missing LimitedCount or ServiceCount looks
         * the same as a real zero.
         */
        private int LimitedCount;
        private String ContractStart;
        private String ContractEnd;
        private String SigningPerson;
        /**
         * Typed Object here, unlike the String in CreateCustomerContractBean, so a caller that
         * needs text must cast or convert it.
         */
        private Object UserID;
        private String SigningDate;
        private String TerminateReason;
        private String TerminatePerson;
        private String TerminateTime;
        private String Remark;
        private boolean IsMaintenance;
        /**
         * Status appears as this int plus ContractStatusStr and ContractStatusClass. Nothing keeps
         * the three consistent, so a change to one must be applied to the others by the caller.
         */
        private int ContractStatus;
        private String ContractName;
        private String ContractStatusStr;
        private String ContractStatusClass;
        private String CustomerID;
        private String ID;
        /**
         * IsTerminated is independent of TerminateReason, TerminatePerson and TerminateTime;
         * setting one neither clears nor fills the others.
         */
        private boolean IsTerminated;
        private String CreateTime;
        /**
         * OtherAction, CustomerProducts and ReceivablesPlanList hold any object. Their setters
         * accept a list, a string or null alike, and their getters return the value unchanged, so
         * a caller's cast can fail at run time with ClassCastException.
         */
        private Object OtherAction;
        private Object CustomerProducts;
        private Object ReceivablesPlanList;
        private int ServiceCount;

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public String getContractNumber() {
            return ContractNumber;
        }

        public void setContractNumber(String ContractNumber) {
            this.ContractNumber = ContractNumber;
        }

        public String getContractAmount() {
            return ContractAmount;
        }

        public void setContractAmount(String ContractAmount) {
            this.ContractAmount = ContractAmount;
        }

        public String getContractType() {
            return ContractType;
        }

        public void setContractType(String ContractType) {
            this.ContractType = ContractType;
        }

        public String getContractTypeName() {
            return ContractTypeName;
        }

        public void setContractTypeName(String ContractTypeName) {
            this.ContractTypeName = ContractTypeName;
        }

        public int getLimitedCount() {
            return LimitedCount;
        }

        public void setLimitedCount(int LimitedCount) {
            this.LimitedCount = LimitedCount;
        }

        public String getContractStart() {
            return ContractStart;
        }

        public void setContractStart(String ContractStart) {
            this.ContractStart = ContractStart;
        }

        public String getContractEnd() {
            return ContractEnd;
        }

        public void setContractEnd(String ContractEnd) {
            this.ContractEnd = ContractEnd;
        }

        public String getSigningPerson() {
            return SigningPerson;
        }

        public void setSigningPerson(String SigningPerson) {
            this.SigningPerson = SigningPerson;
        }

        /**
         * Returns the raw Object, which may be null, a String or another type, depending on what
         * was set.
         */
        public Object getUserID() {
            return UserID;
        }

        public void setUserID(Object UserID) {
            this.UserID = UserID;
        }

        public String getSigningDate() {
            return SigningDate;
        }

        public void setSigningDate(String SigningDate) {
            this.SigningDate = SigningDate;
        }

        public String getTerminateReason() {
            return TerminateReason;
        }

        public void setTerminateReason(String TerminateReason) {
            this.TerminateReason = TerminateReason;
        }

        public String getTerminatePerson() {
            return TerminatePerson;
        }

        public void setTerminatePerson(String TerminatePerson) {
            this.TerminatePerson = TerminatePerson;
        }

        public String getTerminateTime() {
            return TerminateTime;
        }

        public void setTerminateTime(String TerminateTime) {
            this.TerminateTime = TerminateTime;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        /**
         * The getter names carry a doubled Is prefix, isIsMaintenance and isIsTerminated, for the
         * IsMaintenance and IsTerminated fields, which start false.
         */
        public boolean isIsMaintenance() {
            return IsMaintenance;
        }

        public void setIsMaintenance(boolean IsMaintenance) {
            this.IsMaintenance = IsMaintenance;
        }

        public int getContractStatus() {
            return ContractStatus;
        }

        public void setContractStatus(int ContractStatus) {
            this.ContractStatus = ContractStatus;
        }

        public String getContractName() {
            return ContractName;
        }

        public void setContractName(String ContractName) {
            this.ContractName = ContractName;
        }

        public String getContractStatusStr() {
            return ContractStatusStr;
        }

        public void setContractStatusStr(String ContractStatusStr) {
            this.ContractStatusStr = ContractStatusStr;
        }

        public String getContractStatusClass() {
            return ContractStatusClass;
        }

        public void setContractStatusClass(String ContractStatusClass) {
            this.ContractStatusClass = ContractStatusClass;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        /**
         * Unlike the single-contract bean, this returns ID typed as String.
         */
        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public boolean isIsTerminated() {
            return IsTerminated;
        }

        public void setIsTerminated(boolean IsTerminated) {
            this.IsTerminated = IsTerminated;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public Object getOtherAction() {
            return OtherAction;
        }

        public void setOtherAction(Object OtherAction) {
            this.OtherAction = OtherAction;
        }

        /**
         * Returns whatever object was stored, with no conversion to a product list.
         */
        public Object getCustomerProducts() {
            return CustomerProducts;
        }

        public void setCustomerProducts(Object CustomerProducts) {
            this.CustomerProducts = CustomerProducts;
        }

        public Object getReceivablesPlanList() {
            return ReceivablesPlanList;
        }

        public void setReceivablesPlanList(Object ReceivablesPlanList) {
            this.ReceivablesPlanList = ReceivablesPlanList;
        }

        public int getServiceCount() {
            return ServiceCount;
        }

        public void setServiceCount(int ServiceCount) {
            this.ServiceCount = ServiceCount;
        }
    }
}
