package com.elneto.esh.view.form;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One field of a dynamic form: what the row shows (title, item text, last and current input) and
 * what is submitted for it (submit id and text, field type, required, input). Subclasses inflate
 * their own content.
 */
public class BaseView extends LinearLayout {

    public String caption;
    public String value;
    public boolean input;
    private boolean required;
    public int inputType;
    public int filedType;
    public int type;
    public String itemTitle;//标题
    public String currentText;
    public String lastText;
    private String titleName;//项目名称
    public String submitText; //提交的字段
    public String submitId;

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isInput() {
        return input;
    }

    public void setInput(boolean input) {
        this.input = input;
    }

    /** A row the user types into (setInput(true)). */
    public boolean isTextInput() {
        return input;
    }

    /** A row whose value is chosen, not typed (setInput(false)). */
    public boolean isSelectType() {
        return !input;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getFiledType() {
        return filedType;
    }

    public void setFiledType(int filedType) {
        this.filedType = filedType;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The row's title, or the field's name where the row was given only that (setTitleName).
     */
    public String getItemTitleText() {
        return itemTitle != null ? itemTitle : titleName;
    }

    public void setItemTitleText(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getSubmitText() {
        return submitText;
    }

    public void setSubmitText(String submitText) {
        this.submitText = submitText;
    }

    public String getSubmitID() {
        return submitId;
    }

    public void setSubmitID(String submitId) {
        this.submitId = submitId;
    }
}
