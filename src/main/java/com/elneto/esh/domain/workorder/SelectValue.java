/*
 * Pairs a string key with a string value plus an int display code, as a plain mutable holder.
 */
package com.elneto.esh.domain.workorder;

public class SelectValue {
    private String Key;
    private String Value;
    private int ShowType;

    public String getKey() {
        return Key;
    }

    public int getShowType() {
        return ShowType;
    }

    public String getValue() {
        return Value;
    }

    /**
     * The parameter is lowercase, so the plain assignment reaches the capitalized field without
     * this.
     */
    public void setKey(String key) {
        Key = key;
    }

    public void setShowType(int showType) {
        ShowType = showType;
    }

    public void setValue(String value) {
        Value = value;
    }
}
