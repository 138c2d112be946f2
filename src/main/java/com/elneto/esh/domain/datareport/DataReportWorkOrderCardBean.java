/*
 * Carries a status code, an error message and a list of result entries. Each entry holds a name,
 * two description strings, a value string, a double difference, and a sub-name/sub-value pair. The
 * entries are independent, and nothing links Difference to Value or checks any field.
 */
package com.elneto.esh.domain.datareport;

import java.util.List;

public class DataReportWorkOrderCardBean {

    private int ResultCode;
    private String ErrorMsg;
    /**
     * Null until set; an empty list and a null list are both stored as given.
     */
    private List<ResultValueBean> ResultValue;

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

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Each entry mixes text fields with one numeric field, Difference, which reads as 0.0 when
     * never set.
     */
    public static class ResultValueBean {

        private String Name;
        private String Description1;
        private String Value;
        private double Difference;
        private String Description2;
        private String SubName;

        /**
         * The SubValue field is declared further down, but Java resolves fields regardless of
         * declaration order, so this getter works the same.
         */
        public String getSubValue() {
            return SubValue;
        }

        /**
         * The parameter name differs from the field only by case, so the plain assignment reaches
         * the field without needing this.
         */
        public void setSubValue(String subValue) {
            SubValue = subValue;
        }

        private String SubValue;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getDescription1() {
            return Description1;
        }

        public void setDescription1(String Description1) {
            this.Description1 = Description1;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        /**
         * Difference is not derived from Value here, and a negative number is stored as given.
         */
        public double getDifference() {
            return Difference;
        }

        public void setDifference(double Difference) {
            this.Difference = Difference;
        }

        public String getDescription2() {
            return Description2;
        }

        public void setDescription2(String Description2) {
            this.Description2 = Description2;
        }

        public String getSubName() {
            return SubName;
        }

        public void setSubName(String subName) {
            SubName = subName;
        }
    }
}
