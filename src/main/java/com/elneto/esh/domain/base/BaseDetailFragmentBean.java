/*
 * Carries a key and value string, two integer type codes and a list of strings, each read and
 * written only through its own accessor.
 */
package com.elneto.esh.domain.base;

import java.io.Serializable;
import java.util.ArrayList;

public class BaseDetailFragmentBean implements Serializable {
    private int FiledType;
    private String Key;
    /**
     * Typed as ArrayList rather than List, so setObjList accepts only that class; the setter keeps
     * the caller's list object, so later changes to it show through getObjList.
     */
    private ArrayList<String> ObjList;
    private int TableType;
    private String Value;

    public int getFiledType() {
        return FiledType;
    }

    public String getKey() {
        return Key;
    }

    public ArrayList<String> getObjList() {
        return ObjList;
    }

    public int getTableType() {
        return TableType;
    }

    public String getValue() {
        return Value;
    }

    public void setFiledType(int filedType) {
        FiledType = filedType;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setObjList(ArrayList<String> objList) {
        ObjList = objList;
    }

    public void setTableType(int tableType) {
        TableType = tableType;
    }

    public void setValue(String value) {
        Value = value;
    }
}
