/*
 * Collects filter values in lowercase-named fields: two paired strings for create time, two for
 * execution cycle, and three string lists. All are read and written through plain accessors with
 * no parsing or checks.
 */
package com.elneto.esh.domain.application.customer.serviceplan;

import java.util.List;

public class ServicePlanFilterPostBean {


    /**
     * Each pair is kept as two separate strings. Nothing parses them or checks that the first is
     * not after the second, and either may stay null.
     */
    private String createtime1;
    private String createtime2;
    /**
     * Lists are stored by reference and may be null or empty. The two states stay distinct here,
     * so readers must handle both.
     */
    private List<String> planstatelist;
    private List<String> plantypelist;
    private List<String> servicecategorylist;
    /**
     * Execution cycle bounds are strings here, while ServicePlanBean holds ExecutionCycle as an
     * int. Comparing them needs a conversion such as Integer.parseInt, which throws
     * NumberFormatException on non-numeric text.
     */
    private String executioncycle1;
    private String executioncycle2;

    public String getCreatetime1() {
        return createtime1;
    }

    public void setCreatetime1(String createtime1) {
        this.createtime1 = createtime1;
    }

    public String getCreatetime2() {
        return createtime2;
    }

    public void setCreatetime2(String createtime2) {
        this.createtime2 = createtime2;
    }

    public List<String> getPlanstatelist() {
        return planstatelist;
    }

    public void setPlanstatelist(List<String> planstatelist) {
        this.planstatelist = planstatelist;
    }

    public List<String> getPlantypelist() {
        return plantypelist;
    }

    public void setPlantypelist(List<String> plantypelist) {
        this.plantypelist = plantypelist;
    }

    public List<String> getServicecategorylist() {
        return servicecategorylist;
    }

    public void setServicecategorylist(List<String> servicecategorylist) {
        this.servicecategorylist = servicecategorylist;
    }

    public String getExecutioncycle1() {
        return executioncycle1;
    }

    public void setExecutioncycle1(String executioncycle1) {
        this.executioncycle1 = executioncycle1;
    }

    public String getExecutioncycle2() {
        return executioncycle2;
    }

    public void setExecutioncycle2(String executioncycle2) {
        this.executioncycle2 = executioncycle2;
    }
}
