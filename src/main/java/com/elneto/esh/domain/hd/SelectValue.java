/*
 * Holds one key/value pair with an integer ShowType and is the element type of
 * OrderDetailReceiptResult's list. Value stays one raw string, as in the sample, and is not split
 * or parsed here.
 */
package com.elneto.esh.domain.hd;

public class SelectValue {
    /**
     * ShowType : 1
     * Value : 112,03,0001,1
     * Key : DataType
     */

    private int ShowType;
    private String Value;
    private String Key;

    public String getKey() {
        return Key;
    }

    public int getShowType() {
        return ShowType;
    }

    public String getValue() {
        return Value;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }

    public void setShowType(int ShowType) {
        this.ShowType = ShowType;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }
}
