/*
 * Describes one payment option with a key, a display value, an icon name, a description text and a
 * checked flag, through plain accessors only.
 */
package com.elneto.esh.domain.workorder;

/**
 * "Key": "1",
 * "Value": "微信APP",
 * "Icon": "pay_weixin",
 * "Desc": "微信APP支付",
 * "isChecked": false
 */

public class PayTypeBean {
    private String Key;
    private String Value;
    private String Icon;
    private String Desc;
    /**
     * False in the header sample; setChecked changes only this one bean, so keeping a single
     * option checked in a list is left to the caller.
     */
    private boolean isChecked;

    public String getDesc() {
        return Desc;
    }

    public String getIcon() {
        return Icon;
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

    public void setDesc(String desc) {
        Desc = desc;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setValue(String value) {
        Value = value;
    }
}
