/*
 * Holds a response made of a result code, an error message and one ResultValueBean that groups
 * option lists for a customer and project filter. ResultValueBean keeps five lists of BaseFilter
 * entries and three lists whose element types are classes nested inside CityFilterBean at three
 * depths. The five nested bean classes each repeat the same ID, Name and IsNext fields with plain
 * accessors. Nothing here builds, checks or links the lists; every accessor just stores or returns
 * the reference it is given.
 */
package com.elneto.esh.domain;

import com.elneto.esh.domain.base.BaseFilter;

import java.io.Serializable;
import java.util.List;

public class CustomerProjectFilterBean {

    /**
     * Stays 0 until a setter runs, since int fields default to zero; this class checks no range of
     * codes.
     */
    private int ResultCode;
    private String ErrorMsg;
    /**
     * Null until setResultValue is called, so reading getResultValue().getCustomerList() on a
     * fresh instance throws NullPointerException.
     */
    private ResultValueBean ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Declared Serializable, so Java serialization of an instance also walks each list and its
     * elements, and fails at runtime if any element is not serializable.
     */
    public static class ResultValueBean implements Serializable{
        /**
         * The BaseFilter lists are stored by reference: a setter keeps the caller's list object,
         * so later changes to that list show through the getter, and a list never set reads as
         * null.
         */
        private List<BaseFilter> CustomerList;
        private List<BaseFilter> ProjectTypeList;
        private List<BaseFilter> WarrantyTypeList;
        private List<BaseFilter> WarrantyStatusList;
        private List<BaseFilter> WarrantyPeriodList;
        /**
         * The element type is the result class nested in CityFilterBean, one nesting level above
         * the CityBean and AreaBean types used by the next two lists.
         */
        private List<CityFilterBean.ResultValueBean> provinceList;//省市区全部信息

        private List<CityFilterBean.ResultValueBean.CityBean> cityList;//城市信息

        private List<CityFilterBean.ResultValueBean.CityBean.AreaBean> areaList;//区域信息

        public List<CityFilterBean.ResultValueBean.CityBean.AreaBean> getAreaList() {
            return areaList;
        }

        public void setAreaList(List<CityFilterBean.ResultValueBean.CityBean.AreaBean> areaList) {
            this.areaList = areaList;
        }

        public List<CityFilterBean.ResultValueBean.CityBean> getCityList() {
            return cityList;
        }

        public void setCityList(List<CityFilterBean.ResultValueBean.CityBean> cityList) {
            this.cityList = cityList;
        }

        public List<BaseFilter> getCustomerList() {
            return CustomerList;
        }

        public void setCustomerList(List<BaseFilter> customerList) {
            CustomerList = customerList;
        }

        public List<BaseFilter> getProjectTypeList() {
            return ProjectTypeList;
        }

        public void setProjectTypeList(List<BaseFilter> projectTypeList) {
            ProjectTypeList = projectTypeList;
        }

        public List<BaseFilter> getWarrantyTypeList() {
            return WarrantyTypeList;
        }

        public void setWarrantyTypeList(List<BaseFilter> warrantyTypeList) {
            WarrantyTypeList = warrantyTypeList;
        }

        public List<BaseFilter> getWarrantyStatusList() {
            return WarrantyStatusList;
        }

        public void setWarrantyStatusList(List<BaseFilter> warrantyStatusList) {
            WarrantyStatusList = warrantyStatusList;
        }

        public List<BaseFilter> getWarrantyPeriodList() {
            return WarrantyPeriodList;
        }

        public void setWarrantyPeriodList(List<BaseFilter> warrantyPeriodList) {
            WarrantyPeriodList = warrantyPeriodList;
        }

        public List<CityFilterBean.ResultValueBean> getProvinceList() {
            return provinceList;
        }

        public void setProvinceList(List<CityFilterBean.ResultValueBean> provinceList) {
            this.provinceList = provinceList;
        }

        /**
         * This and the four bean classes below each declare their own ID, Name and IsNext with
         * identical accessors; nothing shares the definition, so a field added to one is not
         * present in the others.
         */
        public static class CustomerListBean implements Serializable {

            private String ID;
            private String Name;
            /**
             * Defaults to false when never set; ID and Name default to null.
             */
            private boolean IsNext;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            /**
             * Named isIsNext for the boolean IsNext, so bean-convention tools see the property as
             * "isNext" rather than "next"; the same holds in each sibling class.
             */
            public boolean isIsNext() {
                return IsNext;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }
        }

        /**
         * Same three fields and accessor names as CustomerListBean, so values can be copied field
         * by field between them.
         */
        public static class ProjectTypeListBean implements Serializable {

            private String ID;
            private String Name;
            private boolean IsNext;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public boolean isIsNext() {
                return IsNext;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }
        }

        public static class WarrantyTypeListBean implements Serializable {

            private String ID;
            private String Name;
            private boolean IsNext;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public boolean isIsNext() {
                return IsNext;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }
        }

        public static class WarrantyStatusListBean implements Serializable {

            private String ID;
            private String Name;
            private boolean IsNext;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public boolean isIsNext() {
                return IsNext;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }
        }

        public static class WarrantyPeriodListBean implements Serializable{

            private String ID;
            private String Name;
            private boolean IsNext;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public boolean isIsNext() {
                return IsNext;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }
        }
    }
}
