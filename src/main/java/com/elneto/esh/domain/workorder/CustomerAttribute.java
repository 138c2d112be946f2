/*
 * Holds one Key/Value pair with an int ShowType. The sample comment omits Value, which reads null
 * until set.
 */
package com.elneto.esh.domain.workorder;

@SuppressWarnings("ALL")
public class CustomerAttribute {
    /**
     * Key : 客服电话
     * ShowType : 2
     */
    private String Key;
    private String Value;
    private int ShowType;

    public String getKey() {
        return Key;
    }

    public String getValue() {
        return Value;
    }

    public int getShowType() {
        return ShowType;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }

    public void setShowType(int ShowType) {
        this.ShowType = ShowType;
    }
}
