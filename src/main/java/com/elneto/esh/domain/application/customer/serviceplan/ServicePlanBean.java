/*
 * Holds a result code, an error message and a list of service plan records, each a flat bean with
 * plain getters and setters and no checks. PlanType, ExecutionCycle, PlanState and ReminderTime
 * are ints that default to 0. Their matching name and class fields are separate strings that the
 * code never derives from the numbers. CustomerProducts is typed Object here, unlike in
 * ServicePlanDetailBean, which types it as a list of ChooseProductInfo.
 */
package com.elneto.esh.domain.application.customer.serviceplan;

import java.util.List;

public class ServicePlanBean {

    private int ResultCode;
    private String ErrorMsg;
    /**
     * Null until set, and stored by reference, so the caller's list and this field are the same
     * object.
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
     * One plan record. Its fields overlap those of ServicePlanDetailBean.ResultValueBean, but the
     * two classes share no type, so neither can be passed where the other is expected.
     */
    public static class ResultValueBean {

        private String ID;
        private String PlanNumber;
        private String PlanName;
        /**
         * PlanType and PlanTypeName are set independently, so changing one does not update the
         * other. The same holds for PlanState with PlanStateName and PlanStateClass.
         */
        private int PlanType;
        private String PlanTypeName;
        /**
         * A plain int with no range check; zero or negative values are stored as given.
         */
        private int ExecutionCycle;
        /**
         * Start and end are unparsed strings, and nothing checks that PlanStart comes before
         * PlanEnd.
         */
        private String PlanStart;
        private String PlanEnd;
        private String CustomerID;
        private String CustomerName;
        private String Description;
        /**
         * Read through isIsStop. It defaults to false, so a new record reads false until
         * setIsStop(true) is called.
         */
        private boolean IsStop;
        private int PlanState;
        private String PlanStateName;
        private String PlanStateClass;
        private String ServiceSpaceID;
        private String ServiceCategoryID;
        private String ServiceCategoryName;
        private String Remark;
        /**
         * An int with no stated unit or bounds; it reads 0 when never set.
         */
        private int ReminderTime;
        private String CreateTime;
        /**
         * Typed Object, so a reader must check the runtime type before casting. A mismatched cast
         * fails with ClassCastException in the reader.
         */
        private Object CustomerProducts;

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

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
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

        public String getServiceCategoryName() {
            return ServiceCategoryName;
        }

        public void setServiceCategoryName(String ServiceCategoryName) {
            this.ServiceCategoryName = ServiceCategoryName;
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

        public Object getCustomerProducts() {
            return CustomerProducts;
        }

        public void setCustomerProducts(Object CustomerProducts) {
            this.CustomerProducts = CustomerProducts;
        }
    }
}
