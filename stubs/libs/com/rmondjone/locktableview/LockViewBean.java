// Stand-in for LockTableView (com.rmondjone.locktableview.LockViewBean): a table cell read from
// the server's JSON: the column key, the text shown, the sort state (0 none, 1 descending,
// 2 ascending) and two lines that explain the column.
package com.rmondjone.locktableview;

import com.google.gson.annotations.SerializedName;

public class LockViewBean {

    @SerializedName(value = "Key", alternate = {"key"})
    private String key;
    @SerializedName(value = "Value", alternate = {"value", "Name", "name"})
    private String value;
    @SerializedName(value = "State", alternate = {"state"})
    private int state;
    @SerializedName(value = "Description1", alternate = {"description1"})
    private String description1;
    @SerializedName(value = "Description2", alternate = {"description2"})
    private String description2;

    public LockViewBean() {
    }

    public LockViewBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDescription1() {
        return description1;
    }

    public void setDescription1(String description1) {
        this.description1 = description1;
    }

    public String getDescription2() {
        return description2;
    }

    public void setDescription2(String description2) {
        this.description2 = description2;
    }

    /** The text of the cell, with an arrow for the sort state. */
    @Override
    public String toString() {
        String text = value == null ? "" : value;
        return state == 1 ? text + " ↓" : state == 2 ? text + " ↑" : text;
    }
}
