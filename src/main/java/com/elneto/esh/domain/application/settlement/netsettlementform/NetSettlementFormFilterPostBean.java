/*
 * Holds a date range as two strings and three string lists whose names match NetWorkList,
 * ServiceSpaceList and StateList in NetSettlementFormFilterBean. Fields are plain and unchecked:
 * nothing parses the dates or requires startdate before enddate, and every getter returns null
 * until its setter runs.
 */
package com.elneto.esh.domain.application.settlement.netsettlementform;

import java.util.List;

public class NetSettlementFormFilterPostBean {

    /**
     * Kept as a String, so any format is accepted here and validation is left to whoever builds or
     * reads the bean.
     */
    private String enddate;
    private String startdate;
    private List<String> networklist;
    private List<String> servicespacelist;
    private List<String> statelist;

    public String getEnddate() {
        return enddate;
    }

    public List<String> getNetworklist() {
        return networklist;
    }

    public List<String> getServicespacelist() {
        return servicespacelist;
    }

    public String getStartdate() {
        return startdate;
    }

    public List<String> getStatelist() {
        return statelist;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setNetworklist(List<String> networklist) {
        this.networklist = networklist;
    }

    public void setServicespacelist(List<String> servicespacelist) {
        this.servicespacelist = servicespacelist;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setStatelist(List<String> statelist) {
        this.statelist = statelist;
    }
}
