/*
 * Holds a staff count, a title and a show flag, with setters so all three can change after
 * construction.
 */
package com.elneto.esh.domain.common;

/**
 * 地图小标题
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
     * Leaves staffNum at 0, and the constructor below leaves isShow false; only the three-argument
     * form sets every field.
     */
    public StaffNum(String titleName, boolean isShow) {
        this.titleName = titleName;
        this.isShow = isShow;
    }

    public StaffNum(int staffNum, String titleName) {
        this.staffNum = staffNum;
        this.titleName = titleName;
    }
}
