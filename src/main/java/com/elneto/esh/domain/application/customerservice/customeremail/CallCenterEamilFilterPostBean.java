/*
 * Carries a start and end date as plain strings, plus lists of customer ids and state strings,
 * each stored and returned by reference. No field is checked: the dates are not parsed or ordered,
 * and a null list stays distinct from an empty one.
 */
package com.elneto.esh.domain.application.customerservice.customeremail;

import java.util.List;

public class CallCenterEamilFilterPostBean {

    private List<String> customerids;
    private String enddate;
    private String startdate;
    private List<String> state;

    public List<String> getCustomerids() {
        return customerids;
    }

    public String getEnddate() {
        return enddate;
    }

    public String getStartdate() {
        return startdate;
    }

    public List<String> getState() {
        return state;
    }

    public void setCustomerids(List<String> customerids) {
        this.customerids = customerids;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setState(List<String> state) {
        this.state = state;
    }
}
