/*
 * Carries filter values as plain fields: start and end pairs for four quantities plus a list of
 * customer entries, each set and read through its own accessor with no checking or conversion.
 * Every bound is kept as a String, so any parsing, range check or comparison of start against end
 * is left to whoever reads the bean, and an unset field stays null.
 */
package com.elneto.esh.domain.application.customer.equity;

import java.util.List;

public class CustomerEquityFilterPostBean {

    /**
     * Each start and end is independent: either may be null alone, and nothing here checks that a
     * start comes before its end.
     */
    private String sys_createtime_start;
    private String sys_createtime_end;
    private String sys_count_start;
    private String sys_count_end;
    private String sys_usedcount_start;
    private String sys_usedcount_end;
    private String sys_endtime_start;
    private String sys_endtime_end;
    /**
     * The setter keeps the caller's list object itself and the getter hands that same object back,
     * so changes made to the list after setting show through the bean; a null list stays null
     * rather than becoming empty.
     */
    private List<String> sys_customerlist;

    public String getSys_count_end() {
        return sys_count_end;
    }

    public String getSys_count_start() {
        return sys_count_start;
    }

    public String getSys_createtime_end() {
        return sys_createtime_end;
    }

    public String getSys_createtime_start() {
        return sys_createtime_start;
    }

    public List<String> getSys_customerlist() {
        return sys_customerlist;
    }

    public String getSys_endtime_end() {
        return sys_endtime_end;
    }

    public String getSys_endtime_start() {
        return sys_endtime_start;
    }

    public String getSys_usedcount_end() {
        return sys_usedcount_end;
    }

    public String getSys_usedcount_start() {
        return sys_usedcount_start;
    }

    public void setSys_count_end(String sys_count_end) {
        this.sys_count_end = sys_count_end;
    }

    public void setSys_count_start(String sys_count_start) {
        this.sys_count_start = sys_count_start;
    }

    public void setSys_createtime_end(String sys_createtime_end) {
        this.sys_createtime_end = sys_createtime_end;
    }

    public void setSys_createtime_start(String sys_createtime_start) {
        this.sys_createtime_start = sys_createtime_start;
    }

    public void setSys_customerlist(List<String> sys_customerlist) {
        this.sys_customerlist = sys_customerlist;
    }

    public void setSys_endtime_end(String sys_endtime_end) {
        this.sys_endtime_end = sys_endtime_end;
    }

    public void setSys_endtime_start(String sys_endtime_start) {
        this.sys_endtime_start = sys_endtime_start;
    }

    public void setSys_usedcount_end(String sys_usedcount_end) {
        this.sys_usedcount_end = sys_usedcount_end;
    }

    public void setSys_usedcount_start(String sys_usedcount_start) {
        this.sys_usedcount_start = sys_usedcount_start;
    }
}
