/*
 * Groups staff position entries into three separate lists of StaffPositionInfo items, one list per
 * status group. Nothing here keeps the lists disjoint or non-null, and an unset list is null, so
 * callers should check before iterating.
 */
package com.elneto.esh.domain.application.office.staffposition;

import java.util.List;

/**
 * @desc 员工在线和离线实体类
 */
public class StaffPositionData {

    private List<StaffPositionInfo> ListNoNeedLocation;
    private List<StaffPositionInfo> ListOffline;
    private List<StaffPositionInfo> ListOnline;

    public List<StaffPositionInfo> getListNoNeedLocation() {
        return ListNoNeedLocation;
    }

    public List<StaffPositionInfo> getListOffline() {
        return ListOffline;
    }

    public List<StaffPositionInfo> getListOnline() {
        return ListOnline;
    }

    /**
     * Each setter keeps the caller's list reference rather than a copy, so later changes to that
     * list show through here.
     */
    public void setListNoNeedLocation(List<StaffPositionInfo> ListNoNeedLocation) {
        this.ListNoNeedLocation = ListNoNeedLocation;
    }

    public void setListOffline(List<StaffPositionInfo> ListOffline) {
        this.ListOffline = ListOffline;
    }

    public void setListOnline(List<StaffPositionInfo> ListOnline) {
        this.ListOnline = ListOnline;
    }
}
