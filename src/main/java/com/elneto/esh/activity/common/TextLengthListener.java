/*
 * Holds a maximum length and the create-components activity it serves, as a listener for text
 * length changes in an ItemInputViewNew.
 */
package com.elneto.esh.activity.common;

import com.elneto.esh.view.form.ItemInputViewNew;

public final class TextLengthListener implements ItemInputViewNew.OnTextLengthChangeListener {

    private final int maxLength;
    private final BaseCreateComponentsActivity activity;

    public TextLengthListener(BaseCreateComponentsActivity activity, int maxLength) {
        this.activity = activity;
        this.maxLength = maxLength;
    }
}
