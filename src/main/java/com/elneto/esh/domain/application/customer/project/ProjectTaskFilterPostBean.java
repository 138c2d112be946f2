/*
 * Holds three string lists, for category, priority and state, as plain properties. Each list is
 * null until set, and the setters keep the caller's list itself rather than a copy.
 */
package com.elneto.esh.domain.application.customer.project;

import java.util.List;

public class ProjectTaskFilterPostBean {
    private List<String> categorylist;
    private List<String> prioritylist;
    private List<String> statelist;

    public List<String> getCategorylist() {
        return categorylist;
    }

    public List<String> getPrioritylist() {
        return prioritylist;
    }

    public List<String> getStatelist() {
        return statelist;
    }

    public void setCategorylist(List<String> categorylist) {
        this.categorylist = categorylist;
    }

    public void setPrioritylist(List<String> prioritylist) {
        this.prioritylist = prioritylist;
    }

    public void setStatelist(List<String> statelist) {
        this.statelist = statelist;
    }
}
