package com.elneto.esh.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list that is as tall as all its rows, for lists placed inside a scroll view: it measures
 * itself with no height limit instead of scrolling.
 */
public class ExpendListView extends ListView {

    public ExpendListView(Context context) {
        super(context);
    }

    public ExpendListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpendListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
