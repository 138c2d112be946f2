/*
 * Represents one filter option: id, key, name and value strings, stock and product type codes, and
 * three flags for checked, ascending sort and a next marker, each behind a plain getter and
 * setter.
 */
package com.elneto.esh.domain.base;

import java.io.Serializable;

public class BaseFilter implements Serializable {
    private String ID;
    private String Key;
    private String Name;
    private String Value;
    private int StockType;
    private int ProductType;
    /**
     * Under JavaBeans naming the accessors isChecked/setChecked make this a property named
     * checked, not isChecked.
     */
    private boolean isChecked;
    private boolean sortUp;  //是否升序
    /**
     * Read by isNext and written by setNext, so its bean property name is next; it defaults to
     * false until set.
     */
    private boolean IsNext;

    public String getID() {
        return ID;
    }

    public String getKey() {
        return Key;
    }

    public String getName() {
        return Name;
    }

    public int getProductType() {
        return ProductType;
    }

    public int getStockType() {
        return StockType;
    }

    public String getValue() {
        return Value;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isNext() {
        return IsNext;
    }

    public boolean isSortUp() {
        return sortUp;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNext(boolean next) {
        IsNext = next;
    }

    public void setProductType(int productType) {
        ProductType = productType;
    }

    public void setSortUp(boolean sortUp) {
        this.sortUp = sortUp;
    }

    public void setStockType(int stockType) {
        StockType = stockType;
    }

    public void setValue(String value) {
        Value = value;
    }
}
