/*
 * Holds the filter criteria posted when querying contacts: a region given as province, city,
 * county and business city, a creation date range as start and end strings, and a list of customer
 * strings. Every field is a nullable reference with a plain getter and setter. Nothing checks that
 * the dates parse or that start comes before end.
 */
package com.elneto.esh.domain.application.customer.customer;

import java.util.List;

public class CustomerContactFilterPostBean {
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
     * 创建开始时间
     */

    private String startdate;
    /**
     * 创建结束时间
     */

    private String enddate;

    /**
     * Stored exactly as given, so a null list and an empty list stay distinct and the caller's
     * later changes to the list show here.
     */
    private List<String>customerlist;

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getCity_area() {
        return city_area;
    }

    public List<String> getCustomerlist() {
        return customerlist;
    }

    public String getEnddate() {
        return enddate;
    }

    public String getProvince() {
        return province;
    }

    public String getStartdate() {
        return startdate;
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

    public void setCustomerlist(List<String> customerlist) {
        this.customerlist = customerlist;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }
}
