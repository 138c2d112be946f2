/*
 * Holds a response envelope whose ResultValue is a list of DealProcessItem entries. Each entry
 * describes one handling step: an action code and name, handler names, times, and three flags.
 * Both classes are plain mutable holders with no logic; setters store arguments as given, and the
 * list is kept by reference.
 */
package com.elneto.esh.domain.workorder;

import java.util.List;

public class DealProcess {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set, and an absent list is distinct from an empty one, so readers need a null
     * check before iterating.
     */
    private List<DealProcessItem> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<DealProcessItem> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<DealProcessItem> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class DealProcessItem {

        /**
         * A numeric action code kept beside ActionName. Nothing here ties the two together, so
         * they can disagree if set separately.
         */
        private int Action;
        private String ActionName;
        /**
         * Typed Object while HandedTime is a String, so its runtime type depends on whatever set
         * it and readers must check before casting.
         */
        private Object Deadline;
        private String Description;
        private String HandedTime;
        private String ID;
        private String ServiceNetworkName;
        private String StaffName;
        /**
         * The three boolean flags are primitives and default to false when never set.
         */
        private boolean IsTimeOut;
        private boolean IsShowBtn;
        private boolean IsHasReport;

        public int getAction() {
            return Action;
        }

        public String getActionName() {
            return ActionName;
        }

        public Object getDeadline() {
            return Deadline;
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

        public String getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public String getStaffName() {
            return StaffName;
        }

        /**
         * Accessor naming differs across the three flags. IsTimeOut uses
         * getIsTimeOut/setIsTimeOut, while the other two use isShowBtn/setShowBtn and
         * isHasReport/setHasReport, which gives different bean property names.
         */
        public boolean getIsTimeOut() {
            return IsTimeOut;
        }

        public boolean isShowBtn() {
            return IsShowBtn;
        }

        public void setShowBtn(boolean showBtn) {
            IsShowBtn = showBtn;
        }

        public boolean isHasReport() {
            return IsHasReport;
        }

        public void setHasReport(boolean hasReport) {
            IsHasReport = hasReport;
        }

        public void setAction(int Action) {
            this.Action = Action;
        }

        public void setActionName(String ActionName) {
            this.ActionName = ActionName;
        }

        public void setDeadline(Object Deadline) {
            this.Deadline = Deadline;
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

        public void setServiceNetworkName(String ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public void setStaffName(String StaffName) {
            this.StaffName = StaffName;
        }

        public void setIsTimeOut(boolean IsTimeOut) {
            this.IsTimeOut = IsTimeOut;
        }
    }
}
