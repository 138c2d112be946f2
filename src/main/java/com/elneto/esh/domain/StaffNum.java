/*
 * Holds a staff account count together with a title string and a show flag, each of which can be
 * changed later through its setter.
 */
package com.elneto.esh.domain;

/**
 * 员工账号数量
 */

public class StaffNum {
    private int staffNum;
    private String titleName;
    private boolean isShow;

    public StaffNum(int staffNum, String titleName, boolean isShow) {
        this.staffNum = staffNum;
        this.titleName = titleName;
        this.isShow = isShow;
    }

    public int getStaffNum() {
        return staffNum;
    }

    public String getTitleName() {
        return titleName;
    }


    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setStaffNum(int staffNum) {
        this.staffNum = staffNum;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    /**
     * Leaves isShow at Java's default of false, so an object built here returns false from
     * isShow() until setShow(true) is called.
     */
    public StaffNum(int staffNum, String titleName) {
        this.staffNum = staffNum;
        this.titleName = titleName;
    }
}
