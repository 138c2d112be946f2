/*
 * Holds a ranking response in which ResultValue is a single object with a Title and a DataList of
 * entries, along with ResultCode and ErrorMsg. Each entry carries a Name, a Value, two
 * descriptions, an image string, a RankNum and an IsVacant flag. All members are plain accessors,
 * so nothing sorts the list or assigns ranks. Before setting, references read null, RankNum reads
 * 0 and IsVacant reads false.
 */
package com.elneto.esh.domain.datareport;

import java.util.List;

public class DataReportRankBean {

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
     * Title and DataList are set separately, and either may be null.
     */
    public static class ResultValueBean {

        private String Title;
        private List<DataListBean> DataList;

        public String getTitle() {
            return Title;
        }

        /**
         * Returns the list as stored; its order is whatever the setter was given.
         */
        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }


        public static class DataListBean {

            private String Name;
            private String Value;
            /**
             * Description1 and Description2 are independent texts with no check or fallback.
             */
            private String Description1;
            private String Description2;
            private String HeadImg;
            /**
             * RankNum is not tied to the entry's position in DataList, so the list order and
             * RankNum can disagree, as with RankNum 3 at index 0.
             */
            private int RankNum;
            private boolean IsVacant;

            public String getName() {
                return Name;
            }

            public String getValue() {
                return Value;
            }

            public String getDescription1() {
                return Description1;
            }

            public String getDescription2() {
                return Description2;
            }

            public String getHeadImg() {
                return HeadImg;
            }

            public int getRankNum() {
                return RankNum;
            }

            /**
             * The getter is named isIsVacant, so code that looks for a method named isVacant finds
             * none here.
             */
            public boolean isIsVacant() {
                return IsVacant;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public void setDescription1(String Description1) {
                this.Description1 = Description1;
            }

            public void setDescription2(String Description2) {
                this.Description2 = Description2;
            }

            public void setHeadImg(String HeadImg) {
                this.HeadImg = HeadImg;
            }

            public void setRankNum(int RankNum) {
                this.RankNum = RankNum;
            }

            public void setIsVacant(boolean IsVacant) {
                this.IsVacant = IsVacant;
            }
        }
    }
}
