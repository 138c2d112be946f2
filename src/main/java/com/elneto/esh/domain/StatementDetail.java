/*
 * Holds a response with an error message, a result code and a list of JieSuanDetailEntity rows.
 * Each row holds an amount, a time and a work order number, all kept as strings. Nothing here is
 * Parcelable.
 */
package com.elneto.esh.domain;

import java.util.List;

public class StatementDetail {

    private String ErrorMsg;
    private int ResultCode;

    private List<JieSuanDetailEntity> ResultValue;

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

    public List<JieSuanDetailEntity> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<JieSuanDetailEntity> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class JieSuanDetailEntity {
        /**
         * Amount : 1.00
         * StatementTime : 2017-2-8 00:00:00
         * WorkOrderNumber : null
         */

        private String Amount;
        /**
         * A text timestamp; the sample has an unpadded month and day, so parsers expecting two
         * digits would reject it.
         */
        private String StatementTime;
        /**
         * The sample shows null here, so expect this field to be absent for some rows.
         */
        private String WorkOrderNumber;

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public String getStatementTime() {
            return StatementTime;
        }

        public void setStatementTime(String StatementTime) {
            this.StatementTime = StatementTime;
        }

        public String getWorkOrderNumber() {
            return WorkOrderNumber;
        }

        public void setWorkOrderNumber(String WorkOrderNumber) {
            this.WorkOrderNumber = WorkOrderNumber;
        }
    }
}
