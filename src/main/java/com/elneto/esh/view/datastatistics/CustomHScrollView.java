/*
 * Horizontal scroll view that passes every scroll change to the listeners held in its own observer
 * before the base class handles it. The nested observer keeps the listener list and calls each
 * listener in list order.
 */
package com.elneto.esh.view.datastatistics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class CustomHScrollView extends HorizontalScrollView {
	/**
	 * Package-private, so code in the same package can reach it; dispatch is skipped while it is
	 * null.
	 */
	ScrollViewObserver observer = new ScrollViewObserver();

	public CustomHScrollView(Context context) {
		super(context);
	}

	public CustomHScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomHScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// Listeners receive the new (l, t) and old (oldl, oldt) offsets before the base class runs
		// its own scroll handling.
		if (observer != null)
			observer.dispatchScrollChanged(l, t, oldl, oldt);
		super.onScrollChanged(l, t, oldl, oldt);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return super.onTouchEvent(ev);
	}

	/**
	 * 用来管理ScrollChangedListener的辅助类
	 *
	 */
	public static class ScrollViewObserver {
		List<OnScrollChangedListener> listeners = new ArrayList<OnScrollChangedListener>();

		public void dispatchScrollChanged(int l, int t, int oldl, int oldt) {
			// A null or empty list returns at once, and null entries inside the list are skipped
			// instead of called.
			if (listeners == null || listeners.size() == 0 ) return;
			for (int i = 0; i < listeners.size() ; i++) {
				if (listeners.get(i)!=null)
					listeners.get(i).onScrollChanged2(l,t,oldl,oldt);
			}

		}

	}

	/**
	 * Takes the same four values as View.onScrollChanged: new left and top, then old left and top.
	 */
	public interface OnScrollChangedListener {
		void onScrollChanged2(int l, int t, int oldl, int oldt);
	}
}
