/*
 * Carries plan filter criteria: two create-time strings, two execution-cycle strings, and three
 * lists of plan states, plan types and service categories. Everything is stored as set, with no
 * parsing or validation.
 */
package com.elneto.esh.domain;

import java.util.List;

public class ServicePlanFilterPostBean {
    /**
     * Each 1/2 pair is kept as two independent strings. Nothing here checks that both are present
     * or that they are in order.
     */
    private String createtime1;
    private String createtime2;
    private String executioncycle1;
    private String executioncycle2;
    /**
     * List references are kept as given, so null and empty lists stay distinct. Later changes to
     * the caller's list show through.
     */
    private List<String> planstatelist;
    private List<String> plantypelist;
    private List<String> servicecategorylist;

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
