/*
 * Binds AllocationLookLogisticsActivity's TabLayout, ViewPager and FrameLayout into its fields and
 * attaches listeners to two click-only views. unbind nulls the three fields and removes both
 * listeners through the views this binding kept; it can succeed only once.
 */
package com.elneto.esh.activity.allocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elneto.esh.R;

public class AllocationLookLogisticsActivity_ViewBinding implements Unbinder {
    private AllocationLookLogisticsActivity target;

    private View firstActionView;
    private View secondActionView;

    @UiThread
    public AllocationLookLogisticsActivity_ViewBinding(AllocationLookLogisticsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup checks the view type, so a layout where one of these ids holds another
        // widget class fails here with the field name in the message.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.refresh_pioLocation, "field 'tabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mViewPager'", ViewPager.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.design_navigation_view, "field 'fl'", FrameLayout.class);
        // These two click targets have no activity field, so firstActionView and secondActionView
        // are their only references.
        view = Utils.findRequiredView(source, R.id.et_coefficient, "method 'onViewClicked'");
        firstActionView = view;
        view.setOnClickListener(new AllocationLookLogisticsFirstClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.et_des, "method 'onViewClicked'");
        secondActionView = view;
        view.setOnClickListener(new AllocationLookLogisticsSecondClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AllocationLookLogisticsActivity target = this.target;
        // Nulling target next makes a repeated unbind throw instead of touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.mViewPager = null;
        target.fl = null;

        firstActionView.setOnClickListener(null);
        firstActionView = null;
        secondActionView.setOnClickListener(null);
        secondActionView = null;
    }
}
