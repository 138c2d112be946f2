/*
 * Holds the criteria posted when filtering customer files. These are a region given as country,
 * province, city, county and business city, creation and latest-contact date ranges as start and
 * end strings, and lists of level, source, network, label and maintenance values. Every field is a
 * nullable reference with plain accessors and no validation, so unset fields stay null and dates
 * are neither parsed nor ordered.
 */
package com.elneto.esh.domain.application.customer.customer;

import java.util.List;

public class CustomerFileFilterPostBean {

    /**
     * 省
     */

    private String province;
    /**
     * 城市
     */

    private String city;
    /**
     * 区县
     */

    private String area;
    /**
     * 业务市
     */

    private String city_area;
    /**
     * 客户等级列表 根据<获取归档过滤条件>接口返回的等级列表
     */
    private List<String> levellist;
    /**
     * 来源列表 根据<获取归档过滤条件>接口返回的来源列表
     */

    private List<String> sourcelist;
    /**
     * 二见网络ID列表 根据<获取归档过滤条件>接口返回的二见网络列表
     */

    private List<String> defaultnetworkids;
    /**
     * 创建开始时间
     */

    private String startdate;
    /**
     * 创建结束时间
     */

    private String enddate;
    /**
     * 最近联系开始时间
     */

    private String startservicedate;
    /**
     * 最近联系结束时间
     */

    private String endservicedate;
    /**
     * 客户标签列表 根据<获取归档过滤条件>接口返回的客户标签列表
     */
    private List<String> labellist;
    /**
     * 维护列表 根据<获取归档过滤条件>接口返回的维护列表
     */
    private List<String> maintenancelist;
    /**
     * Stays null unless setCountry is called, and nothing ties it to the province, city and area
     * fields.
     */
    private String country;

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getCity_area() {
        return city_area;
    }

    public String getCountry() {
        return country;
    }

    /**
     * The network IDs use the camel-cased pair getDefaultnetworkids and setDefaultnetworkids,
     * unlike the other lists.
     */
    public List<String> getDefaultnetworkids() {
        return defaultnetworkids;
    }

    public String getProvince() {
        return province;
    }

    /**
     * From here on, accessors use all-lower-case names such as getenddate and setlevellist, while
     * the region and network accessors are camel-cased. Tools that derive property names from
     * accessors therefore see two styles side by side.
     */
    public String getenddate() {
        return enddate;
    }

    public String getendservicedate() {
        return endservicedate;
    }

    public List<String> getlabellist() {
        return labellist;
    }

    public List<String> getlevellist() {
        return levellist;
    }

    public List<String> getmaintenancelist() {
        return maintenancelist;
    }

    public List<String> getsourcelist() {
        return sourcelist;
    }

    public String getstartdate() {
        return startdate;
    }

    public String getstartservicedate() {
        return startservicedate;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_area(String city_area) {
        this.city_area = city_area;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDefaultnetworkids(List<String> defaultnetworkids) {
        this.defaultnetworkids = defaultnetworkids;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Sets the end of the creation range; nothing checks its format or compares it with startdate.
     */
    public void setenddate(String enddate) {
        this.enddate = enddate;
    }

    public void setendservicedate(String endservicedate) {
        this.endservicedate = endservicedate;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show in this object.
     */
    public void setlabellist(List<String> labellist) {
        this.labellist = labellist;
    }

    public void setlevellist(List<String> levellist) {
        this.levellist = levellist;
    }

    public void setmaintenancelist(List<String> maintenancelist) {
        this.maintenancelist = maintenancelist;
    }

    public void setsourcelist(List<String> sourcelist) {
        this.sourcelist = sourcelist;
    }

    public void setstartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setstartservicedate(String startservicedate) {
        this.startservicedate = startservicedate;
    }
}
