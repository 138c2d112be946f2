/*
 * Holds a result code, an error message and a list of entries. Each entry has a name and a value,
 * two description strings, a secondary SubName/SubValue pair and a numeric Difference. Setters
 * store values without checks and getters return the stored references.
 */
package com.elneto.esh.domain.application.datareport.workreport;

import java.util.List;

public class DataReportWorkOrderCardBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * The payload is a list rather than a single object. It is null until set, and no code here
     * links one element to another.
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

        private String Name;
        private String Description1;
        private String Description2;
        /**
         * Difference is the only numeric field of an entry. It reads as 0.0 when unset, so an
         * unset difference and a real zero look the same. Its sign is kept as given, so -1.5 stays
         * -1.5.
         */
        private double Difference;
        /**
         * Value and SubValue are strings. No code here parses them or relates them to Difference.
         */
        private String Value;
        private String SubName;
        private String SubValue;

        public String getName() {
            return Name;
        }

        public String getDescription1() {
            return Description1;
        }

        public String getDescription2() {
            return Description2;
        }

        public double getDifference() {
            return Difference;
        }

        public String getValue() {
            return Value;
        }

        public String getSubName() {
            return SubName;
        }

        public String getSubValue() {
            return SubValue;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setDescription1(String Description1) {
            this.Description1 = Description1;
        }

        public void setDescription2(String Description2) {
            this.Description2 = Description2;
        }

        public void setDifference(double Difference) {
            this.Difference = Difference;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public void setSubName(String SubName) {
            this.SubName = SubName;
        }

        public void setSubValue(String SubValue) {
            this.SubValue = SubValue;
        }
    }
}
