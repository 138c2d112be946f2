/*
 * Holds one entry: key, value and icon strings, two integer type codes, an exception flag and a
 * list of any element type, each reached only through its own getter and setter with no checks.
 */
package com.elneto.esh.domain.base;

import java.io.Serializable;
import java.util.List;

public class BaseActionBean implements Serializable {
    private int FiledType;
    private boolean Exception;
    private String Icon;
    private String Key;
    /**
     * The wildcard type lets any list be stored, so readers must cast elements on read; Java
     * serialization of this bean fails unless the list and its elements are serializable.
     */
    private List<?> ObjList;
    private int TableType;
    private String Value;

    public int getFiledType() {
        return FiledType;
    }

    public String getIcon() {
        return Icon;
    }

    public String getKey() {
        return Key;
    }

    public List<?> getObjList() {
        return ObjList;
    }

    public int getTableType() {
        return TableType;
    }

    public String getValue() {
        return Value;
    }

    public boolean isException() {
        return Exception;

    }

    public void setException(boolean exception) {
        Exception = exception;
    }

    public void setFiledType(int filedType) {
        FiledType = filedType;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setObjList(List<?> objList) {
        ObjList = objList;
    }

    public void setTableType(int tableType) {
        TableType = tableType;
    }

    public void setValue(String value) {
        Value = value;
    }
}
