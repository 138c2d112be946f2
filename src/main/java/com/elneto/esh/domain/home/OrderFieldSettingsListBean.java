/*
 * Describes one field definition. It holds a column width, a name, an int type code, six boolean
 * switches, an untyped Options value and three display strings. Setters store and getters return
 * values unchanged.
 */
package com.elneto.esh.domain.home;

/**
 * Unlike most beans in this package, it has no result wrapper and is not Serializable; it is a
 * plain element type.
 */
public class OrderFieldSettingsListBean {
    /**
     * ColWidth : 0
     * FieldName : string
     * FiledType : 0
     * IsEditable : true
     * IsFilterable : true
     * IsFixed : true
     * IsShow : true
     * IsSortable : true
     * IsSystem : true
     * Options : {}
     * ShowCotent : string
     * ShowIcon : string
     * ShowName : string
     */

    private int ColWidth;
    private String FieldName;
    /**
     * FiledType keeps the spelling of the sample's key. Renaming it would break any mapping that
     * matches fields to keys by name.
     */
    private int FiledType;
    private boolean IsEditable;
    private boolean IsFilterable;
    private boolean IsFixed;
    private boolean IsShow;
    private boolean IsSortable;
    private boolean IsSystem;
    /**
     * Options is a bare Object, so whatever structure it holds reaches callers untyped and needs
     * an instanceof check or a cast before use. The sample shows only an empty object.
     */
    private Object Options;
    /**
     * ShowCotent keeps the spelling of the sample's key, for the same reason as FiledType.
     */
    private String ShowCotent;
    private String ShowIcon;
    private String ShowName;

    public int getColWidth() {
        return ColWidth;
    }

    public String getFieldName() {
        return FieldName;
    }

    public int getFiledType() {
        return FiledType;
    }

    public Object getOptions() {
        return Options;
    }

    public String getShowCotent() {
        return ShowCotent;
    }

    public String getShowIcon() {
        return ShowIcon;
    }

    public String getShowName() {
        return ShowName;
    }

    /**
     * The boolean getters keep the Is prefix of their fields, so their names read isIsEditable,
     * isIsFilterable and so on.
     */
    public boolean isIsEditable() {
        return IsEditable;
    }

    public boolean isIsFilterable() {
        return IsFilterable;
    }

    public boolean isIsFixed() {
        return IsFixed;
    }

    public boolean isIsShow() {
        return IsShow;
    }

    public boolean isIsSortable() {
        return IsSortable;
    }

    public boolean isIsSystem() {
        return IsSystem;
    }

    public void setColWidth(int ColWidth) {
        this.ColWidth = ColWidth;
    }

    public void setFieldName(String FieldName) {
        this.FieldName = FieldName;
    }

    public void setFiledType(int FiledType) {
        this.FiledType = FiledType;
    }

    public void setIsEditable(boolean IsEditable) {
        this.IsEditable = IsEditable;
    }

    public void setIsFilterable(boolean IsFilterable) {
        this.IsFilterable = IsFilterable;
    }

    public void setIsFixed(boolean IsFixed) {
        this.IsFixed = IsFixed;
    }

    public void setIsShow(boolean IsShow) {
        this.IsShow = IsShow;
    }

    public void setIsSortable(boolean IsSortable) {
        this.IsSortable = IsSortable;
    }

    public void setIsSystem(boolean IsSystem) {
        this.IsSystem = IsSystem;
    }

    public void setOptions(Object Options) {
        this.Options = Options;
    }

    public void setShowCotent(String ShowCotent) {
        this.ShowCotent = ShowCotent;
    }

    public void setShowIcon(String ShowIcon) {
        this.ShowIcon = ShowIcon;
    }

    public void setShowName(String ShowName) {
        this.ShowName = ShowName;
    }
}
