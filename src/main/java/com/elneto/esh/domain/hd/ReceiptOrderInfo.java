/*
 * Describes one configurable receipt form field: its id, display name, visibility and required
 * flags, a numeric field type, the current text, list and single-choice values, and image paths.
 * The choices for a list field come as Options, a list of KeyValueBean pairs, while the picked
 * choice is kept in a nested SelectValueBean. Two more nested classes carry key/value option
 * entries and priced items with a checked flag held only on the client. Every accessor reads or
 * writes its field directly, with no validation or copying.
 */
package com.elneto.esh.domain.hd;

import com.elneto.esh.domain.KeyValueBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Field names keep the exact casing of the sample keys below, including the spelling FiledType, so
 * renaming a field means it no longer mirrors its payload key.
 */
public class ReceiptOrderInfo {


    /**
     * Value : 在家
     * ID : 190
     * IsShow : true
     * IsRequired : true
     * FiledType : 0
     * Options : [{"Value":"在家"},{"Key":"待命","Value":"待命带就啊"},{"Value":"带带"}]
     * Name : mac地址
     * TextValue : 当前输入文本内容
     * ListValue : 当前下拉选择项
     * SelectValue : {"Value":"没法说","Key":"待命"}
     */

    private String Value;
    private String ID;
    private boolean IsShow;
    private boolean IsRequired;
    /**
     * Plain int, 0 in the sample; nothing in this class interprets the number, so any meaning it
     * has is decided by callers.
     */
    private int FiledType;
    private String Name;
    private String TextValue;
    private String ListValue;
    private SelectValueBean SelectValue;//单选框的值
    /**
     * Choices are typed to KeyValueBean from the parent domain package, not to the nested
     * OptionsBean below, although both carry a key and a value. The sample shows entries that omit
     * Key entirely.
     */
    private ArrayList<KeyValueBean> Options;
    private List<String> ImgPaths;//图片路径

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

    /**
     * Returns the same IsRequired flag as isRequired below, and setIsRequired and setRequired both
     * write it, so either pair of names reaches one value.
     */
    public boolean isIsRequired() {
        return IsRequired;
    }

    public boolean isRequired() {
        return IsRequired;
    }

    /**
     * Reads IsShow; its setter is named setShow, not setIsShow.
     */
    public boolean isShow() {
        return IsShow;
    }

    public void setFiledType(int FiledType) {
        this.FiledType = FiledType;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setImgPaths(List<String> imgPaths) {
        ImgPaths = imgPaths;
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




    /**
     * Holds the currently picked choice as a key plus its display value; in the sample the two
     * differ, so neither can stand in for the other.
     */
    public static class SelectValueBean {
        /**
         * Value : 没法说
         * Key : 待命
         */
        private String Value;
        private String Key;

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
     * Key/value option shape like the entries of Options, but Options is declared with
     * KeyValueBean, so getOptions never returns instances of this type.
     */
    public static class OptionsBean {
        /**
         * Value : 在家
         * Key : 待命
         */

        private String Value;
        private String Key;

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
     * A selectable priced item: numeric ID and TypeId, key, name, type and value text, charge and
     * exception flags, three prices and a list whose element type is left open.
     */
    public static class OrderInfoValue {

        private boolean isChecked;     //是否被选中了

        private boolean        IsCharged;
        private boolean        Exception;
        private int          ID;
        private int            TypeId;
        private String       Key;
        private String       Name;
        private String       Type;
        private String       Value;

        /**
         * The prices are float, so decimal amounts such as 0.1 are held approximately, and adding
         * many of them can pick up rounding error in the last digits.
         */
        private float NetworkPrice;
        private float Price;
        private float StaffPrice;

        /**
         * The element type is unknown at compile time; callers have to cast each element to
         * whatever type the producer stored.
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

        /**
         * Reads IsCharged; the accessor pair is isCharged/setCharged, following boolean bean
         * naming rather than the field name.
         */
        public boolean isCharged() {
            return IsCharged;
        }

        /**
         * Reads the checked flag from its own field, independent of IsCharged and Exception.
         */
        public boolean isChecked() {
            return isChecked;
        }

        public boolean isException() {
            return Exception;
        }

        public void setCharged(boolean charged) {
            IsCharged = charged;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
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
