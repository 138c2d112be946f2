/*
 * Carries filter choices as one object with lower-case fields: a procategoryid string, ten lists
 * of selected string values, and four start and end date pairs held as strings. The four pairs are
 * service, plain, finish and report dates. Each setter stores its argument unchanged and each
 * getter returns it. No date format, range or start-before-end rule is enforced, and no list is
 * checked for duplicates. Field names follow the keys of the sample in the class comment, which,
 * unlike the response classes, are all lower case.
 */
package com.elneto.esh.domain.common;

import java.util.List;

/**
 * 筛选内容结果，
 */
public class FilterResulter {
    /**
     * procategoryid : string
     * pendstate : ["eventstate"]
     * state : ["eventstate"]
     * prolist : ["1"]
     * categorylist : ["eventstate"]
     * networklist : ["eventstate"]
     * guaranteedstatelist : ["eventstate"]
     * channel : ["eventstate"]
     * servicestartdate : string
     * serviceenddate : string
     * enddate : string
     * startdate : string
     * finishstartdate : string
     * finishenddate : string
     * reportstartdate : string
     * reportenddate : string
     * servicemodelist : ["eventstate"]
     * servicepersonlist : ["eventstate"]
     * prescriptionlist : ["eventstate"]
     */
    private String procategoryid;
    /**
     * Lists are kept by reference, so adding to a list returned by a getter changes this object's
     * content. An unset list is null rather than empty.
     */
    private List<String> pendstate;
    private List<String> state;
    private List<String> prolist;
    private List<String> categorylist;
    private List<String> networklist;
    private List<String> guaranteedstatelist;
    private List<String> channel;
    /**
     * Dates are plain text returned exactly as stored, so an end date earlier than its start date,
     * or an unparseable value, passes through unnoticed.
     */
    private String servicestartdate;
    private String serviceenddate;
    /**
     * enddate is declared ahead of startdate, but pairing is by name only; each has its own getter
     * and setter.
     */
    private String enddate;
    private String startdate;
    private String finishstartdate;
    private String finishenddate;
    private String reportstartdate;
    private String reportenddate;
    /**
     * The last three lists follow the same rules as the ones above: stored by reference, null
     * until set.
     */
    private List<String> servicemodelist;
    private List<String> servicepersonlist;
    private List<String> prescriptionlist;

    public String getProcategoryid() {
        return procategoryid;
    }

    public void setProcategoryid(String procategoryid) {
        this.procategoryid = procategoryid;
    }

    public List<String> getPendstate() {
        return pendstate;
    }

    public void setPendstate(List<String> pendstate) {
        this.pendstate = pendstate;
    }

    public List<String> getState() {
        return state;
    }

    public void setState(List<String> state) {
        this.state = state;
    }

    public List<String> getProlist() {
        return prolist;
    }

    public void setProlist(List<String> prolist) {
        this.prolist = prolist;
    }

    public List<String> getCategorylist() {
        return categorylist;
    }

    public void setCategorylist(List<String> categorylist) {
        this.categorylist = categorylist;
    }

    public List<String> getNetworklist() {
        return networklist;
    }

    public void setNetworklist(List<String> networklist) {
        this.networklist = networklist;
    }

    public List<String> getGuaranteedstatelist() {
        return guaranteedstatelist;
    }

    public void setGuaranteedstatelist(List<String> guaranteedstatelist) {
        this.guaranteedstatelist = guaranteedstatelist;
    }

    public List<String> getChannel() {
        return channel;
    }

    public void setChannel(List<String> channel) {
        this.channel = channel;
    }

    public String getServicestartdate() {
        return servicestartdate;
    }

    public void setServicestartdate(String servicestartdate) {
        this.servicestartdate = servicestartdate;
    }

    public String getServiceenddate() {
        return serviceenddate;
    }

    public void setServiceenddate(String serviceenddate) {
        this.serviceenddate = serviceenddate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getFinishstartdate() {
        return finishstartdate;
    }

    public void setFinishstartdate(String finishstartdate) {
        this.finishstartdate = finishstartdate;
    }

    public String getFinishenddate() {
        return finishenddate;
    }

    public void setFinishenddate(String finishenddate) {
        this.finishenddate = finishenddate;
    }

    public String getReportstartdate() {
        return reportstartdate;
    }

    public void setReportstartdate(String reportstartdate) {
        this.reportstartdate = reportstartdate;
    }

    public String getReportenddate() {
        return reportenddate;
    }

    public void setReportenddate(String reportenddate) {
        this.reportenddate = reportenddate;
    }

    public List<String> getServicemodelist() {
        return servicemodelist;
    }

    public void setServicemodelist(List<String> servicemodelist) {
        this.servicemodelist = servicemodelist;
    }

    public List<String> getServicepersonlist() {
        return servicepersonlist;
    }

    public void setServicepersonlist(List<String> servicepersonlist) {
        this.servicepersonlist = servicepersonlist;
    }

    public List<String> getPrescriptionlist() {
        return prescriptionlist;
    }

    public void setPrescriptionlist(List<String> prescriptionlist) {
        this.prescriptionlist = prescriptionlist;
    }
}
