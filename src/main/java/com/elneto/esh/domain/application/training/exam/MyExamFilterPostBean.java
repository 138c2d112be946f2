/*
 * Carries two lists of strings, openstatelist and statelist, each stored by reference as given and
 * null until set, with no check on contents or duplicates.
 */
package com.elneto.esh.domain.application.training.exam;

import java.util.List;

public class MyExamFilterPostBean {

    private List<String> openstatelist;
    private List<String> statelist;

    public List<String> getOpenstatelist() {
        return openstatelist;
    }

    public void setOpenstatelist(List<String> openstatelist) {
        this.openstatelist = openstatelist;
    }

    public List<String> getStatelist() {
        return statelist;
    }

    public void setStatelist(List<String> statelist) {
        this.statelist = statelist;
    }
}
