/*
 * Holds request filter values: province, city, area and city_area as strings, plus a list of type
 * strings. Each is a plain field with no validation, and any value not set stays null.
 */
package com.elneto.esh.domain.application.organization.servicenet;

import java.util.List;

public class ServiceNetLstPostBean {
    private String area;
    private String city;
    private String city_area;

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getCity_area() {
        return city_area;
    }

    public String getProvince() {
        return province;
    }

    public List<String> getTypeList() {
        return typelist;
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

    public void setProvince(String province) {
        this.province = province;
    }

    public void setTypeList(List<String> typelist) {
        this.typelist = typelist;
    }

    /**
     * Declared below the accessors but otherwise ordinary instance fields; typelist is read and
     * written through getTypeList and setTypeList.
     */
    private String province;
    private List<String> typelist;
}
