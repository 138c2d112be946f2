/*
 * Carries a start date, an end date and a list of network strings exactly as the caller sets them.
 * The dates are plain Strings, so nothing enforces a format or that startdate comes before
 * enddate.
 */
package com.elneto.esh.domain.application.settlement.netsettlementform;

import java.util.List;

public class NetSettlementFormOverFilterPostBean {

    private String enddate;
    private List<String> networklist;
    private String startdate;

    public String getEnddate() {
        return enddate;
    }

    public List<String> getNetworklist() {
        return networklist;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setNetworklist(List<String> networklist) {
        this.networklist = networklist;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }
}
