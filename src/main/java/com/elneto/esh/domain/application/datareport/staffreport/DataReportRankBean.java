/*
 * Holds a result code, an error message and one titled list of ranked entries. Each entry carries
 * a name, two description strings, an integer RankNum, a HeadImg string, an IsVacant flag and a
 * Value kept as a string. Setters store values without checks and getters return the stored
 * references, including the list itself.
 */
package com.elneto.esh.domain.application.datareport.staffreport;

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

    public static class ResultValueBean {

        private String Title;
        /**
         * The list keeps whatever order it was given, because nothing here sorts it by RankNum.
         * Code that needs rank order must sort the list or rely on the order it was stored in.
         */
        private List<DataListBean> DataList;

        public String getTitle() {
            return Title;
        }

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
            private String Description1;
            private String Description2;
            /**
             * Reads as 0 when unset, so an entry whose rank was never given cannot be told apart
             * from one set to 0.
             */
            private int RankNum;
            private String HeadImg;
            /**
             * The accessors for this flag are isIsVacant and setIsVacant. Code that looks up this
             * property by accessor name must use those exact names.
             */
            private boolean IsVacant;
            /**
             * Kept as a String rather than a number, so arithmetic or ordering needs parsing
             * first. Compared as text, "12" sorts before "9".
             */
            private String Value;

            public String getName() {
                return Name;
            }

            public String getDescription1() {
                return Description1;
            }

            public String getDescription2() {
                return Description2;
            }

            public int getRankNum() {
                return RankNum;
            }

            public String getHeadImg() {
                return HeadImg;
            }

            public boolean isIsVacant() {
                return IsVacant;
            }

            public String getValue() {
                return Value;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setDescription1(String Description1) {
                this.Description1 = Description1;
            }

            public void setDescription2(String Description2) {
                this.Description2 = Description2;
            }

            public void setRankNum(int RankNum) {
                this.RankNum = RankNum;
            }

            public void setHeadImg(String HeadImg) {
                this.HeadImg = HeadImg;
            }

            public void setIsVacant(boolean IsVacant) {
                this.IsVacant = IsVacant;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }
        }
    }
}
