/*
 * Carries settlement filter choices as three lists of strings (categorylist, customerlist,
 * prolist) plus startdate and enddate strings, all behind plain accessors and all null until set.
 */
package com.elneto.esh.domain.application.settlement.customersettlement;

import java.util.List;

public class CustomerSettlementFilterPostBean {

    private List<String> categorylist;
    private List<String> customerlist;
    /**
     * Both dates are plain Strings with no parsing or order check, so an enddate earlier than
     * startdate is stored without complaint.
     */
    private String enddate;
    private List<String> prolist;
    private String startdate;

    public List<String> getCategorylist() {
        return categorylist;
    }

    public List<String> getCustomerlist() {
        return customerlist;
    }

    public String getEnddate() {
        return enddate;
    }

    public List<String> getProlist() {
        return prolist;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setCategorylist(List<String> categorylist) {
        this.categorylist = categorylist;
    }

    public void setCustomerlist(List<String> customerlist) {
        this.customerlist = customerlist;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setProlist(List<String> prolist) {
        this.prolist = prolist;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }
}
