/*
 * Holds three values for a tab (a type, a category type and an ID), all set together by the single
 * constructor and exposed through plain getters and setters.
 */
package com.elneto.esh.domain.common;

public class TabTitlesTypeBean {
    private int type;
    private int categoryType;
    private String ID;

    /**
     * The parameter order is categoryType, type, ID, which differs from the field declaration
     * order; callers must pass the category first.
     */
    public TabTitlesTypeBean(int categoryType, int type, String ID) {
        this.categoryType = categoryType;
        this.type = type;
        this.ID = ID;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public String getID() {
        return ID;
    }

    public int getType() {
        return type;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setType(int type) {
        this.type = type;
    }
}
