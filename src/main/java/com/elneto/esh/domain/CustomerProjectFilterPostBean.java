/*
 * Gathers filter choices as five lists of strings, four location strings and three date ranges,
 * each range held as a start string and an end string. Every accessor only stores or returns a
 * reference, so no value is parsed, trimmed or validated here.
 */
package com.elneto.esh.domain;

import java.util.List;

public class CustomerProjectFilterPostBean {


    /**
     * The five lists are kept as given: a null list and an empty list stay distinct, and a setter
     * stores the caller's list itself.
     */
    private List<String> customerlist;// 客户列表

    private List<String> projecttypelist;// 项目类型列表

    private List<String> warrantytypelist;// 保修类型列表

    private List<String> guaranteedstatelist;// 保修状态列表

    private List<String> warrantyperiodlist;// 保修期列表

    /**
     * area, province, city and city_area are independent strings; setting one never updates
     * another, so keeping city_area in line with city is up to the caller.
     */
    private String area;// 区域

    private String province;//省

    private String city;//市

    private String city_area;//市和区汇总，市区名称

    /**
     * Dates are plain strings in any format; nothing compares a 1 bound with its 2 bound, so a
     * start later than the end, or one bound set without the other, is kept unchanged.
     */
    private String deliverydate1;// 交付-开始时间段

    private String deliverydate2;// 交付-结束时间段

    private String acceptancedate1;// 验收-开始时间段

    private String acceptancedate2;// 验收-结束时间段

    private String warrantyend1;//保修截至日期-开始时间段

    private String warrantyend2;//保修截至日期-结束时间段

    public List<String> getCustomerlist() {
        return customerlist;
    }

    public void setCustomerlist(List<String> customerlist) {
        this.customerlist = customerlist;
    }

    public List<String> getProjecttypelist() {
        return projecttypelist;
    }

    public void setProjecttypelist(List<String> projecttypelist) {
        this.projecttypelist = projecttypelist;
    }

    public List<String> getWarrantytypelist() {
        return warrantytypelist;
    }

    public void setWarrantytypelist(List<String> warrantytypelist) {
        this.warrantytypelist = warrantytypelist;
    }

    public List<String> getGuaranteedstatelist() {
        return guaranteedstatelist;
    }

    public void setGuaranteedstatelist(List<String> guaranteedstatelist) {
        this.guaranteedstatelist = guaranteedstatelist;
    }

    public List<String> getWarrantyperiodlist() {
        return warrantyperiodlist;
    }

    public void setWarrantyperiodlist(List<String> warrantyperiodlist) {
        this.warrantyperiodlist = warrantyperiodlist;
    }

    public String getDeliverydate1() {
        return deliverydate1;
    }

    public void setDeliverydate1(String deliverydate1) {
        this.deliverydate1 = deliverydate1;
    }

    public String getDeliverydate2() {
        return deliverydate2;
    }

    public void setDeliverydate2(String deliverydate2) {
        this.deliverydate2 = deliverydate2;
    }

    public String getAcceptancedate1() {
        return acceptancedate1;
    }

    public void setAcceptancedate1(String acceptancedate1) {
        this.acceptancedate1 = acceptancedate1;
    }

    public String getAcceptancedate2() {
        return acceptancedate2;
    }

    public void setAcceptancedate2(String acceptancedate2) {
        this.acceptancedate2 = acceptancedate2;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * The accessor keeps the underscore of the field, so the bean property is named "city_area".
     */
    public String getCity_area() {
        return city_area;
    }

    public void setCity_area(String city_area) {
        this.city_area = city_area;
    }

    public String getWarrantyend1() {
        return warrantyend1;
    }

    public void setWarrantyend1(String warrantyend1) {
        this.warrantyend1 = warrantyend1;
    }

    public String getWarrantyend2() {
        return warrantyend2;
    }

    public void setWarrantyend2(String warrantyend2) {
        this.warrantyend2 = warrantyend2;
    }
}
