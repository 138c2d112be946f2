/*
 * Wraps a result code, an error message and a list of ResultValueBean records, each holding an ID,
 * a ComponentsID and a list of BaseComponentsOneChildBean key/value entries; field names mirror
 * the keys in the sample above.
 */
package com.elneto.esh.domain.common;

import java.util.List;

/**
 * 表单主表
 */
public class BaseComponentsMoreBean {


    /**
     * ResultCode : 0
     * ResultValue : [{"ID":"b781af89-95d0-4e79-89d9-b93aa7fca118","ComponentsID":"2339b0d3-4e06-3abf-240b-2ffcedd69ea2","CustomFields":[{"Key":"1a38d421-6a11-f34e-e048-dad75fa7ca22","Value":"来自 弹出框"}],"Action":0}]
     * ErrorMsg :
     */

    private int ResultCode;
    /**
     * Typed Object, unlike the String message in the sibling beans, so readers must cast it or
     * call toString.
     */
    private Object ErrorMsg;
    private List<ResultValueBean> ResultValue;

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(Object ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Static, so entries can be created without an outer instance; each record's CustomFields list
     * stays null until set.
     */
    public static class ResultValueBean {
        /**
         * ID : b781af89-95d0-4e79-89d9-b93aa7fca118
         * ComponentsID : 2339b0d3-4e06-3abf-240b-2ffcedd69ea2
         * CustomFields : [{"Key":"1a38d421-6a11-f34e-e048-dad75fa7ca22","Value":"来自 弹出框"}]
         */

        private String ID;
        private String ComponentsID;

        /**
         * Shares its element type with BaseComponentsOneBean, so the same entry class serves
         * single-record and list responses.
         */
        private List<BaseComponentsOneChildBean> CustomFields;

        public String getComponentsID() {
            return ComponentsID;
        }

        public List<BaseComponentsOneChildBean> getCustomFields() {
            return CustomFields;
        }

        public String getID() {
            return ID;
        }

        public void setComponentsID(String ComponentsID) {
            this.ComponentsID = ComponentsID;
        }

        public void setCustomFields(List<BaseComponentsOneChildBean> CustomFields) {
            this.CustomFields = CustomFields;
        }

        public void setID(String ID) {
            this.ID = ID;
        }


    }
}
