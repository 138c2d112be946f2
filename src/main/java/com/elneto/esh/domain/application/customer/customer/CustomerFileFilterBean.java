/*
 * Models a response that supplies the option lists for filtering customer files, inside an
 * envelope with an error message and a result code. Five lists hold BaseFilter entries: default
 * network, label, level, maintenance and source. Three lists hold regional entries drawn from
 * CityFilterBean's nested types at province, city and area depth. The record is Serializable, and
 * Java serialization requires every element it holds at runtime to be serializable too.
 */
package com.elneto.esh.domain.application.customer.customer;

import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.common.CityFilterBean;

import java.io.Serializable;
import java.util.List;

public class CustomerFileFilterBean  {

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
     * No serialVersionUID is declared, so the runtime derives one from the class structure, and
     * adding or renaming fields changes it.
     */
    public static class ResultValueBean implements Serializable{
        /**
         * These five fields start with a capital letter while the three regional lists start
         * lower-case. Any mapper that binds by field name therefore expects both spellings exactly
         * as written.
         */
        private List<BaseFilter> DefaultNetworkList;
        private List<BaseFilter> LabelList;
        private List<BaseFilter> LevelList;
        private List<BaseFilter> MaintenanceList;
        private List<BaseFilter> SourceList;
        /**
         * The three regional lists use CityFilterBean types at three depths: provinceList holds
         * ResultValueBean, cityList holds CityBean and areaList holds AreaBean. Each list stays
         * null until set.
         */
        private List<CityFilterBean.ResultValueBean.CityBean.AreaBean> areaList;
        private List<CityFilterBean.ResultValueBean.CityBean > cityList;
        private List<CityFilterBean.ResultValueBean> provinceList;

        public List<CityFilterBean.ResultValueBean.CityBean.AreaBean> getAreaList() {
            return areaList;
        }

        public List<CityFilterBean.ResultValueBean.CityBean> getCityList() {
            return cityList;
        }

        public List<BaseFilter> getDefaultNetworkList() {
            return DefaultNetworkList;
        }

        public List<BaseFilter> getLabelList() {
            return LabelList;
        }

        public List<BaseFilter> getLevelList() {
            return LevelList;
        }

        public List<BaseFilter> getMaintenanceList() {
            return MaintenanceList;
        }

        public List<CityFilterBean.ResultValueBean> getProvinceList() {
            return provinceList;
        }

        public List<BaseFilter> getSourceList() {
            return SourceList;
        }

        public void setAreaList(List<CityFilterBean.ResultValueBean.CityBean.AreaBean> areaList) {
            this.areaList = areaList;
        }

        public void setCityList(List<CityFilterBean.ResultValueBean.CityBean> cityList) {
            this.cityList = cityList;
        }

        public void setDefaultNetworkList(List<BaseFilter> DefaultNetworkList) {
            this.DefaultNetworkList = DefaultNetworkList;
        }

        public void setLabelList(List<BaseFilter> LabelList) {
            this.LabelList = LabelList;
        }

        public void setLevelList(List<BaseFilter> LevelList) {
            this.LevelList = LevelList;
        }

        public void setMaintenanceList(List<BaseFilter> MaintenanceList) {
            this.MaintenanceList = MaintenanceList;
        }

        public void setProvinceList(List<CityFilterBean.ResultValueBean> provinceList) {
            this.provinceList = provinceList;
        }

        public void setSourceList(List<BaseFilter> SourceList) {
            this.SourceList = SourceList;
        }
    }
}
