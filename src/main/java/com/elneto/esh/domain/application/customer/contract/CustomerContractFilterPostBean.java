/*
 * Collects contract filter criteria: three pairs of string values with suffixes 1 and 2, plus a
 * type list and a status list of strings. No field is checked, parsed or compared. A pair such as
 * contractamount1 "100" and contractamount2 "50" is therefore stored and returned exactly as
 * given, and null is kept for anything never set.
 */
package com.elneto.esh.domain.application.customer.contract;

import java.util.List;

public class CustomerContractFilterPostBean {

    /**
     * contractdate1 :
     * contractdate2 :
     * contractamount1 :
     * contractamount2 :
     * signingdate1 :
     * signingdate2 :
     */

    private String contractdate1;
    private String contractdate2;
    private String contractamount1;
    private String contractamount2;
    private String signingdate1;
    private String signingdate2;
    /**
     * Both lists are null until set, and the setters keep the caller's reference rather than a
     * copy.
     */
    private List<String> typelist;
    private List<String> statuslist;

    /**
     * The accessors keep the lowercase field name after get and set; JavaBeans introspection still
     * derives the property name contractdate1 from them, matching the field.
     */
    public String getcontractdate1() {
        return contractdate1;
    }

    public void setcontractdate1(String contractdate1) {
        this.contractdate1 = contractdate1;
    }

    public String getcontractdate2() {
        return contractdate2;
    }

    public void setcontractdate2(String contractdate2) {
        this.contractdate2 = contractdate2;
    }

    public String getcontractamount1() {
        return contractamount1;
    }

    public void setcontractamount1(String contractamount1) {
        this.contractamount1 = contractamount1;
    }

    public String getcontractamount2() {
        return contractamount2;
    }

    public void setcontractamount2(String contractamount2) {
        this.contractamount2 = contractamount2;
    }

    public String getsigningdate1() {
        return signingdate1;
    }

    public void setsigningdate1(String signingdate1) {
        this.signingdate1 = signingdate1;
    }

    public String getsigningdate2() {
        return signingdate2;
    }

    public void setsigningdate2(String signingdate2) {
        this.signingdate2 = signingdate2;
    }

    public List<String> gettypelist() {
        return typelist;
    }

    public void settypelist(List<String> typelist) {
        this.typelist = typelist;
    }

    public List<String> getstatuslist() {
        return statuslist;
    }

    public void setstatuslist(List<String> statuslist) {
        this.statuslist = statuslist;
    }

}
