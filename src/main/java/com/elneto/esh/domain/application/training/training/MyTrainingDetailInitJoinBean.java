/*
 * Carries a text message, an integer result code and one nested record of three string identifiers
 * plus an integer type, all as plain mutable fields with no checks or conversions. Unlike the
 * list-based sibling beans, ResultValue here is a single object and is null until set.
 */
package com.elneto.esh.domain.application.training.training;

public class MyTrainingDetailInitJoinBean {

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
         * The mixed-case Id spellings make JavaBeans introspection report properties named
         * contentId, id and trainingId, unlike the ID forms used in the sibling beans.
         */
        private String ContentId;
        private String Id;
        private String TrainingId;
        private int Type;

        public String getContentId() {
            return ContentId;
        }

        public void setContentId(String ContentId) {
            this.ContentId = ContentId;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getTrainingId() {
            return TrainingId;
        }

        public void setTrainingId(String TrainingId) {
            this.TrainingId = TrainingId;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }
    }
}
