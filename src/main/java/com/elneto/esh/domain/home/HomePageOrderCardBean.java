/*
 * Carries a response with an error message, an integer result code and one ResultValueBean of
 * order figures for today, yesterday and the month. Each period has a handled count stored as an
 * int and an income figure stored as a String, so summing or comparing incomes needs parsing by
 * the caller. Nothing is computed here: the month figures are not derived from the daily ones, and
 * each value is whatever its setter last received.
 */
package com.elneto.esh.domain.home;

public class HomePageOrderCardBean {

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

    /**
     * Null until set on the outer response, so callers must check it before reading any count.
     */
    public static class ResultValueBean {

        /**
         * The int counts default to 0, so a period that was never set reads as zero handled
         * orders.
         */
        private int TodayHandledCount;
        /**
         * Text rather than a number, so its format is whatever was set. It starts as null, not as
         * a zero value, unlike the int counts beside it.
         */
        private String TodayIncomeCount;
        private int YesterdayHandledCount;
        private String YesterdayIncomeCount;
        private int MonthHandledCount;
        private String MonthIncomeCount;

        public int getTodayHandledCount() {
            return TodayHandledCount;
        }

        public void setTodayHandledCount(int TodayHandledCount) {
            this.TodayHandledCount = TodayHandledCount;
        }

        public String getTodayIncomeCount() {
            return TodayIncomeCount;
        }

        public void setTodayIncomeCount(String TodayIncomeCount) {
            this.TodayIncomeCount = TodayIncomeCount;
        }

        public int getYesterdayHandledCount() {
            return YesterdayHandledCount;
        }

        public void setYesterdayHandledCount(int YesterdayHandledCount) {
            this.YesterdayHandledCount = YesterdayHandledCount;
        }

        public String getYesterdayIncomeCount() {
            return YesterdayIncomeCount;
        }

        public void setYesterdayIncomeCount(String YesterdayIncomeCount) {
            this.YesterdayIncomeCount = YesterdayIncomeCount;
        }

        public int getMonthHandledCount() {
            return MonthHandledCount;
        }

        public void setMonthHandledCount(int MonthHandledCount) {
            this.MonthHandledCount = MonthHandledCount;
        }

        public String getMonthIncomeCount() {
            return MonthIncomeCount;
        }

        public void setMonthIncomeCount(String MonthIncomeCount) {
            this.MonthIncomeCount = MonthIncomeCount;
        }
    }
}
