/*
 * Holds the selections a caller submits for filtering: two lists of strings, stored and returned
 * as the given references.
 */
package com.elneto.esh.domain.application.customer.project;

import java.util.List;

/**
 * 过滤筛选，提交数据的对象
 */
public class ProjectFilterPostBean {
    /**
     * Field names here are lower-case, unlike the fields of the response beans in this package.
     */
    private List<String> categorylist;
    private List<String> statelist;

    public List<String> getCategorylist() {
        return categorylist;
    }

    public List<String> getStatelist() {
        return statelist;
    }

    public void setCategorylist(List<String> categorylist) {
        this.categorylist = categorylist;
    }

    public void setStatelist(List<String> statelist) {
        this.statelist = statelist;
    }
}
