/*
 * Holds a result code, an error message and one record of three BaseFilter lists, named for plan
 * states, plan types and service categories. Each list is read and written through plain
 * accessors.
 */
package com.elneto.esh.domain.application.customer.serviceplan;

import com.elneto.esh.domain.base.BaseFilter;

import java.util.List;

public class ServicePlanFilterBean {

    private int ResultCode;
    private String ErrorMsg;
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
     * The three lists are independent and each is null until set. The setters store the caller's
     * list without copying it.
     */
    public static class ResultValueBean {
        private List<BaseFilter> PlanStateList;
        private List<BaseFilter> PlanTypeList;
        private List<BaseFilter> ServiceCategoryList;

        public List<BaseFilter> getPlanStateList() {
            return PlanStateList;
        }

        public void setPlanStateList(List<BaseFilter> PlanStateList) {
            this.PlanStateList = PlanStateList;
        }

        public List<BaseFilter> getPlanTypeList() {
            return PlanTypeList;
        }

        public void setPlanTypeList(List<BaseFilter> PlanTypeList) {
            this.PlanTypeList = PlanTypeList;
        }

        public List<BaseFilter> getServiceCategoryList() {
            return ServiceCategoryList;
        }

        public void setServiceCategoryList(List<BaseFilter> ServiceCategoryList) {
            this.ServiceCategoryList = ServiceCategoryList;
        }
    }
}
