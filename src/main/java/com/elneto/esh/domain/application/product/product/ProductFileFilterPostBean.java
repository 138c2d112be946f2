/*
 * Collects the criteria sent for a product file filter: region strings, pairs of date strings and
 * lists of selected string values, with nothing but accessors. No value is parsed, checked or
 * defaulted, so any field may be null and the two strings of a pair may hold anything in any
 * order. The list setters keep the caller's list, so later changes to that list show through the
 * getters.
 */
package com.elneto.esh.domain.application.product.product;

import java.util.List;

public class ProductFileFilterPostBean {

    /**
     * province, city and area are separate from city_area; setting one does not fill the others.
     */
    private String province;
    private String city;
    private String area;
    private String city_area;
    /**
     * Each date criterion is a pair with suffixes 1 and 2, held as raw strings, so their format
     * and how the two relate rest entirely with the code that fills and reads them.
     */
    private String installationdate1;
    private String installationdate2;
    private String warrantyend1;
    private String warrantyend2;
    private String purchasedate1;
    private String purchasedate2;

    private String exfactorydate1;
    private String exfactorydate2;
    private String manufacturedate1;
    private String manufacturedate2;
    /**
     * Each selection here is a bare string, whereas the lists in the filter reply hold BaseFilter
     * objects.
     */
    private List<String> guaranteedstatelist;

    /**
     * Accessor casing is mixed (getprojectlist beside getGuaranteedstatelist); JavaBeans
     * introspection lowercases the first letter after get or set, so both forms yield lowercase
     * property names matching the fields.
     */
    public List<String> getprojectlist() {
        return projectlist;
    }

    public void setprojectlist(List<String> projectlist) {
        this.projectlist = projectlist;
    }

    private List<String> projectlist;//工程名称列表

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

    private List<String> warrantyperiodlist;//保修状态

    public List<String> getWarrantytypelist() {
        return warrantytypelist;
    }

    public void setWarrantytypelist(List<String> warrantytypelist) {
        this.warrantytypelist = warrantytypelist;
    }

    /**
     * procategoryid is a single string, unlike the list-valued selections around it.
     */
    private String procategoryid;
    private List<String> warrantytypelist;//保修类型

    public String getpurchasedate1() {
        return purchasedate1;
    }

    public void setpurchasedate1(String purchasedate1) {
        this.purchasedate1 = purchasedate1;
    }

    public String getpurchasedate2() {
        return purchasedate2;
    }

    public void setpurchasedate2(String purchasedate2) {
        this.purchasedate2 = purchasedate2;
    }
    public String getexfactorydate1() {
        return exfactorydate1;
    }

    public void setexfactorydate1(String exfactorydate1) {
        this.exfactorydate1 = exfactorydate1;
    }
    public String getexfactorydate2() {
        return exfactorydate2;
    }

    public void setexfactorydate2(String exfactorydate2) {
        this.exfactorydate2 = exfactorydate2;
    }

    public String getmanufacturedate1() {
        return manufacturedate1;
    }

    public void setmanufacturedate1(String manufacturedate1) {
        this.manufacturedate1 = manufacturedate1;
    }

    public String getmanufacturedate2() {
        return manufacturedate2;
    }

    public void setmanufacturedate2(String manufacturedate2) {
        this.manufacturedate2 = manufacturedate2;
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

    public String getProcategoryid() {
        return procategoryid;
    }

    public void setProcategoryid(String procategoryid) {
        this.procategoryid = procategoryid;
    }

    public String getCity_area() {
        return city_area;
    }

    public void setCity_area(String city_area) {
        this.city_area = city_area;
    }

    public String getInstallationdate1() {
        return installationdate1;
    }

    public void setInstallationdate1(String installationdate1) {
        this.installationdate1 = installationdate1;
    }

    public String getInstallationdate2() {
        return installationdate2;
    }

    public void setInstallationdate2(String installationdate2) {
        this.installationdate2 = installationdate2;
    }

    public List<String> getCustomerlist() {
        return customerlist;
    }

    public void setCustomerlist(List<String> customerlist) {
        this.customerlist = customerlist;
    }

    private List<String> customerlist;//客户列表

    public List<String> getProductlist() {
        return productlist;
    }

    public void setProductlist(List<String> productlist) {
        this.productlist = productlist;
    }

    private List<String> productlist;//产品列表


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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
