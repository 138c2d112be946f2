/*
 * ListView that sizes its width to its widest row. onMeasure replaces the incoming width spec with
 * an exact width from getMaxItemWidth plus horizontal padding, and passes the height spec through
 * unchanged.
 */
package com.elneto.esh.view.popanddialog.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 自适应宽度内容的listView
 **/
public class PopListView extends ListView {


    public PopListView(Context context) {
        super(context);
    }

    public PopListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PopListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public int getMaxItemWidth() {
        int maxWidth = 0;
        View view = null;
        // Builds each row through the adapter, reusing the previous row as convertView, and
        // measures it with unspecified specs (0, 0) to get its natural width; an adapter must be
        // set before this view is measured.
        for (int i = 0; i < getAdapter().getCount(); i++) {
            view = getAdapter().getView(i, view, PopListView.this);
            view.measure(0, 0);
            if (view.getMeasuredWidth() > maxWidth) {
                maxWidth = view.getMeasuredWidth();
            }
        }

        return maxWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // e.g. rows 120 and 180 px wide with 8 px padding on each side give an exact width of 196
        // px.
        super.onMeasure(MeasureSpec.makeMeasureSpec(getMaxItemWidth() + getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}
