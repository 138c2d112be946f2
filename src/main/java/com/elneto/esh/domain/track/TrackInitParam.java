/*
 * Pairs a result code and an error message with a payload that gives a gather interval, a pack
 * interval and a location-needed flag, all as plain fields with no checks.
 */
package com.elneto.esh.domain.track;

public class TrackInitParam {
    private String ErrorMsg;
    private int ResultCode;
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

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setResultValue(ResultValueBean resultValue) {
        ResultValue = resultValue;
    }

    /**
     * Static nested holder; an unset interval reads as 0 and the flag reads as false.
     */
    public static class ResultValueBean {
        private int GatherInterval;//采集间隔
        private int PackInterval;//打包间隔
        /**
         * Spelled IsNeedLoaction, and its accessors isIsNeedLoaction and setIsNeedLoaction repeat
         * that spelling, so a rename must cover all three.
         */
        private boolean IsNeedLoaction;//是否需要定位

        public int getGatherInterval() {
            return GatherInterval;
        }

        public int getPackInterval() {
            return PackInterval;
        }

        public boolean isIsNeedLoaction() {
            return IsNeedLoaction;
        }

        public void setGatherInterval(int gatherInterval) {
            GatherInterval = gatherInterval;
        }

        public void setIsNeedLoaction(boolean isNeedLoaction) {
            IsNeedLoaction = isNeedLoaction;
        }

        public void setPackInterval(int packInterval) {
            PackInterval = packInterval;
        }
    }
}
