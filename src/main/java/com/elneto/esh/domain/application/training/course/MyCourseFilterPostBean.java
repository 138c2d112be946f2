package com.elneto.esh.domain.application.training.course;

import java.util.List;

/**
 * Request filter of the course list, sent as JSON: the chosen states (ids in the query bean,
 * display names in the label bean).
 */
public class MyCourseFilterPostBean {
    /**
     * 状态
     */
    private List<String> statelist;

    public List<String> getStatelist() {
        return statelist;
    }

    public void setStatelist(List<String> statelist) {
        this.statelist = statelist;
    }
}
