/*
 * Holds a name and a value string, each null until its setter is called, with no other logic.
 */
package com.elneto.esh.domain.base;

public class BaseNameBean {
    private String Name ;
    private String Value ;

    public String getName() {
        return Name;
    }

    public String getValue() {
        return Value;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setValue(String value) {
        Value = value;
    }
}
