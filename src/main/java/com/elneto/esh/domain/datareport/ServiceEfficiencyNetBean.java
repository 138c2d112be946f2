/*
 * Carries a status code, an error message and a list of per-network rows. Each row holds the
 * network's name and ids together with a delayed count and a total count.
 */
package com.elneto.esh.domain.datareport;

import java.util.List;

public class ServiceEfficiencyNetBean {

    private String ErrorMsg;
    private int ResultCode;
    private List<ResultValueBean> ResultValue;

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

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {

        private String ServiceNetworkName;
        /**
         * Object-typed, so whatever value is set comes back unchanged; readers must check its
         * runtime type before casting.
         */
        private Object ServiceSpaceID;
        private String ServiceNetworkID;
        /**
         * No relation to TotalCount is enforced: a DelayCount of 5 with a TotalCount of 3 is
         * stored as given.
         */
        private int DelayCount;
        /**
         * Nothing here divides the two counts. A caller that divides them as ints gets truncation
         * (2 / 8 gives 0) and an ArithmeticException when TotalCount is 0.
         */
        private int TotalCount;

        public String getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public void setServiceNetworkName(String ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public Object getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(Object ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public int getDelayCount() {
            return DelayCount;
        }

        public void setDelayCount(int DelayCount) {
            this.DelayCount = DelayCount;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }
    }
}
