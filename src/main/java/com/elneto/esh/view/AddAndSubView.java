package com.elneto.esh.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The count stepper under the package the other version's adapters import; it is
 * {@link com.elneto.esh.view.form.AddAndSubView}, OnNumChangeListener included.
 */
public class AddAndSubView extends com.elneto.esh.view.form.AddAndSubView {

    public AddAndSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddAndSubView(Context context, int num, int minnum) {
        super(context, num, minnum);
    }
}
