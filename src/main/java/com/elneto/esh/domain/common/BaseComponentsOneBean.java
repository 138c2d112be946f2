/*
 * Wraps a result code, an error message and one ResultValueBean record rather than a list. The
 * record carries identifiers, creator details and a list of BaseComponentsOneChildBean entries,
 * all moved through plain accessors with no logic.
 */
package com.elneto.esh.domain.common;

import java.util.List;

public class BaseComponentsOneBean {


    /**
     * ResultCode : 0
     * ResultValue : {"ComponentsID":"506769e7-2483-a01d-290d-72481e5f6869","ResultModel":[{"ID":"43cf5c4f-fe95-4b6a-aa76-9ff7d2871dc6","ComponentsID":"506769e7-2483-a01d-290d-72481e5f6869","CustomFields":[{"Key":"8e354aeb-6da2-6048-0aba-8bbfe0a9ad5e","Value":"wk1"}],"Action":0}],"ID":"98e042bf-998b-44e3-ac59-a29ffeaaa022","Type":1,"CreateTime":"/Date(1485240000000+0800)/","CreateName":"演示人员","WorkOrderID":"","CustomerID":"","CustomerAddr":"","Mobile":"","WorkOrderTime":null,"Number":"","Action":1}
     * ErrorMsg :
     */

    private int ResultCode;
    /**
     * A String here, while BaseComponentsMoreBean types the same key as Object.
     */
    private String ErrorMsg;
    /**
     * A single record, not a list; BaseComponentsMoreBean holds the list form.
     */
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
     * Static nested record; its getters return stored references directly, so a caller changing
     * the CustomFields list changes this record.
     */
    public static class ResultValueBean {
        /**
         * ComponentsID : 506769e7-2483-a01d-290d-72481e5f6869
         * ID : 98e042bf-998b-44e3-ac59-a29ffeaaa022
         * CreateTime : /Date(1485240000000+0800)/
         * CreateName : 演示人员
         */

        private String ComponentsID;


        private String ID;


        /**
         * Kept as the raw text received; no conversion to a date or time happens in this class.
         */
        private String CreateTime;
        private String CreateName;


        /**
         * Null until set; each element is one key/value entry of the record.
         */
        private List<BaseComponentsOneChildBean> CustomFields;

        public String getComponentsID() {
            return ComponentsID;
        }

        public String getCreateName() {
            return CreateName;
        }

        public String getCreateTime() {
            return CreateTime;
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

        public void setCreateName(String CreateName) {
            this.CreateName = CreateName;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setCustomFields(List<BaseComponentsOneChildBean> CustomFields) {
            this.CustomFields = CustomFields;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

    }
}
