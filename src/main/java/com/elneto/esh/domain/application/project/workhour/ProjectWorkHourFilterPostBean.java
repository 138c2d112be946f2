/*
 * Carries two lists of strings, professionallist and statelist, stored by reference behind plain
 * accessors; both are null until set, and nothing here checks their entries or rejects duplicates.
 */
package com.elneto.esh.domain.application.project.workhour;

import java.util.List;

public class ProjectWorkHourFilterPostBean {

    private List<String> professionallist;
    private List<String> statelist;

    public List<String> getProfessionallist() {
        return professionallist;
    }

    public List<String> getStatelist() {
        return statelist;
    }

    public void setProfessionallist(List<String> professionallist) {
        this.professionallist = professionallist;
    }

    public void setStatelist(List<String> statelist) {
        this.statelist = statelist;
    }
}
