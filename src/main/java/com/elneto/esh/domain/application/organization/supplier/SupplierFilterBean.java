/*
 * Holds a filter-options result: an error message, an integer result code and one value object
 * with two lists, one of BaseFilter entries and one of CityFilterBean.ResultValueBean entries.
 * Members only store and return fields without copying or checking. A nested LevelListBean
 * describes an entry with an ID, a name and an IsNext flag.
 */
package com.elneto.esh.domain.application.organization.supplier;

import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.common.CityFilterBean;

import java.util.List;

public class SupplierFilterBean {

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

        /**
         * Both lists are stored and returned by reference and stay null until their setters are
         * called.
         */
        private List<BaseFilter> LevelList;
        private List<CityFilterBean.ResultValueBean> provinceList;

        public List<BaseFilter> getLevelList() {
            return LevelList;
        }

        public List<CityFilterBean.ResultValueBean> getProvinceList() {
            return provinceList;
        }

        public void setProvinceList(List<CityFilterBean.ResultValueBean> provinceList) {
            this.provinceList = provinceList;
        }

        public void setLevelList(List<BaseFilter> LevelList) {
            this.LevelList = LevelList;
        }

        /**
         * Entry with ID, Name and an IsNext flag that reads false until set; the accessor follows
         * the isX form, giving isIsNext.
         */
        public static class LevelListBean {
            private String ID;
            private boolean IsNext;
            private String Name;

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public boolean isIsNext() {
                return IsNext;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
    }
}
