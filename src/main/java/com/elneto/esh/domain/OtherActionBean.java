/*
 * Plain holder pairing an int Action code with a Name string, set and read through accessors.
 */
package com.elneto.esh.domain;

public class OtherActionBean {

    private int Action;
    private String Name;

    public int getAction() {
        return Action;
    }

    public void setAction(int Action) {
        this.Action = Action;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
