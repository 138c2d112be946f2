/*
 * Wraps a list of HomePageDataAccessoryItemBean summary items in the error-message, result-code
 * and result-value envelope shared by the other response types.
 */
package com.elneto.esh.domain.home;

import java.util.List;

public class HomePageDataAccessoryBean {

    /**
     * ErrorMsg : null
     * ResultCode : 0
     * ResultValue : [{"Value":"100","Difference":0,"Name":"周维修","Description2":"我是配件描述2","Description1":"我是配件描述1","SubName":"总周配件","SubValue":"200"},{"Value":"200","Difference":0,"Name":"周配件","Description2":"我是配件描述2","Description1":"我是配件描述1","SubName":"维修周配件","SubValue":"100"}]
     */

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Stays null if never set, so an empty list and a missing list are different states to
     * callers.
     */
    private List<HomePageDataAccessoryItemBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<HomePageDataAccessoryItemBean> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show through
     * getResultValue.
     */
    public void setResultValue(List<HomePageDataAccessoryItemBean> ResultValue) {
        this.ResultValue = ResultValue;
    }
}
