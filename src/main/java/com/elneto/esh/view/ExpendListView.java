package com.elneto.esh.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The other version's name for view.common.ExpendListView (layouts and screens of that version name it here).
 */
public class ExpendListView extends com.elneto.esh.view.common.ExpendListView {

    public ExpendListView(Context context) {
        super(context);
    }

    public ExpendListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
