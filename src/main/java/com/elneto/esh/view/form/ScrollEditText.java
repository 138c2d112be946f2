/*
 * An EditText that lets its own text scroll inside a scrolling parent. While a finger moves and
 * the text can still scroll, it asks the parent not to intercept touches. It hands control back on
 * touch down, on touch up, or when no scrolling is possible.
 */
package com.elneto.esh.view.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class ScrollEditText extends EditText{
    public ScrollEditText(Context context) {
        this(context, null);
    }

    /**
     * The range is the laid-out text height minus the visible text area; text 500 px tall in a 300
     * px view with 20 px top and bottom padding gives 240. Zero gives false, and so does a taller
     * view that makes the range negative while scrollY is 0. The view must already be laid out,
     * since getLayout is null before layout.
     */
    public static boolean canScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight();
        scrollRange -= editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();

        if(scrollRange==0){
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollRange - 1);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent events) {

        switch (events.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // Each gesture starts with the parent allowed to intercept again.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;

            case MotionEvent.ACTION_MOVE:
                if (canScroll(ScrollEditText.this)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;

            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        return super.dispatchTouchEvent(events);
    }

    public ScrollEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }
}
