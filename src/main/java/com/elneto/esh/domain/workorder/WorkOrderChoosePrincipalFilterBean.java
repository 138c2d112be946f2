/*
 * Holds a response whose ResultValue bundles four lists of BaseFilter options: distance, ordering,
 * skill tags and working state. The lists are independent of each other, and each getter returns
 * its stored reference or null when never set.
 */
package com.elneto.esh.domain.workorder;

import com.elneto.esh.domain.base.BaseFilter;

import java.util.List;

public class WorkOrderChoosePrincipalFilterBean {

    private String ErrorMsg;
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
        /**
         * All four lists share the BaseFilter element type, so the type alone does not tell one
         * category's entries from another's; the list they sit in does.
         */
        private List<BaseFilter> DistanceList;
        private List<BaseFilter> OrderByList;
        private List<BaseFilter> SkillTagList;
        private List<BaseFilter> WorkingList;

        public List<BaseFilter> getDistanceList() {
            return DistanceList;
        }

        public List<BaseFilter> getOrderByList() {
            return OrderByList;
        }

        public List<BaseFilter> getSkillTagList() {
            return SkillTagList;
        }

        public List<BaseFilter> getWorkingList() {
            return WorkingList;
        }

        public void setDistanceList(List<BaseFilter> DistanceList) {
            this.DistanceList = DistanceList;
        }

        public void setOrderByList(List<BaseFilter> OrderByList) {
            this.OrderByList = OrderByList;
        }

        public void setSkillTagList(List<BaseFilter> SkillTagList) {
            this.SkillTagList = SkillTagList;
        }

        /**
         * The parameter name is lower-case, unlike its siblings, and the assignment omits this.,
         * but it still sets the field.
         */
        public void setWorkingList(List<BaseFilter> workingList) {
            WorkingList = workingList;
        }
    }

}
