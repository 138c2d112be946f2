/*
 * Horizontal scroll view that copies each of its scroll positions to one other view, set through
 * setScrollView, so that the two views move together.
 */
package com.elneto.esh.view.datastatistics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * 可以联动的HorizontalScrollView
 */

public class SyncHorizontalScrollView extends HorizontalScrollView {

    private View scrollTarget;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs){
        super(context, attrs);
    }
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The target is moved to the same absolute offsets, not by the change. Without a target,
        // only this view scrolls.
        if (scrollTarget != null)
            scrollTarget.scrollTo(l, t);
    }

    /**
     * Passing null stops the syncing.
     */
    public void setScrollView(View target){
        scrollTarget =target;
    }
}
