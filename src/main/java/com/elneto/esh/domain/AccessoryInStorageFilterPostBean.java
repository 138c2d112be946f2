/*
 * Holds filter choices to send: category, state, source warehouse and target warehouse selections
 * as lists of strings, plus start and end dates as strings.
 */
package com.elneto.esh.domain;

import java.util.List;

public class AccessoryInStorageFilterPostBean {

    /**
     * Each list stays null until set, and an empty list remains a different value from null.
     */
    private List<String> categorylist;
    private List<String> statelist;
    /**
     * The dates are plain Strings; nothing here checks their format or that the start comes before
     * the end.
     */
    private String startdate;
    private String enddate;
    private List<String> warehouselist;
    private List<String> targetwarehouselist;

    public List<String> getCategorylist() {
        return categorylist;
    }

    public void setCategorylist(List<String> categorylist) {
        this.categorylist = categorylist;
    }

    public List<String> getStatelist() {
        return statelist;
    }

    public void setStatelist(List<String> statelist) {
        this.statelist = statelist;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public List<String> getWarehouselist() {
        return warehouselist;
    }

    public void setWarehouselist(List<String> warehouselist) {
        this.warehouselist = warehouselist;
    }

    public List<String> getTargetwarehouselist() {
        return targetwarehouselist;
    }

    public void setTargetwarehouselist(List<String> targetwarehouselist) {
        this.targetwarehouselist = targetwarehouselist;
    }
}
