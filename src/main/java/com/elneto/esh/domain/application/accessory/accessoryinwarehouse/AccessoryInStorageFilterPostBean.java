/*
 * Carries the filter values a client sends for a list of warehouse-in records: a date range as two
 * Strings and four lists of String keys. Fields are only stored and returned. Nothing validates or
 * orders the dates, and nothing removes duplicate keys.
 */
package com.elneto.esh.domain.application.accessory.accessoryinwarehouse;

import java.util.List;

/**
 * 作用：配件入库单筛选项提交参数
 */

public class AccessoryInStorageFilterPostBean {

    /**
     * Dates are plain Strings and may each be null. startdate is not checked to fall before
     * enddate.
     */
    private String enddate;
    private String startdate;
    private List<String> categorylist;
    private List<String> statelist;
    private List<String> warehouselist;
    /**
     * Lists are held by reference. A caller that keeps editing a list after passing it in changes
     * this bean too.
     */
    private List<String> targetwarehouselist;//目标仓库列表

    public List<String> getCategorylist() {
        return categorylist;
    }

    public String getEnddate() {
        return enddate;
    }

    public String getStartdate() {
        return startdate;
    }

    public List<String> getStatelist() {
        return statelist;
    }

    public List<String> getTargetwarehouselist() {
        return targetwarehouselist;
    }

    public List<String> getWarehouselist() {
        return warehouselist;
    }

    public void setCategorylist(List<String> categorylist) {
        this.categorylist = categorylist;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setStatelist(List<String> statelist) {
        this.statelist = statelist;
    }

    public void setTargetwarehouselist(List<String> targetwarehouselist) {
        this.targetwarehouselist = targetwarehouselist;
    }

    public void setWarehouselist(List<String> warehouselist) {
        this.warehouselist = warehouselist;
    }
}
