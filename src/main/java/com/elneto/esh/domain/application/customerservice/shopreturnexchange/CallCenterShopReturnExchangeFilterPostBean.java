/*
 * Collects filter input for a list query: two creation-time strings and three string lists, all
 * filled through setters. Values are stored as given with no parsing or checks, and lists are kept
 * by reference, so later edits to a caller's list show up here.
 */
package com.elneto.esh.domain.application.customerservice.shopreturnexchange;

import java.util.List;

//———————————–购物换货——————筛选—————顶部———————状态——————//
public class CallCenterShopReturnExchangeFilterPostBean {

    /**
     * Two independent strings; nothing here parses them or checks any order between them.
     */
    private String createtime1;
    private String createtime2;
    /**
     * Null and empty lists are kept as distinct values; no default list is created.
     */
    private List<String> typelist;
    private List<String> statelist;
    private List<String> customerlist;

    public String getCreatetime1() {
        return createtime1;
    }

    public String getCreatetime2() {
        return createtime2;
    }

    public List<String> getTypelist() {
        return typelist;
    }

    public List<String> getStatelist() {
        return statelist;
    }

    public void setCreatetime1(String createtime1) {
        this.createtime1 = createtime1;
    }

    public void setCreatetime2(String createtime2) {
        this.createtime2 = createtime2;
    }

    public void setTypelist(List<String> typelist) {
        this.typelist = typelist;
    }

    public void setStatelist(List<String> statelist) {
        this.statelist = statelist;
    }

    public void setCustomerlist(List<String> customerlist) {
        this.customerlist = customerlist;
    }
}
