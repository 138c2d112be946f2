/*
 * Carries filter criteria as three string lists and three numbered pairs of string values, each
 * with a plain getter and setter and no validation, parsing or defaults.
 */
package com.elneto.esh.domain.application.project.qualitysafe;

import java.util.List;

public class QualitySafeFilterPostBean {
    /**
     * The part of each accessor name after get or set keeps the field's exact case
     * (getcontractamount1, setsigningdate2), so JavaBeans-style property names come out equal to
     * the declared field names.
     */
    public List<String> getCreatelist() {
        return createlist;
    }

    public List<String> getSpecialitylist() {
        return specialitylist;
    }

    public List<String> getStatelist() {
        return statelist;
    }

    /**
     * Amounts and dates are held as Strings, so this class neither parses them nor checks how the
     * 1 value relates to the 2 value of a pair.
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

    public void setCreatelist(List<String> createlist) {
        this.createlist = createlist;
    }

    public void setSpecialitylist(List<String> specialitylist) {
        this.specialitylist = specialitylist;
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

    /**
     * Lists are null until set and are stored by reference, so an unset list and an empty one are
     * different states for whatever reads this bean.
     */
    private List<String> createlist;
    private List<String> specialitylist;
    private List<String> statelist;
    private String contractamount1;
    private String contractamount2;
    private String signingdate1;
    private String signingdate2;
    private String contractdate1;
    private String contractdate2;

}
