/*
 * Holds three string lists, for network, type and skill selections, each stored and returned by
 * reference without copying or validation.
 */
package com.elneto.esh.domain.application.organization.personmanager;

import java.util.List;

public class OrganizationPersonPostFilter {
    // 记录筛选条件 网点/工种/标签
    private List<String> networklist;
    private List<String> typelist;
    private List<String> skillids;

    /**
     * The Flaglist accessors read and write the skillids field. The setter's parameter, named
     * timelist, is stored into skillids as well.
     */
    public List<String> getFlaglist() {
        return skillids;
    }

    public void setFlaglist(List<String> timelist) {
        this.skillids = timelist;
    }

    public List<String> getNetworkList() {
        return networklist;
    }

    public void setNetworkList(List<String> networklist) {
        this.networklist = networklist;
    }

    public List<String> getTypeList() {
        return typelist;
    }

    public void setTypeList(List<String> typelist) {
        this.typelist = typelist;
    }
}
