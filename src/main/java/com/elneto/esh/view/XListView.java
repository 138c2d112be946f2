package com.elneto.esh.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The other version's name for view.xlistview.XListView (layouts and screens of that version name
 * it here); its listener types are the same.
 */
public class XListView extends com.elneto.esh.view.xlistview.XListView {

    public XListView(Context context) {
        super(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
