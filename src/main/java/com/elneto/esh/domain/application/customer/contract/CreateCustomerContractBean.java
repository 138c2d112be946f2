/*
 * Models a response carrying a single customer contract with the data around it. The outer object
 * holds ResultCode, ErrorMsg and one nested ResultValueBean. That bean has the contract's dates,
 * amount, type, status, signing and termination details, the linked products and a list of
 * contract type choices. Every member is a plain field with a getter and setter, with no logic or
 * validation. The nested ContractTypeListBean describes a key and value entry with a checked flag,
 * matching the sample in its comment.
 */
package com.elneto.esh.domain.application.customer.contract;

import com.elneto.esh.domain.application.product.product.ProductInfo;
import com.elneto.esh.domain.common.KeyValueBean;

import java.io.Serializable;
import java.util.List;

public class CreateCustomerContractBean {

    /**
     * Null until set, so reading contract fields through getResultValue needs a null check first.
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
     * Serializable, so writing it with Java serialization also writes CustomerProducts and
     * ContractTypeList; that succeeds only if every element in those lists is serializable.
     */
    public static class ResultValueBean implements Serializable {

        /**
         * Held as text rather than a number, so arithmetic or formatting needs the caller to parse
         * it.
         */
        private String ContractAmount;
        private String ContractEnd;
        private String ContractName;
        private String ContractNumber;
        private String ContractStart;
        /**
         * Status is carried three ways: this int, the text in ContractStatusStr and the string in
         * ContractStatusClass. The setters do not keep them in step, so changing one leaves the
         * other two as they were.
         */
        private int ContractStatus;
        private String ContractStatusClass;
        private String ContractStatusStr;
        private String ContractType;
        private String ContractTypeName;
        /**
         * CreateTime, like ContractStart, ContractEnd, SigningDate and TerminateTime, is a String
         * whose format this class never checks.
         */
        private String CreateTime;
        private String CustomerID;
        private String CustomerName;
        /**
         * A typed list of ProductInfo here, whereas the list bean in CustomerContractBean keeps
         * CustomerProducts as a plain Object.
         */
        private List<ProductInfo> CustomerProducts;
        private String ID;
        /**
         * IsTerminated is not tied to TerminatePerson, TerminateReason or TerminateTime: setting
         * the flag leaves those fields untouched, and the reverse also holds. Both booleans start
         * false.
         */
        private boolean IsMaintenance;
        private boolean IsTerminated;
        /**
         * LimitedCount and ServiceCount are ints that read 0 when never set, so a missing value
         * cannot be told apart from a real zero.
         */
        private int LimitedCount;
        private String OtherAction;
        /**
         * Kept as a single String here, not as a list of plan entries.
         */
        private String ReceivablesPlanList;
        private String Remark;
        private int ServiceCount;
        private String ServiceSpaceID;
        private String SigningDate;
        private String SigningPerson;
        private String TerminatePerson;
        private String TerminateReason;
        private String TerminateTime;
        private String UserID;
        /**
         * Entries are KeyValueBean objects, not the nested ContractTypeListBean declared below.
         */
        private List<KeyValueBean> ContractTypeList;

        public String getContractAmount() {
            return ContractAmount;
        }

        public void setContractAmount(String ContractAmount) {
            this.ContractAmount = ContractAmount;
        }

        public String getContractEnd() {
            return ContractEnd;
        }

        public void setContractEnd(String ContractEnd) {
            this.ContractEnd = ContractEnd;
        }

        public String getContractName() {
            return ContractName;
        }

        public void setContractName(String ContractName) {
            this.ContractName = ContractName;
        }

        public String getContractNumber() {
            return ContractNumber;
        }

        public void setContractNumber(String ContractNumber) {
            this.ContractNumber = ContractNumber;
        }

        public String getContractStart() {
            return ContractStart;
        }

        public void setContractStart(String ContractStart) {
            this.ContractStart = ContractStart;
        }

        public int getContractStatus() {
            return ContractStatus;
        }

        public void setContractStatus(int ContractStatus) {
            this.ContractStatus = ContractStatus;
        }

        public String getContractStatusClass() {
            return ContractStatusClass;
        }

        public void setContractStatusClass(String ContractStatusClass) {
            this.ContractStatusClass = ContractStatusClass;
        }

        public String getContractStatusStr() {
            return ContractStatusStr;
        }

        public void setContractStatusStr(String ContractStatusStr) {
            this.ContractStatusStr = ContractStatusStr;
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

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        /**
         * Returns the stored list itself, so changes made through it show up in this object; it is
         * null until set.
         */
        public List<ProductInfo> getCustomerProducts() {
            return CustomerProducts;
        }

        public void setCustomerProducts(List<ProductInfo> CustomerProducts) {
            this.CustomerProducts = CustomerProducts;
        }

        /**
         * Returns the String set by setID under the declared type Object, so a caller that needs
         * text must cast it or call toString.
         */
        public Object getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public boolean isIsMaintenance() {
            return IsMaintenance;
        }

        public void setIsMaintenance(boolean IsMaintenance) {
            this.IsMaintenance = IsMaintenance;
        }

        public boolean isIsTerminated() {
            return IsTerminated;
        }

        public void setIsTerminated(boolean IsTerminated) {
            this.IsTerminated = IsTerminated;
        }

        public int getLimitedCount() {
            return LimitedCount;
        }

        public void setLimitedCount(int LimitedCount) {
            this.LimitedCount = LimitedCount;
        }

        public String getOtherAction() {
            return OtherAction;
        }

        public void setOtherAction(String OtherAction) {
            this.OtherAction = OtherAction;
        }

        public String getReceivablesPlanList() {
            return ReceivablesPlanList;
        }

        public void setReceivablesPlanList(String ReceivablesPlanList) {
            this.ReceivablesPlanList = ReceivablesPlanList;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public int getServiceCount() {
            return ServiceCount;
        }

        public void setServiceCount(int ServiceCount) {
            this.ServiceCount = ServiceCount;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public String getSigningDate() {
            return SigningDate;
        }

        public void setSigningDate(String SigningDate) {
            this.SigningDate = SigningDate;
        }

        public String getSigningPerson() {
            return SigningPerson;
        }

        public void setSigningPerson(String SigningPerson) {
            this.SigningPerson = SigningPerson;
        }

        public String getTerminatePerson() {
            return TerminatePerson;
        }

        public void setTerminatePerson(String TerminatePerson) {
            this.TerminatePerson = TerminatePerson;
        }

        public String getTerminateReason() {
            return TerminateReason;
        }

        public void setTerminateReason(String TerminateReason) {
            this.TerminateReason = TerminateReason;
        }

        public String getTerminateTime() {
            return TerminateTime;
        }

        public void setTerminateTime(String TerminateTime) {
            this.TerminateTime = TerminateTime;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public List<KeyValueBean> getContractTypeList() {
            return ContractTypeList;
        }

        public void setContractTypeList(List<KeyValueBean> ContractTypeList) {
            this.ContractTypeList = ContractTypeList;
        }

        /**
         * Serializable, but ObjArray is a wildcard list, so serializing an entry needs the runtime
         * list and its elements to be serializable as well.
         */
        public static class ContractTypeListBean implements Serializable {
            /**
             * Key : 直接销售
             * Value : #ZHLX#ZJXS
             * ObjArray : []
             * isChecked : false
             */

            private String Key;
            private String Value;
            private boolean isChecked;
            /**
             * The element type is left open as List<?>, so items can be read only as Object; the
             * sample entry shows the list empty.
             */
            private List<?> ObjArray;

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

            /**
             * The accessors carry an extra Is prefix: isIsChecked and setIsChecked map to the
             * isChecked field, which starts false.
             */
            public boolean isIsChecked() {
                return isChecked;
            }

            public void setIsChecked(boolean isChecked) {
                this.isChecked = isChecked;
            }

            public List<?> getObjArray() {
                return ObjArray;
            }

            public void setObjArray(List<?> ObjArray) {
                this.ObjArray = ObjArray;
            }
        }

    }
}
