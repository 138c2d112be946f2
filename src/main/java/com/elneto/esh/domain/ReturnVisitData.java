/*
 * Wraps a result code, an error message and one ResultValueBean holding a visit record. The record
 * has a creation time, a description, an operator, int flags and int scores, plus an evaluation
 * pair and a list of evaluation entries. Two nested classes share the same Key/Value string shape.
 * All members are plain fields with accessors, so the meaning of any code or score lies with
 * whoever fills and reads them.
 */
package com.elneto.esh.domain;

import java.util.List;

public class ReturnVisitData {

    private String ErrorMsg;
    /**
     * Primitive int, so a code that is never set reads as 0.
     */
    private int ResultCode;
    /**
     * Null until set, so callers must check it before reading fields through getResultValue.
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

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * The payload of the envelope. Each field is set on its own and none is derived from another.
     */
    public static class ResultValueBean {

        /**
         * The time is kept as text and is not parsed.
         */
        private String CreateTime;
        private String Description;
        private EvaluationBean Evaluation;
        /**
         * These three Is* members are ints, not booleans. A caller tests them against a number,
         * and one that is never set reads as 0.
         */
        private int IsCustomerEvaluate;
        private int IsFeeChecked;
        private int IsResolved;
        private String OperatorID;
        private String OperatorName;
        /**
         * Scores are plain ints with no range check, so any value set here is returned unchanged.
         */
        private int PersonnelDress;
        private int ServiceAttitude;
        private int ServiceEffect;
        /**
         * Holds KeyValueBean elements. That type must be in this same package, since it is not
         * imported.
         */
        private List<KeyValueBean> EvaList;

        public String getCreateTime() {
            return CreateTime;
        }

        public String getDescription() {
            return Description;
        }

        public List<KeyValueBean> getEvaList() {
            return EvaList;
        }

        public EvaluationBean getEvaluation() {
            return Evaluation;
        }

        public int getIsCustomerEvaluate() {
            return IsCustomerEvaluate;
        }

        public int getIsFeeChecked() {
            return IsFeeChecked;
        }

        public int getIsResolved() {
            return IsResolved;
        }

        public String getOperatorID() {
            return OperatorID;
        }

        public String getOperatorName() {
            return OperatorName;
        }

        public int getPersonnelDress() {
            return PersonnelDress;
        }

        public int getServiceAttitude() {
            return ServiceAttitude;
        }

        public int getServiceEffect() {
            return ServiceEffect;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setEvaList(List<KeyValueBean> EvaList) {
            this.EvaList = EvaList;
        }

        public void setEvaluation(EvaluationBean Evaluation) {
            this.Evaluation = Evaluation;
        }

        public void setIsCustomerEvaluate(int IsCustomerEvaluate) {
            this.IsCustomerEvaluate = IsCustomerEvaluate;
        }

        public void setIsFeeChecked(int IsFeeChecked) {
            this.IsFeeChecked = IsFeeChecked;
        }

        public void setIsResolved(int IsResolved) {
            this.IsResolved = IsResolved;
        }

        public void setOperatorID(String OperatorID) {
            this.OperatorID = OperatorID;
        }

        public void setOperatorName(String OperatorName) {
            this.OperatorName = OperatorName;
        }

        public void setPersonnelDress(int PersonnelDress) {
            this.PersonnelDress = PersonnelDress;
        }

        public void setServiceAttitude(int ServiceAttitude) {
            this.ServiceAttitude = ServiceAttitude;
        }

        public void setServiceEffect(int ServiceEffect) {
            this.ServiceEffect = ServiceEffect;
        }

        /**
         * A String key and a String value with getters and setters and no other behavior, the same
         * shape as EvaluationBean.
         */
        public static class EvaListBean {

            private String Key;
            private String Value;

            public String getKey() {
                return Key;
            }

            public String getValue() {
                return Value;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }
        }

        /**
         * The type of the single Evaluation field: one String key and one String value, both null
         * until set.
         */
        public static class EvaluationBean {

            private String Key;
            private String Value;

            public String getKey() {
                return Key;
            }

            public String getValue() {
                return Value;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }
        }
    }
}
