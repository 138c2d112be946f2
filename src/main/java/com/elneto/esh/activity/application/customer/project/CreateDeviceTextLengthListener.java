/*
 * Holds the screen that owns it and the position of an input field, both stored as final fields
 * and set once by the constructor.
 */
package com.elneto.esh.activity.application.customer.project;

import com.elneto.esh.view.form.ItemInputViewNew;

// 保存所属界面和输入框位置的文本长度监听
public final class CreateDeviceTextLengthListener implements ItemInputViewNew.OnTextLengthChangeListener {
    private final CustomerProjectCreateDeviceActivity activity;
    private final int position;

    public CreateDeviceTextLengthListener(CustomerProjectCreateDeviceActivity activity, int position) {
        super();
        this.activity = activity;
        this.position = position;
    }
}
