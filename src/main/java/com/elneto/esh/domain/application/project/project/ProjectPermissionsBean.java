/*
 * Models a result envelope whose payload is four permission flags, for create, delete, edit and
 * view. Each flag is a primitive boolean, so any flag never set reads as false. The nested value
 * is null until setResultValue is called, so callers must check it before asking for a flag.
 */
package com.elneto.esh.domain.application.project.project;

public class ProjectPermissionsBean {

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
     * Static nested class whose flags are independent: nothing here makes edit or delete imply
     * view.
     */
    public static class ResultValueBean {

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
