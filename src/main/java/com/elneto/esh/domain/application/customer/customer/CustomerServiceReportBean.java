/*
 * Wraps a result code, an error message and one record that groups four lists of BaseNameBean
 * entries. All accessors store and return references unchanged, so each list may be null, empty or
 * shared with the caller who set it.
 */
package com.elneto.esh.domain.application.customer.customer;

import com.elneto.esh.domain.base.BaseNameBean;

import java.util.List;

/**
 * Neither this envelope nor its nested record implements Serializable.
 */
public class CustomerServiceReportBean {

    private int ResultCode;
    private String ErrorMsg;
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

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setResultValue(ResultValueBean resultValue) {
        ResultValue = resultValue;
    }

    /**
     * The four lists are independent. Nothing here keeps them aligned in length or order, or
     * checks for the same entry appearing in more than one list.
     */
    public static class ResultValueBean {
        private List<BaseNameBean> AccessoryList;//零配件列表
        private List<BaseNameBean> ServiceSuportList;//服务支持单列表
        private List<BaseNameBean> StatementList;//结算单列表
        private List<BaseNameBean> WorkOrderList;//工单列表

        public List<BaseNameBean> getAccessoryList() {
            return AccessoryList;
        }

        public List<BaseNameBean> getServiceSuportList() {
            return ServiceSuportList;
        }

        public List<BaseNameBean> getStatementList() {
            return StatementList;
        }

        public List<BaseNameBean> getWorkOrderList() {
            return WorkOrderList;
        }

        public void setAccessoryList(List<BaseNameBean> accessoryList) {
            AccessoryList = accessoryList;
        }

        public void setServiceSuportList(List<BaseNameBean> serviceSuportList) {
            ServiceSuportList = serviceSuportList;
        }

        public void setStatementList(List<BaseNameBean> statementList) {
            StatementList = statementList;
        }

        public void setWorkOrderList(List<BaseNameBean> workOrderList) {
            WorkOrderList = workOrderList;
        }
    }
}
