/*
 * Holds one key/value entry together with two int type codes, two lists and a selection flag, all
 * set and read through plain accessors.
 */
package com.elneto.esh.domain.common;

import java.util.ArrayList;
import java.util.List;

/**
 * 表单子表 key
 */
public class BaseComponentsOneChildBean {

    /* *
     * Key : 2a762e25-c566-b1d1-b954-3156d4f2fd25
     * Value : 工程师改了子表项描述1
     * TableType : 2
     * ObjArray : []
     * ObjList : []
     */

    private String Key;
    private String Value;

    /**
     * Accessors keep the spelling getFiledType and setFiledType; renaming the field alone would
     * not change them.
     */
    private int FiledType;//类型
    private int TableType;//主子表类型
    /**
     * Wildcard element type: elements read back only as Object, and nothing but null can be added
     * through this reference.
     */
    private List<?> ObjArray;//文件唯一表示的集合
    /**
     * Declared as ArrayList, so setObjList accepts only that class or its subclasses, not any
     * List.
     */
    private ArrayList<String> ObjList;//多选集合的值

    private boolean isChecked;

    public int getFiledType() {
        return FiledType;
    }

    public String getKey() {
        return Key;
    }

    public List<?> getObjArray() {
        return ObjArray;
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

    public boolean isIsChecked() {
        return isChecked;
    }

    public void setFiledType(int FiledType) {
        this.FiledType = FiledType;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }

    public void setObjArray(List<?> ObjArray) {
        this.ObjArray = ObjArray;
    }

    public void setObjList(ArrayList<String> ObjList) {
        this.ObjList = ObjList;
    }

    public void setTableType(int TableType) {
        this.TableType = TableType;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }
}
