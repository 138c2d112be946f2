/*
 * Models a response reporting four permission flags, for create, delete, edit and view, inside an
 * envelope with an error message and a result code. Each flag is a primitive boolean, so a record
 * built without calling a flag's setter reads that flag as false. A missing record leaves
 * ResultValue null.
 */
package com.elneto.esh.domain.application.customer.customer;

public class CustomerEquityPerBean {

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
         * Each flag defaults to false until its setter is called, so an unset flag reads the same
         * as an explicit denial.
         */
        private boolean CanCreate;
        private boolean CanDelete;
        private boolean CanEdit;
        private boolean CanView;

        public boolean isCanCreate() {
            return CanCreate;
        }

        public boolean isCanDelete() {
            return CanDelete;
        }

        public boolean isCanEdit() {
            return CanEdit;
        }

        public boolean isCanView() {
            return CanView;
        }

        public void setCanCreate(boolean CanCreate) {
            this.CanCreate = CanCreate;
        }

        public void setCanDelete(boolean CanDelete) {
            this.CanDelete = CanDelete;
        }

        public void setCanEdit(boolean CanEdit) {
            this.CanEdit = CanEdit;
        }

        public void setCanView(boolean CanView) {
            this.CanView = CanView;
        }
    }
}
