/*
 * Holds a reply made of an error message, an int result code and a value of two boolean switches
 * and three int intervals. Setters store and getters return values unchanged, with no range or
 * unit checks.
 */
package com.elneto.esh.domain.home;

public class TrackInitParam {

    /**
     * ErrorMsg : null
     * ResultCode : 1
     * ResultValue : {"IsNeedLoaction":true,"IsGetLoaction":true,"GatherInterval":0,"PackInterval":0,"LoactionPackInterval":0}
     */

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
     * Field names keep the sample's Loaction spelling, so they match its keys letter for letter.
     */
    public static class ResultValueBean {
        /**
         * IsNeedLoaction : true
         * IsGetLoaction : true
         * GatherInterval : 0
         * PackInterval : 0
         * LoactionPackInterval : 0
         */

        private boolean IsNeedLoaction;
        private boolean IsGetLoaction;
        /**
         * The three intervals are ints with no unit in the code, and each defaults to 0 when
         * unset.
         */
        private int GatherInterval;
        private int PackInterval;
        private int LoactionPackInterval;

        public boolean isIsNeedLoaction() {
            return IsNeedLoaction;
        }

        /**
         * The accessors for IsGetLoaction drop its Is prefix (isGetLoaction, setGetLoaction),
         * while IsNeedLoaction keeps it (isIsNeedLoaction, setIsNeedLoaction). As a result, bean
         * tooling sees the properties getLoaction and isNeedLoaction.
         */
        public boolean isGetLoaction() {
            return IsGetLoaction;
        }

        public int getGatherInterval() {
            return GatherInterval;
        }

        public int getPackInterval() {
            return PackInterval;
        }

        public int getLoactionPackInterval() {
            return LoactionPackInterval;
        }

        public void setIsNeedLoaction(boolean IsNeedLoaction) {
            this.IsNeedLoaction = IsNeedLoaction;
        }

        public void setGetLoaction(boolean GetLoaction) {
            // The parameter name differs from the field, so the bare assignment reaches
            // IsGetLoaction without this.
            IsGetLoaction = GetLoaction;
        }

        public void setGatherInterval(int GatherInterval) {
            this.GatherInterval = GatherInterval;
        }

        public void setPackInterval(int PackInterval) {
            this.PackInterval = PackInterval;
        }

        public void setLoactionPackInterval(int LoactionPackInterval) {
            this.LoactionPackInterval = LoactionPackInterval;
        }
    }
}
