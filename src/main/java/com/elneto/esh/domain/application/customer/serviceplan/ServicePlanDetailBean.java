/*
 * Holds a result code, an error message and a single service plan record, in contrast to
 * ServicePlanBean, which holds a list. Both the outer class and the nested record implement
 * Serializable. The record types its products as a list of ChooseProductInfo. Accessors are plain
 * getters and setters with no validation; unset references are null, ints 0 and the boolean false.
 */
package com.elneto.esh.domain.application.customer.serviceplan;

import com.elneto.esh.domain.common.ChooseProductInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes ResultValue along with the two scalar fields, which is possible
 * because ResultValueBean also implements Serializable.
 */
public class ServicePlanDetailBean implements Serializable {

    private int ResultCode;
    private String ErrorMsg;
    /**
     * A single record rather than a list, so a missing plan shows up as null here instead of as an
     * empty list.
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
     * Serializable so it can travel inside the outer bean. Java serialization also writes
     * CustomerProducts, so the list and every ChooseProductInfo in it must be serializable at
     * runtime, or writeObject throws NotSerializableException.
     */
    public static class ResultValueBean implements Serializable{

        private String ID;
        private String PlanNumber;
        private String PlanName;
        /**
         * PlanType and PlanTypeName are stored separately, and so are PlanState, PlanStateName and
         * PlanStateClass. Setting the number never refreshes the matching strings.
         */
        private int PlanType;
        private String PlanTypeName;
        private int ExecutionCycle;
        /**
         * Kept as unparsed strings, and no check orders PlanStart before PlanEnd.
         */
        private String PlanStart;
        private String PlanEnd;
        private String CustomerID;
        private String ServiceSpaceID;
        private String ServiceCategoryID;
        /**
         * Read through isIsStop; it reads false until set.
         */
        private boolean IsStop;
        private int PlanState;
        private String PlanStateName;
        private String PlanStateClass;
        private String Remark;
        /**
         * An int with no unit or range check; it defaults to 0.
         */
        private int ReminderTime;
        private String CreateTime;
        private String CustomerName;
        /**
         * The setter keeps the given list reference, so later changes to that list, or a null
         * passed in, show directly through getCustomerProducts.
         */
        private List<ChooseProductInfo> CustomerProducts;
        private String Description;
        private String ServiceCategoryName;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getPlanNumber() {
            return PlanNumber;
        }

        public void setPlanNumber(String PlanNumber) {
            this.PlanNumber = PlanNumber;
        }

        public String getPlanName() {
            return PlanName;
        }

        public void setPlanName(String PlanName) {
            this.PlanName = PlanName;
        }

        public int getPlanType() {
            return PlanType;
        }

        public void setPlanType(int PlanType) {
            this.PlanType = PlanType;
        }

        public String getPlanTypeName() {
            return PlanTypeName;
        }

        public void setPlanTypeName(String PlanTypeName) {
            this.PlanTypeName = PlanTypeName;
        }

        public int getExecutionCycle() {
            return ExecutionCycle;
        }

        public void setExecutionCycle(int ExecutionCycle) {
            this.ExecutionCycle = ExecutionCycle;
        }

        public String getPlanStart() {
            return PlanStart;
        }

        public void setPlanStart(String PlanStart) {
            this.PlanStart = PlanStart;
        }

        public String getPlanEnd() {
            return PlanEnd;
        }

        public void setPlanEnd(String PlanEnd) {
            this.PlanEnd = PlanEnd;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public String getServiceCategoryID() {
            return ServiceCategoryID;
        }

        public void setServiceCategoryID(String ServiceCategoryID) {
            this.ServiceCategoryID = ServiceCategoryID;
        }

        public boolean isIsStop() {
            return IsStop;
        }

        public void setIsStop(boolean IsStop) {
            this.IsStop = IsStop;
        }

        public int getPlanState() {
            return PlanState;
        }

        public void setPlanState(int PlanState) {
            this.PlanState = PlanState;
        }

        public String getPlanStateName() {
            return PlanStateName;
        }

        public void setPlanStateName(String PlanStateName) {
            this.PlanStateName = PlanStateName;
        }

        public String getPlanStateClass() {
            return PlanStateClass;
        }

        public void setPlanStateClass(String PlanStateClass) {
            this.PlanStateClass = PlanStateClass;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public int getReminderTime() {
            return ReminderTime;
        }

        public void setReminderTime(int ReminderTime) {
            this.ReminderTime = ReminderTime;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public List<ChooseProductInfo> getCustomerProducts() {
            return CustomerProducts;
        }

        public void setCustomerProducts(List<ChooseProductInfo> CustomerProducts) {
            this.CustomerProducts = CustomerProducts;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getServiceCategoryName() {
            return ServiceCategoryName;
        }

        public void setServiceCategoryName(String ServiceCategoryName) {
            this.ServiceCategoryName = ServiceCategoryName;
        }
    }
}
