/*
 * Collects reminder filter inputs: a list of chosen processing-state strings and two service-date
 * strings that bound a range. Accessors store and return references as given, so the list is not
 * copied, and neither date is parsed or checked to come before the other.
 */
package com.elneto.esh.domain.application.product.serviceremind;

import java.util.List;

public class ServiceRemindFilterPostBean {

    private List<String> processstatelist;//处理状态列表

    private String servicedate1;           //服务时间的起始

    private String servicedate2;               //服务时间的结束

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
