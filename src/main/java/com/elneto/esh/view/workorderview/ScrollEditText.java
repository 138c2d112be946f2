package com.elneto.esh.view.workorderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

// EditText that keeps touch moves for itself while its text can scroll
public class ScrollEditText extends EditText {

    public ScrollEditText(Context context) {
        this(context, null);
    }

    public ScrollEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 判断是否有滚动
     */
    public static boolean canScroll(EditText editText) {
        // Compares text height with the visible height inside the compound padding.
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight();
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        // Example: layout 500, height 300, padding 20 and 20 give extent 260 and difference 240.
        int scrollDifference = scrollRange - scrollExtent;

        if (scrollDifference == 0) {
            return false;
        }

        // With difference 240, true at any scrollY from 0 up. Text shorter than the box gives a
        // negative difference, and then only a nonzero scrollY returns true.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Each gesture starts with interception allowed again, so a lock from the last gesture
            // does not carry over.
            case MotionEvent.ACTION_DOWN:
                //将所有得滑动事件都交给父控件处理
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                if (canScroll(this)) {
                    // If this control can scroll, the parent control is not allowed to intercept touch events
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    //  control cannot scroll, the parent control is allowed to intercept click events
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            // Releases the lock when the finger lifts.
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;

        }
        return super.dispatchTouchEvent(event);
    }

}
