/*
 * Holds the days offered for a booking, wrapped in the same ErrorMsg, ResultCode and ResultValue
 * envelope as the other result classes here. Each day carries several text forms of its date and
 * weekday plus a list of time periods. The classes only store and return values through getters
 * and setters. None of them computes a date, a weekday or whether a period is open.
 */
package com.elneto.esh.domain.application.customerservice.servicebooking;

import java.util.List;

public class CallCenterBookingChooseDateBean {

    private String ErrorMsg;
    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    /**
     * Reads 0 when never set, the same as a code of 0.
     */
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

    /**
     * One day. The date and week strings are separate fields, so nothing keeps the short, middle
     * and full forms consistent with one another.
     */
    public static class ResultValueBean {
        private String date;
        private String middleDate;
        private String middleWeek;
        private String shortDate;
        private String shortWeek;
        private String week;
        /**
         * Null until set. getTimePeriods returns this list itself, so changes made through it are
         * seen by every holder of this day.
         */
        private List<TimePeriodsBean> timePeriods;

        public String getDate() {
            return date;
        }

        public String getMiddleDate() {
            return middleDate;
        }

        public String getMiddleWeek() {
            return middleWeek;
        }

        public String getShortDate() {
            return shortDate;
        }

        public String getShortWeek() {
            return shortWeek;
        }

        public String getWeek() {
            return week;
        }

        public List<TimePeriodsBean> getTimePeriods() {
            return timePeriods;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setMiddleDate(String middleDate) {
            this.middleDate = middleDate;
        }

        public void setMiddleWeek(String middleWeek) {
            this.middleWeek = middleWeek;
        }

        public void setShortDate(String shortDate) {
            this.shortDate = shortDate;
        }

        public void setShortWeek(String shortWeek) {
            this.shortWeek = shortWeek;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public void setTimePeriods(List<TimePeriodsBean> timePeriods) {
            this.timePeriods = timePeriods;
        }

        /**
         * One slot within a day, bounded by startTime and endTime strings that are not parsed or
         * compared here, so an end earlier than the start is stored as given.
         */
        public static class TimePeriodsBean {
            private String endTime;
            /**
             * IsEnabled, status and msg are set independently, so a slot can hold IsEnabled false
             * with any status value. The flag reads false when never set.
             */
            private boolean IsEnabled;
            private String msg;
            private String startTime;
            private int status;

            public String getEndTime() {
                return endTime;
            }

            public String getMsg() {
                return msg;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Getter for IsEnabled; its name keeps the field's own "Is" prefix after the usual
             * "is".
             */
            public boolean isIsEnabled() {
                return IsEnabled;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setIsEnabled(boolean IsEnabled) {
                this.IsEnabled = IsEnabled;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
