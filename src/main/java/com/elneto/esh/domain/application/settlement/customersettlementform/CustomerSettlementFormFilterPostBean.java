/*
 * Holds the filter values a caller sends when querying settlement rows: a start date and an end
 * date as strings, plus five lists of string selections. Fields use lower-case names and are
 * stored exactly as given. Dates are not parsed, and the start is not checked against the end.
 */
package com.elneto.esh.domain.application.settlement.customersettlementform;

import java.util.List;

public class CustomerSettlementFormFilterPostBean {
    private String startdate;
    private String enddate;
    /**
     * Each list may be null or empty when nothing was chosen, and nothing here tells those two
     * cases apart or removes duplicate entries. The lists line up by name with the option lists in
     * CustomerSettlementFormFilterBean, but no code here converts between the two.
     */
    private List<String> servicestafflist;
    private List<String> categorylist;
    private List<String> statementstates;
    private List<String> statementtypes;
    private List<String> guaranteedstate;


    public List<String> getCategorylist() {
        return categorylist;
    }

    public String getEnddate() {
        return enddate;
    }

    public List<String> getGuaranteedstate() {
        return guaranteedstate;
    }

    public List<String> getServicestafflist() {
        return servicestafflist;
    }

    public String getStartdate() {
        return startdate;
    }

    public List<String> getStatementstates() {
        return statementstates;
    }

    public List<String> getStatementtypes() {
        return statementtypes;
    }

    public void setCategorylist(List<String> categorylist) {
        this.categorylist = categorylist;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setGuaranteedstate(List<String> guaranteedstate) {
        this.guaranteedstate = guaranteedstate;
    }

    public void setServicestafflist(List<String> servicestafflist) {
        this.servicestafflist = servicestafflist;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setStatementstates(List<String> statementstates) {
        this.statementstates = statementstates;
    }

    public void setStatementtypes(List<String> statementtypes) {
        this.statementtypes = statementtypes;
    }
}
