/*
 * Holds a result code, an error message typed as Object, and one EvalutionData block of integer
 * counters. EvalutionData keeps a TotalCount and four groups (Attitude, Quality, Speed, Overall),
 * each split into five counters suffixed 1 to 5, twenty-one ints in all. Accessors only store or
 * return values; no sum, average or ratio is computed in this file.
 */
package com.elneto.esh.domain;

public class EvalutionInfo {

    private int ResultCode;
    /**
     * Typed Object rather than String as in the other response classes here, so a caller wanting
     * text must check the type, or call toString after a null check.
     */
    private Object ErrorMsg;
    /**
     * Null until set; every counter read goes through it, so it needs a null check first.
     */
    private EvalutionData ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(Object ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public EvalutionData getResultValue() {
        return ResultValue;
    }

    public void setResultValue(EvalutionData ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * No counter is checked: negative values are accepted, and nothing ties them together, so the
     * five counters of a group need not add up to TotalCount.
     */
    public static class EvalutionData {

        /**
         * Stays 0 until set; any share computed from it, such as a counter of 3 over a total of 12
         * giving 3*100/12 = 25 percent, must handle a total of 0, since integer division by zero
         * throws ArithmeticException.
         */
        private int TotalCount;
        /**
         * The Attitude group runs from AttitudeCount1 to AttitudeCount5; the suffix is the only
         * thing telling the counters apart, and the Quality, Speed and Overall groups use the same
         * numbering.
         */
        private int AttitudeCount1;
        private int AttitudeCount2;
        private int AttitudeCount3;
        private int AttitudeCount4;
        private int AttitudeCount5;
        /**
         * The Quality counters follow the same five-slot layout as Attitude, so code walking the
         * groups can treat slot n of each group alike.
         */
        private int QualityCount1;
        private int QualityCount2;
        private int QualityCount3;
        private int QualityCount4;
        private int QualityCount5;
        /**
         * The Speed counters repeat that layout; there is no array or map, so reading all five
         * takes five separate getter calls.
         */
        private int SpeedCount1;
        private int SpeedCount2;
        private int SpeedCount3;
        private int SpeedCount4;
        private int SpeedCount5;
        /**
         * The Overall group is stored just like the other three and is not derived from them; for
         * example, setting AttitudeCount5 to 4 leaves OverallCount5 unchanged.
         */
        private int OverallCount1;
        private int OverallCount2;
        private int OverallCount3;
        private int OverallCount4;
        private int OverallCount5;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public int getAttitudeCount1() {
            return AttitudeCount1;
        }

        public void setAttitudeCount1(int AttitudeCount1) {
            this.AttitudeCount1 = AttitudeCount1;
        }

        public int getAttitudeCount2() {
            return AttitudeCount2;
        }

        public void setAttitudeCount2(int AttitudeCount2) {
            this.AttitudeCount2 = AttitudeCount2;
        }

        public int getAttitudeCount3() {
            return AttitudeCount3;
        }

        public void setAttitudeCount3(int AttitudeCount3) {
            this.AttitudeCount3 = AttitudeCount3;
        }

        public int getAttitudeCount4() {
            return AttitudeCount4;
        }

        public void setAttitudeCount4(int AttitudeCount4) {
            this.AttitudeCount4 = AttitudeCount4;
        }

        public int getAttitudeCount5() {
            return AttitudeCount5;
        }

        public void setAttitudeCount5(int AttitudeCount5) {
            this.AttitudeCount5 = AttitudeCount5;
        }

        public int getQualityCount1() {
            return QualityCount1;
        }

        public void setQualityCount1(int QualityCount1) {
            this.QualityCount1 = QualityCount1;
        }

        public int getQualityCount2() {
            return QualityCount2;
        }

        public void setQualityCount2(int QualityCount2) {
            this.QualityCount2 = QualityCount2;
        }

        public int getQualityCount3() {
            return QualityCount3;
        }

        public void setQualityCount3(int QualityCount3) {
            this.QualityCount3 = QualityCount3;
        }

        public int getQualityCount4() {
            return QualityCount4;
        }

        public void setQualityCount4(int QualityCount4) {
            this.QualityCount4 = QualityCount4;
        }

        public int getQualityCount5() {
            return QualityCount5;
        }

        public void setQualityCount5(int QualityCount5) {
            this.QualityCount5 = QualityCount5;
        }

        public int getSpeedCount1() {
            return SpeedCount1;
        }

        public void setSpeedCount1(int SpeedCount1) {
            this.SpeedCount1 = SpeedCount1;
        }

        public int getSpeedCount2() {
            return SpeedCount2;
        }

        public void setSpeedCount2(int SpeedCount2) {
            this.SpeedCount2 = SpeedCount2;
        }

        public int getSpeedCount3() {
            return SpeedCount3;
        }

        public void setSpeedCount3(int SpeedCount3) {
            this.SpeedCount3 = SpeedCount3;
        }

        public int getSpeedCount4() {
            return SpeedCount4;
        }

        public void setSpeedCount4(int SpeedCount4) {
            this.SpeedCount4 = SpeedCount4;
        }

        public int getSpeedCount5() {
            return SpeedCount5;
        }

        public void setSpeedCount5(int SpeedCount5) {
            this.SpeedCount5 = SpeedCount5;
        }

        public int getOverallCount1() {
            return OverallCount1;
        }

        public void setOverallCount1(int OverallCount1) {
            this.OverallCount1 = OverallCount1;
        }

        public int getOverallCount2() {
            return OverallCount2;
        }

        public void setOverallCount2(int OverallCount2) {
            this.OverallCount2 = OverallCount2;
        }

        public int getOverallCount3() {
            return OverallCount3;
        }

        public void setOverallCount3(int OverallCount3) {
            this.OverallCount3 = OverallCount3;
        }

        public int getOverallCount4() {
            return OverallCount4;
        }

        public void setOverallCount4(int OverallCount4) {
            this.OverallCount4 = OverallCount4;
        }

        public int getOverallCount5() {
            return OverallCount5;
        }

        public void setOverallCount5(int OverallCount5) {
            this.OverallCount5 = OverallCount5;
        }
    }
}
