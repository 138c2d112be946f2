/*
 * Holds one key/value pair with an integer ShowType. ShowType is a primitive that reads as 0 when
 * never set, and its values are not interpreted here.
 */
package com.elneto.esh.domain.workorder;

public class DeviceInfoAttribute {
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
