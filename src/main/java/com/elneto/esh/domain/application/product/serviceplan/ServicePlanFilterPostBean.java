/*
 * Collects service-plan filter values: a pair of creation-time strings that bound a range, a pair
 * of execution-cycle strings, and three lists of chosen state, type and category values. Every
 * accessor stores or returns the reference as given, with no parsing, range check or copy of the
 * lists. A caller that changes a list after setting it therefore changes what this object holds,
 * and unset fields stay null.
 */
package com.elneto.esh.domain.application.product.serviceplan;

import java.util.List;

public class ServicePlanFilterPostBean {
    private String createtime1;//创建时间的起始

    private String createtime2;//创建时间结束

    private String executioncycle1;//计划执行时间的父类

    private String executioncycle2;//计划执行时间的子类

    /**
     * A null list and an empty list are both possible, and nothing here tells them apart, so any
     * meaning of either is left to whoever reads the bean.
     */
    private List<String> planstatelist;//计划状态列表

    private List<String> plantypelist;//计划类型列表

    private List<String> servicecategorylist;// 服务类别列表

    public String getCreatetime1() {
        return createtime1;
    }

    public String getCreatetime2() {
        return createtime2;
    }

    public String getExecutioncycle1() {
        return executioncycle1;
    }

    public String getExecutioncycle2() {
        return executioncycle2;
    }

    public List<String> getPlanstatelist() {
        return planstatelist;
    }

    public List<String> getPlantypelist() {
        return plantypelist;
    }

    public List<String> getServicecategorylist() {
        return servicecategorylist;
    }

    public void setCreatetime1(String createtime1) {
        this.createtime1 = createtime1;
    }

    public void setCreatetime2(String createtime2) {
        this.createtime2 = createtime2;
    }

    public void setExecutioncycle1(String executioncycle1) {
        this.executioncycle1 = executioncycle1;
    }

    public void setExecutioncycle2(String executioncycle2) {
        this.executioncycle2 = executioncycle2;
    }

    public void setPlanstatelist(List<String> planstatelist) {
        this.planstatelist = planstatelist;
    }

    public void setPlantypelist(List<String> plantypelist) {
        this.plantypelist = plantypelist;
    }

    public void setServicecategorylist(List<String> servicecategorylist) {
        this.servicecategorylist = servicecategorylist;
    }
}
