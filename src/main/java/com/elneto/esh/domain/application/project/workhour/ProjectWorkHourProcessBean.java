/*
 * Result envelope whose payload is a list of ResultValueBean entries rather than a single object.
 * Each entry records one action on a work-hour item: the action code and name, a description, the
 * handling time, and the staff member and service network involved. All members are plain fields
 * with getters and setters, so no sorting, filtering or validation of the list happens here.
 */
package com.elneto.esh.domain.application.project.workhour;

import java.util.List;

public class ProjectWorkHourProcessBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * A List that is null until setResultValue runs; its order is whatever the list held when it
     * was set, and the bean never re-sorts it.
     */
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {

        /**
         * An int code kept beside the separate ActionName string; the bean does not link the two.
         */
        private int Action;
        private String ActionName;
        private String Description;
        /**
         * The handling time is stored as a String, so ordering entries by it depends on the text
         * format supplied.
         */
        private String HandedTime;
        private String ID;
        /**
         * Object rather than String, so its runtime type is whatever was set, and callers must
         * check it before casting.
         */
        private Object ProjectWorkHourID;
        private String ServiceNetWorkID;
        private String ServiceNetWorkName;
        /**
         * Here ServiceSpaceID is an Object, while the work-hour detail bean types its
         * ServiceSpaceID as String, so a value cannot move from this field to that one without a
         * cast or conversion.
         */
        private Object ServiceSpaceID;
        private String StaffID;
        private String StaffName;

        public int getAction() {
            return Action;
        }

        public String getActionName() {
            return ActionName;
        }

        public String getDescription() {
            return Description;
        }

        public String getHandedTime() {
            return HandedTime;
        }

        public String getID() {
            return ID;
        }

        public Object getProjectWorkHourID() {
            return ProjectWorkHourID;
        }

        public String getServiceNetWorkID() {
            return ServiceNetWorkID;
        }

        public String getServiceNetWorkName() {
            return ServiceNetWorkName;
        }

        public Object getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getStaffID() {
            return StaffID;
        }

        public String getStaffName() {
            return StaffName;
        }

        public void setAction(int Action) {
            this.Action = Action;
        }

        public void setActionName(String ActionName) {
            this.ActionName = ActionName;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setHandedTime(String HandedTime) {
            this.HandedTime = HandedTime;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setProjectWorkHourID(Object ProjectWorkHourID) {
            this.ProjectWorkHourID = ProjectWorkHourID;
        }

        public void setServiceNetWorkID(String ServiceNetWorkID) {
            this.ServiceNetWorkID = ServiceNetWorkID;
        }

        public void setServiceNetWorkName(String ServiceNetWorkName) {
            this.ServiceNetWorkName = ServiceNetWorkName;
        }

        public void setServiceSpaceID(Object ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }

        public void setStaffName(String StaffName) {
            this.StaffName = StaffName;
        }
    }
}
