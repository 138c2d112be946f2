/*
 * Adds spacing to a RecyclerView laid out by StaggeredGridLayoutManager: every item gets a bottom
 * gap of dividerSize dp, and items in odd-numbered spans also get a left gap. With two spans, this
 * puts one gap between the columns and none at the outer edges.
 */
package com.elneto.esh.view.popanddialog.common;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 瀑布流 分割线
 */

public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Context context;
    private int dividerSize;

    public StaggeredDividerItemDecoration(Context context, int dividerSize) {
        this.context = context;
        this.dividerSize = dividerSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Assumes a StaggeredGridLayoutManager; layout params of any other type throw a
        // ClassCastException on this cast.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

        int column = params.getSpanIndex();
        // Converts dp to pixels on each call; for example, dividerSize 8 at density 2.0 gives 16
        // px.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerSize, context.getResources().getDisplayMetrics());
        // Spans 0, 2 and so on get no left inset, while spans 1, 3 and so on are shifted right by
        // the gap.
        if (column % 2 == 0) {
            outRect.left = 0;
        } else {
            outRect.left = width;
        }
        outRect.bottom = width;
    }
}
