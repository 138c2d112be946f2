/*
 * Models the reply that supplies choices for a product file filter: an envelope with ErrorMsg,
 * ResultCode and a ResultValueBean holding option lists. Most lists are typed with BaseFilter,
 * while the region lists reuse CityFilterBean's nested types, so provinces, cities and areas keep
 * that class's province-to-city-to-area nesting. Five small Serializable beans with the same ID,
 * IsNext and Name shape are declared alongside. Every member is a plain accessor that stores or
 * returns the given reference, so any list may be null or shared with whoever set it.
 */
package com.elneto.esh.domain.application.product.product;

import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.common.CityFilterBean;

import java.io.Serializable;
import java.util.List;

/**
 * Only the inner ResultValueBean implements Serializable; this envelope does not, so Java
 * serialization applies to the value part alone.
 */
public class ProductFileFilterBean {

    private String ErrorMsg;
    private int ResultCode;
    private ResultValueBean ResultValue;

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

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Java serialization of this bean succeeds only when the list objects it holds and their
     * elements are serializable at runtime, since the declared field types do not guarantee that.
     */
    public static class ResultValueBean  implements Serializable {
        private List<BaseFilter> CustomerList;
        private List<BaseFilter> GuaranteedStateList;
        private List<BaseFilter> ProductList;

        /**
         * The region accessors use lowercase field names (areaList, cityList, provinceList) while
         * the other lists are capitalized, so a field-name based mapping looks up these exact
         * spellings.
         */
        public List<CityFilterBean.ResultValueBean.CityBean.AreaBean> getAreaList() {
            return areaList;
        }

        public List<CityFilterBean.ResultValueBean.CityBean> getCityList() {
            return cityList;
        }

        /**
         * Area entries use the type nested inside CityBean, and city entries use the type nested
         * inside CityFilterBean.ResultValueBean, so each level's element type sits one step below
         * the level above it.
         */
        private List<CityFilterBean.ResultValueBean.CityBean.AreaBean> areaList;
        private List<CityFilterBean.ResultValueBean.CityBean> cityList;



        private List<BaseFilter> WarrantyPeriodList;
        private List<BaseFilter> WarrantyTypeList;
        /**
         * Province entries are CityFilterBean.ResultValueBean itself, so one province item has the
         * same type as that class's own result value.
         */
        private List<CityFilterBean.ResultValueBean> provinceList;

        public void setAreaList(List<CityFilterBean.ResultValueBean.CityBean.AreaBean> areaList) {
            this.areaList = areaList;
        }

        public void setCityList(List<CityFilterBean.ResultValueBean.CityBean> cityList) {
            this.cityList = cityList;
        }


        public List<CityFilterBean.ResultValueBean> getProvinceList() {
            return provinceList;
        }

        public void setProvinceList(List<CityFilterBean.ResultValueBean> provinceList) {
            this.provinceList = provinceList;
        }
        public List<BaseFilter> getCustomerList() {
            return CustomerList;
        }

        public void setCustomerList(List<BaseFilter> CustomerList) {
            this.CustomerList = CustomerList;
        }

        public List<BaseFilter> getGuaranteedStateList() {
            return GuaranteedStateList;
        }

        public void setGuaranteedStateList(List<BaseFilter> GuaranteedStateList) {
            this.GuaranteedStateList = GuaranteedStateList;
        }

        public List<BaseFilter> getProductList() {
            return ProductList;
        }

        public void setProductList(List<BaseFilter> ProductList) {
            this.ProductList = ProductList;
        }


        public List<BaseFilter> getWarrantyPeriodList() {
            return WarrantyPeriodList;
        }

        public void setWarrantyPeriodList(List<BaseFilter> WarrantyPeriodList) {
            this.WarrantyPeriodList = WarrantyPeriodList;
        }



        public List<BaseFilter> getWarrantyTypeList() {
            return WarrantyTypeList;
        }

        public void setWarrantyTypeList(List<BaseFilter> WarrantyTypeList) {
            this.WarrantyTypeList = WarrantyTypeList;
        }

        /**
         * CustomerListBean, WarrantyStatusListBean, WarrantyPeriodListBean, WarrantyTypeListBean
         * and ProjectTypeListBean share the same three fields but are separate types, so a change
         * to one is not seen by the others.
         */
        public static class CustomerListBean implements Serializable{

            private String ID;
            private boolean IsNext;
            private String Name;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            /**
             * isIsNext keeps the doubled prefix, so bean introspection names the property isNext;
             * the same holds for each sibling bean below.
             */
            public boolean isIsNext() {
                return IsNext;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
        public static class WarrantyStatusListBean implements Serializable{
            /**
             * ID :
             * IsNext : false
             * Name : 全部
             */

            private String ID;
            private boolean IsNext;
            private String Name;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public boolean isIsNext() {
                return IsNext;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
        public static class WarrantyPeriodListBean implements Serializable{
            /**
             * ID : 1
             * IsNext : false
             * Name : 保内
             */

            private String ID;
            private boolean IsNext;
            private String Name;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public boolean isIsNext() {
                return IsNext;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
        public static class WarrantyTypeListBean implements Serializable{
            /**
             * ID :
             * IsNext : false
             * Name : 全部
             */

            private String ID;
            private boolean IsNext;
            private String Name;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public boolean isIsNext() {
                return IsNext;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
        public static class ProjectTypeListBean implements Serializable{
            /**
             * ID :
             * IsNext : false
             * Name : 全部
             */

            private String ID;
            private boolean IsNext;
            private String Name;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public boolean isIsNext() {
                return IsNext;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
    }
}
