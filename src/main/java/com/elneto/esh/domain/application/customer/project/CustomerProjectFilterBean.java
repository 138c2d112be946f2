/*
 * Holds the filter option lists for customer projects inside a result envelope made of an error
 * message, an integer code and one ResultValueBean. That bean groups six option lists typed as
 * BaseFilter and three place lists typed as CityFilterBean's nested province, city and area beans,
 * each read and set directly. One getter differs from the rest by substituting an empty list for
 * null, and the bean also declares five small nested classes of the same shape, each an ID, a Name
 * and an IsNext flag.
 */
package com.elneto.esh.domain.application.customer.project;

import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.common.CityFilterBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 客户项目筛选条件bean
 */
public class CustomerProjectFilterBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * A single object that stays null until set.
     */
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
     * Serializable while the outer class is not; serializing it needs every list and element, the
     * BaseFilter and CityFilterBean entries included, to be serializable at that moment.
     */
    public static class ResultValueBean implements Serializable {

        /**
         * Each BaseFilter list is stored and returned by reference; no copying, sorting or removal
         * of duplicates happens here.
         */
        private List<BaseFilter> ProjectTypeList;
        private List<BaseFilter> WarrantyPeriodList;
        private List<BaseFilter> WarrantyTypeList;
        private List<BaseFilter> CustomerList;
        private List<BaseFilter> EnabledStateList;
        private List<BaseFilter> WarrantyStatusList;
        /**
         * The three place levels follow CityFilterBean's nesting, ResultValueBean then CityBean
         * then AreaBean, so each list holds a different type and elements cannot be moved between
         * them.
         */
        private List<CityFilterBean.ResultValueBean> provinceList;
        private List<CityFilterBean.ResultValueBean.CityBean> cityList;
        private List<CityFilterBean.ResultValueBean.CityBean.AreaBean> areaList;

        public List<BaseFilter> getProjectTypeList() {
            return ProjectTypeList;
        }

        public List<BaseFilter> getWarrantyPeriodList() {
            return WarrantyPeriodList;
        }

        public List<BaseFilter> getWarrantyTypeList() {
            return WarrantyTypeList;
        }

        public List<BaseFilter> getCustomerList() {
            return CustomerList;
        }

        public List<CityFilterBean.ResultValueBean> getProvinceList() {
            return provinceList;
        }

        public List<CityFilterBean.ResultValueBean.CityBean> getCityList() {
            return cityList;
        }

        public List<CityFilterBean.ResultValueBean.CityBean.AreaBean> getAreaList() {
            return areaList;
        }

        public List<BaseFilter> getEnabledStateList() {
            // Returns a new empty ArrayList on each call while the field is null, without storing
            // it, so items added to that list are lost and two calls give two different objects;
            // once a list is set, the stored list itself comes back.
            return EnabledStateList==null? new ArrayList<BaseFilter>(): EnabledStateList;
        }

        /**
         * Unlike getEnabledStateList, this getter and the others return null for an unset field,
         * so callers must guard each of them.
         */
        public List<BaseFilter> getWarrantyStatusList() {
            return WarrantyStatusList;
        }


        public void setProjectTypeList(List<BaseFilter> ProjectTypeList) {
            this.ProjectTypeList = ProjectTypeList;
        }

        public void setWarrantyPeriodList(List<BaseFilter> WarrantyPeriodList) {
            this.WarrantyPeriodList = WarrantyPeriodList;
        }

        public void setWarrantyTypeList(List<BaseFilter> WarrantyTypeList) {
            this.WarrantyTypeList = WarrantyTypeList;
        }

        public void setCustomerList(List<BaseFilter> CustomerList) {
            this.CustomerList = CustomerList;
        }

        /**
         * Setting a province list does not touch cityList or areaList; the three are independent
         * fields, and keeping them consistent is left to the caller.
         */
        public void setProvinceList(List<CityFilterBean.ResultValueBean> provinceList) {
            this.provinceList = provinceList;
        }

        public void setCityList(List<CityFilterBean.ResultValueBean.CityBean> cityList) {
            this.cityList = cityList;
        }

        public void setAreaList(List<CityFilterBean.ResultValueBean.CityBean.AreaBean> areaList) {
            this.areaList = areaList;
        }

        /**
         * Stores null as given; getEnabledStateList then hides it behind an empty list while the
         * field itself stays null.
         */
        public void setEnabledStateList(List<BaseFilter> EnabledStateList) {
            this.EnabledStateList = EnabledStateList;
        }

        public void setWarrantyStatusList(List<BaseFilter> WarrantyStatusList) {
            this.WarrantyStatusList = WarrantyStatusList;
        }

        /**
         * IsNext is a primitive boolean, so it reads false when never set, and its getter is named
         * isIsNext after the field.
         */
        public static class ProjectTypeListBean implements Serializable{

            private String ID;
            private String Name;
            private boolean IsNext;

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

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }
        }

        /**
         * Same ID, Name and IsNext shape as ProjectTypeListBean, but these nested classes share no
         * supertype, so an instance of one cannot be assigned to another's type.
         */
        public static class WarrantyPeriodListBean implements Serializable{

            private String ID;
            private String Name;
            private boolean IsNext;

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

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }
        }

        public static class WarrantyStatusListBean implements Serializable{

            private String ID;
            private String Name;
            private boolean IsNext;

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

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }
        }

        public static class WarrantyTypeListBean implements Serializable{

            private String ID;
            private String Name;
            private boolean IsNext;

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

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }
        }

        public static class CustomerListBean implements Serializable{

            private String ID;
            private String Name;
            private boolean IsNext;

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

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }
        }

    }
}
