/*
 * Carries reminder filter criteria: a list of process states and two service-date strings. They
 * are stored as set, with no parsing, ordering or null checks.
 */
package com.elneto.esh.domain;

import java.util.List;

public class ServiceRemindFilterPostBean {
    /**
     * Keeps the caller's list reference rather than a copy.
     */
    private List<String> processstatelist;
    private String servicedate1;
    private String servicedate2;

    public List<String> getProcessstatelist() {
        return processstatelist;
    }

    public String getServicedate1() {
        return servicedate1;
    }

    public String getServicedate2() {
        return servicedate2;
    }

    public void setProcessstatelist(List<String> processstatelist) {
        this.processstatelist = processstatelist;
    }

    public void setServicedate1(String servicedate1) {
        this.servicedate1 = servicedate1;
    }

    public void setServicedate2(String servicedate2) {
        this.servicedate2 = servicedate2;
    }
}
