/*
 * Carries a status code, an error message and a list of per-staff rows. Each row has a staff name
 * and id, a total count, and a nested list of per-category counts. It mirrors the per-network
 * category breakdown, with a staff member in place of a network and without the extra Object-typed
 * id.
 */
package com.elneto.esh.domain.datareport;

import java.util.List;

public class ServiceCountStaffBean {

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

        private String StaffName;
        private String StaffID;
        /**
         * Not derived from the nested counts: for categories counted 2 and 5, nothing here ensures
         * that TotalCount is 7.
         */
        private int TotalCount;
        /**
         * May be null or empty; a row with a TotalCount above 0 and an empty list is accepted as
         * given.
         */
        private List<ServiceCategoryStatisticListBean> ServiceCategoryStatisticList;

        public String getStaffName() {
            return StaffName;
        }

        public void setStaffName(String StaffName) {
            this.StaffName = StaffName;
        }

        public String getStaffID() {
            return StaffID;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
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
         * A separate type from the same-named class in the per-network holder, so a list of one
         * cannot be assigned to the other without copying each entry.
         */
        public static class ServiceCategoryStatisticListBean {

            private int Count;
            private String ServiceCategoryName;
            /**
             * The id is kept as a string, so comparisons between entries need equals rather than
             * ==.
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
