/*
 * Wraps a result code and error message around a nested ResultValueBean that holds four permission
 * flags for creating, viewing, editing and deleting. Each flag is a separate boolean with its own
 * accessor pair, and none is derived from another.
 */
package com.elneto.esh.domain.base;

public class BasePermissionBean {
    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set, so callers must check it before asking for any flag.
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

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setResultValue(ResultValueBean resultValue) {
        ResultValue = resultValue;
    }

    public static class ResultValueBean {
        /**
         * All four flags default to false, so a payload created without setting them reports every
         * permission as absent.
         */
        private boolean CanEdit;
        private boolean CanDelete;
        private boolean CanView;
        private boolean CanCreate;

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

        public void setCanCreate(boolean canCreate) {
            CanCreate = canCreate;
        }

        public void setCanDelete(boolean canDelete) {
            CanDelete = canDelete;
        }

        public void setCanEdit(boolean canEdit) {
            CanEdit = canEdit;
        }

        public void setCanView(boolean canView) {
            CanView = canView;
        }
    }
}
