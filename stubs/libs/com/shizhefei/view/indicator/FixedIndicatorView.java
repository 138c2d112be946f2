// Stand-in for ViewPagerIndicator of shizhefei (com.shizhefei.view.indicator.FixedIndicatorView):
// a horizontal LinearLayout of the adapter's tabs sharing the width. A click selects the tab
// (unless the click listener consumes it), marks it selected, restyles the tabs through the
// transition listener, reports it to the select listener and draws the scroll bar under it.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class FixedIndicatorView extends LinearLayout implements Indicator {

    private IndicatorAdapter adapter;
    private OnIndicatorItemClickListener clickListener;
    private OnItemSelectedListener selectListener;
    private OnTransitionListener transitionListener;
    private ScrollBar scrollBar;
    private int selected = -1;
    /** Tabs share the width (true) or keep their own width (false, inside ScrollIndicatorView). */
    boolean splitWidth = true;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rebuild();
    }

    @Override
    public IndicatorAdapter getIndicatorAdapter() {
        return adapter;
    }

    private void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View tab = adapter.getView(i, null, this);
            final int position = i;
            tab.setOnClickListener(v -> {
                if (clickListener != null && clickListener.onItemClick(v, position)) {
                    return;
                }
                setCurrentItem(position);
            });
            LayoutParams lp = splitWidth
                    ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            addView(tab, lp);
        }
        int keep = selected < 0 ? 0 : Math.min(selected, count - 1);
        selected = -1;
        if (count > 0) {
            select(keep, false);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        if (item < 0 || item >= getChildCount()) {
            selected = item;
            return;
        }
        select(item, true);
    }

    private void select(int item, boolean notify) {
        int pre = selected;
        selected = item;
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == item);
            if (transitionListener != null) {
                transitionListener.onTransition(tab, i, i == item ? 1f : 0f);
            }
        }
        invalidate();
        if (notify && pre != item && selectListener != null) {
            selectListener.onItemSelected(getChildAt(item), item, pre);
        }
    }

    @Override
    public int getCurrentItem() {
        return selected;
    }

    @Override
    public View getItemView(int item) {
        return item >= 0 && item < getChildCount() ? getChildAt(item) : null;
    }

    @Override
    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.selectListener = listener;
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        this.transitionListener = listener;
        if (selected >= 0 && selected < getChildCount()) {
            select(selected, false);
        }
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getItemView(selected);
        if (scrollBar == null || tab == null) {
            return;
        }
        View bar = scrollBar.getSlideView();
        int width = scrollBar.getWidth(tab.getWidth());
        int height = scrollBar.getHeight(tab.getHeight());
        bar.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        bar.layout(0, 0, width, height);
        float x = tab.getLeft() + (tab.getWidth() - width) / 2f;
        float y;
        switch (scrollBar.getGravity()) {
            case TOP:
            case TOP_FLOAT:
                y = 0;
                break;
            case CENTENT:
            case CENTENT_BACKGROUND:
                y = (getHeight() - height) / 2f;
                break;
            default:
                y = getHeight() - height;
                break;
        }
        canvas.save();
        canvas.translate(x, y);
        bar.draw(canvas);
        canvas.restore();
    }
}
