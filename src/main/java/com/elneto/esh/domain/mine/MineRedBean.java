/*
 * Holds a result envelope whose ResultValueBean carries two flags, one for a new update log and
 * one for a new version.
 */
package com.elneto.esh.domain.mine;

public class MineRedBean {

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

        /**
         * Both flags default to false, so an unset value reads as no new log and no new version.
         * The is and set accessors give the JavaBeans property names newUpdateLog and newVersion.
         */
        private boolean IsNewUpdateLog;
        private boolean IsNewVersion;

        public boolean isNewUpdateLog() {
            return IsNewUpdateLog;
        }

        public void setNewUpdateLog(boolean newUpdateLog) {
            IsNewUpdateLog = newUpdateLog;
        }

        public boolean isNewVersion() {
            return IsNewVersion;
        }

        public void setNewVersion(boolean newVersion) {
            IsNewVersion = newVersion;
        }
    }
}
