/*
 * Carries a list of staff strings and start and end date strings, with lowercase field names
 * unlike the capitalized ones in the other beans. It has no error message or result code and
 * checks nothing, not even that the start precedes the end.
 */
package com.elneto.esh.domain.application.settlement.staffsettlementform;

import java.util.List;

public class StaffSettlementFormFilterPostBean {
    private List<String> stafflist;

    private String startdate;

    private String enddate;

    public void setStafflist(List<String> stafflist){
        this.stafflist = stafflist;
    }
    public List<String> getStafflist(){
        return this.stafflist;
    }
    public void setStartdate(String startdate){
        this.startdate = startdate;
    }
    public String getStartdate(){
        return this.startdate;
    }
    public void setEnddate(String enddate){
        this.enddate = enddate;
    }
    public String getEnddate(){
        return this.enddate;
    }
}
