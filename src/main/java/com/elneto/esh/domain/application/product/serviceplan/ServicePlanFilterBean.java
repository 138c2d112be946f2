/*
 * Holds a response made of an error message, an integer result code and one result value whose
 * nested type carries three BaseFilter lists, for plan states, plan types and service categories.
 * The accessors only read and write fields, and nothing is checked or computed. A caller reads
 * getResultValue, then the list it needs, and must handle null at each step, since the value and
 * each list stay null until set.
 */
package com.elneto.esh.domain.application.product.serviceplan;

import com.elneto.esh.domain.base.BaseFilter;

import java.util.List;

public class ServicePlanFilterBean {

    private String ErrorMsg;
    /**
     * Reads 0 when never set, which looks the same as an explicit 0.
     */
    private int ResultCode;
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

    public static class ResultValueBean {
        private List<BaseFilter> PlanStateList;
        private List<BaseFilter> PlanTypeList;
        private List<BaseFilter> ServiceCategoryList;

        public List<BaseFilter> getPlanStateList() {
            return PlanStateList;
        }

        public List<BaseFilter> getPlanTypeList() {
            return PlanTypeList;
        }

        public List<BaseFilter> getServiceCategoryList() {
            return ServiceCategoryList;
        }

        public void setPlanStateList(List<BaseFilter> PlanStateList) {
            this.PlanStateList = PlanStateList;
        }

        public void setPlanTypeList(List<BaseFilter> PlanTypeList) {
            this.PlanTypeList = PlanTypeList;
        }

        public void setServiceCategoryList(List<BaseFilter> ServiceCategoryList) {
            this.ServiceCategoryList = ServiceCategoryList;
        }

    }
}
