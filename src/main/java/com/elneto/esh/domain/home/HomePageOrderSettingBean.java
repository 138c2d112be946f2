/*
 * Carries a response whose payload describes one view setup: string identifiers for a service
 * space, a table, a staff member, a view and a user, an int view type, and a list of
 * OrderFieldSettingsListBean entries. It only stores and returns values, and no field is checked
 * against any other.
 */
package com.elneto.esh.domain.home;

import java.util.List;

public class HomePageOrderSettingBean {

    private String ErrorMsg;
    private int ResultCode;
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {

        private String ServiceSpaceID;
        private String TableName;
        private String StaffID;
        private String ViewID;
        /**
         * A plain int that reads 0 when unset; no constants for its values are declared in this
         * class.
         */
        private int ViewType;
        /**
         * The only field here whose name starts in lower case. It is separate from StaffID, and
         * nothing here keeps the two consistent.
         */
        private String userId;
        private List<OrderFieldSettingsListBean> FieldSettingsList;

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public String getTableName() {
            return TableName;
        }

        public void setTableName(String TableName) {
            this.TableName = TableName;
        }

        public String getStaffID() {
            return StaffID;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }

        public String getViewID() {
            return ViewID;
        }

        public void setViewID(String ViewID) {
            this.ViewID = ViewID;
        }

        public int getViewType() {
            return ViewType;
        }

        public void setViewType(int ViewType) {
            this.ViewType = ViewType;
        }

        public List<OrderFieldSettingsListBean> getFieldSettingsList() {
            return FieldSettingsList;
        }

        /**
         * Keeps the caller's list itself, so later edits to that list show through
         * getFieldSettingsList().
         */
        public void setFieldSettingsList(List<OrderFieldSettingsListBean> FieldSettingsList) {
            this.FieldSettingsList = FieldSettingsList;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
