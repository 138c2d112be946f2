/*
 * Full-screen popup with a dimmed backdrop and a bottom animation that inflates
 * pop_contact_select. It binds no listeners or data, so callers get only the configured window.
 */
package com.elneto.esh.view.allocation;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.elneto.esh.R;

public class PopLogisticsChangeContact extends PopupWindow {
    /**
     * Passes style 0 to the three-argument constructor, which does the setup.
     */
    public PopLogisticsChangeContact(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Matching the parent on both axes lets the dimmed backdrop cover the whole screen.
     */
    private void setupPopup(Context context) {
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.pop_bottom_anim_style);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_contact_select,null);
        setContentView(view);
    }
    public PopLogisticsChangeContact(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
        setupPopup(context);
    }
}
