/*
 * Carries the parameters sent with a net allocation filter query: a start date and an end date as
 * strings, plus four lists of selected ID strings. Each setter stores the reference it is given
 * and each getter returns it unchanged.
 */
package com.elneto.esh.domain.application.accessory.netallocation;

import java.util.List;

public class NetAllocationInfoPostFilter {


    /**
     * producttypelist : []
     * requestnetworkids : ["60271a1a-2f6f-4b36-90df-27d0f80b9f7c"]
     * typelist : []
     * statelist : []
     */

    private String enddate;
    /**
     * Both dates are plain strings, and this class checks neither their format nor that startdate
     * comes before enddate.
     */
    private String startdate;
    /**
     * Each list stays null until it is set, unlike the empty lists [] shown in the sample above,
     * so a list that was not set cannot be told apart from an empty selection.
     */
    private List<String> producttypelist;
    private List<String> requestnetworkids;
    private List<String> typelist;
    private List<String> statelist;

    public String getEnddate() {
        return enddate;
    }

    public List<String> getProducttypelist() {
        return producttypelist;
    }

    public List<String> getRequestnetworkids() {
        return requestnetworkids;
    }

    public String getStartdate() {
        return startdate;
    }

    public List<String> getStatelist() {
        return statelist;
    }

    public List<String> getTypelist() {
        return typelist;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setProducttypelist(List<String> producttypelist) {
        this.producttypelist = producttypelist;
    }

    public void setRequestnetworkids(List<String> requestnetworkids) {
        this.requestnetworkids = requestnetworkids;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setStatelist(List<String> statelist) {
        this.statelist = statelist;
    }

    public void setTypelist(List<String> typelist) {
        this.typelist = typelist;
    }
}
