/*
 * Holds a result code, an error message and a list of DealProcessItem entries, each describing one
 * step with an action code and name, a handling time, a description and three flags. The classes
 * only store values; no ordering of the list and no meaning of Action codes is defined here.
 */
package com.elneto.esh.domain;

import java.util.List;

public class DealProcess {

    private int ResultCode;
    private String ErrorMsg;
    /**
     * Null until set; a missing list and an empty list are different states a caller has to check
     * separately.
     */
    private List<DealProcessItem> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public List<DealProcessItem> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<DealProcessItem> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class DealProcessItem {

        private String ID;
        /**
         * Action is an int with no range check, and ActionName is a separate string; nothing here
         * keeps the two in step.
         */
        private int Action;
        private String ActionName;
        private String ServiceNetworkName;
        /**
         * Typed Object, so callers must check its runtime type before casting; HandedTime, by
         * contrast, is a String.
         */
        private Object Deadline;
        private String HandedTime;
        private String Description;
        private boolean IsTimeOut;
        private boolean IsShowBtn;
        private boolean IsHasReport;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public int getAction() {
            return Action;
        }

        public void setAction(int Action) {
            this.Action = Action;
        }

        public String getActionName() {
            return ActionName;
        }

        public void setActionName(String ActionName) {
            this.ActionName = ActionName;
        }

        public String getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public void setServiceNetworkName(String ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public Object getDeadline() {
            return Deadline;
        }

        public void setDeadline(Object Deadline) {
            this.Deadline = Deadline;
        }

        public String getHandedTime() {
            return HandedTime;
        }

        public void setHandedTime(String HandedTime) {
            this.HandedTime = HandedTime;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        /**
         * The flags use different accessor styles: getIsTimeOut yields bean property "isTimeOut",
         * while isShowBtn/setShowBtn and isHasReport/setHasReport yield "showBtn" and "hasReport",
         * so not every property name matches its field name.
         */
        public boolean getIsTimeOut() {
            return IsTimeOut;
        }

        public void setIsTimeOut(boolean IsTimeOut) {
            this.IsTimeOut = IsTimeOut;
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



    }
}
