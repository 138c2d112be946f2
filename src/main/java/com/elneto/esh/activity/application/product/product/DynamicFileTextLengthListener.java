/*
 * Holds a CreateDynamicDeviceFileActivity and an item position so it can serve as an
 * ItemInputViewNew text-length-change listener; the constructor only stores both values.
 */
package com.elneto.esh.activity.application.product.product;

import com.elneto.esh.view.form.ItemInputViewNew;

public final class DynamicFileTextLengthListener implements ItemInputViewNew.OnTextLengthChangeListener {
    private final CreateDynamicDeviceFileActivity activity;
    private final int position;

    public DynamicFileTextLengthListener(CreateDynamicDeviceFileActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

}
