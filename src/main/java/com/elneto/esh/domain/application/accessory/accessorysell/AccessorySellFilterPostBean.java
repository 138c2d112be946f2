/*
 * Holds the filter for an accessory sale query: a creation-time start and end, kept as unparsed
 * strings, and a list of state values. Every field stays null until its setter is called.
 */
package com.elneto.esh.domain.application.accessory.accessorysell;

import java.util.List;

public class AccessorySellFilterPostBean {

    private String createtime1;//创建时间开始
    private String createtime2;//创建时间结束
    private List<String> statelist;//状态

    public String getCreatetime1() {
        return createtime1;
    }

    public String getCreatetime2() {
        return createtime2;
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

    public void setStatelist(List<String> statelist) {
        this.statelist = statelist;
    }
}
