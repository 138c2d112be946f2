package com.elneto.esh.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The other version's name for view.common.MyGridView (layouts and screens of that version name it here).
 */
public class MyGridView extends com.elneto.esh.view.common.MyGridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
