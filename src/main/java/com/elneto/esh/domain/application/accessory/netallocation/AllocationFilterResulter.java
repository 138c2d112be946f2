/*
 * Holds the filter values a user picks for allocation orders: a start and end date as strings, and
 * lists of string codes for product type, requesting network IDs, state and type.
 */
package com.elneto.esh.domain.application.accessory.netallocation;

import java.util.List;

/**
 * 功能：配件调拨购筛选器
 */

public class AllocationFilterResulter {

    /**
     * Dates are kept as plain strings; nothing here parses them or checks that startdate comes
     * before enddate.
     */
    private String enddate;
    /**
     * Each list is stored by reference and is null until set, so callers must handle null as well
     * as empty.
     */
    private List<String> producttype;
    private List<String> requestnetworkids;
    private String startdate;
    private List<String> state;
    private List<String> type;

    public String getEnddate() {
        return enddate;
    }

    public List<String> getProducttype() {
        return producttype;
    }

    public List<String> getRequestnetworkids() {
        return requestnetworkids;
    }

    public String getStartdate() {
        return startdate;
    }

    public List<String> getState() {
        return state;
    }

    public List<String> getType() {
        return type;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setProducttype(List<String> producttype) {
        this.producttype = producttype;
    }

    public void setRequestnetworkids(List<String> requestnetworkids) {
        this.requestnetworkids = requestnetworkids;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setState(List<String> state) {
        this.state = state;
    }

    public void setType(List<String> type) {
        this.type = type;
    }
}
