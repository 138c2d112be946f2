/*
 * Wires a LookLogisticsActivity to its layout. The constructor looks up the tab strip, the pager
 * and the frame container by id and stores them in the activity's fields. It then attaches click
 * listeners to the back and fetch views. unbind undoes both steps by nulling those fields and
 * removing the two listeners, and it can run only once.
 */
package com.elneto.esh.activity.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;

public class LookLogisticsActivity_ViewBinding implements Unbinder {
    private LookLogisticsActivity target;
    /**
     * Kept so unbind can remove the listener set on the back view; secondClickView does the same
     * for the fetch view.
     */
    private View firstClickView;
    private View secondClickView;

    @UiThread
    public LookLogisticsActivity_ViewBinding(final LookLogisticsActivity target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'",  FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        firstClickView = view;
        view.setOnClickListener(new LookLogisticsFirstClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.fetch, "method 'onViewClicked'");
        secondClickView = view;
        view.setOnClickListener(new LookLogisticsSecondClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        LookLogisticsActivity target = this.target;
        // A second unbind finds target already null and fails here, before it can touch views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.mViewPager = null;
        target.fl=null;

        firstClickView.setOnClickListener(null);
        firstClickView = null;
        secondClickView.setOnClickListener(null);
        secondClickView = null;
    }
}
