/*
 * Wraps a result code, an error message and a FilterDetail holding eight lists of filter options.
 * Seven lists use empty subclasses of BaseFilter as element types, and one uses BaseFilter
 * directly. The subclasses add no fields or methods, so each inherits all of BaseFilter's members
 * and differs only in its declared type. Every accessor only stores or returns the list reference
 * it is given.
 */
package com.elneto.esh.domain;

import com.elneto.esh.domain.base.BaseFilter;

import java.util.List;

/**
 * 筛选条件
 */

public class FilterCondition {

    private int ResultCode;
    private String ErrorMsg;
    /**
     * Null until set; reaching any list needs a check on this first.
     */
    private FilterDetail ResultValue;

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

    public FilterDetail getResultValue() {
        return ResultValue;
    }

    public void setResultValue(FilterDetail ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class FilterDetail {

        private List<CategoryListBean> CategoryList;
        private List<NetworkListBean> NetworkList;
        /**
         * Typed with BaseFilter itself, so it accepts entries of any BaseFilter subclass,
         * including the bean types nested below.
         */
        private List<BaseFilter> ProductList;
        private List<ServiceModeListBean> ServiceModeList;
        private List<ChannelListBean> ChannelList;
        private List<ServicePersonListBean> ServicePersonList;
        private List<WorkStateListBean> WorkStateList;
        /**
         * The field shares its name with its element class GuaranteedStateList; inside
         * FilterDetail the name refers to the class in a type position and to the field in an
         * expression.
         */
        private List<GuaranteedStateList> GuaranteedStateList;

        public List<CategoryListBean> getCategoryList() {
            return CategoryList;
        }

        public void setCategoryList(List<CategoryListBean> CategoryList) {
            this.CategoryList = CategoryList;
        }

        public List<NetworkListBean> getNetworkList() {
            return NetworkList;
        }

        public void setNetworkList(List<NetworkListBean> NetworkList) {
            this.NetworkList = NetworkList;
        }

        public List<BaseFilter> getProductList() {
            return ProductList;
        }

        public void setProductList(List<BaseFilter> ProductList) {
            this.ProductList = ProductList;
        }

        public List<ServiceModeListBean> getServiceModeList() {
            return ServiceModeList;
        }

        public void setServiceModeList(List<ServiceModeListBean> ServiceModeList) {
            this.ServiceModeList = ServiceModeList;
        }

        public List<ChannelListBean> getChannelList() {
            return ChannelList;
        }

        public void setChannelList(List<ChannelListBean> ChannelList) {
            this.ChannelList = ChannelList;
        }

        public List<ServicePersonListBean> getServicePersonList() {
            return ServicePersonList;
        }

        public void setServicePersonList(List<ServicePersonListBean> ServicePersonList) {
            this.ServicePersonList = ServicePersonList;
        }

        public List<WorkStateListBean> getWorkStateList() {
            return WorkStateList;
        }

        public void setWorkStateList(List<WorkStateListBean> WorkStateList) {
            this.WorkStateList = WorkStateList;
        }

        public List<GuaranteedStateList> getGuaranteedStateList() {
            return GuaranteedStateList;
        }

        public void setGuaranteedStateList(List<GuaranteedStateList> GuaranteedStateList) {
            this.GuaranteedStateList = GuaranteedStateList;
        }

        /**
         * Has an empty body, so it inherits every member of BaseFilter, as do the nested classes
         * below; since generic types are invariant, a List<CategoryListBean> cannot be assigned to
         * a List<BaseFilter> or to another of these list types.
         */
        public static class CategoryListBean extends BaseFilter {

        }

        public static class NetworkListBean extends BaseFilter {

        }

        public static class ProductListBean extends BaseFilter {

        }

        public static class ServiceModeListBean extends BaseFilter {

        }

        public static class ChannelListBean extends BaseFilter {

        }

        public static class ServicePersonListBean extends BaseFilter {

        }

        public static class WorkStateListBean extends BaseFilter {

        }

        public static class GuaranteedStateList extends BaseFilter {

        }
    }
}
