/*
 * Linear layout that claims every touch gesture for itself, so its child views never receive touch
 * events.
 */
package com.elneto.esh.view.datastatistics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 拦截所有触摸事件的线性布局
 */

public class InterceptScrollLinearLayout extends LinearLayout {


	public InterceptScrollLinearLayout(Context context) {
		super(context);
	}

	public InterceptScrollLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public InterceptScrollLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning true already on the down event keeps the whole gesture at this layout's own
		// onTouchEvent, so children inside cannot scroll or be clicked.
		return true;
	}
}
