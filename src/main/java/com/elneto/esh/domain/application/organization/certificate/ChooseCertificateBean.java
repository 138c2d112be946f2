/*
 * Carries a list of certificates to choose from. Each one has an ID, a name, an integer period
 * type and a selection flag, wrapped with an error message and an integer result code.
 */
package com.elneto.esh.domain.application.organization.certificate;

import java.io.Serializable;
import java.util.List;

public class ChooseCertificateBean {

    private String ErrorMsg;
    private int ResultCode;
    private List<ResultValueBean> ResultValue;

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

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Serializable, and the selection flag is not transient, so a serialized record keeps its
     * checked state.
     */
    public static class ResultValueBean implements Serializable {

        private String ID;
        private String Name;
        private int PeriodType;

        /**
         * Starts false and changes only through setChecked. The flag sits in the record, so each
         * element of the list carries its own selection.
         */
        private boolean isChecked;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getPeriodType() {
            return PeriodType;
        }

        public void setPeriodType(int PeriodType) {
            this.PeriodType = PeriodType;
        }

        public boolean isChecked() {
            return isChecked;
        }

        /**
         * Changes the record in place, so every holder of the same reference sees the new state.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
