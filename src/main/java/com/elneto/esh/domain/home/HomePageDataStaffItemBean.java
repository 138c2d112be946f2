/*
 * Describes one titled group of people rows. Each nested DataListBean row holds a name, a value,
 * two descriptions, an image string, a vacancy flag and a rank number. No logic runs here: values
 * come in through setters and are returned unchanged.
 */
package com.elneto.esh.domain.home;

import java.util.List;

public class HomePageDataStaffItemBean {

    private String Title;
    /**
     * Null until set; the setter keeps the caller's list, not a copy.
     */
    private List<DataListBean> DataList;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public List<DataListBean> getDataList() {
        return DataList;
    }

    public void setDataList(List<DataListBean> DataList) {
        this.DataList = DataList;
    }

    public static class DataListBean {

        private String Name;
        private String Value;
        private String Description1;
        private String Description2;
        private String HeadImg;
        /**
         * The accessors are isIsVacant and setIsVacant, so the JavaBean property name is isVacant,
         * unlike the click flags elsewhere, which drop the Is prefix.
         */
        private boolean IsVacant;
        /**
         * Stays 0 if never set, so an unranked row reads as rank 0; nothing here checks that rank
         * numbers are unique or ordered.
         */
        private int RankNum;

        public int getRankNum() {
            return RankNum;
        }

        public void setRankNum(int rankNum) {
            RankNum = rankNum;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public String getDescription1() {
            return Description1;
        }

        public void setDescription1(String Description1) {
            this.Description1 = Description1;
        }

        public String getDescription2() {
            return Description2;
        }

        public void setDescription2(String Description2) {
            this.Description2 = Description2;
        }

        public String getHeadImg() {
            return HeadImg;
        }

        public void setHeadImg(String HeadImg) {
            this.HeadImg = HeadImg;
        }

        public boolean isIsVacant() {
            return IsVacant;
        }

        public void setIsVacant(boolean IsVacant) {
            this.IsVacant = IsVacant;
        }
    }
}
