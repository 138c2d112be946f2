/*
 * Pairs an integer Action with a String Name; CustomerContractDetailBean.ResultValueBean holds a
 * list of these, and Action reads 0 until set.
 */
package com.elneto.esh.domain.application.customer.contract;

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
