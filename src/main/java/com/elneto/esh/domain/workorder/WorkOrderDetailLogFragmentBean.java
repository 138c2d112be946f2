/*
 * Holds a result that lists work-process entries next to a result code and an error message. Each
 * entry names a staff member and holds a work date, sign-in and sign-out values and a service log,
 * all kept as strings. Every accessor just stores or returns its field.
 */
package com.elneto.esh.domain.workorder;

import java.util.List;

public class WorkOrderDetailLogFragmentBean {

    /**
     * ErrorMsg is Object here rather than the String used by the other results in this package, so
     * readers must check its type before treating it as text.
     */
    private Object ErrorMsg;
    private int ResultCode;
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
     * Dates and times are strings and are never parsed. A SignOut earlier than SignIn, or an empty
     * WorkDate, is stored exactly as given.
     */
    public static class ResultValueBean {

        private String WorkProcessID;
        private String StaffID;
        private String Name;
        private String WorkDate;
        private String SignIn;
        private String SignOut;
        private String ServiceLog;

        public String getWorkProcessID() {
            return WorkProcessID;
        }

        public String getStaffID() {
            return StaffID;
        }

        public String getName() {
            return Name;
        }

        public String getWorkDate() {
            return WorkDate;
        }

        public String getSignIn() {
            return SignIn;
        }

        public String getSignOut() {
            return SignOut;
        }

        public String getServiceLog() {
            return ServiceLog;
        }

        public void setWorkProcessID(String WorkProcessID) {
            this.WorkProcessID = WorkProcessID;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setWorkDate(String WorkDate) {
            this.WorkDate = WorkDate;
        }

        public void setSignIn(String SignIn) {
            this.SignIn = SignIn;
        }

        public void setSignOut(String SignOut) {
            this.SignOut = SignOut;
        }

        public void setServiceLog(String ServiceLog) {
            this.ServiceLog = ServiceLog;
        }
    }
}
