/*
 * Carries filter input: province, city, area and a city_area string, plus a list of strings in
 * levelist, each kept through a plain getter and setter with no checks.
 */
package com.elneto.esh.domain.application.organization.supplier;

import java.util.List;

public class SupplierFilterPostBean {
    private String city_area;
    private String province;
    private String area;
    private String city;
    /**
     * Stored and returned by reference, so the caller's list is the one held; null until set.
     */
    private List<String> levelist;

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getCity_area() {
        return city_area;
    }

    public List<String> getLevelist() {
        return levelist;
    }

    public String getProvince() {
        return province;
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

    public void setLevelist(List<String> levelist) {
        this.levelist = levelist;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
