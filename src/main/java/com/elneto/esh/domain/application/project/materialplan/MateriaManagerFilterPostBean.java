/*
 * Carries the filter criteria a client sends for material lists. These are four lists of selected
 * string values plus lower and upper bounds for contract date, signing date and contract amount.
 * Every field is optional and starts null, and the accessors only store and return references, so
 * list arguments stay shared with the caller.
 */
package com.elneto.esh.domain.application.project.materialplan;

import java.util.List;

public class MateriaManagerFilterPostBean {

    /**
     * statelist : ["string"]
     * approveresultlist : ["string"]
     * approvelist : ["string"]
     * createlist : ["string"]
     * contractdate1 : string
     * contractdate2 : string
     * signingdate1 : string
     * signingdate2 : string
     * contractamount1 : string
     * contractamount2 : string
     */

    private List<String> statelist;
    /**
     * The four lists are independent: any one may be null, empty or hold duplicates, and nothing
     * here removes repeats or checks values.
     */
    private List<String> approveresultlist;
    private List<String> approvelist;
    private List<String> createlist;
    /**
     * Each range is two independent strings. Nothing checks that either bound is set, that bound 1
     * is not later or larger than bound 2, or that an amount such as "1500.00" parses as a number.
     */
    private String contractdate1;
    private String contractdate2;
    private String signingdate1;
    private String signingdate2;
    private String contractamount1;
    private String contractamount2;

    public List<String> getApprovelist() {
        return approvelist;
    }

    public List<String> getApproveresultlist() {
        return approveresultlist;
    }

    public List<String> getCreatelist() {
        return createlist;
    }

    public List<String> getStatelist() {
        return statelist;
    }

    /**
     * The range accessors use a lower-case letter right after get or set, unlike the list
     * accessors, so callers and any name-based mapping must use these exact spellings.
     */
    public String getcontractamount1() {
        return contractamount1;
    }

    public String getcontractamount2() {
        return contractamount2;
    }

    public String getcontractdate1() {
        return contractdate1;
    }

    public String getcontractdate2() {
        return contractdate2;
    }

    public String getsigningdate1() {
        return signingdate1;
    }

    public String getsigningdate2() {
        return signingdate2;
    }

    /**
     * Stores the reference given; an empty list and null are kept as different values, and readers
     * must handle both.
     */
    public void setApprovelist(List<String> approvelist) {
        this.approvelist = approvelist;
    }

    public void setApproveresultlist(List<String> approveresultlist) {
        this.approveresultlist = approveresultlist;
    }

    public void setCreatelist(List<String> createlist) {
        this.createlist = createlist;
    }

    public void setStatelist(List<String> statelist) {
        this.statelist = statelist;
    }

    public void setcontractamount1(String contractamount1) {
        this.contractamount1 = contractamount1;
    }

    public void setcontractamount2(String contractamount2) {
        this.contractamount2 = contractamount2;
    }

    public void setcontractdate1(String contractdate1) {
        this.contractdate1 = contractdate1;
    }

    public void setcontractdate2(String contractdate2) {
        this.contractdate2 = contractdate2;
    }

    public void setsigningdate1(String signingdate1) {
        this.signingdate1 = signingdate1;
    }

    public void setsigningdate2(String signingdate2) {
        this.signingdate2 = signingdate2;
    }
}
