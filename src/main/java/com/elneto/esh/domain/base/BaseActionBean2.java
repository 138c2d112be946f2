/*
 * Pairs an integer action code with a name; both are plain fields behind a getter and setter,
 * defaulting to 0 and null until set.
 */
package com.elneto.esh.domain.base;

import java.io.Serializable;

public class BaseActionBean2 implements Serializable {
    private int Action;
    private String Name;

    public int getAction() {
        return Action;
    }

    public String getName() {
        return Name;
    }

    public void setAction(int action) {
        Action = action;
    }

    public void setName(String name) {
        Name = name;
    }
}
