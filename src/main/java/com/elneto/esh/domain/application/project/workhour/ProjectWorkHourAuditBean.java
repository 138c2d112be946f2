/*
 * Holds the reply for one work-hour approval record: an outer envelope carrying an error message,
 * a numeric result code and a single ResultValueBean with the approval details. Both classes have
 * only the implicit no-argument constructor, so every reference field starts as null and every int
 * as 0 until a setter runs. No method checks, converts or copies anything. Getters hand back
 * exactly what the last setter stored, and the outer object holds the nested bean only by
 * reference.
 */
package com.elneto.esh.domain.application.project.workhour;

/**
 * 项目工时审批信息
 */

public class ProjectWorkHourAuditBean {

    /**
     * Typed as Object, unlike the String error message in the list and create beans, so a caller
     * must check its runtime type before casting; a wrong cast fails with ClassCastException.
     */
    private Object ErrorMsg;
    /**
     * A primitive, so a reply that never set it reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int ResultCode;
    /**
     * One record, not a list; it stays null until setResultValue is called, so callers must
     * null-check before reading the approval fields.
     */
    private ResultValueBean ResultValue;

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(Object ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * A static nested class, so it can be created without an outer instance and keeps no link back
     * to the envelope.
     */
    public static class ResultValueBean {

        private String ApproveDesc;
        private String ApproveID;
        private int ApproveOrder;
        /**
         * The numeric result and its display text in ApproveResultName are separate fields;
         * setting one never updates the other, so both must be set to stay in step.
         */
        private int ApproveResult;
        private String ApproveResultName;
        /**
         * Approval time is kept as raw text; nothing here parses or validates its format.
         */
        private String ApproveTime;
        private int ApproveType;
        private String ID;
        /**
         * Defaults to false on a fresh instance, the same value as an explicit "not approved".
         */
        private boolean IsApproved;
        private int PersonnelType;
        private String ProjectCostManagementID;
        private String ProjectWorkHourID;
        /**
         * Spelled Network here, while the list and create beans use NetWork, so the accessor names
         * differ between these beans (getServiceNetworkID vs getServiceNetWorkID).
         */
        private String ServiceNetworkID;
        private String ServiceSpaceID;
        private String UserId;

        public String getApproveDesc() {
            return ApproveDesc;
        }

        public String getApproveID() {
            return ApproveID;
        }

        public int getApproveOrder() {
            return ApproveOrder;
        }

        public int getApproveResult() {
            return ApproveResult;
        }

        public String getApproveResultName() {
            return ApproveResultName;
        }

        public String getApproveTime() {
            return ApproveTime;
        }

        public int getApproveType() {
            return ApproveType;
        }

        public String getID() {
            return ID;
        }

        /**
         * The is prefix plus the field name gives isIsApproved; together with setIsApproved it
         * still forms the bean property isApproved.
         */
        public boolean isIsApproved() {
            return IsApproved;
        }

        public int getPersonnelType() {
            return PersonnelType;
        }

        public String getProjectCostManagementID() {
            return ProjectCostManagementID;
        }

        public String getProjectWorkHourID() {
            return ProjectWorkHourID;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getUserId() {
            return UserId;
        }

        public void setApproveDesc(String ApproveDesc) {
            this.ApproveDesc = ApproveDesc;
        }

        public void setApproveID(String ApproveID) {
            this.ApproveID = ApproveID;
        }

        public void setApproveOrder(int ApproveOrder) {
            this.ApproveOrder = ApproveOrder;
        }

        public void setApproveResult(int ApproveResult) {
            this.ApproveResult = ApproveResult;
        }

        public void setApproveResultName(String ApproveResultName) {
            this.ApproveResultName = ApproveResultName;
        }

        public void setApproveTime(String ApproveTime) {
            this.ApproveTime = ApproveTime;
        }

        public void setApproveType(int ApproveType) {
            this.ApproveType = ApproveType;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIsApproved(boolean IsApproved) {
            this.IsApproved = IsApproved;
        }

        public void setPersonnelType(int PersonnelType) {
            this.PersonnelType = PersonnelType;
        }

        public void setProjectCostManagementID(String ProjectCostManagementID) {
            this.ProjectCostManagementID = ProjectCostManagementID;
        }

        public void setProjectWorkHourID(String ProjectWorkHourID) {
            this.ProjectWorkHourID = ProjectWorkHourID;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        /**
         * Like every setter here, it accepts null or empty text without complaint and overwrites
         * the previous value.
         */
        public void setUserId(String UserId) {
            this.UserId = UserId;
        }
    }
}
