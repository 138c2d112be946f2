/*
 * Holds two criteria for filtering an approval list: an int status code, which is 0 until set, and
 * a template ID string, which is null until set.
 */
package com.elneto.esh.domain.application.office.approval;

/**
 * Describe: 审批列表的筛选对象
 */

public class ApprovalFilter {
    /**
     * 状态
     */
    private int status ;
    /**
     * 审批模板ID
     */
    private String templateid ;

    public int getStatus() {
        return status;
    }

    public String getTemplateid() {
        return templateid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTemplateid(String templateid) {
        this.templateid = templateid;
    }
}
