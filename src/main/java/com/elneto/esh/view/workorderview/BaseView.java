/*
 * A LinearLayout that only carries the data of a form item, such as caption, value, input and
 * required flags, several type codes, title texts and the submit field name and id, through
 * getters and setters. Nothing here inflates, draws or binds these fields to child views;
 * subclasses provide their own layout. Most fields are public, so they can also be set directly
 * without the setters.
 */
package com.elneto.esh.view.workorderview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BaseView extends LinearLayout {

    public String caption;
    public String value;
    public boolean input;
    /**
     * Private, unlike most fields, so it changes only through setRequired.
     */
    private boolean required;
    public int inputType;
    public int filedType;

    public int type;
    public String itemTitleText;
    private String titleName;//项目名称
    public String submitText; //提交的字段
    /**
     * Held as a single String, with no parsing here.
     */
    private String objList;
    public String submitId;

    /**
     * Chains to the three-argument constructor with a null attribute set.
     */
    public BaseView(Context context) {
        this(context, null);
    }

    /**
     * Passes 0 as defStyleAttr, so no default style attribute is applied.
     */
    public BaseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isInput() {
        return input;
    }

    public boolean isRequired() {
        return required;
    }

    public String getCaption() {
        return caption;
    }

    public int getFiledType() {
        return filedType;
    }

    public int getInputType() {
        return inputType;
    }

    public String getItemTitleText() {
        return itemTitleText;
    }

    public String getObjList() {
        return objList;
    }

    /**
     * Returns the submitId field; the getter and setter use a different case from the field name.
     */
    public String getSubmitID() {
        return submitId;
    }

    public String getSubmitText() {
        return submitText;
    }

    public String getTitleName() {
        return titleName;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setFiledType(int filedType) {
        this.filedType = filedType;
    }

    public void setInput(boolean input) {
        this.input = input;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }


    public void setItemTitleText(String itemTitleText) {
        this.itemTitleText = itemTitleText;
    }

    public void setObjList(String objList) {
        this.objList = objList;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setSubmitID(String submitId) {
        this.submitId = submitId;
    }

    public void setSubmitText(String submitText) {
        this.submitText = submitText;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
