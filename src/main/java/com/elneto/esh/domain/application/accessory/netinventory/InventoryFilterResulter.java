/*
 * Collects the choices made in an inventory filter: five lists of ID strings and two single-string
 * picks. The fields are all lowercase while the accessors use mixed case such as getNetWorkList,
 * so bean-style property names follow the method names and not the field names. Nothing is copied
 * or validated.
 */
package com.elneto.esh.domain.application.accessory.netinventory;

import java.util.List;

public class InventoryFilterResulter {

    private List<String> warehouselist;//仓库
    private List<String> networklist;//网点
    private List<String> stafflist;//员工
    private List<String> statelist;//状态
    private List<String> typelist;//记录类型
    /**
     * Both count fields are Strings, so no number is parsed here, and each stays null until its
     * setter runs.
     */
    private String count1;//选中的销售经理
    private String count2;//选中的仓管员

    public String getCount1() {
        return count1;
    }

    public String getCount2() {
        return count2;
    }

    /**
     * The name getNetWorkList, with a capital W, sets the property name seen by bean tooling;
     * renaming it changes that property for every caller.
     */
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
