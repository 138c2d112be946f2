/*
 * Carries a start date, an end date and a list of source strings, all stored as given. Dates stay
 * plain strings with no parsing or range check, so a startdate later than enddate is not caught
 * here.
 */
package com.elneto.esh.domain.application.customerservice.complaintadvice;

import java.util.List;

public class CallCenterAdviceFilterPostBean {

    private String enddate;
    private List<String> source;
    private String startdate;

    public String getEnddate() {
        return enddate;
    }

    public List<String> getSource() {
        return source;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setSource(List<String> source) {
        this.source = source;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }
}
