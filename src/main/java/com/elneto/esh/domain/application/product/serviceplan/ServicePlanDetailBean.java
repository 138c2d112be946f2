/*
 * Holds a reply carrying one full service plan record rather than a list, and both the wrapper and
 * the record implement Serializable so the whole reply can go through Java serialization, for
 * example as a Bundle extra. The record nests three lists: customer records of
 * PlanCustomerBean.CustomerMessage, product entries of ChooseProductInfo and project entries of
 * CustomerProjectBean.ResultValueBean. Serializing the wrapper walks into every element of those
 * lists, so each element's runtime type must be Serializable or the write fails.
 */
package com.elneto.esh.domain.application.product.serviceplan;

import com.elneto.esh.domain.application.customer.project.CustomerProjectBean;
import com.elneto.esh.domain.common.ChooseProductInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 服务计划详情
 */

public class ServicePlanDetailBean implements Serializable{

    /**
     * No serialVersionUID is declared here or in ResultValueBean, so the runtime derives one from
     * each class's shape; adding, removing or retyping a field makes data serialized before the
     * change unreadable.
     */
    private String ErrorMsg;
    private int ResultCode;
    /**
     * A single record, not a list as in ServicePlanBean; null until set, in which case
     * getResultValue returns null.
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
     * Counterpart of ServicePlanBean.ResultValueBean with typed lists in place of an Object
     * product field and an int CorrelationType in place of a type-name string.
     */
    public static class ResultValueBean implements Serializable{

        private String ID;
        private String ServiceSpaceID;
        private String PlanNumber;
        private String PlanName;
        private String CustomerID;
        private String CustomerName;
        private String PlanStart;
        private String PlanEnd;
        private int PlanState;
        private String PlanStateName;
        private String PlanStateClass;
        private int PlanType;
        private String PlanTypeName;
        private int ExecutionCycle;
        private int ReminderTime;
        private String Remark;
        /**
         * CustomerMessage implements Serializable, which lets these records travel inside this
         * bean; its Parcelable side is not used by this class.
         */
        private List<PlanCustomerBean.CustomerMessage> Customers;
        private String ServiceCategoryID;
        private String ServiceCategoryName;
        private boolean IsStop;
        /**
         * An int here, where the summary bean keeps CorrelationTypeName text; no name string
         * travels with it, so turning the number into a label happens outside this class.
         */
        private int CorrelationType;
        private String Description;
        private String CreateTime;
        /**
         * Java serialization requires each element of this list, and of CustomerProjects, to be
         * Serializable at runtime, or writeObject throws NotSerializableException.
         */
        private List<ChooseProductInfo> CustomerProducts;
        private List<CustomerProjectBean.ResultValueBean> CustomerProjects;

        public String getID() {
            return ID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getPlanNumber() {
            return PlanNumber;
        }

        public String getPlanName() {
            return PlanName;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getPlanStart() {
            return PlanStart;
        }

        public String getPlanEnd() {
            return PlanEnd;
        }

        public int getPlanState() {
            return PlanState;
        }

        public String getPlanStateName() {
            return PlanStateName;
        }

        public String getPlanStateClass() {
            return PlanStateClass;
        }

        public int getPlanType() {
            return PlanType;
        }

        public String getPlanTypeName() {
            return PlanTypeName;
        }

        public int getExecutionCycle() {
            return ExecutionCycle;
        }

        public int getReminderTime() {
            return ReminderTime;
        }

        public String getRemark() {
            return Remark;
        }

        /**
         * Returns the stored list itself; adding or removing items through it changes this record.
         */
        public List<PlanCustomerBean.CustomerMessage> getCustomers() {
            return Customers;
        }

        public String getServiceCategoryID() {
            return ServiceCategoryID;
        }

        public String getServiceCategoryName() {
            return ServiceCategoryName;
        }

        public boolean isIsStop() {
            return IsStop;
        }

        public int getCorrelationType() {
            return CorrelationType;
        }

        public String getDescription() {
            return Description;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public List<ChooseProductInfo> getCustomerProducts() {
            return CustomerProducts;
        }

        public List<CustomerProjectBean.ResultValueBean> getCustomerProjects() {
            return CustomerProjects;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setPlanNumber(String PlanNumber) {
            this.PlanNumber = PlanNumber;
        }

        public void setPlanName(String PlanName) {
            this.PlanName = PlanName;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public void setPlanStart(String PlanStart) {
            this.PlanStart = PlanStart;
        }

        public void setPlanEnd(String PlanEnd) {
            this.PlanEnd = PlanEnd;
        }

        public void setPlanState(int PlanState) {
            this.PlanState = PlanState;
        }

        public void setPlanStateName(String PlanStateName) {
            this.PlanStateName = PlanStateName;
        }

        public void setPlanStateClass(String PlanStateClass) {
            this.PlanStateClass = PlanStateClass;
        }

        public void setPlanType(int PlanType) {
            this.PlanType = PlanType;
        }

        public void setPlanTypeName(String PlanTypeName) {
            this.PlanTypeName = PlanTypeName;
        }

        public void setExecutionCycle(int ExecutionCycle) {
            this.ExecutionCycle = ExecutionCycle;
        }

        public void setReminderTime(int ReminderTime) {
            this.ReminderTime = ReminderTime;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setCustomers(List<PlanCustomerBean.CustomerMessage> Customers) {
            this.Customers = Customers;
        }

        public void setServiceCategoryID(String ServiceCategoryID) {
            this.ServiceCategoryID = ServiceCategoryID;
        }

        public void setServiceCategoryName(String ServiceCategoryName) {
            this.ServiceCategoryName = ServiceCategoryName;
        }

        public void setIsStop(boolean IsStop) {
            this.IsStop = IsStop;
        }

        public void setCorrelationType(int CorrelationType) {
            this.CorrelationType = CorrelationType;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setCustomerProducts(List<ChooseProductInfo> CustomerProducts) {
            this.CustomerProducts = CustomerProducts;
        }

        public void setCustomerProjects(List<CustomerProjectBean.ResultValueBean> CustomerProjects) {
            this.CustomerProjects = CustomerProjects;
        }


    }
}
