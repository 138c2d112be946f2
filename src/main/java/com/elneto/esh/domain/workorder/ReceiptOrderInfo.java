/*
 * Describes one configurable receipt form field: identifiers and display text, an integer field
 * type, required and shown flags, and several value slots. The slots are a plain Value, TextValue,
 * ListValue, a SelectValue key/value pair, an Options list and image paths. No method picks a slot
 * from FiledType, so the caller decides which slot a given type uses and reads the matching
 * getter. OrderInfoValue is a separate checkable option record with three prices, a charged flag
 * and a nested list.
 */
package com.elneto.esh.domain.workorder;

import com.elneto.esh.domain.common.KeyValueBean;

import java.util.ArrayList;
import java.util.List;

public class ReceiptOrderInfo {

    private String ID;
    private String Name;
    private String DisplayText;
    private String Value;
    private String TextValue;
    /**
     * Kept as a raw int with no named constants here; an unset type reads as 0.
     */
    private int FiledType;
    /**
     * Reachable through two getters, isIsRequired and isRequired, and two setters, setIsRequired
     * and setRequired. All four read or write this one field, so the results of either pair always
     * agree.
     */
    private boolean IsRequired;
    /**
     * Defaults to false, so a field whose flag is never set reads as not shown.
     */
    private boolean IsShow;
    private String ListValue;
    /**
     * An ArrayList of KeyValueBean, not of the OptionsBean declared below; setOptions accepts only
     * an ArrayList.
     */
    private ArrayList<KeyValueBean> Options;
    /**
     * Null until setSelectValue is called.
     */
    private SelectValueBean SelectValue;
    private List<String> ImgPaths;

    public String getDisplayText() {
        return DisplayText;
    }

    public int getFiledType() {
        return FiledType;
    }

    public String getID() {
        return ID;
    }

    public List<String> getImgPaths() {
        return ImgPaths;
    }

    public String getListValue() {
        return ListValue;
    }

    public String getName() {
        return Name;
    }

    public ArrayList<KeyValueBean> getOptions() {
        return Options;
    }

    public SelectValueBean getSelectValue() {
        return SelectValue;
    }

    public String getTextValue() {
        return TextValue;
    }

    public String getValue() {
        return Value;
    }

    public boolean isIsRequired() {
        return IsRequired;
    }

    public boolean isRequired() {
        return IsRequired;
    }

    public boolean isShow() {
        return IsShow;
    }

    public void setDisplayText(String DisplayText) {
        this.DisplayText = DisplayText;
    }

    public void setFiledType(int FiledType) {
        this.FiledType = FiledType;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setImgPaths(List<String> ImgPaths) {
        this.ImgPaths = ImgPaths;
    }

    public void setIsRequired(boolean IsRequired) {
        this.IsRequired = IsRequired;
    }

    public void setListValue(String ListValue) {
        this.ListValue = ListValue;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setOptions(ArrayList<KeyValueBean> Options) {
        this.Options = Options;
    }

    public void setRequired(boolean required) {
        IsRequired = required;
    }

    public void setSelectValue(SelectValueBean SelectValue) {
        this.SelectValue = SelectValue;
    }

    public void setShow(boolean show) {
        IsShow = show;
    }

    public void setTextValue(String TextValue) {
        this.TextValue = TextValue;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }

    public static class SelectValueBean {

        private String Key;
        private String Value;

        public String getKey() {
            return Key;
        }

        public String getValue() {
            return Value;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }


    /**
     * Has the same two fields as SelectValueBean, but the types are distinct. A value of one
     * cannot be assigned to the other without copying Key and Value across.
     */
    public static class OptionsBean {

        private String Key;
        private String Value;

        public String getKey() {
            return Key;
        }

        public String getValue() {
            return Value;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }

    /**
     * 自定义列表详情选项
     */
    public static class OrderInfoValue {

        /**
         * An int here, while the outer class keeps its ID as a String.
         */
        private int ID;
        private String Key;
        private String Name;
        private String Value;
        /**
         * The three prices are floats, which cannot hold most decimal fractions exactly. 0.1f is
         * stored as about 0.100000001, so adding it ten times gives about 1.0000001, not 1.0.
         */
        private float Price;
        private float StaffPrice;
        private float NetworkPrice;
        /**
         * Read through isCharged and written through setCharged.
         */
        private boolean IsCharged;
        private String Type;

        /**
         * Independent of Type: setting one never changes the other.
         */
        private int TypeId;
        /**
         * Defaults to false, so a new option starts unchecked.
         */
        private boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        /**
         * A boolean flag read through isException, unlike the String field of the same name in
         * ReceiptData.CustomFields.
         */
        private boolean Exception;
        /**
         * A wildcard list, so its elements are read as Object; callers build a typed list and pass
         * it to setObjList.
         */
        private List<?> ObjList;

        public int getID() {
            return ID;
        }

        public String getKey() {
            return Key;
        }

        public String getName() {
            return Name;
        }

        public float getNetworkPrice() {
            return NetworkPrice;
        }

        public List<?> getObjList() {
            return ObjList;
        }

        public float getPrice() {
            return Price;
        }

        public float getStaffPrice() {
            return StaffPrice;
        }

        public String getType() {
            return Type;
        }

        public int getTypeId() {
            return TypeId;
        }

        public String getValue() {
            return Value;
        }

        public boolean isCharged() {
            return IsCharged;
        }

        public boolean isException() {
            return Exception;
        }

        public void setCharged(boolean charged) {
            IsCharged = charged;
        }

        public void setException(boolean exception) {
            Exception = exception;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setKey(String key) {
            Key = key;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setNetworkPrice(float networkPrice) {
            NetworkPrice = networkPrice;
        }

        public void setObjList(List<?> objList) {
            ObjList = objList;
        }

        public void setPrice(float price) {
            Price = price;
        }

        public void setStaffPrice(float staffPrice) {
            StaffPrice = staffPrice;
        }

        public void setType(String type) {
            Type = type;
        }

        public void setTypeId(int typeId) {
            TypeId = typeId;
        }

        public void setValue(String value) {
            Value = value;
        }
    }

}
