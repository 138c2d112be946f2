/*
 * Binds ReturnVisitNewActivity's views. The constructor looks up the tab layout, view pager and
 * frame layout in source and assigns them to the target's fields. It also attaches click listeners
 * to two more views and keeps those views so that unbind can detach them. unbind clears all of
 * this and can succeed only once.
 */
package com.elneto.esh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;

/**
 * ReturnVisitNewActivity 的视图绑定
 */

public class ReturnVisitNewActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ReturnVisitNewActivity target;

    private View firstClickView;
    private View secondClickView;

    @UiThread
    public ReturnVisitNewActivity_ViewBinding(final ReturnVisitNewActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's required lookups throw when the view is missing or has the wrong type, and
        // the message names the field.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.et_coefficient, "method 'onViewClicked'");
        firstClickView = view;
        // Each listener receives both this binding and the target activity.
        view.setOnClickListener(new FirstClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.iv_record, "method 'onViewClicked'");
        secondClickView = view;
        view.setOnClickListener(new SecondClickListener(this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ReturnVisitNewActivity target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabLayout = null;
        target.mViewPager = null;
        target.fl = null;

        // Listeners are detached before the view references are dropped.
        firstClickView.setOnClickListener(null);
        firstClickView = null;
        secondClickView.setOnClickListener(null);
        secondClickView = null;
    }
}
