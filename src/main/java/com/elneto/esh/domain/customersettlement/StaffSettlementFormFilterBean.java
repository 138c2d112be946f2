/*
 * Holds a response whose ResultValue carries a single StaffList of BaseFilter entries, together
 * with the usual ResultCode and ErrorMsg. ResultValue and StaffList are both null until set.
 */
package com.elneto.esh.domain.customersettlement;

import com.elneto.esh.domain.base.BaseFilter;

import java.io.Serializable;
import java.util.List;

public class StaffSettlementFormFilterBean {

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

    /**
     * Only this inner type implements Serializable, so Java serialization works on it alone, and
     * only when its list and its elements are serializable too.
     */
    public static class ResultValueBean implements Serializable {
        private List<BaseFilter> StaffList;

        public List<BaseFilter> getStaffList() {
            return StaffList;
        }

        public void setStaffList(List<BaseFilter> staffList) {
            StaffList = staffList;
        }
    }


}
