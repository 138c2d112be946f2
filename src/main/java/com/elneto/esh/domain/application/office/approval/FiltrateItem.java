/*
 * Holds one filter option as a name, a status value and a checked flag, with no logic. Until set,
 * name is null, status is 0 and checked is false.
 */
package com.elneto.esh.domain.application.office.approval;

/**
 * Describe: 审批筛选的状态项（名称、状态值、是否选中）
 */
public class FiltrateItem {
    private String name;
    private int status;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
