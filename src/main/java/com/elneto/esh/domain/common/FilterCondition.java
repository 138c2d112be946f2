/*
 * Holds the response that supplies filter options: a ResultCode, an ErrorMsg and one FilterDetail
 * object with nine option lists. Eight of the lists are typed List<BaseFilter>, while
 * ServicePersonList uses the ServicePersonListBean subclass. The nested subclasses add no members
 * beyond BaseFilter. Of them, only ServicePersonListBean types a field in the shown code.
 */
package com.elneto.esh.domain.common;

import com.elneto.esh.domain.base.BaseFilter;

import java.util.List;

/**
 * 筛选条件的数据内容
 */
public class FilterCondition {

    private int ResultCode;
    private String ErrorMsg;
    /**
     * A single object rather than a list, unlike the other response holders here; null until set.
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

        private List<BaseFilter> ProductList;
        private List<BaseFilter> CategoryList;
        private List<BaseFilter> NetworkList;
        private List<BaseFilter> GuaranteedStateList;
        private List<BaseFilter> ChannelList;
        private List<BaseFilter> WorkStateList;
        private List<BaseFilter> ServiceModeList;
        /**
         * Generics are invariant, so setServicePersonList cannot take a List<BaseFilter>, even
         * though every element would be a BaseFilter. The list has to be built as
         * List<ServicePersonListBean>.
         */
        private List<ServicePersonListBean> ServicePersonList;
        private List<BaseFilter> PrescriptionList;

        public List<BaseFilter> getProductList() {
            return ProductList;
        }

        public void setProductList(List<BaseFilter> ProductList) {
            this.ProductList = ProductList;
        }

        public List<BaseFilter> getCategoryList() {
            return CategoryList;
        }

        public void setCategoryList(List<BaseFilter> CategoryList) {
            this.CategoryList = CategoryList;
        }

        public List<BaseFilter> getNetworkList() {
            return NetworkList;
        }

        public void setNetworkList(List<BaseFilter> NetworkList) {
            this.NetworkList = NetworkList;
        }

        public List<BaseFilter> getGuaranteedStateList() {
            return GuaranteedStateList;
        }

        public void setGuaranteedStateList(List<BaseFilter> GuaranteedStateList) {
            this.GuaranteedStateList = GuaranteedStateList;
        }

        public List<BaseFilter> getChannelList() {
            return ChannelList;
        }

        public void setChannelList(List<BaseFilter> ChannelList) {
            this.ChannelList = ChannelList;
        }

        public List<BaseFilter> getWorkStateList() {
            return WorkStateList;
        }

        public void setWorkStateList(List<BaseFilter> WorkStateList) {
            this.WorkStateList = WorkStateList;
        }

        public List<BaseFilter> getServiceModeList() {
            return ServiceModeList;
        }

        public void setServiceModeList(List<BaseFilter> ServiceModeList) {
            this.ServiceModeList = ServiceModeList;
        }

        public List<ServicePersonListBean> getServicePersonList() {
            return ServicePersonList;
        }

        public void setServicePersonList(List<ServicePersonListBean> ServicePersonList) {
            this.ServicePersonList = ServicePersonList;
        }

        public List<BaseFilter> getPrescriptionList() {
            return PrescriptionList;
        }

        public void setPrescriptionList(List<BaseFilter> PrescriptionList) {
            this.PrescriptionList = PrescriptionList;
        }

        /**
         * Empty subclasses: each inherits everything from BaseFilter and differs from it only in
         * type.
         */
        public static class ProductListBean extends BaseFilter{
        }

        public static class ServicePersonListBean extends BaseFilter{
        }

        public static class CategoryListBean extends BaseFilter{
        }

        public static class NetworkListBean extends BaseFilter{
        }

        /**
         * Shares its name with the GuaranteedStateList field above. Java keeps type names and
         * variable names apart, so the field keeps its declared type List<BaseFilter>.
         */
        public static class GuaranteedStateList extends BaseFilter{
        }

        public static class ChannelListBean extends BaseFilter{
        }

        public static class WorkStateListBean extends BaseFilter{
        }

        public static class ServiceModeListBean extends BaseFilter{
        }
    }
}
