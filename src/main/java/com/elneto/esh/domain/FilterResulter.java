/*
 * Mutable holder for a set of filter criteria made of nine string lists and nine string values,
 * all null at first. There is no constructor logic, validation or other behaviour beyond plain get
 * and set pairs, so whatever a caller stores comes back unchanged. Combining or checking the
 * criteria is left to the code that fills and reads the object.
 */
package com.elneto.esh.domain;

import java.util.List;

public class FilterResulter {
    /**
     * Each list field holds the very List instance its setter received, with no copy, so a caller
     * that changes that list after setting it also changes what later getters return.
     */
    private List<String> categorylist;
    private List<String> channel;
    /**
     * The date values are plain strings with no parsing or format check, and each start/end pair
     * is two independent fields: startdate/enddate, finishstartdate/finishenddate,
     * reportstartdate/reportenddate, servicestartdate/serviceenddate. Nothing here checks that
     * both are set or that a start comes before its end.
     */
    private String enddate;
    private String finishenddate;
    private String finishstartdate;
    private List<String> guaranteedstatelist;
    private List<String> networklist;
    private List<String> pendstate;
    /**
     * procategoryid is the only single string value here that is not part of a date pair.
     */
    private String procategoryid;
    private List<String> prolist;
    private String reportenddate;
    private String reportstartdate;
    private String serviceenddate;
    private List<String> servicemodelist;
    private List<String> servicepersonlist;
    private String servicestartdate;
    private String startdate;
    private List<String> state;

    /**
     * Getters return the stored reference itself. A field that was never set returns null, not an
     * empty list, so readers must handle null for every criterion.
     */
    public List<String> getCategorylist() {
        return this.categorylist;
    }

    public List<String> getChannel() {
        return this.channel;
    }

    public String getEnddate() {
        return this.enddate;
    }

    public String getFinishenddate() {
        return this.finishenddate;
    }

    public String getFinishstartdate() {
        return this.finishstartdate;
    }

    public List<String> getGuaranteedstatelist() {
        return this.guaranteedstatelist;
    }

    public List<String> getNetworklist() {
        return this.networklist;
    }

    public List<String> getPendstate() {
        return this.pendstate;
    }

    public String getProcategoryid() {
        return this.procategoryid;
    }

    public List<String> getProlist() {
        return this.prolist;
    }

    public String getReportenddate() {
        return this.reportenddate;
    }

    public String getReportstartdate() {
        return this.reportstartdate;
    }

    public String getServiceenddate() {
        return this.serviceenddate;
    }

    public List<String> getServicemodelist() {
        return this.servicemodelist;
    }

    public List<String> getServicepersonlist() {
        return this.servicepersonlist;
    }

    public String getServicestartdate() {
        return this.servicestartdate;
    }

    public String getStartdate() {
        return this.startdate;
    }

    public List<String> getState() {
        return this.state;
    }

    /**
     * Setters overwrite without a null check, so passing null resets a criterion to its initial
     * unset state.
     */
    public void setCategorylist(List<String> categorylist) {
        this.categorylist = categorylist;
    }

    public void setChannel(List<String> channel) {
        this.channel = channel;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setFinishenddate(String finishenddate) {
        this.finishenddate = finishenddate;
    }

    public void setFinishstartdate(String finishstartdate) {
        this.finishstartdate = finishstartdate;
    }

    public void setGuaranteedstatelist(List<String> guaranteedstatelist) {
        this.guaranteedstatelist = guaranteedstatelist;
    }

    public void setNetworklist(List<String> networklist) {
        this.networklist = networklist;
    }

    public void setPendstate(List<String> pendstate) {
        this.pendstate = pendstate;
    }

    public void setProcategoryid(String procategoryid) {
        this.procategoryid = procategoryid;
    }

    public void setProlist(List<String> prolist) {
        this.prolist = prolist;
    }

    public void setReportenddate(String reportenddate) {
        this.reportenddate = reportenddate;
    }

    public void setReportstartdate(String reportstartdate) {
        this.reportstartdate = reportstartdate;
    }

    public void setServiceenddate(String serviceenddate) {
        this.serviceenddate = serviceenddate;
    }

    public void setServicemodelist(List<String> servicemodelist) {
        this.servicemodelist = servicemodelist;
    }

    public void setServicepersonlist(List<String> servicepersonlist) {
        this.servicepersonlist = servicepersonlist;
    }

    public void setServicestartdate(String servicestartdate) {
        this.servicestartdate = servicestartdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setState(List<String> state) {
        this.state = state;
    }
}
