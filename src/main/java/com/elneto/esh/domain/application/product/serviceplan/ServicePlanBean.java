/*
 * Holds a reply whose payload is a list of service plan summaries, each a flat record filled and
 * read only through setters and getters. The record shares most field names with
 * ServicePlanDetailBean.ResultValueBean but is not Serializable, holds CustomerProducts as an
 * untyped Object rather than a list, and keeps CorrelationTypeName text where the detail record
 * keeps an int CorrelationType. Moving values between the two needs per-field handling for those
 * differing fields.
 */
package com.elneto.esh.domain.application.product.serviceplan;

import java.util.List;

/**
 * 服务列表
 */

public class ServicePlanBean {

    private String ErrorMsg;
    /**
     * Defaults to 0 before any setter runs.
     */
    private int ResultCode;
    /**
     * Null until set; the getter returns this list by reference.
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
     * One plan summary with only the implicit constructor, so a fresh instance has null strings, 0
     * ints and IsStop false until setters fill it.
     */
    public static class ResultValueBean {

        private String ID;
        private String ServiceSpaceID;
        private String PlanNumber;
        private String PlanName;
        private String CustomerID;
        private String CustomerName;
        /**
         * PlanStart and PlanEnd are free text; nothing here parses them or checks that the start
         * comes before the end.
         */
        private String PlanStart;
        private String PlanEnd;
        /**
         * PlanState and PlanType each sit beside a Name string, and the state also beside a Class
         * string; the setters do not keep these in step, so set them together.
         */
        private int PlanState;
        private String PlanStateName;
        private String PlanStateClass;
        private int PlanType;
        private String PlanTypeName;
        /**
         * ExecutionCycle and ReminderTime are bare ints whose units this class does not fix; both
         * read 0 when unset.
         */
        private int ExecutionCycle;
        private int ReminderTime;
        private String Remark;
        /**
         * Typed Object, so any value the setter receives is stored as is and the caller of
         * getCustomerProducts must cast it.
         */
        private Object CustomerProducts;
        private String ServiceCategoryID;
        private String ServiceCategoryName;
        /**
         * Defaults to false; the getter is isIsStop because the property name already starts with
         * Is.
         */
        private boolean IsStop;
        private String CorrelationTypeName;
        private String Description;
        private String CreateTime;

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

        public Object getCustomerProducts() {
            return CustomerProducts;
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

        public String getCorrelationTypeName() {
            return CorrelationTypeName;
        }

        public String getDescription() {
            return Description;
        }

        public String getCreateTime() {
            return CreateTime;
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

        public void setCustomerProducts(Object CustomerProducts) {
            this.CustomerProducts = CustomerProducts;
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

        public void setCorrelationTypeName(String CorrelationTypeName) {
            this.CorrelationTypeName = CorrelationTypeName;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
