/*
 * Carries one optional string filter value, sys_categoryid, through a plain getter and setter with
 * no checks.
 */
package com.elneto.esh.domain.application.office.notification;

public class NoticeFilterPostBean {
    private String sys_categoryid;

    public String getSys_categoryid() {
        return sys_categoryid;
    }

    public void setSys_categoryid(String sys_categoryid) {
        this.sys_categoryid = sys_categoryid;
    }
}
