/*
 * Holds a key/value string pair with an integer color and a checked flag, defaulting to null, 0
 * and false until the setters run.
 */
package com.elneto.esh.domain.base;

import java.io.Serializable;

public class BaseKeyValueBean implements Serializable {
    private String Value;
    private String Key;
    /**
     * Kept as an int with no range check here, so any 32-bit value can be stored.
     */
    private int Color;
    private boolean isChecked;

    public int getColor() {
        return Color;
    }

    public String getKey() {
        return Key;
    }

    public String getValue() {
        return Value;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setColor(int color) {
        Color = color;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setValue(String value) {
        Value = value;
    }
}
