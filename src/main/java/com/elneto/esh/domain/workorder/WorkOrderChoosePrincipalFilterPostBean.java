/*
 * Holds filter selections as lists of strings (workings, certids, orderbys, skillids) plus a
 * distance range held in two strings. Field names are lower-case, unlike the capitalised fields in
 * the sibling classes.
 */
package com.elneto.esh.domain.workorder;

import java.util.List;

public class WorkOrderChoosePrincipalFilterPostBean {
    private List<String> workings;
    /**
     * certids has a getter and setter like the others, but this class has no matching certificate
     * list in WorkOrderChoosePrincipalFilterBean.
     */
    private List<String> certids;
    private List<String> orderbys;
    private List<String> skillids;
    /**
     * disstart and disend are plain strings; nothing here parses them as numbers or checks that
     * the start is not greater than the end.
     */
    private String disend;
    private String disstart;

    public List<String> getCertids() {
        return certids;
    }

    public String getDisend() {
        return disend;
    }

    public String getDisstart() {
        return disstart;
    }

    public List<String> getOrderbys() {
        return orderbys;
    }

    public List<String> getSkillids() {
        return skillids;
    }

    public List<String> getWorkings() {
        return workings;
    }

    public void setCertids(List<String> certids) {
        this.certids = certids;
    }

    public void setDisend(String disend) {
        this.disend = disend;
    }

    public void setDisstart(String disstart) {
        this.disstart = disstart;
    }

    public void setOrderbys(List<String> orderbys) {
        this.orderbys = orderbys;
    }

    public void setSkillids(List<String> skillids) {
        this.skillids = skillids;
    }

    public void setWorkings(List<String> workings) {
        this.workings = workings;
    }
}
