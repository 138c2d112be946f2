/*
 * Holds a response of ResultCode, ErrorMsg and a list of per-network rows. Each row has five int
 * counts, a total, a Satisfaction string and network identifiers. The fields are only stored and
 * read, so nothing computes Satisfaction from the counts or checks the counts against TotalCount.
 * Every int reads 0 and every reference reads null until set.
 */
package com.elneto.esh.domain.datareport;

import java.util.List;

/**
 * 文件描述：客户满意度网点统计
 */

public class CustomerSatisfactionNetBean {

    private String ErrorMsg;
    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the list itself, or null before it is set.
     */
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


    public static class ResultValueBean {

        /**
         * The five count fields are stored independently of TotalCount, and nothing here checks
         * that they add up to it. For example, counts of 1, 2, 3, 4 and 5 with a TotalCount of 10
         * are accepted as given.
         */
        private int CountLeve2;
        private int CountLeve3;
        private int CountLeve4;
        private int CountLeve5;
        private int CountLevel;
        /**
         * Satisfaction is stored text rather than a value computed here, so changing a count
         * leaves it as it was.
         */
        private String Satisfaction;
        private String ServiceNetworkID;
        private String ServiceNetworkName;
        /**
         * ServiceNetworkID is a String but ServiceSpaceID is Object, so reading the latter needs a
         * runtime type check before any cast.
         */
        private Object ServiceSpaceID;
        private int TotalCount;

        public int getCountLeve2() {
            return CountLeve2;
        }

        public int getCountLeve3() {
            return CountLeve3;
        }

        public int getCountLeve4() {
            return CountLeve4;
        }

        public int getCountLeve5() {
            return CountLeve5;
        }

        public int getCountLevel() {
            return CountLevel;
        }

        public String getSatisfaction() {
            return Satisfaction;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public Object getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setCountLeve2(int CountLeve2) {
            this.CountLeve2 = CountLeve2;
        }

        public void setCountLeve3(int CountLeve3) {
            this.CountLeve3 = CountLeve3;
        }

        public void setCountLeve4(int CountLeve4) {
            this.CountLeve4 = CountLeve4;
        }

        public void setCountLeve5(int CountLeve5) {
            this.CountLeve5 = CountLeve5;
        }

        public void setCountLevel(int CountLevel) {
            this.CountLevel = CountLevel;
        }

        public void setSatisfaction(String Satisfaction) {
            this.Satisfaction = Satisfaction;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceNetworkName(String ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public void setServiceSpaceID(Object ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }
    }
}
