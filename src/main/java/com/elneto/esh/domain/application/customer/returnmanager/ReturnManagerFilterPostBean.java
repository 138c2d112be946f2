/*
 * Holds filter values as plain properties: paired strings suffixed 1 and 2 for actual amount,
 * actual date, planned amount and planned date, plus a list of status strings. Nothing checks that
 * the values parse or that the two members of a pair relate in any way, so malformed input passes
 * through unchanged.
 */
package com.elneto.esh.domain.application.customer.returnmanager;

import java.util.List;

public class ReturnManagerFilterPostBean {
    /**
     * Each field is null until set, so an unset side of a pair reads null rather than an empty
     * string.
     */
    private String actualamount1;
    private String actualamount2;
    private String actualdate1;
    private String actualdate2;
    private String planedamount1;
    private String planedamount2;
    private String planeddate1;
    private String planeddate2;

    private List<String> statuslist;

    public String getActualamount1() {
        return actualamount1;
    }

    public String getActualamount2() {
        return actualamount2;
    }

    /**
     * From here on, accessors use a lower-case letter after get and set, unlike the two actual
     * amount accessors above, and callers must use these exact names.
     */
    public String getactualdate1() {
        return actualdate1;
    }

    public String getactualdate2() {
        return actualdate2;
    }

    public String getplanedamount1() {
        return planedamount1;
    }

    public String getplanedamount2() {
        return planedamount2;
    }

    public String getplaneddate1() {
        return planeddate1;
    }

    public String getplaneddate2() {
        return planeddate2;
    }

    public List<String> getstatuslist() {
        return statuslist;
    }

    public void setActualamount1(String actualamount1) {
        this.actualamount1 = actualamount1;
    }

    public void setActualamount2(String actualamount2) {
        this.actualamount2 = actualamount2;
    }

    public void setactualdate1(String actualdate1) {
        this.actualdate1 = actualdate1;
    }

    public void setactualdate2(String actualdate2) {
        this.actualdate2 = actualdate2;
    }

    public void setplanedamount1(String planedamount1) {
        this.planedamount1 = planedamount1;
    }

    public void setplanedamount2(String planedamount2) {
        this.planedamount2 = planedamount2;
    }

    public void setplaneddate1(String planeddate1) {
        this.planeddate1 = planeddate1;
    }

    public void setplaneddate2(String planeddate2) {
        this.planeddate2 = planeddate2;
    }

    public void setstatuslist(List<String> statuslist) {
        this.statuslist = statuslist;
    }
}
