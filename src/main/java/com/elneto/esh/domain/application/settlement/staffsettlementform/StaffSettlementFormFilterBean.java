/*
 * Holds a response whose single ResultValue carries a list of BaseFilter staff entries, beside an
 * error message and an int result code that reads 0 when unset.
 */
package com.elneto.esh.domain.application.settlement.staffsettlementform;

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
     * Static and Serializable, so it can be Java-serialized alone, but that succeeds only if
     * StaffList and its BaseFilter elements are serializable too.
     */
    public static class ResultValueBean implements Serializable {
        private List<BaseFilter> StaffList;

        public List<BaseFilter> getStaffList() {
            return StaffList;
        }

        public void setStaffList(List<BaseFilter> StaffList) {
            this.StaffList = StaffList;
        }

    }
}
