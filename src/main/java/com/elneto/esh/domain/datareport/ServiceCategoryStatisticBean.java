/*
 * Carries a status code, an error message and a list of per-network rows. Each row names a
 * network, holds its ids and a total count, and nests a list of per-category counts. This gives a
 * two-level breakdown: first the network, then the categories within it. None of the counts are
 * computed or cross-checked here.
 */
package com.elneto.esh.domain.datareport;

import java.util.List;

public class ServiceCategoryStatisticBean {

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
         * Typed as Object while the network id is a String, so the two ids can arrive in different
         * forms; readers must check the runtime type before casting.
         */
        private Object ServiceSpaceID;
        private String ServiceNetworkID;
        /**
         * Stored separately from the nested list and never recomputed. With category counts of 3
         * and 4, a TotalCount of 10 is still kept as given, so callers wanting the sum must add
         * the counts themselves.
         */
        private int TotalCount;
        /**
         * Null until set. The getter hands back the same list reference, so changes made through
         * it are seen by every holder of the row.
         */
        private List<ServiceCategoryStatisticListBean> ServiceCategoryStatisticList;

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

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public List<ServiceCategoryStatisticListBean> getServiceCategoryStatisticList() {
            return ServiceCategoryStatisticList;
        }

        public void setServiceCategoryStatisticList(List<ServiceCategoryStatisticListBean> ServiceCategoryStatisticList) {
            this.ServiceCategoryStatisticList = ServiceCategoryStatisticList;
        }

        /**
         * Its shape matches the per-staff holder's category list class, but the two are separate
         * types and cannot be assigned to each other.
         */
        public static class ServiceCategoryStatisticListBean {

            private int Count;
            private String ServiceCategoryName;
            /**
             * Kept as a String, while the outer ServiceSpaceID is an Object, so the two kinds of
             * id cannot be compared without conversion.
             */
            private String ServiceCategoryID;

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public String getServiceCategoryName() {
                return ServiceCategoryName;
            }

            public void setServiceCategoryName(String ServiceCategoryName) {
                this.ServiceCategoryName = ServiceCategoryName;
            }

            public String getServiceCategoryID() {
                return ServiceCategoryID;
            }

            public void setServiceCategoryID(String ServiceCategoryID) {
                this.ServiceCategoryID = ServiceCategoryID;
            }
        }
    }
}
