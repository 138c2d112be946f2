/*
 * Holds a permission-check response: an error message, an int result code and a ResultValueBean of
 * four booleans for create, delete, edit and view. Each flag reads false until its setter runs,
 * and getResultValue returns null until setResultValue is called.
 */
package com.elneto.esh.domain.application.project.project;

public class ProjectermissionBean {
    private String          ErrorMsg;
    private int             ResultCode;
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

    public void setErrorMsg(String value) {
        this.ErrorMsg = value;
    }

    public void setResultCode(int value) {
        this.ResultCode = value;
    }

    public void setResultValue(ResultValueBean value) {
        this.ResultValue = value;
    }

    /**
     * The four flags are independent of each other. For example, setting CanEdit to true leaves
     * CanView unchanged.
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

        public void setCanCreate(boolean value) {
            this.CanCreate = value;
        }

        public void setCanDelete(boolean value) {
            this.CanDelete = value;
        }

        public void setCanEdit(boolean value) {
            this.CanEdit = value;
        }

        public void setCanView(boolean value) {
            this.CanView = value;
        }
    }


}
