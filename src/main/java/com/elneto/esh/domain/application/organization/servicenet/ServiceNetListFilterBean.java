/*
 * Models a response carrying an error message, an integer result code and one ResultValueBean that
 * groups four option lists: areas, cities, provinces and BaseFilter types. The lists are
 * independent fields, so nothing in this class links an area entry to its city or a city to its
 * province. Each accessor reads or writes one field directly, and unset lists stay null.
 */
package com.elneto.esh.domain.application.organization.servicenet;

import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.common.CityFilterBean;

import java.io.Serializable;
import java.util.List;

public class ServiceNetListFilterBean {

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
     * Only this nested class implements Serializable; serializing it also needs each list's
     * runtime class and element type to be serializable, or writing fails with
     * NotSerializableException.
     */
    public static class ResultValueBean implements Serializable {
        /**
         * Element types come from three depths of the CityFilterBean nesting: area inside city
         * inside the result value.
         */
        private List<CityFilterBean.ResultValueBean.CityBean.AreaBean> areaList;
        private List<CityFilterBean.ResultValueBean.CityBean> cityList;
        private List<CityFilterBean.ResultValueBean> provinceList;
        private List<BaseFilter> TypeList;

        public List<CityFilterBean.ResultValueBean.CityBean.AreaBean> getAreaList() {
            return areaList;
        }

        public List<CityFilterBean.ResultValueBean.CityBean> getCityList() {
            return cityList;
        }

        public List<CityFilterBean.ResultValueBean> getProvinceList() {
            return provinceList;
        }

        public List<BaseFilter> getTypeList() {
            return TypeList;
        }

        public void setAreaList(List<CityFilterBean.ResultValueBean.CityBean.AreaBean> areaList) {
            this.areaList = areaList;
        }

        public void setCityList(List<CityFilterBean.ResultValueBean.CityBean> cityList) {
            this.cityList = cityList;
        }

        public void setProvinceList(List<CityFilterBean.ResultValueBean> provinceList) {
            this.provinceList = provinceList;
        }

        public void setTypeList(List<BaseFilter> TypeList) {
            this.TypeList = TypeList;
        }

    }
}
