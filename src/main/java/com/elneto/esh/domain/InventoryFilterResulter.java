/*
 * Mutable holder for inventory filter choices: five string lists and two strings, each reached
 * through one getter and one setter with no checks.
 */
package com.elneto.esh.domain;

import java.util.List;

public class InventoryFilterResulter {
    /**
     * Accessor names differ from field names in case. For example, networklist is read through
     * getNetWorkList, so the derived bean property is netWorkList; staffList, stateList, typeList
     * and warehouseList also differ from their fields. Mapping by field and mapping by accessor
     * therefore see different keys.
     */
    private List<String> stafflist;
    private List<String> typelist;
    private List<String> statelist;
    private List<String> warehouselist;
    private List<String> networklist;
    /**
     * count1 and count2 are kept as strings with no numeric parsing, so any text, including an
     * empty string, is stored as given.
     */
    private String count1;
    private String count2;

    public String getCount1() {
        return count1;
    }

    public String getCount2() {
        return count2;
    }

    public List<String> getNetWorkList() {
        return networklist;
    }

    public List<String> getStaffList() {
        return stafflist;
    }

    public List<String> getStateList() {
        return statelist;
    }

    public List<String> getTypeList() {
        return typelist;
    }

    public List<String> getWarehouseList() {
        return warehouselist;
    }

    public void setCount1(String count1) {
        this.count1 = count1;
    }

    public void setCount2(String count2) {
        this.count2 = count2;
    }

    public void setNetWorkList(List<String> networklist) {
        this.networklist = networklist;
    }

    public void setStaffList(List<String> stafflist) {
        this.stafflist = stafflist;
    }

    public void setStateList(List<String> statelist) {
        this.statelist = statelist;
    }

    public void setTypeList(List<String> typelist) {
        this.typelist = typelist;
    }

    public void setWarehouseList(List<String> warehouselist) {
        this.warehouselist = warehouselist;
    }
}
