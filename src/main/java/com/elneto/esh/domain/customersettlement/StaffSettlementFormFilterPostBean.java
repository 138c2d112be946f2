/*
 * Holds startdate and enddate as free text and stafflist as a list of strings. Nothing checks the
 * date format, that the start comes before the end, or that the list is non-null or free of
 * duplicates.
 */
package com.elneto.esh.domain.customersettlement;

import java.util.List;

/**
 * 文件描述：员工结算筛选
 */

public class StaffSettlementFormFilterPostBean {
    private String enddate;
    private  List<String> stafflist;
    private  String startdate;

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public List<String> getStafflist() {
        return stafflist;
    }

    public void setStafflist(List<String> stafflist) {
        this.stafflist = stafflist;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }
}
