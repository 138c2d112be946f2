/*
 * Pairs a result code and an error message with a ResultValueBean payload. The payload holds
 * offline-interval, stay-radius and stay-time ints plus a nested ProcessOptionBean with a radius
 * threshold, a transport mode and three on/off switches. All three levels are plain get/set
 * holders: nothing is validated or derived, and a nested object that was never set is null. A
 * caller reaching a switch through getResultValue().getProcessOption() has to allow for null at
 * each step.
 */
package com.elneto.esh.domain.track;

public class TrackAnalysisParam {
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
     * Static nested class, so it can be created without an outer TrackAnalysisParam instance.
     */
    public static class ResultValueBean {

        private int OfflineInterval;

        /**
         * StayRadius and StayTime are separate ints with no units fixed in this class; an unset
         * value reads as 0.
         */
        private int StayRadius;
        private int StayTime;
        private ProcessOptionBean ProcessOption;

        public int getOfflineInterval() {
            return OfflineInterval;
        }

        public ProcessOptionBean getProcessOption() {
            return ProcessOption;
        }

        public int getStayRadius() {
            return StayRadius;
        }

        public int getStayTime() {
            return StayTime;
        }

        public void setOfflineInterval(int offlineInterval) {
            OfflineInterval = offlineInterval;
        }

        public void setProcessOption(ProcessOptionBean processOption) {
            ProcessOption = processOption;
        }

        public void setStayRadius(int stayRadius) {
            StayRadius = stayRadius;
        }

        public void setStayTime(int stayTime) {
            StayTime = stayTime;
        }

        /**
         * Also static, so a ProcessOptionBean can be built on its own and attached through
         * setProcessOption.
         */
        public static class ProcessOptionBean {

            private int RadiusThreshold;
            /**
             * TransportMode is a bare int; no set of allowed values is enforced here.
             */
            private int TransportMode;

            /**
             * All three flags default to false, so an options object that was never filled in
             * reads as all false.
             */
            private boolean NeedDenoise;
            private boolean NeedMapMatch;
            private boolean NeedVacuate;

            public int getRadiusThreshold() {
                return RadiusThreshold;
            }

            public int getTransportMode() {
                return TransportMode;
            }

            public boolean isNeedDenoise() {
                return NeedDenoise;
            }

            public boolean isNeedMapMatch() {
                return NeedMapMatch;
            }

            public boolean isNeedVacuate() {
                return NeedVacuate;
            }

            public void setNeedDenoise(boolean needDenoise) {
                NeedDenoise = needDenoise;
            }

            public void setNeedMapMatch(boolean needMapMatch) {
                NeedMapMatch = needMapMatch;
            }

            public void setNeedVacuate(boolean needVacuate) {
                NeedVacuate = needVacuate;
            }

            public void setRadiusThreshold(int radiusThreshold) {
                RadiusThreshold = radiusThreshold;
            }

            public void setTransportMode(int transportMode) {
                TransportMode = transportMode;
            }
        }
    }
}
