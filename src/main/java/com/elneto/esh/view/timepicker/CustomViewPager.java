/*
 * Lets horizontal drags page as a normal ViewPager while other touches reach a DatePicker on page
 * 0 or a TimePicker on page 1, and sizes its height to its first child. dispatchTouchEvent records
 * the down point and tests each move with isHorizontalSwipe. onMeasure sets the height and looks
 * up both pickers by id, so no picker receives events before the first measure.
 */
package com.elneto.esh.view.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.viewpager.widget.ViewPager;

import com.elneto.esh.R;

/**
 * 自定义ViewPager：
 * 实现高度适应内容
 * 可左右滑动
 * 可上下滚动
 */
public class CustomViewPager extends ViewPager {
    private DatePicker datePicker;
    private TimePicker timePicker;

    /**
     * Position of the last ACTION_DOWN, the reference point for every later move.
     */
    private float downX;
    private float downY;
    private float touchSlop;
    private float moveX;
    private float moveY;

    public CustomViewPager(Context context) {
        super(context);
        init(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The platform paging slop in pixels; horizontal drags shorter than this do not count as
        // swipes.
        touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = ev.getX();
                moveY = ev.getY();
                // A horizontal swipe goes to the normal ViewPager dispatch, and its result is
                // returned without involving the pickers.
                if (isHorizontalSwipe(downX, downY, moveX, moveY)) {
                    return super.dispatchTouchEvent(ev);
                }
                break;
            default:
                break;

        }

        // Down events, short or vertical moves and every other action are copied to the current
        // page's picker; the pager then handles the event in its own onTouchEvent, whose result is
        // returned.
        switch (getCurrentItem()) {
            case 0:
                if (datePicker != null) {
                    datePicker.dispatchTouchEvent(ev);
                }
                break;
            case 1:
                if (timePicker != null) {
                    timePicker.dispatchTouchEvent(ev);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        if (childCount > 0) {
            View view = getChildAt(0);
            if (view != null) {

                // The first child is measured with the pager's own specs, and its height becomes
                // the pager's.
                view.measure(widthMeasureSpec, heightMeasureSpec);

                int viewMeasuredHeight = view.getMeasuredHeight();//得到子控件的高度
                setMeasuredDimension(getMeasuredWidth(), viewMeasuredHeight);

                // The height is also written into this view's layout params, so the parent's next
                // pass reads it as a fixed size.
                getLayoutParams().height = viewMeasuredHeight;
            }
        }
        // Looked up after each measure; they stay null without descendants having these ids, which
        // the null checks in dispatchTouchEvent allow.
        datePicker = (DatePicker) findViewById(R.id.date_picker);
        timePicker = (TimePicker) findViewById(R.id.time_picker);
    }

    private boolean isHorizontalSwipe(float downX, float downY, float moveX, float moveY) {
        // Example with slop 16: dx 20, dy 10 is a swipe; dx 20, dy 25 is not, being more vertical;
        // dx 10 is not, being under the slop.
        boolean isMove = Math.abs(moveX - downX) > touchSlop;
        boolean isEnoughTest = Math.abs(moveX - downX) > Math.abs(moveY - downY);
        return isMove && isEnoughTest;
    }

}
