package com.elneto.esh.view.popanddialog.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * One tab of the main screen's bottom bar. Its layout gives it two stacked children: first the
 * selected look, then the normal look on top of it. The normal look's alpha is set by
 * setBottomViewNormalAlpha (1 shows the tab as normal, 0 as selected); the selected look below
 * takes the rest, so the two always add up to one full tab.
 */
public class MainBottomBar extends FrameLayout {

    public MainBottomBar(Context context) {
        super(context);
    }

    public MainBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBottomViewNormalAlpha(float alpha) {
        int count = getChildCount();
        if (count > 0) {
            getChildAt(count - 1).setAlpha(alpha);
        }
        if (count > 1) {
            getChildAt(0).setAlpha(1f - alpha);
        }
    }
}
