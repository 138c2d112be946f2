/*
 * Holds a reply made of an error message, an int result code and a value. The value has three int
 * settings and a nested option set of three boolean switches and two ints. Setters store and
 * getters return values unchanged, and no method checks ranges or units.
 */
package com.elneto.esh.domain.home;

public class TrackAnalysisParam {

    /**
     * ErrorMsg : null
     * ResultCode : 1
     * ResultValue : {"OfflineInterval":0,"StayTime":0,"StayRadius":0,"ProcessOption":{"NeedDenoise":true,"NeedVacuate":true,"NeedMapMatch":true,"TransportMode":0,"RadiusThreshold":0}}
     */

    private String ErrorMsg;
    private int ResultCode;
    /**
     * This is null until setResultValue runs. Reading getResultValue().getProcessOption() needs
     * both levels checked for null.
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
     * All three top-level settings are plain ints with no unit in the code, so their scale comes
     * from whoever fills them. None is bounded, and any unset value reads as 0.
     */
    public static class ResultValueBean {
        /**
         * OfflineInterval : 0
         * StayTime : 0
         * StayRadius : 0
         * ProcessOption : {"NeedDenoise":true,"NeedVacuate":true,"NeedMapMatch":true,"TransportMode":0,"RadiusThreshold":0}
         */

        private int OfflineInterval;
        private int StayTime;
        private int StayRadius;
        /**
         * ProcessOption is a separate object and stays null when it is never set, unlike the int
         * fields beside it, which fall back to 0.
         */
        private ProcessOptionBean ProcessOption;

        public int getOfflineInterval() {
            return OfflineInterval;
        }

        public int getStayTime() {
            return StayTime;
        }

        public int getStayRadius() {
            return StayRadius;
        }

        public ProcessOptionBean getProcessOption() {
            return ProcessOption;
        }

        public void setOfflineInterval(int OfflineInterval) {
            this.OfflineInterval = OfflineInterval;
        }

        public void setStayTime(int StayTime) {
            this.StayTime = StayTime;
        }

        public void setStayRadius(int StayRadius) {
            this.StayRadius = StayRadius;
        }

        public void setProcessOption(ProcessOptionBean ProcessOption) {
            this.ProcessOption = ProcessOption;
        }

        /**
         * The three boolean switches default to false and the two ints to 0, so an object built
         * without setters has every switch off.
         */
        public static class ProcessOptionBean {
            /**
             * NeedDenoise : true
             * NeedVacuate : true
             * NeedMapMatch : true
             * TransportMode : 0
             * RadiusThreshold : 0
             */

            private boolean NeedDenoise;
            private boolean NeedVacuate;
            private boolean NeedMapMatch;
            /**
             * TransportMode is a raw int code. Nothing here maps it to named modes or rejects
             * unknown values.
             */
            private int TransportMode;
            private int RadiusThreshold;

            public boolean isNeedDenoise() {
                return NeedDenoise;
            }

            public boolean isNeedVacuate() {
                return NeedVacuate;
            }

            public boolean isNeedMapMatch() {
                return NeedMapMatch;
            }

            public int getTransportMode() {
                return TransportMode;
            }

            public int getRadiusThreshold() {
                return RadiusThreshold;
            }

            public void setNeedDenoise(boolean NeedDenoise) {
                this.NeedDenoise = NeedDenoise;
            }

            public void setNeedVacuate(boolean NeedVacuate) {
                this.NeedVacuate = NeedVacuate;
            }

            public void setNeedMapMatch(boolean NeedMapMatch) {
                this.NeedMapMatch = NeedMapMatch;
            }

            public void setTransportMode(int TransportMode) {
                this.TransportMode = TransportMode;
            }

            public void setRadiusThreshold(int RadiusThreshold) {
                this.RadiusThreshold = RadiusThreshold;
            }
        }
    }
}
