/*
 * Carries the filter values posted for a warehouse-in query: one warehouse id, a String date range
 * and four lists of String keys, including targetwarehouseids. Fields are only stored and
 * returned, with no defaults, checks or copies.
 */
package com.elneto.esh.domain.application.accessory.accessoryinwarehouse;

import java.util.List;

/**
 * 配件入库POST过滤项实体对象
 */

public class AccessoryInStoragePostFilter {

    /**
     * A single warehouse id kept apart from warehouselist. The bean does not require either one,
     * or require them to agree.
     */
    private String warehouseid;
    /**
     * startdate and enddate are unparsed Strings. Either may be null, and they are not checked
     * against each other.
     */
    private String startdate;
    private String enddate;
    private List<String> categorylist;
    private List<String> statelist;
    private List<String> warehouselist;
    /**
     * Held as given: null when unset, and an empty list stays empty rather than becoming null.
     */
    private List<String> targetwarehouseids;

    public String getWarehouseid() {
        return warehouseid;
    }

    public void setWarehouseid(String warehouseid) {
        this.warehouseid = warehouseid;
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

    public List<String> getWarehouselist() {
        return warehouselist;
    }

    public void setWarehouselist(List<String> warehouselist) {
        this.warehouselist = warehouselist;
    }

    public List<String> getTargetwarehouseids() {
        return targetwarehouseids;
    }

    public void setTargetwarehouseids(List<String> targetwarehouseids) {
        this.targetwarehouseids = targetwarehouseids;
    }
}
