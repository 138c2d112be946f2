/*
 * Title view for a pager indicator that switches colour at once on select and deselect, and scales
 * its text with the swipe progress.
 */
package com.elneto.esh.view.popanddialog.home;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 首页模块标题：选中时用选中色、原大小，未选中时用普通色并缩小；滑动时按进度过渡大小。
 */
public class ScaleTransitionPagerTitleView extends TextView implements IPagerTitleView {
    private static final float MIN_SCALE = 0.75f;
    private int normalColor;
    private int selectedColor;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 10dp of side padding, converted with the screen density; density 2 gives 20px.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Shrinks linearly from 1.0 to MIN_SCALE as the page leaves; leavePercent 0.5 gives 1 +
        // (0.75 - 1) * 0.5 = 0.875.
        scale(1.0f + (MIN_SCALE - 1.0f) * leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // The mirror of onLeave: enterPercent 0 gives 0.75 and 1 gives full size, so a title grows
        // back as its page comes in.
        scale(MIN_SCALE + (1.0f - MIN_SCALE) * enterPercent);
    }

    private void scale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
