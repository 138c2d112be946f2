/*
 * Carries the parameters sent with a sell exchange filter query: two creation-time strings, plus
 * lists of chosen type, state and customer IDs. Each setter stores the reference it is given.
 */
package com.elneto.esh.domain.application.accessory.sellexchange;

import java.util.List;

public class SaledExchangeFilterPostBean {

    /**
     * typelist : []
     * statelist : []
     */

    private String createtime1;
    /**
     * createtime1 and createtime2 are plain strings, and this class checks neither their format
     * nor their order.
     */
    private String createtime2;
    /**
     * Null until set, unlike the empty lists [] shown in the sample above, so code that reads them
     * must handle null.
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

    public List<String> getStatelist() {
        return statelist;
    }

    public List<String> getTypelist() {
        return typelist;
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

    public void setTypelist(List<String> typelist) {
        this.typelist = typelist;
    }

    public void setCustomerlist(List<String> customerlist) {
        this.customerlist = customerlist;
    }
}
