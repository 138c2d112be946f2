/*
 * Collects the project filter values a caller chooses: place fields, numbered pairs (suffix 1 and
 * 2) for warranty end, delivery and acceptance dates, and several lists of selected values. Every
 * member is a plain field whose getter and setter store and return values as given, with no
 * parsing, range check or copying, and any field left unset reads as null.
 */
package com.elneto.esh.domain.application.customer.project;

import java.util.List;

/**
 * 筛选条件
 */
public class CustomerProjectFilterPostBean {

    private String province;
    private String city;
    private String area;
    /**
     * The suffix 1 and 2 fields are separate Strings; nothing here requires both to be set or
     * checks their order.
     */
    private String warrantyend1;
    private String warrantyend2;
    /**
     * Each list field holds the caller's list by reference, so later changes to that list show
     * through the bean; a null list stays null rather than becoming empty.
     */
    private List<String> guaranteedstatelist;
    //项目类型
    private List<String> projecttypelist;
    //客户
    private List<String> customerlist;
    //保修类型
    private List<String> warrantytypelist;
    //保修时长
    private List<String> warrantyperiodlist;
    /**
     * Kept as raw Strings, so the reader sees exactly the format that was set.
     */
    private String deliverydate1;
    private String deliverydate2;
    private String acceptancedate1;
    private String acceptancedate2;

    public String getAcceptancedate1() {
        return acceptancedate1;
    }

    public String getAcceptancedate2() {
        return acceptancedate2;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    /**
     * Reads city_area, which is declared after the methods at the end of the class; Java resolves
     * fields anywhere in the class body, so the order of declarations does not matter here.
     */
    public String getCity_area() {
        return city_area;
    }

    public List<String> getCustomerlist() {
        return customerlist;
    }

    public String getDeliverydate1() {
        return deliverydate1;
    }

    public String getDeliverydate2() {
        return deliverydate2;
    }

    public List<String> getEnabledstatelist() {
        return enabledstatelist;
    }

    public List<String> getGuaranteedstatelist() {
        return guaranteedstatelist;
    }

    public List<String> getProjecttypelist() {
        return projecttypelist;
    }

    public String getProvince() {
        return province;
    }

    public String getWarrantyend1() {
        return warrantyend1;
    }

    public String getWarrantyend2() {
        return warrantyend2;
    }

    public List<String> getWarrantyperiodlist() {
        return warrantyperiodlist;
    }

    public List<String> getWarrantytypelist() {
        return warrantytypelist;
    }

    public void setAcceptancedate1(String acceptancedate1) {
        this.acceptancedate1 = acceptancedate1;
    }

    public void setAcceptancedate2(String acceptancedate2) {
        this.acceptancedate2 = acceptancedate2;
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

    public void setDeliverydate1(String deliverydate1) {
        this.deliverydate1 = deliverydate1;
    }

    public void setDeliverydate2(String deliverydate2) {
        this.deliverydate2 = deliverydate2;
    }

    public void setEnabledstatelist(List<String> enabledstatelist) {
        this.enabledstatelist = enabledstatelist;
    }

    public void setGuaranteedstatelist(List<String> guaranteedstatelist) {
        this.guaranteedstatelist = guaranteedstatelist;
    }

    public void setProjecttypelist(List<String> projecttypelist) {
        this.projecttypelist = projecttypelist;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setWarrantyend1(String warrantyend1) {
        this.warrantyend1 = warrantyend1;
    }

    public void setWarrantyend2(String warrantyend2) {
        this.warrantyend2 = warrantyend2;
    }

    public void setWarrantyperiodlist(List<String> warrantyperiodlist) {
        this.warrantyperiodlist = warrantyperiodlist;
    }

    public void setWarrantytypelist(List<String> warrantytypelist) {
        this.warrantytypelist = warrantytypelist;
    }

    /**
     * Declared here rather than with the other fields, yet it backs getCity_area and setCity_area
     * above; enabledstatelist below likewise backs getEnabledstatelist and setEnabledstatelist.
     */
    private String city_area;
    private List<String> enabledstatelist;
}
